package com.belleria.war2victory;

import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.*;
import java.nio.*;
import java.util.*;
import java.util.function.Function;

/** THROWAWAY (sandbox only, not committed): answers each segment with State 1 and zero data. */
public final class SandboxGameServer {
	HttpServer server;
	final List<String> seen = Collections.synchronizedList(new ArrayList<>());
	public volatile Function<String, byte[]> special = id -> null;
	public volatile Function<String, Integer> state = id -> 1;

	public SandboxGameServer start() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", ex -> {
			String body = new String(ex.getRequestBody().readAllBytes(), "UTF-8");
			String m = "";
			for (String kv : body.split("&")) if (kv.startsWith("m=")) m = URLDecoder.decode(kv.substring(2), "UTF-8");
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			putInt(out, 1);
			for (String seg : m.split("!")) {
				if (seg.isEmpty()) continue;
				String id = seg.split(",")[0];
				seen.add(seg);
				byte[] data = special.apply(id);
				if (data == null) data = new byte[4096];
				int st = state.apply(id);
				putString(out, "Prot" + id);
				putInt(out, st < 0 ? 3 : 2);
				putInt(out, 0); putInt(out, 1); putInt(out, st); putString(out, "State");
				putInt(out, 9); putInt(out, 1); putInt(out, data.length); out.write(data); putString(out, "data");
				if (st < 0) { putInt(out, 1); putInt(out, 1); putString(out, "refused " + id); putString(out, "ErrInfo"); }
			}
			byte[] r = out.toByteArray();
			ex.sendResponseHeaders(200, r.length);
			ex.getResponseBody().write(r);
			ex.close();
		});
		server.start();
		return this;
	}
	public String url() { return "http://127.0.0.1:" + server.getAddress().getPort(); }
	static void putInt(ByteArrayOutputStream o, int v) { o.writeBytes(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(v).array()); }
	static void putString(ByteArrayOutputStream o, String s) { putInt(o, s.length()); for (char c : s.toCharArray()) { o.write(c & 0xff); o.write(c >> 8); } }
}
