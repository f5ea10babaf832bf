/*
 * Launches the app once and checks its start: the UnityPlayer as the content view's first child,
 * its built and resume lines, one message under zzz, one banner with a 15 s refresh, Umeng given
 * the activity's key and channel, and a second banner line by 30 s.
 */
package com.unity3d.player;

import static com.unity3d.player.Launch.idle;
import static com.unity3d.player.Launch.log;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ViewGroup;

import com.umeng.commonsdk.utils.UMUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start, as the README's start command runs it with the app's log on the console. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherStartsThePlayerLogsInShowsTheBannerAndStartsUmeng() throws Exception {
        UnityPlayerActivity activity = Launch.launcher().get();
        Context app = RuntimeEnvironment.getApplication();

        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        assertEquals("[built, command line: null, resume]", log("Unity").toString());
        assertEquals("[登录成功]", log("zzz").toString());
        assertEquals("[banner YOUR_BANNER_POSITION_ID, refresh 15 s]", log("vivo-ad").toString());

        // No app key at 2.9 s but one at 3 s, so Umeng is started 3 s after launch.
        idle(2900);
        assertNull(UMUtils.getAppkey(app));
        idle(100);
        assertEquals(UnityPlayerActivity.Umkey, UMUtils.getAppkey(app));
        assertEquals(UnityPlayerActivity.QuDao, UMUtils.getChannel(app));

        idle(27000);
        assertEquals(2, log("vivo-ad").size());
    }
}
