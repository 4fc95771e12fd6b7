package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * 新闻门户的替身（真门户在这里连不上）：JDK 的 HttpServer 跑在本机回环的空闲端口上，
 * 按 portal.json 和请求的 action、cid、page、id、type 算出 /m/mindex.php 的每个回答，
 * 图片地址指回它自己，/img/ 下给一张纯色小 PNG。没有的栏目回 404，down 时一律回 503。
 */
public class PortalStub {

	/** list 每页条数；section、picture、video 每个版块每页条数 */
	static final int PAGE_SIZE = 5, SECTION_SIZE = 4;

	private static PortalStub instance;

	private final JsonObject data;
	private final String base;
	public volatile boolean down = false;
	/** 这个栏目的回答晚 300 ms 才发出 */
	public volatile String slow;

	public PortalStub(String dataFile) throws IOException {
		data = JsonParser.parseString(Files.readString(Path.of(dataFile))).getAsJsonObject();
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		server.createContext("/", this::handle);
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
	}

	/** 启动一次，并用系统属性 portal.root 让 Constance.ROOT 指向它 */
	public static synchronized PortalStub start() throws IOException {
		if (instance == null) {
			instance = new PortalStub("stubs/portal/portal.json");
			System.setProperty("portal.root", instance.base + "/m/mindex.php?action=");
		}
		return instance;
	}

	private void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		int status = 200;
		String contentType = "application/json; charset=utf-8";
		byte[] body;
		try {
			if (down) {
				throw new IllegalStateException("down");
			} else if (path.startsWith("/img/")) {
				contentType = "image/png";
				body = png(path);
			} else {
				Map<String, String> q = query(ex.getRequestURI().getRawQuery());
				if (String.valueOf(q.get("cid")).equals(slow))
					Thread.sleep(300);
				String answer = answer(q);
				if (answer.startsWith("<"))
					contentType = "text/html; charset=utf-8";
				body = answer.getBytes(StandardCharsets.UTF_8);
			}
		} catch (NoSuchElementException e) {
			status = 404;
			body = e.getMessage().getBytes(StandardCharsets.UTF_8);
		} catch (IllegalStateException | InterruptedException e) {
			status = 503;
			body = new byte[0];
		} catch (RuntimeException e) {
			status = 400;
			body = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", contentType);
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		ex.getResponseBody().write(body);
		ex.close();
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> q = new HashMap<>();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		return q;
	}

	private String answer(Map<String, String> q) {
		String action = String.valueOf(q.get("action"));
		String cid = q.get("cid");
		int page = Integer.parseInt(q.getOrDefault("page", "1"));
		JsonObject d = new JsonObject();
		switch (action) {
		case "category":
			// 栏目放在 data.data 下
			JsonArray cates = new JsonArray();
			for (JsonElement c : data.getAsJsonArray("columns")) {
				JsonObject cate = c.getAsJsonObject().deepCopy();
				cate.remove("sections");
				cate.addProperty("img", base + "/img/c" + cate.get("catid").getAsString() + ".png");
				cates.add(cate);
			}
			d.add("data", cates);
			break;
		case "section":
		case "picture":
		case "video":
			// 轮播图 + 各版块（版块标题是所含栏目的 cid 和名字）
			JsonObject col = column(cid);
			JsonArray sections = new JsonArray(), all = new JsonArray();
			JsonArray ids = col.has("sections") ? col.getAsJsonArray("sections") : new JsonArray();
			if (ids.isEmpty())
				ids.add(cid);
			for (JsonElement id : ids) {
				String sid = id.getAsString();
				JsonObject section = new JsonObject(), cate = new JsonObject();
				cate.addProperty("cid", sid);
				cate.addProperty("catname", column(sid).get("catename").getAsString());
				section.add("cate", cate);
				JsonArray news = news(sid);
				section.add("news", page(news, page, SECTION_SIZE));
				sections.add(section);
				all.addAll(news);
			}
			d.add("flash", flashes(all));
			d.add("sections", sections);
			break;
		case "list":
		case "picture_list":
		case "video_list":
			// 轮播图 + 栏目新闻，list 按 page 分页
			column(cid);
			JsonArray news = news(cid);
			d.add("flashs", flashes(news));
			d.add("news", action.equals("list") ? page(news, page, PAGE_SIZE) : news);
			break;
		case "show":
			return show(cid, q.get("id"), q.get("type"));
		default:
			throw new IllegalArgumentException("unknown action " + action);
		}
		JsonObject answer = new JsonObject();
		answer.add("data", d);
		return answer.toString();
	}

	private JsonObject column(String cid) {
		for (JsonElement c : data.getAsJsonArray("columns"))
			if (c.getAsJsonObject().get("catid").getAsString().equals(cid))
				return c.getAsJsonObject();
		throw new NoSuchElementException("no column " + cid);
	}

	/** 栏目的新闻，带 cid 和指回替身的图片地址 */
	private JsonArray news(String cid) {
		JsonArray list = new JsonArray();
		JsonArray given = data.getAsJsonObject("news").getAsJsonArray(cid);
		for (JsonElement e : given == null ? new JsonArray() : given) {
			JsonObject n = e.getAsJsonObject().deepCopy();
			n.addProperty("cid", cid);
			if (n.has("img") && n.remove("img").getAsBoolean())
				n.addProperty("img", base + "/img/" + n.get("id").getAsString() + ".png");
			list.add(n);
		}
		return list;
	}

	private static JsonArray page(JsonArray list, int page, int size) {
		JsonArray part = new JsonArray();
		for (int i = (page - 1) * size; i >= 0 && i < Math.min(list.size(), page * size); i++)
			part.add(list.get(i));
		return part;
	}

	/** 前三条带图的新闻做轮播图 */
	private static JsonArray flashes(JsonArray news) {
		JsonArray flashes = new JsonArray();
		for (JsonElement e : news) {
			JsonObject n = e.getAsJsonObject();
			if (n.has("img") && flashes.size() < 3) {
				JsonObject f = new JsonObject();
				f.add("cid", n.get("cid"));
				f.add("id", n.get("id"));
				f.add("title", n.get("title"));
				f.add("url", n.get("img"));
				flashes.add(f);
			}
		}
		return flashes;
	}

	/** 一条新闻的页面，末尾链到同栏目的下一条 */
	private String show(String cid, String id, String type) {
		JsonArray news = news(cid);
		for (int i = 0; i < news.size(); i++) {
			JsonObject n = news.get(i).getAsJsonObject();
			if (n.get("id").getAsString().equals(id)) {
				JsonObject next = news.get((i + 1) % news.size()).getAsJsonObject();
				return "<html><head><meta charset=\"utf-8\"><title>" + n.get("title").getAsString() + "</title></head><body>"
						+ "<h1>" + n.get("title").getAsString() + "</h1>"
						+ "<p>" + column(cid).get("catename").getAsString() + " · 类型 " + type + " · 阅读 " + n.get("num").getAsString() + "</p>"
						+ (n.has("img") ? "<img src=\"" + n.get("img").getAsString() + "\" width=\"100%\">" : "")
						+ "<p><a href=\"" + base + "/m/mindex.php?action=show&cid=" + cid + "&id=" + next.get("id").getAsString()
						+ "&type=" + type + "\">" + next.get("title").getAsString() + "</a></p></body></html>";
			}
		}
		throw new NoSuchElementException("no story " + cid + "/" + id);
	}

	/** 纯色小图，颜色随文件名变 */
	private static byte[] png(String path) throws IOException {
		BufferedImage image = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
		int rgb = (path.hashCode() & 0x7f7f7f) | 0x404040;
		for (int y = 0; y < image.getHeight(); y++)
			for (int x = 0; x < image.getWidth(); x++)
				image.setRGB(x, y, rgb);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}
}
