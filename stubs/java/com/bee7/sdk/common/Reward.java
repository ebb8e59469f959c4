// Stand-in for the Bee7 SDK: a reward that a campaign gives.
package com.bee7.sdk.common;

public class Reward {
    private final String mAppId;
    private final int mBee7Points;
    private final int mVirtualCurrencyAmount;
    private final boolean mCapped;
    private final long mCampaignId;
    private final boolean mVideoReward;

    public Reward(String appId, int bee7Points, int virtualCurrencyAmount, boolean capped,
            long campaignId, boolean videoReward) {
        mAppId = appId;
        mBee7Points = bee7Points;
        mVirtualCurrencyAmount = virtualCurrencyAmount;
        mCapped = capped;
        mCampaignId = campaignId;
        mVideoReward = videoReward;
    }

    public String getAppId() {
        return mAppId;
    }

    public int getBee7Points() {
        return mBee7Points;
    }

    public int getVirtualCurrencyAmount() {
        return mVirtualCurrencyAmount;
    }

    public boolean isCapped() {
        return mCapped;
    }

    public long getCampaignId() {
        return mCampaignId;
    }

    public boolean isVideoReward() {
        return mVideoReward;
    }
}
