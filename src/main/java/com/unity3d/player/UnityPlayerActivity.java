/*
 * Hosts the Unity player as the activity's content view and forwards lifecycle, input, memory and
 * configuration events to it, while layering account login, analytics and several kinds of ads on
 * top. onCreate builds the player, stores the activity in act, schedules analytics setup after 3
 * s, starts the SDK login, shows a bottom banner, starts the 30 s banner reload chain and starts
 * the two-minute timer that sets tiem. The public ADShow methods post ad loads to the UI thread.
 * Each ad's listener shows its ad once it is ready. A verified rewarded video sends a message back
 * to Unity, with the receiver chosen by vinDex.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.util.SettingSp;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity passes itself as the lifecycle listener when it constructs UnityPlayer, so the
 * player's quit and unload events arrive in the two callbacks at the end of the class.
 */
public class UnityPlayerActivity extends Activity implements IUnityPlayerLifecycleEvents {
    /**
     * Created in onCreate, and every lifecycle and input override dereferences it, so none of them
     * may run before onCreate has assigned it.
     */
    protected UnityPlayer mUnityPlayer;

    /**
     * Passed to UMConfigure.init as the app key, with QuDao as the channel, in the delayed task in
     * onCreate.
     */
    public static String Umkey = "YOUR_UMENG_APP_KEY";

    public static String QuDao = "Vivo";

    /**
     * Written by ADShowAward before a rewarded video loads and read later in onRewardVerify. Only
     * "1", "2" and "3" lead to a message; any other value, including the initial one, sends
     * nothing.
     */
    public String vinDex = "";
    /**
     * Static, so it keeps its value across activity instances in the same process. A new
     * activity's timer sets it to 1 again rather than starting it from 0.
     */
    public static int tiem=0;

    // Setup activity layout
    @Override protected void onCreate(Bundle savedInstanceState)
    {
        // Android requires window features to be requested before content is set, so this call
        // comes ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // The base hook returns its argument unchanged. The result is written back into the same
        // "unity" extra before the player is constructed, so an override can change the command
        // line.
        String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
        getIntent().putExtra("unity", cmdLine);

        // The second argument is this activity acting as IUnityPlayerLifecycleEvents.
        mUnityPlayer = new UnityPlayer(this, this);
        setContentView(mUnityPlayer);
        // Focus goes to the player view so key input reaches it first.
        mUnityPlayer.requestFocus();

        // act must be set before the banner and ad methods below run, because they build views and
        // post work through it.
        act = this;

        act.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        // A Handler made here is bound to the main looper, so the analytics setup runs on the UI
        // thread 3000 ms after onCreate.
        new Handler().postDelayed(new Runnable() {

            public void run() {
                UMConfigure.init(act, Umkey, QuDao, UMConfigure.DEVICE_TYPE_PHONE,
                        null);
                // Manual page mode means page statistics come only from explicit calls. onPause
                // and onResume below report the activity itself, and only on the path where the
                // window is not resizable.
                MobclickAgent.setPageCollectionMode(
                        MobclickAgent.PageMode.LEGACY_MANUAL);
                UMConfigure.setProcessEvent(true);

            }
        }, 3000);
        // Order matters: the account callback is registered and login started first, then the
        // first banner is shown, then the reload chain is started to replace it 30 s later, and
        // finally the two-minute flag timer is started.
        vivoLogin();
        ShowBanner();

        dingbanner();
        tiem();
    }
    // reloads the banner every 30 seconds
    public void dingbanner()
    {

        // Each run schedules the next, so once started the reload repeats every 30000 ms until the
        // activity is destroyed. The first reload comes 30 s after the ShowBanner call in onCreate.
        new Handler().postDelayed(new Runnable() {

            public void run() {
                // Stops the self-rescheduling chain. Without this check the handler would keep
                // building banners for a destroyed activity every 30 s.
                if (isDestroyed()) return;
                ShowBanner();

                dingbanner();
            }
        }, 30000);
    }
    public void vivoLogin()
    {
        // The callback is registered before login is called so the login result is delivered to
        // it. Success is only logged, and logout and cancel are ignored.
        VivoUnionSDK.registerAccountCallback(this, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String s, String s1, String s2) {
                Log.e("zzz", "登录成功");
            }

            @Override
            public void onVivoAccountLogout(int i) {

            }

            @Override
            public void onVivoAccountLoginCancel() {

            }
        });
        VivoUnionSDK.login(this);
    }
    /**
     * Posts loadNativeExpress to the UI thread, since it creates and attaches views. Each call
     * adds another centered container to the content view.
     */
    public void ADShowNative() {

        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                loadNativeExpress();

            }
        });

    }
    /**
     * Same effect as ADShowNative: a native template ad is loaded on the UI thread.
     */
    public void ADShowNativeCall() {

        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                loadNativeExpress();

            }
        });

    }
    /**
     * Same effect as ADShowNative: a native template ad is loaded on the UI thread.
     */
    public void ADShowTable() {

        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {

               loadNativeExpress();

            }
        });

    }
    /**
     * vinDex is set on the calling thread before the load is posted. A second call before the
     * reward arrives replaces the target; for example, ADShowAward("3") followed by a reward sends
     * Revive_CallBack to GameMgr.
     */
    public void ADShowAward(String dex) {

        vinDex=dex;
        Log.e("aaa","vinDex----------"+vinDex);
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showVideo();
            }
        });

    }
    // sets tiem to 1 after two minutes
    public void tiem()
    {

        // TimerTask runs on the Timer's own thread, so the flag is set from the UI thread instead.
        // The Timer is cancelled once its one task has run, which ends its thread.
        Timer t = new Timer();
        // Fires once, 120000 ms (two minutes) after onCreate calls tiem().
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                // Cancelling from inside the running task is allowed; the current run completes
                // and the Timer thread then ends.
                t.cancel();
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tiem=1;

                    }
                });

            }
        }, 120000);
    }


    /**
     * Reads the interstitial position id from SettingSp on every call and creates a new
     * interstitial each time. The ad is shown from onAdReady, not right after load.
     */
    public void ShowChaPing()
    {

        String positionId = SettingSp.getInstance().getStringValue("interstitial_position_id", "");
        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(positionId);
        BackUrlInfo backUrlInfo = new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst");
        builder.setBackUrlInfo(backUrlInfo);

        // The listener reads the mVivoInterstitialAd field, so the field must be assigned before
        // load() below can trigger onAdReady.
        mVivoInterstitialAd = new VivoInterstitialAd(this, builder.build(), new IAdListener() {
            @Override
            public void onAdReady() {
                Log.i(TAG, "onAdReady");
                if (mVivoInterstitialAd != null) {
                    mVivoInterstitialAd.showAd();

                }
            }

            @Override
            public void onAdShow() {
                Log.e(TAG, "onAdShow广告展示成功");
            }

            @Override
            public void onAdClick() {

                Log.e(TAG, "onAdClick");
            }

            @Override
            public void onAdFailed(com.vivo.mobilead.model.VivoAdError vivoAdError) {
                Log.e(TAG, "reason: " + vivoAdError);

            }

            @Override
            public void onAdClosed() {

                Log.e(TAG, "onAdClosed");
            }
        });
        mVivoInterstitialAd.load();


    }

    /**
     * Shared log tag for every ad listener in this class.
     */
    private static final String TAG = "InterstitialActivity";
    private VivoInterstitialAd mVivoInterstitialAd;
    private LinearLayout bannerAdLayout;
    private BannerAdParams adParams;
    private VivoBannerAd vivoBannerAd;
    public void ShowBanner() {
        // The previous banner's views are detached from their container, and the container from the
        // content view, before that banner is destroyed below.
        if(bannerAdLayout!=null)
        {
            bannerAdLayout.removeAllViews();
            ((ViewGroup) bannerAdLayout.getParent()).removeView(bannerAdLayout);
        }
        // The banner position id is fixed in code, unlike the interstitial and video ids, which
        // come from SettingSp.
        BannerAdParams.Builder builder = new BannerAdParams.Builder("YOUR_BANNER_POSITION_ID");
        // The SDK refreshes the banner every refreshInterval seconds (setting banner_ad_time, 15 by
        // default), on top of the 30 s full reload from dingbanner.
        builder.setRefreshIntervalSeconds(refreshInterval);
        BackUrlInfo backUrlInfo = new BackUrlInfo("", "我是Banner的 btn_Name");
        builder.setBackUrlInfo(backUrlInfo);
        adParams = builder.build();
        // The previous banner ad is destroyed before a new one replaces the field, so only one
        // VivoBannerAd is live at a time.
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }
        // The container is laid over the Unity view with addContentView at the bottom center. Its
        // height of 120 is in pixels, which at density 3.0 is 40 dp. It stays GONE until the ad
        // reports ready.
        bannerAdLayout = new LinearLayout(act);
        bannerAdLayout.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams linearParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 120);
        linearParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
        act.addContentView(bannerAdLayout, linearParams);
        bannerAdLayout.setVisibility(View.GONE);

        vivoBannerAd = new VivoBannerAd(this, adParams, new IAdListener() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdReady() {

                // The field is read when the callback runs, so if ShowBanner has run again in the
                // meantime, this reveals the newer container.
                bannerAdLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailed(com.vivo.mobilead.model.VivoAdError vivoAdError) {

            }

            @Override
            public void onAdClosed() {

            }


            @Override
            public void onAdClick() {

            }
        });
        // The ad view may be null, in which case the container stays empty and is never populated
        // by this call.
        View adView = vivoBannerAd.getAdView();
        if (adView != null) {
            bannerAdLayout.addView(adView);
        }
    }
    /**
     * Field initializers run when the activity is constructed, before onCreate, so
     * SettingSp.getInstance() must already work at that point. The value then stays fixed for this
     * instance.
     */
    private int refreshInterval = SettingSp.getInstance().getInt("banner_ad_time", 15);
    /**
     * Read once at construction; later changes to the setting are not seen by ShowChapingVideoAd.
     */
    private String videoPosId = SettingSp.getInstance().getStringValue("interstitial_video_position_id", "");
    private AdParams videoAdParams;
    //视频插屏广告
    public void ShowChapingVideoAd() {

        // The built parameters go into videoAdParams because loadVideoAd reads them from that
        // field, so the builder step must run before loadVideoAd.
        AdParams.Builder builder = new AdParams.Builder(videoPosId);
        BackUrlInfo backUrlInfo = new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst");
        builder.setBackUrlInfo(backUrlInfo);
        builder.setSplashOrientation(1);
        videoAdParams = builder.build();

        loadVideoAd();
    }
    private UnifiedVivoInterstitialAd vivoInterstitialAd;
    /**
     * Each call creates a new interstitial video object that replaces the field. The same
     * adListener and mediaListener are reused across calls.
     */
    private void loadVideoAd() {
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(this, videoAdParams, adListener);
        vivoInterstitialAd.setMediaListener(mediaListener);
        vivoInterstitialAd.loadVideoAd();

    }

    /**
     * Shows the video as soon as it is ready. The other callbacks only log.
     */
    private UnifiedVivoInterstitialAdListener adListener = new UnifiedVivoInterstitialAdListener() {
        @Override
        public void onAdReady(boolean b) {

            Log.d(TAG, "onAdReady");
            if (vivoInterstitialAd != null) {

                // Shows whichever object is in vivoInterstitialAd at callback time, which is the
                // most recently loaded one.
                vivoInterstitialAd.showVideoAd(UnityPlayerActivity.this);
            }
        }

        @Override
        public void onAdClose() {
            Log.e(TAG, "onAdClose");
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.e(TAG, "onAdFailed:" + vivoAdError.toString());
        }

        @Override
        public void onAdShow() {
            Log.e(TAG, "onAdShow");
        }

        @Override
        public void onAdClick() {
            Log.e(TAG, "onAdClick");
        }

    };

    /**
     * Media events for the interstitial video are only logged; errors and caching are ignored.
     */
    private MediaListener mediaListener = new MediaListener() {

        @Override
        public void onVideoCompletion() {
            Log.i(TAG, "onVideoCompletion");

        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {

        }

        @Override
        public void onVideoPlay() {

            Log.i(TAG, "onVideoPlay....");
        }

        @Override
        public void onVideoPause() {

            Log.i(TAG, "onVideoPause....");
        }

        @Override
        public void onVideoStart() {
            Log.e(TAG, "onVideoStart");
        }

        @Override
        public void onVideoCached() {

        }
    };

    public UnifiedVivoRewardVideoAd vivoRewardVideoAd;

    public void showVideo() {
        // Unlike the other position ids, this one has an in-code default for when the setting is
        // absent.
        String positionId = SettingSp.getInstance().getStringValue("video_position_id", "YOUR_VIDEO_POSITION_ID");
        AdParams.Builder adParamsBuilder = new AdParams.Builder(positionId);

        // A new reward ad is made on each call and stored in the public field that
        // rewardAdListener reads when the ad is ready.
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(this, adParamsBuilder.build(), rewardAdListener);
        vivoRewardVideoAd.setMediaListener(mediaRewardListener);
        vivoRewardVideoAd.loadAd();

    }

    /**
     * Shows the rewarded video through act once it has loaded. The reward is delivered only
     * through onRewardVerify, not on close or on completion.
     */
    private UnifiedVivoRewardVideoAdListener rewardAdListener = new UnifiedVivoRewardVideoAdListener() {
        @Override
        public void onAdReady() {
            Log.e(TAG, "onAdReady 广告加载成功");
            if (vivoRewardVideoAd != null) {
                vivoRewardVideoAd.showAd(act);
            }
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.e(TAG, "onAdFailed:广告加载失败" + vivoAdError.toString());
        }

        @Override
        public void onAdClick() {

            Log.e(TAG, "onAdClick 广告被点击");
        }

        @Override
        public void onAdShow() {
            Log.e(TAG, "onAdShow 广告展示成功");
        }

        @Override
        public void onAdClose() {

            Log.e(TAG, "onAdClose 广告被关闭");
        }

        @Override
        public void onRewardVerify() {
            // Maps the stored index to a Unity receiver: "1" sends UnLock to Female, "2" sends
            // UnLock to Male, and "3" sends Revive_CallBack to GameMgr. The payload is always
            // empty.
            if (vinDex.equals("2")) {
                UnityPlayer.UnitySendMessage("Male", "UnLock", "");
            } else if (vinDex.equals("3")) {
                UnityPlayer.UnitySendMessage("GameMgr", "Revive_CallBack", "");
            }
            else if (vinDex.equals("1")) {
                UnityPlayer.UnitySendMessage("Female", "UnLock", "");
            }
        }
    };

    /**
     * Video events for the rewarded ad are only logged; caching is ignored.
     */
    private MediaListener mediaRewardListener = new MediaListener() {

        @Override
        public void onVideoStart() {
            Log.e(TAG, "onVideoStart");
        }

        @Override
        public void onVideoPause() {
            Log.e(TAG, "onVideoPause....");
        }

        @Override
        public void onVideoPlay() {

            Log.e(TAG, "onVideoPlay....");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.e(TAG, "onVideoError:" + vivoAdError.toString());

        }

        @Override
        public void onVideoCompletion() {

            Log.e(TAG, "onVideoCompletion");
        }

        @Override
        public void onVideoCached() {

        }
    };

    /**
     * 原生模板ID
     */
    private String nativePositionId = "YOUR_NATIVE_POSITION_ID";

    private long nativeTime = 0;



    //原生模板广告
    public void loadNativeExpress() {
        // A new hidden, centered container is added over the content view on every load. The
        // listener shows it only when an ad view arrives.
        nativeAdLayout = new LinearLayout(act);
        nativeAdLayout.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams linearParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        linearParams.gravity = Gravity.CENTER;
        act.addContentView(nativeAdLayout, linearParams);
        nativeAdLayout.setVisibility(View.GONE);
        AdParams.Builder builder = new AdParams.Builder(nativePositionId);

        //屏幕像素密度
        float density = act.getResources().getDisplayMetrics().density;

        //按密度换算为像素，用 DecimalFormat("0") 取整为广告所需的 int 参数
        DecimalFormat decimalFormat = new DecimalFormat("0");

        // Density converts the 192x108 dp size to pixels, and DecimalFormat("0") rounds to a whole
        // number (half-even). For example, at density 2.75, 192*2.75+0.2 = 528.2 gives 528, and
        // 108*2.75+0.2 = 297.2 gives 297.
        int width = Integer.parseInt(decimalFormat.format(192 * (double) density + 0.2f));
        int height = Integer.parseInt(decimalFormat.format(108 * (double) density + 0.2f));

        builder.setNativeExpressWidth(width);
        builder.setNativeExpressHegiht(height);
        // The listener for this ad is expressListener, which fills nativeAdLayout when the ad is
        // ready.
        nativeExpressAd = new UnifiedVivoNativeExpressAd(this, builder.build(), expressListener);
        nativeExpressAd.loadAd();

    }
    private UnifiedVivoNativeExpressAd nativeExpressAd;
    private VivoNativeExpressView nativeExpressView;
    private LinearLayout nativeAdLayout;
    /**
     * Assigned in onCreate. It serves both as the Context for the ad views and as the target of
     * runOnUiThread.
     */
    public UnityPlayerActivity act;
    /**
     * Reads nativeAdLayout when each callback runs, so a ready ad always lands in the container
     * made by the latest loadNativeExpress call.
     */
    private UnifiedVivoNativeExpressAdListener expressListener = new UnifiedVivoNativeExpressAdListener() {
        @Override
        public void onAdReady(VivoNativeExpressView vivoNativeExpressView) {
            Log.e("原生模板广告", "onAdReady................");
            if (vivoNativeExpressView != null) {
                nativeExpressView = vivoNativeExpressView;
                nativeExpressView.setMediaListener(nativeMediaListener);
                // Clearing first keeps the container to a single ad view if it receives more than
                // one ready callback.
                nativeAdLayout.removeAllViews();
                nativeAdLayout.addView(vivoNativeExpressView, new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)); // 添加到该layout
                nativeAdLayout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.e(TAG, "onAdFailed................" + vivoAdError);
        }

        @Override
        public void onAdClick(VivoNativeExpressView vivoNativeExpressView) {
            Log.e(TAG, "onAdClick................");

        }

        @Override
        public void onAdShow(VivoNativeExpressView vivoNativeExpressView) {
            Log.e(TAG, "onAdShow................");
        }

        @Override
        public void onAdClose(VivoNativeExpressView vivoNativeExpressView) {
            Log.e(TAG, "onAdClose................");
            // Closing empties the container that holds the closed ad but leaves it attached and visible.
            if (vivoNativeExpressView.getParent() instanceof ViewGroup)
                ((ViewGroup) vivoNativeExpressView.getParent()).removeView(vivoNativeExpressView);
        }
    };
    /**
     * Media events for native template ads are only logged.
     */
    private MediaListener nativeMediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.i(TAG, "onVideoStart................");

        }

        @Override
        public void onVideoPause() {
            Log.e(TAG, "onVideoPause................");
        }

        @Override
        public void onVideoPlay() {
            Log.e(TAG, "onVideoPlay................");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.e(TAG, "onVideoError:" + vivoAdError.getCode() + "  " + vivoAdError.toString());
        }

        @Override
        public void onVideoCached() {
            Log.e(TAG, "onVideoCached................");
        }

        @Override
        public void onVideoCompletion() {
            Log.e(TAG, "onVideoCompletion................");
        }
    };
    /**
     * setIntent makes later getIntent calls return the new intent, and the player is then told
     * about it.
     */
    @Override protected void onNewIntent(Intent intent)
    {
        setIntent(intent);

        mUnityPlayer.newIntent(intent);
    }

    /**
     * The player is torn down before the activity's own destruction completes.
     */
    @Override protected void onDestroy ()
    {
        mUnityPlayer.destroy();
        super.onDestroy();
    }

    /**
     * Either the start/stop pair or the pause/resume pair drives the player, chosen by whether the
     * window is resizable, so it is never paused or resumed twice.
     */
    @Override protected void onStop()
    {
        super.onStop();

        if (!MultiWindowSupport.getAllowResizableWindow(this))
            return;

        mUnityPlayer.pause();
    }

    @Override protected void onStart()
    {
        super.onStart();
        if (!MultiWindowSupport.getAllowResizableWindow(this))
            return;

        mUnityPlayer.resume();
    }

    /**
     * On the path where the window is not resizable, the analytics page-end call is made together
     * with the player pause.
     */
    @Override protected void onPause()
    {
        super.onPause();

        if (MultiWindowSupport.getAllowResizableWindow(this))
            return;

        mUnityPlayer.pause();
        MobclickAgent.onPause(this);
    }

    /**
     * Mirrors onPause: the player resume and the analytics page-start call both happen only when
     * the window is not resizable.
     */
    @Override protected void onResume()
    {
        super.onResume();
        if (MultiWindowSupport.getAllowResizableWindow(this))
            return;

        mUnityPlayer.resume();
        MobclickAgent.onResume(this);
    }

    @Override public void onLowMemory()
    {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override public void onTrimMemory(int level)
    {
        super.onTrimMemory(level);
        // Only the running-critical trim level is forwarded to the player as low memory; other
        // levels reach just the base class.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL)
        {
            mUnityPlayer.lowMemory();
        }
    }

    @Override public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override public boolean dispatchKeyEvent(KeyEvent event)
    {
        // Multiple-character key events go straight to the player. All other events take normal
        // dispatch, which reaches onKeyDown and onKeyUp.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    /**
     * Every key-up is injected into the player, including the back key whose key-down opened the
     * exit dialog.
     */
    @Override public boolean onKeyUp(int keyCode, KeyEvent event)    {
        return mUnityPlayer.injectEvent(event);
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back opens the SDK exit dialog, and confirming it finishes the activity. Returning true
        // consumes the event. Other key-downs return false and are not injected into the player.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            VivoUnionSDK.exit(this, new VivoExitCallback() {

                @Override
                public void onExitConfirm() {
                    UnityPlayerActivity.this.finish();
                }

                @Override
                public void onExitCancel() {
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Touch events go to the player, and its return value decides whether they were consumed.
     */
    @Override public boolean onTouchEvent(MotionEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }

    @Override public boolean onGenericMotionEvent(MotionEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }

    /**
     * Hook for subclasses to rewrite the command line; the base version returns it unchanged, and
     * a null argument is returned as null.
     */
    protected String updateUnityCommandLineArguments(String cmdLine)
    {
        return cmdLine;
    }

    /**
     * Nothing is done here when the player reports that it has quit.
     */
    @Override
    public void onUnityPlayerQuitted()
    {
    }

    /**
     * When the player unloads, the whole task is moved to the background instead of the activity
     * being finished.
     */
    @Override
    public void onUnityPlayerUnloaded()
    {
        moveTaskToBack(true);
    }
}
