// Replacement for the helper library: keeps the game activity and the last daily notification text.
package com.dracollc.skhelper;

import android.app.Activity;

public class Helper {

    private static final Helper instance = new Helper();

    public Activity activity;
    public String lastLocalNotificationText;

    public static Helper shared() {
        return instance;
    }

    public void initWithActivity(Activity activity) {
        this.activity = activity;
    }

    public void setLastLocalNotificationText(String text) {
        lastLocalNotificationText = text;
    }
}
