package app.home.viewmodel;

import android.view.View;

import app.base.BaseAdapter;
import app.model.RecentDocument;
import app.ui.binding.ItemRowBinding;

import java.util.ArrayList;

public final class FileListAdapter extends BaseAdapter<ItemRowBinding, RecentDocument> {
    public g.j.a.l<? super RecentDocument, g.f_2> onItemClick;
    public g.j.a.p<? super View, ? super RecentDocument, g.f_2> onMenuClick;

    public final void setItems(ArrayList<RecentDocument> items) {
        // The caller's list is kept, not copied, so later edits to it show through.
        this.items = items;
        // items is already set when a_4.b() runs.
        a_4.b();
    }

    public FileListAdapter(g.j.a.l<? super RecentDocument, g.f_2> onItemClick, g.j.a.p<? super View, ? super RecentDocument, g.f_2> onMenuClick) {
        this.onItemClick = onItemClick;
        this.onMenuClick = onMenuClick;
    }
}
