// Stand-in for the vivo ad SDK: no ad service is reached; callbacks come on the main thread.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoInterstitialAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final AdParams params;
    private final UnifiedVivoInterstitialAdListener listener;
    private MediaListener mediaListener;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadVideoAd() {
        Log.i("vivo-ad", "video interstitial " + params.getPositionId());
        main.post(() -> {
            if (params.getPositionId().isEmpty()) {
                listener.onAdFailed(new VivoAdError(1, "video interstitial: empty position id"));
            } else {
                listener.onAdReady(true);
            }
        });
    }

    public void showVideoAd(Activity activity) {
        main.post(() -> {
            listener.onAdShow();
            if (mediaListener != null) {
                // Start and completion come together in one task in this stub, unlike the SDK,
                // where completion follows actual playback.
                mediaListener.onVideoStart();
                mediaListener.onVideoCompletion();
            }
        });
    }
}
