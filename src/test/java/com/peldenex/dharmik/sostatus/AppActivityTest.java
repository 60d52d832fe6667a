/*
 * Robolectric tests for AppActivity that launch it with an optional notification-text extra and
 * then check the Helper singleton, the content view, the system bar flags, back-press handling and
 * the Parse channel subscription. launch clears Helper's shared text before each build, and
 * resetParse clears Parse's static state after each test, so results do not depend on test order.
 */
package com.peldenex.dharmik.sostatus;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import com.dracollc.skhelper.Helper;
import com.parse.ParseInstallation;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    private static final String TEXT = "DRACO DAILY NOTIF TEXT";
    private static final int HIDDEN = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;

    private static ActivityController<AppActivity> launch(String text) {
        // Helper is a process-wide singleton, so text left by an earlier launch could otherwise
        // satisfy later assertions.
        Helper.shared().lastLocalNotificationText = null;
        return Robolectric.buildActivity(AppActivity.class, new Intent().putExtra(TEXT, text)).setup();
    }

    @After
    public void resetParse() throws Exception {
        // ParsePlugins.reset is called through reflection with setAccessible because it is not
        // publicly callable from this package.
        Method reset = Class.forName("com.parse.ParsePlugins").getDeclaredMethod("reset");
        reset.setAccessible(true);
        reset.invoke(null);
    }

    @Test
    public void appStartSubscribesToBroadcastChannel() throws Exception {
        ParseInstallation installation = ParseInstallation.getCurrentInstallation();
        // Polls up to 100 times at 50 ms (about 5 s) for the channels list to appear before
        // asserting on it.
        for (int i = 0; i < 100 && installation.getList("channels") == null; i++) Thread.sleep(50);
        assertTrue(installation.getList("channels").contains(""));
    }

    @Test
    public void gameScreenShowsGlViewAndHidesBars() {
        AppActivity activity = launch(null).get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertSame(activity, Helper.shared().activity);
        // Masking with HIDDEN compares only the three bar flags and ignores any other visibility
        // bits.
        assertEquals(HIDDEN, activity.getWindow().getDecorView().getSystemUiVisibility() & HIDDEN);
    }

    @Test
    public void notificationTextAtLaunchIsPassedOnce() {
        AppActivity activity = launch("Pray today").get();
        assertEquals("Pray today", Helper.shared().lastLocalNotificationText);
        // The extra must be removed, and a later launch without text must leave the shared text
        // null.
        assertFalse(activity.getIntent().hasExtra(TEXT));
        launch(null);
        assertNull(Helper.shared().lastLocalNotificationText);
    }

    @Test
    public void notificationTextThroughNewIntentReachesHelper() {
        launch(null).newIntent(new Intent().putExtra(TEXT, "Read a verse"));
        assertEquals("Read a verse", Helper.shared().lastLocalNotificationText);
    }

    @Test
    public void backPressFinishesWhenAdsDoNotConsumeIt() {
        AppActivity activity = launch(null).get();
        // Ads.onBackPressed always returns false, so nothing consumes the press.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void regainedFocusHidesSystemBarsAgain() {
        AppActivity activity = launch(null).get();
        View decor = activity.getWindow().getDecorView();
        // Clearing the flags first proves that regaining focus restores them.
        decor.setSystemUiVisibility(0);
        activity.onWindowFocusChanged(true);
        assertEquals(HIDDEN, decor.getSystemUiVisibility() & HIDDEN);
    }
}
