package unnamed;

import android.view.View;

import app.home.viewmodel.FileListAdapter;
import app.model.RecentDocument;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

public final class ItemClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Kind 1 passes the view and document to onMenuClick, kind 0 only the document to
        // onItemClick; any other kind throws NullPointerException.
        switch (this.$kind) {
            case 1:
                // The document is read from the ref at click time, so later changes to element
                // apply.
                Ref.ObjectRef myDocument = (Ref.ObjectRef)this.source;
                FileListAdapter owner = (FileListAdapter)this.owner;

                Function2<? super View, ? super RecentDocument, Unit> function2 = owner.onMenuClick;
                function2.invoke(view, (RecentDocument)myDocument.element);
                return;

            case 0:
                RecentDocument myDocument2 = (RecentDocument)((Ref.ObjectRef)this.source).element;
                FileListAdapter owner2 = (FileListAdapter)this.owner;

                owner2.onItemClick.invoke(myDocument2);
                return;

            default:
                throw null;
        }

    }

    public final int $kind;
    public final Object owner;
    public final Object source;

    /**
     * owner must be a FileListAdapter and source a Ref.ObjectRef holding a RecentDocument, or
     * onClick throws ClassCastException.
     */
    public ItemClickListener(int _kind, Object _owner, Object _source) {
        this.$kind = _kind;
        this.owner = _owner;
        this.source = _source;
    }
}
