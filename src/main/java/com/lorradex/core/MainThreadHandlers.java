package com.lorradex.core;

import android.os.Handler;
import android.os.Looper;

/**
 * Holds the one Handler on the main looper that the callback wrappers post to.
 */
public final class MainThreadHandlers {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainThreadHandlers() {}

    public static Handler getHandler() {
        return HANDLER;
    }
}
