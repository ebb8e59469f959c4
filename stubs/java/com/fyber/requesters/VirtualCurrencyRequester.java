// Stand-in for the Fyber SDK: holds the currency callback; no currency server answers here.
package com.fyber.requesters;

public class VirtualCurrencyRequester {
    private final VirtualCurrencyCallback mCallback;

    private VirtualCurrencyRequester(VirtualCurrencyCallback callback) {
        mCallback = callback;
    }

    public static VirtualCurrencyRequester create(VirtualCurrencyCallback callback) {
        return new VirtualCurrencyRequester(callback);
    }
}
