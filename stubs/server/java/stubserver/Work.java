// Stand-in for the app's unavailable backend: the kinds of work the route table names (login,
// config, list, detail, save, delete, upload, per-user values ...) over the stored records.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class Work {
    /** A reply: code, msg, data, and fields to repeat at the top level of the envelope. */
    static class Res {
        int code;
        String msg;
        JsonElement data;
        JsonObject top;

        Res(int code, String msg, JsonElement data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    /** A login session: the XFAuth token's user and device. */
    static class Session {
        String token;
        String userId;
        String device;
        long issued;
        /** Set when the same user logged in on another device after this one. */
        boolean replaced;
    }

    private final Store store;
    private final Pmq pmq;
    private final String base;
    private final File uploads;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Session> sessions = new HashMap<>();
    /** phone -> {code, expiry} of the last SMS code issued. */
    private final Map<String, String[]> smsCodes = new HashMap<>();

    Work(Store store, Pmq pmq, String base, File uploads) {
        this.store = store;
        this.pmq = pmq;
        this.base = base;
        this.uploads = uploads;
    }

    static Res ok(JsonElement data) {
        return new Res(200, "操作成功", data);
    }

    static Res fail(int code, String msg) {
        return new Res(code, msg, null);
    }

    // ---------------------------------------------------------------- auth

    /** The XFAuth check: null when the token is good, else the 203/204/206 reply. */
    Res checkToken(Req r) {
        Session s = session(r);
        if (s == null) return fail(204, "Token失效需重新登录");
        if (s.replaced) return fail(206, "该账号已在其他设备登录");
        long ttl = 60_000L * store.config.getAsJsonObject("auth").get("sessionMinutes").getAsLong();
        if (System.currentTimeMillis() - s.issued > ttl) return fail(203, "登录已过期，请重新登录");
        return null;
    }

    synchronized Session session(Req r) {
        return r.token.isEmpty() ? null : sessions.get(r.token);
    }

    /** The user of the request's token, or null. */
    JsonObject user(Req r) {
        Session s = session(r);
        return s == null ? null : store.find("users", "id", s.userId);
    }

    /**
     * xfjy_SysLogin: the device must be registered (1002) and enabled (1003); then the user by SMS
     * code, WeChat id (2004 when unbound; sfcxbd binds it), account + MD5 password (1001), or with no
     * credentials the user of the XFAuth token.
     */
    Res login(Req r) {
        String device = r.get("sbbh");
        JsonObject auth = store.config.getAsJsonObject("auth");
        JsonObject dev = store.find("devices", "sbbh", device);
        if (auth.get("requireDevice").getAsBoolean() && dev == null) return fail(1002, "设备未注册");
        if (dev != null && "1".equals(Store.str(dev, "sfjy"))) return fail(1003, "设备已禁用");

        JsonObject user;
        String wxid = r.get("wxid");
        if (!r.get("yzmPhone").isEmpty() && !r.get("yzmCode").isEmpty()) {
            if (!takeSmsCode(r.get("yzmPhone"), r.get("yzmCode"))) return fail(1001, "验证码错误或已过期");
            user = byPhone(r.get("yzmPhone"));
            if (user == null) return fail(1001, "该手机号未注册");
        } else if (!wxid.isEmpty()) {
            user = store.find("users", "wxid", wxid);
            if (user == null) {
                if (!"true".equals(r.get("sfcxbd"))) return fail(2004, "该微信号未绑定账号，请绑定");
                user = r.get("username").isEmpty() ? byPhone(r.get("phone")) : byPassword(r);
                if (user == null) return fail(2004, "绑定失败：未找到账号");
                user.addProperty("wxid", wxid);
            }
        } else if (r.get("username").isEmpty() && r.get("password").isEmpty() && user(r) != null) {
            // The detachment login after a provincial one by SMS code: no credentials, the provincial
            // ("融合") token in XFAuth names the user.
            user = user(r);
        } else {
            user = byPassword(r);
            if (user == null) return fail(1001, "账号或密码错误");
        }
        if ("0".equals(Store.str(user, "status"))) return fail(1001, "账号已停用");

        Session s = new Session();
        s.token = new BigInteger(128, random).toString(16);
        s.userId = Store.str(user, "id");
        s.device = device;
        s.issued = System.currentTimeMillis();
        synchronized (this) {
            // A login from another device ends this user's sessions elsewhere (206).
            for (Session o : sessions.values()) {
                if (o.userId.equals(s.userId) && !o.device.equals(device)) o.replaced = true;
            }
            sessions.put(s.token, s);
        }
        JsonObject out = Store.copy(user);
        out.remove("password");
        out.remove("wxid");
        JsonObject dept = store.find("depts", "id", Store.str(user, "dept_id"));
        if (dept != null) out.addProperty("dept_name", Store.str(dept, "dept_name"));
        out.addProperty("name", Store.str(user, "real_name"));
        out.addProperty("dlzdlx", r.get("dlzdlx"));
        out.addProperty("token", s.token);
        JsonObject pcfg = store.config.getAsJsonObject("pmq");
        String uid = Store.str(pcfg, "uidPrefix") + s.userId;
        List<String> groups = new ArrayList<>();
        for (JsonElement g : pcfg.getAsJsonArray("loginGroups")) groups.add(g.getAsString());
        // The system group the reply names (pmq.gid): the app's poller takes it as joined.
        groups.add(Store.str(pcfg, "systemGroup"));
        pmq.join(uid, groups);
        out.add("pmq", pmq.credentials(Store.str(pcfg, "appName"), uid, device.replace("-", "")));
        System.out.println("[stubserver] login " + Store.str(user, "account") + " device=" + device);
        return ok(out);
    }

    private JsonObject byPassword(Req r) {
        JsonObject u = store.find("users", "account", r.get("username"));
        if (u == null) return null;
        String stored = Store.str(u, "password");
        String given = r.get("password");
        // The app sends MD5 hex unless its password_md5 switch is off; then the plain text comes.
        return !given.isEmpty() && (stored.equalsIgnoreCase(given) || stored.equalsIgnoreCase(md5(given))) ? u : null;
    }

    private JsonObject byPhone(String phone) {
        if (phone.isEmpty()) return null;
        for (JsonObject u : store.rows("users")) {
            if (phone.equals(Store.str(u, "jbxx.yddh"))) return u;
        }
        return null;
    }

    /** xfjy_RegZD: {"data": "{sbbh, pp, xh, dhhm, mac, imei}"} stored as an enabled device. */
    Res registerDevice(Req r) {
        JsonObject rec = Store.copy(r.record);
        String sbbh = Store.str(rec, "sbbh");
        if (sbbh.isEmpty()) {
            Session s = session(r);
            sbbh = s == null ? "" : s.device;
        }
        if (sbbh.isEmpty()) sbbh = Store.str(rec, "imei");
        if (sbbh.isEmpty()) return fail(400, "缺少设备编号");
        rec.addProperty("sbbh", sbbh);
        JsonObject old = store.find("devices", "sbbh", sbbh);
        if (old == null) {
            rec.addProperty("sfjy", "0");
            rec.addProperty("zcsj", Store.now());
        }
        JsonObject saved = store.upsert("devices", "sbbh", rec);
        System.out.println("[stubserver] device registered " + sbbh);
        return ok(Store.copy(saved));
    }

    /** get_code: a 6-digit code for a registered phone, valid for 5 minutes (printed, as no SMS goes out). */
    Res smsCode(Req r) {
        String phone = r.get("phone");
        if (byPhone(phone) == null) return fail(400, "该手机号未注册");
        String code = String.format("%06d", random.nextInt(1_000_000));
        synchronized (this) {
            smsCodes.put(phone, new String[]{code, Long.toString(System.currentTimeMillis() + 300_000)});
        }
        System.out.println("[stubserver] SMS code for " + phone + ": " + code);
        return ok(null);
    }

    synchronized String lastSmsCode(String phone) {
        String[] c = smsCodes.get(phone);
        return c == null ? null : c[0];
    }

    private synchronized boolean takeSmsCode(String phone, String code) {
        String[] c = smsCodes.get(phone);
        return c != null && c[0].equals(code) && System.currentTimeMillis() <= Long.parseLong(c[1]);
    }

    Res logout(Req r) {
        synchronized (this) {
            if (!r.token.isEmpty()) sessions.remove(r.token);
        }
        return ok(null);
    }

    /** xfjy_UpdatePassword {oldPwd, newPwd} (MD5 hex, or plain text) for the token's user. */
    Res updatePassword(Req r) {
        JsonObject u = user(r);
        if (u == null) return fail(204, "Token失效需重新登录");
        String stored = Store.str(u, "password");
        String old = r.get("oldPwd");
        if (!(stored.equalsIgnoreCase(old) || stored.equalsIgnoreCase(md5(old)))) return fail(400, "原密码错误");
        String pwd = r.get("newPwd");
        if (pwd.isEmpty()) return fail(400, "新密码不能为空");
        u.addProperty("password", pwd.matches("[0-9a-fA-F]{32}") ? pwd.toLowerCase() : md5(pwd));
        return ok(null);
    }

    // ---------------------------------------------------------------- config

    /**
     * xfjy_GetSystemConfig {configType: "a,b,c.d"}: the named sections of the system config. They
     * also go at the top level of the envelope, since the Retrofit login client reads the raw body.
     */
    Res systemConfig(Req r) {
        JsonObject all = store.config.getAsJsonObject("systemConfig");
        JsonObject out = new JsonObject();
        String types = r.get("configType");
        for (String t : types.split(",")) {
            t = t.trim();
            if (t.isEmpty()) continue;
            String[] parts = t.split("\\.", 2);
            JsonElement v = all.get(parts[0]);
            if (v == null) continue;
            if (parts.length == 1) {
                out.add(parts[0], v);
            } else if (v.isJsonObject() && v.getAsJsonObject().has(parts[1])) {
                JsonObject sub = out.has(parts[0]) ? out.getAsJsonObject(parts[0]) : new JsonObject();
                sub.add(parts[1], v.getAsJsonObject().get(parts[1]));
                out.add(parts[0], sub);
            }
        }
        if (types.isEmpty()) out = all;
        Res res = ok(out);
        res.top = out;
        return res;
    }

    /** getPzxx {key: "A,B"}: the {param_key, param_value} rows of those keys. */
    Res params(Req r, String table) {
        List<String> keys = Arrays.asList(r.get("key").split(","));
        JsonArray out = new JsonArray();
        for (JsonObject p : store.rows(table)) {
            if (r.get("key").isEmpty() || keys.contains(Store.str(p, "param_key"))) out.add(p);
        }
        return ok(out);
    }

    /** app_GetHJXX {deptId}: the environment of that department or its nearest parent, else the default. */
    Res environment(Req r) {
        String dept = r.get("deptId");
        for (int depth = 0; depth < 20 && !dept.isEmpty(); depth++) {
            JsonObject env = store.find("hjxx", "dept_id", dept);
            if (env != null) return ok(env);
            JsonObject d = store.find("depts", "id", dept);
            dept = d == null ? "" : Store.str(d, "parent_id");
        }
        JsonObject def = store.find("hjxx", "dept_id", "*");
        return def == null ? fail(400, "未配置环境信息") : ok(def);
    }

    // ---------------------------------------------------------------- app registry

    /** yygl_GetCYList: the user's common apps (as saved), else the registry's default ones. */
    Res commonApps(Req r) {
        JsonObject u = user(r);
        String uid = u == null ? "" : Store.str(u, "id");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject c : store.rows("user_apps")) if (uid.equals(Store.str(c, "user_id"))) mine.add(c);
        mine.sort(Comparator.comparingInt(c -> (int) Double.parseDouble(nz(Store.str(c, "px")))));
        JsonArray out = new JsonArray();
        if (mine.isEmpty() || "0".equals(userValue(uid, "gllx", "0"))) {
            // Auto fill: the preset common apps first, then any the user added.
            for (JsonObject a : store.rows("apps")) if ("1".equals(Store.str(a, "cy"))) out.add(a);
        }
        for (JsonObject c : mine) {
            JsonObject a = store.find("apps", "id", Store.str(c, "yyid"));
            if (a != null && !out.contains(a)) out.add(a);
        }
        return ok(keyword(out, r.get("key"), "yymc"));
    }

    /** yygl_SaveData {data: [{yyid, ...order}]}: replaces the user's common apps in that order. */
    Res saveCommonApps(Req r) {
        JsonObject u = user(r);
        if (u == null) return fail(204, "Token失效需重新登录");
        String uid = Store.str(u, "id");
        JsonElement list = Req.parseMaybe(r.params.get("data"));
        synchronized (store) {
            store.table("user_apps").removeIf(c -> uid.equals(Store.str(c, "user_id")));
            int px = 0;
            if (list != null && list.isJsonArray()) {
                for (JsonElement e : list.getAsJsonArray()) {
                    JsonObject c = new JsonObject();
                    c.addProperty("user_id", uid);
                    c.addProperty("yyid", Store.str(e.getAsJsonObject(), "yyid"));
                    c.addProperty("px", px++);
                    store.table("user_apps").add(c);
                }
            }
        }
        setUserValue(uid, "gllx", "1");
        return ok(null);
    }

    /** yygl_GetList: the registry grouped by type: [{value, code, children: [apps]}]. */
    Res appGroups(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject t : store.rows("app_types")) {
            JsonArray kids = new JsonArray();
            for (JsonObject a : store.rows("apps")) {
                if (Store.str(t, "code").equals(Store.str(a, "lx"))) kids.add(a);
            }
            JsonObject g = Store.copy(t);
            g.add("children", keyword(kids, r.get("key"), "yymc"));
            out.add(g);
        }
        return ok(out);
    }

    /** A per-user setting; with set, the request's value (param or first field) is stored. */
    Res userValue(Req r, JsonObject spec) {
        JsonObject u = user(r);
        String uid = u == null ? "" : Store.str(u, "id");
        String key = Store.str(spec, "key");
        if (spec.has("set")) {
            String v = r.get(Store.str(spec, "param"));
            if (v.isEmpty() && !r.params.entrySet().isEmpty()) v = Store.str(r.params, r.params.keySet().iterator().next());
            setUserValue(uid, key, v);
            return ok(null);
        }
        String v = userValue(uid, key, Store.str(spec, "default"));
        try {
            return ok(Store.GSON.toJsonTree(Integer.parseInt(v)));
        } catch (NumberFormatException e) {
            return ok(Store.text(v));
        }
    }

    private String userValue(String uid, String key, String def) {
        for (JsonObject v : store.rows("user_values")) {
            if (uid.equals(Store.str(v, "user_id")) && key.equals(Store.str(v, "key"))) return Store.str(v, "value");
        }
        return def;
    }

    private void setUserValue(String uid, String key, String value) {
        synchronized (store) {
            store.table("user_values").removeIf(v -> uid.equals(Store.str(v, "user_id")) && key.equals(Store.str(v, "key")));
            JsonObject v = new JsonObject();
            v.addProperty("user_id", uid);
            v.addProperty("key", key);
            v.addProperty("value", value);
            store.table("user_values").add(v);
        }
    }

    // ---------------------------------------------------------------- generic records

    /**
     * The rows of a table in the declared shape: "list" (bare array; one page of it when the request
     * pages with current/size or pageCurrent/pageSize, or with spec.pageRows), "page" ({records,
     * total, size, current, pages}), "pageData" (the same with data for records), "topPage" (the
     * page's rows as data, its counts beside code and msg), "object" or "detail" (the first row).
     * spec: table; filters {param: field} (equal when the param is sent); keyword {param, fields[]}
     * (contains); where {field: "$user.x" | value}; sort ("-field" = descending); tree {param,
     * parent} (nest by parent id when the param is "true"); listKey (where a page's rows go);
     * mine {param, value, field} (that param sent as that value asks for the token user's rows:
     * field = the user's id, in place of the param's own filter); buckets (the rows counted, below).
     */
    Res list(Req r, JsonObject spec, String table, String shape) {
        JsonObject u = user(r);
        // inner: a request field holding JSON (getJxcsList's query) whose fields count as sent
        JsonElement inner = spec.has("inner") ? Req.parseMaybe(r.params.get(Store.str(spec, "inner"))) : null;
        if (inner != null && inner.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : inner.getAsJsonObject().entrySet()) r.params.add(e.getKey(), e.getValue());
        }
        List<JsonObject> rows = new ArrayList<>();
        JsonObject filters = spec.getAsJsonObject("filters");
        JsonObject where = spec.getAsJsonObject("where");
        JsonObject kw = spec.getAsJsonObject("keyword");
        List<JsonObject> all = store.rows(table);
        JsonObject mine = spec.getAsJsonObject("mine");
        boolean own = mine != null && Store.str(mine, "value").equals(r.get(Store.str(mine, "param")));
        if (own) {
            filters = filters == null ? new JsonObject() : Store.copy(filters);
            filters.remove(Store.str(mine, "param"));
            where = where == null ? new JsonObject() : Store.copy(where);
            where.addProperty(Store.str(mine, "field"), "$user.id");
        }
        // Without declared filters (the generic rule), each sent field that the records have must match.
        if (filters == null && kw == null) filters = implicitFilters(r, all);
        // deptTree {param: field}: the sent dept or any dept below it (departments by parent_id).
        JsonObject deptTree = spec.getAsJsonObject("deptTree");
        Map<String, java.util.Set<String>> under = new java.util.HashMap<>();
        if (deptTree != null) {
            for (Map.Entry<String, JsonElement> e : deptTree.entrySet()) {
                String d = r.get(e.getKey());
                if (!d.isEmpty()) under.put(e.getValue().getAsString(), deptsUnder(d));
            }
        }
        // during {from, to}: the rows whose from..to times hold the present (a member muted now).
        JsonObject during = spec.getAsJsonObject("during");
        for (JsonObject row : all) {
            if (filters != null && !matches(row, filters, r, null)) continue;
            boolean inDepts = true;
            for (Map.Entry<String, java.util.Set<String>> e : under.entrySet()) {
                if (!e.getValue().contains(Store.str(row, e.getKey()))) inDepts = false;
            }
            if (!inDepts) continue;
            if (where != null && !matches(row, where, null, u)) continue;
            if (kw != null) {
                String k = r.get(Store.str(kw, "param"));
                if (!k.isEmpty() && !contains(row, kw.getAsJsonArray("fields"), k)) continue;
            }
            if (!inRange(row, spec.getAsJsonObject("from"), r, 1) || !inRange(row, spec.getAsJsonObject("to"), r, -1)) continue;
            if (!sameDate(row, spec.getAsJsonObject("day"), r, 10) || !sameDate(row, spec.getAsJsonObject("month"), r, 7)) continue;
            if (during != null && (Store.now().compareTo(Store.str(row, Store.str(during, "from"))) < 0
                    || Store.now().compareTo(Store.str(row, Store.str(during, "to"))) > 0)) continue;
            rows.add(row);
        }
        // members {key, equal: {param: field}, keyword: {param, fields}}: each row's list under key keeps
        // the entries matching the sent values, rows left with none drop out (a day's duty posts by
        // the person's name or a keyword).
        JsonObject members = spec.getAsJsonObject("members");
        if (members != null) rows = members(rows, members, r);
        // near {x, y, range, out}: the rows within range metres of the sent point, nearest first,
        // each with its distance in the out field.
        JsonObject near = spec.getAsJsonObject("near");
        if (near != null && !r.get(Store.str(near, "x")).isEmpty()) {
            double x = Double.parseDouble(r.get(Store.str(near, "x")));
            double y = Double.parseDouble(r.get(Store.str(near, "y")));
            double range = r.getInt(Store.str(near, "range"), 0);
            List<JsonObject> within = new ArrayList<>();
            for (JsonObject row : rows) {
                String rx = Store.str(row, Store.str(near, "x"));
                String ry = Store.str(row, Store.str(near, "y"));
                if (rx.isEmpty() || ry.isEmpty()) continue;
                double d = metres(x, y, Double.parseDouble(rx), Double.parseDouble(ry));
                if (range > 0 && d > range) continue;
                JsonObject c = Store.copy(row);
                c.addProperty(Store.str(near, "out"), Math.round(d * 10) / 10.0);
                within.add(c);
            }
            within.sort(Comparator.comparingDouble(c -> c.get(Store.str(near, "out")).getAsDouble()));
            rows = within;
        }
        if (spec.has("related")) rows = related(rows, spec.getAsJsonObject("related"));
        // group {key: [fields]}: the fields a save stores flat, shown under key over what it holds
        // (a water source's type parameters under xq).
        JsonObject group = spec.getAsJsonObject("group");
        if (group != null) {
            List<JsonObject> grouped = new ArrayList<>();
            for (JsonObject row : rows) {
                JsonObject c = Store.copy(row);
                for (Map.Entry<String, JsonElement> e : group.entrySet()) {
                    JsonObject in = c.has(e.getKey()) && c.get(e.getKey()).isJsonObject() ? c.getAsJsonObject(e.getKey()) : new JsonObject();
                    for (JsonElement f : e.getValue().getAsJsonArray()) {
                        if (c.has(f.getAsString())) in.add(f.getAsString(), c.get(f.getAsString()));
                    }
                    c.add(e.getKey(), in);
                }
                grouped.add(c);
            }
            rows = grouped;
        }
        if (spec.has("buckets")) rows = buckets(rows, spec.getAsJsonObject("buckets"));
        String sort = Store.str(spec, "sort");
        if (!sort.isEmpty()) {
            boolean desc = sort.startsWith("-");
            String f = desc ? sort.substring(1) : sort;
            rows.sort(Comparator.comparing(x -> Store.str(x, f)));
            if (desc) Collections.reverse(rows);
        }
        // wrapKey: the rows as one field of an object ({xq: [...]} of znzh_GetZlXq).
        if (spec.has("wrapKey")) {
            JsonObject o = new JsonObject();
            o.add(Store.str(spec, "wrapKey"), Store.array(rows));
            return ok(o);
        }
        // exists: the reply is whether any row is left, true or false (chat_CheckChartsJY).
        if (spec.has("exists")) return ok(Store.GSON.toJsonTree(!rows.isEmpty()));
        if ("object".equals(shape) || "detail".equals(shape)) {
            // none: no record is no fault, answered as nothing (data null), as the screen reads "none",
            // or as the object or list it gives (an empty record: xcxGetjycg's no records; queryDeviceInfo's no rows).
            if (rows.isEmpty()) return spec.has("none") ? ok(spec.get("none").isJsonPrimitive() ? null : spec.get("none")) : fail(400, "未找到记录");
            // field: the reply is that field of the record (e.g. an incident's timeline).
            return ok(spec.has("field") ? Store.path(rows.get(0), Store.str(spec, "field")) : rows.get(0));
        }
        JsonObject tree = spec.getAsJsonObject("tree");
        if (tree != null && "true".equals(r.get(Store.str(tree, "param")))) {
            // root ("$user.dept_id"): the tree starts at that node, so the user's unit is a top node.
            String root = tree.has("root") ? value(Store.str(tree, "root"), u) : null;
            if (root != null && !root.isEmpty()) rows = subtree(rows, root, Store.str(tree, "parent"));
            return ok(nest(rows, Store.str(tree, "parent")));
        }
        // children {table, field, parentField, key}: each row gets the rows of another table whose
        // field equals its parentField, as a list under key.
        JsonObject children = spec.getAsJsonObject("children");
        if (children != null) {
            List<JsonObject> kids = store.rows(Store.str(children, "table"));
            List<JsonObject> withKids = new ArrayList<>();
            for (JsonObject row : rows) {
                JsonObject c = Store.copy(row);
                JsonArray list = new JsonArray();
                for (JsonObject k : kids) {
                    if (Store.str(k, Store.str(children, "field")).equals(Store.str(row, Store.str(children, "parentField")))) list.add(k);
                }
                c.add(Store.str(children, "key"), list);
                withKids.add(c);
            }
            rows = withKids;
        }
        boolean paged = shape.equals("page") || shape.equals("pageData") || shape.equals("topPage");
        boolean pageRows = spec.has("pageRows") && spec.get("pageRows").getAsBoolean()
                || r.params.has("current") || r.params.has("pageCurrent");
        if (!paged && !pageRows) return ok(Store.array(rows));
        // pageParam: the page number's name when it is not "current" (e.g. "page").
        int current = Math.max(1, r.getInt(spec.has("pageParam") ? Store.str(spec, "pageParam") : "current", r.getInt("pageCurrent", 1)));
        int size = Math.max(1, r.getInt("size", r.getInt("pageSize", 10)));
        int from = Math.min(rows.size(), (current - 1) * size);
        int to = Math.min(rows.size(), from + size);
        List<JsonObject> slice = new ArrayList<>(rows.subList(from, to));
        // pageReverse: each page in the other order (a chat's pages newest first, each read oldest first).
        if (spec.has("pageReverse")) Collections.reverse(slice);
        JsonArray cut = Store.array(slice);
        if (!paged) return ok(cut);
        JsonObject page = new JsonObject();
        page.addProperty("total", rows.size());
        page.addProperty("size", size);
        page.addProperty("current", current);
        page.addProperty("pages", (rows.size() + size - 1) / size);
        if (shape.equals("topPage")) {
            Res res = ok(cut);
            res.top = page;
            return res;
        }
        String key = spec.has("listKey") ? Store.str(spec, "listKey") : shape.equals("pageData") ? "data" : "records";
        page.add(key, cut);
        return ok(page);
    }

    /**
     * buckets {by, terms {outField: field}, name, names {table, key, value}}: the rows counted per
     * value of their by field, most first, as {id: value, name: the value of the names row whose key
     * is it, doc_count, outField: [{key, doc_count}] per value of that field} (a review's records per
     * department or per person, and per add/update).
     */
    private List<JsonObject> buckets(List<JsonObject> rows, JsonObject spec) {
        Map<String, JsonObject> groups = new java.util.LinkedHashMap<>();
        for (JsonObject row : rows) {
            JsonObject g = groups.computeIfAbsent(Store.str(row, Store.str(spec, "by")), k -> {
                JsonObject o = new JsonObject();
                JsonObject names = spec.getAsJsonObject("names");
                o.addProperty("id", k);
                o.addProperty(Store.str(spec, "name"), Store.str(store.find(Store.str(names, "table"), Store.str(names, "key"), k), Store.str(names, "value")));
                o.addProperty("doc_count", 0);
                return o;
            });
            g.addProperty("doc_count", g.get("doc_count").getAsInt() + 1);
            for (Map.Entry<String, JsonElement> t : spec.getAsJsonObject("terms").entrySet()) {
                if (!g.has(t.getKey())) g.add(t.getKey(), new JsonArray());
                String key = Store.str(row, t.getValue().getAsString());
                JsonObject hit = null;
                for (JsonElement b : g.getAsJsonArray(t.getKey())) {
                    if (key.equals(Store.str(b.getAsJsonObject(), "key"))) hit = b.getAsJsonObject();
                }
                if (hit == null) {
                    hit = new JsonObject();
                    hit.addProperty("key", key);
                    hit.addProperty("doc_count", 0);
                    g.getAsJsonArray(t.getKey()).add(hit);
                }
                hit.addProperty("doc_count", hit.get("doc_count").getAsInt() + 1);
            }
        }
        List<JsonObject> out = new ArrayList<>(groups.values());
        out.sort(Comparator.comparingInt(g -> -g.get("doc_count").getAsInt()));
        return out;
    }

    /**
     * related {outField: {table, field, from, count}}: each row (a copy) gets the rows of another
     * table whose field is one of the comma list in the row's from field (default id), or with
     * count true how many there are, as text (e.g. an event's reports, a squad's people).
     */
    private List<JsonObject> related(List<JsonObject> rows, JsonObject spec) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            JsonObject c = Store.copy(row);
            for (Map.Entry<String, JsonElement> e : spec.entrySet()) {
                JsonObject rel = e.getValue().getAsJsonObject();
                String from = rel.has("from") ? Store.str(rel, "from") : "id";
                List<String> keys = Arrays.asList(Store.str(row, from).split(","));
                JsonArray found = new JsonArray();
                for (JsonObject o : store.rows(Store.str(rel, "table"))) {
                    if (keys.contains(Store.str(o, Store.str(rel, "field")))) found.add(o);
                }
                boolean count = rel.has("count") && rel.get("count").getAsBoolean();
                if (count) c.addProperty(e.getKey(), String.valueOf(found.size()));
                else c.add(e.getKey(), found);
            }
            out.add(c);
        }
        return out;
    }

    /**
     * Shift handovers (交接班). With spec.op "save" (addJjb): a new record {deptid, deptname, zbrq,
     * jbr: [ids], jbrmc, jiebr: [ids], jiebrmc, gznr, fj} is stored as the list shows it (submitter
     * = the token user, status 1 待确认, giver names in jbr, receiver names as a JSON array in
     * jiebrxm); {id, upzt} sets the status of a stored one. Else (getJjbList): the records of status
     * zt, stype "1" those the user submitted, "2" those handed to the user, zbrq within
     * startDate..endDate, newest first, one page {data (records for shape page), total, size,
     * current, pages}.
     */
    Res handover(Req r, JsonObject spec, String table, String shape) {
        JsonObject u = user(r);
        String me = u == null ? "" : Store.str(u, "id");
        String[] names = {"草稿", "待确认", "已确认"};
        if ("save".equals(Store.str(spec, "op"))) {
            JsonObject rec = Store.copy(r.record);
            if (!Store.str(rec, "upzt").isEmpty()) {
                JsonObject old = store.find(table, "id", Store.str(rec, "id"));
                if (old == null) return fail(400, "未找到交接班记录");
                int zt = Integer.parseInt(Store.str(rec, "upzt"));
                JsonObject up = new JsonObject();
                up.addProperty("id", Store.str(rec, "id"));
                up.addProperty("zt", String.valueOf(zt));
                up.addProperty("ztmc", names[zt]);
                up.addProperty("qrsj", Store.now());
                return ok(Store.copy(store.upsert(table, "id", up)));
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", Store.str(rec, "id"));
            row.addProperty("zbrq", Store.str(rec, "zbrq"));
            row.addProperty("tjryid", me);
            row.add("jbrids", rec.get("jbr"));
            row.addProperty("jbr", Store.str(rec, "jbrmc"));
            row.add("jiebr", rec.get("jiebr"));
            JsonArray xm = new JsonArray();
            for (String n : Store.str(rec, "jiebrmc").split(",")) if (!n.isEmpty()) xm.add(n);
            row.addProperty("jiebrxm", xm.toString());
            row.addProperty("gznr", Store.str(rec, "gznr"));
            row.addProperty("fj", Store.str(rec, "fj"));
            row.addProperty("zbxfjgid", Store.str(rec, "deptid"));
            row.addProperty("zbxfjgmc", Store.str(rec, "deptname"));
            row.addProperty("zt", "1");
            row.addProperty("ztmc", names[1]);
            return ok(Store.copy(store.upsert(table, "id", row)));
        }
        String stype = r.get("stype");
        String from = r.get("startDate");
        String to = r.get("endDate");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.rows(table)) {
            if (!r.get("zt").isEmpty() && !r.get("zt").equals(Store.str(row, "zt"))) continue;
            boolean receiver = Store.str(row, "jiebr").contains("\"" + me + "\"");
            if ("1".equals(stype) && !me.equals(Store.str(row, "tjryid"))) continue;
            if ("2".equals(stype) && !receiver) continue;
            String day = day(Store.str(row, "zbrq"));
            if (!from.isEmpty() && day.compareTo(from) < 0 || !to.isEmpty() && day.compareTo(to) > 0) continue;
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject x) -> Store.str(x, "zbrq")).reversed());
        int current = Math.max(1, r.getInt("current", 1));
        int size = Math.max(1, r.getInt("size", 10));
        int a = Math.min(rows.size(), (current - 1) * size);
        int b = Math.min(rows.size(), a + size);
        JsonObject page = new JsonObject();
        page.add("page".equals(shape) ? "records" : "data", Store.array(rows.subList(a, b)));
        page.addProperty("total", rows.size());
        page.addProperty("size", size);
        page.addProperty("current", current);
        page.addProperty("pages", (rows.size() + size - 1) / size);
        return ok(page);
    }

    /**
     * The platform's messages by sender app (app_infoGroupCorpName): yyxx = each app (corp_id,
     * corp_name) with its unread count xxsl; records = the latest message of each app, or with a
     * corp_id sent, that app's messages; newest first, one page of them (current/size).
     */
    Res corpGroups(Req r, String table) {
        List<JsonObject> rows = store.rows(table);
        rows.sort(Comparator.comparing((JsonObject x) -> Store.str(x, "create_time")).reversed());
        String corp = r.get("corp_id");
        Map<String, JsonObject> apps = new java.util.LinkedHashMap<>();
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject row : rows) {
            String id = Store.str(row, "corp_id");
            JsonObject app = apps.get(id);
            if (app == null) {
                app = new JsonObject();
                app.addProperty("corp_id", id);
                app.addProperty("corp_name", Store.str(row, "corp_name"));
                app.addProperty("xxsl", 0);
                apps.put(id, app);
                if (corp.isEmpty()) records.add(row);
            }
            if ("WD".equals(Store.str(row, "sfyd"))) app.addProperty("xxsl", app.get("xxsl").getAsInt() + 1);
            if (id.equals(corp)) records.add(row);
        }
        int current = Math.max(1, r.getInt("current", 1));
        int size = Math.max(1, r.getInt("size", 10));
        int a = Math.min(records.size(), (current - 1) * size);
        JsonObject out = new JsonObject();
        out.add("records", Store.array(records.subList(a, Math.min(records.size(), a + size))));
        out.add("yyxx", Store.array(new ArrayList<>(apps.values())));
        return ok(out);
    }

    /**
     * Rows grouped by a type field (the knowledge search): for each type of the comma list in
     * spec.typeParam, one page {data, total, size, current, pages} of the rows of that type that
     * hold the keyword; replied as {type: page}.
     */
    Res byType(Req r, JsonObject spec, String table) {
        String typeField = spec.has("typeField") ? Store.str(spec, "typeField") : "type";
        JsonObject kw = spec.getAsJsonObject("keyword");
        String k = kw == null ? "" : r.get(Store.str(kw, "param"));
        int current = Math.max(1, r.getInt("current", 1));
        int size = Math.max(1, r.getInt("size", 10));
        JsonObject out = new JsonObject();
        for (String t : r.get(Store.str(spec, "typeParam")).split(",")) {
            t = t.trim();
            if (t.isEmpty()) continue;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : store.rows(table)) {
                if (!t.equals(Store.str(row, typeField))) continue;
                if (!k.isEmpty() && !contains(row, kw.getAsJsonArray("fields"), k)) continue;
                rows.add(row);
            }
            int from = Math.min(rows.size(), (current - 1) * size);
            int to = Math.min(rows.size(), from + size);
            JsonObject page = new JsonObject();
            page.add("data", Store.array(rows.subList(from, to)));
            page.addProperty("total", rows.size());
            page.addProperty("size", size);
            page.addProperty("current", current);
            page.addProperty("pages", (rows.size() + size - 1) / size);
            out.add(t, page);
        }
        return ok(out);
    }

    /**
     * Incident statistics (智能指挥): the incidents of a period, type 1 the day of startTime, 2 its
     * month, 3 its year, 4 startTime to endTime; under the region adcode when sent (code prefix).
     * Replied as {total, lx: [{ajlx, count}], xzqh: [{xzqdm, xzqhmc, count}]}, lx every type of the
     * dict (AJLX), "0" where none, the regions being the cities (市州, code xxxx00), most incidents
     * first. Counts are strings, as the app reads them.
     */
    Res jqtj(Req r, String table) {
        String type = r.get("type");
        String start = r.get("startTime").isEmpty() ? Store.today() : r.get("startTime");
        String end = r.get("endTime");
        String prefix = r.get("adcode").replaceAll("0+$", "");
        Map<String, Integer> byType = new java.util.LinkedHashMap<>();
        for (JsonObject t : incidentTypes()) byType.put(Store.str(t, "dict_key"), 0);
        Map<String, Integer> byCity = new java.util.LinkedHashMap<>();
        int total = 0;
        for (JsonObject row : store.rows(table)) {
            String date = Store.str(row, "bjsj");
            if (date.length() > 10) date = date.substring(0, 10);
            boolean in;
            switch (type) {
                case "2": in = date.startsWith(start.length() >= 7 ? start.substring(0, 7) : start); break;
                case "3": in = date.startsWith(start.length() >= 4 ? start.substring(0, 4) : start); break;
                case "4": in = date.compareTo(start) >= 0 && (end.isEmpty() || date.compareTo(end) <= 0); break;
                default: in = date.equals(start.length() > 10 ? start.substring(0, 10) : start);
            }
            String code = Store.str(row, "xzqdm");
            if (!in || !code.startsWith(prefix)) continue;
            total++;
            byType.merge(Store.str(row, "ajlx"), 1, Integer::sum);
            String city = code.length() >= 4 ? code.substring(0, 4) + "00" : code;
            byCity.merge(city, 1, Integer::sum);
        }
        Map<String, String> names = new java.util.HashMap<>();
        for (JsonObject x : store.rows("xzqh")) names.put(Store.str(x, "id"), Store.str(x, "xzqmc"));
        JsonArray lx = new JsonArray();
        for (Map.Entry<String, Integer> e : byType.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("ajlx", e.getKey());
            o.addProperty("count", String.valueOf(e.getValue()));
            lx.add(o);
        }
        List<Map.Entry<String, Integer>> cities = new ArrayList<>(byCity.entrySet());
        cities.sort((a, b) -> b.getValue() - a.getValue());
        JsonArray xzqh = new JsonArray();
        for (Map.Entry<String, Integer> e : cities) {
            JsonObject o = new JsonObject();
            o.addProperty("xzqdm", e.getKey());
            o.addProperty("xzqhmc", names.getOrDefault(e.getKey(), e.getKey()));
            o.addProperty("count", String.valueOf(e.getValue()));
            xzqh.add(o);
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", String.valueOf(total));
        out.add("lx", lx);
        out.add("xzqh", xzqh);
        return ok(out);
    }

    /**
     * JCJ statistics (app_jcj_firstPage) over the incidents the spec's filters and deptTree select:
     * total, counts by status bucket (ajzt_type 01/02/03) and by type (fire, rescue, social aid,
     * duty), and per department directly below the sent dept (xzqhs: dict_key, dict_value, count);
     * only incidents reported on the days from startTime to endTime, when sent.
     */
    Res jcjStats(Req r, JsonObject spec, String table) {
        JsonObject filters = spec.getAsJsonObject("filters");
        String dept = r.get("dept_id");
        java.util.Set<String> inDept = dept.isEmpty() ? null : deptsUnder(dept);
        List<JsonObject> rows = new ArrayList<>();
        // The period by day: the dates of startTime .. endTime ("yyyy-MM-dd HH:mm:ss"), when sent.
        String from = day(r.get("startTime"));
        String to = day(r.get("endTime"));
        for (JsonObject row : store.rows(table)) {
            if (filters != null && !matches(row, filters, r, null)) continue;
            if (inDept != null && !inDept.contains(Store.str(row, "dept_id"))) continue;
            String date = day(Store.str(row, "bjsj"));
            if (!from.isEmpty() && date.compareTo(from) < 0 || !to.isEmpty() && date.compareTo(to) > 0) continue;
            rows.add(row);
        }
        Map<String, Integer> byStatus = new java.util.HashMap<>();
        Map<String, Integer> byType = new java.util.HashMap<>();
        for (JsonObject row : rows) {
            byStatus.merge(Store.str(row, "ajzt_type"), 1, Integer::sum);
            byType.merge(Store.str(row, "ajlx"), 1, Integer::sum);
        }
        JsonObject out = new JsonObject();
        out.addProperty("jqzs", String.valueOf(rows.size()));
        out.addProperty("clzJqsl", String.valueOf(byStatus.getOrDefault("01", 0)));
        out.addProperty("yczJqsl", String.valueOf(byStatus.getOrDefault("02", 0)));
        out.addProperty("yjaJqsl", String.valueOf(byStatus.getOrDefault("03", 0)));
        out.addProperty("hjSl", byType.getOrDefault("10000", 0));
        out.addProperty("qxSl", byType.getOrDefault("20000", 0));
        out.addProperty("jzSl", byType.getOrDefault("50000", 0));
        out.addProperty("gwSl", byType.getOrDefault("40000", 0));
        JsonArray xzqhs = new JsonArray();
        if (!dept.isEmpty()) {
            for (JsonObject d : store.rows("depts")) {
                if (!dept.equals(Store.str(d, "parent_id"))) continue;
                java.util.Set<String> sub = deptsUnder(Store.str(d, "id"));
                int n = 0;
                for (JsonObject row : rows) if (sub.contains(Store.str(row, "dept_id"))) n++;
                JsonObject o = new JsonObject();
                o.addProperty("dict_key", Store.str(d, "id"));
                o.addProperty("dict_value", Store.str(d, "dept_name"));
                o.addProperty("count", n);
                xzqhs.add(o);
            }
        }
        out.add("xzqhs", xzqhs);
        return ok(out);
    }

    /**
     * Rows counted by a field (spec.by, e.g. a region code): one group per value, {by: value, name,
     * count} plus, for each spec.counts {outField: {field: value}}, how many of its rows match;
     * names from spec.names {table, key, name}. With spec.one the reply is the single sum over the
     * rows whose by-field starts with the sent spec.param value (all rows when it is empty).
     */
    Res tally(Req r, JsonObject spec, String table) {
        String by = Store.str(spec, "by");
        JsonObject counts = spec.getAsJsonObject("counts");
        JsonObject names = spec.getAsJsonObject("names");
        boolean one = spec.has("one") && spec.get("one").getAsBoolean();
        String prefix = one ? r.get(Store.str(spec, "param")) : "";
        Map<String, JsonObject> groups = new java.util.TreeMap<>();
        for (JsonObject row : store.rows(table)) {
            String key = Store.str(row, by);
            if (!key.startsWith(prefix)) continue;
            JsonObject g = groups.computeIfAbsent(one ? "" : key, k -> {
                JsonObject o = new JsonObject();
                o.addProperty(by, k);
                JsonObject n = names == null ? null : store.find(Store.str(names, "table"), Store.str(names, "key"), k);
                o.addProperty("name", n == null ? k : Store.str(n, Store.str(names, "name")));
                o.addProperty("count", 0);
                for (String c : counts.keySet()) o.addProperty(c, 0);
                return o;
            });
            g.addProperty("count", g.get("count").getAsInt() + 1);
            for (Map.Entry<String, JsonElement> c : counts.entrySet()) {
                if (matches(row, c.getValue().getAsJsonObject(), null, null)) {
                    g.addProperty(c.getKey(), g.get(c.getKey()).getAsInt() + 1);
                }
            }
        }
        if (one) {
            JsonObject sum = groups.get("");
            if (sum == null) {
                sum = new JsonObject();
                sum.addProperty("count", 0);
                for (String c : counts.keySet()) sum.addProperty(c, 0);
            }
            return ok(sum);
        }
        JsonArray out = new JsonArray();
        for (JsonObject g : groups.values()) out.add(g);
        return ok(out);
    }

    /**
     * Data-collection statistics: the sent department (spec.dept param) with the records of it and
     * the departments below, counted per layer of spec.layers: [{id, dept_name, tcTotal, tcdata:
     * [{layer_id, layer_name, layer_code, count}]}].
     */
    Res layerCounts(Req r, JsonObject spec, String table) {
        String dept = r.get(Store.str(spec, "dept"));
        java.util.Set<String> under = deptsUnder(dept);
        JsonArray tc = new JsonArray();
        int total = 0;
        for (JsonObject layer : store.rows(Store.str(spec, "layers"))) {
            int n = 0;
            for (JsonObject row : store.rows(table)) {
                if (under.contains(Store.str(row, "dept_id")) && Store.str(layer, "id").equals(Store.str(row, "layer_id"))) n++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("layer_id", Store.str(layer, "id"));
            o.addProperty("layer_name", Store.str(layer, "name"));
            o.addProperty("layer_code", Store.str(layer, "code"));
            o.addProperty("count", n);
            tc.add(o);
            total += n;
        }
        JsonObject d = store.find("depts", "id", dept);
        JsonObject out = new JsonObject();
        out.addProperty("id", dept);
        out.addProperty("dept_name", Store.str(d, "dept_name"));
        out.addProperty("tcTotal", total);
        out.add("tcdata", tc);
        JsonArray list = new JsonArray();
        list.add(out);
        return ok(list);
    }

    /** Metres between two WGS-84 points (lng, lat), on a sphere. */
    private static double metres(double x1, double y1, double x2, double y2) {
        double p1 = Math.toRadians(y1), p2 = Math.toRadians(y2);
        double dp = p2 - p1, dl = Math.toRadians(x2 - x1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * from/to {param: field}: the field's day (yyyy-MM-dd) is on or after (sign 1) or on or before
     * (sign -1) the sent day; no check when the param is not sent.
     */
    private static boolean inRange(JsonObject row, JsonObject spec, Req r, int sign) {
        if (spec == null) return true;
        for (Map.Entry<String, JsonElement> e : spec.entrySet()) {
            String want = day(r.get(e.getKey()));
            if (!want.isEmpty() && Integer.signum(day(Store.str(row, e.getValue().getAsString())).compareTo(want)) == -sign) return false;
        }
        return true;
    }

    private static String day(String time) {
        return time.length() > 10 ? time.substring(0, 10) : time;
    }

    /**
     * day/month {param: field}: the field's date has the sent date's day (len 10) or month (len 7);
     * no check when the param is not sent.
     */
    private static boolean sameDate(JsonObject row, JsonObject spec, Req r, int len) {
        if (spec == null) return true;
        for (Map.Entry<String, JsonElement> e : spec.entrySet()) {
            String want = ymd(r.get(e.getKey()));
            if (want.length() >= len && !ymd(Store.str(row, e.getValue().getAsString())).startsWith(want.substring(0, len))) return false;
        }
        return true;
    }

    /** A day as yyyy-MM-dd, also when sent unpadded (2026-1-5, as the duty calendar sends a picked day). */
    private static String ymd(String time) {
        String[] p = day(time).split("-");
        return p.length < 3 ? day(time) : String.format("%s-%2s-%2s", p[0], p[1], p[2]).replace(' ', '0');
    }

    /**
     * uploadDutyPerson: the people of one post (gwid | positionOndutyId) on one day (date |
     * ondutyDate) of the user's unit, by user id (userid comma list | positionUserIds), taken from
     * spec.people, replace that day's entry of the post in table ({code, value, date, dept_id,
     * data}), made with the post's name from spec.posts when the day has none.
     */
    Res dutyPeople(Req r, JsonObject spec, String table) {
        String date = ymd(r.get("date").isEmpty() ? r.get("ondutyDate") : r.get("date"));
        String post = r.get("gwid").isEmpty() ? r.get("positionOndutyId") : r.get("gwid");
        String dept = Store.str(user(r), "dept_id");
        if (date.isEmpty() || post.isEmpty()) return fail(400, "值班日期和岗位不能为空");
        List<String> ids = new ArrayList<>();
        JsonElement sent = r.params.get("positionUserIds");
        if (sent != null && sent.isJsonArray()) {
            for (JsonElement e : sent.getAsJsonArray()) ids.add(e.getAsString());
        } else {
            for (String id : r.get("userid").split(",")) if (!id.isEmpty()) ids.add(id);
        }
        JsonArray people = new JsonArray();
        for (String id : ids) {
            JsonObject p = store.find(Store.str(spec, "people"), "user_id", id);
            if (p == null) return fail(400, "未找到值班人员 " + id);
            JsonObject c = Store.copy(p);
            c.addProperty("ondutyDate", date);
            c.addProperty("zbrq", date);
            c.addProperty("positionOndutyId", post);
            c.addProperty("position_onduty_id", post);
            people.add(c);
        }
        synchronized (store) {
            JsonObject row = null;
            for (JsonObject d : store.table(table)) {
                if (post.equals(Store.str(d, "code")) && date.equals(ymd(Store.str(d, "date"))) && dept.equals(Store.str(d, "dept_id"))) row = d;
            }
            if (row == null) {
                row = new JsonObject();
                row.addProperty("code", post);
                row.addProperty("value", Store.str(store.find(Store.str(spec, "posts"), "id", post), "gwmc"));
                row.addProperty("date", date);
                row.addProperty("dept_id", dept);
                store.table(table).add(row);
            }
            row.add("data", people);
            return ok(Store.copy(row));
        }
    }

    /**
     * Rows split into named groups by a field (spec.by; spec.groups {replyKey: fieldValue}), each
     * group sorted by spec.sort ("-field" = descending) and, with spec.wrap, put in a one-element
     * array as the app reads it ({ldxx: [[...]], ypxx: [[...]]} of /dzxx).
     */
    Res split(Req r, JsonObject spec, String table) {
        JsonObject out = new JsonObject();
        JsonObject groups = spec.getAsJsonObject("groups");
        String by = Store.str(spec, "by");
        String sort = Store.str(spec, "sort");
        boolean desc = sort.startsWith("-");
        String f = desc ? sort.substring(1) : sort;
        for (Map.Entry<String, JsonElement> g : groups.entrySet()) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : store.rows(table)) {
                if (g.getValue().getAsString().equals(Store.str(row, by))) rows.add(row);
            }
            if (!f.isEmpty()) {
                rows.sort(Comparator.comparing(x -> Store.str(x, f)));
                if (desc) Collections.reverse(rows);
            }
            JsonArray list = Store.array(rows);
            if (spec.has("wrap") && spec.get("wrap").getAsBoolean()) {
                JsonArray w = new JsonArray();
                w.add(list);
                list = w;
            }
            out.add(g.getKey(), list);
        }
        return ok(out);
    }

    /** The row of rows, or of their children lists, whose field is value, or null. */
    private static JsonObject treeFind(Iterable<? extends JsonElement> rows, String field, String value) {
        for (JsonElement e : rows) {
            JsonObject o = e.getAsJsonObject();
            if (value.equals(Store.str(o, field))) return o;
            JsonObject hit = o.has("children") ? treeFind(o.getAsJsonArray("children"), field, value) : null;
            if (hit != null) return hit;
        }
        return null;
    }

    /**
     * Insert or update (by the key field) the request's record, with spec.set fields filled in
     * ("$rec.f" its own field, "$req.f" a field sent beside a wrapped record, "$user.f", "$now");
     * replied as the stored record, its key (shape "text") or true (shape "bool").
     */
    Res save(Req r, JsonObject spec, String table, String shape) throws IOException {
        // tableParam/tableMap: the table comes from a request field through a name map, as in delete.
        if (spec.has("tableParam")) {
            String t = r.get(Store.str(spec, "tableParam"));
            JsonObject map = spec.getAsJsonObject("tableMap");
            if (t.isEmpty() || map == null || !map.has(t)) return fail(400, "不允许保存到该表");
            table = map.get(t).getAsString();
        }
        JsonObject rec = Store.copy(r.record);
        for (String sys : new String[]{"systemCode", "systemName", "location", "optionUser", "optionIdc",
                "optionPhone", "terminalType", "__headers", "XFAuth"}) {
            rec.remove(sys);
        }
        // rename {sent: stored}: request fields stored under the record's names (updateCarZt's clid, clzt)
        JsonObject rename = spec.getAsJsonObject("rename");
        if (rename != null) {
            for (Map.Entry<String, JsonElement> e : rename.entrySet()) {
                if (rec.has(e.getKey())) rec.add(e.getValue().getAsString(), rec.remove(e.getKey()));
            }
        }
        JsonObject set = spec.getAsJsonObject("set");
        if (set != null) {
            JsonObject u = user(r);
            for (Map.Entry<String, JsonElement> e : set.entrySet()) {
                if (!rec.has(e.getKey()) || Store.str(rec, e.getKey()).isEmpty()) {
                    String v = e.getValue().getAsString();
                    rec.addProperty(e.getKey(), v.startsWith("$rec.") ? Store.str(rec, v.substring(5))
                            : v.startsWith("$req.") ? r.get(v.substring(5)) : value(v, u));
                }
            }
        }
        // lookup {field: {table, id, take, key, ifEmpty}}: field = take of the row of table (or of its rows'
        // children, a type tree) whose key (default id) is the record's id field; with ifEmpty only an empty field.
        JsonObject lookup = spec.getAsJsonObject("lookup");
        if (lookup != null) {
            for (Map.Entry<String, JsonElement> e : lookup.entrySet()) {
                JsonObject l = e.getValue().getAsJsonObject();
                if (l.has("ifEmpty") && !Store.str(rec, e.getKey()).isEmpty()) continue;
                JsonObject row = treeFind(store.rows(Store.str(l, "table")), l.has("key") ? Store.str(l, "key") : "id",
                        Store.str(rec, Store.str(l, "id")));
                if (row != null) rec.addProperty(e.getKey(), Store.str(row, Store.str(l, "take")));
            }
        }
        // asText: fields kept as JSON text, as the app reads them back into strings (sxxx).
        if (spec.has("asText")) {
            for (JsonElement f : spec.getAsJsonArray("asText")) {
                JsonElement v = rec.get(f.getAsString());
                if (v != null && !v.isJsonPrimitive() && !v.isJsonNull()) rec.addProperty(f.getAsString(), v.toString());
            }
        }
        // millisAsDate: times sent as epoch milliseconds, stored as the date text the lists read back (chat's time)
        if (spec.has("millisAsDate")) {
            for (JsonElement f : spec.getAsJsonArray("millisAsDate")) {
                JsonElement v = rec.get(f.getAsString());
                if (v != null && v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()) rec.addProperty(f.getAsString(),
                        new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).format(new java.util.Date(v.getAsLong())));
            }
        }
        // names {table: [{field, from, table, key, where, value}]}: the stored row also gets field =
        // the value of the row of that table (and where) whose key is the record's from (a code's
        // name), or without a table the code itself, under the names the lists read
        JsonObject names = spec.getAsJsonObject("names");
        if (names != null && names.has(table)) {
            for (JsonElement n : names.getAsJsonArray(table)) {
                JsonObject o = n.getAsJsonObject();
                String code = Store.str(rec, Store.str(o, "from"));
                if (code.isEmpty()) continue;
                JsonObject hit = null;
                for (JsonObject row : o.has("table") ? store.rows(Store.str(o, "table")) : new ArrayList<JsonObject>()) {
                    if (hit == null && code.equals(Store.str(row, Store.str(o, "key"))) && matches(row, o.getAsJsonObject("where") == null ? new JsonObject() : o.getAsJsonObject("where"), null, null)) hit = row;
                }
                rec.addProperty(Store.str(o, "field"), hit == null ? code : Store.str(hit, Store.str(o, "value")));
            }
        }
        // numbers {table: [fields]}: fields kept as numbers, as the backend's number columns are
        // (a key unit's gis_x, gis_y, which its list reads as numbers); an empty one as null.
        JsonObject numbers = spec.getAsJsonObject("numbers");
        if (numbers != null && numbers.has(table)) {
            for (JsonElement f : numbers.getAsJsonArray(table)) {
                if (!rec.has(f.getAsString())) continue;
                String v = Store.str(rec, f.getAsString()).trim();
                try {
                    rec.add(f.getAsString(), v.isEmpty() ? JsonNull.INSTANCE : new JsonPrimitive(new BigDecimal(v)));
                } catch (NumberFormatException e) {
                    return fail(400, "数据格式有误：" + f.getAsString());
                }
            }
        }
        String key = spec.has("key") ? Store.str(spec, "key") : "id";
        boolean known = !Store.str(rec, key).isEmpty() && store.find(table, key, Store.str(rec, key)) != null;
        JsonObject saved = store.upsert(table, key, rec);
        // copyTo {table: other}: the fields saved also go, under the same key, to the other table
        // (a key unit's details, keyunit, and its row of the list, zddw).
        JsonObject copyTo = spec.getAsJsonObject("copyTo");
        if (copyTo != null && copyTo.has(table)) {
            store.upsert(copyTo.get(table).getAsString(), key, Store.copy(rec));
        }
        // log {table, layer, labels}: the save is also a row of that history table (who, when, add or
        // update, and the labels of the fields sent, from the labels table by the request's layer)
        JsonObject log = spec.getAsJsonObject("log");
        if (log != null) {
            String layer = r.get(Store.str(log, "layer"));
            StringBuilder what = new StringBuilder(known ? "修改" : "新增");
            for (JsonObject l : store.rows(Store.str(log, "labels"))) {
                if (layer.equals(Store.str(l, "layer_id")) && rec.has(Store.str(l, "name"))) what.append(' ').append(Store.str(l, "about"));
            }
            JsonObject u = user(r), h = new JsonObject();
            h.addProperty("layer_id", layer);
            h.addProperty("dataid", Store.str(saved, key));
            h.addProperty("czlx", known ? "update" : "add");
            h.addProperty("create_name", Store.str(u, "real_name"));
            h.addProperty("create_user", Store.str(u, "id"));
            h.addProperty("dept_id", Store.str(u, "dept_id"));
            h.addProperty("content", what.toString());
            store.upsert(Store.str(log, "table"), "id", h);
        }
        // then: an entry also appended elsewhere (a feedback tied to a disaster point goes on the
        // incident's timeline too).
        if (spec.has("then")) {
            JsonObject then = spec.getAsJsonObject("then");
            Res t = append(r, then, Store.str(then, "table"));
            if (t.code != 200) return t;
        }
        // notify {cmd, fields {msgField: recordField}, depts: recordField}: the saved record goes out
        // on the queue to the system group (as the approver's console tells the requesting unit).
        JsonObject notify = spec.getAsJsonObject("notify");
        if (notify != null) {
            JsonObject msg = new JsonObject();
            for (Map.Entry<String, JsonElement> e : notify.getAsJsonObject("fields").entrySet()) {
                msg.addProperty(e.getKey(), Store.str(saved, e.getValue().getAsString()));
            }
            JsonArray depts = new JsonArray();
            depts.add(Store.str(saved, Store.str(notify, "depts")));
            msg.add("depts", depts);
            publish(r, Store.str(notify, "cmd"), msg);
        }
        if (shape.equals("text")) return ok(Store.text(Store.str(saved, key)));
        if (shape.equals("bool")) return ok(Store.GSON.toJsonTree(true));
        return ok(Store.copy(saved));
    }

    /**
     * Appends an entry to an array field of one row: the row of the table whose spec.key field
     * (default id) equals the request value at spec.param; the entry is spec.entry {field: request
     * path} (JSON values stored as their text) plus spec.time = now. With spec.if, nothing is
     * done unless that request path holds a value.
     */
    Res append(Req r, JsonObject spec, String table) {
        if (spec.has("if") && pick(r, Store.str(spec, "if")).isEmpty()) return ok(null);
        String id = pick(r, Store.str(spec, "param"));
        String field = Store.str(spec, "field");
        JsonObject entry = new JsonObject();
        for (Map.Entry<String, JsonElement> e : spec.getAsJsonObject("entry").entrySet()) {
            entry.addProperty(e.getKey(), pick(r, e.getValue().getAsString()));
        }
        if (spec.has("time")) entry.addProperty(Store.str(spec, "time"), Store.now());
        synchronized (store) {
            JsonObject row = id.isEmpty() ? null : store.find(table, spec.has("key") ? Store.str(spec, "key") : "id", id);
            if (row == null) return fail(400, "未找到记录");
            if (!row.has(field) || !row.get(field).isJsonArray()) row.add(field, new JsonArray());
            row.getAsJsonArray(field).add(entry);
        }
        return ok(entry);
    }

    /**
     * Sets fields of the rows matched by spec.match {field: request path; a comma list matches any
     * of its values} to spec.set {field: request path}, with spec.time = now; fails when no row matches.
     */
    Res updateWhere(Req r, JsonObject spec, String table) {
        List<JsonObject> hit = new ArrayList<>();
        synchronized (store) {
            for (JsonObject row : store.table(table)) {
                boolean all = true;
                for (Map.Entry<String, JsonElement> e : spec.getAsJsonObject("match").entrySet()) {
                    if (!Arrays.asList(pick(r, e.getValue().getAsString()).split(",")).contains(Store.str(row, e.getKey()))) all = false;
                }
                if (!all) continue;
                for (Map.Entry<String, JsonElement> e : spec.getAsJsonObject("set").entrySet()) {
                    row.addProperty(e.getKey(), pick(r, e.getValue().getAsString()));
                }
                if (spec.has("time")) row.addProperty(Store.str(spec, "time"), Store.now());
                hit.add(row);
            }
        }
        return hit.isEmpty() ? fail(400, "未找到记录") : ok(Store.array(hit));
    }

    /**
     * 车辆指令下达 (updateStatus {cjId, clids, stateList}): each chosen vehicle of the incident
     * that belongs to the user's unit moves on, as the app's own auto-derived status does
     * (spec.next), or goes back to base when stateList holds spec.backState; its unit's dispatch
     * record takes the step's time (spec.times) and status, and the incident's status rises to the
     * step's (spec.caseState, names in spec.caseNames).
     */
    Res carStatus(Req r, JsonObject spec, String table) {
        JsonObject u = user(r);
        if (u == null) return fail(204, "Token失效需重新登录");
        List<String> ids = Arrays.asList(r.get("clids").isEmpty() ? r.get("indexes").split(",") : r.get("clids").split(","));
        boolean back = r.get("stateList").contains(Store.str(spec, "backState"));
        JsonArray changed = new JsonArray();
        synchronized (store) {
            JsonObject jq = store.find(table, "id", r.get("cjId"));
            if (jq == null) return fail(400, "未找到警情");
            for (JsonElement e : jq.getAsJsonArray("clxx")) {
                JsonObject cl = e.getAsJsonObject();
                if (!ids.contains(Store.str(cl, "clid"))) continue;
                if (!Store.str(u, "dept_id").equals(Store.str(cl, "dept_id"))) return fail(400, "不可操作其他单位车辆");
                String to = back ? Store.str(spec, "back") : Store.str(spec.getAsJsonObject("next"), Store.str(cl, "clzzzt"));
                if (to.isEmpty()) continue;
                cl.addProperty("clzzzt", to);
                String caseState = Store.str(spec.getAsJsonObject("caseState"), to);
                for (JsonElement list : jq.getAsJsonArray("cjxx")) {
                    for (JsonElement c : list.getAsJsonArray()) {
                        JsonObject cj = c.getAsJsonObject();
                        if (!Store.str(cj, "id").equals(Store.str(cl, "cf_cjxx_id"))) continue;
                        String time = Store.str(spec.getAsJsonObject("times"), to);
                        if (!time.isEmpty()) cj.addProperty(time, Store.now());
                        if (!caseState.isEmpty()) cj.addProperty("czzt", caseState);
                    }
                }
                if (!caseState.isEmpty() && caseState.compareTo(Store.str(jq, "ajztbh")) > 0) {
                    for (String f : new String[]{"ajzt", "ajztbh"}) jq.addProperty(f, caseState);
                    jq.addProperty("ajztmc", Store.str(spec.getAsJsonObject("caseNames"), caseState));
                }
                changed.add(Store.copy(cl));
            }
        }
        return changed.size() == 0 ? fail(400, "没有可变更状态的车辆") : ok(changed);
    }

    /**
     * Water sources around an incident and the vehicles allocated to them (spec.op): list — the
     * hydrants within range metres (default 1000) of the incident zqid, nearest first, one page;
     * detail — the hydrant syid (a list of one); unassigned — the incident's vehicles
     * (spec.cars) allocated to no hydrant; assign — clids allocated (fpzt fp) to, or taken
     * from (qxfp), hydrant syid, replied with that hydrant. Allocations are kept in spec.alloc.
     */
    Res waterSources(Req r, JsonObject spec, String table) {
        String zqid = r.get("zqid");
        String alloc = Store.str(spec, "alloc");
        String cars = Store.str(spec, "cars");
        switch (Store.str(spec, "op")) {
            case "list": {
                JsonObject jq = store.find("jqxx", "id", zqid);
                if (jq == null) return fail(400, "未找到警情");
                double x = Double.parseDouble(nz(Store.str(jq, "gis_x")));
                double y = Double.parseDouble(nz(Store.str(jq, "gis_y")));
                int range = r.getInt("range", 1000);
                List<JsonObject> near = new ArrayList<>();
                for (JsonObject ws : store.rows(table)) {
                    double d = metres(x, y, Double.parseDouble(nz(Store.str(ws, "gis_x"))), Double.parseDouble(nz(Store.str(ws, "gis_y"))));
                    if (d > range) continue;
                    JsonObject o = hydrant(ws, zqid, alloc, cars);
                    o.addProperty("zxjl", String.valueOf(Math.round(d)));
                    near.add(o);
                }
                near.sort(Comparator.comparingDouble(o -> Double.parseDouble(Store.str(o, "zxjl"))));
                int current = Math.max(1, r.getInt("current", 1));
                int size = Math.max(1, r.getInt("size", 10));
                int from = Math.min(near.size(), (current - 1) * size);
                JsonObject page = new JsonObject();
                page.add("records", Store.array(near.subList(from, Math.min(near.size(), from + size))));
                page.addProperty("total", near.size());
                page.addProperty("size", size);
                page.addProperty("current", current);
                return ok(page);
            }
            case "detail": {
                JsonArray out = new JsonArray();
                JsonObject ws = store.find(table, "id", r.get("syid"));
                if (ws != null) out.add(hydrant(ws, zqid, alloc, cars));
                return ok(out);
            }
            case "unassigned": {
                JsonArray out = new JsonArray();
                for (JsonObject car : store.rows(cars)) {
                    if (zqid.equals(Store.str(car, "zqid")) && allocated(zqid, Store.str(car, "id"), alloc) == null) out.add(vehicle(car, ""));
                }
                return ok(out);
            }
            default: {
                JsonObject ws = store.find(table, "id", r.get("syid"));
                if (ws == null) return fail(400, "未找到水源");
                boolean fp = "fp".equals(r.get("fpzt"));
                synchronized (store) {
                    for (String clid : r.get("clids").split(",")) {
                        if (clid.trim().isEmpty()) continue;
                        String id = clid.trim();
                        store.table(alloc).removeIf(a -> zqid.equals(Store.str(a, "zqid")) && id.equals(Store.str(a, "clid")));
                        if (!fp) continue;
                        JsonObject a = new JsonObject();
                        a.addProperty("zqid", zqid);
                        a.addProperty("syid", Store.str(ws, "id"));
                        a.addProperty("clid", id);
                        a.addProperty("create_time", Store.now());
                        store.table(alloc).add(a);
                    }
                }
                return ok(hydrant(ws, zqid, alloc, cars));
            }
        }
    }

    /**
     * 周边 (around a point): the rows of spec.tables within buffer metres of x,y (WGS-84) whose type
     * is one of those sent in the param spec.types (a comma list), with key in their name or address;
     * one group {type, name, list} a type, in the order asked, each list nearest first with the
     * distance in spec.out. tables {table: {type, codes, typeName, name, addr}}: the row's type field
     * (a code looked up in codes when given), its type's name, and the fields answered as name and
     * addr. layers: the config section whose layerData holds each type's layer, given to each row
     * as its sourceData.
     */
    Res around(Req r, JsonObject spec) {
        double x = Double.parseDouble(nz(r.get("x")));
        double y = Double.parseDouble(nz(r.get("y")));
        int buffer = r.getInt("buffer", 0);
        String key = r.get("key");
        String out = Store.str(spec, "out");
        Map<String, JsonObject> layers = new HashMap<>();
        if (spec.has("layers")) {
            JsonObject section = store.config.getAsJsonObject("systemConfig").getAsJsonObject(Store.str(spec, "layers"));
            for (JsonElement l : section.getAsJsonArray("layerData")) layers.put(Store.str(l.getAsJsonObject(), "id"), l.getAsJsonObject());
        }
        Map<String, List<JsonObject>> found = new java.util.LinkedHashMap<>();
        Map<String, String> names = new HashMap<>();
        for (String t : r.get(Store.str(spec, "types")).split(",")) {
            if (!t.trim().isEmpty()) found.put(t.trim(), new ArrayList<>());
        }
        for (Map.Entry<String, JsonElement> e : spec.getAsJsonObject("tables").entrySet()) {
            JsonObject f = e.getValue().getAsJsonObject();
            for (JsonObject row : store.rows(e.getKey())) {
                String type = Store.str(row, Store.str(f, "type"));
                if (f.has("codes")) type = Store.str(f.getAsJsonObject("codes"), type);
                String name = Store.str(row, Store.str(f, "name"));
                String addr = Store.str(row, Store.str(f, "addr"));
                if (!found.containsKey(type) || !name.contains(key) && !addr.contains(key)) continue;
                double d = metres(x, y, Double.parseDouble(nz(Store.str(row, "gis_x"))), Double.parseDouble(nz(Store.str(row, "gis_y"))));
                if (d > buffer) continue;
                JsonObject o = Store.copy(row);
                o.addProperty("type", Integer.parseInt(type));
                o.addProperty("name", name);
                o.addProperty("addr", addr);
                o.addProperty(out, String.valueOf(Math.round(d)));
                if (layers.containsKey(type)) o.add("sourceData", layers.get(type));
                found.get(type).add(o);
                names.put(type, Store.str(row, Store.str(f, "typeName")));
            }
        }
        JsonArray groups = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> e : found.entrySet()) {
            if (e.getValue().isEmpty()) continue;
            e.getValue().sort(Comparator.comparingDouble(o -> Double.parseDouble(Store.str(o, out))));
            JsonObject g = new JsonObject();
            g.addProperty("type", Integer.parseInt(e.getKey()));
            g.addProperty("name", names.get(e.getKey()));
            g.add("list", Store.array(e.getValue()));
            groups.add(g);
        }
        return ok(groups);
    }

    /** A hydrant as the command screens read it: camel-case position, its type parameters (xq) at the top level, its allocated vehicles and their count (cls). */
    private JsonObject hydrant(JsonObject ws, String zqid, String alloc, String cars) {
        JsonObject o = Store.copy(ws);
        o.addProperty("gisX", Store.str(ws, "gis_x"));
        o.addProperty("gisY", Store.str(ws, "gis_y"));
        JsonObject xq = ws.has("xq") && ws.get("xq").isJsonObject() ? ws.getAsJsonObject("xq") : new JsonObject();
        for (String f : xq.keySet()) o.add(f, xq.get(f));
        o.addProperty("zqid", zqid);
        JsonArray cl = new JsonArray();
        for (JsonObject car : store.rows(cars)) {
            JsonObject a = allocated(zqid, Store.str(car, "id"), alloc);
            if (a != null && Store.str(ws, "id").equals(Store.str(a, "syid"))) cl.add(vehicle(car, Store.str(ws, "id")));
        }
        o.add("cldata", cl);
        o.addProperty("cls", String.valueOf(cl.size()));
        return o;
    }

    private JsonObject allocated(String zqid, String clid, String alloc) {
        for (JsonObject a : store.rows(alloc)) {
            if (zqid.equals(Store.str(a, "zqid")) && clid.equals(Store.str(a, "clid"))) return a;
        }
        return null;
    }

    private static JsonObject vehicle(JsonObject car, String syid) {
        JsonObject v = new JsonObject();
        for (String f : new String[]{"id", "cljc", "clmc", "cphm", "dept_id", "dept_name"}) v.addProperty(f, Store.str(car, f));
        v.addProperty("syid", syid);
        return v;
    }

    /**
     * The incident's forces not yet plotted (buz_NoRecord {lllx cl|ry, zqid, xfjgid}): the rows of
     * the force table (spec.forces {lllx: {table, type, as}}) of incident zqid, of unit xfjgid or
     * below when sent, that no plot of the incident (table, sszqid) of that type (bhdxlxdm) names
     * by glid; as {field: rowField} adds the names the app reads (a person's xm).
     */
    Res unplotted(Req r, JsonObject spec, String table) {
        JsonObject f = spec.getAsJsonObject("forces").getAsJsonObject(r.get("lllx"));
        if (f == null) return fail(400, "未知力量类型");
        String zqid = r.get("zqid");
        java.util.Set<String> plotted = new java.util.HashSet<>();
        for (JsonObject bh : store.rows(table)) {
            if (zqid.equals(Store.str(bh, "sszqid")) && Store.str(f, "type").equals(Store.str(bh, "bhdxlxdm"))) plotted.add(Store.str(bh, "glid"));
        }
        java.util.Set<String> under = r.get("xfjgid").isEmpty() ? null : deptsUnder(r.get("xfjgid"));
        JsonObject as = f.has("as") ? f.getAsJsonObject("as") : new JsonObject();
        JsonArray out = new JsonArray();
        for (JsonObject row : store.rows(Store.str(f, "table"))) {
            if (!zqid.equals(Store.str(row, "zqid")) || plotted.contains(Store.str(row, "id"))) continue;
            if (under != null && !under.contains(Store.str(row, "dept_id"))) continue;
            JsonObject c = Store.copy(row);
            for (Map.Entry<String, JsonElement> e : as.entrySet()) c.addProperty(e.getKey(), Store.str(row, e.getValue().getAsString()));
            out.add(c);
        }
        return ok(out);
    }

    /**
     * 指令下发 (znzh_PlFszl {zqid, jsdxlx cl|ry, jsdx ids, zlbt, zlnr}): one instruction row per
     * receiver, the vehicle's or person's user (spec.receivers {jsdxlx: table}), pending (1).
     */
    Res sendInstructions(Req r, JsonObject spec, String table) {
        JsonObject u = user(r);
        if (u == null) return fail(204, "Token失效需重新登录");
        String from = Store.str(spec.getAsJsonObject("receivers"), r.get("jsdxlx"));
        if (from.isEmpty() || r.get("jsdx").isEmpty()) return fail(400, "请选择接收对象");
        if (r.get("zlnr").isEmpty()) return fail(400, "请输入指令内容");
        JsonObject dept = store.find("depts", "id", Store.str(u, "dept_id"));
        JsonArray out = new JsonArray();
        for (String id : r.get("jsdx").split(",")) {
            JsonObject to = store.find(from, "id", id.trim());
            if (to == null) return fail(400, "未找到接收对象 " + id);
            JsonObject zl = new JsonObject();
            zl.addProperty("zqid", r.get("zqid"));
            zl.addProperty("zlmc", r.get("zlbt").isEmpty() ? r.get("zlnr") : r.get("zlbt"));
            zl.addProperty("zlnr", r.get("zlnr"));
            zl.addProperty("fssj", Store.now());
            zl.addProperty("fsr", Store.str(u, "id"));
            zl.addProperty("fsrmc", Store.str(u, "real_name"));
            zl.addProperty("fsdwmc", Store.str(dept, "dept_name"));
            zl.addProperty("jsdx", id.trim());
            zl.addProperty("jsdxmc", Store.str(to, "cljc").isEmpty() ? Store.str(to, "mc") : Store.str(to, "cljc"));
            zl.addProperty("jsdwid", Store.str(to, "user_id"));
            zl.addProperty("dwzlzt", "1");
            zl.addProperty("zlfj", "");
            out.add(Store.copy(store.upsert(table, "id", zl)));
        }
        return ok(out);
    }

    /**
     * 标绘指令 (zzbh_AddBhZl, GetBhZlList, AddBhZlQs): spec.op "send" stores the instruction with its
     * time (fbsj) and one receiver row (spec.receivers) per unit of its jsdwid/jsdwmc lists, unsigned
     * (qszt 0); "mark" sets spec.set {field: value | "$now"} on the token user's unit's receiver row
     * of zlid (a sign); "list" pages an incident's instructions, newest first: by id, else those sent
     * by fsdwid when given, else those the user's unit receives; zlzt 0/1 with an unsigned/signed
     * receiver, 99 without feedback; each with its receivers (list) and feedback (fklist, the
     * spec.feedback rows of its zlid).
     */
    Res plotInstruction(Req r, JsonObject spec, String table) {
        JsonObject u = user(r);
        if (u == null) return fail(204, "Token失效需重新登录");
        String dept = Store.str(u, "dept_id");
        String receivers = Store.str(spec, "receivers");
        if ("send".equals(Store.str(spec, "op"))) {
            JsonObject zl = Store.copy(r.record);
            zl.addProperty("fbsj", Store.now());
            zl.addProperty("create_user", Store.str(u, "id"));
            JsonObject saved = store.upsert(table, "id", zl);
            String[] ids = Store.str(zl, "jsdwid").split(","), names = Store.str(zl, "jsdwmc").split(",");
            for (int i = 0; i < ids.length; i++) {
                if (ids[i].isEmpty()) continue;
                JsonObject to = new JsonObject();
                to.addProperty("zlid", Store.str(saved, "id"));
                to.addProperty("jsdwid", ids[i]);
                to.addProperty("jsdwmc", i < names.length ? names[i] : "");
                to.addProperty("qszt", "0");
                store.upsert(receivers, "id", to);
            }
            // the number it used goes on to the next one (zzbh_GetBhZlh)
            JsonObject no = store.find(Store.str(spec, "numbers"), "id", Store.str(zl, "zlhid"));
            if (no != null) no.addProperty("hmstr", String.format("ZL-%04d", Integer.parseInt(Store.str(no, "hmstr").replaceAll("\\D", "")) + 1));
            return ok(Store.copy(saved));
        }
        if ("mark".equals(Store.str(spec, "op"))) {
            synchronized (store) {
                for (JsonObject to : store.table(receivers)) {
                    if (!Store.str(to, "zlid").equals(r.get("zlid")) || !Store.str(to, "jsdwid").equals(dept)) continue;
                    for (Map.Entry<String, JsonElement> e : spec.getAsJsonObject("set").entrySet()) {
                        to.addProperty(e.getKey(), value(e.getValue().getAsString(), u));
                    }
                    return ok(Store.copy(to));
                }
            }
            return fail(400, "本单位不是该指令的接收单位");
        }
        String id = r.get("id"), from = r.get("fsdwid"), zlzt = r.get("zlzt");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject zl : store.rows(table)) {
            if (!Store.str(zl, "zqid").equals(r.get("zqid")) || !id.isEmpty() && !id.equals(Store.str(zl, "id"))) continue;
            JsonArray to = new JsonArray(), fk = new JsonArray();
            boolean mine = false, unsigned = false, signed = false;
            for (JsonObject t : store.rows(receivers)) {
                if (!Store.str(t, "zlid").equals(Store.str(zl, "id"))) continue;
                to.add(t);
                boolean own = Store.str(t, "jsdwid").equals(dept);
                mine |= own;
                if (own || !from.isEmpty()) {
                    if ("1".equals(Store.str(t, "qszt"))) signed = true; else unsigned = true;
                }
            }
            for (JsonObject f : store.rows(Store.str(spec, "feedback"))) {
                if (Store.str(f, "zlid").equals(Store.str(zl, "id"))) fk.add(f);
            }
            if (id.isEmpty() && (from.isEmpty() ? !mine : !from.equals(Store.str(zl, "fsdwid")))) continue;
            if ("0".equals(zlzt) && !unsigned || "1".equals(zlzt) && !signed || "99".equals(zlzt) && fk.size() > 0) continue;
            JsonObject c = Store.copy(zl);
            c.add("list", to);
            c.add("fklist", fk);
            rows.add(c);
        }
        rows.sort(Comparator.comparing((JsonObject x) -> Store.str(x, "fbsj")).reversed());
        int size = Math.max(1, r.getInt("size", 10));
        int current = Math.max(1, r.getInt("current", 1));
        int start = Math.min(rows.size(), (current - 1) * size);
        JsonObject page = new JsonObject();
        page.addProperty("total", rows.size());
        page.addProperty("size", size);
        page.addProperty("current", current);
        page.addProperty("pages", (rows.size() + size - 1) / size);
        page.add("data", Store.array(rows.subList(start, Math.min(rows.size(), start + size))));
        return ok(page);
    }

    /** A request value by path: a field, a dotted path, also into fields that hold JSON text. */
    private static String pick(Req r, String path) {
        JsonElement cur = r.params;
        for (String part : path.split("\\.")) {
            JsonElement o = Req.parseMaybe(cur);
            if (o == null || !o.isJsonObject()) return "";
            cur = o.getAsJsonObject().get(part);
        }
        if (cur == null || cur.isJsonNull()) return "";
        return cur.isJsonPrimitive() ? cur.getAsString() : cur.toString();
    }

    /**
     * saveZqxx: saves an incident. A new one (no id), as a dispatch console saves it, gets its id
     * as zqid, the spec's defaults for a new one (new), one dispatch record (cjxx) per unit sent to (depts: a list
     * or "a,b", else the incident's dept_id), its chat room (in spec.rooms), and goes out on the queue to the system group as
     * spec.cmd {zqid, depts, zdtocjid (unit -> dispatch id), sfyx, cztype}.
     */
    Res incident(Req r, JsonObject spec, String table, String shape) throws IOException {
        boolean isNew = Store.str(r.record, "id").isEmpty();
        JsonObject saveSpec = Store.copy(spec);
        saveSpec.remove("set");
        if (isNew && spec.has("new")) saveSpec.add("set", spec.get("new"));
        Res res = save(r, saveSpec, table, shape);
        if (!isNew || res.code != 200) return res;
        JsonObject saved = store.find(table, "id", Store.str(res.data.getAsJsonObject(), "id"));
        String zqid = Store.str(saved, "id");
        saved.addProperty("zqid", zqid);
        saved.addProperty("cf_zqxx_id", zqid);
        List<String> depts = new ArrayList<>();
        JsonElement sent = Req.parseMaybe(r.params.get("depts"));
        if (sent != null && sent.isJsonArray()) {
            for (JsonElement d : sent.getAsJsonArray()) depts.add(d.getAsString());
        } else {
            for (String d : r.get("depts").split(",")) if (!d.trim().isEmpty()) depts.add(d.trim());
        }
        if (depts.isEmpty()) depts.add(Store.str(saved, "dept_id"));
        JsonArray deptArray = new JsonArray();
        JsonObject zdtocjid = new JsonObject();
        JsonArray cjxx = new JsonArray();
        for (String d : depts) {
            JsonObject cj = new JsonObject();
            cj.addProperty("zqid", zqid);
            cj.addProperty("dept_id", d);
            JsonObject dept = store.find("depts", "id", d);
            cj.addProperty("dept_name", dept == null ? "" : Store.str(dept, "dept_name"));
            cj.addProperty("czzt", Store.str(saved, "ajztbh"));
            cj = store.upsert("cjxx", "id", cj);
            deptArray.add(d);
            zdtocjid.addProperty(d, Store.str(cj, "id"));
            cjxx.add(Store.copy(cj));
        }
        JsonArray byUnit = new JsonArray();
        byUnit.add(cjxx);
        saved.add("cjxx", byUnit);
        saved.remove("depts");
        // its chat room (群聊 looks it up by the incident's id): the users of its units, those of its own unit managing it
        JsonArray members = new JsonArray();
        for (JsonObject u : store.rows("users")) {
            if (!depts.contains(Store.str(u, "dept_id"))) continue;
            JsonObject m = new JsonObject();
            m.addProperty("uid", Store.str(u, "id"));
            m.addProperty("uname", Store.str(u, "real_name"));
            m.addProperty("udept", Store.str(store.find("depts", "id", Store.str(u, "dept_id")), "dept_name"));
            m.addProperty("utel", Store.str(u, "jbxx.yddh"));
            m.addProperty("ufjtp", Store.str(u, "jbxx.fjtp"));
            if (Store.str(u, "dept_id").equals(Store.str(saved, "dept_id"))) m.addProperty("gly", "1");
            members.add(m);
        }
        JsonObject room = new JsonObject();
        room.addProperty("roomid", zqid);
        room.addProperty("roomname", Store.str(saved, "sfdz"));
        room.addProperty("zqid", zqid);
        room.add("userList", members);
        store.upsert(Store.str(spec, "rooms"), "roomid", room);
        JsonObject msg = new JsonObject();
        msg.addProperty("zqid", zqid);
        msg.add("depts", deptArray);
        msg.add("zdtocjid", zdtocjid);
        msg.addProperty("sfyx", !"false".equals(r.get("sfyx")));
        msg.addProperty("cztype", Store.str(saved, "cztype"));
        publish(r, Store.str(spec, "cmd"), msg);
        return ok(Store.copy(saved));
    }

    /**
     * chat_AddOrDelRoomUser {roomid, type add|del, uid | userlist}: the room's members gain the
     * userlist's ({uid, uname, udept, utel}) or lose the member uid; answers the room.
     */
    Res roomUser(Req r, String table) {
        synchronized (store) {
            JsonObject room = store.find(table, "roomid", r.get("roomid"));
            if (room == null) return fail(400, "未找到群聊");
            JsonArray members = new JsonArray();
            for (JsonElement m : room.getAsJsonArray("userList")) {
                if (!"del".equals(r.get("type")) || !Store.str(m.getAsJsonObject(), "uid").equals(r.get("uid"))) members.add(m);
            }
            JsonElement added = r.params.get("userlist");
            if ("add".equals(r.get("type")) && added != null && added.isJsonArray()) members.addAll(added.getAsJsonArray());
            room.add("userList", members);
            return ok(Store.copy(room));
        }
    }

    /** getPersonInfo {ids}: those users (all when ids is empty) as contacts (dxlb RY) with their unit, phone and post. */
    Res people(Req r, String table) {
        JsonArray out = new JsonArray();
        for (JsonObject u : store.rows(table)) {
            if (!r.get("ids").isEmpty() && !Arrays.asList(r.get("ids").split(",")).contains(Store.str(u, "id"))) continue;
            JsonObject p = new JsonObject();
            p.addProperty("dxlb", "RY");
            for (String f : new String[]{"id", "cf_ryjbxx_id", "real_name", "jbxx.yddh", "jbxx.zwmc"}) p.addProperty(f.replace("jbxx.", ""), Store.str(u, f));
            p.addProperty("dept_name", Store.str(store.find("depts", "id", Store.str(u, "dept_id")), "dept_name"));
            out.add(p);
        }
        return ok(out);
    }

    /** {cmd, msg} to the system group of the queue, from the request's user. */
    private void publish(Req r, String cmd, JsonObject msg) throws IOException {
        JsonObject data = new JsonObject();
        data.addProperty("cmd", cmd);
        data.add("msg", msg);
        JsonObject u = user(r);
        String from = Store.str(store.config, "pmq.uidPrefix") + (u == null ? "server" : Store.str(u, "id"));
        pmq.publish(from, Store.str(store.config, "pmq.systemGroup"), Store.GSON.toJson(data));
    }

    /**
     * A chat message that the chat library's screen (ChatRoomActivity) sends on the queue: {cmd
     * chat_ChatMsg, msg} with MessageListProxy's map (sendId, sendName, receiveId, receiveName,
     * contentType TEXT…, content {txt | url}, sendTimeStamp). Kept as a chat_message of the room
     * receiveId, or of the single chat with the user receiveId, as chat_SaveMessage keeps the other
     * chat screen's, and the message sent is addressed to the system group in the shape that the message
     * service reads (fromid, fromname, class, roomid/roomname | toid/toname, content, type "1"…, time),
     * so that the queue hands the others only that.
     */
    void chatSave(Req r) throws IOException {
        JsonObject message = Req.asObject(r.params.get("message"));
        String packed = Store.str(message, "data");
        if (packed.isEmpty()) return;
        JsonObject data = Req.asObject(Store.GSON.fromJson(new String(new java.util.zip.GZIPInputStream(new java.io.ByteArrayInputStream(
                Base64.getMimeDecoder().decode(packed))).readAllBytes(), StandardCharsets.UTF_8), JsonElement.class));
        JsonObject in = data == null ? null : Req.asObject(data.get("msg"));
        if (!"chat_ChatMsg".equals(Store.str(data, "cmd")) || in == null || !in.has("sendId")) return;
        boolean room = store.find("users", "id", Store.str(in, "receiveId")) == null;
        JsonObject content = Req.asObject(in.get("content"));
        long time = in.get("sendTimeStamp").getAsLong();
        JsonObject msg = new JsonObject();
        msg.addProperty("fromid", Store.str(in, "sendId"));
        msg.addProperty("fromname", Store.str(in, "sendName"));
        msg.addProperty("class", room ? 2 : 1);
        msg.addProperty(room ? "roomid" : "toid", Store.str(in, "receiveId"));
        msg.addProperty(room ? "roomname" : "toname", Store.str(in, "receiveName"));
        msg.addProperty("content", Store.str(content, content != null && content.has("txt") ? "txt" : "url"));
        msg.addProperty("type", String.valueOf(Arrays.asList("TEXT", "IMAGE", "AUDIO", "VIDEO").indexOf(Store.str(in, "contentType")) + 1));
        msg.addProperty("msgbh", time);
        msg.addProperty("time", time);
        JsonObject row = Store.copy(msg);
        row.addProperty("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).format(new java.util.Date(time)));
        store.upsert("chat_message", "id", row);
        data.add("msg", msg);
        message.remove("to");
        message.addProperty("gid", Store.str(store.config, "pmq.systemGroup"));
        message.addProperty("data", Pmq.pack(Store.GSON.toJson(data)));
    }

    /**
     * chat_GetChatLog {sessionId, sendTimeStamp}: the chat's messages sent before that time, oldest
     * first, as the chat library reads them (MessageEntity: sendId, sendName, receiveId, chatType,
     * content, contentType "1"…, sendTimeStamp): a room's by its id (sessionId), a single chat's
     * between the user and the other person (sessionId).
     */
    Res chatLog(Req r, String table) {
        String session = r.get("sessionId");
        String me = Store.str(user(r), "id");
        long before = (long) Double.parseDouble(nz(r.get("sendTimeStamp")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : store.rows(table)) {
            String from = Store.str(m, "fromid");
            String to = Store.str(m, "toid");
            boolean room = "2".equals(Store.str(m, "class"));
            if (room ? !session.equals(Store.str(m, "roomid"))
                    : !(from.equals(me) && to.equals(session) || from.equals(session) && to.equals(me))) continue;
            String sent = Store.str(m, "time").isEmpty() ? Store.str(m, "create_time") : Store.str(m, "time");
            long time = java.time.LocalDateTime.parse(sent.replace(' ', 'T')).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
            if (time >= before) continue;
            JsonObject e = new JsonObject();
            e.addProperty("sendId", from);
            e.addProperty("sendName", Store.str(m, "fromname"));
            e.addProperty("receiveId", room ? Store.str(m, "roomid") : to);
            e.addProperty("receiveName", Store.str(m, room ? "roomname" : "toname"));
            e.addProperty("chatType", room ? 2 : 1);
            e.addProperty("content", Store.str(m, "content"));
            e.addProperty("contentType", Store.str(m, "type"));
            e.addProperty("sendTime", sent);
            e.addProperty("sendTimeStamp", time);
            out.add(e);
        }
        out.sort(Comparator.comparingLong(e -> e.get("sendTimeStamp").getAsLong()));
        return ok(Store.array(out));
    }

    /** Delete by ids ("a,b") or id; the table may come from a request field through a name map. */
    Res delete(Req r, JsonObject spec, String table) {
        if (spec.has("tableParam")) {
            String t = r.get(Store.str(spec, "tableParam"));
            JsonObject map = spec.getAsJsonObject("tableMap");
            if (t.isEmpty() || map == null || !map.has(t)) return fail(400, "不允许删除该表数据");
            table = map.get(t).getAsString();
        }
        String ids = r.get("ids").isEmpty() ? r.get("id") : r.get("ids");
        if (ids.isEmpty()) return fail(400, "缺少要删除的记录");
        List<String> list = new ArrayList<>();
        for (String s : ids.split(",")) if (!s.trim().isEmpty()) list.add(s.trim());
        // own: a user may delete only records whose key is that user's field (account cancellation).
        if (spec.has("own")) {
            JsonObject u = user(r);
            String mine = u == null ? "" : Store.str(u, Store.str(spec, "own"));
            if (list.size() != 1 || !list.get(0).equals(mine)) return fail(400, "只能注销本人账号");
        }
        int n = store.delete(table, spec.has("key") ? Store.str(spec, "key") : "id", list);
        return ok(Store.GSON.toJsonTree(n));
    }

    // ---------------------------------------------------------------- uploads

    /**
     * Stores multipart files, or the data URIs of {files: "[\"data:mime;base64,...\"]"}; replies
     * with their URLs (a list, or the first as an object {link,name,...} for shape "object").
     */
    Res upload(Req r, String shape) throws IOException {
        List<String> urls = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (Req.Part p : r.files) {
            urls.add(store(p.bytes, p.fileName));
            names.add(p.fileName);
        }
        JsonElement list = Req.parseMaybe(r.params.get("files"));
        if (list == null && r.params.has("files") && r.params.get("files").isJsonPrimitive()) {
            JsonArray one = new JsonArray();
            one.add(r.params.get("files"));
            list = one;
        }
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                String s = e.getAsString();
                int comma = s.indexOf(',');
                String mime = s.startsWith("data:") && s.contains(";") ? s.substring(5, s.indexOf(';')) : "";
                byte[] bytes = Base64.getMimeDecoder().decode(comma >= 0 ? s.substring(comma + 1) : s);
                String name = "file" + extension(mime);
                urls.add(store(bytes, name));
                names.add(name);
            }
        }
        if (urls.isEmpty()) return fail(400, "没有上传文件");
        if ("object".equals(shape)) {
            JsonObject o = new JsonObject();
            o.addProperty("link", urls.get(0));
            o.addProperty("domain", base);
            o.addProperty("name", urls.get(0).substring(base.length() + 1));
            o.addProperty("originalName", names.get(0));
            o.addProperty("attachId", store.newId());
            return ok(o);
        }
        return ok(Store.GSON.toJsonTree(urls));
    }

    private String store(byte[] bytes, String name) throws IOException {
        String safe = name == null ? "file" : name.replaceAll("[^A-Za-z0-9._-]", "_");
        String stored = store.newId() + "_" + safe;
        Files.write(new File(uploads, stored).toPath(), bytes);
        return base + "/files/" + stored;
    }

    private static String extension(String mime) {
        switch (mime) {
            case "image/jpeg": return ".jpg";
            case "image/png": return ".png";
            case "audio/amr": return ".amr";
            case "video/mp4": return ".mp4";
            case "text/plain": return ".txt";
            default: return mime.contains("/") ? "." + mime.substring(mime.indexOf('/') + 1) : ".bin";
        }
    }

    // ---------------------------------------------------------------- statistics, files, video, estimation

    /**
     * queryPoliceStatistics {rqlx: day|week|month|year|cus, startDate, endDate}: the incidents
     * reported in the period (week from Monday, month and year from their first day, to today;
     * cus from startDate to endDate), counted per type: [{dict_key, dict_value, count}] by type code,
     * every type of the dict (AJLX) with its count, 0 where none.
     */
    Res policeStats(Req r, String table) {
        java.time.LocalDate today = java.time.LocalDate.now();
        String from;
        String to = today.toString();
        switch (r.get("rqlx")) {
            case "week": from = today.with(java.time.DayOfWeek.MONDAY).toString(); break;
            case "month": from = today.withDayOfMonth(1).toString(); break;
            case "year": from = today.withDayOfYear(1).toString(); break;
            case "cus":
                from = day(r.get("startDate"));
                to = day(r.get("endDate"));
                if (from.isEmpty() || to.isEmpty()) return fail(400, "请选择起止日期");
                break;
            default: from = to;
        }
        Map<String, JsonObject> byType = new java.util.TreeMap<>();
        for (JsonObject t : incidentTypes()) {
            byType.put(Store.str(t, "dict_key"), typeCount(Store.str(t, "dict_key"), Store.str(t, "dict_value")));
        }
        for (JsonObject row : store.rows(table)) {
            String date = day(Store.str(row, "bjsj"));
            if (date.compareTo(from) < 0 || date.compareTo(to) > 0) continue;
            JsonObject o = byType.computeIfAbsent(Store.str(row, "ajlx"), k -> typeCount(k, Store.str(row, "ajlxmc")));
            o.addProperty("count", o.get("count").getAsInt() + 1);
        }
        JsonArray out = new JsonArray();
        for (JsonObject o : byType.values()) out.add(o);
        return ok(out);
    }

    private static JsonObject typeCount(String key, String name) {
        JsonObject n = new JsonObject();
        n.addProperty("dict_key", key);
        n.addProperty("dict_value", name);
        n.addProperty("count", 0);
        return n;
    }

    /** The incident types (dict AJLX), which a statistics answer counts each of, 0 where none. */
    private List<JsonObject> incidentTypes() {
        List<JsonObject> types = new ArrayList<>();
        for (JsonObject d : store.rows("dict")) if ("AJLX".equals(Store.str(d, "code"))) types.add(d);
        return types;
    }

    /**
     * znzh_AddWjgx {fileid: "a,b", filename: "x,y", userIds: "1,2", pwd}: one shared-file record
     * per file for those persons (authusers: their names), from the token's user.
     */
    Res shareFiles(Req r, String table) {
        String[] ids = r.get("fileid").split(",");
        String[] names = r.get("filename").split(",");
        if (r.get("fileid").isEmpty()) return fail(400, "没有要分享的文件");
        if (r.get("userIds").isEmpty()) return fail(400, "请选择分享人员");
        List<String> people = new ArrayList<>();
        for (String id : r.get("userIds").split(",")) {
            // the ids of the dept's personnel (queryPerson), or of users
            JsonObject p = store.find("personnel", "id", id.trim());
            JsonObject u = store.find("users", "id", id.trim());
            people.add(p != null ? Store.str(p, "xm") : u != null ? Store.str(u, "real_name") : id.trim());
        }
        JsonObject me = user(r);
        for (int i = 0; i < ids.length; i++) {
            JsonObject rec = new JsonObject();
            rec.addProperty("fileid", ids[i]);
            rec.addProperty("filename", i < names.length ? names[i] : ids[i].substring(ids[i].lastIndexOf('/') + 1));
            rec.addProperty("userIds", r.get("userIds"));
            rec.addProperty("authusers", String.join(",", people));
            rec.addProperty("pwd", r.get("pwd"));
            rec.addProperty("createuser", me == null ? "" : Store.str(me, "real_name"));
            rec.addProperty("uploadtime", Store.now());
            store.upsert(table, "id", rec);
        }
        return ok(Store.GSON.toJsonTree(true));
    }

    /**
     * The video platform's /api/v1/stream/start {serial, code}: starts the channel of a known,
     * online device and answers (outside the app's envelope) with its stream addresses on this
     * machine, or errcode/errmsg.
     */
    Res streamStart(Req r, String table) {
        JsonObject dev = null;
        for (JsonObject v : store.rows(table)) {
            if (r.get("serial").equals(Store.str(v, "spid")) && r.get("code").equals(Store.str(v, "sptdbh"))) dev = v;
        }
        JsonObject out = new JsonObject();
        if (dev == null || !"true".equals(Store.str(dev, "online"))) {
            out.addProperty("errcode", dev == null ? 404 : 500);
            out.addProperty("errmsg", dev == null ? "设备或通道不存在" : "设备离线");
        } else {
            String id = r.get("serial") + "_" + r.get("code");
            String host = base.replaceFirst("^https?://", "").replaceFirst(":\\d+$", "");
            out.addProperty("StreamID", id);
            out.addProperty("DeviceID", r.get("serial"));
            out.addProperty("ChannelID", r.get("code"));
            out.addProperty("ChannelName", Store.str(dev, "mc"));
            out.addProperty("RTSP", "rtsp://" + host + ":554/" + id);
            out.addProperty("HLS", base + "/video/hls/" + id + "/live.m3u8");
            out.addProperty("RTMP", "rtmp://" + host + ":1935/live/" + id);
            out.addProperty("FLV", base + "/video/flv/" + id + ".flv");
            dev.addProperty("streaming", true);
        }
        Res res = ok(out);
        res.top = out;
        return res;
    }

    /**
     * buz_CalcWater {area, r, q, q2, wq, percent, time, sfxypm}. Water (sfxypm 0): waterPerS =
     * area x wq (L/s). Foam (1): the burning area is the tank's surface pi r^2 when r is sent;
     * foam popPerS = area x q (L/s); mixture mixPerS = area x q2 / 60 (q2 per minute); concentrate
     * purePerS = mixPerS x percent%; water = the mixture's water plus cooling wq x 2 pi r. Totals
     * are the flows over time minutes; all in litres, two decimals.
     */
    Res calcWater(Req r) {
        boolean foam = "1".equals(r.get("sfxypm"));
        double radius = num(r.get("r"));
        double area = foam && radius > 0 ? Math.PI * radius * radius : num(r.get("area"));
        if (area <= 0) return fail(400, foam ? "请输入储罐半径或燃烧面积" : "请输入燃烧面积");
        double seconds = num(r.get("time")) * 60;
        if (seconds <= 0) return fail(400, "请输入预估灭火时间");
        double wq = num(r.get("wq"));
        JsonObject out = new JsonObject();
        double water;
        if (foam) {
            double pop = area * num(r.get("q"));
            double mix = area * num(r.get("q2")) / 60;
            double pure = mix * num(r.get("percent")) / 100;
            water = mix - pure + wq * 2 * Math.PI * radius;
            put(out, "popPerS", "popTotal", pop, seconds);
            put(out, "mixPerS", "mixTotal", mix, seconds);
            put(out, "purePerS", "pureTotal", pure, seconds);
        } else {
            water = area * wq;
        }
        put(out, "waterPerS", "waterTotal", water, seconds);
        return ok(out);
    }

    private static void put(JsonObject out, String perS, String total, double flow, double seconds) {
        out.addProperty(perS, String.format(java.util.Locale.ROOT, "%.2f", flow));
        out.addProperty(total, String.format(java.util.Locale.ROOT, "%.2f", flow * seconds));
    }

    private static double num(String s) {
        try {
            return s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- helpers

    private static final List<String> NOT_FILTERS = Arrays.asList("current", "size", "pageCurrent", "pageSize", "istree", "tree", "data",
            "XFAuth", "systemCode", "systemName", "location", "optionUser", "optionIdc", "optionPhone", "terminalType");

    private static JsonObject implicitFilters(Req r, List<JsonObject> rows) {
        JsonObject f = new JsonObject();
        for (Map.Entry<String, JsonElement> e : r.params.entrySet()) {
            if (NOT_FILTERS.contains(e.getKey()) || !e.getValue().isJsonPrimitive()) continue;
            for (JsonObject row : rows) {
                if (row.has(e.getKey())) {
                    f.addProperty(e.getKey(), e.getKey());
                    break;
                }
            }
        }
        return f;
    }

    private boolean matches(JsonObject row, JsonObject spec, Req r, JsonObject user) {
        for (Map.Entry<String, JsonElement> e : spec.entrySet()) {
            String want;
            String field;
            if (r != null) {
                // filters: {requestParam: recordField}
                want = r.get(e.getKey());
                if (want.isEmpty()) continue;
                field = e.getValue().getAsString();
            } else {
                // where: {recordField: "$user.field" | value}
                field = e.getKey();
                want = value(e.getValue().getAsString(), user);
                if (want == null) continue;
            }
            String have = Store.str(row, field);
            // A comma list sent for a filter (e.g. ajzt "01,02") matches any of its items.
            if (want.equals(have)) continue;
            if (r == null || !want.contains(",") || !java.util.Arrays.asList(want.split(",")).contains(have)) return false;
        }
        return true;
    }

    /** The dept id and the ids of all departments below it. */
    private java.util.Set<String> deptsUnder(String dept) {
        java.util.Set<String> ids = new java.util.HashSet<>();
        ids.add(dept);
        boolean grown = true;
        while (grown) {
            grown = false;
            for (JsonObject d : store.rows("depts")) {
                if (ids.contains(Store.str(d, "parent_id")) && ids.add(Store.str(d, "id"))) grown = true;
            }
        }
        return ids;
    }

    /** "$user.x" is the token user's field (null = no user, so no filter); "$today"/"$now" the date. */
    private static String value(String v, JsonObject user) {
        if (v.startsWith("$user.")) return user == null ? null : Store.str(user, v.substring(6));
        if (v.equals("$today")) return Store.today();
        if (v.equals("$now")) return Store.now();
        return v;
    }

    private List<JsonObject> members(List<JsonObject> rows, JsonObject spec, Req r) {
        String key = Store.str(spec, "key");
        JsonObject equal = spec.getAsJsonObject("equal");
        JsonObject kw = spec.getAsJsonObject("keyword");
        String k = kw == null ? "" : r.get(Store.str(kw, "param"));
        boolean sent = !k.isEmpty();
        if (equal != null) for (String p : equal.keySet()) if (!r.get(p).isEmpty()) sent = true;
        if (!sent) return rows;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            JsonArray kept = new JsonArray();
            if (row.has(key) && row.get(key).isJsonArray()) {
                for (JsonElement e : row.getAsJsonArray(key)) {
                    JsonObject m = e.getAsJsonObject();
                    if (equal != null && !matches(m, equal, r, null)) continue;
                    if (!k.isEmpty() && !contains(m, kw.getAsJsonArray("fields"), k)) continue;
                    kept.add(m);
                }
            }
            if (kept.size() == 0) continue;
            JsonObject c = Store.copy(row);
            c.add(key, kept);
            out.add(c);
        }
        return out;
    }

    private static boolean contains(JsonObject row, JsonArray fields, String k) {
        for (JsonElement f : fields) if (Store.str(row, f.getAsString()).contains(k)) return true;
        return false;
    }

    private static JsonArray keyword(JsonArray rows, String k, String field) {
        if (k.isEmpty()) return rows;
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) if (Store.str(e.getAsJsonObject(), field).contains(k)) out.add(e);
        return out;
    }

    /** The row id and the rows below it (by parentField), in their order. */
    private static List<JsonObject> subtree(List<JsonObject> rows, String id, String parentField) {
        java.util.Set<String> ids = new java.util.HashSet<>();
        ids.add(id);
        boolean grown = true;
        while (grown) {
            grown = false;
            for (JsonObject row : rows) {
                if (ids.contains(Store.str(row, parentField)) && ids.add(Store.str(row, "id"))) grown = true;
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) if (ids.contains(Store.str(row, "id"))) out.add(row);
        return out;
    }

    /** Nests flat rows under their parents (children lists); rows without a listed parent are roots. */
    private static JsonArray nest(List<JsonObject> rows, String parentField) {
        Map<String, JsonObject> byId = new HashMap<>();
        for (JsonObject row : rows) {
            JsonObject c = Store.copy(row);
            c.add("children", new JsonArray());
            byId.put(Store.str(row, "id"), c);
        }
        JsonArray roots = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject c = byId.get(Store.str(row, "id"));
            JsonObject parent = byId.get(Store.str(row, parentField));
            if (parent != null && parent != c) parent.getAsJsonArray("children").add(c);
            else roots.add(c);
        }
        for (JsonObject c : byId.values()) c.addProperty("childrenSize", c.getAsJsonArray("children").size());
        return roots;
    }

    private static String nz(String s) {
        return s.isEmpty() ? "0" : s;
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
