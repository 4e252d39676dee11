/*
 * Turns game messages into server requests and their replies into dialogs and page updates.
 * dispatch stores the message id in eventType and the message in a field, writes the message's
 * values into the request object NetManager returns for the target id, usually shows the activity
 * overlay, and sends that id with this object as listener. onResult branches on the reply's
 * messageType, and for 513, 1701 and 1706 also on eventType. Successful replies often send
 * follow-up ids, such as 1702 leading to 513 and 1701, and the end of a chain hides the overlay
 * and shows a dialog or refreshed page.
 */
package com.belleria.war2victory.game.event;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.roster.ActionPacket;
import com.belleria.war2victory.army.ArmyBattle;
import com.belleria.war2victory.army.ArmyOrder;
import com.belleria.war2victory.army.ArmyTime;
import com.belleria.war2victory.army.ArmyTimer;
import com.belleria.war2victory.net.packet.game.EntryListPacket;
import com.belleria.war2victory.net.packet.game.PositionPacket;
import com.belleria.war2victory.net.detail.ModePacket;
import com.belleria.war2victory.c.b.protocol.NamedListPacket;
import com.belleria.war2victory.c.b.protocol.ValueMessage;
import com.belleria.war2victory.game.notice.ItemRequest;
import com.belleria.war2victory.net.packet.game.EntryRecord;
import com.belleria.war2victory.c.b.protocol.Unit;
import com.belleria.war2victory.game.notice.ResourceTicker;
import com.belleria.war2victory.game.protocol.message.ItemDetailMessage;
import com.belleria.war2victory.game.protocol.message.Message2;
import com.belleria.war2victory.game.protocol.message.MessageDispatcher;
import com.belleria.war2victory.game.protocol.message.ResourceMessage;
import com.belleria.war2victory.game.protocol.message.ConfigMessage;
import com.belleria.war2victory.game.protocol.message.FlagMessage;
import com.belleria.war2victory.game.protocol.message.BuildingPacket;
import com.belleria.war2victory.game.protocol.message.ItemUsePacket;
import com.belleria.war2victory.game.protocol.message.ChatPacket;
import com.belleria.war2victory.game.ui.dialog.ConfirmDialog;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.recruit.IndexedMessageDialog;
import com.belleria.war2victory.game.ui.recruit.ActionDialog;
import com.belleria.war2victory.game.ui.trade.TradeDialog;
import com.belleria.war2victory.util.GameUtils;
import com.belleria.war2victory.StringIds2;

/**
 * dispatch and onResult share state through the fields at the end of the class: eventType and
 * pendingStep steer onResult, and stored messages such as treasureState and treasureHero supply
 * values it reads back.
 */
public final class TreasureEvent
    implements com.belleria.war2victory.net.ResultListener, EventHandler, com.belleria.war2victory.game.protocol.message.MessageDispatcher
{
    /**
     * In each resultCode -1 branch the reply's errorMessage goes into a TextDialog and the overlay
     * is hidden. Other outcomes either send follow-up ids with this object as listener, whose
     * replies come back here, or end the chain.
     */
    @Override
    public final void onResult(final com.belleria.war2victory.net.NetRequest result)
    {
        switch (result.messageType)
        {
            case 501:
            {
                GameActivity.activeInstance.hideOverlay();
                
                // This reads the cached 501 request, not result. It takes the entry matched by
                // GameConfig.expireTime, and the city value is set from that entry's count and price,
                // the coordinates it carries.
                final EntryRecord entry = ((EntryListPacket)NetManager.getInstance().getRequest(501)).findEntry(GameConfig.expireTime);
                GameActivity.activeInstance.updateInfoPanel();
                GameActivity.activeInstance.setCityValue(entry.count, entry.price);
                
                break;
            }
            
            // Every 513 reply reloads the ResourceTicker config first, then acts on the event that
            // started the chain.
            case 513:
            {
                ResourceTicker.getInstance().loadConfig();
                
                // eventType holds whatever the latest dispatch stored, so a 513 arriving after a
                // newer message was dispatched is handled as that newer event.
                switch (eventType)
                {
                    // No action for these. Event 12 also requests 715, whose case hides the
                    // overlay, and events 44 and 46 reach 513 in a batch with 1701, whose case
                    // hides it.
                    case 12:
                    case 44:
                    case 46:
                    case 47:
                    {
                        break;
                    }
                    case 52:
                    {
                        // The stock is reduced for the building event 52 stored in stageInfoC,
                        // then the current page is refreshed and the use is reported in a
                        // TextDialog.
                        GameUtils.reduceStockOfItem(stageInfoC.building);
                        BasePage.refreshCurrent();
                        GameActivity.activeInstance.hideOverlay();
                        PanelManager.show(GameActivity.activeInstance, new TextDialog(GameActivity.activeInstance, StringIds2.itemUsedMessage));
                        break;
                    }
                    case 53:
                    {
                        BasePage.refreshCurrent();
                        GameActivity.activeInstance.hideOverlay();
                        
                        // The format takes the flag that dispatch stored for event 53.
                        final String string = GameActivity.activeInstance.getString(StringIds2.modeSetFormat);
                        PanelManager.show(GameActivity.activeInstance, 
                        		new TextDialog(GameActivity.activeInstance, String.format(string, rewardInfo.flag)));
                        break;
                    }
                    // Reached by event 45, whose 1706 success sends 513 with 1701, and by event 50
                    // after a 10002 reply with sourceId 7 or 17; only the overlay is hidden.
                    default:
                    {
                    	GameActivity.activeInstance.hideOverlay();
                        break;
                    }
                }
                break;
            }
            
            case 522:
            {
                // Answers the 522 position request sent for event 51. On success 501 is fetched
                // again, and its case updates the info panel and the city value.
                if (result.resultCode == -1)
                {
                	GameActivity.activeInstance.hideOverlay();
                	PanelManager.show(GameActivity.activeInstance, 
                			new TextDialog(GameActivity.activeInstance, result.errorMessage));
                }
                else
                {
                    NetManager.getInstance().sendRequests(this, GameActivity.activeInstance, new int[] { 501 });
                }
                break;
            }
            
            case 711:
            {
                GameActivity.activeInstance.hideOverlay();
                // Answers event 18's request; the reply is cast to NamedListPacket and handed
                // whole to an ActionDialog.
                final NamedListPacket packet = (NamedListPacket)result;
                PanelManager.show(GameActivity.activeInstance, new ActionDialog(GameActivity.activeInstance, packet));
                break;
            }
            
            case 715:
            {
                // Acts only within the chain started by event 12, the one place pendingStep
                // becomes 12; while it holds its initial 0, a 715 reply is ignored.
                if (pendingStep == 12)
                {
                    GameActivity.activeInstance.hideOverlay();
                    // The outcome comes from the 705 request sent earlier in event 12's batch, not
                    // from this 715 reply. code is captured before the slot changes, so the dialog
                    // shows it for failures as well as success.
                    final ValueMessage troop = (ValueMessage)NetManager.getInstance().getRequest(705);
                    final int code = troop.resultCode;
                    final Unit slot = treasureState.target;
                    
                    // On success the used amount is taken from the slot
                    if (troop.resultCode == 1)
                    {
                        // Example: rank 5 with item count 2 leaves 3, and the page is
                        // refreshed. Count 5 leaves 0, and the page and its parent are closed.
                        slot.rank -= treasureState.item.count;
                        
                        if (slot.rank <= 0)
                        {
                            treasureState.dialog.popTo(1);
                        }
                        else
                        {
                            treasureState.dialog.refresh();
                        }
                    }
                    PanelManager.show(GameActivity.activeInstance, new IndexedMessageDialog(GameActivity.activeInstance, code));
                }
                break;
            }
            
            case 1701:
            {
            	GameActivity.activeInstance.hideOverlay();
            	
            	// Each 1701 reply opens a new TradeDialog, reset before it is shown.
            	final TradeDialog dialog = new TradeDialog(GameActivity.activeInstance);
            	dialog.reset();
            	dialog.show();
            	
            	// For event 45 the 1707 request, sent beside 1706 by dispatch, is only checked
            	// here, after 1706 succeeded and 1701 answered; a failure shows 1707's
            	// errorMessage.
            	if (eventType == 45)
                {
                    final ArmyTimer timer = (ArmyTimer)NetManager.getInstance().getRequest(1707);
                    
                    if (timer.resultCode == -1)
                    {
                    	GameActivity.activeInstance.hideOverlay();
                    	PanelManager.show(GameActivity.activeInstance, 
                    			new TextDialog(GameActivity.activeInstance, 
                    					timer.errorMessage));
                        break;
                    }
                }
                break;
            }
            
            case 1702:
            {
                // 1702 answers event 46 and 1705 answers event 44. On success both refresh with
                // 513 and 1701, leaving the 1701 case to hide the overlay.
                if (result.resultCode == -1)
                {
                	GameActivity.activeInstance.hideOverlay();
                	PanelManager.show(GameActivity.activeInstance, 
                			new TextDialog(GameActivity.activeInstance, result.errorMessage));
                }
                else
                {
                    NetManager.getInstance().sendRequests(this, GameActivity.activeInstance, new int[] { 513, 1701 });
                }
                break;
            }
            
            case 1705:
            {
                if (result.resultCode == -1)
                {
                	GameActivity.activeInstance.hideOverlay();
                	PanelManager.show(GameActivity.activeInstance, 
                			new TextDialog(GameActivity.activeInstance, result.errorMessage));
                }
                else
                {
                    NetManager.getInstance().sendRequests(this, GameActivity.activeInstance, new int[] { 513, 1701 });
                }
                break;
            }
            
            case 1706:
            {
                // This error branch shows the dialog before hiding the overlay, the reverse of the
                // order used in the other branches.
                if (result.resultCode == -1)
                {
                	PanelManager.show(GameActivity.activeInstance, 
                			new TextDialog(GameActivity.activeInstance, result.errorMessage));
                    GameActivity.activeInstance.hideOverlay();
                    break;
                }
                
                // Event 45 fills 1706 with placeholder hero values, so it only refreshes. Event 41
                // reopens the trade dialog on tab 1 with the selection kept by dispatch.
                if (eventType == 45)
                {
                    NetManager.getInstance().sendRequests(this, GameActivity.activeInstance, new int[] { 513, 1701 });
                }
                else
                {                	
                	TradeDialog dialog = new TradeDialog(GameActivity.activeInstance);
                	// index and count become booleans by comparison with 1, so any other value
                	// reads as false; index 2, for instance, gives false.
                	dialog.setSelection(treasureHero.type, treasureHero.index == 1, treasureHero.count == 1, treasureHero.text);
                	dialog.selectTab(1);
                	dialog.show();
                	
                    GameActivity.activeInstance.hideOverlay();
                }
                break;
            }
            
            case 1203:
            {
            	// Answers event 53's mode request; success sends 513, whose case 53 shows the
            	// stored flag in the formatted message.
            	if (result.resultCode == -1)
                {
            		GameActivity.activeInstance.hideOverlay();
            		PanelManager.show(GameActivity.activeInstance, 
                			new TextDialog(GameActivity.activeInstance, result.errorMessage));
                }
            	else
            	{
                    NetManager.getInstance().sendRequests(this, GameActivity.activeInstance, new int[] { 513 });
                }
                break;
            }
            
            case 10002:
            {
            	// The reply is read as an ActionPacket and checked in order: resultCode -1, then
            	// level -1, then resultCode -2. So a reply with level -1 shows its reason even
            	// when resultCode is -2.
            	ActionPacket stage = (ActionPacket)result;
            	
                if (stage.resultCode == -1)
                {
                	GameActivity.activeInstance.hideOverlay();
                	PanelManager.show(GameActivity.activeInstance, 
                			new TextDialog(GameActivity.activeInstance, result.errorMessage));
                }
                else if (stage.level == -1)
                {
                	GameActivity.activeInstance.hideOverlay();
                	PanelManager.show(GameActivity.activeInstance, 
                			new TextDialog(GameActivity.activeInstance, stage.reason));
                }
                else
                {
                    // resultCode -2 ends the chain with a ConfirmDialog and sends nothing further.
                    if (stage.resultCode == -2)
                    {
                    	GameActivity.activeInstance.hideOverlay();
                    	PanelManager.show(GameActivity.activeInstance, 
                    			new ConfirmDialog(GameActivity.activeInstance));
                        break;
                    }
                    
                    // The follow-up depends on sourceId. 17 reduces the stock for stageInfoA,
                    // which event 47 stored, and sends 513 and 1701; 24 refetches 501; 7 falls
                    // through to send 513 alone; any other value only hides the overlay.
                    if (stage.sourceId == 17)
                    {
                        GameUtils.reduceStockOfItem(stageInfoA.building);
                        NetManager.getInstance().sendRequests(this, GameActivity.activeInstance, new int[] { 513, 1701 });
                        break;
                    }
                    else if (stage.sourceId == 24)
                    {
                        NetManager.getInstance().sendRequests(this, GameActivity.activeInstance, new int[] { 501 });
                        break;
                    }
                    else
                    {
                        if (stage.sourceId != 7)
                        {
                        	GameActivity.activeInstance.hideOverlay();
                            break;
                        }                        
                    }
                    // Only sourceId 7 gets here. The 513 case then acts on eventType, so for event
                    // 52 it reduces the stock and reports the item used.
                    NetManager.getInstance().sendRequests(this, GameActivity.activeInstance, new int[] { 513 });
                }
                break;
            }            
        }
    }
    
    @Override
    public final void dispatch(final Message2 message)
    {
        // eventType is overwritten on every call, even for ids no case handles, which changes how
        // any still-pending 513, 1701 or 1706 reply is treated.
        eventType = message.getMessageId();
        switch (eventType)
        {
            case 12:
            {
                // The ItemUsePacket is kept for the 715 reply, which reads its target slot, item
                // count and dialog; the item's id, count and type go into the 705 request.
                treasureState = (ItemUsePacket) message;
                final ValueMessage troop = (ValueMessage)NetManager.getInstance().getRequest(705);
                final ItemRequest item = treasureState.item;
                troop.x = item.id;
                troop.y = item.count;
                troop.label = item.type;
                GameActivity.activeInstance.showOverlay();
                // pendingStep 12 is what lets the 715 reply act; 715 is listed after 705, whose
                // result it reads.
                pendingStep = 12;
                NetManager.getInstance().sendRequests(this, GameActivity.activeInstance, new int[] { 705, 3001, 513, 715 });

                break;
            }
            
            case 18:
            {
                GameActivity.activeInstance.showOverlay();
                treasureCity = (ChatPacket) message;
                final NamedListPacket packet = (NamedListPacket)NetManager.getInstance().getRequest(711);
                // Only the chat text is passed on, as the 711 request's label.
                packet.label = treasureCity.message;
                NetManager.getInstance().sendRequests(this, GameActivity.activeInstance, new int[] { 711 });
                break;
            }
            
            case 41:
            {
                GameActivity.activeInstance.showOverlay();
                // treasureHero is kept because a successful 1706 reply rebuilds the TradeDialog
                // selection from its type, index, count and text.
                treasureHero = (com.belleria.war2victory.game.protocol.message.ItemDetailMessage)message;
                final ArmyBattle battle = (ArmyBattle)NetManager.getInstance().getRequest(1706);
                battle.setBattle(treasureHero.type, treasureHero.index, treasureHero.count, treasureHero.quantity, treasureHero.text);
                NetManager.getInstance().sendRequests(this, GameActivity.activeInstance, new int[] { 1706 });
                break;
            }
            
            case 44:
            {
            	// Unlike the other cases, no overlay is shown before 1705 is sent, though 1705's
            	// error path and the 1701 reply both hide it.
            	treasureTroop = (com.belleria.war2victory.game.protocol.message.ConfigMessage) message;
            	final ArmyOrder order = (ArmyOrder)NetManager.getInstance().getRequest(1705);
                order.setSlot(treasureTroop.mode, treasureTroop.param1, treasureTroop.param2, treasureTroop.param3, treasureTroop.flag);
                NetManager.getInstance().sendRequests(this, GameActivity.activeInstance, new int[] { 1705 });
                break;
            }
            
            case 45:
            {
                GameActivity.activeInstance.showOverlay();
                
                battleInfo = (com.belleria.war2victory.game.protocol.message.RecruitPacket) message;
                
                final ArmyTimer timer = (ArmyTimer)NetManager.getInstance().getRequest(1707);
                // soldierId sets the time on 1707. onResult has no 1707 case; that request's
                // resultCode is inspected later by the 1701 case.
                timer.setTime(battleInfo.soldierId);
                final ArmyBattle battle = (ArmyBattle)NetManager.getInstance().getRequest(1706);
                battle.setBattle((byte) -1, 0, 0, 1, "");
                NetManager.getInstance().sendRequests(this, GameActivity.activeInstance, new int[] { 1707, 1706 });
                
                break;
            }
            
            case 46:
            {
                GameActivity.activeInstance.showOverlay();
                buildingInfo = (com.belleria.war2victory.game.protocol.message.DismissPacket) message;
                final ArmyTime time = (ArmyTime)NetManager.getInstance().getRequest(1702);
                time.setTime(buildingInfo.soldierId);
                NetManager.getInstance().sendRequests(this, GameActivity.activeInstance, new int[] { 1702 });
                break;
            }
            
            case 47:
            {
                GameActivity.activeInstance.showOverlay();                
                // Events 47, 50 and 52 fill the same 10002 request from their BuildingPacket and
                // differ only in the field that keeps it: the 10002 reply reads stageInfoA for
                // sourceId 17, and the 513 reply reads stageInfoC for event 52.
                stageInfoA = (BuildingPacket)message;
                final ActionPacket stage = (ActionPacket)NetManager.getInstance().getRequest(10002);
                stage.applyState(stageInfoA.building);
                NetManager.getInstance().sendRequests(this, GameActivity.activeInstance, new int[] { 10002 });
                break;
            }
            
            case 50:
            {
                GameActivity.activeInstance.showOverlay();
                stageInfoB = (BuildingPacket)message;
                final ActionPacket stage = (ActionPacket)NetManager.getInstance().getRequest(10002);
                stage.applyState(stageInfoB.building);
                NetManager.getInstance().sendRequests(this, GameActivity.activeInstance, new int[] { 10002 });
                break;
            }
            
            case 51:
            {
                GameActivity.activeInstance.showOverlay();
                marchInfo = (ResourceMessage)message;
                final PositionPacket position = (PositionPacket)NetManager.getInstance().getRequest(522);
                position.setPosition(marchInfo.flag, marchInfo.amount, marchInfo.kind);
                NetManager.getInstance().sendRequests(this, GameActivity.activeInstance, new int[] { 522 });
                break;
            }
            
            case 52:
            {
                GameActivity.activeInstance.showOverlay();
                stageInfoC = (BuildingPacket)message;
                final ActionPacket stage = (ActionPacket)NetManager.getInstance().getRequest(10002);
                stage.applyState(stageInfoC.building);
                NetManager.getInstance().sendRequests(this, GameActivity.activeInstance, new int[] { 10002 });
                break;
            }
            
            case 53:
            {
                GameActivity.activeInstance.showOverlay();
                rewardInfo = (FlagMessage)message;
                final ModePacket detail = (ModePacket)NetManager.getInstance().getRequest(1203);
                detail.setMode(rewardInfo.flag);
                NetManager.getInstance().sendRequests(this, GameActivity.activeInstance, new int[] { 1203 });
                break;
            }
        }
    }
    
    private final String tag = "TreasureEvent";
    /**
     * Read back by the 715 reply for the slot it reduces, the item count, and the dialog it
     * refreshes or pops.
     */
    private ItemUsePacket treasureState;
    private ChatPacket treasureCity;
    private com.belleria.war2victory.game.protocol.message.ItemDetailMessage treasureHero;
    private com.belleria.war2victory.game.protocol.message.ConfigMessage treasureTroop;
    private com.belleria.war2victory.game.protocol.message.RecruitPacket battleInfo;
    private com.belleria.war2victory.game.protocol.message.DismissPacket buildingInfo;
    private BuildingPacket stageInfoA;
    private BuildingPacket stageInfoB;
    private BuildingPacket stageInfoC;
    private ResourceMessage marchInfo;
    private com.belleria.war2victory.game.protocol.message.FlagMessage rewardInfo;
    private int pendingStep = 0;
    /**
     * Last message id passed to dispatch; onResult consults it for 513, 1701 and 1706 replies.
     */
    private int eventType;
}
