package com.aldelia.plugin;

import android.content.Intent;

/** Receives the events of the engine's Activity, as forwarded by {@link AldeLia}. */
public interface PluginListener {
    void onStart();

    void onStop();

    void onResume();

    void onPause();

    void onDestroy();

    /**
     * Return true when the event is handled. AldeLia ORs the answers of all listeners.
     */
    boolean onBackPressed();

    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
