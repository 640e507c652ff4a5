/*
 * Shows a list of product rows for one jar return, fetched from the URL passed in the launching
 * intent. onCreate reads the extras and starts GetResponseTaskData. That task shows a blocking
 * progress dialog, downloads and parses JSON on a background thread into jarReturnDetail, and in
 * onPostExecute binds that list to the ListView through JarReturnDetailAdapter. The list is filled
 * by the background task and only handed to an adapter in onPostExecute, so rows appear only after
 * a fetch finishes successfully.
 */
package pritalor.patanjali;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import pritalor.patanjali.Connectivity.ConnectionDetector;
import pritalor.patanjali.Json.JSONParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JarReturnDetail extends AppCompatActivity {

    /**
     * Holds the whole parsed response; the loop inside doInBackground declares its own local json
     * that hides this field.
     */
    JSONObject json;
    ProgressDialog dialog;
    ConnectionDetector cd;
    ListView jarReturnDetailListView;
    TextView header_text;
    /**
     * One map per product row with keys productName, quantity, forwarding, receiving, pending and
     * product_id, in the order the server array lists them; the adapter reads the first five.
     */
    ArrayList<HashMap<String, String>> jarReturnDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jar_return_detail);

        header_text=(TextView)findViewById(R.id.header_text);
        header_text.setText("Jar Return Detail");

        jarReturnDetailListView = (ListView) findViewById(R.id.jarReturnDetailListView);

        cd = new ConnectionDetector(JarReturnDetail.this);

        dialog = new ProgressDialog(JarReturnDetail.this);

        jarReturnDetail = new ArrayList<HashMap<String, String>>();

        // getExtras is used without a null check, so this screen has to be started with extras
        // such as the ones JarReturnReportActivity puts; each getString default applies only when
        // that key is absent.
        Bundle b = getIntent().getExtras();
        String url = b.getString("url", "URL");
        String dealer_id = b.getString("dealer_id", "dealerId");
        String retailer_id = b.getString("retailer_id", "retailerId");
        String beat_id = b.getString("beat_id", "beatId");

        new GetResponseTaskData().execute(url);
    }

    /**
     * Runs one fetch: onPreExecute on the UI thread, doInBackground off it, then onPostExecute
     * back on the UI thread with the string that doInBackground returns.
     */
    private class GetResponseTaskData extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            dialog.setIndeterminate(true);
            dialog.setMessage("Please wait...");
            // Not cancelable, so the user cannot close it with back or an outside touch until one
            // of the dismiss calls in this task runs.
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // Stays no_data unless parsing reaches the end of the inner try block; onPostExecute
            // only shows the list when this becomes data.
            String result = "no_data";
            try {
                JSONParser jParser = new JSONParser();
                // Getting JSON from URL
                json = jParser.getJSONFromUrl(params[0]);
                if (json != null) {
                    try {
                        // getJSONObject and getJSONArray throw JSONException when the key is
                        // missing or has the wrong type. That skips the result = "data" line, so
                        // the list is not shown and "No Data Found!!!" is toasted.
                        JSONObject mainJson = json.getJSONObject("result");
                        if (mainJson != null) {

                            JSONArray jsonArray = mainJson.getJSONArray("product_dtl");

                            if (jsonArray != null) {
                                // Rows are appended in array order, so adapter position i matches
                                // array element i; an empty array adds nothing yet still ends with
                                // result data and an empty list.
                                for (int i = 0; i < jsonArray.length(); i++) {

                                    // Getting JSON Object
                                    JSONObject json = jsonArray.getJSONObject(i);
                                    if (json != null) {
                                        // A missing key throws JSONException here, which stops the
                                        // loop; rows already added stay in jarReturnDetail but are
                                        // not shown, because result stays no_data.
                                        String name = json.getString("product_name");
                                        String product_id = json.getString("product_id");
                                        String quantity = json.getString("quantity");
                                        String forwarding= json.getString("forwarding");
                                        String receiving= json.getString("receiving");
                                        String pending= json.getString("pending");

                                        // A value that is null, the text null or empty is
                                        // replaced: NA for the name and 0.00 for quantity,
                                        // forwarding, receiving and pending. For example, quantity
                                        // "" is stored as "0.00" and name "null" as "NA";
                                        // product_id is stored as received.
                                        if (name == null || name.equals("null") || name.isEmpty()) {
                                            name = "NA";
                                        }
                                        if (quantity == null || quantity.equals("null") || quantity.isEmpty()) {
                                            quantity = "0.00";
                                        }
                                        if (forwarding== null || forwarding.equals("null") || forwarding.isEmpty()) {
                                            forwarding = "0.00";
                                        }
                                        if (receiving== null || receiving.equals("null") || receiving.isEmpty()) {
                                            receiving = "0.00";
                                        }
                                        if (pending== null || pending.equals("null") || pending.isEmpty()) {
                                            pending = "0.00";
                                        }

                                        HashMap<String, String> map = new HashMap<String, String>();
                                        map.put("productName", name);
                                        map.put("quantity", quantity);
                                        map.put("forwarding", forwarding);
                                        map.put("receiving",receiving);
                                        map.put("pending", pending);
                                        map.put("product_id", product_id);
                                        jarReturnDetail.add(map);
                                    }
                                }
                            }
                        }
                        result = "data";
                    } catch (JSONException e) {
                        dialog.dismiss();
                        e.printStackTrace();
                        // Toasts have to be shown on the UI thread, so this one is posted from the
                        // background method through runOnUiThread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(JarReturnDetail.this, "No Data Found!!!", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } else {
                    dialog.dismiss();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(JarReturnDetail.this, "No Data Found!!!", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            } catch (Exception e) {
                dialog.dismiss();
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Only a fully parsed response gets a new adapter over the filled list; both branches
            // dismiss the progress dialog, including after an error path has already dismissed it.
            if (result.equals("data")) {
                JarReturnDetailAdapter adapter = new JarReturnDetailAdapter(JarReturnDetail.this, jarReturnDetail);
                jarReturnDetailListView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                dialog.dismiss();
            } else {
                dialog.dismiss();
            }
        }
    }
}
