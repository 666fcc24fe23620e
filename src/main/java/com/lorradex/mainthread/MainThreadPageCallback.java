/*
 * Subclasses PageCallback so that onError and onLoaded call the superclass inline when already on
 * the main looper. Otherwise they post the superclass call through the MainThreadHandlers handler
 * and return before it runs. The instance also records when it was constructed.
 */
package com.lorradex.mainthread;

import android.os.Looper;
import android.util.SparseArray;

import com.lorradex.callback.PageCallback;
import com.lorradex.core.MainThreadHandlers;
import com.lorradex.model.PageItem;

import java.util.List;
import java.util.function.Function;

public class MainThreadPageCallback extends PageCallback implements CreateTimeAware {
    /**
     * Assigned after the superclass constructor completes, so a read from inside that constructor
     * gives 0.
     */
    public long createTime = System.currentTimeMillis();

    public MainThreadPageCallback(Function<SparseArray<Object>, Object> anyFunction) {
        super(anyFunction);
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }

    @Override
    public void onError(final int errCode, String msg) {
        // Substituted first, so both the inline and the posted paths pass a non-null message.
        if (msg == null) {
            msg = "未知异常";
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onError(errCode, msg);
            return;
        }
        // Copied because msg is reassigned above, and anonymous classes capture only effectively
        // final locals.
        final String finalMsg = msg;
        MainThreadHandlers.getHandler().post(new Runnable() {
            @Override
            public void run() {
                MainThreadPageCallback.super.onError(errCode, finalMsg);
            }
        });
    }

    @Override
    public void onLoaded(final List<PageItem> items) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onLoaded(items);
            return;
        }
        MainThreadHandlers.getHandler().post(new Runnable() {
            @Override
            public void run() {
                MainThreadPageCallback.super.onLoaded(items);
            }
        });
    }
}
