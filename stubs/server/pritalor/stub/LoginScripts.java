/*
 * Stand-in page of the online dashboard, part of the stand-in back end (BackEnd; not the real
 * server). DashBoardWebview loads the back end's address with "?user_id=<id>"; the page shows
 * that user's figures computed from the calls uploaded so far (CallWiseReporting: one row per
 * call, booked_order_type "true" = productive, total_sale_value = its value), today and in all.
 */
package pritalor.stub;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Map;

import static pritalor.stub.BackEnd.num;
import static pritalor.stub.BackEnd.number;
import static pritalor.stub.BackEnd.text;

final class LoginScripts {
    private final BackEnd b;

    private LoginScripts(BackEnd b) {
        this.b = b;
    }

    static void register(BackEnd b, Map<String, BackEnd.Script> scripts) {
        scripts.put("", new LoginScripts(b)::dashboard);
    }

    private String dashboard(BackEnd.Call c) {
        String user = c.param("user_id");
        String today = LocalDate.now().toString();
        int[] calls = new int[4];
        double[] sale = new double[2];
        for (JsonObject call : b.rows("CallWiseReporting")) {
            if (!text(call, "_user").equals(user)) continue;
            boolean productive = "true".equals(text(call, "booked_order_type"));
            for (int day = 0; day < 2; day++) {
                if (day == 0 && !today.equals(text(call, "date"))) continue;
                calls[day * 2]++;
                if (productive) {
                    calls[day * 2 + 1]++;
                    sale[day] += number(text(call, "total_sale_value"));
                }
            }
        }
        StringBuilder page = new StringBuilder("<html><body><h3>Dashboard of user ").append(user)
                .append("</h3><table border=\"1\"><tr><th></th><th>Calls</th><th>Productive</th>")
                .append("<th>Non-productive</th><th>Sale</th></tr>");
        String[] label = {"Today", "All"};
        for (int day = 0; day < 2; day++) {
            page.append("<tr><td>").append(label[day]).append("</td><td>").append(calls[day * 2])
                    .append("</td><td>").append(calls[day * 2 + 1]).append("</td><td>")
                    .append(calls[day * 2] - calls[day * 2 + 1]).append("</td><td>").append(num(sale[day]))
                    .append("</td></tr>");
        }
        return page.append("</table></body></html>").toString();
    }
}
