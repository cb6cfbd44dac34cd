/*
 * Routes a click to one of the adapter's two callbacks, chosen by the kind given at construction:
 * the menu callback receives the view and the document, and the item callback receives the
 * document alone.
 */
package app.base;

import android.view.View;

import app.home.viewmodel.FileListAdapter;
import app.model.RecentDocument;

import kotlin.jvm.internal.Ref;

public final class ItemClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1:
                owner.onMenuClick.invoke(view, source.element);
                return;

            case 0:
                owner.onItemClick.invoke(source.element);
                return;

            default:
                // Throwing null raises a NullPointerException for any kind other than 0 or 1.
                throw null;
        }

    }

    public final int kind;
    public final FileListAdapter owner;
    /**
     * The element is read on each click, so it reflects whatever the reference holds at that
     * moment.
     */
    public final Ref.ObjectRef<RecentDocument> source;

    public ItemClickListener(int kind, FileListAdapter owner, Ref.ObjectRef<RecentDocument> source) {
        this.kind = kind;
        this.owner = owner;
        this.source = source;
    }
}
