/*
 * Declares the Retrofit calls the app makes to its server. Each call posts form-encoded fields to
 * a PHP endpoint and gets the reply back as a Gson JsonObject.
 */
package pritalor.patanjali.rest;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiInterface {

    /**
     * Sends the whole sync payload as one form field named response.
     */
    @FormUrlEncoded
    @POST("sync_post_v7.php")
    Call<JsonObject> syncAppData(@Field("response") String response);


    @FormUrlEncoded
    @POST("user_wise_sales_reports_sku_wise18.php")
    Call<JsonObject> showingCounterSaleDetailPreview(@Field("from_date") String from_date, @Field("to_date") String to_date, @Field("user_id") String user_id, @Field("dealerid") String dealerid);



    @FormUrlEncoded
    @POST("user_wise_sales_reports_a18.php")
    Call<JsonObject> gettingAllCounterSaleValue(@Field("from_date") String from_date, @Field("to_date") String to_date, @Field("user_id") String user_id, @Field("current_date") String current_date);

}
