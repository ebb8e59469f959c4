// Stand-in for the Bee7 SDK's advertiser: nothing to pause, resume or stop here.
package com.bee7.sdk.advertiser;

public class Advertiser {
    public void pause() {
    }

    public void resume() {
    }

    public void stop() {
    }
}
