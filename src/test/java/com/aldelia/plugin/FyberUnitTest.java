/*
 * Drives FyberUnit under Robolectric. configure starts the SDK, and play starts an ad screen for a
 * result: request code 879511 for an interstitial, 879512 for a rewarded video. The Activity
 * result, routed through AldeLia, becomes a notice recorded by EngineParts.Notices. The SDK's
 * started settings are static, so a later configure replaces what the next ad screen's Intent
 * carries.
 */
package com.aldelia.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fyber.Fyber;
import com.fyber.ads.interstitials.InterstitialAdCloseReason;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FyberUnitTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FyberUnit unit = new FyberUnit(activity);
    private final EngineParts.Notices notices = new EngineParts.Notices();
    /**
     * An app id alone is enough to start the SDK.
     */
    private static final String STARTS = "{\"appid\": \"app7\"}";

    private void configure(String config) throws Exception {
        unit.setListener(notices);
        AldeLia.addListener(unit);
        // Registering with AldeLia is what lets the onActivityResult calls in the tests reach this
        // unit.
        unit.configure(new JSON(config));
    }

    private Intent adScreenStartedFor(int requestCode) {
        // Takes the next startActivityForResult that Robolectric recorded and checks its request
        // code before handing back the Intent.
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        return started.intent;
    }

    private static Intent closed(String status) {
        return new Intent().putExtra("ENGAGEMENT_STATUS", status);
    }

    @Test
    public void configureStartsTheSdkWithItsSettings() throws Exception {
        configure("{\"appid\": \"app7\", \"token\": \"t\", \"version\": \"2.1\", \"user_id\": \"\"}");
        unit.play();
        Intent ad = adScreenStartedFor(879511);
        assertEquals("app7", ad.getStringExtra("app_id"));
        // An empty user_id is expected to be left out, so the extra reads null.
        assertNull(ad.getStringExtra("user_id"));
        // The version setting is expected to travel as plugin_version, next to a fixed framework
        // entry.
        assertEquals(Map.of("framework", "aldelia", "plugin_version", "2.1"), ad.getSerializableExtra("parameters"));
        // A second configure starts the SDK again with new settings, and the next ad screen
        // carries u9.
        unit.configure(new JSON("{\"appid\": \"app7\", \"user_id\": \"u9\"}"));
        unit.play();
        assertEquals("u9", adScreenStartedFor(879511).getStringExtra("user_id"));
    }

    @Test
    public void anInterstitialIsShownForItsResult() throws Exception {
        configure(STARTS);
        // A location that is not a rewarded one, such as LEVEL_END, is expected to play as an
        // interstitial.
        unit.play("LEVEL_END", null);
        adScreenStartedFor(879511);
        assertEquals(List.of("availability true INTERSTITIAL"), notices.all);
    }

    @Test
    public void aClosedInterstitialHasEnded() throws Exception {
        configure(STARTS);
        Intent data = new Intent().putExtra("AD_STATUS", InterstitialAdCloseReason.CLOSED_BY_USER);
        // Both a result with a close reason and one with no data are expected to end the
        // interstitial, even when cancelled.
        AldeLia.onActivityResult(879511, Activity.RESULT_CANCELED, data);
        AldeLia.onActivityResult(879511, Activity.RESULT_CANCELED, null);
        assertEquals(List.of("play INTERSTITIAL AD_ENDED", "play INTERSTITIAL AD_ENDED"), notices.all);
    }

    @Test
    public void aRewardedVideoIsShownForItsResult() throws Exception {
        configure(STARTS);
        // Location matching is expected to ignore case: "Rewarded" selects the rewarded video.
        unit.play("Rewarded", null);
        adScreenStartedFor(879512);
        assertEquals(List.of("availability true REWARDED"), notices.all);
    }

    @Test
    public void onlyAFinishedRewardedVideoIsCompleted() throws Exception {
        configure(STARTS);
        AldeLia.onActivityResult(879512, Activity.RESULT_OK, closed("CLOSE_FINISHED"));
        AldeLia.onActivityResult(879512, Activity.RESULT_OK, closed("CLOSE_ABORTED"));
        // A cancelled result is expected to give no notice even with CLOSE_FINISHED, so the list
        // ends after two entries.
        AldeLia.onActivityResult(879512, Activity.RESULT_CANCELED, closed("CLOSE_FINISHED"));
        assertEquals(List.of("reward REWARDED 0 true", "reward REWARDED 0 false"), notices.all);
    }

    @Test
    public void identifiesItselfWithTheSdkVersion() {
        assertEquals("Fyber " + Fyber.RELEASE_VERSION_STRING, unit.identify());
    }
}
