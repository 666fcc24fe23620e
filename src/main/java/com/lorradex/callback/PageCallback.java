package com.lorradex.callback;

import android.util.SparseArray;

import com.lorradex.model.PageItem;

import java.util.List;
import java.util.function.Function;

/**
 * SDK callback for page loads: hands onError and onLoaded to the app's function.
 */
public class PageCallback extends FunctionCallback {
    public PageCallback(Function<SparseArray<Object>, Object> anyFunction) {
        super(anyFunction);
    }

    public void onError(int errCode, String msg) {
        call("onError", errCode, msg);
    }

    public void onLoaded(List<PageItem> items) {
        call("onLoaded", items);
    }
}
