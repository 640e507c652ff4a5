/*
 * Stand-in scripts of the fulfilment and counter-sale reports, part of the stand-in back end
 * (BackEnd; not the real server). Every figure is computed from the uploaded orders
 * (CallWiseReporting = one row per call, CallWiseReportingStatus = one row per order line), the
 * uploaded fulfilments (ProductFulfillment, submit_fulfillment) and the seed's users, dealers,
 * beats, retailers and products. Dates are compared as yyyy-MM-dd text.
 */
package pritalor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static pritalor.stub.BackEnd.num;
import static pritalor.stub.BackEnd.number;
import static pritalor.stub.BackEnd.text;

final class FulfilmentScripts {
    private final BackEnd b;

    private FulfilmentScripts(BackEnd b) {
        this.b = b;
    }

    static void register(BackEnd b, Map<String, BackEnd.Script> scripts) {
        FulfilmentScripts f = new FulfilmentScripts(b);
        scripts.put("list_all_skus_sale_order_by_userid_of_all_retailer_v5.php", f::openOrders);
        scripts.put("list_all_skus_sale_order_by_userid_of_all_retailer.php", f::dayOrders);
        scripts.put("send_fulfilment_details.php", f::dayDetails);
        scripts.put("user_wise_sales_reports_a18.php", f::userSales);
        scripts.put("user_wise_sales_reports_sku_wise18.php", f::userSkuSales);
    }

    /** Productive calls (booked orders) uploaded by the user, or for the dealer when user is null. */
    private List<JsonObject> orders(String user, String dealer, String from, String to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : b.rows("CallWiseReporting")) {
            String date = text(o, "date");
            if (!"true".equals(text(o, "booked_order_type")) || date.compareTo(from) < 0 || date.compareTo(to) > 0) continue;
            if (user != null ? text(o, "_user").equals(user) : text(o, "dealer_id").equals(dealer)) out.add(o);
        }
        return out;
    }

    private List<JsonObject> lines(JsonObject order) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : b.rows("CallWiseReportingStatus")) {
            if (text(l, "order_id").equals(text(order, "order_id")) && text(l, "_user").equals(text(order, "_user"))) out.add(l);
        }
        return out;
    }

    /** Fulfilment rows uploaded for an order line. */
    private List<JsonObject> fulfilments(String orderId, String productId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : b.rows("ProductFulfillment")) {
            if (text(f, "OrderId").equals(orderId) && text(f, "ProductId").equals(productId)) out.add(f);
        }
        return out;
    }

    /** A date field's dd/MM/yyyy text as yyyy-MM-dd; other text as it is. */
    private static String iso(String date) {
        String[] p = date.split("/");
        return p.length == 3 ? p[2] + "-" + p[1] + "-" + p[0] : date;
    }

    private static String whole(String s) {
        return String.valueOf((long) number(s));
    }

    /**
     * Orders as retailers with their products; open = only the lines no fulfilment was uploaded
     * for (orders left without such lines are left out), else every line with its fulfilled cases.
     */
    private String retailerTree(List<JsonObject> orders, boolean open) {
        JsonArray retailers = new JsonArray();
        for (JsonObject o : orders) {
            JsonArray products = new JsonArray();
            for (JsonObject l : lines(o)) {
                List<JsonObject> done = fulfilments(text(o, "order_id"), text(l, "product_id"));
                if (open && !done.isEmpty()) continue;
                long ffCases = 0;
                for (JsonObject f : done) ffCases += (long) number(text(f, "FulfillQty"));
                Map<String, String> p = b.find("product", "id", text(l, "product_id"));
                JsonObject j = new JsonObject();
                j.addProperty("product_id", text(l, "product_id"));
                j.addProperty("name", p == null ? "" : p.get("name"));
                if (open) {
                    j.addProperty("rate", num(number(text(l, "rate"))));
                    j.addProperty("piece_rate", num(number(text(l, "pcs_rate"))));
                    j.addProperty("piece_product_mrp", p == null ? "0" : p.get("piece_product_mrp"));
                    j.addProperty("order_id", text(o, "order_id"));
                    j.addProperty("cases", whole(text(l, "product_qty")));
                    j.addProperty("piece_quantity", whole(text(l, "product_pcs_qty")));
                    j.addProperty("quantity", p == null ? "0" : p.get("case_quantity"));
                    j.addProperty("retailer_id", text(o, "retailer_id"));
                } else {
                    j.addProperty("quantity", whole(text(l, "product_qty")));
                }
                j.addProperty("sale_value", num(number(text(l, "product_valu"))));
                j.addProperty("ff_amount", String.valueOf(ffCases));
                products.add(j);
            }
            if (products.size() == 0) continue;
            JsonObject r = new JsonObject();
            r.addProperty("id", text(o, "retailer_id"));
            r.addProperty("name", b.retailerName(text(o, "retailer_id"), ""));
            r.addProperty("dealer_id", text(o, "dealer_id"));
            r.addProperty("location_id", text(o, "beat_id"));
            r.addProperty("date", text(o, "date"));
            r.addProperty("order_id", text(o, "order_id"));
            r.add("products", products);
            retailers.add(r);
        }
        JsonObject entry = new JsonObject();
        entry.add("retailer", retailers);
        JsonArray result = new JsonArray();
        result.add(entry);
        return BackEnd.result(result);
    }

    /** Orders booked up to report_date, by the user (or for the dealer), not yet fulfilled. */
    private String openOrders(BackEnd.Call c) {
        String user = c.params.containsKey("userid") ? c.param("userid") : null;
        return retailerTree(orders(user, c.param("dealerid"), "", c.param("report_date")), true);
    }

    /** The user's orders of report_date, every line with the cases fulfilled so far. */
    private String dayOrders(BackEnd.Call c) {
        String day = c.param("report_date");
        return retailerTree(orders(c.param("userid"), null, day, day), false);
    }

    /**
     * The user's day: sale of the booked orders, productive and non-productive calls, the beats
     * visited, and the fulfilment value: the one submitted for the day, else the day's values the
     * user entered per dealer (TotalFullfillmentReport), else the value of the fulfilments
     * uploaded for the day's orders. No calls that day: a null row.
     */
    private String dayDetails(BackEnd.Call c) {
        String user = c.param("userid"), day = c.param("report_date");
        int productive = 0, nonProductive = 0;
        double sale = 0, fulfilled = 0;
        Set<String> beats = new LinkedHashSet<>();
        for (JsonObject o : b.rows("CallWiseReporting")) {
            if (!text(o, "_user").equals(user) || !text(o, "date").equals(day)) continue;
            Map<String, String> beat = b.find("beats", "id", text(o, "beat_id"));
            if (beat != null) beats.add(beat.get("name"));
            if (!"true".equals(text(o, "booked_order_type"))) {
                nonProductive++;
                continue;
            }
            productive++;
            sale += number(text(o, "total_sale_value"));
            for (JsonObject l : lines(o)) {
                for (JsonObject f : fulfilments(text(o, "order_id"), text(l, "product_id"))) {
                    fulfilled += number(text(f, "FulfillQty")) * number(text(f, "Rate"))
                            + number(text(f, "FulfillPCSQty")) * number(text(f, "PCSRate"));
                }
            }
        }
        double dateWise = 0;
        boolean entered = false;
        for (JsonObject t : b.rows("TotalFullfillmentReport")) {
            if (text(t, "_user").equals(user) && iso(text(t, "date")).equals(day)) {
                dateWise += number(text(t, "totalfulfillmentSale"));
                entered = true;
            }
        }
        if (entered) fulfilled = dateWise;
        for (JsonObject s : b.rows("submit_fulfillment")) {
            if (text(s, "_user").equals(user) && text(s, "report_date").equals(day)) fulfilled = number(text(s, "fulfillment_value"));
        }
        JsonArray result = new JsonArray();
        if (productive + nonProductive == 0) {
            result.add(JsonNull.INSTANCE);
        } else {
            JsonObject row = new JsonObject();
            row.addProperty("id", user);
            row.addProperty("sale", num(sale));
            row.addProperty("p", String.valueOf(productive));
            row.addProperty("location", String.join(", ", beats));
            row.addProperty("total_dispatch_qty", num(fulfilled));
            row.addProperty("n", String.valueOf(nonProductive));
            result.add(row);
        }
        return BackEnd.result(result);
    }

    /** The user and everyone under the user, seniors first. */
    private List<Map<String, String>> team(String userId) {
        List<Map<String, String>> team = new ArrayList<>();
        Map<String, String> me = b.find("users", "id", userId);
        if (me != null) team.add(me);
        for (int i = 0; i < team.size(); i++) {
            for (Map<String, String> u : b.table("users")) {
                if (u.get("senior").equals(team.get(i).get("id"))) team.add(u);
            }
        }
        return team;
    }

    /**
     * One row per team member and dealer with calls in the period (current_date, else from_date to
     * to_date): calls, productive and non-productive calls, cases and value booked.
     */
    private String userSales(BackEnd.Call c) {
        String from = c.param("current_date").isEmpty() ? c.param("from_date") : c.param("current_date");
        String to = c.param("current_date").isEmpty() ? c.param("to_date") : c.param("current_date");
        JsonArray rows = new JsonArray();
        for (Map<String, String> u : team(c.param("user_id"))) {
            Map<String, double[]> perDealer = new LinkedHashMap<>();
            for (JsonObject o : b.rows("CallWiseReporting")) {
                String date = text(o, "date");
                if (!text(o, "_user").equals(u.get("id")) || date.compareTo(from) < 0 || date.compareTo(to) > 0) continue;
                double[] t = perDealer.computeIfAbsent(text(o, "dealer_id"), k -> new double[4]);
                t[0]++;
                if ("true".equals(text(o, "booked_order_type"))) {
                    t[1]++;
                    t[2] += number(text(o, "total_sale_value"));
                    t[3] += number(text(o, "total_product_qty"));
                }
            }
            Map<String, String> senior = b.find("users", "id", u.get("senior"));
            perDealer.forEach((dealerId, t) -> {
                Map<String, String> dealer = b.find("dealer", "id", dealerId);
                JsonObject r = new JsonObject();
                r.addProperty("person_name", u.get("fullname"));
                r.addProperty("senior_name", senior == null ? "" : senior.get("fullname"));
                r.addProperty("tot_calls", num(t[0]));
                r.addProperty("productive", num(t[1]));
                r.addProperty("non_productive", num(t[0] - t[1]));
                r.addProperty("total_sale_value", num(t[2]));
                r.addProperty("user_id", u.get("id"));
                r.addProperty("dealer_id", dealerId);
                r.addProperty("dealer_name", dealer == null ? "" : dealer.get("name"));
                r.addProperty("sale_date", from.equals(to) ? from : from + " to " + to);
                r.addProperty("l4_id", u.get("city_id"));
                r.addProperty("zone_name", u.get("city"));
                r.addProperty("qty", num(t[3]));
                rows.add(r);
            });
        }
        return BackEnd.answer("response", rows);
    }

    /** The user's booked products for the dealer over from_date..to_date: cases, pieces, value. */
    private String userSkuSales(BackEnd.Call c) {
        Map<String, double[]> perProduct = new LinkedHashMap<>();
        for (JsonObject o : orders(c.param("user_id"), null, c.param("from_date"), c.param("to_date"))) {
            if (!text(o, "dealer_id").equals(c.param("dealerid"))) continue;
            for (JsonObject l : lines(o)) {
                double[] t = perProduct.computeIfAbsent(text(l, "product_id"), k -> new double[3]);
                t[0] += number(text(l, "product_qty"));
                t[1] += number(text(l, "product_pcs_qty"));
                t[2] += number(text(l, "product_valu"));
            }
        }
        JsonArray rows = new JsonArray();
        perProduct.forEach((productId, t) -> {
            Map<String, String> p = b.find("product", "id", productId);
            JsonObject r = new JsonObject();
            r.addProperty("product_name", p == null ? productId : p.get("name"));
            r.addProperty("qty", num(t[0]));
            r.addProperty("pcs_qty", num(t[1]));
            r.addProperty("total_sale_value", num(t[2]));
            rows.add(r);
        });
        return BackEnd.answer("response", rows);
    }
}
