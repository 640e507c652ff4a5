/*
 * Stand-in for the back end's sales and stock report scripts (part of the stand-in BackEnd, not
 * the real server). Every figure is computed from the seed and from what the app uploaded: calls
 * and order lines (CallWiseReporting / CallWiseReportingStatus), counter sales, fulfilments
 * (ProductFulfillment), primary sales (PrimarySaleDetail / PrimarySaleSummary), stock takings
 * (BalanceStock) and new retailers (CreateCustomer with ApprovRejectNewRetailer decisions).
 * Each drill-down level sums the rows of the level below, so the totals agree.
 */
package pritalor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static pritalor.stub.BackEnd.day;
import static pritalor.stub.BackEnd.num;
import static pritalor.stub.BackEnd.number;
import static pritalor.stub.BackEnd.result;
import static pritalor.stub.BackEnd.text;

class SalesReportScripts {

    private final BackEnd back;
    private final Map<String, List<Map<String, String>>> seed;

    SalesReportScripts(BackEnd back, Map<String, List<Map<String, String>>> seed) {
        this.back = back;
        this.seed = seed;
    }

    void register(Map<String, BackEnd.Script> s) {
        s.put("user_wise_sales_report_ff_c15.php", c -> userTotals(c, "from_date", "to_date", "0"));
        s.put("user_wise_sales_report_ff_new.php", c -> userTotals(c, "from_date", "to_date", null));
        s.put("user_wise_sales_report_data_c15.php", this::userSkus);
        s.put("list_all_juniors_with_total_sale_new.php", this::juniors);
        s.put("list_all_juniors_with_total_sale_new_c1.php", this::juniors);
        s.put("list_all_retailers_with_total_sale_v15.php", this::juniorRetailers);
        s.put("list_all_skus_sale_order_by_retailerid_v15.php", this::retailerSkus);
        for (String v : new String[]{"v15", "v15_1", "ws"}) s.put("list_all_dealers_with_total_sale_" + v + ".php", this::dealers);
        s.put("list_all_users_for_dealerid_with_total_sale_ws.php", this::dealerUsers);
        s.put("list_all_locations_for_dealerid_for_userid_with_total_sale_ws.php", this::dealerLocations);
        s.put("list_all_retailers_for_dealerid_for_userid_for_locationid_with_total_sale.php", this::locationRetailers);
        s.put("list_all_prods_for_dealerid_userid_locationid_retailerid_with_total_sale_ws.php", this::retailerProducts);
        s.put("distributor_primary_sale_api.php", this::primaryByDealer);
        s.put("distributor_sale_productwise_api.php", this::primaryByProduct);
        s.put("user_wise_primary_order_status_v1.php", this::primaryOrders);
        s.put("distributor_name_for_stock_api.php", this::stockDealers);
        s.put("distributor_wise_stock_api.php", this::stockLines);
        s.put("user_stock_report.php", this::userStock);
        s.put("retailer_details.php", this::retailerDetails);
        s.put("retailer_date_wise_report.php", this::retailerSale);
        s.put("sku_date_wise_report.php", this::retailerSkuSale);
        s.put("list_users_for_new_retailer.php", this::newRetailerUsers);
        s.put("list_locations_for_new_retailer.php", this::newRetailerBeats);
        s.put("list_retailers_for_new_retailer.php", this::newRetailers);
    }

    // ---- seed and users -------------------------------------------------------------------------

    private List<Map<String, String>> table(String name) {
        return seed.getOrDefault(name, List.of());
    }

    private Map<String, String> find(String table, String column, String value) {
        for (Map<String, String> row : table(table)) if (value.equals(row.get(column))) return row;
        return null;
    }

    private String name(String table, String id) {
        Map<String, String> row = find(table, "id", id);
        return row == null ? "" : row.get("name");
    }

    /** The user and everyone below the user in the senior chain. */
    private List<String> team(String id) {
        List<String> out = new ArrayList<>();
        if (find("users", "id", id) == null) return out;
        out.add(id);
        for (int i = 0; i < out.size(); i++) {
            for (Map<String, String> u : table("users")) if (u.get("senior").equals(out.get(i))) out.add(u.get("id"));
        }
        return out;
    }

    /** A user id (userid / user_id), else the users working for a dealer (dealerid). */
    private List<String> users(BackEnd.Call c) {
        String id = !c.param("userid").isEmpty() ? c.param("userid") : c.param("user_id");
        if (!id.isEmpty()) return team(id);
        List<String> out = new ArrayList<>();
        for (Map<String, String> u : table("users")) {
            if (Arrays.asList(u.get("dealers").split(",")).contains(c.param("dealerid"))) out.add(u.get("id"));
        }
        return out;
    }

    private List<String> dealersOf(List<String> users) {
        List<String> out = new ArrayList<>();
        for (String u : users) {
            for (String d : find("users", "id", u).get("dealers").split(",")) if (!out.contains(d)) out.add(d);
        }
        return out;
    }

    /** Seed retailers and those created in the app, with the profile changes uploaded for them. */
    private Map<String, String> retailer(String id) {
        Map<String, String> r = created(id);
        if (find("retailer", "id", id) != null) r = new LinkedHashMap<>(find("retailer", "id", id));
        if (r == null) return null;
        String[][] map = {{"name", "retailer_name"}, {"contact_per_name", "contact_name"}, {"number", "contact_number"},
                {"address", "address"}, {"pin_no", "pin_no"}, {"tin_no", "gst_no"}, {"email", "email_id"}};
        for (JsonObject p : back.rows("RetailerProfileupdate")) {
            if (text(p, "retailer_id").equals(id)) for (String[] m : map) if (p.has(m[1])) r.put(m[0], text(p, m[1]));
        }
        return r;
    }

    private Map<String, String> created(String id) {
        for (JsonObject n : back.rows("CreateCustomer")) {
            if (text(n, "id").equals(id)) {
                Map<String, String> m = new LinkedHashMap<>();
                m.put("id", id);
                m.put("name", text(n, "r_name"));
                m.put("contact_per_name", text(n, "cont_name"));
                m.put("number", text(n, "r_contact_no"));
                m.put("location_id", text(n, "l_code"));
                m.put("dealer_id", text(n, "d_code"));
                m.put("category", text(n, "category"));
                m.put("outlet_type_id", text(n, "r_type"));
                m.put("address", text(n, "add_str"));
                m.put("pin_no", text(n, "r_pin_no"));
                m.put("email", text(n, "r_email"));
                m.put("tin_no", text(n, "r_tin"));
                return m;
            }
        }
        return null;
    }

    // ---- dates ----------------------------------------------------------------------------------

    /** The days between two parameters, in either order; an unreadable bound leaves that side open. */
    private static Predicate<String> range(BackEnd.Call c, String from, String to) {
        LocalDate a = day(c.param(from)), b = day(c.param(to));
        if (a != null && b != null && a.isAfter(b)) {
            LocalDate t = a;
            a = b;
            b = t;
        }
        LocalDate lo = a, hi = b;
        return s -> {
            LocalDate d = day(s);
            return d != null && (lo == null || !d.isBefore(lo)) && (hi == null || !d.isAfter(hi));
        };
    }

    // ---- secondary sales ------------------------------------------------------------------------

    /** Calls (productive and not) of the users inside the dates. */
    private List<JsonObject> calls(List<String> users, Predicate<String> dates) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject call : back.rows("CallWiseReporting")) {
            if (users.contains(text(call, "_user")) && dates.test(text(call, "date"))) out.add(call);
        }
        return out;
    }

    private static boolean productive(JsonObject call) {
        return "true".equals(text(call, "booked_order_type"));
    }

    /** Order lines of the productive calls. */
    private List<JsonObject> lines(List<JsonObject> calls) {
        List<String> orders = new ArrayList<>();
        for (JsonObject call : calls) if (productive(call)) orders.add(text(call, "order_id"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : back.rows("CallWiseReportingStatus")) if (orders.contains(text(l, "order_id"))) out.add(l);
        return out;
    }

    private static double sale(List<JsonObject> calls) {
        double sum = 0;
        for (JsonObject call : calls) if (productive(call)) sum += number(text(call, "total_sale_value"));
        return sum;
    }

    private static List<JsonObject> where(List<JsonObject> rows, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) if (text(r, key).equals(value)) out.add(r);
        return out;
    }

    /** Value fulfilled by the distributor on an order line (ProductFulfillment uploads). */
    private double fulfilled(JsonObject line) {
        double sum = 0;
        for (JsonObject f : back.rows("ProductFulfillment")) {
            if (text(f, "OrderId").equals(text(line, "order_id")) && text(f, "ProductId").equals(text(line, "product_id"))) {
                sum += number(text(f, "FulfillQty")) * number(text(f, "Rate"))
                        + number(text(f, "FulfillPCSQty")) * number(text(f, "PCSRate"));
            }
        }
        return sum;
    }

    private double fulfilled(List<JsonObject> lines) {
        double sum = 0;
        for (JsonObject l : lines) sum += fulfilled(l);
        return sum;
    }

    /** Per user: calls, productive calls and sale; "0" (when given) marks an empty answer. */
    private String userTotals(BackEnd.Call c, String from, String to, String emptyMark) {
        Predicate<String> dates = range(c, from, to);
        JsonArray a = new JsonArray();
        for (String u : users(c)) {
            List<JsonObject> calls = calls(List.of(u), dates);
            if (calls.isEmpty()) continue;
            int p = 0;
            List<String> beats = new ArrayList<>();
            for (JsonObject call : calls) {
                if (productive(call)) p++;
                String beat = name("beats", text(call, "beat_id"));
                if (!beats.contains(beat)) beats.add(beat);
            }
            Map<String, String> user = find("users", "id", u);
            Map<String, String> senior = find("users", "id", user.get("senior"));
            JsonObject o = new JsonObject();
            o.addProperty("user_id", u);
            o.addProperty("name", user.get("fullname"));
            o.addProperty("tot_calls", String.valueOf(calls.size()));
            o.addProperty("productive", String.valueOf(p));
            o.addProperty("non_productive", String.valueOf(calls.size() - p));
            o.addProperty("sale_date", c.param(from));
            o.addProperty("senior_name", senior == null ? "" : senior.get("fullname"));
            o.addProperty("total_sale_value", num(sale(calls)));
            o.addProperty("ff", num(fulfilled(lines(calls))));
            o.addProperty("user_location", String.join(", ", beats));
            a.add(o);
        }
        if (a.size() == 0 && emptyMark != null) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"name", "sale_date", "senior_name", "user_location"}) o.addProperty(k, "");
            for (String k : new String[]{"tot_calls", "productive", "non_productive", "total_sale_value", "ff"}) o.addProperty(k, "0");
            o.addProperty("user_id", emptyMark);
            a.add(o);
        }
        return result(a);
    }

    /** Per product: cases, pieces and value, from the order lines (sum over all products = sale). */
    private List<JsonObject> products(List<JsonObject> lines) {
        Map<String, JsonObject> by = new LinkedHashMap<>();
        for (JsonObject l : lines) {
            String id = text(l, "product_id");
            JsonObject p = by.computeIfAbsent(id, k -> {
                JsonObject o = new JsonObject();
                o.addProperty("product_id", k);
                o.addProperty("product_name", name("product", k));
                o.addProperty("cases", 0.0);
                o.addProperty("piece", 0.0);
                o.addProperty("sale_value", 0.0);
                o.addProperty("ff_amount", 0.0);
                o.addProperty("cases_rate", text(l, "rate"));
                return o;
            });
            p.addProperty("cases", p.get("cases").getAsDouble() + number(text(l, "product_qty")));
            p.addProperty("piece", p.get("piece").getAsDouble() + number(text(l, "product_pcs_qty")));
            p.addProperty("sale_value", p.get("sale_value").getAsDouble() + number(text(l, "product_valu")));
            p.addProperty("ff_amount", p.get("ff_amount").getAsDouble() + fulfilled(l));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : by.values()) {
            for (String k : new String[]{"cases", "piece", "sale_value", "ff_amount"}) p.addProperty(k, num(p.get(k).getAsDouble()));
            out.add(p);
        }
        return out;
    }

    private String userSkus(BackEnd.Call c) {
        JsonArray a = new JsonArray();
        for (JsonObject p : products(lines(calls(List.of(c.param("user_id")), range(c, "from_date", "to_date"))))) {
            JsonObject o = new JsonObject();
            o.add("product_name", p.get("product_name"));
            o.add("cases", p.get("cases"));
            o.add("piece", p.get("piece"));
            o.add("cases_rate", p.get("cases_rate"));
            o.add("total_sale_value", p.get("sale_value"));
            a.add(o);
        }
        return result(a);
    }

    /** Juniors (the user's team, or a dealer's users) with their sale; id "0" = none. */
    private String juniors(BackEnd.Call c) {
        Predicate<String> dates = range(c, "from_date", "to_date");
        JsonArray a = new JsonArray();
        for (String u : users(c)) {
            List<JsonObject> calls = calls(List.of(u), dates);
            if (calls.isEmpty()) continue;
            a.add(row("id", u, "fullname", find("users", "id", u).get("fullname"), "sale", num(sale(calls)),
                    "date", c.param("from_date")));
        }
        if (a.size() == 0) a.add(row("id", "0", "fullname", "", "sale", "0", "date", ""));
        return result(a);
    }

    /** A junior's retailers with their sale; status "P" for a productive call. */
    private String juniorRetailers(BackEnd.Call c) {
        Predicate<String> dates = c.param("report_date").isEmpty() ? range(c, "from_date", "to_date")
                : range(c, "report_date", "report_date");
        List<JsonObject> calls = calls(List.of(c.param("userid")), dates);
        Map<String, List<JsonObject>> by = new LinkedHashMap<>();
        for (JsonObject call : calls) by.computeIfAbsent(text(call, "retailer_id"), k -> new ArrayList<>()).add(call);
        JsonArray a = new JsonArray();
        by.forEach((id, list) -> {
            Map<String, String> r = retailer(id);
            boolean p = list.stream().anyMatch(SalesReportScripts::productive);
            a.add(row("id", id, "fullname", r == null ? id : r.get("name"), "sale", p ? num(sale(list)) : "",
                    "beat", r == null ? "" : name("beats", r.get("location_id")), "status", p ? "P" : "N"));
        });
        if (a.size() == 0) a.add(row("id", "0", "fullname", "", "sale", "", "beat", "", "status", ""));
        return result(a);
    }

    private String retailerSkus(BackEnd.Call c) {
        List<JsonObject> calls = where(calls(List.of(c.param("userid")), range(c, "from_date", "to_date")),
                "retailer_id", c.param("retailerid"));
        JsonArray a = new JsonArray();
        for (JsonObject p : products(lines(calls))) {
            p.remove("cases_rate");
            a.add(p);
        }
        if (a.size() == 0) a.add(row("product_id", "0", "product_name", "", "cases", "0", "piece", "0", "sale_value", "0", "ff_amount", "0"));
        return result(a);
    }

    // ---- distributor drill-down: dealer -> salesman -> location -> retailer -> product -----------

    private List<JsonObject> drill(BackEnd.Call c) {
        List<JsonObject> calls = calls(team(c.param("userid")), range(c, "fromdate", "todate"));
        String[][] levels = {{"dealerid", "dealer_id"}, {"salespersonid", "_user"}, {"locationid", "beat_id"},
                {"retailerid", "retailer_id"}};
        for (String[] l : levels) if (!c.param(l[0]).isEmpty()) calls = where(calls, l[1], c.param(l[0]));
        return calls;
    }

    private Map<String, List<JsonObject>> group(List<JsonObject> calls, String key) {
        Map<String, List<JsonObject>> by = new LinkedHashMap<>();
        for (JsonObject call : calls) if (productive(call)) by.computeIfAbsent(text(call, key), k -> new ArrayList<>()).add(call);
        return by;
    }

    private String dealers(BackEnd.Call c) {
        List<JsonObject> calls = drill(c);
        Predicate<String> dates = range(c, "fromdate", "todate");
        JsonArray a = new JsonArray();
        for (String d : dealersOf(team(c.param("userid")))) {
            double counter = 0;
            for (JsonObject s : back.rows("TotalCounterSale")) {
                if (text(s, "DistributorId").equals(d) && dates.test(text(s, "Date"))) counter += number(text(s, "TotalSale"));
            }
            List<JsonObject> mine = where(calls, "dealer_id", d);
            if (mine.isEmpty() && counter == 0) continue;
            a.add(row("dealerid", d, "dname", name("dealer", d), "sale", num(sale(mine)), "fulfillment", num(fulfilled(lines(mine))),
                    "counter_sale", num(counter)));
        }
        if (a.size() == 0) {
            JsonObject o = row("dname", "", "sale", "0", "fulfillment", "0", "counter_sale", "0");
            o.add("dealerid", JsonNull.INSTANCE);
            a.add(o);
        }
        return result(a);
    }

    private String dealerUsers(BackEnd.Call c) {
        JsonArray a = new JsonArray();
        group(drill(c), "_user").forEach((u, list) ->
                a.add(row("person_id", u, "person_name", find("users", "id", u).get("fullname"), "sale", num(sale(list)))));
        return result(a);
    }

    private String dealerLocations(BackEnd.Call c) {
        JsonArray a = new JsonArray();
        group(drill(c), "beat_id").forEach((b, list) ->
                a.add(row("location_id", b, "location_name", name("beats", b), "sale", num(sale(list)))));
        return result(a);
    }

    private String locationRetailers(BackEnd.Call c) {
        JsonArray a = new JsonArray();
        group(drill(c), "retailer_id").forEach((r, list) -> {
            Map<String, String> ret = retailer(r);
            a.add(row("retailer_id", r, "retailer_name", ret == null ? r : ret.get("name"), "sale", num(sale(list))));
        });
        return result(a);
    }

    private String retailerProducts(BackEnd.Call c) {
        JsonArray a = new JsonArray();
        for (JsonObject p : products(lines(drill(c)))) {
            a.add(row("prod_id", text(p, "product_id"), "prod_name", text(p, "product_name"),
                    "quantity", String.valueOf((long) number(text(p, "cases"))), "sale", text(p, "sale_value")));
        }
        return result(a);
    }

    // ---- primary sales --------------------------------------------------------------------------

    /** Primary order lines of the users (or of a dealer) inside fromdate..todate. */
    private List<JsonObject> primaryLines(BackEnd.Call c, String from, String to) {
        Predicate<String> dates = range(c, from, to);
        List<String> users = users(c);
        String dealer = !c.param("dealer_id").isEmpty() ? c.param("dealer_id") : c.param("dealerid");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : back.rows("PrimarySaleSummary")) {
            if (users.contains(text(l, "_user")) && (dealer.isEmpty() || text(l, "dealer_id").equals(dealer))
                    && dates.test(text(l, "date_time"))) {
                out.add(l);
            }
        }
        return out;
    }

    private String primaryByDealer(BackEnd.Call c) {
        Map<String, Double> cases = new LinkedHashMap<>();
        for (JsonObject l : primaryLines(c, "fromdate", "todate")) cases.merge(text(l, "dealer_id"), number(text(l, "case_value")), Double::sum);
        JsonArray a = new JsonArray();
        cases.forEach((d, n) -> a.add(row("dealer_id", d, "dealername", name("dealer", d), "totalcases", num(n))));
        return result(a);
    }

    private String primaryByProduct(BackEnd.Call c) {
        Map<String, double[]> by = new LinkedHashMap<>();
        Map<String, String> names = new LinkedHashMap<>();
        for (JsonObject l : primaryLines(c, "fromdate", "todate")) {
            double[] v = by.computeIfAbsent(text(l, "prod_code"), k -> new double[2]);
            v[0] += number(text(l, "case_value"));
            v[1] += number(text(l, "total_amount"));
            names.put(text(l, "prod_code"), text(l, "product_name"));
        }
        JsonArray a = new JsonArray();
        by.forEach((p, v) -> a.add(row("id", p, "name", names.get(p), "cases", num(v[0]), "sale_value", num(v[1]))));
        return result(a);
    }

    /** Primary orders with their cases; status = workflow stage, 0 (booked) until a back office moves it. */
    private String primaryOrders(BackEnd.Call c) {
        Predicate<String> dates = range(c, "from_date", "to_date");
        List<String> users = users(c);
        JsonArray a = new JsonArray();
        for (JsonObject o : back.rows("PrimarySaleDetail")) {
            if (!users.contains(text(o, "_user")) || !dates.test(text(o, "current_date"))) continue;
            double cases = 0;
            for (JsonObject l : back.rows("PrimarySaleSummary")) {
                if (text(l, "orderid").equals(text(o, "order_id"))) cases += number(text(l, "case_value"));
            }
            a.add(row("dealer_id", text(o, "dealer_id"), "dealer_name", name("dealer", text(o, "dealer_id")),
                    "order_id", text(o, "order_id"), "username", find("users", "id", text(o, "_user")).get("fullname"),
                    "sale_date", text(o, "current_date"), "status", "0", "totalcase", num(cases)));
        }
        if (a.size() == 0) a.add(row("dealer_id", "0", "dealer_name", "", "order_id", "", "username", "", "sale_date", "",
                "status", "0", "totalcase", "0"));
        return result(a);
    }

    // ---- distributor stock ----------------------------------------------------------------------

    /** Stock taking lines of the user's team on the day (dd/MM/yyyy or yyyy-MM-dd), newest taking per dealer. */
    private List<JsonObject> stock(List<String> users, String date) {
        Map<String, String> latest = new LinkedHashMap<>();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject l : back.rows("BalanceStock")) {
            if (!users.contains(text(l, "_user")) || !text(l, "date_time").isEmpty() && day(date) != null
                    && !day(date).equals(day(text(l, "date_time")))) continue;
            rows.add(l);
            latest.put(text(l, "balance_dealer_id"), text(l, "balance_order_id"));
        }
        rows.removeIf(l -> !latest.get(text(l, "balance_dealer_id")).equals(text(l, "balance_order_id")));
        return rows;
    }

    private String stockDealers(BackEnd.Call c) {
        List<String> seen = new ArrayList<>();
        JsonArray a = new JsonArray();
        for (JsonObject l : stock(team(c.param("user_id")), c.param("report_date"))) {
            String d = text(l, "balance_dealer_id");
            if (seen.contains(d)) continue;
            seen.add(d);
            a.add(row("dealer_id", d, "dealername", name("dealer", d)));
        }
        return result(a);
    }

    private String stockLines(BackEnd.Call c) {
        JsonArray a = new JsonArray();
        for (JsonObject l : where(stock(team(c.param("user_id")), c.param("todate")), "balance_dealer_id", c.param("dealer_id"))) {
            double value = number(text(l, "balance_cases")) * number(text(l, "basePrice"));
            a.add(row("order_id", text(l, "balance_order_id"), "dealer_id", text(l, "balance_dealer_id"),
                    "productname", text(l, "balance_product_name"), "product_id", text(l, "balance_product_id"),
                    "cases", text(l, "balance_cases"), "pieces", text(l, "balance_pieces"), "mrp", text(l, "mrp"),
                    "base_price", text(l, "basePrice"), "totalsale_value", num(value),
                    "mfg_date", text(l, "balance_manuf_date"), "sale_date", text(l, "date_time").split(" ")[0],
                    "date_time", text(l, "date_time")));
        }
        return result(a);
    }

    /** {"pritalor":[{"response","user":[one per user and dealer],"sku_details":[its lines]}]}. */
    private String userStock(BackEnd.Call c) {
        String id = c.param("user_id");
        if (id.isEmpty()) {
            for (Map<String, String> u : table("users")) if (u.get("imei").equals(c.param("imei"))) id = u.get("id");
            for (JsonObject r : back.rows("BalanceStock")) if (text(r, "imei").equals(c.param("imei"))) id = text(r, "_user");
        }
        JsonArray users = new JsonArray(), skus = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject l : stock(team(id), c.param("date"))) {
            String u = text(l, "_user"), d = text(l, "balance_dealer_id");
            if (!seen.contains(u + "|" + d)) {
                seen.add(u + "|" + d);
                Map<String, String> user = find("users", "id", u);
                users.add(row("u_id", u, "user", user.get("fullname"), "rolename", user.get("role"), "d_id", d,
                        "dealer", name("dealer", d), "order_id", text(l, "balance_order_id")));
            }
            skus.add(row("user_id", u, "dealer_id", d, "order_id", text(l, "balance_order_id"),
                    "pro_name", text(l, "balance_product_name"), "product_name", text(l, "balance_product_name"),
                    "pieces", text(l, "balance_pieces"), "cases", text(l, "balance_cases"),
                    "quantity", text(l, "balance_cases"), "scheme", "0", "m_date", text(l, "balance_manuf_date")));
        }
        JsonObject o = new JsonObject();
        o.addProperty("response", users.size() > 0 ? "TRUE" : "FALSE");
        o.add("user", users);
        o.add("sku_details", skus);
        JsonArray p = new JsonArray();
        p.add(o);
        return BackEnd.answer("pritalor", p);
    }

    // ---- retailers ------------------------------------------------------------------------------

    private String retailerDetails(BackEnd.Call c) {
        Map<String, String> r = retailer(c.param("retailer_id"));
        JsonArray a = new JsonArray();
        if (r != null) {
            Map<String, String> t = find("outlets", "id", r.get("outlet_type_id"));
            a.add(row("name", r.get("name"), "contact_person", r.get("contact_per_name"), "contact_no", r.get("number"),
                    "category", r.get("category"), "outlet_type", t == null ? "" : t.get("outlet_type"),
                    "address", r.get("address"), "pin_no", r.get("pin_no"), "email", r.get("email"), "tin_no", r.get("tin_no")));
        }
        return result(a);
    }

    private List<JsonObject> retailerCalls(BackEnd.Call c) {
        return where(calls(team(c.param("user_id")), range(c, "s_date", "e_date")), "retailer_id", c.param("retailer_id"));
    }

    /** The retailer's sale and the products it bought (the SKU picker). */
    private String retailerSale(BackEnd.Call c) {
        List<JsonObject> calls = retailerCalls(c);
        JsonArray skus = new JsonArray();
        for (JsonObject p : products(lines(calls))) skus.add(row("id", text(p, "product_id"), "name", text(p, "product_name")));
        JsonObject o = row("total_sale_value", num(sale(calls)));
        o.add("sku", skus);
        JsonArray a = new JsonArray();
        a.add(o);
        return result(a);
    }

    private String retailerSkuSale(BackEnd.Call c) {
        JsonObject o = row("total_sale_value", "0", "quantity", "0", "piece_quantity", "0");
        for (JsonObject p : products(lines(retailerCalls(c)))) {
            if (text(p, "product_id").equals(c.param("product_id"))) {
                o = row("total_sale_value", text(p, "sale_value"), "quantity", text(p, "cases"), "piece_quantity", text(p, "piece"));
            }
        }
        JsonArray a = new JsonArray();
        a.add(o);
        return result(a);
    }

    // ---- new retailers awaiting approval ------------------------------------------------------

    /** Created retailers on which no approval or rejection has been uploaded. */
    private List<JsonObject> pending() {
        List<String> decided = new ArrayList<>();
        for (JsonObject d : back.rows("ApprovRejectNewRetailer")) decided.add(text(d, "id"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : back.rows("CreateCustomer")) if (!decided.contains(text(n, "id"))) out.add(n);
        return out;
    }

    private String newRetailerUsers(BackEnd.Call c) {
        List<String> team = team(c.param("userid")), seen = new ArrayList<>();
        JsonArray a = new JsonArray();
        for (JsonObject n : pending()) {
            String u = text(n, "_user");
            if (u.equals(c.param("userid")) || !team.contains(u) || seen.contains(u)) continue;
            seen.add(u);
            a.add(row("id", u, "fullname", find("users", "id", u).get("fullname")));
        }
        return result(a);
    }

    private String newRetailerBeats(BackEnd.Call c) {
        List<String> seen = new ArrayList<>();
        JsonArray a = new JsonArray();
        for (JsonObject n : where(pending(), "_user", c.param("userid"))) {
            String b = text(n, "l_code");
            if (seen.contains(b)) continue;
            seen.add(b);
            a.add(row("id", b, "location", name("beats", b)));
        }
        return result(a);
    }

    private String newRetailers(BackEnd.Call c) {
        JsonArray a = new JsonArray();
        for (JsonObject n : where(where(pending(), "_user", c.param("userid")), "l_code", c.param("locationid"))) {
            a.add(row("id", text(n, "id"), "name", text(n, "r_name"), "contact_per_name", text(n, "cont_name"),
                    "landline", text(n, "r_contact_no")));
        }
        return result(a);
    }

    // ---- answers --------------------------------------------------------------------------------

    private static JsonObject row(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

}
