// Stand-in for SOOMLA's Application base class, a billing framework: adds nothing.
package com.soomla;

import android.app.Application;

public class SoomlaApp extends Application {
}
