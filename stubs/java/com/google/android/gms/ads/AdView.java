/*
 * Stand-in for Google Mobile Ads' AdView, which no registry here serves: a plain View that holds
 * the banner's place in the layouts and takes the ad requests without fetching any ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
