package com.belleria.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the game server, which is not rebuilt: a plain HTTP server on 127.0.0.1 that reads
 * the form NetManager posts (s = session key, m = the request segments joined with '!') and answers
 * the way NetManager.runRequests reads it: a little-endian int session state (1, or -1 when the
 * session key is one it never issued), then one PropertyTable per non-empty segment, in order.
 * Each table holds int "State" and byte[] "data", plus string "ErrInfo" when State is negative.
 * They come from the reply file named after the segment's message id (for example 20040.txt) in
 * the reply folder (system property gameserver.replies, by default the login chain's replies in
 * gameserver/ beside this file), one line a value: "i 5", "L 7", "b 1", "h 2", "S text", and
 * "State -1" or "ErrInfo text"; lines starting with # are comments. With no file, or a file without
 * values, data is 4 KiB of zeros, which every packet reads as empty. A file may hold several
 * replies split by "---" lines: a post asking an id more than once (2001's three slots, 1601's
 * pages) gets them in order, the last one again when they run out; a file named after a whole
 * segment (1011,1,0,0.txt) answers only that request. A lost session is answered
 * with the table of message 205 (from 205.txt when there is one). The first string of a 20040
 * reply with State 1 is the session key it issues; a post holding a login (20040, 201, 219) is
 * answered whatever its key, and a 201 or 219 with State 1 makes the key it carries known again.
 */
public final class GameServerStub {
	private final Set<String> sessions = new HashSet<String>();
	private HttpServer server;

	/** Starts on an ephemeral loopback port. */
	public GameServerStub start() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this::handle);
		server.start();
		return this;
	}

	/** For example "http://127.0.0.1:41234", the value for GameConfig.serverUrl. */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private static File folder() {
		return new File(System.getProperty("gameserver.replies", "stubs/server/com/belleria/stubs/gameserver"));
	}

	private void handle(HttpExchange exchange) throws IOException {
		String session = "";
		String messages = "";
		for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0 && pair.startsWith("s=")) {
				session = URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
			} else if (eq > 0 && pair.startsWith("m=")) {
				messages = URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
			}
		}
		boolean login = ("!" + messages).matches("(?s).*!(20040|201|219),.*");
		ByteArrayOutputStream reply = new ByteArrayOutputStream();
		synchronized (this) {
			if (!login && session.length() > 0 && !sessions.contains(session)) {
				writeInt(reply, -1);
				writeTable(reply, "205", session, 0);
			} else {
				writeInt(reply, 1);
				Map<String, Integer> seen = new HashMap<String, Integer>();
				for (String segment : messages.split("!")) {
					if (segment.length() > 0) {
						String id = segment.split(",", 2)[0];
						// a reply file named after the whole segment (1011,1,0,0.txt) answers that request alone
						id = new File(folder(), segment + ".txt").isFile() ? segment : id;
						int n = seen.containsKey(id) ? seen.get(id) : 0;
						seen.put(id, n + 1);
						writeTable(reply, id, session, n);
					}
				}
			}
		}
		byte[] body = reply.toByteArray();
		exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** One table: its name, the entry count, then groups of (type, count, count x (value, key)). */
	private void writeTable(ByteArrayOutputStream out, String id, String session, int nth) throws IOException {
		int state = 1;
		String error = null;
		String first = null;
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		File file = new File(folder(), id + ".txt");
		if (file.isFile()) {
			List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
			// the nth segment of this id in one post takes the nth reply (the last when fewer)
			for (int k = 0; k < nth && lines.contains("---"); k++) {
				lines = lines.subList(lines.indexOf("---") + 1, lines.size());
			}
			for (String line : lines) {
				if (line.equals("---")) {
					break;
				}
				int space = line.indexOf(' ');
				String kind = space < 0 ? line.trim() : line.substring(0, space);
				String value = space < 0 ? "" : line.substring(space + 1);
				if (kind.equals("State")) {
					state = Integer.parseInt(value.trim());
				} else if (kind.equals("ErrInfo")) {
					error = value;
				} else if (kind.equals("i")) {
					writeInt(data, Integer.parseInt(value.trim()));
				} else if (kind.equals("L")) {
					long v = Long.parseLong(value.trim());
					writeInt(data, (int) v);
					writeInt(data, (int) (v >>> 32));
				} else if (kind.equals("b")) {
					data.write(Integer.parseInt(value.trim()));
				} else if (kind.equals("h")) {
					int v = Integer.parseInt(value.trim());
					data.write(v);
					data.write(v >> 8);
				} else if (kind.equals("S")) {
					writeString(data, value);
					first = first == null ? value : first;
				} else if (kind.length() > 0 && !kind.startsWith("#")) {
					throw new IOException(file + ": unknown line " + line);
				}
			}
		}
		if (id.equals("20040") && state == 1 && first != null && first.length() > 0) {
			sessions.add(first);
		} else if ((id.equals("201") || id.equals("219")) && state == 1 && session.length() > 0) {
			sessions.add(session);
		}
		byte[] bytes = data.size() > 0 ? data.toByteArray() : new byte[4096];
		writeString(out, "Prot" + id);
		writeInt(out, error != null && state < 0 ? 3 : 2);
		writeInt(out, 0);
		writeInt(out, 1);
		writeInt(out, state);
		writeString(out, "State");
		writeInt(out, 9);
		writeInt(out, 1);
		writeInt(out, bytes.length);
		out.write(bytes);
		writeString(out, "data");
		if (error != null && state < 0) {
			writeInt(out, 1);
			writeInt(out, 1);
			writeString(out, error);
			writeString(out, "ErrInfo");
		}
	}

	private static void writeInt(ByteArrayOutputStream out, int v) {
		out.write(v);
		out.write(v >> 8);
		out.write(v >> 16);
		out.write(v >> 24);
	}

	/** An int count of UTF-16 units, then two bytes a unit. */
	private static void writeString(ByteArrayOutputStream out, String s) {
		writeInt(out, s.length());
		for (int i = 0; i < s.length(); i++) {
			out.write(s.charAt(i));
			out.write(s.charAt(i) >> 8);
		}
	}
}
