// Stand-in for the Fyber SDK: the formats of its ads.
package com.fyber.ads;

public enum AdFormat {
    INTERSTITIAL,
    REWARDED_VIDEO
}
