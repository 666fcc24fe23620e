package com.lorradex.callback;

import android.util.SparseArray;

import com.lorradex.model.AdItem;

import java.util.List;
import java.util.function.Function;

/**
 * SDK callback for ad loads: hands onError and onLoaded to the app's function.
 */
public class AdCallback extends FunctionCallback {
    public AdCallback(Function<SparseArray<Object>, Object> anyFunction) {
        super(anyFunction);
    }

    public void onError(int errCode, String msg) {
        call("onError", errCode, msg);
    }

    public void onLoaded(List<AdItem> items) {
        call("onLoaded", items);
    }
}
