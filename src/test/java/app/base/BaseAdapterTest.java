/*
 * Checks that FileListAdapter.setData reports row-level changes rather than a full refresh. replay
 * loads a list of one-letter rows, records the insert, remove and move notifications sent when a
 * second list is set, and applies them to a copy of the old names. The test then demands that this
 * replayed copy match the new list, with every newly added name shown as +.
 */
package app.base;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import app.home.viewmodel.FileListAdapter;
import app.model.Bookmark;
import app.model.RecentDocument;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseAdapterTest {
    /**
     * Rows differ only in their one-letter name and the path made from it; every other field is
     * zero, false or empty.
     */
    static ArrayList<RecentDocument> files(String names) {
        ArrayList<RecentDocument> files = new ArrayList<>();
        for (char name : names.toCharArray()) {
            files.add(new RecentDocument(0L, "" + name, "/" + name + ".pdf", 0L, 0L, 0, 0L, false, false, new Bookmark(false, new ArrayList<>())));
        }
        return files;
    }

    /** Applies the notifications of setData(old to now) to the old names; an inserted row reads "+". */
    static String replay(String old, String now) {
        FileListAdapter adapter = new FileListAdapter(null, null);
        adapter.setData(files(old));
        List<String> rows = new ArrayList<>();
        for (char name : old.toCharArray()) rows.add("" + name);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // A whole-list notifyDataSetChanged reaches onChanged and fails the case outright.
                throw new AssertionError("whole list refreshed");
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                for (int i = 0; i < count; i++) rows.add(start, "+");
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                for (int i = 0; i < count; i++) rows.remove(start);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                rows.add(to, rows.remove(from));
            }
        });
        adapter.setData(files(now));
        StringBuilder items = new StringBuilder();
        // Also checks that the adapter now holds exactly the new names, in order.
        for (RecentDocument item : adapter.items) items.append(item.fileName);
        assertEquals(now, items.toString());
        return String.join("", rows);
    }

    @Test
    public void setDataNotifiesTheChangesThatTurnTheOldListIntoTheNew() {
        String[][] cases = {{"abcde", "ace"}, {"ace", "abcde"}, {"abcd", "dabc"}, {"abcd", "bcda"},
                {"abcdef", "fbxcda"}, {"", "ab"}, {"ab", ""}, {"abc", "xyz"}};
        for (String[] change : cases) {
            // Letters absent from the old list become +, so for abcdef to fbxcda the expected
            // replay is fb+cda.
            String expected = change[1].replaceAll("[^_" + change[0] + "]", "+");
            assertEquals(change[0] + " -> " + change[1], expected, replay(change[0], change[1]));
        }
    }
}
