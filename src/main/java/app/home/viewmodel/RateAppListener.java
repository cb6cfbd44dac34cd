/*
 * Handles the result of an in-app review request for a HomeActivity. On success there are two
 * paths. A no-op review uses an already completed task. Otherwise it starts
 * PlayCoreDialogWrapperActivity with the review's pending intent, the window's UI flags and a
 * result receiver. Either way, RatePromptSaver is attached to the resulting task to record that
 * the prompt was shown. A failed request is only logged.
 */
package app.home.viewmodel;

import android.content.Intent;
import android.util.Log;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewResultReceiver;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskCompletionSource;
import com.mx.lanlelin.tool.pdfreader.screen.home.HomeActivity;

public final class RateAppListener implements OnCompleteListener<ReviewInfo> {
    public final HomeActivity activity;

    public RateAppListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            Log.e(this.activity.tag, "showRateApp -> request isSuccessful");
            ReviewInfo reviewInfo = task.getResult();
            Task<Void> flow;
            // When reviewInfo.isNoOp() is true no activity starts, but an already completed task is
            // used so the saver still runs.
            if (reviewInfo.isNoOp()) {
                flow = new Task<>();
                flow.setResult(null);
            } else {
                Intent intent = new Intent(this.activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfo.pendingIntent());
                // Passes the current system UI visibility flags to the wrapper activity.
                intent.putExtra("window_flags", this.activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                TaskCompletionSource<Void> taskSource = new TaskCompletionSource<>();
                // The receiver completes taskSource when the review flow reports back, delivered
                // on the reviewManager's handler.
                intent.putExtra("result_receiver", new ReviewResultReceiver(this.activity.reviewManager.handler, taskSource));
                this.activity.startActivity(intent);
                // This task finishes only when the receiver fires, so RatePromptSaver runs after
                // the review flow ends, not when the activity starts.
                flow = taskSource.task;
            }
            flow.addOnCompleteListener(RatePromptSaver.INSTANCE);
            return;
        }
        Log.e(this.activity.tag, "showRateApp -> request fail");
    }
}
