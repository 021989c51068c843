package stubs;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the news API server and the callback server, which can't be had here. It serves
 * the news stream from stubs/news.json (made-up articles, their age given in seconds before the
 * server starts), one solid-colour PNG for every image URL, and the callback's install.php, which
 * it prints. It listens on a loopback port.
 */
public final class NewsServer {
   private static final String STREAM = "/api/1014/stream";
   private static final String INSTALL = "/livenews/install.php";

   private final HttpServer server;
   private final List<Map<String, Object>> articles = new ArrayList<>();
   private final JsonAdapter<Object> json = new Moshi.Builder().build().adapter(Object.class);
   private final byte[] image;
   public final String baseUrl;

   @SuppressWarnings("unchecked")
   public NewsServer(int port) throws IOException {
      server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
      baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
      long now = System.currentTimeMillis() / 1000;
      String text = new String(Files.readAllBytes(Paths.get("stubs", "news.json")), StandardCharsets.UTF_8);
      for (Object item : (List<Object>) json.fromJson(text.replace("{base}/", baseUrl))) {
         Map<String, Object> article = new LinkedHashMap<>((Map<String, Object>) item);
         long time = now - ((Number) article.remove("age")).longValue();
         article.put("behot_time", time);
         article.put("publish_time", time);
         articles.add(article);
      }
      articles.sort(Comparator.comparingLong((Map<String, Object> a) -> (Long) a.get("behot_time")).reversed());
      BufferedImage picture = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
      java.awt.Graphics graphics = picture.getGraphics();
      graphics.setColor(new Color(0x4DB6AC));
      graphics.fillRect(0, 0, 64, 48);
      ByteArrayOutputStream png = new ByteArrayOutputStream();
      ImageIO.write(picture, "png", png);
      image = png.toByteArray();
      server.createContext("/", this::handle);
      server.start();
   }

   private void handle(HttpExchange exchange) throws IOException {
      String path = exchange.getRequestURI().getPath();
      Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
      exchange.getRequestBody().readAllBytes();
      if (path.equals(STREAM)) {
         answer(exchange, 200, "application/json", json.toJson(page(query)).getBytes(StandardCharsets.UTF_8));
      } else if (path.equals(INSTALL)) {
         System.out.println("install.php uid=" + query.get("uid") + " ref=" + query.get("ref") + " ts=" + query.get("ts"));
         answer(exchange, 200, "text/plain", new byte[0]);
      } else if (path.startsWith("/image/")) {
         answer(exchange, 200, "image/png", image);
      } else {
         answer(exchange, 404, "text/plain", new byte[0]);
      }
   }

   // The newest articles of the category (For You when none is given) that are older than
   // max_behot_time or newer than min_behot_time, at most count of them.
   private Map<String, Object> page(Map<String, String> query) {
      long category = Long.parseLong(query.getOrDefault("category", "0"));
      double max = Double.parseDouble(query.getOrDefault("max_behot_time", "Infinity"));
      double min = Double.parseDouble(query.getOrDefault("min_behot_time", "-Infinity"));
      int count = Integer.parseInt(query.getOrDefault("count", "20"));
      List<Map<String, Object>> items = new ArrayList<>();
      for (Map<String, Object> article : articles) {
         long time = (Long) article.get("behot_time");
         if (((Number) article.get("category")).longValue() == category && time < max && time > min && items.size() < count) {
            items.add(article);
         }
      }
      Map<String, Object> data = new HashMap<>();
      data.put("items", items);
      Map<String, Object> body = new HashMap<>();
      body.put("data", data);
      return body;
   }

   private static Map<String, String> query(String raw) {
      Map<String, String> values = new HashMap<>();
      if (raw != null) {
         for (String pair : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            values.put(parts[0], parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
         }
      }
      return values;
   }

   private static void answer(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
      exchange.getResponseHeaders().set("Content-Type", type);
      exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
      try (OutputStream out = exchange.getResponseBody()) {
         out.write(body);
      }
   }

   public void stop() {
      server.stop(0);
   }

   public static void main(String[] args) throws IOException {
      NewsServer server = new NewsServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
      System.out.println("news.api.url=" + server.baseUrl + " callback.api.url=" + server.baseUrl + "livenews/");
   }
}
