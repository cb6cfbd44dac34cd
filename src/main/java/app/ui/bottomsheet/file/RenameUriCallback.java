package app.ui.bottomsheet.file;

import android.net.Uri;
import android.util.Log;

import g.f_2;
import g.j.a.l;
import g.j.b.g_2;

/**
 * Only logs the uri it receives under the fragment's tag; a null uri logs as "null".
 */
public final class RenameUriCallback extends g_2 implements l<Uri, f_2> {
    public final FileOptionsSheet fragment;

    @Override
    public Object c(Object p1) {
        Uri uri = (Uri) p1;
        Log.e(this.fragment.tag, "rename -> uri= ".concat(String.valueOf(uri)));
        return f_2.a;
    }

    public RenameUriCallback(FileOptionsSheet fragment) {
        super(1);
        this.fragment = fragment;
    }
}
