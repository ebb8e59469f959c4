package com.aldelia.reflect;

/** What happened to a played ad, as reported to the engine. */
public enum AdActionType {
    /**
     * FyberUnitUnstartedTest expects this when an interstitial cannot be requested.
     */
    LOAD_FAILED,
    AD_ENDED
}
