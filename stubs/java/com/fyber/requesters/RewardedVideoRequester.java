// Stand-in for the Fyber SDK: a request for a rewarded video.
package com.fyber.requesters;

import com.fyber.ads.AdFormat;

public class RewardedVideoRequester extends AdRequester {
    private VirtualCurrencyRequester mVirtualCurrencyRequester;

    private RewardedVideoRequester(RequestCallback callback) {
        super(callback, AdFormat.REWARDED_VIDEO);
    }

    public static RewardedVideoRequester create(RequestCallback callback) {
        return new RewardedVideoRequester(callback);
    }

    /**
     * Only stored here; the real SDK then queries its currency server.
     */
    public RewardedVideoRequester withVirtualCurrencyRequester(VirtualCurrencyRequester requester) {
        mVirtualCurrencyRequester = requester;
        return this;
    }
}
