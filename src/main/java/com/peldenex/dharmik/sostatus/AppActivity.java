/*
 * Hosts the Cocos2d-x game view and connects the Helper and Ads singletons to the activity
 * lifecycle. The surface view is built once in onCreateView, which also initializes both
 * singletons against this activity. Each later lifecycle callback and the back key are forwarded
 * to Ads. Text under the daily-notification extra is read in onNewIntent and onResume, removed
 * from the intent so it is reported once, and passed to Helper. Immersive full-screen mode is
 * applied at creation and again whenever focus returns.
 */
package com.peldenex.dharmik.sostatus;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;

import com.dracollc.skads.Ads;
import com.dracollc.skhelper.Helper;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AppActivity extends Cocos2dxActivity{
    
    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this); 
        // Requests RGB 5-6-5 color with no alpha, a 16-bit depth buffer and an 8-bit stencil
        // buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        
        // initializing helper and ads
        Helper.shared().initWithActivity(this);
    	Ads.shared().initWithActivity(this);    
    	// The immersive flags exist only from KitKat on, so older devices keep their system bars.
    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) hideVirtualButtons();                                
    	Log.e("AppActivity", "onCreateView");
        
        return glSurfaceView;
    }
    
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void hideVirtualButtons() {
		// Sticky immersive mode hides the status and navigation bars; a swipe shows them briefly,
		// and the layout flags keep content sized to the full screen.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_FULLSCREEN|View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}
    
    protected void onNewIntent (Intent intent) {
        super.onNewIntent(intent);
        Log.e("AppActivity", "onNewIntent");
        
        String str = intent.getStringExtra("DRACO DAILY NOTIF TEXT");
        if (str != null) {
        	Log.e("AppActivity", "onNewIntent has text");
	        getIntent().removeExtra("DRACO DAILY NOTIF TEXT");
	        Helper.shared().setLastLocalNotificationText(str);
        }
    }
    
    public void onStart(){
		super.onStart();
		Ads.shared().onStart();
		Log.e("AppActivity", "onStart");
	}
    
    @Override
    protected void onPause() {
        super.onPause();       
        Ads.shared().onPause();
    }
    
	@Override
	protected void onResume() {
		// Ads is resumed before the superclass, the reverse of onPause, where Ads is paused after
		// it.
		Ads.shared().onResume();
		super.onResume();
		Log.e("AppActivity", "onResume");
		
		String str = getIntent().getStringExtra("DRACO DAILY NOTIF TEXT");
		if (str != null) {
			Log.e("AppActivity", "onResume has text");
			getIntent().removeExtra("DRACO DAILY NOTIF TEXT");
			Helper.shared().setLastLocalNotificationText(str);
		}
	}
	
	public void onStop(){
		super.onStop();
		Ads.shared().onStop();
	}
	
	public void onDestroy(){
		super.onDestroy();
		Ads.shared().onDestroy();
	}
	
	public void onBackPressed() {
	  	// Ads gets the back key first; the activity only handles it when Ads reports it was not
	  	// consumed.
	  	if (!Ads.shared().onBackPressed()) super.onBackPressed();
	}
	
	public void onWindowFocusChanged (boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Bars can reappear while focus is lost, so immersive mode is reapplied each time focus
		// returns.
		if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) hideVirtualButtons();
	}
}
