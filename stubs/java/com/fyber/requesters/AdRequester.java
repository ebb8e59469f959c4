// Stand-in for the Fyber SDK: an ad request, answered with the ad
// screen's Intent once the SDK is started, and with a RequestError before that.
package com.fyber.requesters;

import android.content.Context;
import android.content.Intent;

import com.fyber.Fyber;
import com.fyber.ads.AdFormat;

abstract class AdRequester {
    private final RequestCallback mCallback;
    private final AdFormat mFormat;

    AdRequester(RequestCallback callback, AdFormat format) {
        mCallback = callback;
        mFormat = format;
    }

    public void request(Context context) {
        Intent intent = Fyber.getAdIntent(mFormat);
        if (intent == null) {
            mCallback.onRequestError(new RequestError("The SDK is not started"));
        } else {
            mCallback.onAdAvailable(intent);
        }
    }
}
