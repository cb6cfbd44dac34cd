/*
 * Adapter for RecentDocument rows bound through ItemFile2Binding. It keeps two caller-supplied
 * callbacks: one takes the document, the other also takes a View. setItems replaces the whole list
 * and redraws every row.
 */
package app.home.viewmodel;

import android.view.View;

import app.base.BaseAdapter;
import app.model.RecentDocument;
import app.ui.binding.ItemFile2Binding;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FileListAdapter extends BaseAdapter<ItemFile2Binding, RecentDocument> {
    public Function1<? super RecentDocument, Unit> onItemClick;
    public Function2<? super View, ? super RecentDocument, Unit> onMenuClick;

    public final void setItems(ArrayList<RecentDocument> items) {
        // The caller's list reference is stored, not copied, so the caller's later edits appear at
        // the next redraw.
        this.items = items;
        // items is already set when notifyDataSetChanged() runs.
        notifyDataSetChanged();
    }

    public FileListAdapter(Function1<? super RecentDocument, Unit> onItemClick, Function2<? super View, ? super RecentDocument, Unit> onMenuClick) {
        this.onItemClick = onItemClick;
        this.onMenuClick = onMenuClick;
    }
}
