/*
 * Lets the user pick either a date range or a single day, fetches counter sale summary rows for
 * the logged-in user, and lists them. Tapping a row opens CounterSaleDetailActivity for that row's
 * user and dealer. The spinner switches modes by showing either the from/to fields or the
 * single-day field and clearing whichever fields it hides. All three date fields open a
 * DatePickerDialog seeded from one shared Calendar, so each pick also moves where the next picker
 * starts. The search button reads the fields, chooses the request shape by whether the single-day
 * field is empty, and binds the parsed DataModal rows through CounterSaleValueAdapter.
 */
package pritalor.patanjali.reports;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.R;
import pritalor.patanjali.rest.ApiClient;
import pritalor.patanjali.rest.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CounterSaleReportActivity extends AppCompatActivity implements View.OnClickListener {
    private EditText et_to_date, et_from_date, et_select_current_date;
    private Button button_report_search;
    private ListView listView;
    private Spinner filter_spinner;
    private TextView header_text;
    /**
     * Spinner labels by position: 0 is the range mode and 1 is the single-day mode. The selection
     * listener switches on these positions.
     */
    private List<String> filterValues;
    private ApiInterface mApiService;
    /**
     * Rows from the last search. The row click indexes this list with the adapter position, which
     * matches because the adapter wraps this same list.
     */
    private List<DataModal> dataModelArrayList;
    private ProgressDialog dialog;
    /**
     * Set only when a search starts. The row click reads them, and that is safe because rows
     * appear only after a search has set them.
     */
    private String fromDate, toDate, current_date, userId;
    /**
     * Shared by all three pickers, so it keeps the last date picked in any field, or today before
     * any pick.
     */
    private Calendar calendar;
    /**
     * Months and days are zero-padded, so with a four-digit year every field holds a ten-character
     * yyyy-MM-dd string.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * These hold the last dates picked. fromDate, toDate and current_date are read again from the
     * fields at search time, and those searched dates are what the row click forwards.
     */
    String from_date = "", to_date = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.counter_sale_layout);
        initialize();
    }

    private void initialize() {
        filter_spinner = (Spinner) findViewById(R.id.filter_spinner);
        filterValues = new ArrayList<>();
        filterValues.add("Periodic");
        filterValues.add("For The Day");

        calendar = Calendar.getInstance();
        et_from_date = (EditText) findViewById(R.id.et_from_date);
        header_text = (TextView) findViewById(R.id.header_text);
        header_text.setText("Counter Sale Report");

        listView = (ListView) findViewById(R.id.listView);
        et_to_date = (EditText) findViewById(R.id.et_to_date);
        et_select_current_date = (EditText) findViewById(R.id.et_select_current_date);
        button_report_search = (Button) findViewById(R.id.button_report_search);
        button_report_search.setOnClickListener(this);

        // Without focus the keyboard never opens, so the date fields can be filled only through
        // their click listeners, which show the pickers.
        et_from_date.setFocusable(false);
        et_to_date.setFocusable(false);
        et_select_current_date.setFocusable(false);
        dialog = new ProgressDialog(this);
        dialog.setCancelable(false);
        dialog.setMessage(getResources().getString(R.string.loading_msg));


        setDatePickerMethod();

        ArrayAdapter<String> mArrayAdapter =
                new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, filterValues);
        filter_spinner.setAdapter(mArrayAdapter);
        filter_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // With an ArrayAdapter the item id equals the position, so this gives 0 or 1 as
                // the cases expect.
                int selectedItemPosition = (int) filter_spinner.getSelectedItemId();
                switch (selectedItemPosition) {
                    case 0:
                        // Clearing the single-day field makes the next search take the range
                        // branch in getAllCounterSaleValue.
                        et_select_current_date.setText("");
                        et_select_current_date.setVisibility(View.GONE);
                        et_from_date.setVisibility(View.VISIBLE);
                        et_to_date.setVisibility(View.VISIBLE);

                        break;

                    case 1:
                        et_select_current_date.setVisibility(View.VISIBLE);
                        // The range fields are cleared, but if no single day is then picked, the
                        // search still takes the range branch and sends empty from and to dates.
                        et_from_date.setText("");
                        et_to_date.setText("");
                        et_from_date.setVisibility(View.GONE);
                        et_to_date.setVisibility(View.GONE);
                        break;

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    Intent intent = new Intent(CounterSaleReportActivity.this, CounterSaleDetailActivity.class);
                    intent.putExtra("key", dataModelArrayList.get(i).getUser_id());
                    // For a single-day search, that date is forwarded as both ends of the range;
                    // otherwise the searched from and to dates are forwarded.
                    intent.putExtra("from_date", current_date.isEmpty() ? fromDate : current_date);
                    intent.putExtra("to_date", current_date.isEmpty() ? toDate : current_date);
                    intent.putExtra("dealer_id", dataModelArrayList.get(i).getDealer_id());
                    startActivity(intent);
            }
        });
    }

    private void setDatePickerMethod() {
        final DatePickerDialog.OnDateSetListener fromDateListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                // DatePicker months are zero-based, like Calendar.MONTH, so the value is stored
                // without adjustment.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                fromDateMethod();

            }
        };
        et_from_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens at the shared calendar's current date, which is the last date
                // picked in any of the three fields.
                new DatePickerDialog(CounterSaleReportActivity.this, fromDateListener, calendar
                        .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        final DatePickerDialog.OnDateSetListener toDateListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                toDateMethod();

            }
        };
        et_to_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(CounterSaleReportActivity.this, toDateListener, calendar
                        .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });


        final DatePickerDialog.OnDateSetListener currentDateListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                currentDateMethod();

            }
        };
        et_select_current_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(CounterSaleReportActivity.this, currentDateListener, calendar
                        .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

    }

    /**
     * Writes the picked day into the field and copies it into both from_date and to_date. The
     * search itself reads only the field.
     */
    private void currentDateMethod() {
        et_select_current_date.setText(simpleDateFormat.format(calendar.getTime()));
        from_date = "";
        to_date = "";
        from_date = et_select_current_date.getText().toString();
        to_date = et_select_current_date.getText().toString();
    }

    private void toDateMethod() {
        to_date = "";
        et_to_date.setText(simpleDateFormat.format(calendar.getTime()));
        to_date = et_to_date.getText().toString();
    }

    private void fromDateMethod() {
        from_date = "";
        et_from_date.setText(simpleDateFormat.format(calendar.getTime()));
        from_date = et_from_date.getText().toString();
    }

    /**
     * Replaces the list and detaches the adapter before the request, so old rows vanish and no tap
     * can open a stale row while loading.
     */
    private void getAllCounterSaleValue() {

        dataModelArrayList = new ArrayList<>();
        dataModelArrayList.clear();
        listView.setAdapter(null);
        dialog.show();
        mApiService = ApiClient.getClient().create(ApiInterface.class);
        // These captured values are what the row click forwards later, even if the fields are
        // edited afterwards.
        fromDate = et_from_date.getText().toString().trim();
        toDate = et_to_date.getText().toString().trim();
        current_date = et_select_current_date.getText().toString().trim();
        // The user id comes from the stored "User_id" preference, not from the screen.
        userId = Constants.getPrefrence(CounterSaleReportActivity.this, "User_id");

        Call<JsonObject> call;
        // A non-empty single-day field sends blank from/to and the day as the fourth argument.
        // Otherwise it sends the from/to fields with a blank fourth argument, for example (from,
        // to, userId, "").
        if (current_date.isEmpty()) {
            call = mApiService.gettingAllCounterSaleValue(fromDate, toDate, userId, "");
        } else {
            call = mApiService.gettingAllCounterSaleValue("", "", userId, current_date);
        }

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                try {
                    if (response.code() == 200) {
                        JsonObject object = response.body();
                        // Throws when the body is null or "response" is missing or not an array;
                        // the catch then dismisses the dialog and shows the toast.
                        JsonArray msg = object.get("response").getAsJsonArray();

                        // Unlike the detail screen, an empty result here shows the error toast and
                        // the list is left empty.
                        if (msg.size() > 0) {
                            for (int i = 0; i < msg.size(); i++) {
                                // Each element is mapped through DataModal's @SerializedName keys.
                                DataModal modalList = new GsonBuilder().create().fromJson(msg.get(i), DataModal.class);
                                dataModelArrayList.add(modalList);
                            }

                            dialog.dismiss();
                            setAdapterMethod();

                        } else {
                            Toast.makeText(CounterSaleReportActivity.this, "Something went wrong !", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }

                    } else {
                        Toast.makeText(CounterSaleReportActivity.this, "Something went wrong !", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.dismiss();
                    Toast.makeText(CounterSaleReportActivity.this, "Something went wrong !", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                dialog.dismiss();
                t.printStackTrace();
                Toast.makeText(CounterSaleReportActivity.this, "Check Your Internet Connection !", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the search button is registered with this listener.
        switch (view.getId()) {
            case R.id.button_report_search:
                getAllCounterSaleValue();
                break;

        }
    }

    private void setAdapterMethod() {
        CounterSaleValueAdapter counterSaleValueAdapter = new CounterSaleValueAdapter(dataModelArrayList, CounterSaleReportActivity.this);
        listView.setAdapter(counterSaleValueAdapter);
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen. The intent then brings up ReportActivity, and CLEAR_TOP
        // removes any activities above an existing ReportActivity in the task.
        super.onBackPressed();
        Intent intent = new Intent(CounterSaleReportActivity.this, ReportActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
