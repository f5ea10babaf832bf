// Stand-in for the vivo ad SDK: no ad service is reached.
package com.vivo.mobilead.unified.interstitial;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoInterstitialAdListener {
    void onAdReady(boolean video);

    void onAdClose();

    void onAdFailed(VivoAdError vivoAdError);

    void onAdShow();

    void onAdClick();
}
