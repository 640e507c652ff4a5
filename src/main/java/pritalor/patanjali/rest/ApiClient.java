package pritalor.patanjali.rest;

import android.os.Handler;
import android.os.Looper;

import pritalor.patanjali.Common.Variables;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit on the server address with Gson bodies. Callbacks run on the main thread, as Retrofit
 * does by itself on a device; on the JVM host it would run them on its network thread.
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
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }
}
