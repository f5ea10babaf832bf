/*
 * Plays the game's ad calls on a launched UnityPlayerActivity and checks the containers under
 * android.R.id.content and the lines logged under "vivo-ad", "Unity" and "InterstitialActivity".
 * Ad answers are posted to the main looper, so Launch.idle must run before their effects show, and
 * settings go in first through Launch.setting. The newest container is taken to be the content
 * view's last child.
 */
package com.unity3d.player;

import static com.unity3d.player.Launch.idle;
import static com.unity3d.player.Launch.log;
import static com.unity3d.player.Launch.setting;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The vivo ads that the activity drives, the game's calls played by the test. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private static ViewGroup lastContainer(UnityPlayerActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (ViewGroup) content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void bannerIsHiddenUntilReadyAndReloadedEvery30sAtTheSetIntervalUntilDestroy() throws Exception {
        // Written before launch; the expected log below shows this value as each banner's refresh
        // interval, while the activity's own reload still comes every 30 s of looper time.
        setting("banner_ad_time", 20);
        ActivityController<UnityPlayerActivity> controller = Launch.launcher();
        UnityPlayerActivity activity = controller.get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        int children = content.getChildCount();
        ViewGroup first = lastContainer(activity);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, ((FrameLayout.LayoutParams) first.getLayoutParams()).gravity);
        assertEquals(View.VISIBLE, first.getVisibility());
        assertEquals(1, first.getChildCount());

        // At 29.9 s the first container is still the last child; the next 100 ms reaches 30 s,
        // after which the old container must be emptied and detached and a new one added, leaving
        // the child count unchanged.
        idle(29900);
        assertEquals(first, lastContainer(activity));
        idle(100);
        ViewGroup second = lastContainer(activity);
        assertEquals(0, first.getChildCount());
        assertNull(first.getParent());
        assertEquals(children, content.getChildCount());
        assertEquals(View.VISIBLE, second.getVisibility());
        assertEquals(1, second.getChildCount());
        assertEquals("[banner YOUR_BANNER_POSITION_ID, refresh 20 s, banner YOUR_BANNER_POSITION_ID, refresh 20 s]",
                log("vivo-ad").toString());

        // The count of three at the end shows this call builds one more banner; no idle runs
        // before the check, so its ready answer is still queued and its container is still GONE.
        activity.ShowBanner();
        assertEquals(View.GONE, lastContainer(activity).getVisibility());

        controller.pause().stop().destroy();
        // A further 30 s after destroy logs no new banner, so the reload stops with the activity.
        idle(30000);
        assertEquals(3, log("vivo-ad").size());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void nativeExpressFillsACenteredContainerPerCallAt192x108dpAndEmptiesItsOwnOnClose() throws Exception {
        UnityPlayerActivity activity = Launch.launcher().get();
        for (Runnable call : new Runnable[] {activity::ADShowNative, activity::ADShowNativeCall, activity::ADShowTable}) {
            call.run();
            ViewGroup container = lastContainer(activity);
            assertEquals(Gravity.CENTER, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
            assertEquals(View.GONE, container.getVisibility());
            idle(100);
            assertEquals(View.VISIBLE, container.getVisibility());
            View ad = container.getChildAt(0);
            assertEquals(384, ad.getWidth());
            assertEquals(216, ad.getHeight());

            ad.performClick();
            assertEquals(0, container.getChildCount());
        }

        activity.ADShowNative();
        idle(100);
        ViewGroup older = lastContainer(activity);
        activity.ADShowNative();
        idle(100);
        // With two open, closing the older ad must empty only its own container and leave the
        // newer ad in place.
        older.getChildAt(0).performClick();
        assertEquals(0, older.getChildCount());
        assertEquals(1, lastContainer(activity).getChildCount());
    }

    @Test
    public void rewardUnlocksFemaleOrMaleOrRevivesForTheLatestDexOnly() throws Exception {
        UnityPlayerActivity activity = Launch.launcher().get();
        activity.ADShowAward("1");
        idle(0);
        activity.ADShowAward("4");
        idle(0);
        // 1 and 2 with no idle between bring a single message, Male.UnLock, so only the latest
        // call's reward is sent; across the test 1 maps to Female, 2 and 4 to Male, 3 to
        // Revive_CallBack.
        activity.ADShowAward("1");
        activity.ADShowAward("2");
        idle(0);
        activity.ADShowAward("3");
        idle(0);
        assertEquals("[UnitySendMessage Female.UnLock(), UnitySendMessage Male.UnLock(), "
                        + "UnitySendMessage Male.UnLock(), UnitySendMessage GameMgr.Revive_CallBack()]",
                log("Unity").stream().filter(line -> line.startsWith("UnitySendMessage")).toList().toString());
    }

    @Test
    public void interstitialIsShownForTheSetPositionAndItsFailureLoggedWithoutOne() throws Exception {
        UnityPlayerActivity activity = Launch.launcher().get();
        activity.ShowChaPing();
        idle(0);
        // With no interstitial_position_id written, a failure reason is logged; only its prefix is
        // checked.
        assertTrue(log("InterstitialActivity").get(0).startsWith("reason: "));

        // Written after launch and still used by the next call, so the position is read when the
        // call comes.
        setting("interstitial_position_id", "123");
        activity.ShowChaPing();
        idle(0);
        assertTrue(log("vivo-ad").contains("interstitial 123"));
        assertTrue(log("InterstitialActivity").contains("onAdShow广告展示成功"));
    }

    @Test
    public void videoInterstitialIsShownForTheSetPosition() throws Exception {
        setting("interstitial_video_position_id", "456");
        UnityPlayerActivity activity = Launch.launcher().get();
        activity.ShowChapingVideoAd();
        // One idle(0) reaches onAdShow because the looper keeps running tasks that earlier
        // callbacks post while it idles.
        idle(0);
        assertTrue(log("vivo-ad").contains("video interstitial 456"));
        assertTrue(log("InterstitialActivity").contains("onAdShow"));
    }
}
