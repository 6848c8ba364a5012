/*
 * Creates one loopj AsyncHttpClient on first use and hands that same instance to every caller;
 * synchronization stops two concurrent first calls from each building one.
 */
package com.syrino.nameart.flyermaker.postermaker.helper;

import com.loopj.android.http.AsyncHttpClient;

/** One shared loopj client. */
public class HttpClientProvider {
    private static AsyncHttpClient client;

    public static synchronized AsyncHttpClient getClient() {
        if (client == null) {
            client = new AsyncHttpClient();
        }
        return client;
    }
}
