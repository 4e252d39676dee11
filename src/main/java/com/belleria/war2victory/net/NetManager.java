package com.belleria.war2victory.net;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.io.HttpPoster;
import com.belleria.war2victory.io.ProgressListener;
import com.belleria.war2victory.io.TaskExecutor;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Keeps one packet per message id, sends a list of them in one POST to GameConfig.serverUrl on the
 * worker thread and parses the reply into each packet, then hands each to the listener on the main
 * thread (ResultDispatcher).
 */
public final class NetManager {
	private static NetManager instance;
	private final HashMap<Integer, NetRequest> packets = new HashMap<Integer, NetRequest>();

	public static synchronized NetManager getInstance() {
		if (instance == null) {
			instance = new NetManager();
		}
		return instance;
	}

	public void register(NetRequest packet) {
		this.packets.put(packet.messageType, packet);
	}

	/** The shared packet of a message id, or null when no packet class has that id. */
	public NetRequest getPacket(int id) {
		return this.packets.get(id);
	}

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

	/** Sends the packets in one request; listener gets each packet after its reply is parsed. */
	public void send(ResultListener listener, ProgressListener progress, NetRequest[] requests) {
		ResultDispatcher dispatcher = new ResultDispatcher(this, listener, progress, requests);
		TaskExecutor.getInstance().execute(new DispatchTask(this, requests, dispatcher));
	}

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
			array[i] = ((Integer) ids.get(i)).intValue();
		}
		send(listener, progress, array);
	}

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
	public void sendPackets(ResultListener l, ProgressListener p, NetRequest[] r) { send(l, p, r); }

	/**
	 * Runs on the worker: posts the requests and parses the reply. Returns 0 when the post failed,
	 * 1 when the server lost the session, 2 when there was nothing to post, 3 when every packet was
	 * parsed and 4 when the server refused the requests (DispatchTask turns these into messages).
	 */
	static int runRequests(NetManager manager, NetRequest[] requests) {
		StringBuilder body = new StringBuilder();
		ArrayList<Integer> segments = new ArrayList<Integer>();
		for (NetRequest request : requests) {
			int count = 0;
			for (String segment : request.describe().split("!")) {
				if (segment.length() > 0) {
					if (body.length() > 0) {
						body.append('!');
					}
					body.append(segment);
					count++;
				}
			}
			segments.add(count);
		}
		if (body.length() == 0) {
			return 2;
		}
		byte[] reply = HttpPoster.post(GameConfig.serverUrl, "s=" + encode(GameConfig.deviceId)
				+ "&a=" + GameConfig.areaId + "&p=" + GameConfig.platformType + "&m=" + encode(body.toString()));
		if (reply == null) {
			return 0;
		}
		ByteReader reader = new ByteReader(reply);
		int session = reader.readInt();
		if (session == 0 || session == -1) {
			NetRequest notice = manager.getPacket(205);
			if (notice != null) {
				parse(notice, new PropertyTable(reader));
			}
			return 1;
		}
		if (session != 1) {
			return 4;
		}
		for (int i = 0; i < requests.length; i++) {
			for (int j = 0; j < segments.get(i); j++) {
				parse(requests[i], new PropertyTable(reader));
			}
			requests[i].notifyComplete();
		}
		return 3;
	}

	private static void parse(NetRequest request, PropertyTable table) {
		int status = table.getInt("State");
		request.resultCode = status;
		if (status < 0) {
			request.errorMessage = table.getString("ErrInfo");
		}
		request.parseResponse(table, status);
	}

	private static String encode(String value) {
		try {
			return URLEncoder.encode(value == null ? "" : value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return "";
		}
	}
}
