package com.belleria.stubs;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the account (sign-in) server, which is not rebuilt: a plain HTTP server on
 * 127.0.0.1 that answers the SDK's form posts mlogin, service/registerAccount and
 * service/updatePassword with the JSON that com.belleria.account reads. Accounts live in memory.
 * An unknown or empty account id logging in without a ticket becomes a new temporary account; an
 * account with an e-mail needs its password unless the ticket (WTGT) it got last is sent.
 */
public final class AccountServerStub {
	private static final class Account {
		String id;
		String email;
		String password;
	}

	private final Map<String, Account> byId = new HashMap<String, Account>();
	private final Map<String, Account> byEmail = new HashMap<String, Account>();
	private final Map<String, Account> byTicket = new HashMap<String, Account>();
	private HttpServer server;
	private int counter;

	public void start() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public void stop() {
		server.stop(0);
	}

	/** Adds an account with an e-mail and password, as one registered earlier; returns its id. */
	public synchronized String addAccount(String email, String password) {
		Account account = newAccount("");
		account.email = email;
		account.password = password;
		byEmail.put(email, account);
		return account.id;
	}

	/** Lets every ticket issued so far run out, as tickets do in time: an account with an e-mail then needs its password again. */
	public synchronized void expireTickets() {
		byTicket.clear();
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		String path = exchange.getRequestURI().getPath();
		JSONObject reply;
		synchronized (this) {
			if (path.startsWith("/mlogin")) {
				reply = login(form);
			} else if (path.startsWith("/service/registerAccount")) {
				reply = register(form);
			} else if (path.startsWith("/service/updatePassword")) {
				reply = updatePassword(form);
			} else {
				exchange.sendResponseHeaders(404, -1);
				exchange.close();
				return;
			}
		}
		byte[] out = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
		exchange.sendResponseHeaders(200, out.length);
		try (OutputStream stream = exchange.getResponseBody()) {
			stream.write(out);
		}
	}

	private JSONObject login(Map<String, String> form) {
		String id = value(form, "WID");
		if ("loginSubmit".equals(form.get("_eventId"))) {
			Account account = byEmail.get(value(form, "email"));
			if (account == null) {
				return error("20001", "This account does not exist.");
			}
			if (!account.password.equals(value(form, "password"))) {
				JSONObject reply = verify(id, form);
				reply.put("resultType", -2);
				reply.put("message", "The password is wrong.");
				return reply;
			}
			return loggedIn(account, form);
		}
		boolean login = "0".equals(form.get("login_type"));
		Account account = byTicket.get(value(form, "WTGT"));
		if (login && account != null) {
			return loggedIn(account, form);
		}
		account = byId.get(id);
		if (login && account == null) {
			account = newAccount(id);
		}
		if (login && account.email == null) {
			return loggedIn(account, form);
		}
		return verify(id, form);
	}

	private JSONObject register(Map<String, String> form) {
		String email = value(form, "email");
		if (email.isEmpty() || value(form, "password").isEmpty()) {
			return error("20012", "Please fill in every field.");
		}
		if (byEmail.containsKey(email)) {
			return error("10004", "This account already exists.");
		}
		if (!value(form, "password").equals(value(form, "re_password"))) {
			return error("20007", "The passwords do not match.");
		}
		Account account = byId.get(value(form, "WID"));
		if (account == null || account.email != null) {
			account = newAccount("");
		}
		account.email = email;
		account.password = value(form, "password");
		byEmail.put(email, account);
		return result(1, "The account is registered.");
	}

	private JSONObject updatePassword(Map<String, String> form) {
		Account account = byEmail.get(value(form, "email"));
		if (account == null) {
			return error("20001", "This account does not exist.");
		}
		if (!account.password.equals(value(form, "old_password"))) {
			return error("20010", "The current password is wrong.");
		}
		if (!value(form, "new_password").equals(value(form, "re_password"))) {
			return error("20007", "The passwords do not match.");
		}
		account.password = value(form, "new_password");
		return result(1, "The password is changed.");
	}

	private Account newAccount(String id) {
		Account account = new Account();
		account.id = id.isEmpty() ? "W" + (100000 + ++counter) : id;
		byId.put(account.id, account);
		return account;
	}

	private JSONObject verify(String id, Map<String, String> form) {
		JSONObject reply = result(0, "");
		Account account = byId.get(id);
		reply.put("belleriaId", id);
		reply.put("email", account == null || account.email == null ? "" : account.email);
		reply.put("loginTicket", "LT-" + ++counter);
		reply.put("flowExecutionKey", "e" + counter + "s1");
		reply.put("sessionId", "S" + counter);
		reply.put("service", value(form, "service"));
		reply.put("isMultiAccount", 0);
		return reply;
	}

	private JSONObject loggedIn(Account account, Map<String, String> form) {
		String ticket = "TGT-" + ++counter;
		byTicket.put(ticket, account);
		JSONObject reply = result(1, "");
		reply.put("belleriaId", account.id);
		reply.put("email", account.email == null ? "" : account.email);
		reply.put("username", account.email == null ? "" : account.email);
		reply.put("tempId", account.email == null);
		reply.put("isBindAccount", account.email == null ? 0 : 1);
		reply.put("WTGT", ticket);
		reply.put("WST", "ST-" + counter);
		reply.put("service", value(form, "service"));
		reply.put("serverUrlPrefix", "");
		reply.put("platform", value(form, "platform"));
		reply.put("loginType", value(form, "login_type"));
		return reply;
	}

	private static JSONObject error(String code, String message) {
		JSONObject reply = result(-1, message);
		reply.put("code", code);
		return reply;
	}

	private static JSONObject result(int type, String message) {
		JSONObject reply = new JSONObject(true);
		reply.put("resultType", type);
		reply.put("message", message);
		return reply;
	}

	private static String value(Map<String, String> form, String key) {
		String value = form.get(key);
		return value == null ? "" : value;
	}
}
