// Stand-in for the Fyber SDK: its settings and their start.
package com.fyber;

import android.app.Activity;
import android.content.Intent;

import com.fyber.ads.AdFormat;

import java.util.HashMap;
import java.util.Map;

public class Fyber {
    public static final String RELEASE_VERSION_STRING = "0.0-standin";

    private static Fyber sStarted;

    private final String mAppId;
    private String mSecurityToken;
    private String mUserId;
    private HashMap<String, String> mParameters = new HashMap<String, String>();

    private Fyber(String appId) {
        mAppId = appId;
    }

    public static Fyber with(String appId, Activity activity) {
        if (appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("The app id must not be empty");
        }
        return new Fyber(appId);
    }

    public Fyber withParameters(Map<String, String> parameters) {
        mParameters = new HashMap<String, String>(parameters);
        return this;
    }

    public Fyber withSecurityToken(String securityToken) {
        mSecurityToken = securityToken;
        return this;
    }

    public Fyber withUserId(String userId) {
        mUserId = userId;
        return this;
    }

    public void start() {
        sStarted = this;
    }

    /** The Intent of the ad screen for the format, with the started settings; null before start. */
    public static Intent getAdIntent(AdFormat format) {
        if (sStarted == null) {
            return null;
        }
        return new Intent("com.fyber.SHOW_AD")
                .putExtra("ad_format", format)
                .putExtra("app_id", sStarted.mAppId)
                .putExtra("user_id", sStarted.mUserId)
                .putExtra("parameters", sStarted.mParameters);
    }
}
