/*
 * Base of the engine's ad units. A subclass gets a Context at construction and a Listener through
 * setListener. It reports availability, rewards and play results through the protected notify
 * methods, which forward straight to that one listener. As a PluginListener, a unit can also be
 * registered with AldeLia to receive the Activity's events.
 */
package com.aldelia.plugin;

import android.content.Context;

import com.aldelia.reflect.AdActionType;

/** An ad unit that the engine creates with its Activity, configures, plays and hears from. */
public abstract class AbstractAdUnit implements PluginListener {

    /** The engine's receiver of a unit's notices. */
    public interface Listener {
        void onAvailability(boolean available, String location);

        void onRewardResult(String location, int amount, boolean completed);

        void onPlayAdResult(String location, AdActionType action, JSON data);
    }

    protected Context _context;
    private Listener _listener;

    public AbstractAdUnit(Context context) {
        _context = context;
    }

    public void setListener(Listener listener) {
        _listener = listener;
    }

    /**
     * Does nothing by default, so a subclass overrides only what it needs.
     */
    public void configure(JSON config) {
    }

    public void cacheControl(JSON cacheOpts) {
    }

    public abstract boolean play(String location, JSON options);

    public abstract void play();

    public abstract boolean available(String location);

    public abstract String identify();

    public abstract String getId();

    /**
     * A notice sent before setListener throws NullPointerException, because _listener starts null;
     * the same holds for both other notify methods.
     */
    protected void notifyAvailability(boolean available, String location) {
        _listener.onAvailability(available, location);
    }

    protected void notifyRewardResult(String location, int amount, boolean completed) {
        _listener.onRewardResult(location, amount, completed);
    }

    protected void notifyPlayAdResult(String location, AdActionType action, JSON data) {
        _listener.onPlayAdResult(location, action, data);
    }
}
