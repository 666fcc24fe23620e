/*
 * Subclasses ListCallback so that onError and onLoaded call the superclass inline when already on
 * the main looper. Otherwise the superclass call is posted through the MainThreadHandlers handler
 * and returns before it runs. The instance also records when it was constructed.
 */
package com.lorradex.mainthread;

import android.os.Looper;
import android.util.SparseArray;

import com.lorradex.callback.ListCallback;
import com.lorradex.core.MainThreadHandlers;
import com.lorradex.model.ListItem;

import java.util.List;
import java.util.function.Function;

public class MainThreadListCallback extends ListCallback implements CreateTimeAware {
    /**
     * Set after the superclass constructor finishes, so a read from inside that constructor
     * returns 0.
     */
    public long createTime = System.currentTimeMillis();

    public MainThreadListCallback(Function<SparseArray<Object>, Object> anyFunction) {
        super(anyFunction);
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }

    @Override
    public void onError(final int errCode, String msg) {
        // Replaced before the thread check, so both paths pass a non-null message.
        if (msg == null) {
            msg = "未知异常";
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onError(errCode, msg);
            return;
        }
        // Needed because msg is reassigned above, and the anonymous Runnable can only capture
        // effectively final locals.
        final String finalMsg = msg;
        MainThreadHandlers.getHandler().post(new Runnable() {
            @Override
            public void run() {
                MainThreadListCallback.super.onError(errCode, finalMsg);
            }
        });
    }

    @Override
    public void onLoaded(final List<ListItem> items) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onLoaded(items);
            return;
        }
        MainThreadHandlers.getHandler().post(new Runnable() {
            @Override
            public void run() {
                MainThreadListCallback.super.onLoaded(items);
            }
        });
    }
}
