// Stand-in for the vivo ad SDK: no ad service is reached. The banner loads on construction and answers on the main
// thread; its view is a plain placeholder.
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoBannerAd {
    private final TextView adView;
    private boolean destroyed;

    public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener listener) {
        Log.i("vivo-ad", "banner " + params.positionId + ", refresh " + params.refreshIntervalSeconds + " s");
        adView = new TextView(activity);
        adView.setText("AD");
        adView.setGravity(Gravity.CENTER);
        adView.setTextColor(Color.WHITE);
        adView.setBackgroundColor(Color.rgb(0, 90, 200));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            if (params.positionId.isEmpty()) {
                listener.onAdFailed(new VivoAdError(1, "banner: empty position id"));
            } else {
                listener.onAdReady();
            }
        });
    }

    public View getAdView() {
        return adView;
    }

    public void destroy() {
        destroyed = true;
    }
}
