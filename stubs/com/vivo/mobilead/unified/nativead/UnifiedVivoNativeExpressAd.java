// Stand-in for the vivo ad SDK: no ad service is reached; callbacks come on the main thread.
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoNativeExpressAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        int width = params.getNativeExpressWidth();
        int height = params.getNativeExpressHeight();
        Log.i("vivo-ad", "native express " + params.getPositionId() + ", " + width + "x" + height);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (params.getPositionId().isEmpty()) {
                listener.onAdFailed(new VivoAdError(1, "native express: empty position id"));
            } else {
                VivoNativeExpressView view = new VivoNativeExpressView(activity, width, height);
                // The placeholder is its own close button.
                view.setOnClickListener(v -> listener.onAdClose(view));
                // Only ready, failed and close are ever called in this stub; the SDK also reports
                // onAdShow and onAdClick as the ad is seen and tapped.
                listener.onAdReady(view);
            }
        });
    }
}
