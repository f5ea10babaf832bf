// Stand-in for the vivo ad SDK: no ad service is reached. The ad's view: a plain placeholder of the size in pixels
// that the ad's AdParams gave.
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.callback.MediaListener;

public class VivoNativeExpressView extends TextView {
    private final int width;
    private final int height;

    VivoNativeExpressView(Context context, int width, int height) {
        super(context);
        this.width = width;
        this.height = height;
        setText("AD: close");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.rgb(255, 200, 0));
    }

    // The placeholder plays no video, so the listener is never called.
    public void setMediaListener(MediaListener mediaListener) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }
}
