// Stand-in for the app's unavailable message queue (PMQ, "PMQ/gz" over HTTP long-poll): apps and
// their tokens, groups, a queue per user and poller, take with a bounded wait.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.GZIPOutputStream;

/**
 * Replies are JSON {code, msg, data}, code 0 = ok. A POST gets them as "PMQ/gz" + Base64(gzip(UTF-8
 * JSON)), which the app's MessageApi.uncompress reads after cutting the marker; a GET (the
 * im_middleware long-poll) gets plain JSON. A message's own "data" (the app's compiled
 * {cmd,msg}) is stored and handed out unchanged.
 * A poller is known by the confirm it sends back (each take answers a new one): every poller of a
 * user that took lately gets its own copy of a message (the app polls the detachment and the
 * provincial queue with the same user); a take without a known confirm starts a poller, which
 * first gets what came while none was polling.
 */
class Pmq {
    static final String MARK = "PMQ/gz";
    /** Code the app reads as "this account is in use on another device". */
    static final int ELSEWHERE = 65000;

    private final Store store;
    /** aid -> access_token, issued when the server starts. */
    private final Map<String, String> tokens = new HashMap<>();
    /** uid -> messages that came while no poller of that user was polling. */
    private final Map<String, ArrayDeque<JsonObject>> queues = new HashMap<>();
    /** uid -> poller id -> that poller's queue; confirm -> poller id; poller id -> last take. */
    private final Map<String, Map<String, ArrayDeque<JsonObject>>> pollers = new HashMap<>();
    private final Map<String, String> confirms = new HashMap<>();
    private final Map<String, Long> pollerSeen = new HashMap<>();
    /** A poller that has not taken for this long is gone. */
    private static final long POLLER_GONE_MS = 30_000;
    private final Map<String, Long> lastSeen = new HashMap<>();
    /** uid -> device id of the user's latest login, for the 65000 check. */
    private final Map<String, String> devices = new HashMap<>();
    private final long maxWaitMs;
    private volatile boolean stopped;

    Pmq(Store store) {
        this.store = store;
        for (JsonObject app : store.rows("pmq_apps")) {
            tokens.put(Store.str(app, "aid"), UUID.randomUUID().toString().replace("-", ""));
        }
        long w = 8000;
        JsonObject cfg = store.config.getAsJsonObject("pmq");
        if (cfg != null && cfg.has("takeWaitMs")) w = cfg.get("takeWaitMs").getAsLong();
        maxWaitMs = Long.getLong("stubserver.pmq.wait", w);
    }

    String token(String aid) {
        return tokens.get(aid);
    }

    /** The login's pmq block: the named app, its token, the system group and the user's uid. */
    JsonObject credentials(String appName, String uid, String device) {
        JsonObject o = new JsonObject();
        JsonObject app = store.find("pmq_apps", "name", appName);
        String aid = app == null ? "" : Store.str(app, "aid");
        o.addProperty("name", appName);
        o.addProperty("gid", Store.str(store.config, "pmq.systemGroup"));
        o.addProperty("aid", aid);
        o.addProperty("access_token", tokens.get(aid) == null ? "" : tokens.get(aid));
        o.addProperty("uid", uid);
        synchronized (this) {
            if (!device.isEmpty()) devices.put(uid, device);
        }
        return o;
    }

    /** Handles one PMQ path; returns the reply JSON. */
    JsonObject handle(String op, Req r) throws InterruptedException {
        switch (op) {
            case "appArray":
                return appArray(r);
            case "groupAdd":
                return checked(r, () -> groupAdd(r));
            case "groupUsers":
                return checked(r, () -> groupUsers(r));
            case "send":
                return checked(r, () -> send(r));
            case "take":
                return take(r);
            default:
                return reply(404, "unknown PMQ call", null);
        }
    }

    private interface Call {
        JsonObject run() throws InterruptedException;
    }

    private JsonObject checked(Req r, Call c) throws InterruptedException {
        String aid = r.get("aid");
        String t = tokens.get(aid);
        if (t == null || !t.equals(r.get("access_token"))) return reply(40001, "aid或access_token无效", null);
        return c.run();
    }

    /** uid/pwd of a PMQ account -> every app with its aid and access_token. */
    private JsonObject appArray(Req r) {
        JsonObject acc = store.find("pmq_accounts", "uid", r.get("uid"));
        if (acc == null || !Store.str(acc, "pwd").equals(r.get("pwd"))) return reply(40003, "用户名或密码错误", null);
        JsonArray list = new JsonArray();
        for (JsonObject app : store.rows("pmq_apps")) {
            JsonObject o = new JsonObject();
            o.addProperty("aid", Store.str(app, "aid"));
            o.addProperty("name", Store.str(app, "name"));
            o.addProperty("access_token", tokens.get(Store.str(app, "aid")));
            list.add(o);
        }
        return reply(0, "ok", list);
    }

    private JsonObject groupAdd(Req r) {
        String gid = r.get("gid");
        String id = r.get("id");
        if (gid.isEmpty() || id.isEmpty()) return reply(40002, "gid和id不能为空", null);
        synchronized (store) {
            JsonObject g = store.find("pmq_groups", "gid", gid);
            if (g == null) {
                g = new JsonObject();
                g.addProperty("gid", gid);
                g.add("members", new JsonArray());
                store.table("pmq_groups").add(g);
            }
            JsonArray m = g.getAsJsonArray("members");
            if (!m.contains(Store.text(id))) m.add(id);
        }
        return reply(0, "ok", null);
    }

    /** Adds uid to each group (used at login for the configured groups). */
    void join(String uid, List<String> gids) {
        for (String gid : gids) {
            Req r = new Req();
            r.params.addProperty("gid", gid);
            r.params.addProperty("id", uid);
            groupAdd(r);
        }
    }

    private JsonObject groupUsers(Req r) {
        JsonObject g = store.find("pmq_groups", "gid", r.get("gid"));
        return reply(0, "ok", g == null ? new JsonArray() : g.getAsJsonArray("members").deepCopy());
    }

    /** message {from, to | gid (comma lists), online, data}: queued once for each recipient. */
    private JsonObject send(Req r) {
        JsonObject msg = Req.asObject(r.params.get("message"));
        if (msg == null) return reply(40002, "message不能为空", null);
        String from = Store.str(msg, "from");
        Set<String> to = new LinkedHashSet<>();
        for (String gid : split(Store.str(msg, "gid"))) {
            JsonObject g = store.find("pmq_groups", "gid", gid);
            if (g != null) for (JsonElement m : g.getAsJsonArray("members")) to.add(m.getAsString());
        }
        to.addAll(split(Store.str(msg, "to")));
        to.remove(from);
        return reply(0, "ok", queue(from, to, msg.has("gid") ? msg.get("gid") : null, msg.get("data"),
                "1".equals(Store.str(msg, "online"))));
    }

    /** A message the server itself sends (a dispatch console's) from a user to the members of gid. */
    void publish(String from, String gid, String json) throws IOException {
        Set<String> to = new LinkedHashSet<>();
        JsonObject g = store.find("pmq_groups", "gid", gid);
        if (g != null) for (JsonElement m : g.getAsJsonArray("members")) to.add(m.getAsString());
        to.remove(from);
        queue(from, to, Store.text(gid), Store.text(pack(json)), false);
    }

    /** Queues one message for each recipient (each of its live pollers); returns {id, count}. */
    private JsonObject queue(String from, Set<String> to, JsonElement gid, JsonElement data, boolean onlineOnly) {
        long now = System.currentTimeMillis();
        String id = store.newId();
        int n = 0;
        synchronized (this) {
            for (String uid : to) {
                Long seen = lastSeen.get(uid);
                // online=1: only users who took within the last minute get it.
                if (onlineOnly && (seen == null || now - seen > 60_000)) continue;
                JsonObject item = new JsonObject();
                item.addProperty("id", id);
                item.addProperty("from", from);
                if (gid != null) item.add("gid", gid);
                item.addProperty("to", uid);
                item.addProperty("time", now);
                item.add("data", data);
                List<ArrayDeque<JsonObject>> live = livePollers(uid, now);
                if (live.isEmpty()) queues.computeIfAbsent(uid, k -> new ArrayDeque<>()).add(item);
                for (ArrayDeque<JsonObject> q : live) q.add(item.deepCopy());
                n++;
            }
            notifyAll();
        }
        System.out.println("[stubserver] PMQ message " + id + " from " + from + " -> " + n + " user(s)");
        JsonObject d = new JsonObject();
        d.addProperty("id", id);
        d.addProperty("count", n);
        return d;
    }

    /** The queues of uid's pollers that took lately; the others are dropped. */
    private List<ArrayDeque<JsonObject>> livePollers(String uid, long now) {
        List<ArrayDeque<JsonObject>> live = new java.util.ArrayList<>();
        Map<String, ArrayDeque<JsonObject>> mine = pollers.get(uid);
        if (mine == null) return live;
        for (java.util.Iterator<Map.Entry<String, ArrayDeque<JsonObject>>> it = mine.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, ArrayDeque<JsonObject>> e = it.next();
            Long seen = pollerSeen.get(e.getKey());
            if (seen != null && now - seen <= POLLER_GONE_MS) {
                live.add(e.getValue());
            } else {
                it.remove();
                pollerSeen.remove(e.getKey());
                confirms.values().removeIf(e.getKey()::equals);
            }
        }
        return live;
    }

    /**
     * Long-poll take: up to size queued messages of this poller of uid, removed as they are handed
     * out, waiting at most maxWaitMs when the queue is empty. The confirm answered names the poller
     * and the last message handed out.
     */
    private JsonObject take(Req r) throws InterruptedException {
        String aid = r.get("aid");
        String t = tokens.get(aid);
        if (t == null || !t.equals(r.get("access_token"))) {
            // The app polls again at once on any error, so a bad token is answered after a pause.
            Thread.sleep(Math.min(1000, maxWaitMs));
            return reply(40001, "aid或access_token无效", null);
        }
        String uid = r.get("uid");
        if (uid.endsWith("|app")) uid = uid.substring(0, uid.length() - 4);
        if (uid.isEmpty()) return reply(40002, "uid不能为空", null);
        String device = r.get("private").replace("-", "");
        int size = Math.max(1, r.getInt("size", 10));
        String confirm = r.get("confirm");
        JsonArray out = new JsonArray();
        synchronized (this) {
            String owner = devices.get(uid);
            if (owner != null && !device.isEmpty() && !owner.equals(device)) {
                return reply(ELSEWHERE, "该账号已在其他设备登录", null);
            }
            long end = System.currentTimeMillis() + Math.min(maxWaitMs, Math.max(0, r.getInt("wait", (int) maxWaitMs)));
            Map<String, ArrayDeque<JsonObject>> mine = pollers.computeIfAbsent(uid, k -> new HashMap<>());
            String poller = confirms.remove(confirm);
            if (poller == null || !mine.containsKey(poller)) {
                poller = "p" + store.newId();
                ArrayDeque<JsonObject> waiting = queues.remove(uid);
                mine.put(poller, waiting == null ? new ArrayDeque<>() : waiting);
            }
            ArrayDeque<JsonObject> q = mine.get(poller);
            pollerSeen.put(poller, System.currentTimeMillis());
            lastSeen.put(uid, System.currentTimeMillis());
            while (q.isEmpty() && !stopped) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) break;
                wait(left);
            }
            String last = "";
            while (!q.isEmpty() && out.size() < size) {
                JsonObject item = q.poll();
                last = Store.str(item, "id");
                out.add(item);
            }
            // A new confirm each time (also for an empty take: the chat library's poller stops
            // polling when the confirm comes back unchanged).
            if (out.size() > 0) System.out.println("[stubserver] PMQ take by " + uid + ": " + out.size() + " message(s), last " + last);
            confirm = poller + "." + (last.isEmpty() ? "e" + store.newId() : last);
            confirms.put(confirm, poller);
            pollerSeen.put(poller, System.currentTimeMillis());
            lastSeen.put(uid, System.currentTimeMillis());
        }
        JsonObject d = new JsonObject();
        d.addProperty("confirm", confirm);
        d.add("array", out);
        return reply(0, "ok", d);
    }

    synchronized void stop() {
        stopped = true;
        notifyAll();
    }

    static JsonObject reply(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    /** "PMQ/gz" + Base64 of the gzip of the UTF-8 JSON. */
    static String compress(String json) throws IOException {
        return MARK + pack(json);
    }

    /** Base64 of the gzip of the UTF-8 JSON: a message's data, as the app compiles it. */
    static String pack(String json) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(bytes)) {
            gz.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    private static Set<String> split(String s) {
        Set<String> out = new LinkedHashSet<>();
        for (String p : s.split(",")) if (!p.trim().isEmpty()) out.add(p.trim());
        return out;
    }
}
