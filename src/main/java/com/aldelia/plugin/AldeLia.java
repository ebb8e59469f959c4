/*
 * Static hub between the engine's Activity and the plugins. Registered PluginListeners receive
 * each lifecycle event in the order they were added, and the two boolean events report whether any
 * listener handled them. Tasks go to the main thread through a Handler on the main Looper, or to
 * the render thread through the GLSurfaceView set beforehand.
 */
package com.aldelia.plugin;

import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** The engine's side of the plugins: forwards its Activity's events and runs tasks on its threads. */
public class AldeLia {
    /**
     * Listeners are never removed and duplicates are kept, so a listener added twice hears each
     * event twice; the list is static and outlives any one Activity.
     */
    private static final List<PluginListener> _listeners = new ArrayList<PluginListener>();
    private static GLSurfaceView _glSurfaceView;

    public static void addListener(PluginListener listener) {
        _listeners.add(listener);
    }

    public static void setGLSurfaceView(GLSurfaceView view) {
        _glSurfaceView = view;
    }

    public static void runOnMainThread(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /**
     * Throws NullPointerException if setGLSurfaceView has not been called yet.
     */
    public static void runOnGLThread(Runnable task) {
        _glSurfaceView.queueEvent(task);
    }

    public static void onStart() {
        for (PluginListener listener : _listeners) {
            listener.onStart();
        }
    }

    public static void onStop() {
        for (PluginListener listener : _listeners) {
            listener.onStop();
        }
    }

    public static void onResume() {
        for (PluginListener listener : _listeners) {
            listener.onResume();
        }
    }

    public static void onPause() {
        for (PluginListener listener : _listeners) {
            listener.onPause();
        }
    }

    public static void onDestroy() {
        for (PluginListener listener : _listeners) {
            listener.onDestroy();
        }
    }

    public static boolean onBackPressed() {
        boolean handled = false;
        for (PluginListener listener : _listeners) {
            // |= does not short-circuit, so every listener still hears the event after one has
            // handled it; for example, false then true gives true.
            handled |= listener.onBackPressed();
        }
        return handled;
    }

    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean handled = false;
        for (PluginListener listener : _listeners) {
            handled |= listener.onActivityResult(requestCode, resultCode, data);
        }
        return handled;
    }
}
