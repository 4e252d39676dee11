package com.belleria.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the download host: a plain HTTP file server on 127.0.0.1 that serves the image pack
 * (ResPack_2.0.zip, ResBoosterPack_2.0.zip), the client update and the page-help list from memory,
 * by path. It answers GET (or a POST of a path it holds, as the page-help list is fetched) with 200
 * and the whole body, or 206 and the rest from a "bytes=N-" range, the way ResourcesManager resumes a
 * download; 404 for a path it does not hold. A multipart POST (the chat's
 * voice upload) keeps its file part under /voice/ and answers the name it is served by.
 */
public final class FileServerStub {
	private final Map<String, byte[]> files = new ConcurrentHashMap<>();
	private HttpServer server;

	/** Serves body at path (for example "/ResPack_2.0.zip"). */
	public FileServerStub put(String path, byte[] body) {
		files.put(path, body);
		return this;
	}

	/** Starts on an ephemeral loopback port. */
	public FileServerStub start() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this::handle);
		server.start();
		return this;
	}

	/** For example "http://127.0.0.1:41234". */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		if ("POST".equals(exchange.getRequestMethod()) && !files.containsKey(exchange.getRequestURI().getPath())) {
			upload(exchange);
			return;
		}
		byte[] body = files.get(exchange.getRequestURI().getPath());
		if (body == null) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		int from = 0;
		String range = exchange.getRequestHeaders().getFirst("Range");
		if (range != null && range.startsWith("bytes=") && range.endsWith("-")) {
			from = Math.min(body.length, Integer.parseInt(range.substring(6, range.length() - 1)));
		}
		int status = from > 0 ? 206 : 200;
		if (from > 0) {
			exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (body.length - 1) + "/" + body.length);
		}
		exchange.sendResponseHeaders(status, body.length - from == 0 ? -1 : body.length - from);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body, from, body.length - from);
		}
	}

	/** Keeps the part that has a filename as /voice/N.amr and answers "N.amr". */
	private void upload(HttpExchange exchange) throws IOException {
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		byte[] body = exchange.getRequestBody().readAllBytes();
		String text = new String(body, StandardCharsets.ISO_8859_1);
		int part = text.indexOf("filename=\"");
		int start = part < 0 ? -1 : text.indexOf("\r\n\r\n", part);
		int end = start < 0 ? -1 : text.indexOf("\r\n--" + type.substring(type.indexOf("boundary=") + 9), start + 4);
		if (end < 0) {
			exchange.sendResponseHeaders(400, -1);
			exchange.close();
			return;
		}
		String name = (files.size() + 1) + ".amr";
		files.put("/voice/" + name, Arrays.copyOfRange(body, start + 4, end));
		byte[] reply = name.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, reply.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(reply);
		}
	}
}
