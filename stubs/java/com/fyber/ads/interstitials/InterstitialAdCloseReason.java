// Stand-in for the Fyber SDK: why an interstitial's screen closed.
package com.fyber.ads.interstitials;

public enum InterstitialAdCloseReason {
    CLOSED_BY_USER,
    CLICKED,
    ERROR
}
