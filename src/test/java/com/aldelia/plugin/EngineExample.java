/*
 * Runs both ad units end to end the way the engine would, printing each step's name followed by
 * the notices it produces. The Activity is launched with a Bee7 reward claim, the render thread is
 * the main looper, and a native library is loaded before any unit is made. Each step's Fyber
 * results are fed back through AldeLia.onActivityResult, as the Activity would.
 */
package com.aldelia.plugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.fyber.ads.interstitials.InterstitialAdCloseReason;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** Does the engine's part with both units, printing each step and its notices (see README). */
@RunWith(RobolectricTestRunner.class)
public class EngineExample {

    /** Runs the previous step's tasks, then names the next. */
    private static void step(String name) {
        // Idling first runs whatever the previous step posted, so its notices print under that
        // step's name rather than under the next one.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(name);
    }

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class, EngineParts.rewardClaim()).setup().get();
        AldeLia.setGLSurfaceView(new EngineParts.RenderView(activity));
        System.load(new File(EngineParts.NATIVE_LIBRARY).getAbsolutePath());
        FyberUnit fyber = new FyberUnit(activity);
        fyber.setListener(new EngineParts.Notices());
        // Registered so that the onActivityResult calls below reach this unit through AldeLia.
        AldeLia.addListener(fyber);
        PluginBee7 bee7 = new PluginBee7(activity);
        bee7.setListener(new EngineParts.Notices());

        step("Fyber: configure; " + fyber.identify());
        fyber.configure(new JSON("{\"appid\": \"app7\", \"token\": \"t\", \"version\": \"1.0\", \"user_id\": \"u9\"}"));
        step("Fyber: play an interstitial");
        fyber.play();
        step("Fyber: the interstitial is closed");
        // Request code 879511 with an AD_STATUS extra is what FyberUnitTest expects to end an
        // interstitial.
        AldeLia.onActivityResult(879511, Activity.RESULT_OK,
                new Intent().putExtra("AD_STATUS", InterstitialAdCloseReason.CLOSED_BY_USER));
        step("Fyber: play a rewarded video; it finishes");
        fyber.play("REWARDED", null);
        // Request code 879512 with ENGAGEMENT_STATUS reports a rewarded video; per FyberUnitTest,
        // CLOSE_FINISHED counts as completed and the CLOSE_ABORTED below does not.
        AldeLia.onActivityResult(879512, Activity.RESULT_OK, new Intent().putExtra("ENGAGEMENT_STATUS", "CLOSE_FINISHED"));
        step("Fyber: play a rewarded video; it is aborted");
        fyber.play("REWARDED", null);
        AldeLia.onActivityResult(879512, Activity.RESULT_OK, new Intent().putExtra("ENGAGEMENT_STATUS", "CLOSE_ABORTED"));
        step("Bee7: configure; " + bee7.identify() + "; a reward is claimed at launch");
        // PluginBee7Test expects the launch Intent's claim to turn into reward notices once the
        // unit is configured and the looper idles, so they print under this step.
        bee7.configure(new JSON("{\"key\": \"k1\"}"));
        step("Bee7: show the game wall");
        bee7.play();
        step("Back pressed");
        // Prints whether any registered listener handled the back press.
        System.out.println("  handled: " + AldeLia.onBackPressed());
        step("Bee7: a unit configured with a key alone; its events go to the native stand-in");
        // The String overload takes the key directly, and no listener is set on this unit.
        new PluginBee7(activity).configure("k2");
        step("Done");
    }
}
