/*
 * Receives game-wall events once configure(JSON) installs it. A reward is shown through the unit
 * and then reported on the GL thread as two notifyRewardResult calls, one for virtual currency and
 * one for points. The other events are only logged.
 */
package com.aldelia.plugin;

import com.bee7.gamewall.interfaces.Bee7GameWallManager;
import com.bee7.sdk.common.Reward;

/**
 * 
 * Listener of ad unit
 * 
 */
public class PluginBee7AdUnitListener implements Bee7GameWallManager {
	protected final PluginBee7 _unit;

	public PluginBee7AdUnitListener(PluginBee7 unit) {
		_unit = unit;
	}

	@Override
	public void onGiveReward(final Reward reward) {
		AldeliaLog.d(PluginBee7.BEE7_TAG, "Received reward: " + reward.toString());
		// The reward is shown every time, with no check of PluginBee7's notification flag.
		_unit.showReward(reward);

		final int points = reward.getBee7Points();
		final int amount = reward.getVirtualCurrencyAmount();
		final String appId = reward.getAppId();
		final boolean isCapped = reward.isCapped();
		final long campaignId = reward.getCampaignId();
		final boolean videoReward = reward.isVideoReward();


        AldeLia.runOnGLThread(new Runnable(){

            @Override
            public void run() {
                // The location key is built from the campaign id. For example, campaign 42 paying
                // 50 currency and 10 points reports "42@virtual_currency" with 50, then
                // "42@points" with 10, both marked granted.
                _unit.notifyRewardResult(campaignId + "@virtual_currency", amount, true);
                _unit.notifyRewardResult(campaignId + "@points", points, true);
            }

        });



	}

	@Override
	public void onAvailableChange(final boolean available) {
		AldeliaLog.d(PluginBee7.BEE7_TAG, "onAvailableChange " + available);
	}

	@Override
	public void onVisibleChange(final boolean visible, final boolean isGameWall) {
		AldeliaLog.d(PluginBee7.BEE7_TAG, "onVisibleChange: " + visible + " " + isGameWall);
	}

	@Override
	public boolean onGameWallWillClose() {
		AldeliaLog.d(PluginBee7.BEE7_TAG, "onGameWallWillClose");

		// Returns true, as PluginBee7's own handler does.
		return true;
	}

	@Override
	public void onReportingId(String reportingId, long reportingIdTs) {
		AldeliaLog.d(PluginBee7.BEE7_TAG, "onReportingId " + reportingId + " " + reportingIdTs);
	}

}
