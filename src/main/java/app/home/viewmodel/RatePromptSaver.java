/*
 * Shared completion listener that stores true under key_is_show_rate in the private pdf_reader_db
 * preferences. It never checks whether the task succeeded, so the flag is written whatever the
 * review outcome.
 */
package app.home.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.mx.lanlelin.tool.pdfreader.base.App;

public final class RatePromptSaver<ResultT> implements OnCompleteListener<Void> {
    /**
     * Holds no state, so this one instance can be attached to every review flow task.
     */
    public static final RatePromptSaver INSTANCE = new RatePromptSaver();

    // Remembers that the rate prompt has been shown
    @Override
    public final void onComplete(Task<Void> task) {
        Boolean bool = true;
        // apply() writes asynchronously.
        SharedPreferences.Editor edit = App.getContext().getSharedPreferences("pdf_reader_db", Context.MODE_PRIVATE).edit();
        if (bool instanceof Boolean) {
            // The value written is the Boolean true.
            edit.putBoolean("key_is_show_rate", bool.booleanValue());
        } else if ((Object) bool instanceof Integer) {
            edit.putInt("key_is_show_rate", ((Number) (Object) bool).intValue());
        } else if ((Object) bool instanceof Float) {
            edit.putFloat("key_is_show_rate", ((Number) (Object) bool).floatValue());
        } else if ((Object) bool instanceof Long) {
            edit.putLong("key_is_show_rate", ((Number) (Object) bool).longValue());
        } else {
            edit.putString("key_is_show_rate", bool.toString());
        }
        edit.apply();
    }
}
