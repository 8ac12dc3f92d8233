// Stand-in for the Unity engine, which this project does not hold: it logs each call.
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public UnityPlayer(Context context) {
        super(context);
        setFocusableInTouchMode(true);
    }

    private void log(String call) {
        Log.i("Unity", call);
    }

    public void start() {
        log("start");
    }

    public void resume() {
        log("resume");
    }

    public void pause() {
        log("pause");
    }

    public void stop() {
        log("stop");
    }

    public void quit() {
        log("quit");
    }

    public void lowMemory() {
        log("lowMemory");
    }

    public void configurationChanged(Configuration newConfig) {
        log("configurationChanged " + newConfig);
    }

    public void windowFocusChanged(boolean hasFocus) {
        log("windowFocusChanged " + hasFocus);
    }

    /**
     * This stub always returns true after logging, whereas Unity's injectEvent hands the event to
     * the engine.
     */
    public boolean injectEvent(InputEvent event) {
        log("injectEvent " + event);
        return true;
    }
}
