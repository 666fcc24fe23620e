/*
 * Shows the app's side. It builds a main-thread ad callback whose function prints each event and
 * whether it arrived on the main thread, then fires two events from a worker thread. It then
 * drives one request through a CallbackDelegate whose handler prints it.
 */
package com.lorradex.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorradex.config.SdkConfig;
import com.lorradex.core.CallbackContract;
import com.lorradex.mainthread.CallbackDelegate;
import com.lorradex.mainthread.MainThreadAdCallback;
import com.lorradex.model.AdItem;
import com.lorradex.request.Request;
import com.lorradex.request.ResponseCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The app's part: an ad callback fed from a worker thread, and one request through a delegate.
 * Run with: mvn -q test -Dtest=AdCallbackExample
 */
@RunWith(RobolectricTestRunner.class)
public class AdCallbackExample {

    @Test
    public void run() throws Exception {
        MainThreadAdCallback callback = new MainThreadAdCallback(event -> {
            boolean main = Looper.myLooper() == Looper.getMainLooper();
            System.out.println("app got " + event + (main ? " on the main thread" : " off the main thread"));
            return null;
        });
        Thread worker = new Thread(() -> {
            callback.onLoaded(Arrays.asList(new AdItem(), new AdItem()));
            // A null message; the callback tests expect it to reach the app replaced by a fixed
            // default text.
            callback.onError(500, null);
        });
        worker.start();
        // join ensures both events have been made before the looper runs.
        worker.join();
        // The worker's events wait in the main looper's queue; idle runs them here, on the test's
        // main thread, so both lines print "on the main thread".
        shadowOf(Looper.getMainLooper()).idle();

        CallbackDelegate delegate = new CallbackDelegate(new CallbackContract.RequestHandler() {
            @Override
            public void handleRequest(Request request, ResponseCallback response) {
                System.out.println("delegate got " + request);
            }

            @Override
            public void handleResult(int requestId, String responseData, ResponseCallback response) {
            }
        });
        // State 3 with flag bit 0 set hands the request over inline, on this thread.
        delegate.setState(3);
        // Set before handleRequest, so bit 0 is already set when the request is handed over.
        SdkConfig.getInstance().setFlags(1);
        // The handler above never reads its ResponseCallback, so null is enough here.
        delegate.handleRequest(new Request(), null);
    }
}
