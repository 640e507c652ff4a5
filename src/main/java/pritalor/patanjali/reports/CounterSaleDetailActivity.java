/*
 * Shows the detailed counter sale rows for one user and dealer over a date range, fetched from the
 * server when the screen opens. The report screen's row click supplies the user id, dealer id and
 * dates as intent extras; initialize reads them and passes them straight to
 * getAllCounterSaleDetail. That method shows a blocking progress dialog and enqueues a Retrofit
 * call. On an HTTP 200 body it parses each element of the "response" array with Gson into
 * DataModal1 items, then binds them through setAdapterMethod. Every outcome dismisses the dialog,
 * and non-200 codes, parse errors and network failures end in a toast.
 */
package pritalor.patanjali.reports;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import pritalor.patanjali.R;
import pritalor.patanjali.rest.ApiClient;
import pritalor.patanjali.rest.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CounterSaleDetailActivity extends AppCompatActivity{

    private DataModal1 modalList;
    private ProgressDialog dialog;
    private ApiInterface mApiService;
    private List<DataModal1> dataModelArrayList;
    private TextView header_text;
    private String user_id,dealerID,from_date,to_date,sale_date;
    ListView listView;
    private TextView tv_sale_date,tv_name,tv_dealer_name,tv_total_sale_value;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.counter_sale_detail1);
        initialize();
    }

    private void initialize() {
        header_text=(TextView)findViewById(R.id.header_text);
        header_text.setText("Counter Sale Detail Preview");

        listView = (ListView) findViewById(R.id.listView);
        dialog = new ProgressDialog(this);
        dialog.setMessage(getResources().getString(R.string.loading_msg));
        dialog.setCancelable(false);

        // For a single-day search the list screen sends the same date as both from_date and
        // to_date. An absent extra arrives here as null and is passed on unchanged.
        user_id= getIntent().getStringExtra("key");
        from_date= getIntent().getStringExtra("from_date");
        to_date= getIntent().getStringExtra("to_date");
        dealerID= getIntent().getStringExtra("dealer_id");



        getAllCounterSaleDetail(user_id,from_date,to_date,dealerID);

    }

    /**
     * The parameter order (user first) differs from the API method's order (from, to, user,
     * dealer), so the arguments are reordered in the call below.
     */
    private void getAllCounterSaleDetail(String user_id,String from_data,String to_date, String dealerID) {
        dataModelArrayList = new ArrayList<>();
        dataModelArrayList.clear();
        // The dialog is not cancelable, so the screen stays blocked until one of the callback
        // branches dismisses it.
        dialog.show();
        mApiService = ApiClient.getClient().create(ApiInterface.class);

        Call<JsonObject> call =mApiService.showingCounterSaleDetailPreview(from_data,to_date,user_id,dealerID);

        // The call runs asynchronously, and Retrofit on Android delivers these callbacks on the
        // main thread, so the views can be touched directly.
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                try {
                    // Only exactly 200 counts as success; any other code, including other 2xx
                    // codes, takes the toast branch.
                    if(response.code()==200){
                        JsonObject object=response.body();
                        // This throws if the body is null or "response" is missing or not an
                        // array. The catch below then dismisses the dialog and shows a toast.
                        JsonArray msg=object.get("response").getAsJsonArray();





                        if(msg!=null){

                            // An empty array skips the loop but still reaches setAdapterMethod, so
                            // the screen shows an empty list without a toast.
                            if(msg.size() > 0) {
                                for(int i =0; i < msg.size(); i++) {
                                    // Each element is mapped by DataModal1's own field names; a
                                    // new Gson instance is built for each element.
                                    modalList = new GsonBuilder().create().fromJson(msg.get(i), DataModal1.class);
                                    dataModelArrayList.add(modalList);

                                }

                            }

                            // The dialog is dismissed before binding, so an exception while
                            // binding still reaches the catch, which dismisses again and shows the
                            // toast.
                            dialog.dismiss();
                            setAdapterMethod();

                        }else{
                            Toast.makeText(CounterSaleDetailActivity.this, "Something went wrong !", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }

                    }else{
                        Toast.makeText(CounterSaleDetailActivity.this, "Something went wrong !", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.dismiss();
                    Toast.makeText(CounterSaleDetailActivity.this, "Something went wrong !", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                dialog.dismiss();
                t.printStackTrace();
                Toast.makeText(CounterSaleDetailActivity.this, "Check Your Internet Connection !", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * The adapter wraps the same list instance that the callback filled.
     */
    private void setAdapterMethod() {
        CounterSaleValueAdapter1 saleValueAdapter=new CounterSaleValueAdapter1(dataModelArrayList,CounterSaleDetailActivity.this);
        listView.setAdapter(saleValueAdapter);

    }
}
