/*
 * Wraps the Bee7 game wall as an ad unit. configure(JSON) reads the key, sets the listener,
 * registers with AldeLia and builds a single GameWallImpl on the main thread, and play then shows
 * it. Wall UI calls run on the main thread, while calls into native code are posted to the GL
 * thread. Lifecycle, show and back handling null-check mGameWall, so before configuration they do
 * nothing.
 */
package com.aldelia.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bee7.gamewall.GameWallImpl;
import com.bee7.gamewall.interfaces.Bee7GameWallManager;
import com.bee7.sdk.advertiser.Advertiser;
import com.bee7.sdk.common.Reward;

public class PluginBee7 extends AbstractAdUnit implements PluginListener, Bee7GameWallManager {
	public final static String BEE7_TAG = "Bee7";

	/**
	 * Static, so it is shared by every instance. It decides whether onGiveReward pops up the
	 * reward.
	 */
	private static boolean mShowRewardNotifications = true;
	private GameWallImpl mGameWall = null;
	private Context mContext;
	private Advertiser mAdvertiser = null;
	/**
	 * The object the game wall reports to, read only when the wall is built. The JSON configure
	 * path replaces it with PluginBee7AdUnitListener, while a direct configure(String) call keeps
	 * this class and its native callbacks.
	 */
	private Bee7GameWallManager mListener = null;

	@Override
	public void configure(JSON config) {
		super.configure(config);
		String key = config.get("key").getStringValue();
		// The listener must be set before configure(key), because the wall captures it at
		// construction.
		mListener = new PluginBee7AdUnitListener(this);
		configure(key);
	}

	public PluginBee7(Context ctx) {
		super(ctx);
		mContext = ctx;
		mListener = this;
	}

	private Activity getActivity() {
		return (Activity) mContext;
	}


	@Override
	public void play() {
		showGameWall();
	}


	// ---------------------------------------------------------------
	// BEE7 API
	// ---------------------------------------------------------------

	public void configure(final String key) {

		AldeLia.addListener(this);

		try {
			AldeLia.runOnMainThread(new Runnable() {
				@Override
				public void run() {
					// This null check makes repeated configure calls leave the existing wall
					// untouched. checkForClaimData inspects the Intent that launched the activity.
					if (mGameWall == null) {
						mGameWall = new GameWallImpl(mContext, mListener, key);
						mGameWall.checkForClaimData(getActivity().getIntent());
					}

				}
			});
		} catch (Exception e) {
			// Failures while posting are only printed.
			e.printStackTrace();
		}

	}

	public void showGameWall() {
		try {
			AldeLia.runOnMainThread(new Runnable() {
				@Override
				public void run() {
					if (mGameWall != null) {
						mGameWall.show(getActivity());
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showReward(final Reward reward) {
		AldeLia.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// Expects configure to have built the wall first.
				mGameWall.showReward(reward, getActivity());
			}
		});
	}

	@Override
	public void onGiveReward(final Reward reward) {
		AldeliaLog.d(BEE7_TAG, "Received reward: " + reward.toString());
		if (mShowRewardNotifications) {
			showReward(reward);
		}

		// The fields are copied into finals before posting, so the GL-thread runnable captures
		// plain values.
		final int points = reward.getBee7Points();
		final int amount = reward.getVirtualCurrencyAmount();
		final String appId = reward.getAppId();
		final boolean isCapped = reward.isCapped();
		final long campaignId = reward.getCampaignId();
		final boolean videoReward = reward.isVideoReward();

		AldeLia.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				nativeOnGiveReward(appId, points, amount, isCapped, campaignId, videoReward);
			}
		});

	}

	@Override
	public void onAvailableChange(final boolean available) {
		AldeliaLog.d(BEE7_TAG, "onAvailableChange " + available);
		AldeLia.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				nativeOnAvailableChange(available);
			}
		});

	}

	@Override
	public void onVisibleChange(final boolean visible, final boolean isGameWall) {
		AldeliaLog.d(BEE7_TAG, "onVisibleChange: " + visible + " " + isGameWall);
		
		// Only game-wall visibility is forwarded to native code.
		if(isGameWall)
		{
			AldeLia.runOnGLThread(new Runnable() {
				@Override
				public void run() {
					nativeOnVisibleChange(visible);
				}
			});
		}
	}

	@Override
	public boolean onGameWallWillClose() {
		AldeliaLog.d(BEE7_TAG, "onGameWallWillClose");

		AldeLia.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				nativeOnGameWallWillClose();
			}
		});
		// true is returned at once, while the native notification runs later on the GL thread.
		return true;
	}

	@Override
	public void onReportingId(String reportingId, long reportingIdTs) {
		AldeliaLog.d(BEE7_TAG, "onReportingId " + reportingId + " " + reportingIdTs);
	}
	
	// ---------------------------------------------------------------
	// LifeCycle callback
	// ---------------------------------------------------------------

	@Override
	public void onStart() {
	}

	@Override
	public void onStop() {
	}

	@Override
	public void onResume() {
		AldeliaLog.d(BEE7_TAG, "onResume");
		if (mGameWall != null) {
			mGameWall.resume();
		}
		if (mAdvertiser != null) {
			mAdvertiser.resume();
		}
	}

	@Override
	public void onPause() {
		AldeliaLog.d(BEE7_TAG, "onPause");
		if (mGameWall != null) {
			mGameWall.pause();
		}
		if (mAdvertiser != null) {
			mAdvertiser.pause();
		}
	}

	@Override
	public void onDestroy() {
		AldeliaLog.d(BEE7_TAG, "onDestroy");
		if (mGameWall != null) {
			mGameWall.destroy();
		}
		if (mAdvertiser != null) {
			mAdvertiser.stop();
		}
	}

	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		AldeliaLog.d(BEE7_TAG, "onActivityResult");
		return false;
	}

	@Override
	public boolean onBackPressed() {
		AldeliaLog.d(BEE7_TAG, "onBackPressed");
		if (mGameWall != null) {
			// The wall decides whether it consumed the back press.
			return mGameWall.onBackPressed();
		}

		// Without a game wall, back is left to the app.
		return false;
	}

	@Override
	public void cacheControl(JSON cacheOpts) {
	}

	@Override
	public boolean play(String locationRegion , JSON params) {
		// The region and params are ignored, and every play shows the game wall.
		play();
		return true;
	}

	@Override
	public boolean available(String locationRegion) {
		return true;
	}


	@Override
	public String identify() {
		return "Unit 1.0";
	}


	@Override
	public String getId() {
		return "Bee7";
	}


	/**
	 * These are implemented in native code and only called from GL-thread runnables.
	 */
	private static native void nativeOnGiveReward(final String appId, final int points, final int amount, final boolean isCapped, final long campaignId, final boolean videoReward);
	private static native void nativeOnAvailableChange(final boolean available);
	private static native void nativeOnVisibleChange(final boolean visible);
	private static native void nativeOnGameWallWillClose();
	
}
