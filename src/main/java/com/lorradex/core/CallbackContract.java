package com.lorradex.core;

import com.lorradex.request.Request;
import com.lorradex.request.ResponseCallback;

/**
 * The contract between the library and the code that serves its requests.
 */
public interface CallbackContract {

    /**
     * Handles requests and their results; the library's caller supplies one.
     */
    interface RequestHandler {
        void handleRequest(Request request, ResponseCallback callback);

        void handleResult(int requestId, String responseData, ResponseCallback callback);
    }
}
