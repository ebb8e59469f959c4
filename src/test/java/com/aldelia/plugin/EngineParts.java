package com.aldelia.plugin;

import android.content.Context;
import android.content.Intent;
import android.opengl.GLSurfaceView;

import com.aldelia.reflect.AdActionType;

import java.util.ArrayList;
import java.util.List;

/** The engine's parts that the units need: its render thread and its listener of notices. */
class EngineParts {
    /**
     * The path is relative to the working directory, and the tests that System.load it fail if the
     * file is absent.
     */
    static final String NATIVE_LIBRARY = "target/libbee7native.so";

    /** The Activity's launch Intent when a Bee7 reward is claimed. */
    static Intent rewardClaim() {
        // Campaign 42 claims 100 of virtual currency and 7 points. PluginBee7Test expects two
        // rewards from it: "42@virtual_currency 100" and "42@points 7".
        return new Intent().putExtra("bee7_claim_campaign_id", 42L).putExtra("bee7_claim_amount", 100)
                .putExtra("bee7_claim_points", 7);
    }

    /** The engine's render thread: its events run on the main looper. */
    static class RenderView extends GLSurfaceView {
        RenderView(Context context) {
            super(context);
        }

        /**
         * GL events run on the main looper instead of a render thread, so tests run them by idling
         * that looper.
         */
        @Override
        public void queueEvent(Runnable event) {
            AldeLia.runOnMainThread(event);
        }
    }

    /**
     * Every notice is printed and recorded in arrival order.
     */
    static class Notices implements AbstractAdUnit.Listener {
        final List<String> all = new ArrayList<String>();

        private void add(String notice) {
            System.out.println("  notice: " + notice);
            all.add(notice);
        }

        @Override
        public void onAvailability(boolean available, String location) {
            add("availability " + available + " " + location);
        }

        @Override
        public void onRewardResult(String location, int amount, boolean completed) {
            add("reward " + location + " " + amount + " " + completed);
        }

        @Override
        public void onPlayAdResult(String location, AdActionType action, JSON data) {
            // The data argument is not recorded.
            add("play " + location + " " + action);
        }
    }
}
