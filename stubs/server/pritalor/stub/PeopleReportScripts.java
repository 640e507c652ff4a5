/*
 * Stand-in for the back end's report scripts about people and plans: attendance, no-attendance,
 * daily reports, routine-reporting status, leave, tour plans (MTP), plan vs actual, jar returns
 * and damage. Every answer is computed from the seed (users, dealers, beats, products, masters)
 * and from the rows the app uploaded (Attandance, Checkoutlocation, Tracking, CallWiseReporting,
 * DailyReporting, the routine sections, leavestatus, Mtp, JarReturn, Damage, DamageStatus,
 * DamageArray). Not the real server.
 */
package pritalor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static pritalor.stub.BackEnd.day;
import static pritalor.stub.BackEnd.result;

class PeopleReportScripts {

    /** Sections of sync_routine_data.php that carry a routine_id. */
    private static final String[] ROUTINES = {"Routine_Market_Working", "Visit_to_Institution_and_key_party",
            "Routine_Visit_To_Distributor", "Visit_to_new_Distributor_appointment",
            "Visit_new_Super_Stokiest_appointment", "Participation_At_Promotional",
            "Routine_Visit_To_Super_Stokiest", "Review_Meeting_With_Seniors", "Stock_Destruction",
            "Market_Working_New_Product_Launch", "Time_At_Which_Days_Work", "Weekly_Sale_Review",
            "Monthly_Journey_Cycle", "Competitors_Activity"};

    private final BackEnd b;

    PeopleReportScripts(BackEnd b) {
        this.b = b;
    }

    void register(Map<String, BackEnd.Script> s) {
        s.put("user_daily_attendence_report_v15.php", this::attendance);
        s.put("user_no_attendence_report_v15.php", this::noAttendance);
        s.put("attendanceReport.php", this::ownAttendance);
        s.put("dailyreporting.php", this::dailyReports);
        s.put("daily_routine_reporting_users_list.php", this::routineStatus);
        // ReportStatusActivity's older name of the dealer's salesmen with their sale.
        s.put("list_all_users_for_dealerid_with_total_sale.php", c -> s.get("list_all_users_for_dealerid_with_total_sale_ws.php").answer(c));
        s.put("user_wise_daily_attendence_leave_status_v1.php", c -> leaves(c, true));
        s.put("user_wise_daily_attendence_leave_approval_status_v1.php", c -> leaves(c, false));
        s.put("planned_mtp.php", this::plannedDay);
        s.put("actual_mtp.php", this::actualDay);
        s.put("planned_mtp_detail.php", this::monthPlan);
        s.put("user_junior_details_mtp_api.php", this::juniorsWithPlan);
        s.put("user_wise_mtp_details_api.php", this::userPlan);
        s.put("jar_return_name.php", this::jarReturns);
        s.put("damage_replace_detail.php", this::damage);
        s.put("damage_replace.php", this::damageRange);
    }

    // ---- attendance -----------------------------------------------------------------------------

    /** The user and the juniors under the user, or (DSM) the users working for the dealer. */
    private List<Map<String, String>> team(BackEnd.Call c) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> u : b.table("users")) {
            boolean in = c.param("userid").isEmpty()
                    ? Arrays.asList(u.get("dealers").split(",")).contains(c.param("dealer_id"))
                    : u.get("id").equals(c.param("userid")) || isJunior(u, c.param("userid"));
            if (in) out.add(u);
        }
        return out;
    }

    /** True when senior is somewhere above u in the senior chain. */
    private boolean isJunior(Map<String, String> u, String senior) {
        for (Map<String, String> s = b.find("users", "id", u.get("senior")); s != null; s = b.find("users", "id", s.get("senior"))) {
            if (s.get("id").equals(senior)) return true;
        }
        return false;
    }

    private List<Map<String, String>> juniors(String userId) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> u : b.table("users")) if (isJunior(u, userId)) out.add(u);
        return out;
    }

    /** The user's attendance rows (first of each day counts), in upload order. */
    private Map<LocalDate, JsonObject> attendanceOf(String user) {
        Map<LocalDate, JsonObject> days = new LinkedHashMap<>();
        for (JsonObject a : b.rows("Attandance")) {
            LocalDate d = day(BackEnd.text(a, "date_time"));
            if (d != null && BackEnd.text(a, "_user").equals(user)) days.putIfAbsent(d, a);
        }
        return days;
    }

    private String attendance(BackEnd.Call c) {
        LocalDate from = day(c.param("from_date")), to = day(c.param("to_date"));
        JsonArray out = new JsonArray();
        for (Map<String, String> u : team(c)) {
            for (Map.Entry<LocalDate, JsonObject> e : attendanceOf(u.get("id")).entrySet()) {
                if (!within(e.getKey(), from, to)) continue;
                JsonObject a = e.getValue(), row = person(u);
                row.addProperty("working_status", statusName(BackEnd.text(a, "status")));
                row.addProperty("checkin_time", time(BackEnd.text(a, "date_time")));
                String out1 = checkout(u.get("id"), e.getKey());
                if (out1 == null) row.add("cho_time", JsonNull.INSTANCE);
                else row.addProperty("cho_time", out1);
                row.addProperty("remarks", BackEnd.text(a, "remark"));
                row.addProperty("checkin_date", e.getKey().toString());
                row.addProperty("wdate", e.getKey().toString());
                row.addProperty("first_call_time", firstCall(u.get("id"), e.getKey()));
                out.add(row);
            }
        }
        if (out.size() == 0) {
            // The app clears its list when the last row's id is "0".
            JsonObject none = new JsonObject();
            for (String k : new String[]{"fullname", "working_status", "checkin_time", "cho_time", "senior_role",
                    "senior_name", "rolename", "remarks", "checkin_date", "wdate", "first_call_time"}) none.addProperty(k, "");
            none.addProperty("id", "0");
            out.add(none);
        }
        return result(out);
    }

    private String noAttendance(BackEnd.Call c) {
        LocalDate d = day(c.param("from_date"));
        JsonArray out = new JsonArray();
        for (Map<String, String> u : team(c)) {
            if (attendanceOf(u.get("id")).containsKey(d)) continue;
            JsonObject row = person(u);
            row.addProperty("working_status", "No attendance");
            row.addProperty("status", "No attendance");
            out.add(row);
        }
        if (out.size() == 0) {
            JsonObject none = new JsonObject();
            for (String k : new String[]{"fullname", "working_status", "status", "senior_role", "senior_name", "rolename"}) none.addProperty(k, "");
            none.addProperty("id", "0");
            out.add(none);
        }
        return result(out);
    }

    /** id, fullname, rolename and the senior's name and role. */
    private JsonObject person(Map<String, String> u) {
        JsonObject row = new JsonObject();
        Map<String, String> s = b.find("users", "id", u.get("senior"));
        row.addProperty("id", u.get("id"));
        row.addProperty("fullname", u.get("fullname"));
        row.addProperty("rolename", u.get("role"));
        row.addProperty("senior_name", s == null ? "" : s.get("fullname"));
        row.addProperty("senior_role", s == null ? "" : s.get("role"));
        return row;
    }

    private String checkout(String user, LocalDate d) {
        for (JsonObject o : b.rows("Checkoutlocation")) {
            if (BackEnd.text(o, "_user").equals(user) && d.equals(day(BackEnd.text(o, "date_time")))) {
                String t = BackEnd.text(o, "tim");
                return t.isEmpty() ? time(BackEnd.text(o, "date_time")) : t;
            }
        }
        return null;
    }

    private String firstCall(String user, LocalDate d) {
        String first = "";
        for (JsonObject o : b.rows("CallWiseReporting")) {
            String t = BackEnd.text(o, "time");
            if (BackEnd.text(o, "_user").equals(user) && d.equals(day(BackEnd.text(o, "date")))
                    && (first.isEmpty() || t.compareTo(first) < 0)) first = t;
        }
        return first;
    }

    /** The device's own attendance, with the distance travelled each day from the tracked points. */
    private String ownAttendance(BackEnd.Call c) {
        String user = userByImei(c.param("imei"));
        JsonObject head = new JsonObject();
        head.addProperty("response", user == null ? "FALSE" : "TRUE");
        JsonArray list = new JsonArray();
        if (user != null) {
            LocalDate from = day(c.param("from_date")), to = day(c.param("to_date"));
            for (Map.Entry<LocalDate, JsonObject> e : attendanceOf(user).entrySet()) {
                if (!within(e.getKey(), from, to)) continue;
                JsonObject a = e.getValue(), row = new JsonObject();
                row.addProperty("work_date", e.getKey() + " " + time(BackEnd.text(a, "date_time")));
                row.addProperty("work_status", statusName(BackEnd.text(a, "status")));
                row.addProperty("remarks", BackEnd.text(a, "remark"));
                row.addProperty("working_with", BackEnd.text(a, "working_with"));
                row.addProperty("distance", String.format(Locale.US, "%.2f", distance(user, e.getKey())));
                list.add(row);
            }
        }
        head.add("attendance", list);
        JsonArray a = new JsonArray();
        a.add(head);
        return result(a);
    }

    /** Kilometres along the day's tracked points, in time order. */
    private double distance(String user, LocalDate d) {
        List<JsonObject> points = new ArrayList<>();
        for (JsonObject t : b.rows("Tracking")) {
            if (BackEnd.text(t, "_user").equals(user) && d.equals(day(BackEnd.text(t, "dat")))) points.add(t);
        }
        points.sort((x, y) -> BackEnd.text(x, "tim").compareTo(BackEnd.text(y, "tim")));
        double km = 0;
        for (int i = 1; i < points.size(); i++) {
            double[] p = latLng(points.get(i - 1)), q = latLng(points.get(i));
            if (p == null || q == null) continue;
            double dLat = Math.toRadians(q[0] - p[0]), dLng = Math.toRadians(q[1] - p[1]);
            double h = Math.pow(Math.sin(dLat / 2), 2)
                    + Math.cos(Math.toRadians(p[0])) * Math.cos(Math.toRadians(q[0])) * Math.pow(Math.sin(dLng / 2), 2);
            km += 2 * 6371 * Math.asin(Math.sqrt(h));
        }
        return km;
    }

    private static double[] latLng(JsonObject t) {
        String[] p = BackEnd.text(t, "latlng").split(",");
        try {
            return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---- daily reports and routine reports ------------------------------------------------------

    private String dailyReports(BackEnd.Call c) {
        String user = userByImei(c.param("imei"));
        LocalDate from = day(c.param("from_date")), to = day(c.param("to_date"));
        JsonArray out = new JsonArray();
        for (JsonObject r : b.rows("DailyReporting")) {
            LocalDate d = day(BackEnd.text(r, "date_time"));
            if (user == null || !BackEnd.text(r, "_user").equals(user) || d == null || !within(d, from, to)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("user_name", b.find("users", "id", user).get("fullname"));
            row.addProperty("wdate", d.toString());
            Map<String, String> dealer = b.find("dealer", "id", BackEnd.text(r, "dealerid"));
            Map<String, String> beat = b.find("beats", "id", BackEnd.text(r, "location_id"));
            if (dealer == null) row.add("dealer_name", JsonNull.INSTANCE);
            else row.addProperty("dealer_name", dealer.get("name"));
            if (beat == null) row.add("beat", JsonNull.INSTANCE);
            else row.addProperty("beat", beat.get("name"));
            Map<String, String> s = b.find("daily_schedule", "id", BackEnd.text(r, "schedule_id"));
            row.addProperty("work_status", s == null ? BackEnd.text(r, "schedule_id") : s.get("schedule_name"));
            row.addProperty("working_with", BackEnd.text(r, "working_with"));
            row.addProperty("remarks", BackEnd.text(r, "remark"));
            out.add(row);
        }
        if (out.size() == 0) {
            // The app shows "no data" when the last row's user_name is null.
            JsonObject none = new JsonObject();
            for (String k : new String[]{"user_name", "wdate", "dealer_name", "beat", "work_status", "working_with", "remarks"}) {
                none.add(k, JsonNull.INSTANCE);
            }
            out.add(none);
        }
        return result(out);
    }

    /** Each junior, with routine_status "1" when the junior sent that routine in the range, else "0". */
    private String routineStatus(BackEnd.Call c) {
        LocalDate from = day(c.param("from_date")), to = day(c.param("to_date"));
        JsonArray out = new JsonArray();
        for (Map<String, String> u : juniors(c.param("userid"))) {
            boolean sent = false;
            for (String section : ROUTINES) {
                for (JsonObject r : b.rows(section)) {
                    LocalDate d = day(BackEnd.text(r, "date"));
                    sent |= BackEnd.text(r, "_user").equals(u.get("id")) && BackEnd.text(r, "routine_id").equals(c.param("routine_id"))
                            && d != null && within(d, from, to);
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("fullname", u.get("fullname"));
            row.addProperty("routine_status", sent ? "1" : "0");
            out.add(row);
        }
        return result(out);
    }

    // ---- leave ----------------------------------------------------------------------------------

    /**
     * Juniors' leave days in the range: attendance rows whose working status is a leave. ch_id is
     * the row's number among the uploaded attendance rows. pending: those without a decision, for
     * approval; else all of them with their decision (leavestatus uploads).
     */
    private String leaves(BackEnd.Call c, boolean pending) {
        LocalDate from = day(c.param("from_date")), to = day(c.param("to_date"));
        Map<String, JsonObject> decisions = new LinkedHashMap<>();
        for (JsonObject l : b.rows("leavestatus")) {
            String st = BackEnd.text(l, "ch_status");
            if (st.equals("1") || st.equals("2")) decisions.put(BackEnd.text(l, "ch_id"), l);
        }
        List<JsonObject> att = b.rows("Attandance");
        JsonArray out = new JsonArray();
        for (int i = 0; i < att.size(); i++) {
            JsonObject a = att.get(i);
            Map<String, String> u = b.find("users", "id", BackEnd.text(a, "_user"));
            LocalDate d = day(BackEnd.text(a, "date_time"));
            String status = statusName(BackEnd.text(a, "status"));
            if (u == null || d == null || !within(d, from, to) || !isJunior(u, c.param("user_id"))
                    || !status.toLowerCase(Locale.US).contains("leave")) continue;
            String chId = String.valueOf(i + 1);
            JsonObject dec = decisions.get(chId);
            if (pending && dec != null) continue;
            JsonObject row = new JsonObject();
            row.addProperty("fullname", u.get("fullname"));
            row.addProperty("remarks", BackEnd.text(a, "remark"));
            row.addProperty("checkin_date", d.toString());
            if (pending) {
                row.addProperty("ch_id", chId);
                row.addProperty("person_id_senior", c.param("user_id"));
                row.addProperty("id", u.get("id"));
                row.addProperty("order_id", BackEnd.text(a, "orderid"));
            } else {
                Map<String, String> by = dec == null ? null : b.find("users", "id", BackEnd.text(dec, "_user"));
                row.addProperty("leave_status", dec == null ? "0" : BackEnd.text(dec, "ch_status"));
                row.addProperty("leave_approval_remarks", dec == null ? "" : BackEnd.text(dec, "not_approve_remarks"));
                row.addProperty("working_status", status);
                row.addProperty("leave_approved_name", by == null ? "" : by.get("fullname"));
            }
            out.add(row);
        }
        return result(out);
    }

    // ---- tour plans -----------------------------------------------------------------------------

    private List<JsonObject> plans(String user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : b.rows("Mtp")) if (BackEnd.text(m, "_user").equals(user) && day(BackEnd.text(m, "date")) != null) out.add(m);
        out.sort((x, y) -> day(BackEnd.text(x, "date")).compareTo(day(BackEnd.text(y, "date"))));
        return out;
    }

    private String plannedDay(BackEnd.Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject m : plans(c.param("user_id"))) {
            if (!day(BackEnd.text(m, "date")).equals(day(c.param("date")))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("dealer", name("dealer", BackEnd.text(m, "distri")));
            row.addProperty("location", name("beats", BackEnd.text(m, "beat")));
            row.addProperty("total_call", BackEnd.text(m, "tot_call"));
            row.addProperty("totalsales", BackEnd.num(BackEnd.number(BackEnd.text(m, "total_sale"))));
            row.addProperty("remarks", BackEnd.text(m, "remarks"));
            out.add(row);
        }
        return BackEnd.answer("pritalor", out);
    }

    private String actualDay(BackEnd.Call c) {
        JsonArray out = new JsonArray();
        JsonObject row = actual(c.param("user_id"), day(c.param("date")));
        if (row != null) out.add(row);
        return BackEnd.answer("pritalor", out);
    }

    /** What the user did on a day: the calls made (dealers, beats, count, value) and the attendance remark. */
    private JsonObject actual(String user, LocalDate d) {
        List<String> dealers = new ArrayList<>(), beats = new ArrayList<>();
        int calls = 0;
        double sale = 0;
        String dealerId = "";
        for (JsonObject o : b.rows("CallWiseReporting")) {
            if (!BackEnd.text(o, "_user").equals(user) || !d.equals(day(BackEnd.text(o, "date")))) continue;
            calls++;
            sale += BackEnd.number(BackEnd.text(o, "total_sale_value"));
            dealerId = BackEnd.text(o, "dealer_id");
            String dn = name("dealer", dealerId), bn = name("beats", BackEnd.text(o, "beat_id"));
            if (!dealers.contains(dn)) dealers.add(dn);
            if (!beats.contains(bn)) beats.add(bn);
        }
        JsonObject att = attendanceOf(user).get(d);
        if (calls == 0 && att == null) return null;
        JsonObject row = new JsonObject();
        row.addProperty("dealer_id", dealerId);
        row.addProperty("date", d.toString());
        row.addProperty("dealer", String.join(", ", dealers));
        row.addProperty("dealer_name", String.join(", ", dealers));
        row.addProperty("location", String.join(", ", beats));
        row.addProperty("location_name", String.join(", ", beats));
        row.addProperty("total_call", String.valueOf(calls));
        row.addProperty("total_calls", String.valueOf(calls));
        row.addProperty("totalsales", BackEnd.num(sale));
        row.addProperty("total_sales", BackEnd.num(sale));
        row.addProperty("att_remarks", att == null ? "" : BackEnd.text(att, "remark"));
        return row;
    }

    private String monthPlan(BackEnd.Call c) {
        YearMonth month = month(c.param("date"));
        String user = c.param("user_id");
        JsonObject planned = new JsonObject(), actual = new JsonObject();
        for (JsonObject m : plans(user)) {
            LocalDate d = day(BackEnd.text(m, "date"));
            if (!YearMonth.from(d).equals(month)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("dealer_id", BackEnd.text(m, "distri"));
            row.addProperty("date", d.toString());
            row.addProperty("dealer_name", name("dealer", BackEnd.text(m, "distri")));
            row.addProperty("location_name", name("beats", BackEnd.text(m, "beat")));
            row.addProperty("total_calls", BackEnd.text(m, "tot_call"));
            row.addProperty("total_sales", BackEnd.text(m, "total_sale"));
            row.addProperty("to", BackEnd.text(m, "to"));
            row.addProperty("from", BackEnd.text(m, "from"));
            row.addProperty("work_status", statusName(BackEnd.text(m, "status")));
            Map<String, String> mode = b.find("travelling_modes", "id", BackEnd.text(m, "travel_mode"));
            row.addProperty("travel_mode", mode == null ? BackEnd.text(m, "travel_mode") : mode.get("mode"));
            row.addProperty("distance", BackEnd.text(m, "travel_distance"));
            row.addProperty("remarks", BackEnd.text(m, "remarks"));
            planned.add(String.valueOf(planned.size() + 1), row);
        }
        if (month != null) {
            for (LocalDate d = month.atDay(1); !d.isAfter(month.atEndOfMonth()); d = d.plusDays(1)) {
                JsonObject row = actual(user, d);
                if (row != null) actual.add(String.valueOf(actual.size() + 1), row);
            }
        }
        JsonObject inside = new JsonObject(), o = new JsonObject();
        inside.add("planned", planned);
        inside.add("actual", actual);
        o.add("pritalor", inside);
        return o.toString();
    }

    private String juniorsWithPlan(BackEnd.Call c) {
        YearMonth month = month(c.param("fromdate"));
        JsonArray out = new JsonArray();
        for (Map<String, String> u : juniors(c.param("user_id"))) {
            boolean planned = false;
            for (JsonObject m : plans(u.get("id"))) planned |= YearMonth.from(day(BackEnd.text(m, "date"))).equals(month);
            if (!planned) continue;
            JsonObject row = new JsonObject();
            row.addProperty("id", u.get("id"));
            row.addProperty("fullname", u.get("fullname"));
            out.add(row);
        }
        return result(out);
    }

    private String userPlan(BackEnd.Call c) {
        YearMonth month = month(c.param("fromdate"));
        Map<String, String> u = b.find("users", "id", c.param("user_id"));
        JsonArray out = new JsonArray();
        for (JsonObject m : plans(c.param("user_id"))) {
            LocalDate d = day(BackEnd.text(m, "date"));
            if (!YearMonth.from(d).equals(month)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("working_date", d.toString());
            row.addProperty("day", d.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.US));
            row.addProperty("from", BackEnd.text(m, "from"));
            row.addProperty("to", BackEnd.text(m, "to"));
            row.addProperty("location_name", name("beats", BackEnd.text(m, "beat")));
            row.addProperty("head_quarter", u == null ? "" : u.get("city"));
            row.addProperty("objectives", statusName(BackEnd.text(m, "status")));
            row.addProperty("remarks", BackEnd.text(m, "remarks"));
            out.add(row);
        }
        return result(out);
    }

    // ---- jar returns and damage -----------------------------------------------------------------

    /** Outlets with jar returns in the range, and the totals per product over them. */
    private String jarReturns(BackEnd.Call c) {
        LocalDate from = day(c.param("from_date")), to = day(c.param("to_date"));
        JsonArray dealers = new JsonArray();
        List<String> seen = new ArrayList<>();
        Map<String, double[]> totals = new LinkedHashMap<>();
        for (JsonObject j : b.rows("JarReturn")) {
            LocalDate d = day(BackEnd.text(j, "date_time"));
            if (!BackEnd.text(j, "_user").equals(c.param("userid")) || d == null || !within(d, from, to)) continue;
            String key = BackEnd.text(j, "dealer_id") + "|" + BackEnd.text(j, "retailer_id") + "|" + BackEnd.text(j, "beat_id");
            if (!seen.contains(key)) {
                seen.add(key);
                JsonObject row = new JsonObject();
                row.addProperty("dname", name("dealer", BackEnd.text(j, "dealer_id")));
                row.addProperty("dealerid", BackEnd.text(j, "dealer_id"));
                row.addProperty("retailer_name", b.retailerName(BackEnd.text(j, "retailer_id"), BackEnd.text(j, "retailer_id")));
                row.addProperty("retailerid", BackEnd.text(j, "retailer_id"));
                row.addProperty("beat_name", name("beats", BackEnd.text(j, "beat_id")));
                row.addProperty("beat_id", BackEnd.text(j, "beat_id"));
                dealers.add(row);
            }
            double[] t = totals.computeIfAbsent(BackEnd.text(j, "product_id"), k -> new double[4]);
            String[] f = {"quantity", "forwarding", "receiving", "pending"};
            for (int i = 0; i < 4; i++) t[i] += BackEnd.number(BackEnd.text(j, f[i]));
        }
        JsonArray products = new JsonArray();
        totals.forEach((id, t) -> {
            JsonObject row = new JsonObject();
            row.addProperty("product_name", name("product", id));
            row.addProperty("product_id", id);
            row.addProperty("quantity", BackEnd.num(t[0]));
            row.addProperty("forwarding", BackEnd.num(t[1]));
            row.addProperty("receiving", BackEnd.num(t[2]));
            row.addProperty("pending", BackEnd.num(t[3]));
            products.add(row);
        });
        JsonObject inside = new JsonObject(), o = new JsonObject();
        inside.add("dealer_dtl", dealers);
        inside.add("product_dtl", products);
        o.add("result", inside);
        return o.toString();
    }

    /**
     * The user's damage lines of a day (DamageStatus joined to its Damage order, and DamageArray):
     * the distributors concerned, and per distributor and product the quantity, rate and value.
     */
    private String damage(BackEnd.Call c) {
        String user = c.param("user_id");
        LocalDate d = day(c.param("s_date"));
        List<String[]> lines = new ArrayList<>(); // dealer, product, qty, mrp, value
        for (JsonObject o : b.rows("Damage")) {
            if (!BackEnd.text(o, "_user").equals(user) || d == null || !d.equals(day(BackEnd.text(o, "date")))) continue;
            for (JsonObject l : b.rows("DamageStatus")) {
                if (BackEnd.text(l, "order_id").equals(BackEnd.text(o, "order_id")) && BackEnd.text(l, "_user").equals(user)) {
                    lines.add(new String[]{BackEnd.text(o, "dealer_id"), BackEnd.text(l, "product_id"), BackEnd.text(l, "product_qty"),
                            BackEnd.text(l, "rate"), BackEnd.text(l, "product_valu")});
                }
            }
        }
        for (JsonObject l : b.rows("DamageArray")) {
            if (BackEnd.text(l, "_user").equals(user) && d != null && d.equals(day(BackEnd.text(l, "date_time")))) {
                lines.add(new String[]{BackEnd.text(l, "dealer_id"), BackEnd.text(l, "product_id"), BackEnd.text(l, "product_qty"),
                        BackEnd.text(l, "product_mrp"), BackEnd.text(l, "product_sale_value")});
            }
        }
        JsonArray dealers = new JsonArray();
        List<String> seen = new ArrayList<>();
        Map<String, double[]> sums = new LinkedHashMap<>();
        Map<String, String> rate = new LinkedHashMap<>();
        for (String[] l : lines) {
            if (!seen.contains(l[0])) {
                seen.add(l[0]);
                JsonObject row = new JsonObject();
                row.addProperty("id", l[0]);
                row.addProperty("name", name("dealer", l[0]));
                dealers.add(row);
            }
            double[] s = sums.computeIfAbsent(l[0] + "|" + l[1], k -> new double[2]);
            s[0] += BackEnd.number(l[2]);
            s[1] += BackEnd.number(l[4]);
            rate.put(l[0] + "|" + l[1], l[3]);
        }
        JsonArray products = new JsonArray();
        sums.forEach((k, s) -> {
            String[] dp = k.split("\\|", -1);
            Map<String, String> p = b.find("product", "id", dp[1]), dmg = b.find("damage_product", "id", dp[1]);
            JsonObject row = new JsonObject();
            row.addProperty("pid", dp[1]);
            row.addProperty("name", p != null ? p.get("name") : dmg != null ? dmg.get("catalog_product") : dp[1]);
            row.addProperty("quantity", BackEnd.num(s[0]));
            row.addProperty("value", BackEnd.num(s[1]));
            row.addProperty("mrp", rate.get(k));
            row.addProperty("dealer_id", dp[0]);
            products.add(row);
        });
        JsonObject inside = new JsonObject();
        inside.add("damagereplaceretailer", dealers);
        inside.add("damageproduct", products);
        JsonArray a = new JsonArray();
        a.add(inside);
        return result(a);
    }

    /**
     * The distributors with damage of the imei's user (or at the dealerid) from from_date to
     * to_date; a date that is no date matches no day.
     */
    private String damageRange(BackEnd.Call c) {
        String user = userByImei(c.param("imei"));
        LocalDate from = day(c.param("from_date")), to = day(c.param("to_date"));
        JsonArray dealers = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject o : b.rows("Damage")) {
            String dealer = BackEnd.text(o, "dealer_id");
            LocalDate d = day(BackEnd.text(o, "date"));
            boolean mine = c.param("dealerid").isEmpty() ? BackEnd.text(o, "_user").equals(user) : dealer.equals(c.param("dealerid"));
            if (!mine || from == null || to == null || d == null || !within(d, from, to) || seen.contains(dealer)) continue;
            seen.add(dealer);
            JsonObject row = new JsonObject();
            row.addProperty("id", dealer);
            row.addProperty("name", name("dealer", dealer));
            row.addProperty("date", d.toString());
            dealers.add(row);
        }
        JsonObject inside = new JsonObject();
        inside.add("damagereplaceretailer", dealers);
        JsonArray a = new JsonArray();
        a.add(inside);
        return result(a);
    }

    // ---- helpers --------------------------------------------------------------------------------

    private String userByImei(String imei) {
        for (Map.Entry<String, String> e : b.boundImei.entrySet()) if (e.getValue().equals(imei)) return e.getKey();
        return null;
    }

    /** Name of a seed row by id (dealer, beats, product), else the id itself. */
    private String name(String table, String id) {
        Map<String, String> r = b.find(table, "id", id);
        return r == null ? id : r.get("name");
    }

    /** Attendance and plan rows carry the working-status id; older rows carry its name. */
    private String statusName(String status) {
        Map<String, String> s = b.find("working_status", "id", status);
        return s == null ? status : s.get("name");
    }

    private static boolean within(LocalDate d, LocalDate from, LocalDate to) {
        return (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to));
    }

    /** "yyyy-MM" (tour-plan view) or "MM-yyyy" (monthly report); null if neither fits. */
    static YearMonth month(String s) {
        for (String p : new String[]{"yyyy-MM", "MM-yyyy"}) {
            try {
                return YearMonth.parse(s.trim(), DateTimeFormatter.ofPattern(p));
            } catch (RuntimeException e) {
                // next form
            }
        }
        return null;
    }

    /** The time part of "date time", or "" without one. */
    private static String time(String dateTime) {
        String[] p = dateTime.trim().split(" ");
        return p.length > 1 ? p[1] : "";
    }
}
