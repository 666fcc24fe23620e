package com.lorradex.callback;

import android.util.SparseArray;

import com.lorradex.model.RequestItem;
import com.lorradex.model.RequestListener;

import java.util.function.Function;

/**
 * SDK callback for requests: hands onLoaded, onUpdated and the listener overloads of onLoaded to
 * the app's function.
 */
public class RequestCallback extends FunctionCallback {
    public RequestCallback(Function<SparseArray<Object>, Object> anyFunction) {
        super(anyFunction);
    }

    public void onLoaded(RequestItem item) {
        call("onLoaded", item);
    }

    public void onUpdated(RequestItem item) {
        call("onUpdated", item);
    }

    public void onLoaded(RequestItem item, RequestListener listener) {
        call("onLoaded", item, listener);
    }

    public void onLoaded(RequestListener listener) {
        call("onLoaded", listener);
    }
}
