package com.selrirex.shoppingguide.net;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the Retrofit service of the backend. The system property shopguide.api.base, when set,
 * is the base URL of every service instead of the address the caller names.
 */
public class ApiClient {
    public static final String BASE_URL = "http://mapi.shopguide.example/";
    public static final String BASE_URL_PROPERTY = "shopguide.api.base";

    /**
     * One service per base URL, built once and reused; synchronized keeps two threads from
     * building the same one.
     */
    private static final Map<String, ApiService> services = new HashMap<>();

    public static synchronized ApiService getService(String baseUrl) {
        // The property, when set, overrides every caller's address. The base must end in "/", or
        // Retrofit's baseUrl throws.
        String base = System.getProperty(BASE_URL_PROPERTY, baseUrl);
        ApiService service = services.get(base);
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(base)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
            services.put(base, service);
        }
        return service;
    }
}
