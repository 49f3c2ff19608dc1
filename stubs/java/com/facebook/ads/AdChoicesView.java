/* Stand-in for Facebook Audience Network's AdChoicesView: the "AdChoices" badge of a native ad. */
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * AdChoices badge for a native ad; stays empty, as no ad ever loads.
 */
public class AdChoicesView extends LinearLayout {

    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
    }
}
