/*
 * Subclasses AdCallback so that onError and onLoaded call the superclass inline when already on
 * the main looper. Otherwise the superclass call is posted through the MainThreadHandlers handler,
 * and the method returns before it runs. The instance also records its construction time.
 */
package com.lorradex.mainthread;

import android.os.Looper;
import android.util.SparseArray;

import com.lorradex.callback.AdCallback;
import com.lorradex.core.MainThreadHandlers;
import com.lorradex.model.AdItem;

import java.util.List;
import java.util.function.Function;

public class MainThreadAdCallback extends AdCallback implements CreateTimeAware {
    /**
     * Field initializers run after the superclass constructor, so a read during that constructor
     * sees 0.
     */
    public long createTime = System.currentTimeMillis();

    public MainThreadAdCallback(Function<SparseArray<Object>, Object> anyFunction) {
        super(anyFunction);
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }

    @Override
    public void onError(final int errCode, String msg) {
        // Done before either path, so the superclass never gets a null message.
        if (msg == null) {
            msg = "未知异常";
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onError(errCode, msg);
            return;
        }
        // Copy needed because msg was reassigned and cannot be captured by the anonymous Runnable.
        final String finalMsg = msg;
        MainThreadHandlers.getHandler().post(new Runnable() {
            @Override
            public void run() {
                MainThreadAdCallback.super.onError(errCode, finalMsg);
            }
        });
    }

    @Override
    public void onLoaded(final List<AdItem> items) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onLoaded(items);
            return;
        }
        MainThreadHandlers.getHandler().post(new Runnable() {
            @Override
            public void run() {
                MainThreadAdCallback.super.onLoaded(items);
            }
        });
    }
}
