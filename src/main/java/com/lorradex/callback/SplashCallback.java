package com.lorradex.callback;

import android.util.SparseArray;

import com.lorradex.model.SplashItem;

import java.util.function.Function;

/**
 * SDK callback for splash ads: hands onError, onLoaded, onUpdated and onComplete to the app's
 * function.
 */
public class SplashCallback extends FunctionCallback {
    public SplashCallback(Function<SparseArray<Object>, Object> anyFunction) {
        super(anyFunction);
    }

    public void onError(int errCode, String msg) {
        call("onError", errCode, msg);
    }

    public void onLoaded(SplashItem splash) {
        call("onLoaded", splash);
    }

    public void onUpdated(SplashItem splash) {
        call("onUpdated", splash);
    }

    public void onComplete() {
        call("onComplete");
    }
}
