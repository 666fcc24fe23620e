/*
 * Subclasses NativeCallback so that onError and onLoaded call the superclass inline when already
 * on the main looper. Otherwise they post the superclass call through the MainThreadHandlers
 * handler and return at once. The instance also records its construction time.
 */
package com.lorradex.mainthread;

import android.os.Looper;
import android.util.SparseArray;

import com.lorradex.callback.NativeCallback;
import com.lorradex.core.MainThreadHandlers;
import com.lorradex.model.NativeItem;

import java.util.List;
import java.util.function.Function;

public class MainThreadNativeCallback extends NativeCallback implements CreateTimeAware {
    /**
     * Initialized after the superclass constructor, so a read made during that constructor returns
     * 0.
     */
    public long createTime = System.currentTimeMillis();

    public MainThreadNativeCallback(Function<SparseArray<Object>, Object> anyFunction) {
        super(anyFunction);
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }

    @Override
    public void onError(final int errCode, String msg) {
        // Applied before the thread check, so the superclass never receives null as the message.
        if (msg == null) {
            msg = "未知异常";
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onError(errCode, msg);
            return;
        }
        // Required because msg was reassigned, so the anonymous Runnable cannot capture it.
        final String finalMsg = msg;
        MainThreadHandlers.getHandler().post(new Runnable() {
            @Override
            public void run() {
                MainThreadNativeCallback.super.onError(errCode, finalMsg);
            }
        });
    }

    @Override
    public void onLoaded(final List<NativeItem> list) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onLoaded(list);
            return;
        }
        MainThreadHandlers.getHandler().post(new Runnable() {
            @Override
            public void run() {
                MainThreadNativeCallback.super.onLoaded(list);
            }
        });
    }
}
