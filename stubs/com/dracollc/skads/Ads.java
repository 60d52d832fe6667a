// Stand-in for the ad service: shows no ads, so it never consumes a back press.
package com.dracollc.skads;

import android.app.Activity;

public class Ads {

    private static final Ads instance = new Ads();

    public static Ads shared() {
        return instance;
    }

    public void initWithActivity(Activity activity) {}
    public void onStart() {}
    public void onPause() {}
    public void onResume() {}
    public void onStop() {}
    public void onDestroy() {}

    public boolean onBackPressed() {
        return false;
    }
}
