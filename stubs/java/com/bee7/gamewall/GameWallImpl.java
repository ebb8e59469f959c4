// Stand-in for the Bee7 SDK's game wall. A reward's claim comes in the launch Intent's extras
// bee7_claim_campaign_id (long, in every claim), bee7_claim_app_id (String), bee7_claim_points
// and bee7_claim_amount (int), bee7_claim_capped and bee7_claim_video (boolean).
package com.bee7.gamewall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.bee7.gamewall.interfaces.Bee7GameWallManager;
import com.bee7.sdk.common.Reward;

public class GameWallImpl {
    private static final String TAG = "Bee7GameWall";

    private final Bee7GameWallManager mManager;
    private boolean mVisible = false;
    private String mState = "resumed";

    public GameWallImpl(Context context, Bee7GameWallManager manager, String apiKey) {
        mManager = manager;
        mManager.onAvailableChange(apiKey != null && !apiKey.isEmpty());
    }

    public void checkForClaimData(Intent intent) {
        if (intent == null || !intent.hasExtra("bee7_claim_campaign_id")) {
            return;
        }
        mManager.onGiveReward(new Reward(intent.getStringExtra("bee7_claim_app_id"),
                intent.getIntExtra("bee7_claim_points", 0),
                intent.getIntExtra("bee7_claim_amount", 0),
                intent.getBooleanExtra("bee7_claim_capped", false),
                intent.getLongExtra("bee7_claim_campaign_id", 0),
                intent.getBooleanExtra("bee7_claim_video", false)));
    }

    /**
     * Only marks the wall visible and tells the manager; the activity is ignored and nothing is
     * displayed, unlike the Bee7 SDK's wall, which shows its view.
     */
    public void show(Activity activity) {
        mVisible = true;
        mManager.onVisibleChange(true, true);
    }

    public void showReward(Reward reward, Activity activity) {
        Toast.makeText(activity, "+" + reward.getVirtualCurrencyAmount(), Toast.LENGTH_LONG).show();
        mManager.onVisibleChange(true, false);
    }

    public boolean onBackPressed() {
        if (!mVisible) {
            return false;
        }
        if (mManager.onGameWallWillClose()) {
            mVisible = false;
            mManager.onVisibleChange(false, true);
        }
        return true;
    }

    public void resume() {
        Log.d(TAG, mState = "resumed");
    }

    public void pause() {
        Log.d(TAG, mState = "paused");
    }

    public void destroy() {
        Log.d(TAG, mState = "destroyed");
    }
}
