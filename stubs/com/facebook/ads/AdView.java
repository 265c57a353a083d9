// Stand-in for the Audience Network ad SDK, which is not served here: a plain grey banner of the
// size's height that loads nothing.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.adSize = adSize;
        setBackgroundColor(0xFFBDBDBD);
    }

    /**
     * Does nothing here; the SDK's AdView requests and shows an ad.
     */
    public void loadAd() {
    }

    /** Nothing was loaded, so there is nothing to free. */
    public void destroy() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                Math.round(adSize.height * getResources().getDisplayMetrics().density));
    }
}
