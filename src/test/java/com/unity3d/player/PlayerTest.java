/*
 * Checks what UnityPlayerActivity passes on to its UnityPlayer, which logs each call under
 * "Unity", and the exit dialog the back key raises. unityLogAfter cuts that log around one action,
 * so each assertion sees only what that action produced. Covered are input events, the pause and
 * resume split in and out of multi-window mode, memory, configuration, focus, intent and destroy
 * calls, a subclass's command line and the unloaded player.
 */
package com.unity3d.player;

import static com.unity3d.player.Launch.idle;
import static com.unity3d.player.Launch.log;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** What the activity hands on to the Unity player, and the vivo exit dialog around it. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /** The Unity stand-in's log from this point on. */
    private static String unityLogAfter(Runnable action) {
        // The size is taken before the action, so lines from launch, such as built and resume,
        // fall outside the slice.
        int before = log("Unity").size();
        action.run();
        return log("Unity").subList(before, log("Unity").size()).toString();
    }

    @Test
    public void backKeyAsksToExitAndOtherKeyDownsReachNoOne() throws Exception {
        UnityPlayerActivity activity = Launch.launcher().get();
        // A key down other than back must return false and log nothing, so it is neither consumed
        // nor injected.
        assertEquals("[]", unityLogAfter(() -> assertFalse(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)))));

        // Back down is consumed and opens an AlertDialog; its negative button leaves the activity
        // running once the looper runs, while the positive button below finishes it.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(activity.isFinishing());

        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void touchMotionKeyUpAndMultipleKeyEventsReachThePlayer() throws Exception {
        UnityPlayerActivity activity = Launch.launcher().get();
        long now = SystemClock.uptimeMillis();
        // The expected log holds one injectEvent per event, in this order, so a back key up
        // reaches the player though a back down does not, and so does an ACTION_MULTIPLE event
        // built from a string.
        String log = unityLogAfter(() -> {
            activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
            activity.dispatchGenericMotionEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_SCROLL, 1, 1, 0));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            activity.dispatchKeyEvent(new KeyEvent(now, "text", 0, 0));
        });
        // split yields one more piece than there are matches, so the count minus one is the number
        // of injectEvent lines; the log doubles as the failure message.
        assertEquals(log, 4, log.split("injectEvent").length - 1);
        assertTrue(log, log.matches(".*MotionEvent .*ACTION_DOWN.*MotionEvent .*ACTION_SCROLL.*KeyEvent .*ACTION_UP.*KeyEvent .*ACTION_MULTIPLE.*"));
    }

    @Test
    public void playerPausesOnPauseOrInMultiWindowOnStopNeverBoth() throws Exception {
        ActivityController<UnityPlayerActivity> controller = Launch.launcher();
        // Outside multi-window, onPause pauses and onResume resumes the player, while stop and
        // restart pass nothing on.
        assertEquals("[pause]", unityLogAfter(controller::pause));
        assertEquals("[]", unityLogAfter(controller::stop));
        assertEquals("[]", unityLogAfter(controller::restart));
        assertEquals("[resume]", unityLogAfter(controller::resume));

        // In multi-window the pause moves to onStop and the resume to onRestart, so exactly one of
        // each pair reaches the player either way.
        shadowOf(controller.get()).setInMultiWindowMode(true);
        assertEquals("[]", unityLogAfter(controller::pause));
        assertEquals("[pause]", unityLogAfter(controller::stop));
        assertEquals("[resume]", unityLogAfter(controller::restart));
        assertEquals("[]", unityLogAfter(controller::resume));
    }

    @Test
    public void memoryConfigurationFocusIntentAndDestroyReachThePlayer() throws Exception {
        ActivityController<UnityPlayerActivity> controller = Launch.launcher();
        UnityPlayerActivity activity = controller.get();
        assertEquals("[]", unityLogAfter(() -> activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW)));
        // RUNNING_LOW passes nothing on, while RUNNING_CRITICAL and onLowMemory each give one
        // lowMemory.
        assertEquals("[lowMemory]", unityLogAfter(() -> activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL)));
        assertEquals("[lowMemory]", unityLogAfter(activity::onLowMemory));

        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        assertTrue(unityLogAfter(() -> controller.configurationChange(landscape)).startsWith("[configurationChanged"));
        // The same activity object after the change means it was handled in place rather than by
        // recreating the activity.
        assertSame(activity, controller.get());
        assertEquals("[windowFocusChanged false]", unityLogAfter(() -> controller.windowFocusChanged(false)));

        Intent intent = new Intent("again");
        assertEquals("[newIntent " + intent + "]", unityLogAfter(() -> controller.newIntent(intent)));
        assertSame(intent, activity.getIntent());
        assertTrue(unityLogAfter(() -> controller.pause().stop().destroy()).endsWith("destroy]"));
    }

    public static class WithArguments extends UnityPlayerActivity {
        @Override
        protected String updateUnityCommandLineArguments(String cmdLine) {
            return cmdLine + " -batchmode";
        }
    }

    @Test
    public void subclassCommandLineIsTheIntentsWhenThePlayerIsBuilt() {
        WithArguments activity = Robolectric.buildActivity(WithArguments.class, new Intent().putExtra("unity", "-nographics")).setup().get();
        // Both the built line and the intent's "unity" extra carry the hook's result, so the
        // activity writes it back to the intent before it builds the player.
        assertEquals("built, command line: -nographics -batchmode", log("Unity").get(0));
        assertEquals("-nographics -batchmode", activity.getIntent().getStringExtra("unity"));
    }

    @Test
    public void unloadedPlayerMovesTheTaskToTheBack() throws Exception {
        UnityPlayerActivity activity = Launch.launcher().get();
        activity.onUnityPlayerQuitted();
        // Quitting alone leaves the task in place; only onUnityPlayerUnloaded moves it to the
        // back.
        assertFalse(shadowOf(activity).isTaskMovedToBack());
        activity.onUnityPlayerUnloaded();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
    }
}
