/*
 * Checks on which thread CallbackDelegate hands a request to its RequestHandler for each state and
 * flag setting. The recorder handler saves its arguments and its thread, then opens a latch.
 * handleIn drives one request through a fresh delegate and waits for that latch. postThread finds
 * the one thread that BackgroundExecutor.post uses, so a handler's thread can be compared with it.
 */
package com.lorradex.mainthread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lorradex.config.SdkConfig;
import com.lorradex.core.CallbackContract;
import com.lorradex.executor.BackgroundExecutor;
import com.lorradex.request.Request;
import com.lorradex.request.ResponseCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class CallbackDelegateTest {
    private final Request request = new Request();
    private final ResponseCallback callback = new ResponseCallback() {};
    /**
     * One count, opened by the first handler call; JUnit builds a new test object per test, so
     * each test gets a fresh latch.
     */
    private final CountDownLatch handled = new CountDownLatch(1);
    private final AtomicReference<Thread> handlerThread = new AtomicReference<>();
    private final AtomicReference<Object[]> seen = new AtomicReference<>();

    /**
     * Calls may run on a pool or post thread, so the AtomicReferences carry the arguments and
     * thread back to the test thread.
     */
    private final CallbackContract.RequestHandler recorder = new CallbackContract.RequestHandler() {
        @Override
        public void handleRequest(Request r, ResponseCallback c) {
            seen.set(new Object[] {r, c});
            handlerThread.set(Thread.currentThread());
            handled.countDown();
        }

        @Override
        public void handleResult(int requestId, String responseData, ResponseCallback c) {
            seen.set(new Object[] {requestId, responseData, c});
            handlerThread.set(Thread.currentThread());
            handled.countDown();
        }
    };

    @After
    public void resetFlags() {
        // SdkConfig is one shared instance, so a flag left set would change the thread choice in
        // later tests.
        SdkConfig.getInstance().setFlags(0);
    }

    private Thread handleIn(int state) throws InterruptedException {
        CallbackDelegate delegate = new CallbackDelegate(recorder);
        delegate.setState(state);
        delegate.handleRequest(request, callback);
        // The handler may run on another thread; waiting at most 5 seconds turns a lost request
        // into a failure, not a hang.
        assertTrue(handled.await(5, TimeUnit.SECONDS));
        assertSame(request, seen.get()[0]);
        assertSame(callback, seen.get()[1]);
        return handlerThread.get();
    }

    /**
     * post runs its tasks one after another on a single thread, so the thread of any posted task
     * is the thread every posted request runs on.
     */
    private Thread postThread() throws InterruptedException {
        AtomicReference<Thread> thread = new AtomicReference<>();
        CountDownLatch ran = new CountDownLatch(1);
        BackgroundExecutor.post(() -> {
            thread.set(Thread.currentThread());
            ran.countDown();
        });
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        return thread.get();
    }

    @Test
    public void defaultStateHandsRequestToBackgroundPool() throws Exception {
        // State 0: the handler must run neither on the caller's thread nor on the post thread.
        Thread thread = handleIn(0);
        assertNotSame(Thread.currentThread(), thread);
        assertNotSame(postThread(), thread);
    }

    @Test
    public void specialStateWithLowestFlagRunsInline() throws Exception {
        // Flags 1 sets bit 0, so in state 3 the handler runs on the caller's thread.
        SdkConfig.getInstance().setFlags(1);
        assertSame(Thread.currentThread(), handleIn(3));
    }

    @Test
    public void specialStateWithoutFlagQueuesOnPostThread() throws Exception {
        // Flags 2 leaves bit 0 clear, so in state 4 the request is queued on the post thread
        // instead of running inline.
        SdkConfig.getInstance().setFlags(2);
        assertSame(postThread(), handleIn(4));
    }

    @Test
    public void requestWithoutDelegateIsOnlyRecorded() {
        // Drops earlier log entries, so get(0) below is this request's entry.
        ShadowLog.clear();
        // With a null handler the request is still written to the log by RequestTracker, which
        // ShadowLog captures.
        new CallbackDelegate(null).handleRequest(request, callback);
        assertEquals("onRequest: " + request, ShadowLog.getLogsForTag("RequestTracker").get(0).msg);
    }

    @Test
    public void resultReachesDelegateInline() {
        // Runs inline in the default state, so handlerThread is already set and no latch wait is
        // needed.
        new CallbackDelegate(recorder).handleResult(7, "data", callback);
        assertSame(Thread.currentThread(), handlerThread.get());
        // assertEquals boxes 7 and compares it with the stored Integer.
        assertEquals(7, seen.get()[0]);
        assertEquals("data", seen.get()[1]);
        assertSame(callback, seen.get()[2]);
    }
}
