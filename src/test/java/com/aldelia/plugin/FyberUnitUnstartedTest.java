/*
 * Runs FyberUnit with a config that lacks appid, so every ad request is answered with an error and
 * no ad screen opens.
 */
package com.aldelia.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The SDK's start is for the whole process: this JVM never starts it. */
@RunWith(RobolectricTestRunner.class)
public class FyberUnitUnstartedTest {

    @Test
    public void withoutAnAppIdTheSdkStaysUnstartedAndBothRequestsFail() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FyberUnit unit = new FyberUnit(activity);
        EngineParts.Notices notices = new EngineParts.Notices();
        unit.setListener(notices);
        // token and user_id alone do not start the SDK.
        unit.configure(new JSON("{\"token\": \"t\", \"user_id\": \"u9\"}"));
        unit.play();
        unit.play("REWARDED", null);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Each failed request is expected to give two notices: first unavailability, then either a
        // failed play for the interstitial or an uncompleted zero reward for the rewarded video.
        assertEquals(List.of("availability false INTERSTITIAL", "play INTERSTITIAL LOAD_FAILED",
                "availability false REWARDED", "reward REWARDED 0 false"), notices.all);
    }
}
