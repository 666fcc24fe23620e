/*
 * Subclasses RequestCallback and routes each of its overridden callbacks by thread.
 * onLoaded(RequestItem) checks ThreadUtils.isMainThread and hands off-thread calls to
 * BackgroundExecutor.post. onUpdated and both listener overloads compare loopers and post through
 * the MainThreadHandlers handler. In every case a call already on the main thread runs the
 * superclass inline, and a posted call returns before the superclass runs.
 */
package com.lorradex.mainthread;

import android.os.Looper;
import android.util.SparseArray;

import com.lorradex.callback.RequestCallback;
import com.lorradex.core.MainThreadHandlers;
import com.lorradex.executor.BackgroundExecutor;
import com.lorradex.model.RequestItem;
import com.lorradex.model.RequestListener;
import com.lorradex.util.ThreadUtils;

import java.util.function.Function;

public class MainThreadRequestCallback extends RequestCallback implements CreateTimeAware {
    /**
     * Set after the superclass constructor returns, so a read during that constructor sees 0.
     */
    public long createTime = System.currentTimeMillis();

    public MainThreadRequestCallback(Function<SparseArray<Object>, Object> anyFunction) {
        super(anyFunction);
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }

    @Override
    public void onLoaded(final RequestItem item) {
        // This method alone uses ThreadUtils and BackgroundExecutor, unlike the other methods
        // here, which use the looper comparison and MainThreadHandlers.
        if (ThreadUtils.isMainThread()) {
            super.onLoaded(item);
            return;
        }
        BackgroundExecutor.post(new Runnable() {
            @Override
            public void run() {
                MainThreadRequestCallback.super.onLoaded(item);
            }
        });
    }

    @Override
    public void onUpdated(final RequestItem item) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onUpdated(item);
            return;
        }
        MainThreadHandlers.getHandler().post(new Runnable() {
            @Override
            public void run() {
                MainThreadRequestCallback.super.onUpdated(item);
            }
        });
    }

    @Override
    public void onLoaded(final RequestItem item, final RequestListener listener) {
        // Both item and listener are final, so the Runnable captures them directly and no copy is
        // needed.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onLoaded(item, listener);
            return;
        }
        MainThreadHandlers.getHandler().post(new Runnable() {
            @Override
            public void run() {
                MainThreadRequestCallback.super.onLoaded(item, listener);
            }
        });
    }

    @Override
    public void onLoaded(final RequestListener listener) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onLoaded(listener);
            return;
        }
        MainThreadHandlers.getHandler().post(new Runnable() {
            @Override
            public void run() {
                MainThreadRequestCallback.super.onLoaded(listener);
            }
        });

    }
}
