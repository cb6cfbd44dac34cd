/*
 * Adapts a log call into a Kotlin (Uri) -> Unit function object, holding the FileBottomSheet only
 * for its tag.
 */
package app.ui.bottomsheet.file;

import android.net.Uri;
import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Only logs the uri it receives under the fragment's tag; a null uri logs as "null".
 */
public final class RenameScanListener extends Lambda<Unit> implements Function1<Uri, Unit> {
    public final FileBottomSheet fragment;

    @Override
    public Unit invoke(Uri uri) {
        Log.e(this.fragment.getTag(), "rename -> uri= ".concat(String.valueOf(uri)));
        return Unit.INSTANCE;
    }

    public RenameScanListener(FileBottomSheet fragment) {
        // Passes arity 1 to Lambda, matching the single Uri parameter of Function1.
        super(1);
        this.fragment = fragment;
    }
}
