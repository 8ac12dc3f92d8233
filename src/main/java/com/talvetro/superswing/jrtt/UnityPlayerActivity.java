/*
 * Hosts a UnityPlayer as the activity's whole content and forwards to it each lifecycle callback,
 * configuration and focus change, key, touch and generic motion event, and memory warning.
 * onCreate builds the player before any other callback dereferences it, stores the activity in the
 * static instance field, and calls two AbroadImageView methods, one before setup and one after.
 */
package com.talvetro.superswing.jrtt;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.internal.support.google.view.AbroadImageView;
import com.unity3d.player.UnityPlayer;

public class UnityPlayerActivity extends Activity {
    public UnityPlayer unityPlayer;

    public void onCreate(Bundle savedInstanceState) {
        // Runs before the window feature request and before super.onCreate.
        AbroadImageView.sbco(this);
        // Android requires requestWindowFeature before setContentView; calling it after content is
        // added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Every later callback uses unityPlayer without a null check, so the player must be
        // created here first.
        this.unityPlayer = new UnityPlayer(this);
        setContentView(this.unityPlayer);
        // Holds the most recently created activity; onDestroy does not clear it.
        instance = this;
        this.unityPlayer.requestFocus();

        AbroadImageView.jkduv(this);
    }

    public static Activity instance = null;

    public void onNewIntent(Intent intent) {
        // Replaces the stored intent so later getIntent calls return the newest intent rather than
        // the launching one.
        setIntent(intent);
    }

    public void onDestroy() {
        // The player quits before the activity's own teardown runs.
        this.unityPlayer.quit();
        super.onDestroy();
    }

    public void onPause() {
        super.onPause();
        this.unityPlayer.pause();
    }

    public void onResume() {
        super.onResume();
        this.unityPlayer.resume();
    }

    public void onStart() {
        super.onStart();
        this.unityPlayer.start();
    }

    public void onStop() {
        super.onStop();
        this.unityPlayer.stop();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.unityPlayer.configurationChanged(newConfig);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        this.unityPlayer.windowFocusChanged(hasFocus);
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        // ACTION_MULTIPLE events go straight to the Unity player
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE) {
            return this.unityPlayer.injectEvent(event);
        }
        // Other key actions take normal dispatch, which reaches onKeyDown and onKeyUp below and
        // still ends at the player.
        return super.dispatchKeyEvent(event);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The player's return value alone decides whether the key counts as handled; super is
        // never called.
        return this.unityPlayer.injectEvent(event);
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return this.unityPlayer.injectEvent(event);
    }

    public boolean onTouchEvent(MotionEvent event) {
        return this.unityPlayer.injectEvent(event);
    }

    public boolean onGenericMotionEvent(MotionEvent event) {
        return this.unityPlayer.injectEvent(event);
    }

    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Lighter trim levels do not reach the player.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            this.unityPlayer.lowMemory();
        }
    }

    /**
     * Treated the same as the critical trim level above.
     */
    public void onLowMemory() {
        super.onLowMemory();
        this.unityPlayer.lowMemory();
    }
}
