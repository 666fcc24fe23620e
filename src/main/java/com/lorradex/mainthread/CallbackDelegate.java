/*
 * Wraps another request handler and chooses the thread each request runs on, from the int set
 * through setState and the lowest bit of the SdkConfig flags. Each request is first reported to
 * RequestTracker, then given to the wrapped handler through BackgroundExecutor or directly on the
 * caller's thread. Results pass straight through unchanged.
 */
package com.lorradex.mainthread;

import com.lorradex.config.SdkConfig;
import com.lorradex.core.CallbackContract;
import com.lorradex.executor.BackgroundExecutor;
import com.lorradex.request.Request;
import com.lorradex.request.ResponseCallback;
import com.lorradex.tracker.RequestTracker;

public class CallbackDelegate implements CallbackContract.RequestHandler {
    public CallbackContract.RequestHandler delegate;
    public int state;

    public CallbackDelegate(CallbackContract.RequestHandler delegate) {
        this.delegate = delegate;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public void handleRequest(final Request request, final ResponseCallback callback) {
        RequestTracker.onRequest(request);
        // Read once into a local, so the inline test and the later post-or-execute choice both use
        // one value even if setState runs in between.
        int currentState = this.state;
        boolean specialState = currentState == 3 || currentState == 4;
        // In states 3 and 4 the request is handled inline when the lowest config flag bit is set
        boolean dispatch = !specialState || (SdkConfig.getInstance().getFlags() & 1) != 1;
        if (dispatch) {
            // With no wrapped handler the request is still tracked but nothing answers it.
            if (delegate != null) {
                Runnable task = new Runnable() {
                    @Override
                    public void run() {
                        delegate.handleRequest(request, callback);
                    }
                };
                if (specialState) {
                    BackgroundExecutor.post(task);
                    return;
                }
                BackgroundExecutor.execute(task);
                return;
            }
        } else {
            if (delegate != null) {
                delegate.handleRequest(request, callback);
            }
        }
    }

    @Override
    public void handleResult(int requestId, String responseData, ResponseCallback callback) {
        if (delegate != null) {
            delegate.handleResult(requestId, responseData, callback);
        }
    }

}
