/*
 * Handles troop, recruit, training and research messages. Each dispatch fills a cached request
 * packet, registers this object for the reply, and records its message id in stage. onResult
 * reacts to each reply type by chaining further requests, such as 803 to 206 and 513, or 811 to
 * 206 and 513, or by updating TroopPage, RecruitDialog and session state. The fields that dispatch
 * stores are read by the reply branches, so a message must be dispatched before its chain's
 * replies arrive. Many chains end in 513, whose handling depends on stage and which then registers
 * 810 for every stage except 17.
 */
package com.belleria.war2victory.game.event;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.notification.Notifier;
import com.belleria.war2victory.game.map.StageNode;
import com.belleria.war2victory.game.notice.RecruitRequest;
import com.belleria.war2victory.game.notice.ResourceTicker;
import com.belleria.war2victory.game.protocol.message.BuildingPacket;
import com.belleria.war2victory.game.protocol.message.CampaignPacket;
import com.belleria.war2victory.game.protocol.message.ChoiceMessage;
import com.belleria.war2victory.game.protocol.message.CityInfoPacket;
import com.belleria.war2victory.game.protocol.message.MailPacket;
import com.belleria.war2victory.game.protocol.message.Message2;
import com.belleria.war2victory.game.protocol.message.MessageDispatcher;
import com.belleria.war2victory.game.protocol.message.MoveUnitPacket;
import com.belleria.war2victory.game.protocol.message.PositionPacket;
import com.belleria.war2victory.game.protocol.message.TickPacket;
import com.belleria.war2victory.game.protocol.message.TradeMessage;
import com.belleria.war2victory.game.ui.alliance.PopupDialog;
import com.belleria.war2victory.game.ui.dialog.ConfirmDialog;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.troop.RecruitDialog;
import com.belleria.war2victory.game.ui.troop.TroopPage;
import com.belleria.war2victory.message.battle.HeroInfo;
import com.belleria.war2victory.message.battle.ListStateMessage;
import com.belleria.war2victory.message.battle.PositionMessage;
import com.belleria.war2victory.message.battle.ScoreMessage;
import com.belleria.war2victory.message.battle.TeamMessage;
import com.belleria.war2victory.message.battle.TimedListMessage;
import com.belleria.war2victory.message.battle.TimestampListMessage;
import com.belleria.war2victory.message.battle.TimestampMessage;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.net.message.recruit.TimeStamp;
import com.belleria.war2victory.net.detail.EncodedTextPacket;
import com.belleria.war2victory.net.packet.world.CoinBalance;
import com.belleria.war2victory.net.packet.world.StaminaValue;
import com.belleria.war2victory.net.roster.ActionPacket;
import com.belleria.war2victory.util.GameUtils;

/**
 * Shares one stage and one set of stored messages across all chains, so replies are read against
 * the latest dispatch.
 */
public final class TrainingEvent implements ResultListener, EventHandler, MessageDispatcher
{
	private final String eventName = "TrainingEvent";
	private int stage;
	/**
	 * Set by stages 3, 83 and 48, and read by the 513 branches for those stages.
	 */
	private StageNode target;
	private MailPacket heroData;
	private PositionPacket buildingData;
	private TickPacket troopData;
	private CampaignPacket formation;
	private ChoiceMessage researchData;
	private MoveUnitPacket cityData;
	private CityInfoPacket armyData;
	private BuildingPacket jobData;
	private TradeMessage armyInfo;

	@Override
	public final void onResult(NetRequest netRequest)
	{
		final GameActivity activity = GameActivity.activeInstance;

		// The switch runs on message type without a general result-code check. Each case tests its
		// own code, or the cached packet's code, where it matters.
		switch (netRequest.messageType)
		{
			// 501 follows the 1206 reply. The cached 1206 packet's own result code decides whether
			// the formatted response or its error text is shown.
			case 501:
				if (stage == 7)
				{
					BasePage.refreshCurrent();
					activity.hideOverlay();

					final EncodedTextPacket packet_user_1206 = (EncodedTextPacket) NetManager.getInstance()
							.getPacket(1206);
					String message;

					if (packet_user_1206.resultCode != -1)
					{
						message = String.format(activity.getString(StringIds2.trainingResultFormat),
								packet_user_1206.response);
					}
					else
					{
						message = packet_user_1206.errorMessage;
					}

					PanelManager.show(activity, new TextDialog(activity, message));
				}
				break;
			// 513 is reached through the 803, 811, 807 and 809 chains. The branch taken depends on
			// the stage that started the chain.
			case 513:
				if (stage == 6)
				{
					// The panel is updated only when the current page's result code is 19, the
					// same test dispatch used for stage 6 before showing the overlay.
					if (BasePage.getCurrent() != null && BasePage.getCurrent().getResultCode() == 19)
					{
						final TroopPage recruitPanel = TroopPage.getInstance();

						recruitPanel.setStageNode(cityData.unit);
						recruitPanel.show();
						recruitPanel.refreshStates();
						recruitPanel.setLocked(false);

						activity.hideOverlay();
					}

					// State kind 14 picks the training text and any other type picks the recruit
					// text. The same rule applies to target below.
					if (cityData.unit.state.kind == 14)
					{
						Notifier.showResText(StringIds2.trainingQueuedToast);
					}
					else
					{
						Notifier.showResText(StringIds2.recruitQueuedToast);
					}

					ResourceTicker.getInstance().loadConfig();
				}
				else if (stage == 34)
				{
					final TroopPage recruitPanel = TroopPage.getInstance();

					recruitPanel.setStageNode(jobData.owner);
					recruitPanel.show();
					recruitPanel.refreshStates();
					recruitPanel.setLocked(false);

					activity.hideOverlay();
				}
				else if (stage == 3 || stage == 83)
				{
					final TroopPage recruitPanel = TroopPage.getInstance();

					recruitPanel.setStageNode(target);
					recruitPanel.show();
					recruitPanel.refreshStates();
					recruitPanel.setLocked(false);

					activity.hideOverlay();

					int id = StringIds2.trainingTip;

					if (target.state.kind == 14)
					{
						id = StringIds2.trainingTip;
					}
					else
					{
						id = StringIds2.recruitTip;
					}

					PanelManager.show(activity, new TextDialog(activity, id));
				}
				else if (stage == 48)
				{
					activity.hideOverlay();

					final TroopPage recruitPanel = TroopPage.getInstance();

					recruitPanel.setStageNode(target);
					recruitPanel.show();
					recruitPanel.refreshStates();
					recruitPanel.setLocked(false);

					PanelManager.show(activity, new TextDialog(activity, StringIds2.recruitFinishedTip));
				}
				else if (stage == 5)
				{
					activity.hideOverlay();

					// The points from the 803 reply are written into the route held by the stage 5
					// message before that route is passed to the dialog.
					final ScoreMessage packet_troop_803 = (ScoreMessage) NetManager.getInstance().getPacket(803);

					final HeroInfo route = formation.route;

					route.cityId = packet_troop_803.points;

					final RecruitDialog recruitDialog = RecruitDialog.getInstance();

					recruitDialog.setTroop(route);
					recruitDialog.setLocked(false);
				}

				// Runs for every stage once 513 arrives. Stage 6 has already called it inside its
				// branch above.
				ResourceTicker.getInstance().loadConfig();

				// The 810 reply clears session state and removes the overlay. Stage 17 skips this
				// request.
				if (stage != 17)
				{
					NetManager.getInstance().register(this, activity, new int[] { 810 });
				}
				break;
			// 802 comes from stage 3 and 2701 from stage 83. On success, 811 is registered and
			// then 206 with 513. Codes other than -1 and 1 do nothing here.
			case 802:
			case 2701:
				if (netRequest.resultCode == -1)
				{
					// 错误消息为空时不提示
					if (netRequest.errorMessage != null)
					{
						final TroopPage recruitPanel = TroopPage.getInstance();

						recruitPanel.refreshStates();
						recruitPanel.setLocked(false);

						GameActivity.activeInstance.hideOverlay();

						PanelManager.show(activity, new TextDialog(activity, netRequest.errorMessage));
					}
				}
				else if (netRequest.resultCode == 1)
				{
					NetManager.getInstance().register(this, activity, new int[] { 811 });
					GameActivity.activeInstance.getGameSession().getState().refresh();
				}
				break;
			case 803:
				if (netRequest.resultCode == 1)
				{
					// Success continues to 206 and 513. Any other code unlocks the recruit dialog
					// so it can be used again.
					NetManager.getInstance().register(this, activity, new int[] { 206, 513 });
				}
				else
				{
					RecruitDialog.getInstance().setLocked(false);

					activity.hideOverlay();

					PanelManager.show(activity, new TextDialog(activity, netRequest.errorMessage));
				}
				break;
			// 804 comes from stage 48 and continues through 811 to 513.
			case 804:
				NetManager.getInstance().register(this, activity, new int[] { 811 });
				break;
			// 805 comes from stage 6 and registers 811 and 810 together.
			case 805:
				NetManager.getInstance().register(this, activity, new int[] { 811, 810 });
				break;
			case 807:
			{
				final PositionMessage packet_training_807 = (PositionMessage) NetManager.getInstance().getPacket(807);

				if (packet_training_807.resultCode == -1)
				{
					activity.hideOverlay();

					// 错误提示
					PanelManager.show(activity, new TextDialog(activity, packet_training_807.errorMessage));
				}
				else
				{
					// One registration requests five types, including 513 and 812, so both the 513
					// and 812 branches run for stage 10.
					NetManager.getInstance().register(this, activity, new int[] { 715, 3001, 1054, 513, 812 });
				}
				break;
			}
			case 808:
			{
				final TimestampMessage packet_training_808 = (TimestampMessage) NetManager.getInstance().getPacket(808);

				if (packet_training_808.resultCode == -1)
				{
					activity.hideOverlay();

					PanelManager.show(activity, new TextDialog(activity, packet_training_808.errorMessage));
				}
				else
				{
					// 808 comes from stage 11 and continues directly to 812.
					NetManager.getInstance().register(this, activity, new int[] { 812 });
				}
				break;
			}
			case 809:
				NetManager.getInstance().register(this, activity, new int[] { 1201, 812 });
				break;
			case 810:
				GameActivity.activeInstance.getGameSession().getState().clear();

				activity.hideOverlay();
				break;
			case 811:
				NetManager.getInstance().register(this, activity, new int[] { 206, 513 });
				break;
			case 812:
			{
				// A popup is shown only for stages 10, 11 and 17. Every stage then refreshes
				// session state and removes the overlay.
				switch (stage)
				{
					case 10:
					case 11:
					case 17:
						final PopupDialog popDialog = new PopupDialog(activity);
						popDialog.show();
						break;
				}

				GameActivity.activeInstance.getGameSession().getState().refresh();
				activity.hideOverlay();
				break;
			}
			case 1206:
			{
				final NetManager netManager = NetManager.getInstance();

				// 1206 comes from stage 7 and only asks for 501, where the result is shown.
				netManager.register(this, activity, new int[] { 501 });
				break;
			}
			case 1811:
			case 1812:
			{
				final NetManager netManager = NetManager.getInstance();

				// 1811 and 1812 come from stages 15 and 16. Both chain 530, 1201 and 1830, and
				// 1830 removes the overlay and refreshes the page.
				netManager.register(this, activity, new int[] { 530, 1201, 1830 });
				break;
			}
			case 1830:
				activity.hideOverlay();

				BasePage.refreshCurrent();
				break;
			case 10002:
			{
				// The request object itself is cast, rather than looked up in the cache. A code of
				// -2 shows a confirmation dialog and returns before any sourceId handling.
				final ActionPacket packet_user_10002 = (ActionPacket) netRequest;

				if (packet_user_10002.resultCode == -2)
				{
					activity.hideOverlay();

					PanelManager.show(activity, new ConfirmDialog(activity));
					return;
				}

				if (packet_user_10002.sourceId == 101)
				{
					// For sourceId 101, 206 is requested before the result code is examined, so it
					// is sent whatever the code. Only code 1 adds 812.
					NetManager.getInstance().register(this, activity, new int[] { 206 });

					switch (packet_user_10002.resultCode)
					{
						case -1:
							activity.hideOverlay();
							PanelManager.show(activity, new TextDialog(activity, packet_user_10002.errorMessage));
							break;
						case 1:
							NetManager.getInstance().register(this, activity, new int[] { 812 });
							break;
						default:
							activity.hideOverlay();
							break;
					}
				}
				else if (packet_user_10002.sourceId == 16)
				{
					// Server errors show errorMessage, while a level of -1 shows the packet's
					// reason text instead.
					if (packet_user_10002.resultCode == -1)
					{
						activity.hideOverlay();
						PanelManager.show(activity, new TextDialog(activity, packet_user_10002.errorMessage));
					}
					else if (packet_user_10002.level == -1)
					{
						activity.hideOverlay();
						PanelManager.show(activity, new TextDialog(activity, packet_user_10002.reason));
					}
					else if (packet_user_10002.level == 1)
					{
						NetManager.getInstance().register(this, activity, new int[] { 811 });
					}
				}
				else if (packet_user_10002.sourceId == 2)
				{
					if (packet_user_10002.resultCode == -1)
					{
						activity.hideOverlay();
						PanelManager.show(activity, new TextDialog(activity, packet_user_10002.errorMessage));
					}
					else if (packet_user_10002.level == -1)
					{
						activity.hideOverlay();
						PanelManager.show(activity, new TextDialog(activity, packet_user_10002.reason));
					}
					else if (packet_user_10002.level == 1)
					{
						// jobData comes from the stage 17 or 34 dispatch. Its building value
						// becomes the 809 timestamp, and the item stock is reduced after 513 and
						// 809 are registered.
						final TimestampListMessage packet_user_809 = (TimestampListMessage) NetManager.getInstance()
								.getPacket(809);

						packet_user_809.setTimestamp(jobData.building.value);

						NetManager.getInstance().register(this, activity, new int[] { 513, 809 });
						GameUtils.reduceStockOfItem(jobData.building);
					}
				}
				break;
			}
		}
	}

	@Override
	public final void dispatch(Message2 message)
	{
		final GameActivity activity = GameActivity.activeInstance;

		// Stages 3, 5, 17, 34, 48 and 83 always show the overlay, and stage 6 shows it only on
		// page result code 19.
		switch (stage = message.getMessageId())
		{
			case 3:
			{
				armyData = (CityInfoPacket) message;
				target = armyData.owner;

				final TeamMessage packet_troop_802 = (TeamMessage) NetManager.getInstance().getPacket(802);
				final RecruitRequest city = armyData.city;

				// The RecruitRequest's time, level and count are copied into the 802 packet's
				// power, x and y.
				packet_troop_802.power = city.time;
				packet_troop_802.x = city.level;
				packet_troop_802.y = city.count;

				activity.showOverlay();

				NetManager.getInstance().register(this, activity, new int[] { 802 });
				break;
			}
			case 5:
			{
				formation = (CampaignPacket) message;

				final ScoreMessage packet_troop_803 = (ScoreMessage) NetManager.getInstance().getPacket(803);

				// The pair is crossed: second becomes mainValue and first becomes subValue.
				packet_troop_803.mainValue = formation.campaign.second;
				packet_troop_803.subValue = formation.campaign.first;

				activity.showOverlay();

				NetManager.getInstance().register(this, activity, new int[] { 803 });
				break;
			}
			case 6:
			{
				cityData = (MoveUnitPacket) message;

				final TimedListMessage packet_troop_805 = (TimedListMessage) NetManager.getInstance().getPacket(805);

				// fromId and toId become the 805 packet's stamp and total.
				packet_troop_805.stamp = cityData.fromId;
				packet_troop_805.total = cityData.toId;

				if (BasePage.getCurrent() != null && BasePage.getCurrent().getResultCode() == 19)
				{
					activity.showOverlay();
				}

				NetManager.getInstance().register(this, activity, new int[] { 805 });
				break;
			}
			case 7:
			{
				heroData = (MailPacket) message;

				final EncodedTextPacket packet_user_1206 = (EncodedTextPacket) NetManager.getInstance().getPacket(1206);

				// mailId and content become the time and text of the 1206 request.
				packet_user_1206.setTimeAndText(heroData.mailId, heroData.content);

				NetManager.getInstance().register(this, activity, new int[] { 1206 });
				break;
			}
			case 10:
			{
				buildingData = (PositionPacket) message;

				final PositionMessage packet_training_807 = (PositionMessage) NetManager.getInstance().getPacket(807);

				packet_training_807.setPosition(buildingData.x, buildingData.y);

				NetManager.getInstance().register(this, activity, new int[] { 807 });
				break;
			}
			case 11:
			{
				troopData = (TickPacket) message;

				final TimestampMessage packet_training_808 = (TimestampMessage) NetManager.getInstance().getPacket(808);

				packet_training_808.setTimestamp(troopData.tick);

				NetManager.getInstance().register(this, activity, new int[] { 808 });
				break;
			}
			case 15:
			{
				researchData = (ChoiceMessage) message;

				final CoinBalance packet_user_1811 = (CoinBalance) NetManager.getInstance().getPacket(1811);

				packet_user_1811.setBalance(researchData.value);

				NetManager.getInstance().register(this, activity, new int[] { 1811 });
				break;
			}
			case 16:
			{
				researchData = (ChoiceMessage) message;

				final StaminaValue packet_user_1812 = (StaminaValue) NetManager.getInstance().getPacket(1812);

				packet_user_1812.setStamina(researchData.value);

				NetManager.getInstance().register(this, activity, new int[] { 1812 });
				break;
			}
			case 17:
			case 34:
			{
				activity.showOverlay();

				final ActionPacket packet_troop_10002 = (ActionPacket) NetManager.getInstance().getPacket(10002);

				activity.showOverlay();

				// The BuildingPacket is kept so the 10002 reply for sourceId 2 can read its
				// building again.
				jobData = (BuildingPacket) message;
				packet_troop_10002.applyState(jobData.building);

				NetManager.getInstance().register(this, activity, new int[] { 10002 });
				break;
			}
			case 48:
			{
				armyInfo = (TradeMessage) message;
				target = armyInfo.node;

				final ListStateMessage packet_troop_804 = (ListStateMessage) NetManager.getInstance().getPacket(804);

				packet_troop_804.firstTime = armyInfo.amount;
				packet_troop_804.secondTime = armyInfo.cost;

				activity.showOverlay();

				NetManager.getInstance().register(this, activity, new int[] { 804 });
				break;
			}
			case 83:
				armyData = (CityInfoPacket) message;
				target = armyData.owner;

				final TimeStamp packet_troop_2701 = (TimeStamp) NetManager.getInstance().getPacket(2701);

				// The whole city request is copied into the 2701 packet, while its owner becomes
				// target for the 513 branch shared with stage 3.
				packet_troop_2701.copyFrom(armyData.city);

				activity.showOverlay();

				NetManager.getInstance().register(this, activity, new int[] { 2701 });
				break;
		}
	}
}
