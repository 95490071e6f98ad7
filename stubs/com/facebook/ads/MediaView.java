// Stand-in for Meta's Audience Network SDK (an ad service, not rebuilt here): a native ad's media
// view, usable in a layout; it shows nothing.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MediaView extends View {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
