/*
 * Turns the snakes found by the diff search into per-item statuses, and holds the small types that
 * the search and the dispatch share. The constructor zeroes the two status arrays, makes sure a
 * snake starts at 0,0, and then calls findMatchingItems. That method walks the snakes from last to
 * first, marking matched items as changed or not. With detectMoves it also calls findMove, so that
 * a removal and an insertion of the same item become one move. During dispatch,
 * removePostponedUpdate pairs up the two ends of such a move.
 */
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
    /**
     * Each flag is a distinct value below 32, so it fits in the five bits below FLAG_OFFSET; a
     * status of 0 means the item has not been marked yet.
     */
    static final int FLAG_NOT_CHANGED = 1;
    static final int FLAG_CHANGED = 2;
    static final int FLAG_MOVED_CHANGED = 4;
    static final int FLAG_MOVED_NOT_CHANGED = 8;
    static final int FLAG_IGNORE = 16;
    /**
     * A status is partner << 5 | flag, so partner 3 with FLAG_CHANGED is 96 | 2 = 98.
     */
    static final int FLAG_OFFSET = 5;

    // Orders snakes by their start in the old list, then in the new list.
    public static final Comparator<Snake> SNAKE_ORDER = (first, second) ->
            first.x != second.x ? first.x - second.x : first.y - second.y;

    /** Old list oldListStart..oldListEnd and new list newListStart..newListEnd, end exclusive. */
    public static final class Range {
        public int oldListStart;
        public int oldListEnd;
        public int newListStart;
        public int newListEnd;

        public Range() {
        }

        public Range(int oldStart, int oldEnd, int newStart, int newEnd) {
            oldListStart = oldStart;
            oldListEnd = oldEnd;
            newListStart = newStart;
            newListEnd = newEnd;
        }
    }

    /**
     * size matching items from old position x and new position y; removal tells whether the step
     * that led into them was a removal, reverse whether the backward pass found them.
     */
    public static final class Snake {
        public int x;
        public int y;
        public int size;
        public boolean removal;
        public boolean reverse;
    }

    /** A move whose other end is not reached yet: position posInOwnerList in its own list, now at currentPos. */
    public static final class PostponedUpdate {
        /**
         * posInOwnerList and removal identify the entry for removePostponedUpdate; currentPos is
         * adjusted by every dispatch that follows.
         */
        public int posInOwnerList;
        public int currentPos;
        public boolean removal;

        public PostponedUpdate(int posInOwnerList, int currentPos, boolean removal) {
            this.posInOwnerList = posInOwnerList;
            this.currentPos = currentPos;
            this.removal = removal;
        }
    }

    /** The snakes, from the start of both lists. */
    public final List<Snake> snakes;
    /** Statuses of the old items. */
    public final int[] oldItemStatuses;
    /** Statuses of the new items. */
    public final int[] newItemStatuses;
    /**
     * Queried again by findMatchingItems and findMove, so it must still answer for the same two
     * lists after the search.
     */
    public final DiffUtil.Callback callback;
    /** Old list size. */
    public final int oldListSize;
    /** New list size. */
    public final int newListSize;
    /** Whether moved items are looked for. */
    public final boolean detectMoves;

    /**
     * Each status array must be at least as long as its list. Both are zeroed here because
     * findMatchingItems and findMove treat 0 as not yet marked.
     */
    public DiffResult(DiffUtil.Callback callback, List<Snake> snakes, int[] oldItemStatuses, int[] newItemStatuses, boolean detectMoves) {
        this.snakes = snakes;
        this.oldItemStatuses = oldItemStatuses;
        this.newItemStatuses = newItemStatuses;
        Arrays.fill(this.oldItemStatuses, 0);
        Arrays.fill(this.newItemStatuses, 0);
        this.callback = callback;
        this.oldListSize = callback.getOldListSize();
        this.newListSize = callback.getNewListSize();
        this.detectMoves = detectMoves;
        // An empty snake at the start lets the walk below reach the items before the first match.
        if (snakes.isEmpty() || snakes.get(0).x != 0 || snakes.get(0).y != 0) {
            snakes.add(0, new Snake());
        }
        findMatchingItems();
    }

    // Marks matched items as changed or not, and unmatched ones that appear in the other list as moved.
    private void findMatchingItems() {
        // Walking from the end, each gap lies between posOld/posNew and the end of snake i.
        int posOld = oldListSize;
        int posNew = newListSize;
        for (int i = snakes.size() - 1; i >= 0; i--) {
            Snake snake = snakes.get(i);
            int endX = snake.x + snake.size;
            int endY = snake.y + snake.size;
            if (detectMoves) {
                // Removed old items are tried first, from the end of the gap down, then the
                // inserted new items. An item already marked by an earlier findMove is skipped
                // because its status is no longer 0.
                for (; posOld > endX; posOld--) {
                    if (oldItemStatuses[posOld - 1] == 0) findMove(posOld, posNew, i, false);
                }
                for (; posNew > endY; posNew--) {
                    if (newItemStatuses[posNew - 1] == 0) findMove(posOld, posNew, i, true);
                }
            }
            for (int j = 0; j < snake.size; j++) {
                int oldPos = snake.x + j;
                int newPos = snake.y + j;
                // Old 2 matched to new 4 with equal contents stores 4 << 5 | 1 = 129 for the old
                // item and 2 << 5 | 1 = 65 for the new one.
                int flag = callback.areContentsTheSame(oldPos, newPos) ? FLAG_NOT_CHANGED : FLAG_CHANGED;
                oldItemStatuses[oldPos] = (newPos << FLAG_OFFSET) | flag;
                newItemStatuses[newPos] = (oldPos << FLAG_OFFSET) | flag;
            }
            posOld = snake.x;
            posNew = snake.y;
        }
    }

    /**
     * Looks for new item y - 1 among the removed old items (removal), or for old item x - 1 among
     * the inserted new items, in the gaps before snake snakeIndex and the ones before it. The item
     * found is marked moved, the one looked for is left to the move (ignored).
     */
    private void findMove(int x, int y, int snakeIndex, boolean removal) {
        // itemPos is the item looked for. curX and curY start just before it in its own list, so
        // the search covers only the rest of the gap.
        int itemPos = removal ? y - 1 : x - 1;
        int curX = removal ? x : x - 1;
        int curY = removal ? y - 1 : y;
        // Each earlier snake opens the next older gap. The search stops at the first match or
        // after the gap before snake 0, leaving the item unmarked.
        for (int i = snakeIndex; i >= 0; i--) {
            Snake snake = snakes.get(i);
            if (removal) {
                for (int pos = curX - 1; pos >= snake.x + snake.size; pos--) {
                    if (callback.areItemsTheSame(pos, itemPos)) {
                        int flag = callback.areContentsTheSame(pos, itemPos) ? FLAG_MOVED_NOT_CHANGED : FLAG_MOVED_CHANGED;
                        // The item looked for gets FLAG_IGNORE with its partner's position, so the
                        // dispatch postpones it instead of inserting or removing it.
                        newItemStatuses[itemPos] = (pos << FLAG_OFFSET) | FLAG_IGNORE;
                        oldItemStatuses[pos] = (itemPos << FLAG_OFFSET) | flag;
                        return;
                    }
                }
            } else {
                for (int pos = curY - 1; pos >= snake.y + snake.size; pos--) {
                    if (callback.areItemsTheSame(itemPos, pos)) {
                        int flag = callback.areContentsTheSame(itemPos, pos) ? FLAG_MOVED_NOT_CHANGED : FLAG_MOVED_CHANGED;
                        oldItemStatuses[itemPos] = (pos << FLAG_OFFSET) | FLAG_IGNORE;
                        newItemStatuses[pos] = (itemPos << FLAG_OFFSET) | flag;
                        return;
                    }
                }
            }
            curX = snake.x;
            curY = snake.y;
        }
    }

    /**
     * Takes the postponed update of the other end of a move out of the list; the updates after it
     * shift by the one item that the move takes or puts back.
     */
    public static PostponedUpdate removePostponedUpdate(List<PostponedUpdate> updates, int pos, boolean removal) {
        // Searches from the end, so the latest entry with that position and kind is taken; returns
        // null when none matches.
        for (int i = updates.size() - 1; i >= 0; i--) {
            PostponedUpdate update = updates.get(i);
            if (update.posInOwnerList == pos && update.removal == removal) {
                updates.remove(i);
                for (int j = i; j < updates.size(); j++) {
                    updates.get(j).currentPos += removal ? 1 : -1;
                }
                return update;
            }
        }
        return null;
    }
}
