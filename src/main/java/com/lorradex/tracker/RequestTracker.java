package com.lorradex.tracker;

import android.util.Log;

import com.lorradex.request.Request;

/**
 * Records each request that CallbackDelegate is given, in the log.
 */
public final class RequestTracker {
    private static final String TAG = "RequestTracker";

    private RequestTracker() {}

    public static void onRequest(Request request) {
        Log.i(TAG, "onRequest: " + request);
    }
}
