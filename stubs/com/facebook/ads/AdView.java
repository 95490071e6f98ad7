// Stand-in for Meta's Audience Network SDK (an ad service, not rebuilt here): a banner layout that
// stays empty, since no ad is fetched.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
