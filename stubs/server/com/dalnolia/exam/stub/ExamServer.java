/*
 * Replacement for the exam API server, which can't be had here: serves the question bank in
 * exam-bank.txt beside this folder, keeps users, tokens, collections and scores while it runs,
 * and replies in GB2312 XML as the app's parsers read it. It listens on 127.0.0.1 at the port
 * named by the system property exam.port.
 */
package com.dalnolia.exam.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Loads the bank once at start, then answers each request on a pool thread by the page name at the
 * end of its path. Because answer is synchronized, the in-memory users, tokens, collections and
 * scores are touched by one request at a time. An unknown page or any runtime failure gets a 404
 * with no body.
 */
public class ExamServer {
	private static final Charset GB2312 = Charset.forName("GB2312");
	private static final int FIRST_PAST_PAPER = 15;
	private static HttpServer server;

	static class Question {
		int id, typeId;
		String text, answer, analyse;
		String[] options;
	}

	static class User {
		String tel, pwd;
		/** collected questions by type id, in the order collected */
		Map<Integer, List<Question>> collection = new LinkedHashMap<>();
		/** saved scores, each {type id, score} */
		List<int[]> scores = new ArrayList<>();
	}

	private final Map<Integer, String> types = new LinkedHashMap<>();
	private final Map<Integer, List<Question>> questions = new HashMap<>();
	private final Map<String, User> usersByTel = new HashMap<>();
	private final Map<String, User> usersByToken = new HashMap<>();
	private final SecureRandom random = new SecureRandom();

	/** Starts the server once; a second call, or one from another class loader, finds it running. */
	public static synchronized void start() throws IOException {
		if (server != null) {
			return;
		}
		int port = Integer.parseInt(System.getProperty("exam.port", "18931"));
		ExamServer exam = new ExamServer();
		exam.load();
		try {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		} catch (BindException e) {
			return;
		}
		server.createContext("/user/", exam::handle);
		server.setExecutor(Executors.newFixedThreadPool(4, r -> {
			Thread t = new Thread(r, "exam-server");
			t.setDaemon(true);
			return t;
		}));
		server.start();
	}

	private void load() throws IOException {
		InputStream in = ExamServer.class.getResourceAsStream("/exam-bank.txt");
		if (in == null) {
			throw new IOException("exam-bank.txt is not on the class path");
		}
		int nextId = 1;
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
			String line;
			while ((line = reader.readLine()) != null) {
				String[] f = line.split("\t");
				if (f[0].equals("T")) {
					types.put(Integer.parseInt(f[1]), f[2]);
				} else if (f[0].equals("Q")) {
					Question q = new Question();
					q.id = nextId++;
					q.typeId = Integer.parseInt(f[1]);
					q.text = f[2];
					q.options = new String[] { f[3], f[4], f[5], f[6] };
					q.answer = f[7];
					q.analyse = f[8];
					questions.computeIfAbsent(q.typeId, k -> new ArrayList<>()).add(q);
				}
			}
		}
	}

	private void handle(HttpExchange ex) throws IOException {
		String reply;
		try {
			String path = ex.getRequestURI().getPath();
			Map<String, String> p = params(ex.getRequestURI().getRawQuery());
			if (ex.getRequestMethod().equals("POST")) {
				p.putAll(params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
			}
			reply = answer(path.substring(path.lastIndexOf('/') + 1), p);
		} catch (RuntimeException e) {
			reply = null;
		}
		if (reply == null) {
			ex.sendResponseHeaders(404, -1);
			ex.close();
			return;
		}
		byte[] body = ("<?xml version=\"1.0\" encoding=\"gb2312\"?>" + reply).getBytes(GB2312);
		ex.getResponseHeaders().set("Content-Type", "text/xml; charset=gb2312");
		ex.sendResponseHeaders(200, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	private synchronized String answer(String page, Map<String, String> p) {
		User user = usersByToken.get(p.get("UserToken"));
		switch (page) {
		case "sikaodir.aspx":
			return typeList(false);
		case "zhentidir.aspx":
			return typeList(true);
		case "sikaoreg.aspx":
			return register(p.get("tel"), p.get("pwd"));
		case "sikaologin.aspx":
			return login(p.get("tel"), p.get("pwd"));
		case "sikao.aspx":
			return question(user, p);
		case "sikaoex.aspx":
			return collected(user, p);
		case "sikaocollect.aspx":
			return collectionList(user);
		case "sikaosavescore.aspx":
			return saveScore(user, p);
		case "sikaoviewscore.aspx":
			return history(user);
		default:
			return null;
		}
	}

	private String typeList(boolean pastPapers) {
		StringBuilder sb = new StringBuilder("<Result>");
		for (Map.Entry<Integer, String> t : types.entrySet()) {
			if ((t.getKey() >= FIRST_PAST_PAPER) == pastPapers) {
				typeItem(sb, t.getKey(), questions.getOrDefault(t.getKey(), List.of()).size());
			}
		}
		return sb.append("</Result>").toString();
	}

	private void typeItem(StringBuilder sb, int typeId, int count) {
		sb.append("<QuestionType>");
		tag(sb, "QuestionTypeName", types.get(typeId));
		tag(sb, "QuestionTypeID", typeId);
		tag(sb, "QuestionCount", count);
		sb.append("</QuestionType>");
	}

	private String register(String tel, String pwd) {
		if (empty(tel) || empty(pwd)) {
			return failure("请补全必要信息");
		}
		if (usersByTel.containsKey(tel)) {
			return failure("该手机号已注册");
		}
		User user = new User();
		user.tel = tel;
		user.pwd = pwd;
		usersByTel.put(tel, user);
		return token(user);
	}

	private String login(String tel, String pwd) {
		User user = usersByTel.get(tel);
		if (user == null || !user.pwd.equals(pwd)) {
			return failure("手机号或密码错误");
		}
		return token(user);
	}

	private String failure(String message) {
		StringBuilder sb = new StringBuilder("<Result><Status>false</Status>");
		tag(sb, "Message", message);
		return sb.append("</Result>").toString();
	}

	/**
	 * Tokens never expire and a user may hold several: each login adds a new one without dropping
	 * the old.
	 */
	private String token(User user) {
		StringBuilder token = new StringBuilder();
		for (int i = 0; i < 16; i++) {
			token.append(Integer.toHexString(random.nextInt(16)));
		}
		usersByToken.put(token.toString(), user);
		return "<Result><UserToken>" + token + "</UserToken></Result>";
	}

	/** The id-th question (from 1) of a type; with collect=true it is also collected. */
	private String question(User user, Map<String, String> p) {
		if (user == null) {
			return "<Result/>";
		}
		Question q = nth(questions.get(intParam(p, "typeid")), intParam(p, "id"));
		if (q == null) {
			return "<Result/>";
		}
		String message = null;
		if ("true".equals(p.get("collect"))) {
			List<Question> list = user.collection.computeIfAbsent(q.typeId, k -> new ArrayList<>());
			if (list.contains(q)) {
				message = "该题已收藏";
			} else {
				list.add(q);
				message = "收藏成功";
			}
		}
		return questionXml(q, message);
	}

	private String collected(User user, Map<String, String> p) {
		if (user == null) {
			return "<Result/>";
		}
		Question q = nth(user.collection.get(intParam(p, "typeid")), intParam(p, "id"));
		return q == null ? "<Result/>" : questionXml(q, null);
	}

	private String collectionList(User user) {
		StringBuilder sb = new StringBuilder("<Result>");
		if (user != null) {
			for (Map.Entry<Integer, List<Question>> c : user.collection.entrySet()) {
				typeItem(sb, c.getKey(), c.getValue().size());
			}
		}
		return sb.append("</Result>").toString();
	}

	/** Saves the score and replies the type's ranking: each user's best score, highest first. */
	private String saveScore(User user, Map<String, String> p) {
		if (user == null) {
			return "<Result/>";
		}
		int typeId = intParam(p, "typeid");
		user.scores.add(new int[] { typeId, intParam(p, "score") });
		List<Object[]> best = new ArrayList<>();
		for (User u : usersByTel.values()) {
			int max = -1;
			for (int[] s : u.scores) {
				if (s[0] == typeId) {
					max = Math.max(max, s[1]);
				}
			}
			if (max >= 0) {
				best.add(new Object[] { u.tel, max });
			}
		}
		// Sorts by best score, highest first; ties keep the users' map order, which HashMap leaves
		// unspecified.
		best.sort((a, b) -> (Integer) b[1] - (Integer) a[1]);
		StringBuilder sb = new StringBuilder("<Result>");
		for (int i = 0; i < best.size(); i++) {
			sb.append("<Top>");
			tag(sb, "Num", i + 1);
			tag(sb, "Username", best.get(i)[0]);
			tag(sb, "Score", best.get(i)[1]);
			sb.append("</Top>");
		}
		return sb.append("</Result>").toString();
	}

	private String history(User user) {
		StringBuilder sb = new StringBuilder("<Result>");
		if (user != null) {
			for (int[] s : user.scores) {
				int count = questions.getOrDefault(s[0], List.of()).size();
				sb.append("<QuestionInfo>");
				tag(sb, "Typename", types.get(s[0]));
				// Correct is the score times 100 over the type's question count, truncated, so a
				// score of 7 on 9 questions gives 77%, and a type with no questions gives 0%.
				tag(sb, "Correct", (count == 0 ? 0 : s[1] * 100 / count) + "%");
				tag(sb, "Score", s[1]);
				tag(sb, "Count", count);
				tag(sb, "TypeID", s[0]);
				sb.append("</QuestionInfo>");
			}
		}
		return sb.append("</Result>").toString();
	}

	private String questionXml(Question q, String message) {
		List<Question> list = questions.get(q.typeId);
		int index = list.indexOf(q);
		StringBuilder sb = new StringBuilder("<Result><BaseInfo>");
		tag(sb, "QuestionID", q.id);
		// Single or multiple choice is judged from the answer's length: "A" gives 1 and "AC" gives
		// 2.
		tag(sb, "QuestionType", q.answer.length() > 1 ? 2 : 1);
		tag(sb, "QuestionTypeName", types.get(q.typeId));
		tag(sb, "QuestionTypeID", q.typeId);
		tag(sb, "ExamQuestion", q.text);
		tag(sb, "ExamOptionA", q.options[0]);
		tag(sb, "ExamOptionB", q.options[1]);
		tag(sb, "ExamOptionC", q.options[2]);
		tag(sb, "ExamOptionD", q.options[3]);
		tag(sb, "CorrectAnswer", q.answer);
		tag(sb, "Analyse", q.analyse);
		tag(sb, "PreQuestionID", index > 0 ? list.get(index - 1).id : 0);
		tag(sb, "NextQuestionID", index + 1 < list.size() ? list.get(index + 1).id : 0);
		if (message != null) {
			tag(sb, "Message", message);
		}
		return sb.append("</BaseInfo></Result>").toString();
	}

	private static Question nth(List<Question> list, int id) {
		return list == null || id < 1 || id > list.size() ? null : list.get(id - 1);
	}

	private static void tag(StringBuilder sb, String name, Object value) {
		// Only & and < are escaped, which is enough for element text, the only place tag writes.
		String text = String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;");
		sb.append('<').append(name).append('>').append(text).append("</").append(name).append('>');
	}

	private static boolean empty(String s) {
		return s == null || s.isEmpty();
	}

	private static int intParam(Map<String, String> p, String name) {
		try {
			return Integer.parseInt(p.get(name).trim());
		} catch (RuntimeException e) {
			return -1;
		}
	}

	private static Map<String, String> params(String query) {
		Map<String, String> map = new HashMap<>();
		if (query == null) {
			return map;
		}
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return map;
	}
}
