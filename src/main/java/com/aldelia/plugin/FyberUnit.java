/*
 * Connects the Fyber SDK to the plugin's ad-unit contract. configure starts the SDK from a JSON
 * config, and play sends a location name to either a rewarded-video request or an interstitial
 * request. Each request's callback reports availability and, when an ad is ready, launches the
 * SDK's Intent with startActivityForResult under a request code (879511 interstitial, 879512
 * rewarded). onActivityResult matches that code to turn the closed ad activity into result
 * notifications. The stored Context must be an Activity, since every SDK call and launch casts it.
 */
package com.aldelia.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fyber.Fyber;
import com.fyber.ads.AdFormat;
import com.fyber.ads.interstitials.InterstitialAdCloseReason;
import com.fyber.currency.VirtualCurrencyErrorResponse;
import com.fyber.currency.VirtualCurrencyResponse;
import com.fyber.requesters.InterstitialRequester;
import com.fyber.requesters.RequestCallback;
import com.fyber.requesters.RequestError;
import com.fyber.requesters.RewardedVideoRequester;
import com.fyber.requesters.VirtualCurrencyCallback;
import com.fyber.requesters.VirtualCurrencyRequester;
import com.aldelia.reflect.AdActionType;

import java.util.HashMap;
import java.util.Map;

public class FyberUnit extends AbstractAdUnit {

    public static final String TAG = "Fyber";

    public FyberUnit(Context ctx) {
        super(ctx);
    }
    @Override
    public void configure(JSON config) {
        // Reads "version", "appid", "token" and "user_id" from the config. Any RuntimeException
        // while reading them or building the settings is only logged, so a failed configure leaves
        // the SDK unstarted without telling the caller.
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("framework", "aldelia");
            params.put("plugin_version", config.get("version").getStringValue());

            Fyber settings = Fyber
                    .with(config.get("appid").getStringValue(), (Activity) _context)
                    .withParameters(params)
                    .withSecurityToken(config.get("token").getStringValue());

            String userId = config.get("user_id").getStringValue();
            // withUserId is only applied for a non-null, non-empty id.
            if (null != userId && userId.length() > 0) {
                settings = settings.withUserId(userId);
            }
            // start must come after every builder call, because the settings chain is complete
            // only at this point.
            settings.start();
        } catch (RuntimeException ex) {
            Log.e(TAG, ex.getLocalizedMessage());
        }
    }
    @Override
    public boolean play(String location, JSON options) {
        // The match ignores case, so "rewarded" or "Rewarded" selects video, and any other value,
        // including "INTERSTITIAL", falls to the interstitial. location must not be null.
        if (location.equalsIgnoreCase("REWARDED")) {
            playRewarded();
        } else {
            // default INTERSTITIAL
            playInterstitial();
        }

        // true only means a request was issued. The real outcome arrives later through the
        // callbacks and onActivityResult.
        return true;
    }
    @Override
    public boolean available(String location) {
        // Always true. Actual availability is reported through notifyAvailability once a request
        // answers.
        return true;
    }

    /**
     * <p/>
     * This method is used to show the rewarded video ad.
     * <p/>
     * {@link RewardedVideoRequester} is used to request ad.
     * <p/>
     * A callback {@link RequestCallback#onAdAvailable(Intent)} will be called when an ad is
     * available.
     * <br>
     * A callback {@link RequestCallback#onAdNotAvailable(AdFormat)} will be called when no
     * ad is available.
     */
    protected void playRewarded() {
        // 1 Create a VirtualCurrencyCallback
        VirtualCurrencyCallback virtualCurrencyCallback = createVirtualCurrencyCallback();
        // 2 Create a VirtualCurrencyRequester
        VirtualCurrencyRequester virtualCurrencyRequester = VirtualCurrencyRequester.create(virtualCurrencyCallback);
        // 3 Create a RequestCallback
        RequestCallback requestCallback = new RequestCallback() {

            @Override
            public void onRequestError(RequestError requestError) {
                // Both failure paths report a reward of 0, not granted, so a caller waiting on the
                // rewarded result still gets an answer.
                notifyAvailability(false, "REWARDED");
                notifyRewardResult("REWARDED", 0, false);
            }

            @Override
            public void onAdAvailable(Intent intent) {
                // 879512 is the code onActivityResult checks for the rewarded branch.
                notifyAvailability(true, "REWARDED");
                ((Activity) _context).startActivityForResult(intent, 879512);
            }

            @Override
            public void onAdNotAvailable(AdFormat adFormat) {
                notifyAvailability(false, "REWARDED");
                notifyRewardResult("REWARDED", 0, false);
            }
        };
        // 4 Create a RewardedVideoRequester
        RewardedVideoRequester.create(requestCallback).withVirtualCurrencyRequester(virtualCurrencyRequester).request((Activity) _context);
    }
    /**
     * Builds the callback that the rewarded request's VirtualCurrencyRequester reports to. Both of
     * its error paths only log, so currency errors never reach notifyRewardResult.
     */
    protected VirtualCurrencyCallback createVirtualCurrencyCallback() {
        return new VirtualCurrencyCallback() {
            @Override
            public void onRequestError(RequestError error) {
                Log.d(TAG, "request error: " + error.getDescription());
            }

            @Override
            public void onSuccess(VirtualCurrencyResponse virtualCurrencyResponse) {
                virtualCurrencyResponse.getDeltaOfCoins();
                virtualCurrencyResponse.getCurrencyId();
                virtualCurrencyResponse.getCurrencyName();
                virtualCurrencyResponse.getLatestTransactionId();
            }

            @Override
            public void onError(VirtualCurrencyErrorResponse virtualCurrencyErrorResponse) {
                Log.d(TAG, "Virtual Currency Server error received - " + virtualCurrencyErrorResponse.getErrorMessage());
            }
        };
    }
    /**
     * Requests an interstitial. Failure reports LOAD_FAILED, and success launches the ad with code
     * 879511, which onActivityResult turns into AD_ENDED.
     */
    protected void playInterstitial() {
        RequestCallback requestCallback = new RequestCallback() {

            @Override
            public void onAdAvailable(Intent intent) {
                notifyAvailability(true, "INTERSTITIAL");
                ((Activity) _context).startActivityForResult(intent, 879511);
            }

            @Override
            public void onAdNotAvailable(AdFormat adFormat) {
                notifyAvailability(false, "INTERSTITIAL");
                // No-fill and request errors are reported the same way, with LOAD_FAILED and null
                // data.
                notifyPlayAdResult("INTERSTITIAL", AdActionType.LOAD_FAILED, null);
            }

            @Override
            public void onRequestError(RequestError requestError) {
                notifyAvailability(false, "INTERSTITIAL");
                notifyPlayAdResult("INTERSTITIAL", AdActionType.LOAD_FAILED, null);
            }
        };

        InterstitialRequester.create(requestCallback)
                .request((Activity) _context);
    }

    @Override
    public void play() {
        // With no arguments, play always asks for an interstitial and passes null options.
        play("INTERSTITIAL", null);
    }

    @Override
    public String identify() {
        // Gives "Fyber" followed by a space and the SDK's release version string.
        return getId() + " " + Fyber.RELEASE_VERSION_STRING;
    }

    @Override
    public String getId() {
        return "Fyber";
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public boolean onBackPressed() {
        // The back press is never consumed, so the host handles it.
        return false;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "Activity result.");

        // Branch order matters: the interstitial code is tested before resultCode, so AD_ENDED is
        // sent for any result code. The rewarded branch runs only with RESULT_OK, and any other
        // case sends nothing.
        if (requestCode == 879510) {
            Log.d(TAG, "onActivityResult OFFERWALL_REQUEST_CODE" + requestCode + " " + resultCode);
        } else if (requestCode == 879511) {
            Log.d(TAG, "onActivityResult INTERSTITIAL_REQUEST_CODE" + requestCode + " " + resultCode);

            // A closed or cancelled interstitial may return no result Intent.
            InterstitialAdCloseReason closeReason = data == null ? null : (InterstitialAdCloseReason) data.getSerializableExtra("AD_STATUS");
            // AD_ENDED is sent whatever close reason the Intent carries, or when there is no
            // Intent at all.
            notifyPlayAdResult("INTERSTITIAL", AdActionType.AD_ENDED, null);
        } else if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 879512) {
                Log.d(TAG, "onActivityResult REWARDED_VIDEO_REQUEST_CODE" + requestCode + " " + resultCode);

                // Expects an ENGAGEMENT_STATUS extra, because the equals calls below dereference
                // it.
                String status = data.getStringExtra("ENGAGEMENT_STATUS");

                int callback = 3;

                if (status.equals("CLOSE_FINISHED")) {
                    callback = 2;

                } else if (status.equals("CLOSE_ABORTED")) {
                    callback = 4;
                } else if (status.equals("ERROR")) {
                    callback = 3;
                }
                // A reward is granted only for "CLOSE_FINISHED", and the amount is always 0. For
                // example, "CLOSE_ABORTED" or "ERROR" reports false.
                notifyRewardResult("REWARDED", 0, status.equals("CLOSE_FINISHED"));
            }
        }

        // Returns false on every path.
        return false;
    }
}
