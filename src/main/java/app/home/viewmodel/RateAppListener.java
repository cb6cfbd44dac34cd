package app.home.viewmodel;

import android.content.Intent;
import android.util.Log;

import b.g.b.d.a.g.a;
import b.g.b.d.a.g.r;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.mx.lanlelin.tool.pdfreader.screen.home.HomeActivity;

public final class RateAppListener implements a<ReviewInfo> {
    public final HomeActivity activity;

    public RateAppListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override // b.g.b.d.a.g.a
    public final void a(r<ReviewInfo> task) {
        // On failure only a log is written; no flag is saved.
        if (task.c()) {
            Log.e(this.activity.tag, "showRateApp -> request isSuccessful");
            ReviewInfo reviewInfo = (ReviewInfo) task.b();
            b.g.b.d.a.e.f_2 reviewManager = this.activity.reviewManager;
            HomeActivity homeActivity = this.activity;
            r<Void> flow;
            // When reviewInfo.b() is true no activity starts, but an already completed task is
            // used so the saver still runs.
            if (reviewInfo.b()) {
                flow = new r();
                flow.e(null);
            } else {
                Intent intent = new Intent(homeActivity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfo.a());
                // Copies the current system UI visibility into the started activity.
                intent.putExtra("window_flags", homeActivity.getWindow().getDecorView().getWindowSystemUiVisibility());
                b.g.b.d.a.g.n taskSource = new b.g.b.d.a.g.n<>();
                // The receiver is given taskSource, and flow is taken from that source, so the
                // saver is attached to the same task.
                intent.putExtra("result_receiver", new b.g.b.d.a.e.e_2(reviewManager.b, taskSource));
                homeActivity.startActivity(intent);
                flow = taskSource.a;
            }
            flow.a(RatePromptSaver.INSTANCE);
            return;
        }
        Log.e(this.activity.tag, "showRateApp -> request fail");
    }
}
