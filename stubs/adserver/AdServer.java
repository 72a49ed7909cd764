// Stand-in of the own ad platform's server (the real one, at AdRequest's fixed host, cannot be had
// here). A small HTTP server on this machine: it answers AdRequest's POST with own items (adNetType 1),
// as many as the request asks for its placement, made from the creatives in adserver-data.json, or,
// for a placement that the data file's "placements" assigns to a network or the H5 item, with that
// item (adNetType 2) as many times; it
// serves the ads' image, video, app and landing pages itself, answers the click API that
// GdtClickRequest calls, and records every request it gets (tracking calls included) for tests.
// Tests start it in-process (AdServer.start(0)); `main` starts it alone (README).
package adserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import okio.Okio;
import standin.JsonHttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class AdServer extends JsonHttpServer {

    /** The path AdRequest posts to. */
    private static final String AD_PATH = "/v1/a";
    /** Macros the SDK fills in at the click. */
    private static final String TOUCH = "x=__CLICK_DOWN_X__&y=__CLICK_DOWN_Y__";

    private final List<String> received = new CopyOnWriteArrayList<>();
    private final AtomicLong clickIds = new AtomicLong();

    private AdServer(int port) throws IOException {
        super(port, "adserver-data.json");
    }

    /** Starts a server on the port (0: any free one). */
    public static AdServer start(int port) throws IOException {
        AdServer server = new AdServer(port);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        AdServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
        System.out.println("ad server stand-in at " + server.url());
    }

    /** The ad request URL to give AdRequest (system property ad.server.url). */
    public String url() {
        return url(AD_PATH);
    }

    /** The URL of a path on this server. */
    public String url(String path) {
        return base() + path;
    }

    /** Path and query of every request received so far, in order. */
    public List<String> received() {
        return received;
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        received.add(exchange.getRequestURI().toString());
        String[] parts = path.split("/");
        byte[] bytes;
        String type = "application/json; charset=utf-8";
        if (path.equals(AD_PATH) && "POST".equals(exchange.getRequestMethod())) {
            bytes = ads(exchange).toString().getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("/click/") && parts.length == 4) {
            bytes = resolveClick(parts[2], Integer.parseInt(parts[3])).toString().getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("/page/") && parts.length == 4) {
            String title = creative(Integer.parseInt(parts[3])).get("title").getAsString();
            bytes = ("<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else if (path.equals("/img/ad.png")) {
            bytes = file("ad.png");
            type = "image/png";
        } else if (path.equals("/video/ad.mp4")) {
            bytes = file("ad.mp4");
            type = "video/mp4";
        } else if (path.startsWith("/app/") && path.endsWith(".apk")) {
            bytes = file("sample.apk");
            type = "application/vnd.android.package-archive";
        } else {
            // tracking calls (/track/...) and anything else: recorded above, answered empty
            bytes = new byte[0];
        }
        reply(exchange, type, bytes);
    }

    /**
     * The answer to an ad request: imp.adCount copies of the item the data file assigns to imp.adPid,
     * or else imp.adCount own ads, the creatives taken in turn.
     */
    private JsonObject ads(HttpExchange exchange) throws IOException {
        JsonObject request = readJson(exchange).getAsJsonObject();
        JsonObject imp = request.getAsJsonObject("imp");
        JsonObject answer = new JsonObject();
        // ads go to a known app (site.id, the app id the SDK was initialised with) and placement
        JsonElement site = request.has("site") ? request.getAsJsonObject("site").get("id") : null;
        JsonElement pid = imp.get("adPid");
        if (site == null || site.getAsString().isEmpty() || pid == null || pid.getAsString().isEmpty()) {
            answer.addProperty("code", 2);
            answer.addProperty("msg", "no site or placement");
            return answer;
        }
        int count = imp.has("adCount") ? Math.max(1, imp.get("adCount").getAsInt()) : 1;
        String placement = pid.getAsString();
        JsonArray items = new JsonArray();
        JsonObject assigned = data.getAsJsonObject("placements").getAsJsonObject(placement);
        if (assigned != null) {
            // a placement set up for a network or the H5 item: that item, as many as asked
            for (int n = 1; n <= count; n++) {
                items.add(networkItem(assigned, placement, n));
            }
        } else {
            JsonArray ads = new JsonArray();
            for (int n = 1; n <= count; n++) {
                ads.add(ad(placement, n));
            }
            JsonObject item = new JsonObject();
            item.addProperty("adNetType", 1);
            item.add("ads", ads);
            items.add(item);
        }
        answer.addProperty("code", 0);
        answer.addProperty("msg", "ok");
        answer.add("dt", data.get("dt"));
        answer.addProperty("rid", Long.toString(System.nanoTime(), 36));
        answer.add("items", items);
        return answer;
    }

    /** The n-th ad (1-based) of an answer for the placement. */
    private JsonObject ad(String pid, int n) {
        JsonObject ad = creative(n).deepCopy();
        String id = pid + "/" + n;
        int action = ad.get("actionName").getAsInt();
        ad.addProperty("adId", n);
        ad.addProperty("adSourceMark", "广告");
        ad.add("icon", image());
        JsonArray screenshots = new JsonArray();
        screenshots.add(image());
        ad.add("screenshots", screenshots);
        String clickUrl = action == 12 ? app(ad) : base() + (action == 13 ? "/click/" : "/page/") + id + "?" + TOUCH;
        ad.addProperty("clickUrl", clickUrl);
        // the click API's click id reaches the click, download and install reports
        String clickId = action == 13 ? "clickid=__CLICK_ID__" : "";
        ad.add("imptrackUrls", track("show", id, ""));
        ad.add("ctrackUrls", track("click", id, "?" + TOUCH + (clickId.isEmpty() ? "" : "&" + clickId)));
        ad.add("dstrackUrls", track("downloaded", id, clickId.isEmpty() ? "" : "?" + clickId));
        ad.add("istrackUrls", track("installed", id, clickId.isEmpty() ? "" : "?" + clickId));
        ad.add("dsuccesstrackUrls", track("deeplink-ok", id, ""));
        ad.add("dfailtrackUrls", track("deeplink-fail", id, ""));

        JsonObject video = new JsonObject();
        video.addProperty("vurl", base() + "/video/ad.mp4");
        video.addProperty("width", 64);
        video.addProperty("height", 36);
        video.addProperty("duration", 2);
        video.addProperty("prefetch", 1);
        for (String event : new String[]{"videoStart", "videoComplete", "videoInterrupt", "videoAdShow", "endcardClose"}) {
            video.add(event, track(event, id, ""));
        }
        JsonObject second = new JsonObject();
        second.addProperty("playSec", 1);
        second.add("urls", track("videoPlayed1s", id, ""));
        JsonArray tracking = new JsonArray();
        tracking.add(second);
        video.add("videoTracking", tracking);
        ad.add("video", video);
        return ad;
    }

    /** The n-th (1-based) copy of a placement's network or H5 item, with its request, fill, show and click reports. */
    private JsonObject networkItem(JsonObject assigned, String pid, int n) {
        JsonObject item = assigned.deepCopy();
        String id = pid + "/" + n;
        item.add("reqtrackUrls", track("request", id, ""));
        item.add("filtrackUrls", track("fill", id, ""));
        item.add("imptrackUrls", track("show", id, ""));
        item.add("ctrackUrls", track("click", id, ""));
        return item;
    }

    /** The click API's answer: where to download the app, and the click id for the reports. */
    private JsonObject resolveClick(String pid, int n) {
        String clickId = pid + "-" + n + "-" + clickIds.incrementAndGet();
        JsonObject data = new JsonObject();
        data.addProperty("dstlink", app(creative(n)));
        data.addProperty("clickid", clickId);
        JsonObject answer = new JsonObject();
        answer.addProperty("ret", 0);
        answer.add("data", data);
        return answer;
    }

    private JsonObject creative(int n) {
        JsonArray creatives = data.getAsJsonArray("creatives");
        return creatives.get((n - 1) % creatives.size()).getAsJsonObject();
    }

    private String app(JsonObject creative) {
        return base() + "/app/" + creative.get("packageName").getAsString() + ".apk";
    }

    private JsonObject image() {
        JsonObject image = new JsonObject();
        image.addProperty("src", base() + "/img/ad.png");
        image.addProperty("width", 320);
        image.addProperty("height", 160);
        return image;
    }

    private JsonArray track(String event, String id, String query) {
        JsonArray urls = new JsonArray();
        urls.add(base() + "/track/" + event + "/" + id + query);
        return urls;
    }

    private static byte[] file(String name) throws IOException {
        try (InputStream in = AdServer.class.getResourceAsStream(name)) {
            return Okio.buffer(Okio.source(in)).readByteArray();
        }
    }
}
