/*
 * Acts as a registry and a batch sender: the constructor builds every listed packet class by
 * reflection and keeps one shared instance per messageType. send captures each packet's describe()
 * text at call time in texts, keyed by the exact array, and queues a DispatchTask on the single
 * worker thread. runRequests later takes that text back, posts it, and reads one property table
 * per text segment from the reply in the same order. Because packets are shared, a second send of
 * the same id reuses and overwrites the same object.
 */
package com.belleria.war2victory.net;

import android.util.Log;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.io.HttpPoster;
import com.belleria.war2victory.io.ProgressListener;
import com.belleria.war2victory.io.TaskExecutor;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Keeps one packet per message id, sends a list of them in one POST to GameConfig.serverUrl on the
 * worker thread and parses the reply into each packet, then hands each to the listener on the main
 * thread (ResultDispatcher).
 */
public final class NetManager {
	/**
	 * Built on the first getInstance call; the constructor is private, so that is the only way to
	 * obtain a manager.
	 */
	private static NetManager instance;
	/**
	 * Keyed by messageType; a later packet with the same id replaces the earlier one, so only the
	 * last registered class for an id is returned by getPacket.
	 */
	private final HashMap<Integer, NetRequest> packets = new HashMap<Integer, NetRequest>();

	/** Every packet class of the program, by package (1830 and 20001 are the classes the code reads). */
	private static final String[] PACKETS = {
		"army: ArmyBattle ArmyList ArmyOrder ArmyPosition ArmyRoute ArmyTime ArmyTimer",
		"c.b.listpacket: GroupArrayPacket HeroListPacket IdPacket IntListPacket IntPacket MixedPacket",
		"c.b.listpacket: PairPacket StatsExPacket StatsPacket TeamPacket",
		"c.b.messages: DetailResponse ExtendedLongRequest GroupResponse IntRequest LongRequest",
		"c.b.messages: PairLongRequest ProfileResponse RosterResponse SingleLongRequest TextResponse",
		"c.b.messages: ThreeTextResponse",
		"c.b.protocol: ArmyMessage BuildingMessage CounterMessage DetailMessage DetailPacket ExtendedMessage",
		"c.b.protocol: FlagMessage IdListPacket IntTriplePacket ItemListMessage LocationMessage NameMessage",
		"c.b.protocol: NamedListPacket NoticeMessage ReportMessage ResultPacket SelectMessage",
		"c.b.protocol: SingleIntPacket SortedListPacket SquadMessage StatusMessage SyncListPacket",
		"c.b.protocol: TerrainListMessage TextMessage TripleIntMessage UnitListPacket UnitPositionMessage",
		"c.b.protocol: UnitRosterPacket ValueMessage",
		"city: CityEvents CityFlag CityInfo CityList CityRecords CityStatus CityUpgrade",
		"city2: ActionAckPacket ArmyOverviewPacket CityDataMessage ItemPagePacket ItemSearchPacket",
		"city2: MemberListPacket PlayerInfoPacket ProgressMessage ReinforcementPacket ResourceOverviewPacket",
		"city2: SelectionMessage StageListMessage StockListPacket TroopListPacket",
		"client.net.packet: AccountLoginPacket CityDataPacket ContentPacket CoordinatePacket DetailPacket",
		"client.net.packet: GameStatePacket ListSkipPacket NoticeMessagePacket NoticePacket",
		"client.net.packet: SessionLoginPacket TaskMessagePacket TipPacket UrlEncodedLoginPacket",
		"flagpackets: FlagStatePacket NamedStatePacket NoopPacket",
		"inventory: FlagPacket ItemListPacket RewardListPacket RewardSummaryPacket StatusPacket",
		"io.net.game: ActivityListPacket BattleRecordPacket CityInfoPacket CityStatePacket CooldownPacket",
		"io.net.game: DetailPacket DurationPacket ExpirePacket ModePacket NamePacket PointStatePacket",
		"io.net.game: ResetTimePacket TaskInfoPacket TaskStatePacket TimeStatePacket UnitInfoPacket",
		"io.net.info: ArmyListInfo EventInfo MissionInfo RewardGroupInfo",
		"io.net.login: AccountPacket GuildInfoPacket LoginStatePacket PlayerInfoPacket RoleInfoPacket",
		"io.net.login: ServerConfigPacket ServerListPacket",
		"io.net.map: PositionInfo ProductionInfo",
		"io.net.table: BuffTable ItemTable MapTable ShopTable SkillTable TechTable UnitTable",
		"io.packet.slotpacket: FeedbackRequest FlagPacket NameListPacket NamePacket SlotListPacket StatePacket",
		"io.packet.slotpacket: ValuesPacket",
		"message.battle: BattleInfoMessage ExtendedBattleMessage HeroMessage ListStateMessage",
		"message.battle: PositionMessage RecordTable ReportMessage ScoreMessage TeamMessage TimedListMessage",
		"message.battle: TimestampListMessage TimestampMessage",
		"message.resource: CounterMessage ItemListMessage RecordListMessage",
		"net.detail: AttributePacket DetailPacket EncodedTextPacket ItemListPacket LongValuePacket",
		"net.detail: ModePacket NamePacket NamedCountPacket NamedLongPacket NoticePacket QuadRecordPacket",
		"net.detail: SelectionPacket StatePacket TextPacket TimestampPacket",
		"net.info: ArmyListResponse ClientInfoRequest DeviceInfoRequest HeartbeatRequest LoginResponse",
		"net.info: LoginResponseV2 NameResponse ServerListResponse ServerStateRequest TimeSyncResponse",
		"net.list: GuildRankListResponse GuildScoreListResponse RankListResponse",
		"net.message: AllianceList ArmyDetailMessage ArmyListMessage BattleReportMessage BuildingIdRequest",
		"net.message: ByteListMessage ChatRequest ChoiceMessage CityIdRequest ClaimRequest ClearStateMessage",
		"net.message: CodeTextPacket CountMessage DetailInfo DetailedMessage EncodedPairMessage",
		"net.message: EntryListPacket EventList ExtendedDetailMessage FlagMessage GridListMessage",
		"net.message: HeartbeatRequest HeroIdRequest IdListMessage InitRequest IntLongIntIntPacket",
		"net.message: IntLongIntPacket IntLongPacket IntNotifyPacket IntPairListPacket IntTripleListPacket",
		"net.message: IntTriplePacket IntValuePacket ItemIdRequest ItemList ListDataMessage",
		"net.message: ListSummaryPacket LogoutRequest LongIntListPacket LongListPacket LongStatsListPacket",
		"net.message: LongStatsPacket MailList MapInfoMessage MissionIdRequest MoveRequest NameKindRequest",
		"net.message: NameLongPacket NameValuePacket NoticeInfo NoticeMessage PagedListMessage",
		"net.message: PairListPacket PlayerInfoMessage PlayerInfoPacket PlayerNameRequest",
		"net.message: PlayerStatusMessage PositionTextPacket ProfileInfo ProfilePacket RankList",
		"net.message: RankListMessage RankListPacket RankedListMessage RecordListPacket ReportRequest",
		"net.message: ResourceStatusMessage RewardRequest RoleNameMessage SelectionMessage SetStateMessage",
		"net.message: SlotKindRequest SlotListMessage SlotPacket SquadList StateMessage StringPacket",
		"net.message: TaggedMessage TaskDetailMessage TaskListMessage TechIdRequest TextMessage",
		"net.message: TimestampMessage TitleListMessage TownNameMessage TripleIntPacket TroopList",
		"net.message: TroopSelect TwoListPacket UnitIdRequest ValueMessage",
		"net.message.recruit: TimeStamp",
		"net.message2: AssignPacket BatchPacket BattleReportPacket CityInfoPacket CombatStatsPacket",
		"net.message2: ConfigPacket CounterPacket EntryListPacket FourListPacket InventoryPacket",
		"net.message2: MapStatePacket NamedTimePacket PositionPacket RangePacket ResourceListsPacket",
		"net.message2: SimpleStatePacket StatusPacket TeamListPacket TeamPacket TextTimePacket",
		"net.message2: TimeStatePacket UnitListPacket WorldStatePacket WorldStateUpdatePacket",
		"net.packet.game: ArrayPacket CityDetailPacket CounterPacket EntryListPacket FlagPacket",
		"net.packet.game: GroupListPacket GroupListPacket2 ItemListPacket ItemListPacket2 ItemUsePacket",
		"net.packet.game: LongValuePacket PairPacket PlayerDetailPacket PlayerDetailPacket2 PointListPacket",
		"net.packet.game: PositionPacket PositionRecordPacket RecordListPacket ResourcePacket ScorePacket",
		"net.packet.game: SingleLongPacket SlotListPacket StatePacket TimedListPacket TimedRecordAltPacket",
		"net.packet.game: TimedRecordPacket TimedSlotPacket ToggleStatusPacket UnitInfoPacket",
		"net.packet.misc: DualRequestPacket EntryListPacket ExtendedRequestPacket FlaggedRequestPacket",
		"net.packet.misc: NameRequestPacket PairRequestPacket ScopedRequestPacket ServerInfoPacket",
		"net.packet.misc: SummaryListPacket TimedRequestPacket TimedTokenPacket TokenRequestPacket",
		"net.packet.misc: UrlQueryPacket",
		"net.packet.text: TextPacket",
		"net.packet.world: ArmyListPacket BuildingState CityLevel CoinBalance ConsumeRecord",
		"net.packet.world: CounterListPacket ExpeditionInfo FoodAmount FormationPacket GoldAmount GuildName",
		"net.packet.world: IntValuePacket ItemStack LongPairStringPacket LongStringPacket MemberList",
		"net.packet.world: NameAndScore NameTimePacket PairIntPacket ProfileInfoPacket RechargeRecord",
		"net.packet.world: ReportTextPacket SingleUnitPacket StaminaValue StringLongPacket StringValuePacket",
		"net.packet.world: SyncedListPacket TagListPacket TaskProgress TimeStamp TimeStampPacket TroopInfo",
		"net.packet.world: UnitDetailPacket UnitFlagListPacket UnitTimePacket",
		"net.protocol.message: ActionMessage",
		"net.response: BattleStatusResponse RankListResponse",
		"net.roster: ActionPacket DeviceInfoReport EmptyAckPacket IndexedListPacket InfoListPacket",
		"net.roster: LoginResult NoticePacket PlayerProfile ResultPacket RosterPacket ServerAddress",
		"net.roster: StringInfoPacket UpdateCheck",
		"network.protocol.message: BuildingListPacket CityDetailPacket FormationPacket IdListPacket",
		"network.protocol.message: IntListPacket MapInfoPacket NoticePacket PingPacket RankingPacket",
		"network.protocol.message: StatusPacket TroopListPacket",
		"protocol.config: ServerConfig ServerNotice TextMessage",
		"protocol.ladder: ItemDetailPacket ItemListPacket",
		"protocol.roster: SkipListPacket TeamRoster",
		"worldmap: AckPacket MapDataPacket ReadOnlyPacket ValuePacket",
	};

	/** Registers one instance of each packet class; call it first on the main thread (packets hold a Handler). */
	private NetManager() {
		// Each line has the form "package: Class Class ..." and the part before the colon is
		// appended to the base package, so "city: CityInfo" loads
		// com.belleria.war2victory.city.CityInfo.
		for (String line : PACKETS) {
			int colon = line.indexOf(':');
			// colon + 2 skips the colon and one space; a double space would give an empty name,
			// whose lookup fails and is only logged.
			for (String name : line.substring(colon + 2).split(" ")) {
				try {
					// Needs a public no-argument constructor; the cast to NetRequest sits outside
					// the catch, so a listed class that is not a NetRequest throws
					// ClassCastException out of the constructor and out of getInstance.
					register((NetRequest) Class.forName("com.belleria.war2victory." + line.substring(0, colon)
							+ "." + name).getConstructor().newInstance());
				} catch (ReflectiveOperationException e) {
					// A missing or failing class is skipped, so getPacket for its id later returns
					// null and a send by id leaves it out.
					Log.w("NetManager", "packet " + name + " not registered", e);
				}
			}
		}
	}

	/**
	 * synchronized so concurrent first calls build the registry only once.
	 */
	public static synchronized NetManager getInstance() {
		if (instance == null) {
			instance = new NetManager();
		}
		return instance;
	}

	public void register(NetRequest packet) {
		// messageType is read at this point, so each packet must set it in its constructor, as
		// FeedbackRequest does with 2008; a packet that leaves it at 0 is stored under 0.
		this.packets.put(packet.messageType, packet);
	}

	/** The shared packet of a message id, or null when no packet class has that id. */
	public NetRequest getPacket(int id) {
		return this.packets.get(id);
	}

	/**
	 * These aliases all return the same shared instance as getPacket; none builds a new object,
	 * whatever the name says.
	 */
	public NetRequest getRequest(int id) { return getPacket(id); }
	public NetRequest getMessage(int id) { return getPacket(id); }
	public NetRequest get(int id) { return getPacket(id); }
	public NetRequest createPacket(int id) { return getPacket(id); }
	public NetRequest createRequest(int id) { return getPacket(id); }
	public NetRequest getData(int id) { return getPacket(id); }
	public NetRequest getResponse(int id) { return getPacket(id); }
	public NetRequest request(int id) { return getPacket(id); }
	public NetRequest create(int id) { return getPacket(id); }
	public NetRequest getModel(int id) { return getPacket(id); }

	/** The text of each sent array's packets, taken when it was sent (a shared packet may change before the post). */
	private static final Map<NetRequest[], String[]> texts = Collections.synchronizedMap(new IdentityHashMap<NetRequest[], String[]>());

	/** Sends the packets in one request; listener gets each packet after its reply is parsed. */
	public void send(ResultListener listener, ProgressListener progress, NetRequest[] requests) {
		// Cloning gives each send its own array identity, which is the key into texts, so sending
		// the same caller array twice still makes two entries while the packets inside stay
		// shared.
		requests = requests.clone();
		String[] text = new String[requests.length];
		for (int i = 0; i < requests.length; i++) {
			// A null element fails here with NullPointerException before anything is queued.
			text[i] = requests[i].describe();
		}
		// texts is a synchronized identity map because this put happens on the caller's thread and
		// the matching remove happens on the worker.
		texts.put(requests, text);
		// The dispatcher is built on the caller's thread and handed to the task along with the
		// same cloned array.
		ResultDispatcher dispatcher = new ResultDispatcher(this, listener, progress, requests);
		// All sends share one worker thread, so batches are posted strictly in the order they were
		// queued.
		TaskExecutor.getInstance().execute(new DispatchTask(this, requests, dispatcher));
	}

	/**
	 * Unknown ids are dropped without notice; if none is known the array is empty, so runRequests
	 * builds an empty body and returns 2.
	 */
	public void send(ResultListener listener, ProgressListener progress, int[] ids) {
		ArrayList<NetRequest> requests = new ArrayList<NetRequest>();
		for (int id : ids) {
			NetRequest packet = getPacket(id);
			if (packet != null) {
				requests.add(packet);
			}
		}
		send(listener, progress, requests.toArray(new NetRequest[requests.size()]));
	}

	public void send(ResultListener listener, ProgressListener progress, ArrayList ids) {
		int[] array = new int[ids.size()];
		for (int i = 0; i < array.length; i++) {
			// Each element must be an Integer; another type throws ClassCastException and a null
			// throws NullPointerException.
			array[i] = ((Integer) ids.get(i)).intValue();
		}
		send(listener, progress, array);
	}

	/**
	 * Every alias below only forwards to send; none of them stores the listener in the manager,
	 * since it travels with that one batch only.
	 */
	public void register(ResultListener l, ProgressListener p, int[] ids) { send(l, p, ids); }
	public void register(ResultListener l, ProgressListener p, NetRequest[] r) { send(l, p, r); }
	public void request(ResultListener l, ProgressListener p, int[] ids) { send(l, p, ids); }
	public void request(ResultListener l, ProgressListener p, NetRequest[] r) { send(l, p, r); }
	public void sendRequest(ResultListener l, ProgressListener p, int[] ids) { send(l, p, ids); }
	public void sendRequest(ResultListener l, ProgressListener p, NetRequest[] r) { send(l, p, r); }
	public void sendRequests(ResultListener l, ProgressListener p, int[] ids) { send(l, p, ids); }
	public void sendRequests(ResultListener l, ProgressListener p, NetRequest[] r) { send(l, p, r); }
	public void addListener(ResultListener l, ProgressListener p, int[] ids) { send(l, p, ids); }
	public void addListener(ResultListener l, ProgressListener p, NetRequest[] r) { send(l, p, r); }
	public void listen(ResultListener l, ProgressListener p, int[] ids) { send(l, p, ids); }
	public void listen(ResultListener l, ProgressListener p, NetRequest[] r) { send(l, p, r); }
	public void subscribe(ResultListener l, ProgressListener p, int[] ids) { send(l, p, ids); }
	public void subscribe(ResultListener l, ProgressListener p, NetRequest[] r) { send(l, p, r); }
	public void registerListener(ResultListener l, ProgressListener p, int[] ids) { send(l, p, ids); }
	public void registerListener(ResultListener l, ProgressListener p, NetRequest[] r) { send(l, p, r); }
	public void requestPackets(ResultListener l, ProgressListener p, int[] ids) { send(l, p, ids); }
	public void requestPackets(ResultListener l, ProgressListener p, NetRequest[] r) { send(l, p, r); }
	public void requestMessages(ResultListener l, ProgressListener p, int[] ids) { send(l, p, ids); }
	public void sendIds(ResultListener l, ProgressListener p, int[] ids) { send(l, p, ids); }
	public void requestByIds(ResultListener l, ProgressListener p, int[] ids) { send(l, p, ids); }
	public void sendByIds(ResultListener l, ProgressListener p, int[] ids) { send(l, p, ids); }
	public void fetch(ResultListener l, ProgressListener p, int[] ids) { send(l, p, ids); }
	public void sendPackets(ResultListener l, ProgressListener p, NetRequest[] r) { send(l, p, r); }

	/**
	 * Runs on the worker: posts the requests and parses the reply. Returns 0 when the post failed,
	 * 1 when the server lost the session, 2 when there was nothing to post, 3 when every packet was
	 * parsed and 4 when the server refused the requests (DispatchTask turns these into messages).
	 */
	static int runRequests(NetManager manager, NetRequest[] requests) {
		// The body joins every packet's non-empty "!"-separated segments with "!", and segments
		// records how many each packet contributed, because the reply holds one table per segment.
		StringBuilder body = new StringBuilder();
		ArrayList<Integer> segments = new ArrayList<Integer>();
		// remove takes the text that send saved for this exact array, so each array can be run
		// only once.
		for (String text : texts.remove(requests)) {
			int count = 0;
			// With texts "2008,a,b" and "5!!7" the body becomes "2008,a,b!5!7" and the counts are
			// [1, 2], because empty segments are dropped.
			for (String segment : text.split("!")) {
				if (segment.length() > 0) {
					if (body.length() > 0) {
						body.append('!');
					}
					body.append(segment);
					count++;
				}
			}
			// A packet with no non-empty segment gets a count of 0; nothing is read for it, yet it
			// is still completed below.
			segments.add(count);
		}
		if (body.length() == 0) {
			// Nothing is posted in this case, and no packet is parsed or completed.
			return 2;
		}
		// s carries the encoded device id, a the area, p the platform and m the encoded body; area
		// and platform are appended as they are.
		byte[] reply = HttpPoster.post(GameConfig.serverUrl, "s=" + encode(GameConfig.deviceId)
				+ "&a=" + GameConfig.areaId + "&p=" + GameConfig.platformType + "&m=" + encode(body.toString()));
		if (reply == null) {
			// A null reply counts as a failed post; no packet is touched, so each keeps its
			// earlier resultCode.
			return 0;
		}
		ByteReader reader = new ByteReader(reply);
		// The reply starts with an int session code ahead of the tables; only 1 means the tables
		// that follow answer the requests.
		int session = reader.readInt();
		if (session == 0 || session == -1) {
			// On a lost session the next table is parsed into the shared packet 205, if one is
			// registered, instead of into the requested packets.
			NetRequest notice = manager.getPacket(205);
			if (notice != null) {
				parse(notice, new PropertyTable(reader));
			}
			return 1;
		}
		if (session != 1) {
			// Any other code, such as 2 or -5, is reported as a refusal without reading further.
			return 4;
		}
		// Tables are read strictly in body order: with counts [1, 2] the first table goes to
		// requests[0] and the next two both go to requests[1], whose resultCode ends with the last
		// table's State.
		for (int i = 0; i < requests.length; i++) {
			for (int j = 0; j < segments.get(i); j++) {
				parse(requests[i], new PropertyTable(reader));
			}
			// notifyComplete only posts a message to the packet's handler, so completion is
			// handled later, outside this loop, and only on this success path.
			requests[i].notifyComplete();
		}
		return 3;
	}

	private static void parse(NetRequest request, PropertyTable table) {
		// State is copied into resultCode before parsing so parseResponse and later listeners can
		// read it; a negative state also stores ErrInfo, while a non-negative one leaves any
		// earlier errorMessage in place.
		int status = table.getInt("State");
		request.resultCode = status;
		if (status < 0) {
			request.errorMessage = table.getString("ErrInfo");
		}
		request.parseResponse(table, status);
	}

	private static String encode(String value) {
		try {
			// A null value is sent as an empty string; Java requires UTF-8 support, so in practice
			// the catch branch does not run.
			return URLEncoder.encode(value == null ? "" : value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return "";
		}
	}
}
