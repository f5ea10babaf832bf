// Stand-in for the vivo ad SDK: no ad service is reached. Showing the video plays it through at once and grants the
// reward; callbacks come on the main thread.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoRewardVideoAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final AdParams params;
    private final UnifiedVivoRewardVideoAdListener listener;
    private MediaListener mediaListener;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        Log.i("vivo-ad", "reward video " + params.getPositionId());
        main.post(() -> {
            if (params.getPositionId().isEmpty()) {
                listener.onAdFailed(new VivoAdError(1, "reward video: empty position id"));
            } else {
                listener.onAdReady();
            }
        });
    }

    public void showAd(Activity activity) {
        main.post(() -> {
            listener.onAdShow();
            if (mediaListener != null) {
                mediaListener.onVideoStart();
                mediaListener.onVideoCompletion();
            }
            // The reward is granted whether or not a MediaListener is set and with nothing played,
            // unlike the real SDK, which rewards only once the video has been watched.
            listener.onRewardVerify();
            listener.onAdClose();
        });
    }
}
