package com.lorradex.callback;

import android.util.SparseArray;

import com.lorradex.model.LoadInfo;

import java.util.function.Function;

/**
 * SDK callback for a load in progress: hands onLoaded, onUpdated, onError and onComplete to the
 * app's function.
 */
public class LoadCallback extends FunctionCallback {
    public LoadCallback(Function<SparseArray<Object>, Object> anyFunction) {
        super(anyFunction);
    }

    public void onLoaded(LoadInfo info) {
        call("onLoaded", info);
    }

    public void onUpdated(LoadInfo info) {
        call("onUpdated", info);
    }

    public void onError(int errCode, String msg) {
        call("onError", errCode, msg);
    }

    public void onComplete() {
        call("onComplete");
    }
}
