/*
 * Subclasses LoadCallback so that onLoaded, onUpdated, onError and onComplete call the superclass
 * inline when already on the main looper. Otherwise the call is posted through the
 * MainThreadHandlers handler, so the caller returns before the superclass sees the event. The
 * instance also stamps its construction time for CreateTimeAware.
 */
package com.lorradex.mainthread;

import android.os.Looper;
import android.util.SparseArray;

import com.lorradex.callback.LoadCallback;
import com.lorradex.core.MainThreadHandlers;
import com.lorradex.model.LoadInfo;

import java.util.function.Function;

public class MainThreadLoadCallback extends LoadCallback implements CreateTimeAware {

    /**
     * Initialized after the superclass constructor returns, so a read during that constructor sees
     * 0.
     */
    public long createTime = System.currentTimeMillis();

    public MainThreadLoadCallback(Function<SparseArray<Object>, Object> anyFunction) {
        super(anyFunction);
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }

    @Override
    public void onLoaded(final LoadInfo info) {
        // Same pattern in each method here: compare loopers, run inline on a match, otherwise post
        // a Runnable that captures the final arguments.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onLoaded(info);
            return;
        }
        MainThreadHandlers.getHandler().post(new Runnable() {
            @Override
            public void run() {
                MainThreadLoadCallback.super.onLoaded(info);
            }
        });
    }

    @Override
    public void onUpdated(final LoadInfo info) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onUpdated(info);
            return;
        }
        MainThreadHandlers.getHandler().post(new Runnable() {
            @Override
            public void run() {
                MainThreadLoadCallback.super.onUpdated(info);
            }
        });
    }


    @Override
    public void onError(final int errCode, String msg) {
        // Substituted before dispatch, so both the inline and the posted call receive a non-null
        // message.
        if (msg == null) {
            msg = "未知异常";
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onError(errCode, msg);
            return;
        }
        // A separate final copy, because msg was reassigned and cannot be captured by the
        // anonymous Runnable.
        final String finalMsg = msg;
        MainThreadHandlers.getHandler().post(new Runnable() {
            @Override
            public void run() {
                MainThreadLoadCallback.super.onError(errCode, finalMsg);
            }
        });
    }

    @Override
    public void onComplete() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onComplete();
            return;
        }
        MainThreadHandlers.getHandler().post(new Runnable() {
            @Override
            public void run() {
                MainThreadLoadCallback.super.onComplete();
            }
        });
    }
}
