package com.belleria.stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the prepaid-card pay gateway that payment/ShenzhoufuPayMethod posts its form to (a
 * billing service, not rebuilt). It runs on 127.0.0.1, keeps the last form it was sent and answers
 * every payment unpaid: the reply body is a refusal code, never the 200 of a paid card.
 */
public final class CardGatewayStub {
	/** The code every payment is refused with. */
	public static final int REFUSAL_CODE = 104;

	private HttpServer server;
	private volatile Map<String, String> lastForm;

	/** Starts the gateway on a free loopback port. */
	public void start() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			lastForm = parseForm(readAll(exchange.getRequestBody()));
			byte[] body = String.valueOf(REFUSAL_CODE).getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
	}

	/** The address to post payments to. */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/pay";
	}

	/** The fields of the last payment posted, or null when none came. */
	public Map<String, String> lastForm() {
		return lastForm;
	}

	public void stop() {
		server.stop(0);
	}

	private static Map<String, String> parseForm(String body) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq >= 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return form;
	}

	private static String readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;) {
			bytes.write(buffer, 0, n);
		}
		return bytes.toString("UTF-8");
	}
}
