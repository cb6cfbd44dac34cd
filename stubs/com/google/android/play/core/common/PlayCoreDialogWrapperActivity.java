// Stand-in for the Play in-app review library (no store service here): the activity that would host
// the review dialog.
package com.google.android.play.core.common;

import android.app.Activity;

public class PlayCoreDialogWrapperActivity extends Activity {
}
