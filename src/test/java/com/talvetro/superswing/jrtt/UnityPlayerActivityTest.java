/*
 * Robolectric tests drive UnityPlayerActivity through lifecycle, key, configuration, focus, memory
 * and intent events. They check what reaches its player by reading the messages the player logs
 * under the "Unity" tag. Every test starts from an activity already set up, so its log opens with
 * "start" and "resume", and later calls are read from index 2.
 */
package com.talvetro.superswing.jrtt;

import static org.junit.Assert.*;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    /**
     * setup() creates, starts and resumes the activity, which logs "start" then "resume" before
     * any test body runs.
     */
    private final ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
    private final UnityPlayerActivity activity = this.controller.get();

    private List<String> calls() {
        // Messages come back in logging order; the exact-list assertions rely on each test's log
        // starting empty.
        return ShadowLog.getLogsForTag("Unity").stream().map(item -> item.msg).toList();
    }

    @Test
    public void launchCreatesAndFocusesThePlayer() {
        // Only created, not started, so this second activity must still become the static instance
        // and focus its player in onCreate.
        UnityPlayerActivity created = Robolectric.buildActivity(UnityPlayerActivity.class).create().get();
        assertSame(created, UnityPlayerActivity.instance);
        assertTrue(created.unityPlayer.isFocused());
    }

    @Test
    public void lifecycleReachesThePlayerInOrder() {
        this.controller.pause().stop().destroy();
        // Destroying the activity must reach the player as "quit", after pause and stop.
        assertEquals(List.of("start", "resume", "pause", "stop", "quit"), calls());
    }

    @Test
    public void keysGoToThePlayer() {
        // Back down, back up and a character event; the back key must reach the player instead of
        // finishing the activity.
        List<KeyEvent> keys = List.of(new KeyEvent(0, KeyEvent.KEYCODE_BACK), new KeyEvent(1, KeyEvent.KEYCODE_BACK), new KeyEvent(0, "ab", 0, 0));
        keys.forEach(this.activity::dispatchKeyEvent);
        assertFalse(this.activity.isFinishing());
        assertEquals(keys.stream().map(key -> "injectEvent " + key).toList(), calls().subList(2, 5));
    }

    @Test
    public void configurationAndFocusChangesReachThePlayer() {
        Configuration config = new Configuration();
        this.activity.onConfigurationChanged(config);
        this.controller.windowFocusChanged(false);
        assertEquals(List.of("configurationChanged " + config, "windowFocusChanged false"), calls().subList(2, 4));
    }

    @Test
    public void onlyCriticalMemoryReachesThePlayer() {
        this.activity.onTrimMemory(10);
        this.activity.onTrimMemory(15);
        this.activity.onLowMemory();
        // Trim level 10 logs nothing, while level 15 and onLowMemory each log "lowMemory".
        assertEquals(List.of("start", "resume", "lowMemory", "lowMemory"), calls());
    }

    @Test
    public void newIntentReplacesTheIntent() {
        Intent intent = new Intent();
        this.controller.newIntent(intent);
        // The activity must adopt the new intent so that getIntent returns it.
        assertSame(intent, this.activity.getIntent());
    }
}
