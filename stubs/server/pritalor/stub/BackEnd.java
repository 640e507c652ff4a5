/*
 * Stand-in for the app's PHP back end (Variables.main_url + "<script>.php"), for the tests and for
 * the start. Plain JDK HTTP server on the loopback address; master data comes from seed.txt, every
 * upload is kept in memory and answers are computed from both. Not the real server.
 */
package pritalor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackEnd {

    /** One call: query-string and form parameters, and the uploaded JSON (inside "response"). */
    static class Call {
        final Map<String, String> params = new HashMap<>();
        JsonObject body;

        String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }
    }

    interface Script {
        String answer(Call call);
    }

    /** Fields that identify an uploaded row, per table; other tables use the whole row. */
    private static final Map<String, String> KEYS = new HashMap<>();

    static {
        String[] keys = {"CallWiseReporting=order_id", "CallWiseReportingStatus=unique_id",
                "PrimarySaleDetail=order_id", "PrimarySaleSummary=orderid,prod_code",
                "BalanceStock=balance_order_id,balance_product_id", "DailyReporting=im,orderid",
                "Tracking=dat,tim", "Checkoutlocation=order_id", "Expense=orderid",
                "JarReturn=order_id,product_id", "Damage=order_id", "DamageStatus=order_id,product_id",
                "DamageArray=order_id,product_id", "TotalCounterSale=Date,DistributorId",
                "Mtp=date,distri", "CreateCustomer=id", "PaymentCollection=tdate,ttime,trcode",
                "Reject_Retailer=id", "Attandance=orderid", "ApprovRejectNewRetailer=id,status",
                "DailyReportOnline=orderid", "ProductFulfillment=OrderId,ProductId",
                "ProductSummaryFulfillment=OrderId", "leavestatus=ch_id,ch_status",
                "RetailerProfileupdate=orderid", "UpdateRetailerLatlong=orderId",
                "circulardelete=user_id,c_id", "submit_fulfillment=imei,report_date"};
        for (String k : keys) {
            KEYS.put(k.substring(0, k.indexOf('=')), k.substring(k.indexOf('=') + 1));
        }
    }

    private final Map<String, List<Map<String, String>>> seed;
    /** Uploaded rows: table -> (row key -> row), in arrival order. Each row carries "_user". */
    private final Map<String, Map<String, JsonObject>> uploads = new HashMap<>();
    /** user id -> device id the user is bound to. */
    final Map<String, String> boundImei = new HashMap<>();
    private final Map<String, Script> scripts = new HashMap<>();
    private HttpServer server;
    private ExecutorService pool;

    BackEnd(Map<String, List<Map<String, String>>> seed) {
        this.seed = seed;
        for (Map<String, String> u : table("users")) {
            if (!u.get("imei").isEmpty()) boundImei.put(u.get("id"), u.get("imei"));
        }
        scripts.put("login_auth.php", c -> auth(c.param("uname"), c.param("pass"), c.param("imei")));
        scripts.put("signin.php", c -> "TRUE".equals(auth(c.param("uname"), c.param("pass"), c.param("imei")))
                ? signin(find("users", "uname", c.param("uname"))) : signin(null));
        scripts.put("signin_data_generate.php", c -> signin(find("users", "id", c.param("id"))));
        scripts.put("user_retailer_update_v15.php", this::retailerUpdate);
        Script sync = c -> syncAnswer(c, upload(c, ""));
        scripts.put("sync_post_v19.php", sync);
        scripts.put("sync_post_v7.php", sync);
        Script plain = c -> upload(c, "") ? "Y" : "N";
        for (String s : new String[]{"sync_post.php", "sync_routine_data.php", "image_post_v19.php",
                "submitRetailerApproveReject.php", "order_fulfillment_prod_wise_v5.php"}) {
            scripts.put(s, plain);
        }
        // Its rows come under the key "ApprovRejectNewRetailer" but are daily reports.
        scripts.put("submitDAilyReport.php", c -> upload(c, "DailyReportOnline") ? "Y" : "N");
        scripts.put("submit_Retailer_Reject.php", c -> json("response", upload(c, "") ? "Y" : "N"));
        scripts.put("user_wise_daily_leave_submit_v1.php", this::leaveSubmit);
        scripts.put("submit_fulfillment.php", this::submitFulfillment);
        scripts.put("circular.php", this::circulars);
        scripts.put("circulardelete.php", c -> {
            store("circulardelete", c.param("user_id"), params(c, "user_id", "c_id"));
            return "Y";
        });
        SyncScripts.register(this, scripts);
        new PeopleReportScripts(this).register(scripts);
        new SalesReportScripts(this, seed).register(scripts);
        FulfilmentScripts.register(this, scripts);
        LoginScripts.register(this, scripts);
        OrdersScripts.register(this, scripts);
    }

    /** Starts a back end on the loopback address; port 0 takes a free port. */
    public static BackEnd start(int port) throws IOException {
        BackEnd b = new BackEnd(readSeed());
        b.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        b.server.createContext("/", b::handle);
        b.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "BackEnd");
            t.setDaemon(true);
            return t;
        });
        b.server.setExecutor(b.pool);
        b.server.start();
        return b;
    }

    /** Base URL, ending in "/", to be used as main_url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        BackEnd b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Back end stand-in listening at " + b.url());
        Thread.currentThread().join();
    }

    // ---- HTTP -----------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("/product_images/")) {
            OrdersScripts.photo(this, ex, name);
            return;
        }
        Script script = scripts.get(name);
        String answer = null;
        if (script != null) {
            Call call = new Call();
            readForm(call, ex.getRequestURI().getRawQuery(), false);
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                call.body = unwrap(text);
            } else {
                readForm(call, text, true);
            }
            synchronized (this) {
                answer = script.answer(call);
            }
        } else {
            System.err.println("BackEnd: no script " + name);
        }
        byte[] bytes = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (answer != null && answer.startsWith("{")
                ? "application/json" : answer != null && answer.startsWith("<html") ? "text/html" : "text/plain")
                + "; charset=utf-8");
        ex.sendResponseHeaders(answer == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Reads "a=1&b=2"; a field holding JSON (Retrofit's "response") becomes the body. */
    private static void readForm(Call call, String raw, boolean form) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq), form);
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1), form);
            if (v.trim().startsWith("{") && call.body == null) {
                call.body = unwrap(v.trim());
            } else {
                call.params.put(k, v);
            }
        }
    }

    /** The app escapes only spaces in query strings, so a "+" there stays a "+". */
    private static String decode(String s, boolean form) {
        try {
            return URLDecoder.decode(form ? s : s.replace("+", "%2B"), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    /** Uploads are {"response":{...}}; the Retrofit form sends that text in a field "response". */
    private static JsonObject unwrap(String text) {
        try {
            JsonObject o = JsonParser.parseString(text).getAsJsonObject();
            while (o.has("response")) {
                JsonElement r = o.get("response");
                if (r.isJsonObject()) {
                    o = r.getAsJsonObject();
                } else if (r.isJsonPrimitive() && r.getAsString().trim().startsWith("{")) {
                    o = JsonParser.parseString(r.getAsString()).getAsJsonObject();
                } else {
                    break;
                }
            }
            return o;
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---- seed -----------------------------------------------------------------------------------

    /** Reads stubs/server/seed.txt from the working directory, else /seed.txt from the class path. */
    static Map<String, List<Map<String, String>>> readSeed() throws IOException {
        Path file = Path.of("stubs", "server", "seed.txt");
        InputStream in = Files.exists(file) ? Files.newInputStream(file) : BackEnd.class.getResourceAsStream("/seed.txt");
        if (in == null) throw new IOException("seed.txt not found (stubs/server/seed.txt or class path)");
        Map<String, List<Map<String, String>>> tables = new LinkedHashMap<>();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            List<Map<String, String>> rows = null;
            String[] columns = null;
            for (String line; (line = r.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                if (line.startsWith("[")) {
                    rows = new ArrayList<>();
                    tables.put(line.substring(1, line.length() - 1), rows);
                    columns = null;
                } else if (columns == null) {
                    columns = line.split("\\|", -1);
                } else {
                    String[] values = line.split("\\|", -1);
                    Map<String, String> row = new LinkedHashMap<>();
                    for (int i = 0; i < columns.length; i++) row.put(columns[i], i < values.length ? values[i] : "");
                    rows.add(row);
                }
            }
        }
        return tables;
    }

    List<Map<String, String>> table(String name) {
        return seed.getOrDefault(name, List.of());
    }

    Map<String, String> find(String table, String column, String value) {
        for (Map<String, String> row : table(table)) {
            if (row.get(column).equals(value)) return row;
        }
        return null;
    }

    private static JsonArray array(List<Map<String, String>> rows) {
        JsonArray a = new JsonArray();
        for (Map<String, String> row : rows) {
            JsonObject o = new JsonObject();
            row.forEach(o::addProperty);
            a.add(o);
        }
        return a;
    }

    private static String json(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o.toString();
    }

    // ---- uploads --------------------------------------------------------------------------------

    /** Rows uploaded so far into a table (the upload's key), in arrival order. */
    public List<JsonObject> rows(String table) {
        return new ArrayList<>(uploads.getOrDefault(table, Map.of()).values());
    }

    /** Keeps a row unless the same row (same key fields for this user) is already there. */
    boolean store(String table, String user, JsonObject row) {
        StringBuilder key = new StringBuilder(user);
        String fields = KEYS.get(table);
        for (String f : fields == null ? new String[0] : fields.split(",")) {
            if (!row.has(f)) {
                fields = null;
                break;
            }
            key.append('|').append(row.get(f).isJsonNull() ? "" : row.get(f).getAsString());
        }
        if (fields == null) key.append('|').append(row);
        Map<String, JsonObject> t = uploads.computeIfAbsent(table, k -> new LinkedHashMap<>());
        if (t.containsKey(key.toString())) return false;
        JsonObject copy = row.deepCopy();
        copy.addProperty("_user", user);
        t.put(key.toString(), copy);
        return true;
    }

    /** Stores every array of the body as rows of the table of that name (or of rename). */
    private boolean upload(Call c, String rename) {
        if (c.body == null) return false;
        String user = userOf(c);
        for (Map.Entry<String, JsonElement> e : c.body.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            for (JsonElement row : e.getValue().getAsJsonArray()) {
                if (row.isJsonObject()) store(rename.isEmpty() ? e.getKey() : rename, user, row.getAsJsonObject());
            }
        }
        return true;
    }

    /** The uploading user: user_id of the body, else the user bound to its imei. */
    private String userOf(Call c) {
        JsonElement id = c.body.get("user_id");
        if (id != null && !id.isJsonNull() && !id.getAsString().trim().isEmpty()) return id.getAsString().trim();
        JsonElement imei = c.body.get("imei");
        for (Map.Entry<String, String> e : boundImei.entrySet()) {
            if (imei != null && !imei.isJsonNull() && e.getValue().equals(imei.getAsString())) return e.getKey();
        }
        return "";
    }

    private JsonObject params(Call c, String... names) {
        JsonObject o = new JsonObject();
        for (String n : names) o.addProperty(n, c.param(n));
        return o;
    }

    /** Home/Dash mark the order lines named in unique_id (an SQL list) as sent. */
    private String syncAnswer(Call c, boolean stored) {
        List<String> ids = new ArrayList<>();
        JsonElement lines = c.body == null ? null : c.body.get("CallWiseReportingStatus");
        if (lines != null && lines.isJsonArray()) {
            for (JsonElement l : lines.getAsJsonArray()) {
                JsonElement id = l.isJsonObject() ? l.getAsJsonObject().get("unique_id") : null;
                if (id != null && !id.isJsonNull()) ids.add("'" + id.getAsString().replace("'", "") + "'");
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("response", stored ? "Y" : "N");
        o.addProperty("unique_id", String.join(",", ids));
        return o.toString();
    }

    private String leaveSubmit(Call c) {
        if (!upload(c, "")) return "{\"response\":\"N\",\"unique_id\":\"\"}";
        List<String> ids = new ArrayList<>();
        JsonElement rows = c.body.get("leavestatus");
        if (rows != null && rows.isJsonArray()) {
            for (JsonElement r : rows.getAsJsonArray()) {
                JsonElement id = r.isJsonObject() ? r.getAsJsonObject().get("ch_id") : null;
                if (id != null && !id.isJsonNull()) ids.add(id.getAsString());
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("response", ids.size() + " leave request(s) saved");
        o.addProperty("unique_id", String.join(",", ids));
        return o.toString();
    }

    private String submitFulfillment(Call c) {
        boolean ok = !c.param("report_date").isEmpty() && !c.param("fulfillment_value").isEmpty();
        if (ok) {
            String user = boundImei.entrySet().stream().filter(e -> e.getValue().equals(c.param("imei")))
                    .map(Map.Entry::getKey).findFirst().orElse("");
            store("submit_fulfillment", user, params(c, "imei", "report_date", "sale_value", "fulfillment_value"));
        }
        return "{\"result\":[" + json("status", ok ? "Y" : "N") + "]}";
    }

    // ---- login and master data ------------------------------------------------------------------

    /** TRUE for a matching name and password on the user's device (the first login binds it). */
    String auth(String uname, String pass, String imei) {
        Map<String, String> u = find("users", "uname", uname);
        if (u == null || !u.get("pass").equals(pass)) return "FALSE";
        String bound = boundImei.putIfAbsent(u.get("id"), imei);
        return bound == null || bound.equals(imei) ? "TRUE" : "EXIST";
    }

    private String signin(Map<String, String> u) {
        JsonObject row = new JsonObject();
        if (u == null) {
            row.addProperty("response", "FALSE");
            return wrap(row);
        }
        String id = u.get("id");
        List<String> dealers = Arrays.asList(u.get("dealers").split(","));
        row.addProperty("response", "TRUE");
        row.addProperty("sync_status", "1");
        row.addProperty("constant_status", "1");
        row.addProperty("person_role", u.get("role"));
        row.addProperty("person_id", id);
        row.addProperty("person_fullname", u.get("fullname"));
        row.addProperty("person_city_id", u.get("city_id"));
        row.addProperty("person_city_name", u.get("city"));
        for (String k : new String[]{"dealer", "retailer", "location", "product", "beat"}) row.addProperty(k + "_id_fetch", "1");
        for (String k : new String[]{"dealer", "location", "product"}) row.addProperty(k + "_id_delete", "0");
        List<String> rejected = new ArrayList<>();
        for (JsonObject r : rows("Reject_Retailer")) rejected.add(text(r, "id"));
        row.addProperty("retailer_id_delete", rejected.isEmpty() ? "0" : String.join(",", rejected));
        for (Map<String, String> f : table("flags")) row.addProperty(f.get("name"), f.get("value"));

        List<Map<String, String>> dealerRows = new ArrayList<>(), beats = new ArrayList<>();
        for (Map<String, String> d : table("dealer")) if (dealers.contains(d.get("id"))) dealerRows.add(d);
        for (Map<String, String> b : table("beats")) if (dealers.contains(b.get("dealer_id"))) beats.add(b);
        row.add("dealer", array(dealerRows));
        row.add("location", array(beats));
        row.add("beat", array(beats));
        JsonArray retailers = retailers(dealers), geo = new JsonArray();
        row.add("retailer", retailers);
        for (JsonElement e : retailers) {
            JsonObject r = e.getAsJsonObject(), g = new JsonObject();
            g.add("id", r.get("id"));
            g.add("latitude", r.get("lat"));
            g.add("longitude", r.get("long"));
            g.addProperty("role", "1");
            g.add("name", r.get("name"));
            geo.add(g);
        }
        row.add("lat_lng", geo);
        JsonArray sort = new JsonArray();
        List<Map<String, String>> products = new ArrayList<>(table("product"));
        products.sort((a, b) -> Integer.parseInt(a.get("preference_id")) - Integer.parseInt(b.get("preference_id")));
        for (Map<String, String> p : products) {
            JsonObject s = new JsonObject();
            s.addProperty("product_id", p.get("id"));
            s.addProperty("product_name", p.get("name"));
            sort.add(s);
        }
        row.add("sort_product", sort);
        for (String t : new String[]{"product", "category", "scheme", "ss", "complaint", "user_category",
                "calssification", "damage_product", "isr", "outlets", "non_productive_list", "ownership_types",
                "travelling_modes", "role", "field_experience", "working_status", "daily_schedule", "packtype",
                "market_gift", "marital_status", "compitator", "routine"}) {
            row.add(t, array(table(t)));
        }
        row.add("tracking_interval", times("tracking_interval", "tm_time"));
        row.add("tracking", times("tracking", "time"));
        JsonArray seniors = new JsonArray();
        for (Map<String, String> s = find("users", "id", u.get("senior")); s != null; s = find("users", "id", s.get("senior"))) {
            JsonObject w = new JsonObject();
            w.addProperty("id", s.get("id"));
            w.addProperty("senior_name", s.get("fullname"));
            seniors.add(w);
        }
        row.add("working_with", seniors);
        return wrap(row);
    }

    private static String wrap(JsonObject row) {
        JsonArray a = new JsonArray();
        a.add(row);
        return result(a);
    }

    /** Row k is {"<prefix>k":"HH:mm:ss"}. */
    private JsonArray times(String table, String prefix) {
        JsonArray a = new JsonArray();
        int k = 0;
        for (Map<String, String> t : table(table)) {
            JsonObject o = new JsonObject();
            o.addProperty(prefix + (++k), t.get("time"));
            a.add(o);
        }
        return a;
    }

    private String retailerUpdate(Call c) {
        Map<String, String> u = find("users", "id", c.param("user_id"));
        JsonObject row = new JsonObject();
        row.addProperty("response", u == null ? "FALSE" : "TRUE");
        row.add("updated_retailers", u == null ? new JsonArray() : retailers(Arrays.asList(u.get("dealers").split(","))));
        return wrap(row);
    }

    /**
     * Retailers of the dealers: the seed's and those created in the app (unless a senior rejected
     * them), with uploaded profile and position changes; retailers sent in Reject_Retailer are left
     * out. "sale" = value of the productive calls uploaded for the retailer.
     */
    private JsonArray retailers(List<String> dealers) {
        Map<String, Map<String, String>> all = new LinkedHashMap<>();
        for (Map<String, String> r : table("retailer")) all.put(r.get("id"), new LinkedHashMap<>(r));
        for (JsonObject n : rows("CreateCustomer")) {
            Map<String, String> r = new LinkedHashMap<>();
            String[][] map = {{"id", "id"}, {"outlet_type_id", "r_type"}, {"dealer_id", "d_code"},
                    {"location_id", "l_code"}, {"name", "r_name"}, {"contact_per_name", "cont_name"},
                    {"number", "r_contact_no"}, {"address", "add_str"}, {"pin_no", "r_pin_no"}, {"lat", "lat"},
                    {"long", "long"}, {"tin_no", "r_tin"}, {"email", "r_email"}, {"category", "category"},
                    {"track_address", "full_address"}};
            for (String[] m : map) r.put(m[0], text(n, m[1]));
            all.putIfAbsent(r.get("id"), r);
        }
        Map<String, String> decision = new HashMap<>();
        for (JsonObject d : rows("ApprovRejectNewRetailer")) decision.put(text(d, "id"), text(d, "status"));
        decision.forEach((id, status) -> {
            if (status.equals("2")) all.remove(id);
        });
        for (JsonObject p : rows("RetailerProfileupdate")) {
            Map<String, String> r = all.get(text(p, "retailer_id"));
            if (r == null) continue;
            String[][] map = {{"name", "retailer_name"}, {"contact_per_name", "contact_name"},
                    {"number", "contact_number"}, {"address", "address"}, {"pin_no", "pin_no"},
                    {"tin_no", "gst_no"}, {"email", "email_id"}};
            for (String[] m : map) if (p.has(m[1])) r.put(m[0], text(p, m[1]));
        }
        for (JsonObject p : rows("UpdateRetailerLatlong")) {
            Map<String, String> r = all.get(text(p, "ret_id"));
            if (r == null) continue;
            r.put("lat", text(p, "latitude"));
            r.put("long", text(p, "longitude"));
            r.put("track_address", text(p, "track_address"));
        }
        for (JsonObject j : rows("Reject_Retailer")) all.remove(text(j, "id"));
        Map<String, Double> sale = new HashMap<>();
        for (JsonObject call : rows("CallWiseReporting")) {
            if ("true".equals(text(call, "booked_order_type"))) {
                sale.merge(text(call, "retailer_id"), number(text(call, "total_sale_value")), Double::sum);
            }
        }
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : all.values()) {
            if (!dealers.contains(r.get("dealer_id"))) continue;
            Map<String, String> beat = find("beats", "id", r.get("location_id"));
            r.put("loc_name", beat == null ? "" : beat.get("name"));
            r.put("sale", num(sale.getOrDefault(r.get("id"), 0.0)));
            out.add(r);
        }
        return array(out);
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static double number(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String num(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(Math.round(d * 100) / 100.0);
    }

    /** The answer {"<key>": value} as text. */
    static String answer(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o.toString();
    }

    static String result(JsonElement rows) {
        return answer("result", rows);
    }

    /** The date of "date[ time]" in any of the forms the app writes; null if none fits. */
    static LocalDate day(String s) {
        String t = s.trim().split("[ _]")[0];
        for (String p : new String[]{"yyyy-MM-dd", "dd-MM-yyyy", "dd/MM/yyyy", "MM/dd/yy", "yyyyMMdd"}) {
            try {
                return LocalDate.parse(t, DateTimeFormatter.ofPattern(p));
            } catch (RuntimeException e) {
                // next form
            }
        }
        return null;
    }

    /** Name of a retailer of the seed or one created in the app (CreateCustomer); else otherwise. */
    String retailerName(String id, String otherwise) {
        Map<String, String> r = find("retailer", "id", id);
        if (r != null) return r.get("name");
        for (JsonObject n : rows("CreateCustomer")) if (text(n, "id").equals(id)) return text(n, "r_name");
        return otherwise;
    }

    // ---- circulars ------------------------------------------------------------------------------

    private String circulars(Call c) {
        String user = c.param("user_id");
        List<String> deleted = new ArrayList<>();
        for (JsonObject d : rows("circulardelete")) if (text(d, "user_id").equals(user)) deleted.add(text(d, "c_id"));
        JsonArray a = new JsonArray();
        for (Map<String, String> n : table("circulars")) {
            if (!(n.get("user_id").equals("0") || n.get("user_id").equals(user)) || deleted.contains(n.get("id"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", n.get("id"));
            o.addProperty("title", n.get("title"));
            o.addProperty("content", n.get("content"));
            o.addProperty("image_path", n.get("image").isEmpty() ? "" : url() + "product_images/" + n.get("image"));
            o.addProperty("image_type", n.get("image").isEmpty() ? "" : "jpg");
            a.add(o);
        }
        return result(a);
    }
}
