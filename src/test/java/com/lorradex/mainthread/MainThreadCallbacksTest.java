/*
 * Turns every event into a line of text: the thread name, then key=value pairs. The app function
 * builds these lines from what it receives, and event builds the expected ones, so one list
 * comparison checks thread, order and content at once. fromWorker fires events on a worker thread
 * and asserts that none arrive before the main looper is idled. A call made afterwards on the
 * test's main thread is checked without idling again, so it must arrive at once. onLoaded with a
 * request item, made on a worker thread, arrives through BackgroundExecutor.post instead, off the
 * main thread.
 */
package com.lorradex.mainthread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.SparseArray;

import com.lorradex.executor.BackgroundExecutor;
import com.lorradex.model.AdItem;
import com.lorradex.model.ListItem;
import com.lorradex.model.LoadInfo;
import com.lorradex.model.NativeItem;
import com.lorradex.model.PageItem;
import com.lorradex.model.RequestItem;
import com.lorradex.model.RequestListener;
import com.lorradex.model.SplashItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

/**
 * Each wrapper's events, made on a worker thread, reach the app's function on the main thread
 * once the main looper runs, in order; an event made on the main thread reaches it at once.
 */
@RunWith(RobolectricTestRunner.class)
public class MainThreadCallbacksTest {
    /**
     * A concurrent list, since the app function may also run on the post thread while the test
     * thread reads.
     */
    private final List<String> received = new CopyOnWriteArrayList<>();

    private final Function<SparseArray<Object>, Object> app = event -> {
        StringBuilder text = new StringBuilder(thread());
        // SparseArray walks its keys in ascending order, so key 0, the method name, always comes
        // first, followed by the arguments.
        for (int i = 0; i < event.size(); i++) {
            text.append(' ').append(event.keyAt(i)).append('=').append(event.valueAt(i));
        }
        received.add(text.toString());
        return null;
    };

    private static String thread() {
        return Looper.myLooper() == Looper.getMainLooper() ? "main" : "other";
    }

    /**
     * Positions match the event keys, so event("main", "onError", 4, "now") gives "main 0=onError
     * 1=4 2=now".
     */
    private static String event(String thread, Object... values) {
        StringBuilder text = new StringBuilder(thread);
        for (int i = 0; i < values.length; i++) {
            text.append(' ').append(i).append('=').append(values[i]);
        }
        return text.toString();
    }

    private void fromWorker(Runnable calls) throws InterruptedException {
        Thread worker = new Thread(calls);
        worker.start();
        // Waits at most 5 seconds; assertFalse then fails if the worker is still running.
        worker.join(5000);
        assertFalse(worker.isAlive());
        // Nothing may arrive while the worker runs; its events must wait in the main looper's
        // queue.
        assertTrue(received.isEmpty());
        // Runs the queued events on the main thread, in the order they were posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void adCallback() throws Exception {
        MainThreadAdCallback callback = new MainThreadAdCallback(app);
        List<AdItem> items = Arrays.asList(new AdItem(), new AdItem());
        fromWorker(() -> {
            callback.onLoaded(items);
            // A null message is expected to arrive as the fixed default text, while "now" below
            // arrives unchanged.
            callback.onError(3, null);
        });
        // Made on the main thread after idle and checked with no further idle, so it must reach
        // the app at once.
        callback.onError(4, "now");
        assertEquals(Arrays.asList(event("main", "onLoaded", items),
                event("main", "onError", 3, "未知异常"), event("main", "onError", 4, "now")), received);
    }

    @Test
    public void listCallback() throws Exception {
        MainThreadListCallback callback = new MainThreadListCallback(app);
        List<ListItem> items = Arrays.asList(new ListItem());
        fromWorker(() -> {
            callback.onError(3, null);
            callback.onLoaded(items);
        });
        // A null list still reaches the app and prints as null.
        callback.onLoaded(null);
        assertEquals(Arrays.asList(event("main", "onError", 3, "未知异常"),
                event("main", "onLoaded", items), event("main", "onLoaded", (Object) null)), received);
    }

    @Test
    public void loadCallback() throws Exception {
        MainThreadLoadCallback callback = new MainThreadLoadCallback(app);
        LoadInfo info = new LoadInfo();
        fromWorker(() -> {
            callback.onLoaded(info);
            callback.onUpdated(info);
            callback.onError(3, null);
            // onComplete has no arguments, so its event holds only the name at key 0.
            callback.onComplete();
        });
        // Even on the main thread a null message is replaced by the default text, as the last
        // expected entry shows.
        callback.onError(4, null);
        assertEquals(Arrays.asList(event("main", "onLoaded", info), event("main", "onUpdated", info),
                event("main", "onError", 3, "未知异常"), event("main", "onComplete"),
                event("main", "onError", 4, "未知异常")), received);
    }

    @Test
    public void nativeCallback() throws Exception {
        MainThreadNativeCallback callback = new MainThreadNativeCallback(app);
        List<NativeItem> items = Arrays.asList(new NativeItem());
        fromWorker(() -> {
            callback.onError(3, null);
            callback.onLoaded(items);
        });
        // The same list delivered twice gives two separate events.
        callback.onLoaded(items);
        assertEquals(Arrays.asList(event("main", "onError", 3, "未知异常"),
                event("main", "onLoaded", items), event("main", "onLoaded", items)), received);
    }

    @Test
    public void pageCallback() throws Exception {
        MainThreadPageCallback callback = new MainThreadPageCallback(app);
        List<PageItem> items = Arrays.asList(new PageItem());
        fromWorker(() -> {
            callback.onError(3, null);
            callback.onLoaded(items);
        });
        callback.onError(4, "now");
        assertEquals(Arrays.asList(event("main", "onError", 3, "未知异常"),
                event("main", "onLoaded", items), event("main", "onError", 4, "now")), received);
    }

    @Test
    public void requestCallback() throws Exception {
        MainThreadRequestCallback callback = new MainThreadRequestCallback(app);
        RequestItem item = new RequestItem();
        RequestListener listener = new RequestListener() {};
        fromWorker(() -> {
            callback.onUpdated(item);
            // This overload puts the item at key 1 and the listener at key 2.
            callback.onLoaded(item, listener);
            // A listener alone sits at key 1, where an item goes in the other overloads.
            callback.onLoaded(listener);
        });
        // From the main thread, onLoaded with an item reaches the app at once.
        callback.onLoaded(item);
        assertEquals(Arrays.asList(event("main", "onUpdated", item),
                event("main", "onLoaded", item, listener), event("main", "onLoaded", listener),
                event("main", "onLoaded", item)), received);
    }

    @Test
    public void requestItemFromWorkerGoesThroughBackgroundPost() throws Exception {
        MainThreadRequestCallback callback = new MainThreadRequestCallback(app);
        RequestItem item = new RequestItem();
        // From a worker thread, this one call is expected to run on BackgroundExecutor's post
        // thread rather than on the main looper.
        Thread worker = new Thread(() -> callback.onLoaded(item));
        worker.start();
        worker.join(5000);
        // post runs its tasks in order on one thread, so onLoaded has run when this task does.
        CountDownLatch drained = new CountDownLatch(1);
        // post runs its tasks in order on one thread, so when this task runs, every earlier posted
        // task has finished.
        BackgroundExecutor.post(drained::countDown);
        assertTrue(drained.await(5, TimeUnit.SECONDS));
        // The event arrived off the main thread, and no looper idle was needed.
        assertEquals(Arrays.asList(event("other", "onLoaded", item)), received);
    }

    @Test
    public void splashCallback() throws Exception {
        MainThreadSplashCallback callback = new MainThreadSplashCallback(app);
        SplashItem splash = new SplashItem();
        fromWorker(() -> {
            callback.onError(3, null);
            callback.onLoaded(splash);
            callback.onUpdated(splash);
            callback.onComplete();
        });
        // A second onComplete, made on the main thread, arrives at once after the queued one.
        callback.onComplete();
        assertEquals(Arrays.asList(event("main", "onError", 3, "未知异常"),
                event("main", "onLoaded", splash), event("main", "onUpdated", splash),
                event("main", "onComplete"), event("main", "onComplete")), received);
    }
}
