/*
 * Stand-in script of the tracking-distance notification, part of the stand-in back end (BackEnd;
 * not the real server). The distance is computed from the tracking points the app uploaded
 * (sync_post_v19 / sync_post_v7, key "Tracking": dat, tim, latlng "lat,lng").
 */
package pritalor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static pritalor.stub.BackEnd.number;
import static pritalor.stub.BackEnd.text;

final class SyncScripts {
    private final BackEnd b;

    private SyncScripts(BackEnd b) {
        this.b = b;
    }

    static void register(BackEnd b, Map<String, BackEnd.Script> scripts) {
        scripts.put("trackDistanceNotification.php", new SyncScripts(b)::trackDistance);
    }

    /**
     * The day's distance of the user bound to the imei: the sum of the great-circle distances
     * between the day's successive points (by time), leaving out points without a position (0,0).
     * One row {id = user id, distance}; no row for an unknown device.
     */
    private String trackDistance(BackEnd.Call c) {
        JsonArray result = new JsonArray();
        String user = null;
        for (Map.Entry<String, String> e : b.boundImei.entrySet()) {
            if (e.getValue().equals(c.param("imei"))) user = e.getKey();
        }
        if (user != null) {
            List<JsonObject> points = new ArrayList<>();
            for (JsonObject p : b.rows("Tracking")) {
                if (text(p, "_user").equals(user) && text(p, "dat").equals(c.param("date"))) points.add(p);
            }
            points.sort((x, y) -> text(x, "tim").compareTo(text(y, "tim")));
            double km = 0;
            double[] last = null;
            for (JsonObject p : points) {
                String[] ll = text(p, "latlng").split(",");
                double[] at = {number(ll[0]), ll.length > 1 ? number(ll[1]) : 0};
                if (at[0] == 0 && at[1] == 0) continue;
                if (last != null) km += kilometres(last, at);
                last = at;
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", Integer.parseInt(user));
            row.addProperty("distance", String.format(java.util.Locale.US, "Distance travelled on %s: %.2f km",
                    c.param("date"), km));
            result.add(row);
        }
        return BackEnd.result(result);
    }

    /** Haversine distance on a sphere of the earth's mean radius. */
    static double kilometres(double[] a, double[] p) {
        double dLat = Math.toRadians(p[0] - a[0]), dLng = Math.toRadians(p[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(p[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371.0 * Math.asin(Math.sqrt(h));
    }
}
