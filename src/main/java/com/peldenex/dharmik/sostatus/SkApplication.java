/*
 * Sets up push messaging when the application process starts, after SoomlaApp's own setup. Parse
 * is initialized first, and then the push subscription and installation save run in the background
 * without blocking startup.
 */
package com.peldenex.dharmik.sostatus;

import android.util.Log;

import com.parse.Parse;
import com.parse.ParseException;
import com.parse.ParseInstallation;
import com.parse.ParsePush;
import com.parse.SaveCallback;
import com.soomla.SoomlaApp;

public class SkApplication extends SoomlaApp {

	private static final String TAG = "SkApplication";

	@Override
    public void onCreate() {
        super.onCreate();
        
        // Parse must be initialized before the ParsePush and ParseInstallation calls below.
        Parse.initialize(this, "YOUR_PARSE_APPLICATION_ID","YOUR_PARSE_CLIENT_KEY");
        ParsePush.subscribeInBackground("", new SaveCallback() {
            @Override
            public void done(ParseException e) {
                // The result is only logged, so a failed subscription does not stop the app.
                if (e == null) {
                    Log.d(TAG, "Parse: successfully subscribed to the broadcast channel.");
                } else {
                    Log.e(TAG, "Parse: failed to subscribe for push", e);
                }
            }
        });
        ParseInstallation.getCurrentInstallation().saveInBackground();
    }
}
