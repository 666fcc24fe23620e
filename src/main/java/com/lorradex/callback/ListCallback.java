package com.lorradex.callback;

import android.util.SparseArray;

import com.lorradex.model.ListItem;

import java.util.List;
import java.util.function.Function;

/**
 * SDK callback for list loads: hands onError and onLoaded to the app's function.
 */
public class ListCallback extends FunctionCallback {
    public ListCallback(Function<SparseArray<Object>, Object> anyFunction) {
        super(anyFunction);
    }

    public void onError(int errCode, String msg) {
        call("onError", errCode, msg);
    }

    public void onLoaded(List<ListItem> items) {
        call("onLoaded", items);
    }
}
