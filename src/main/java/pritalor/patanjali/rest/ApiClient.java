package pritalor.patanjali.rest;

import pritalor.patanjali.Common.Variables;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit on the server address with Gson bodies.
 */
public class ApiClient {

    private static Retrofit retrofit;

    /**
     * Built again only when Variables.main_url has changed since the last call.
     */
    public static synchronized Retrofit getClient() {
        if (retrofit == null || !retrofit.baseUrl().toString().equals(Variables.main_url)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(Variables.main_url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
