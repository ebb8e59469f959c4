/*
 * Drives PluginBee7 under Robolectric, reading results from the recorded notices, the Android log
 * tags and toasts after idling the main looper. Two paths are checked. configure(JSON) turns the
 * wall's events into listener notices. configure(String) with showGameWall sends them to native
 * callbacks instead, so the listener hears nothing.
 */
package com.aldelia.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class PluginBee7Test {
    /**
     * Launched with the claim of campaign 42: 100 of virtual currency and 7 points.
     */
    private final Activity activity =
            Robolectric.buildActivity(Activity.class, EngineParts.rewardClaim()).setup().get();
    private final PluginBee7 unit = new PluginBee7(activity);
    private final EngineParts.Notices notices = new EngineParts.Notices();

    private void engineSetsUp() {
        // RenderView runs GL tasks on the main looper, so idling it runs tasks posted for either
        // thread.
        AldeLia.setGLSurfaceView(new EngineParts.RenderView(activity));
        unit.setListener(notices);
    }

    private void configured() throws Exception {
        engineSetsUp();
        unit.configure(new JSON("{\"key\": \"k1\"}"));
    }

    private static List<String> logged(String tag) {
        // Idles first so that posted tasks have logged; distinct drops repeated messages.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).distinct().collect(Collectors.toList());
    }

    @Test
    public void configureMakesTheWallThatPlayShows() throws Exception {
        configured();
        unit.play("MENU", null);
        // The wall is expected to report availability on configure and visibility on play.
        assertTrue(logged("Bee7").containsAll(List.of("onAvailableChange true", "onVisibleChange: true true")));
    }

    @Test
    public void aClaimedRewardIsShownAndGivenAsTwoResults() throws Exception {
        configured();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("+100", ShadowToast.getTextOfLatestToast());
        // One claim is expected to yield two reward notices, at "<campaign>@virtual_currency" with
        // 100 and at "<campaign>@points" with 7.
        assertEquals(List.of("reward 42@virtual_currency 100 true", "reward 42@points 7 true"), notices.all);
    }

    @Test
    public void theApiPathHandsEveryEventToTheNativeCallbacks() {
        // Loaded before configure because this path hands the wall's events to native callbacks.
        System.load(new File(EngineParts.NATIVE_LIBRARY).getAbsolutePath());
        engineSetsUp();
        unit.configure("k1");
        unit.showGameWall();
        shadowOf(Looper.getMainLooper()).idle();
        // True because the wall opened by showGameWall takes the back press.
        assertTrue(AldeLia.onBackPressed());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("+100", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), notices.all);
    }

    @Test
    public void activityEventsReachTheWallAndBackClosesIt() throws Exception {
        configured();
        // Before play the wall is hidden, so back is not handled.
        assertFalse(unit.onBackPressed());
        unit.play();
        AldeLia.onResume();
        AldeLia.onPause();
        AldeLia.onDestroy();
        // Each Activity event is expected to reach the wall, which logs resumed, paused and
        // destroyed under Bee7GameWall.
        assertEquals(List.of("resumed", "paused", "destroyed"), logged("Bee7GameWall"));
        assertTrue(AldeLia.onBackPressed());
        assertTrue(logged("Bee7").containsAll(List.of("onGameWallWillClose", "onVisibleChange: false true")));
        // Once the wall has closed, back is no longer handled.
        assertFalse(unit.onBackPressed());
    }

    @Test
    public void identifiesItself() {
        assertEquals("Unit 1.0", unit.identify());
        assertEquals("Bee7", unit.getId());
    }
}
