package com.telrorix.two.onetq.common.network;

import android.text.TextUtils;

import com.telrorix.two.onetq.net.netbean.CPBaseUrlMarker;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the Retrofit services. The system property onetq.baseUrl, when set, is the one base URL
 * for every service; otherwise a service marked with CPBaseUrlMarker goes to the lottery host and
 * every other one to the football host of URLs.
 */
public class ZClient {
    /**
     * Read on every call, so setting or clearing it takes effect at the next service.
     */
    public static final String BASE_URL_PROPERTY = "onetq.baseUrl";
    /**
     * One client shared by every Retrofit built, so connections are reused across hosts.
     */
    private static final OkHttpClient okHttpClient = new OkHttpClient();
    private static Retrofit retrofit;

    public static <T> T getService(Class<T> service) {
        String url = System.getProperty(BASE_URL_PROPERTY);
        if (TextUtils.isEmpty(url)) {
            // Without the property, a marked service goes to the lottery host and any other to the
            // football host.
            url = CPBaseUrlMarker.class.isAssignableFrom(service) ? URLs.BASE_URL_CP_HTTP : URLs.BASE_URL_FB_HTTP;
        }
        return retrofit(url).create(service);
    }

    /**
     * The base URL of the football host, where relative image paths of the server live.
     */
    public static String baseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY);
        return TextUtils.isEmpty(url) ? URLs.BASE_URL_FB_HTTP : url;
    }

    /**
     * Only the last Retrofit is kept: switching between the two hosts builds a new one each time.
     */
    private static synchronized Retrofit retrofit(String url) {
        // Kept while the base URL stays the same, so the setting may change between runs.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(url)) {
            // The URL must end in a slash, or Retrofit's builder throws.
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
