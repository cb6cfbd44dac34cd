package app.diff;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * The parts of the list diff that BaseAdapter.setData runs on: the ranges still to be matched, the
 * snakes (runs of matching items) found in them, and the result that gives each item a status for
 * the dispatch. A status holds a flag in its low five bits and the partner position in the other
 * list above them.
 */
public final class DiffResult {
    static final int FLAG_NOT_CHANGED = 1;
    static final int FLAG_CHANGED = 2;
    static final int FLAG_MOVED_CHANGED = 4;
    static final int FLAG_MOVED_NOT_CHANGED = 8;
    static final int FLAG_IGNORE = 16;
    static final int FLAG_OFFSET = 5;

    // Orders snakes by their start in the old list, then in the new list.
    public static final Comparator<Snake> SNAKE_ORDER = (first, second) ->
            first.a != second.a ? first.a - second.a : first.b - second.b;

    /** Old list a..b and new list c..d, end exclusive. */
    public static final class Range {
        public int a;
        public int b;
        public int c;
        public int d;

        public Range() {
        }

        public Range(int oldStart, int oldEnd, int newStart, int newEnd) {
            a = oldStart;
            b = oldEnd;
            c = newStart;
            d = newEnd;
        }
    }

    /**
     * c matching items from old position a and new position b; d tells whether the step that led
     * into them was a removal, e whether the backward pass found them.
     */
    public static final class Snake {
        public int a;
        public int b;
        public int c;
        public boolean d;
        public boolean e;
    }

    /** A move whose other end is not reached yet: position a in its own list, now at b. */
    public static final class PostponedUpdate {
        public int a;
        public int b;
        public boolean c;

        public PostponedUpdate(int posInOwnerList, int currentPos, boolean removal) {
            a = posInOwnerList;
            b = currentPos;
            c = removal;
        }
    }

    /** The snakes, from the start of both lists. */
    public final List<Snake> a;
    /** Statuses of the old items. */
    public final int[] b;
    /** Statuses of the new items. */
    public final int[] c;
    public final DiffUtil.Callback d;
    /** Old list size. */
    public final int e;
    /** New list size. */
    public final int f;
    /** Whether moved items are looked for. */
    public final boolean g;

    public DiffResult(DiffUtil.Callback callback, List<Snake> snakes, int[] oldItemStatuses, int[] newItemStatuses, boolean detectMoves) {
        a = snakes;
        b = oldItemStatuses;
        c = newItemStatuses;
        Arrays.fill(b, 0);
        Arrays.fill(c, 0);
        d = callback;
        e = callback.getOldListSize();
        f = callback.getNewListSize();
        g = detectMoves;
        // An empty snake at the start lets the walk below reach the items before the first match.
        if (snakes.isEmpty() || snakes.get(0).a != 0 || snakes.get(0).b != 0) {
            snakes.add(0, new Snake());
        }
        findMatchingItems();
    }

    // Marks matched items as changed or not, and unmatched ones that appear in the other list as moved.
    private void findMatchingItems() {
        int posOld = e;
        int posNew = f;
        for (int i = a.size() - 1; i >= 0; i--) {
            Snake snake = a.get(i);
            int endX = snake.a + snake.c;
            int endY = snake.b + snake.c;
            if (g) {
                for (; posOld > endX; posOld--) {
                    if (b[posOld - 1] == 0) findMove(posOld, posNew, i, false);
                }
                for (; posNew > endY; posNew--) {
                    if (c[posNew - 1] == 0) findMove(posOld, posNew, i, true);
                }
            }
            for (int j = 0; j < snake.c; j++) {
                int oldPos = snake.a + j;
                int newPos = snake.b + j;
                int flag = d.areContentsTheSame(oldPos, newPos) ? FLAG_NOT_CHANGED : FLAG_CHANGED;
                b[oldPos] = (newPos << FLAG_OFFSET) | flag;
                c[newPos] = (oldPos << FLAG_OFFSET) | flag;
            }
            posOld = snake.a;
            posNew = snake.b;
        }
    }

    /**
     * Looks for new item y - 1 among the removed old items (removal), or for old item x - 1 among
     * the inserted new items, in the gaps before snake snakeIndex and the ones before it. The item
     * found is marked moved, the one looked for is left to the move (ignored).
     */
    private void findMove(int x, int y, int snakeIndex, boolean removal) {
        int itemPos = removal ? y - 1 : x - 1;
        int curX = removal ? x : x - 1;
        int curY = removal ? y - 1 : y;
        for (int i = snakeIndex; i >= 0; i--) {
            Snake snake = a.get(i);
            if (removal) {
                for (int pos = curX - 1; pos >= snake.a + snake.c; pos--) {
                    if (d.areItemsTheSame(pos, itemPos)) {
                        int flag = d.areContentsTheSame(pos, itemPos) ? FLAG_MOVED_NOT_CHANGED : FLAG_MOVED_CHANGED;
                        c[itemPos] = (pos << FLAG_OFFSET) | FLAG_IGNORE;
                        b[pos] = (itemPos << FLAG_OFFSET) | flag;
                        return;
                    }
                }
            } else {
                for (int pos = curY - 1; pos >= snake.b + snake.c; pos--) {
                    if (d.areItemsTheSame(itemPos, pos)) {
                        int flag = d.areContentsTheSame(itemPos, pos) ? FLAG_MOVED_NOT_CHANGED : FLAG_MOVED_CHANGED;
                        b[itemPos] = (pos << FLAG_OFFSET) | FLAG_IGNORE;
                        c[pos] = (itemPos << FLAG_OFFSET) | flag;
                        return;
                    }
                }
            }
            curX = snake.a;
            curY = snake.b;
        }
    }

    /**
     * Takes the postponed update of the other end of a move out of the list; the updates after it
     * shift by the one item that the move takes or puts back.
     */
    public static PostponedUpdate removePostponedUpdate(List<PostponedUpdate> updates, int pos, boolean removal) {
        for (int i = updates.size() - 1; i >= 0; i--) {
            PostponedUpdate update = updates.get(i);
            if (update.a == pos && update.c == removal) {
                updates.remove(i);
                for (int j = i; j < updates.size(); j++) {
                    updates.get(j).b += removal ? 1 : -1;
                }
                return update;
            }
        }
        return null;
    }
}
