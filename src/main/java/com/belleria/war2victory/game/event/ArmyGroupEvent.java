/*
 * Turns army-group UI messages into server requests and turns the server's answers into page
 * refreshes, dialogs or follow-up requests. dispatch records the message id in stage, keeps the
 * message in a field, fills the cached request packet for one message type, and registers this
 * object for the reply. onResult branches on the reply's message type. Some types only register
 * the next request, such as 913 or 914 registering 206 and 901, or 932 registering 930. Others
 * read stage and the stored message to decide which page or tip to show. A message must therefore
 * be dispatched before its chain's replies arrive, and a later dispatch replaces stage for any
 * replies still pending.
 */
package com.belleria.war2victory.game.event;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.protocol.message.AlliancePacket;
import com.belleria.war2victory.game.protocol.message.ScoreMessage;
import com.belleria.war2victory.game.protocol.message.CountMessage;
import com.belleria.war2victory.game.protocol.message.SiegePacket;
import com.belleria.war2victory.game.protocol.message.Message2;
import com.belleria.war2victory.game.protocol.message.MessageDispatcher;
import com.belleria.war2victory.game.protocol.message.MailMessage;
import com.belleria.war2victory.game.protocol.message.NoticeMessage;
import com.belleria.war2victory.game.protocol.message.OptionMessage;
import com.belleria.war2victory.game.protocol.message.ReinforcePacket;
import com.belleria.war2victory.game.protocol.message.TextFlagMessage;
import com.belleria.war2victory.game.protocol.message.IntFlagMessage;
import com.belleria.war2victory.game.protocol.message.TargetMessage;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.detail2.GeneralInfoPage;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.panel2.SectionPanel;
import com.belleria.war2victory.game.ui.panel2.TablePage;
import com.belleria.war2victory.game.ui.panel2.TabbedPanel;
import com.belleria.war2victory.net.message.PlayerNameRequest;
import com.belleria.war2victory.net.message.CityIdRequest;
import com.belleria.war2victory.net.message.PlayerStatusMessage;
import com.belleria.war2victory.net.message.PlayerInfoMessage;
import com.belleria.war2victory.net.message.ItemIdRequest;
import com.belleria.war2victory.net.message.ItemList;
import com.belleria.war2victory.net.message.MissionIdRequest;
import com.belleria.war2victory.net.message.NameKindRequest;
import com.belleria.war2victory.net.message.SlotKindRequest;
import com.belleria.war2victory.net.message.Squad;
import com.belleria.war2victory.net.message.SquadList;
import com.belleria.war2victory.city2.PlayerInfoPacket;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;

/**
 * Each field holds the last message of one kind, so a reply branch can read what was sent. Several
 * reply types, such as 901, 909 and 904, are shared by more than one stage.
 */
public final class ArmyGroupEvent implements ResultListener, EventHandler, MessageDispatcher
{
	private final String eventName = "ArmyGroupEvent";
	/**
	 * Message id of the most recent dispatch. onResult compares it with ids such as 63, 65, 56,
	 * 76, 77, 66, 67, 69, 73 and 74 to choose a reaction.
	 */
	private int stage;
	private ReinforcePacket teamData;
	private ScoreMessage armyData;
	private OptionMessage groupData;
	private TextFlagMessage shipData;
	private TargetMessage routeData;
	private SiegePacket marchData;
	private CountMessage garrisonData;
	private AlliancePacket reinforceData;
	private NoticeMessage cityInfo;
	private MailMessage allianceData;
	private IntFlagMessage commandData;

	private final GameActivity activity;

	public ArmyGroupEvent()
	{
		// Captured once at construction, so dialogs and overlay calls go to this activity even if
		// activeInstance later changes.
		activity = GameActivity.activeInstance;
	}

	@Override
	public final void onResult(NetRequest netRequest)
	{
		// An error reply refreshes the current page and removes the overlay before the server's
		// message is shown, so the dialog sits over the refreshed page.
		if (netRequest.resultCode == -1)
		{
			BasePage.refreshCurrent();
			activity.hideOverlay();

			PanelManager.show(activity, new TextDialog(activity, netRequest.errorMessage));
		}
		else if (netRequest.resultCode == 1)
		{
			switch (netRequest.messageType)
			{
				// 901 is reached through chains: stage 63 sends 913 and stage 65 sends 928, and
				// each of those then registers 206 and 901. Stage 63 opens a TabbedPanel. Stage 65
				// pops every page off the current stack before refreshing.
				case 901:
					activity.hideOverlay();

					switch (stage)
					{
						case 63:
							new TabbedPanel(activity).show();
							PanelManager.show(activity, new TextDialog(activity, StringIds2.groupCreatedTip));
							break;
						case 65:
							final BasePage current = BasePage.getCurrent();

							current.popAll();
							BasePage.refreshCurrent();

							PanelManager.show(activity, new TextDialog(activity, StringIds2.groupResetTip));
							break;
					}
					break;
				// 909 is reached from stage 56 directly, from stage 76 after 926, and from stage
				// 77 after 925. Every stage refreshes the page, and 76 and 77 also show a tip.
				case 909:
					activity.hideOverlay();

					switch (stage)
					{
						case 56:
							BasePage.refreshCurrent();
							break;
						case 76:
							BasePage.refreshCurrent();
							PanelManager.show(activity, new TextDialog(activity, StringIds2.squadCommandTip));
							break;
						case 77:
							BasePage.refreshCurrent();
							PanelManager.show(activity, new TextDialog(activity, StringIds2.shipNameTip));
							break;
					}
					break;
				case 913:
				case 914:
					// Both replies register the same pair. 901 then decides by stage what to show.
					NetManager.getInstance().register(this, activity, new int[] { 206, 901 });
					break;
				case 915:
					BasePage.refreshCurrent();

					activity.hideOverlay();
					break;
				case 926:
				{
					// commandData was stored by the stage 76 dispatch, and its flag indexes the
					// squad list in the cached 909 packet.
					final SquadList packet_group_909 = (SquadList) NetManager.getInstance().getPacket(909);
					final int number = ((Squad) packet_group_909.squads.get(commandData.flag)).count;
					final int squadId = ((Squad) packet_group_909.squads.get(commandData.flag)).squadId;

					// 数量为1且等级大于1时，等级减一
					if (number == 1 && squadId > 1)
					{
						((Squad) packet_group_909.squads.get(commandData.flag)).squadId--;
					}

					// The squad page, possibly lowered, is written back before 909 is sent again. For
					// example, count 1 on page 3 sends 2, while count 2 on page 3 sends 3.
					packet_group_909.setSquadLevel(commandData.flag,
							((Squad) packet_group_909.squads.get(commandData.flag)).squadId);

					NetManager.getInstance().register(this, activity, new int[] { 909 });
					break;
				}
				case 925:
					NetManager.getInstance().register(this, activity, new int[] { 909 });
					break;
				case 928:
					// Sets energy to 1 on the cached 1020 packet, then makes two separate
					// registrations: 1020 first, then 206 with 901.
					final PlayerStatusMessage packet_city_1020 = (PlayerStatusMessage) NetManager.getInstance().getPacket(1020);

					packet_city_1020.setEnergy(1);

					NetManager.getInstance().register(this, activity, new int[] { 1020 });
					NetManager.getInstance().register(this, activity, new int[] { 206, 901 });
					break;
				// 932 comes from stage 73 and only asks for 930. The 930 branch below acts only
				// while stage is still 73.
				case 932:
					NetManager.getInstance().register(this, activity, new int[] { 930 });
					break;
				case 930:
					if (stage == 73)
					{
						BasePage.refreshCurrent();
						activity.hideOverlay();

						// cityInfo.text fills the single placeholder of the format string. For
						// example, a text of "North" produces the formatted tip with "North" in
						// place.
						final String format = activity.getString(StringIds2.missionTargetFormat);
						final String destName = cityInfo.text;

						PanelManager.show(activity, new TextDialog(activity, String.format(format, destName)));
					}
					break;
				// 934 requests 2102 and 959 together. 2102 opens the general page only when stage
				// is 74, using the page and flag stored from the MailMessage.
				case 934:
					NetManager.getInstance().register(this, activity, new int[] { 2102, 959 });
					break;
				case 2102:
					if (stage == 74)
					{
						activity.hideOverlay();

						new GeneralInfoPage(GameActivity.activeInstance, allianceData.page, allianceData.flag)
								.show();
					}
					break;
				// 904 follows 905 (stage 69) and 906 (stage 66), or is registered directly with
				// 921 by stage 67. The overlay is removed after whichever stage branch runs.
				case 904:
					if (stage == 69)
					{
						BasePage.refreshCurrent();
						PanelManager.show(activity, new TextDialog(activity, StringIds2.allianceJoinedTip));
					}
					else if (stage == 67)
					{
						// Stage 67 uses both values from routeData. Stage 66 reads only
						// marchData, which a stage 66 dispatch sets, and opens over the current page.
						new SectionPanel(activity, routeData.page, routeData.targetId).show();
					}
					else if (stage == 66)
					{
						new SectionPanel(activity, BasePage.getCurrent(), marchData.level).show();
					}

					activity.hideOverlay();
					break;
				case 905:
					NetManager.getInstance().register(this, activity, new int[] { 904 });
					break;
				case 906:
					if (netRequest.resultCode == 1)
					{
						NetManager.getInstance().register(this, activity, new int[] { 904 });
					}
					else
					{
						PanelManager.show(activity, new TextDialog(activity, netRequest.errorMessage));
					}
					break;
				// teamData comes from the stage 62 dispatch, whose count was also sent as the 960
				// index.
				case 960:
					activity.hideOverlay();
					new TablePage(activity, teamData.army, teamData.count).show();
					break;
			}
		}
		else
		{
			// Any result code other than -1 or 1 lands here and shows a generic failure tip
			// instead of a server message.
			BasePage.refreshCurrent();
			activity.hideOverlay();

			PanelManager.show(activity, new TextDialog(activity, StringIds2.requestFailedTip));
		}
	}

	@Override
	public final void dispatch(Message2 message)
	{
		// The overlay goes up before the switch for every incoming message.
		activity.showOverlay();

		// stage is assigned inside the switch expression, so it is recorded before any packet is
		// built.
		switch (stage = message.getMessageId())
		{
			case 73:
				cityInfo = (NoticeMessage) message;

				final MissionIdRequest packet_city_932 = (MissionIdRequest) NetManager.getInstance().getPacket(932);

				// The cached 932 packet receives the message's time as its mission id before the
				// request is registered.
				packet_city_932.setMissionId(cityInfo.time);

				NetManager.getInstance().register(this, activity, new int[] { 932 });
				break;
			case 76:
				commandData = (IntFlagMessage) message;

				final SlotKindRequest packet_command_926 = (SlotKindRequest) NetManager.getInstance().getPacket(926);

				// The message's value and flag become slot and kind. The same flag is reused as
				// the squad index when the 926 reply arrives.
				packet_command_926.setSlotAndKind(commandData.value, commandData.flag);

				NetManager.getInstance().register(this, activity, new int[] { 926 });
				break;
			case 77:
				shipData = (TextFlagMessage) message;

				final NameKindRequest packet_ship_925 = (NameKindRequest) NetManager.getInstance().getPacket(925);

				packet_ship_925.setNameAndKind(shipData.text, shipData.flag);

				NetManager.getInstance().register(this, activity, new int[] { 925 });
				break;
			case 67:
				routeData = (TargetMessage) message;

				// No packet fields are set. routeData is only read later, when 904 arrives at
				// stage 67.
				NetManager.getInstance().register(this, activity, new int[] { 921, 904 });
				break;
			case 69:
				reinforceData = (AlliancePacket) message;

				final PlayerNameRequest packet_ally_905 = (PlayerNameRequest) NetManager.getInstance()
						.getPacket(905);

				packet_ally_905.setName(reinforceData.allianceName);

				NetManager.getInstance().register(this, activity, new int[] { 905 });
				break;
			case 66:
				marchData = (SiegePacket) message;

				final ItemIdRequest packet_city_906 = (ItemIdRequest) NetManager.getInstance().getPacket(906);

				packet_city_906.setItemId(marchData.targetId);

				NetManager.getInstance().register(this, activity, new int[] { 906 });
				break;
			case 56:
				groupData = (OptionMessage) message;

				final SquadList packet_group_909 = (SquadList) NetManager.getInstance().getPacket(909);

				// mode is the squad index and option the level, the same argument order the 926
				// reply uses with flag and squadId.
				packet_group_909.setSquadLevel(groupData.mode, groupData.option);

				NetManager.getInstance().register(this, activity, new int[] { 909 });
				break;
			case 71:
				garrisonData = (CountMessage) message;

				final ItemList packet_army_915 = (ItemList) NetManager.getInstance().getPacket(915);

				packet_army_915.setLevel(garrisonData.count);

				NetManager.getInstance().register(this, activity, new int[] { 915 });
				break;
			case 62:
				teamData = (ReinforcePacket) message;

				final PlayerInfoMessage packet_army_960 = (PlayerInfoMessage) NetManager.getInstance().getPacket(960);

				packet_army_960.setIndex(teamData.count);

				NetManager.getInstance().register(this, activity, new int[] { 960 });
				break;
			case 65:
				// Stage 65 keeps no message and only starts the 928 chain that ends at 901.
				NetManager.getInstance().register(this, activity, new int[] { 928 });
				break;
			case 63:
				armyData = (ScoreMessage) message;

				final CityIdRequest packet_army_913 = (CityIdRequest) NetManager.getInstance().getPacket(913);

				packet_army_913.setCityId(armyData.score);

				NetManager.getInstance().register(this, activity, new int[] { 913 });
				break;
			case 74:
				allianceData = (MailMessage) message;

				final PlayerInfoPacket packet_user_2102 = (PlayerInfoPacket) NetManager.getInstance().getPacket(2102);

				packet_user_2102.setTarget(allianceData.mailId, allianceData.subject);

				NetManager.getInstance().register(this, activity, new int[] { 2102 });
				break;
		}
	}
}
