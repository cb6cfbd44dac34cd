// Stand-in for the Play billing library (no Play Store here): the activity that would show the
// store's purchase screen. There is none here, so it shows nothing.
package com.android.billingclient.api;

import android.app.Activity;

public class ProxyBillingActivity extends Activity {
}
