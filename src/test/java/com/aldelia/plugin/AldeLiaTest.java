/*
 * Checks the plugin core without any ad unit: JSON lookups, AldeLia's fan-out of Activity events,
 * and its posting of tasks to the main and render threads. Listeners are dynamic proxies that
 * record every call they receive, so the order of events can be compared as a list of strings.
 */
package com.aldelia.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AldeLiaTest {

    @Test
    public void jsonReadsStringsAndMissingMembersAsNull() throws Exception {
        JSON config = new JSON("{\"key\": \"k1\", \"count\": 3, \"inner\": {\"a\": \"b\"}}");
        assertEquals("b", config.get("inner").get("a").getStringValue());
        // get on a missing member yields a JSON holding null, so a second get still works and
        // gives null instead of throwing.
        assertNull(config.get("missing").get("a").getStringValue());
        // count holds the number 3, not a String, so getStringValue gives null.
        assertNull(config.get("count").getStringValue());
    }

    /**
     * Each call is logged as "<handles> <method name>"; boolean methods return handles, and void
     * methods get null.
     */
    private static PluginListener listener(List<String> calls, boolean handles) {
        return (PluginListener) Proxy.newProxyInstance(PluginListener.class.getClassLoader(),
                new Class<?>[] {PluginListener.class}, (proxy, method, args) -> {
                    calls.add(handles + " " + method.getName());
                    return method.getReturnType() == boolean.class ? handles : null;
                });
    }

    @Test
    public void eventsReachEveryListenerAndTellWhetherOneHandledThem() {
        List<String> calls = new ArrayList<String>();
        AldeLia.addListener(listener(calls, false));
        // With only the non-handling listener registered, both boolean events come back false.
        assertFalse(AldeLia.onBackPressed());
        assertFalse(AldeLia.onActivityResult(1, Activity.RESULT_OK, null));
        AldeLia.addListener(listener(calls, true));
        // Once a handling listener joins, the OR over both listeners is true.
        assertTrue(AldeLia.onBackPressed());
        assertTrue(AldeLia.onActivityResult(1, Activity.RESULT_OK, null));
        calls.clear();
        AldeLia.onStart();
        AldeLia.onResume();
        AldeLia.onPause();
        AldeLia.onStop();
        AldeLia.onDestroy();
        // The expected list puts the false listener before the true one for every event, which
        // matches the order they were added.
        assertEquals(Arrays.asList("false onStart", "true onStart", "false onResume", "true onResume",
                "false onPause", "true onPause", "false onStop", "true onStop", "false onDestroy",
                "true onDestroy"), calls);
    }

    @Test
    public void tasksWaitForTheMainAndGLThreads() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // RenderView queues GL tasks on the main looper, so both tasks are expected to run on the
        // main thread.
        AldeLia.setGLSurfaceView(new EngineParts.RenderView(activity));
        List<Thread> ran = new ArrayList<Thread>();
        AldeLia.runOnMainThread(() -> ran.add(Thread.currentThread()));
        AldeLia.runOnGLThread(() -> ran.add(Thread.currentThread()));
        // Posting only queues the tasks: nothing runs until the main looper is idled.
        assertTrue(ran.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        Thread main = Looper.getMainLooper().getThread();
        assertEquals(Arrays.asList(main, main), ran);
    }
}
