/*
 * Lets DiffUtil compare two RecentDocument lists: items match when their file paths are equal, and
 * contents are never reported the same, so each matched item is treated as changed. A null list
 * counts as empty.
 */
package app.diff;

import app.model.RecentDocument;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;

public class FileInfoDiffCallback extends DiffUtil.Callback {
    public ArrayList<RecentDocument> oldList, newList;

    public FileInfoDiffCallback(ArrayList<RecentDocument> oldList, ArrayList<RecentDocument> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getNewListSize() {
        return oldList != null ? oldList.size() : 0;
    }

    @Override
    public int getOldListSize() {
        return newList != null ? newList.size() : 0;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return false;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // A null filePath on the oldList item throws NullPointerException from equals.
        return oldList.get(newItemPosition).filePath
                .equals(newList.get(oldItemPosition).filePath);
    }
}
