package com.unity3d.player;

import static com.unity3d.player.Launch.idle;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The flag runs on a real java.util.Timer, so this waits just past two minutes of real time. Each
 * test class has a JVM of its own (pom.xml), so no other activity's timer sets the static flag.
 * The two checks are timed from before and after the launch, which may itself take seconds.
 */
@RunWith(RobolectricTestRunner.class)
public class TwoMinuteFlagTest {
    @Test
    public void tiemBecomesOneOnceTwoMinutesHavePassed() throws Exception {
        long start = System.currentTimeMillis();
        Launch.launcher();
        long launched = System.currentTimeMillis();
        Thread.sleep(start + 118000 - System.currentTimeMillis());
        idle(0);
        assertEquals(0, UnityPlayerActivity.tiem);
        Thread.sleep(launched + 122000 - System.currentTimeMillis());
        idle(0);
        assertEquals(1, UnityPlayerActivity.tiem);
    }
}
