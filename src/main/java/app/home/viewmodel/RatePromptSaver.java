package app.home.viewmodel;

import android.content.SharedPreferences;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.mx.lanlelin.tool.pdfreader.base.App;

public final class RatePromptSaver<ResultT> implements OnCompleteListener<Void> {
    /**
     * Holds no state, so one shared instance serves every flow.
     */
    public static final RatePromptSaver INSTANCE = new RatePromptSaver();

    // Remembers that the rate prompt has been shown
    @Override
    public final void onComplete(Task<Void> task) {
        Boolean bool = true;
        // Mode 0 keeps the file private to the app; apply() writes asynchronously.
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences("pdf_reader_db", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        if (bool instanceof Boolean) {
            edit.putBoolean("key_is_show_rate", bool.booleanValue());
        } else if ((Object) bool instanceof Integer) {
            edit.putInt("key_is_show_rate", ((Number) (Object) bool).intValue());
        } else if ((Object) bool instanceof Float) {
            edit.putFloat("key_is_show_rate", ((Number) (Object) bool).floatValue());
        } else if ((Object) bool instanceof Long) {
            edit.putLong("key_is_show_rate", ((Number) (Object) bool).longValue());
        } else {
            String bool2 = bool.toString();
            edit.putString("key_is_show_rate", bool2);
        }
        edit.apply();
    }
}
