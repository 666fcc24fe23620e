package com.lorradex.callback;

import android.util.SparseArray;

import java.util.function.Function;

/**
 * Base of the SDK callbacks: hands each event to the app's function as one SparseArray, the
 * method's name at key 0 and its arguments at keys 1, 2, ... in order.
 */
public abstract class FunctionCallback {
    private final Function<SparseArray<Object>, Object> anyFunction;

    protected FunctionCallback(Function<SparseArray<Object>, Object> anyFunction) {
        this.anyFunction = anyFunction;
    }

    protected void call(String method, Object... args) {
        SparseArray<Object> event = new SparseArray<>(args.length + 1);
        event.put(0, method);
        for (int i = 0; i < args.length; i++) {
            event.put(i + 1, args[i]);
        }
        anyFunction.apply(event);
    }
}
