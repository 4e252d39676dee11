/*
 * Tab panel that lists troops through QuestListAdapter and receives the replies to the requests
 * its rows and footer send. onResult acts by message type: 969 redraws the list, and 972 from the
 * confirm button triggers a new 969 for the current state. 1802 from the action button leads to a
 * 1068 request whose reply opens UnitInfoPage, and 970 from the footer's reload opens
 * ItemListPanel. A reply with result code -1 instead hides the overlay and shows its error text.
 */
package com.belleria.war2victory.game.ui.quests;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.TabPanel;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.net.message.LongStatsListPacket;
import com.belleria.war2victory.net.message.StateMessage;
import com.belleria.war2victory.c.b.messages.GroupResponse;
import com.belleria.war2victory.net.packet.world.UnitDetailPacket;

public final class QuestListPanel extends TabPanel implements ResultListener {

    public BaseAdapter adapter;
    public BasePage callback;
    private ListView listView;
    
    public QuestListPanel(final Context context, final BasePage callback) {
        super(context);

        this.callback      = callback;
        setTextRes(StringIds2.quest_list_tab);
    }

    @Override
    public final View createView() {
        final RelativeLayout view   = (RelativeLayout) View.inflate(getContext(), LayoutIds2.tab_footer, null);
        final Button reloadButton   = (Button)view.findViewById(ViewIds.footer_button);
        reloadButton.setText(StringIds2.quest_list_button);
        reloadButton.setOnClickListener(new ReloadClickListener(this));
        
        return view;
    }
    
    @Override
    public final void onResult(final NetRequest request) {
        // The error check comes before the switch, so a failure of any type is handled the same
        // way and no follow-up request is sent.
        if (request.resultCode == -1) {
            GameActivity.activeInstance.hideOverlay();
            PanelManager.show(getContext(), new TextDialog(getContext(), request.errorMessage));
        } else {
            switch (request.messageType) {
                case 969: {
                    GameActivity.activeInstance.hideOverlay();
                    this.refreshList();
                    break;
                }
                case 970: {
                    GameActivity.activeInstance.hideOverlay();
                    new ItemListPanel(getContext(), this).restore();
                    break;
                }
                case 972: {
                    // The overlay goes up again because a second request follows; the 969 reply
                    // hides it.
                    GameActivity.activeInstance.showOverlay();
                    final StateMessage info         = (StateMessage)NetManager.getInstance().getRequest(951);
                    final LongStatsListPacket packet= (LongStatsListPacket)NetManager.getInstance().getRequest(969);
                    // The list is requested for the same state that ConfirmClickListener used to
                    // build the 972 packet.
                    packet.setKind(info.getState());
                    NetManager.getInstance().register(this, GameActivity.activeInstance, new int[]{ 969 });
                    break;
                }
                case 1068: {
                    new UnitInfoPage(getContext(), callback).restore();
                    GameActivity.activeInstance.hideOverlay();
                    break;
                }
                case 1802: {
                    final UnitDetailPacket unitDetail = (UnitDetailPacket)request;
                    final GroupResponse unitRequest   = (GroupResponse)NetManager.getInstance().getRequest(1068);
                    // The 1068 request is addressed by the unit id from the 1802 reply; the other
                    // header values are fixed at 2, 0 and 0.
                    unitRequest.setHeader((byte)2, unitDetail.unit.id, (byte)0, 0);
                    NetManager.getInstance().register(this, GameActivity.activeInstance, new int[]{unitRequest.messageType});
                    break;
                }
            }
        }
    }
    
    @Override
    public final void refreshTab() {
    }
        
    public final void reload() {
        GameActivity.activeInstance.showOverlay();
        // No fields are set on the 970 object; fetching it and registering its type is all a
        // reload does.
        NetManager.getInstance().getRequest(970);
    
        NetManager.getInstance().register(this, GameActivity.activeInstance, 
                new int[]{970});
    }
    
    @Override
    public final View createTabContent(final String tag) {
        // The adapter is created only when the tab content is built, which is why refreshList
        // tests it for null.
        adapter     = new QuestListAdapter(this, getContext());
        listView    = ListViewFactory.createListView(adapter);
        
        listView.setDividerHeight(8);
        listView.setVerticalFadingEdgeEnabled(false);
        return listView;
    }
    
    public final void refreshList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

}
