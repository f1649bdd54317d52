// Stand-in for the app's unavailable backend (the "消防救援 node" business API, {code,msg,data}
// with XFAuth) and its message queue (PMQ): a small working server on the JDK's HTTP server,
// listening on 127.0.0.1 only, driven by the route table and seed data in stubs/server/data.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Each request is routed by its last path segment (the endpoint name, whatever project prefix and
 * host token come before it) or, for PMQ, by a path suffix, to a kind of work named in routes.json.
 * Unknown names fall under a generic rule (list / save / delete over the table named after the
 * endpoint) and are logged. The answer takes the shape shapes.json declares for the name (what
 * the app's call reads), unless its route names one. Run on its own: java stubserver.StubServer [port]
 * (properties: stubserver.data = data dir, stubserver.uploads = upload dir, stubserver.auth=off).
 */
public class StubServer {
    public static final int DEFAULT_PORT = 18080;
    /** The PNAS (push-to-talk) server's port that the app names; the default server answers there too. */
    public static final int PNAS_PORT = 8062;
    private static StubServer running;

    private final HttpServer http;
    private HttpServer pnasHttp;
    private final ExecutorService pool;
    private final Store store = new Store();
    /** The day its seeds' {today} was filled in. */
    private final String day = Store.today();
    private final Pmq pmq;
    private final Work work;
    private final Places places;
    private final File uploads;
    private final String base;
    private final boolean authOn;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 64);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        store.load(dataDir(), base);
        uploads = new File(System.getProperty("stubserver.uploads",
                new File(System.getProperty("java.io.tmpdir"), "stubserver-uploads").getPath()));
        uploads.mkdirs();
        pmq = new Pmq(store);
        work = new Work(store, pmq, base, uploads);
        places = new Places(store);
        authOn = !"off".equals(System.getProperty("stubserver.auth"))
                && store.config.getAsJsonObject("auth").get("required").getAsBoolean();
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        System.out.println("[stubserver] listening on " + base + " (data " + dataDir().getPath() + ")");
    }

    /** Starts on 127.0.0.1:18080, or returns the one already running in this JVM (loaded afresh on a new day). */
    public static synchronized StubServer startDefault() throws IOException {
        if (running != null && !running.day.equals(Store.today())) running.stop();
        if (running == null) running = new StubServer(DEFAULT_PORT).listenPnas();
        return running;
    }

    /** Starts a separate server on the given port (0 = any free port). */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    /** Answers on the PNAS port as well (the trunking service asks it for the account's groups). */
    private StubServer listenPnas() throws IOException {
        pnasHttp = HttpServer.create(new InetSocketAddress("127.0.0.1", PNAS_PORT), 16);
        pnasHttp.setExecutor(pool);
        pnasHttp.createContext("/", this::handle);
        pnasHttp.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL, http://127.0.0.1:port (no trailing slash). */
    public String url() {
        return base;
    }

    public void stop() {
        pmq.stop();
        http.stop(0);
        if (pnasHttp != null) pnasHttp.stop(0);
        pool.shutdownNow();
        synchronized (StubServer.class) {
            if (running == this) running = null;
        }
    }

    /** The stored records of a table, as JSON text (what the server has kept, for a look from outside). */
    public String rows(String table) {
        return Store.GSON.toJson(Store.array(store.rows(table)));
    }

    /** The last SMS code issued for phone (the stand-in sends no SMS), or null. */
    public String lastSmsCode(String phone) {
        return work.lastSmsCode(phone);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        StubServer s = new StubServer(port).listenPnas();
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
    }

    /** stubserver.data, else stubs/server/data under the working directory or one of its parents. */
    static File dataDir() {
        String p = System.getProperty("stubserver.data");
        if (p != null) return new File(p);
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        for (File d = dir; d != null; d = d.getParentFile()) {
            File f = new File(d, "stubs/server/data");
            if (f.isDirectory()) return f;
        }
        return new File(dir, "stubs/server/data");
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            // Stored uploads: under /files/, also behind a prefix (resource URL + "/" + the URL sent).
            int files = path.lastIndexOf("/files/");
            if ("GET".equals(ex.getRequestMethod()) && files >= 0) {
                serveFile(ex, path.substring(files + 7));
                return;
            }
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/pages/")) {
                servePage(ex, path.substring(7));
                return;
            }
            Req r = Req.parse(ex);
            // the map's search service (its SDK's host is set to {base}/amap/v3)
            if (path.startsWith("/amap/")) {
                send(ex, 200, Store.GSON.toJson(places.answer(r)), "application/json; charset=utf-8");
                log(r, "map search", 200);
                return;
            }
            String pmqOp = pmqOp(r.path);
            if (pmqOp != null) {
                // a chat message of the chat library's screen is kept as its chat's and goes on converted, once (Work.chatSave)
                if ("send".equals(pmqOp)) work.chatSave(r);
                JsonObject reply = pmq.handle(pmqOp, r);
                String json = Store.GSON.toJson(reply);
                log(r, "PMQ " + pmqOp, reply.get("code").getAsInt());
                send(ex, 200, "GET".equals(r.method) ? json : Pmq.compress(json), "text/plain; charset=utf-8");
                return;
            }
            Work.Res res = route(r);
            JsonObject env = new JsonObject();
            env.addProperty("code", res.code);
            env.addProperty("success", res.code == 200);
            env.addProperty("msg", res.msg);
            env.add("data", res.data);
            if (res.top != null) {
                for (Map.Entry<String, JsonElement> e : res.top.entrySet()) env.add(e.getKey(), e.getValue());
            }
            send(ex, 200, Store.GSON.toJson(env), "application/json; charset=utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "{\"code\":500,\"msg\":\"stand-in server error: " + e.getClass().getSimpleName() + "\",\"data\":null}",
                    "application/json; charset=utf-8");
        }
    }

    private Work.Res route(Req r) throws IOException {
        JsonObject spec = spec(r.name);
        String kind;
        String table;
        if (spec != null) {
            kind = Store.str(spec, "kind");
            table = spec.has("table") ? Store.str(spec, "table") : r.name;
        } else {
            spec = new JsonObject();
            String[] guess = guess(r.name);
            kind = guess[0];
            table = store.hasTable(r.name) ? r.name : guess[1];
            System.out.println("[stubserver] no route for " + r.path + ": generic " + kind + " over table '" + table + "'");
        }
        // The answer's shape: the route's own, else the endpoint's declaration in shapes.json.
        String shape = spec.has("shape") ? Store.str(spec, "shape") : shape(r.name);
        boolean needsAuth = !spec.has("auth") || spec.get("auth").getAsBoolean();
        if (authOn && needsAuth) {
            Work.Res denied = work.checkToken(r);
            if (denied != null) {
                log(r, kind, denied.code);
                return denied;
            }
        }
        Work.Res res;
        switch (kind) {
            case "login": res = work.login(r); break;
            case "logout": res = work.logout(r); break;
            case "registerDevice": res = work.registerDevice(r); break;
            case "smsCode": res = work.smsCode(r); break;
            case "password": res = work.updatePassword(r); break;
            case "config": res = work.systemConfig(r); break;
            case "params": res = work.params(r, table); break;
            case "environment": res = work.environment(r); break;
            case "commonApps": res = work.commonApps(r); break;
            case "commonAppsSave": res = work.saveCommonApps(r); break;
            case "appGroups": res = work.appGroups(r); break;
            case "userValue": res = work.userValue(r, spec); break;
            case "list": res = work.list(r, spec, table, shape); break;
            case "detail": res = work.list(r, spec, table, "object"); break;
            case "chatLog": res = work.chatLog(r, table); break;
            case "save": res = work.save(r, spec, table, shape); break;
            case "incident": res = work.incident(r, spec, table, shape); break;
            case "delete": res = work.delete(r, spec, table); break;
            case "upload": res = work.upload(r, shape); break;
            case "byType": res = work.byType(r, spec, table); break;
            case "jqtj": res = work.jqtj(r, table); break;
            case "jcjStats": res = work.jcjStats(r, spec, table); break;
            case "split": res = work.split(r, spec, table); break;
            case "tally": res = work.tally(r, spec, table); break;
            case "layerCounts": res = work.layerCounts(r, spec, table); break;
            case "handover": res = work.handover(r, spec, table, shape); break;
            case "corpGroups": res = work.corpGroups(r, table); break;
            case "append": res = work.append(r, spec, table); break;
            case "updateWhere": res = work.updateWhere(r, spec, table); break;
            case "carStatus": res = work.carStatus(r, spec, table); break;
            case "waterSources": res = work.waterSources(r, spec, table); break;
            case "around": res = work.around(r, spec); break;
            case "sendInstructions": res = work.sendInstructions(r, spec, table); break;
            case "unplotted": res = work.unplotted(r, spec, table); break;
            case "plotInstruction": res = work.plotInstruction(r, spec, table); break;
            case "policeStats": res = work.policeStats(r, table); break;
            case "shareFiles": res = work.shareFiles(r, table); break;
            case "streamStart": res = work.streamStart(r, table); break;
            case "calcWater": res = work.calcWater(r); break;
            case "dutyPeople": res = work.dutyPeople(r, spec, table); break;
            case "roomUser": res = work.roomUser(r, table); break;
            case "people": res = work.people(r, table); break;
            default: res = Work.fail(404, "stand-in: unknown kind " + kind);
        }
        log(r, kind, res.code);
        return res;
    }

    /** The route of an endpoint name: exact, then without regard to case. */
    private JsonObject spec(String name) {
        JsonObject routes = store.routes.getAsJsonObject("routes");
        if (routes.has(name)) return routes.getAsJsonObject(name);
        for (Map.Entry<String, JsonElement> e : routes.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) return e.getValue().getAsJsonObject();
        }
        return null;
    }

    /** The declared shape of an endpoint name (exact, then without regard to case); "list" when none is. */
    private String shape(String name) {
        JsonObject shapes = store.shapes;
        if (shapes.has(name)) return Store.str(shapes, name);
        for (Map.Entry<String, JsonElement> e : shapes.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) return e.getValue().getAsString();
        }
        System.out.println("[stubserver] no shape declared for " + name + " in shapes.json: list");
        return "list";
    }

    /** The PMQ operation of a path (matched as a suffix, so a project prefix may come before it). */
    private String pmqOp(String path) {
        JsonObject p = store.routes.getAsJsonObject("pmq");
        String best = null;
        int len = 0;
        for (Map.Entry<String, JsonElement> e : p.entrySet()) {
            if (path.endsWith(e.getKey()) && e.getKey().length() > len) {
                best = e.getValue().getAsString();
                len = e.getKey().length();
            }
        }
        return best;
    }

    /**
     * The generic rule for a name without a route: its verb after the module prefix (leading, also
     * after a lower-case prefix as in xcxGetAlk, or trailing as in ZqxxSave) picks the kind (del* =
     * delete; save/add/insert/update/set/create/send = save; anything else = list) and the rest
     * names the table, without a trailing "List" (a table named like the whole endpoint wins).
     */
    static String[] guess(String name) {
        String verb = name.contains("_") ? name.substring(name.indexOf('_') + 1) : name;
        String[][] verbs = {{"delete", "delete"}, {"del", "delete"}, {"remove", "delete"}, {"save", "save"},
                {"add", "save"}, {"insert", "save"}, {"update", "save"}, {"upadte", "save"}, {"set", "save"},
                {"create", "save"}, {"send", "save"}, {"get", "list"}, {"query", "list"}, {"quer", "list"},
                {"search", "list"}, {"select", "list"}};
        String kind = "list";
        String noun = verb;
        // The verb leads (getXxx, xcxGetXxx after a lower-case prefix) or ends the name (ZqxxSave, qhtbInsert).
        String lead = verb.replaceFirst("^[a-z]+(?=(Get|Query|Save|Add|Del|Delete|Update|Set|Insert|Search)[A-Z])", "");
        boolean found = false;
        for (String[] v : verbs) {
            if (lead.toLowerCase().startsWith(v[0]) && lead.length() > v[0].length()) {
                kind = v[1];
                noun = lead.substring(v[0].length());
                found = true;
                break;
            }
        }
        if (!found) {
            for (String[] v : verbs) {
                if (verb.toLowerCase().endsWith(v[0]) && verb.length() > v[0].length()
                        && Character.isUpperCase(verb.charAt(verb.length() - v[0].length()))) {
                    kind = v[1];
                    noun = verb.substring(0, verb.length() - v[0].length());
                    break;
                }
            }
        }
        noun = noun.toLowerCase();
        // getJjbList lists what addJjb saves.
        if (noun.endsWith("list") && noun.length() > 4) noun = noun.substring(0, noun.length() - 4);
        return new String[]{kind, noun};
    }

    // ---------------------------------------------------------------- output

    private void serveFile(HttpExchange ex, String name) throws IOException {
        File f = new File(uploads, name.replace("/", "").replace("..", ""));
        // seeded files (stubs/server/data/files) when no upload has that name
        if (!f.isFile()) f = new File(new File(dataDir(), "files"), name.replace("/", "").replace("..", ""));
        if (!f.isFile()) {
            send(ex, 404, "not found", "text/plain");
            return;
        }
        String type = Files.probeContentType(f.toPath());
        byte[] bytes = Files.readAllBytes(f.toPath());
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The pages table (agreements, news details): {name, title, html}; the platform's key-unit pages under zddw/. */
    private void servePage(HttpExchange ex, String name) throws IOException {
        String id = Req.parse(ex).get("id");
        if ("zddw/yaxz".equals(name)) {
            servePlanFile(ex, id);
            return;
        }
        JsonObject p = name.startsWith("zddw/") ? keyUnitPage(name.substring(5), id)
                : store.find("pages", "name", name.replace(".html", ""));
        if (p == null) {
            send(ex, 404, "not found", "text/plain");
            return;
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + Store.str(p, "title")
                + "</title></head><body><h3>" + Store.str(p, "title") + "</h3>" + Store.str(p, "html") + "</body></html>";
        send(ex, 200, html, "text/html; charset=utf-8");
    }

    /**
     * zddw/detail (name, address, plans) and zddw/yaxq (plans) of a collected key unit (lbdatas, its
     * plans in yaxx), as a page of the pages table's form; null for another page or id.
     */
    private JsonObject keyUnitPage(String page, String id) {
        JsonObject unit = store.find("lbdatas", "id", id);
        if (unit == null || !("detail".equals(page) || "yaxq".equals(page))) return null;
        StringBuilder html = new StringBuilder();
        if ("detail".equals(page)) html.append("<p>地址：").append(Store.str(unit, "dz")).append("</p><h4>预案</h4>");
        html.append("<ul>");
        JsonElement plans = Store.path(unit, "yaxx.data");
        if (plans != null && plans.isJsonArray()) {
            for (JsonElement e : plans.getAsJsonArray()) html.append("<li>").append(Store.str(e.getAsJsonObject(), "yamc")).append("</li>");
        }
        JsonObject p = new JsonObject();
        p.addProperty("title", Store.str(unit, "mc") + ("yaxq".equals(page) ? " 预案" : ""));
        p.addProperty("html", html.append("</ul>").toString());
        return p;
    }

    /** zddw/yaxz: a plan's (yuan) first attachment of its yafj (its links, else its value as the app saves it), served as files/ serves it. */
    private void servePlanFile(HttpExchange ex, String id) throws IOException {
        String yafj = Store.str(store.find("yuan", "id", id), "yafj");
        if (yafj.isEmpty()) {
            send(ex, 404, "not found", "text/plain");
            return;
        }
        JsonObject fj = JsonParser.parseString(yafj).getAsJsonArray().get(0).getAsJsonObject();
        String link = fj.has("links") ? Store.str(fj, "links") : Store.str(fj, "value");
        serveFile(ex, link.substring(link.lastIndexOf("/files/") + 7));
    }

    private static void send(HttpExchange ex, int status, String body, String type) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void log(Req r, String kind, int code) {
        if (!Boolean.getBoolean("stubserver.quiet")) {
            System.out.println("[stubserver] " + r.method + " " + r.path + " -> " + kind + " " + code);
        }
    }
}
