/*
 * Subclasses SplashCallback so that onError, onLoaded, onUpdated and onComplete call the
 * superclass inline when already on the main looper. Otherwise the call is posted through the
 * MainThreadHandlers handler, and the caller returns before the superclass handles it. The
 * instance also records its construction time for CreateTimeAware.
 */
package com.lorradex.mainthread;

import android.os.Looper;
import android.util.SparseArray;

import com.lorradex.callback.SplashCallback;
import com.lorradex.core.MainThreadHandlers;
import com.lorradex.model.SplashItem;

import java.util.function.Function;

public class MainThreadSplashCallback extends SplashCallback implements CreateTimeAware {

    /**
     * Initialized only after the superclass constructor finishes, so a read during that
     * constructor returns 0.
     */
    public long createTime = System.currentTimeMillis();

    public MainThreadSplashCallback(Function<SparseArray<Object>, Object> anyFunction) {
        super(anyFunction);
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }


    @Override
    public void onError(final int errCode, String msg) {
        // Replaced before the thread check, so the superclass always gets a non-null message on
        // either path.
        if (msg == null) {
            msg = "未知异常";
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onError(errCode, msg);
            return;
        }
        // Separate final copy, because msg was reassigned and cannot be captured by the anonymous
        // Runnable.
        final String finalMsg = msg;
        MainThreadHandlers.getHandler().post(new Runnable() {
            @Override
            public void run() {
                MainThreadSplashCallback.super.onError(errCode, finalMsg);
            }
        });
    }

    @Override
    public void onLoaded(final SplashItem splash) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onLoaded(splash);
            return;
        }
        MainThreadHandlers.getHandler().post(new Runnable() {
            @Override
            public void run() {
                MainThreadSplashCallback.super.onLoaded(splash);
            }
        });
    }

    @Override
    public void onUpdated(final SplashItem splash) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onUpdated(splash);
            return;
        }
        MainThreadHandlers.getHandler().post(new Runnable() {
            @Override
            public void run() {
                MainThreadSplashCallback.super.onUpdated(splash);
            }
        });
    }


    @Override
    public void onComplete() {
        // No arguments to capture, so the posted Runnable only calls the superclass method.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onComplete();
            return;
        }
        MainThreadHandlers.getHandler().post(new Runnable() {
            @Override
            public void run() {
                MainThreadSplashCallback.super.onComplete();
            }
        });
    }
}
