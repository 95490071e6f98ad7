// Stand-in for Meta's Audience Network SDK (an ad service, not rebuilt here): the app starts it,
// and nothing is set up or fetched.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
