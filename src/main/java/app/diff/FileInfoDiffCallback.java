package app.diff;

import app.model.RecentDocument;

import e.r.c.n;

import java.util.ArrayList;

/**
 * Compares two recent-document lists by index; a null list counts as an empty one.
 */
public class FileInfoDiffCallback extends n.b_2 {
    public ArrayList<RecentDocument> oldList, newList;

    public FileInfoDiffCallback(ArrayList<RecentDocument> oldList, ArrayList<RecentDocument> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int c() {
        // A null list reports zero items, so neither count ever throws.
        return oldList != null ? oldList.size() : 0;
    }

    @Override
    public int d() {
        return newList != null ? newList.size() : 0;
    }

    @Override
    public boolean a(int oldItemPosition, int newItemPosition) {
        return false;
    }

    @Override
    public boolean b(int oldItemPosition, int newItemPosition) {
        return oldList.get(newItemPosition).path
                .equals(newList.get(oldItemPosition).path);
    }
}
