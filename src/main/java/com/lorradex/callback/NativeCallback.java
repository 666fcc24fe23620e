package com.lorradex.callback;

import android.util.SparseArray;

import com.lorradex.model.NativeItem;

import java.util.List;
import java.util.function.Function;

/**
 * SDK callback for native ad loads: hands onError and onLoaded to the app's function.
 */
public class NativeCallback extends FunctionCallback {
    public NativeCallback(Function<SparseArray<Object>, Object> anyFunction) {
        super(anyFunction);
    }

    public void onError(int errCode, String msg) {
        call("onError", errCode, msg);
    }

    public void onLoaded(List<NativeItem> items) {
        call("onLoaded", items);
    }
}
