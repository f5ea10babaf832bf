// Stand-in for the vivo ad SDK: no ad service is reached; callbacks come on the main thread.
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoInterstitialAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final InterstitialAdParams params;
    private final IAdListener listener;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void load() {
        Log.i("vivo-ad", "interstitial " + params.positionId);
        main.post(() -> {
            if (params.positionId.isEmpty()) {
                listener.onAdFailed(new VivoAdError(1, "interstitial: empty position id"));
            } else {
                listener.onAdReady();
            }
        });
    }

    public void showAd() {
        // Only onAdShow follows here; the SDK also calls onAdClosed when the ad is shut.
        main.post(listener::onAdShow);
    }
}
