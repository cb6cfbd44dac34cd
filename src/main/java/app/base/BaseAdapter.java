/*
 * Backs a RecyclerView of recent documents. onCreateViewHolder inflates item_file_2 and checks for
 * every required view before wrapping the row in a BindingViewHolder, and onBindViewHolder fills
 * those views from the RecentDocument at the holder's position and attaches the click listeners.
 * setData is the path that replaces items. It runs a forward and backward diagonal search over the
 * current and new lists through FileInfoDiffCallback, hands the sorted snakes to DiffResult for
 * per-item statuses, and walks them from the end to dispatch removals, inserts, moves and changes
 * through a BatchingListUpdateCallback. Only then does it copy the new list into items.
 */
package app.base;

import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.diff.DiffResult;
import app.diff.DiffResult.PostponedUpdate;
import app.diff.DiffResult.Range;
import app.diff.DiffResult.Snake;
import app.diff.FileInfoDiffCallback;
import app.home.viewmodel.FileListAdapter;
import app.model.RecentDocument;
import app.ui.binding.ItemFile2Binding;
import app.util.ViewUtils;

import com.mx.lanlelin.tool.pdfreader.R;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.BatchingListUpdateCallback;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Ref;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

/**
 * Holds the list shown by a RecyclerView and refreshes it through setData, which compares the old
 * and new lists and dispatches only the differences.
 */
public abstract class BaseAdapter<VB extends ViewBinding, T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The single list that getItemCount, onBindViewHolder and setData all read; setData changes
     * this same instance in place instead of assigning a new list.
     */
    public ArrayList<T> items = new ArrayList<>();
    /**
     * Taken from the runtime class, so the setData log names the concrete subclass rather than
     * BaseAdapter.
     */
    public String tag = getClass().getSimpleName();

    /**
     * Keeps the binding next to the holder so onBindViewHolder reaches the row views without
     * lookups. The constructor casts its argument to ItemFile2Binding to get the root view, so at
     * runtime it accepts only that binding type.
     */
    public class BindingViewHolder extends RecyclerView.ViewHolder {
        public ViewBinding binding;

        public BindingViewHolder(ViewBinding binding) {
            super(((ItemFile2Binding) binding).root);
            this.binding = binding;
        }
    }

    /**
     * Fills one row from the document at the holder's adapter position; that position, not the
     * position argument, selects the item from items. Each call sets the name, date, size and
     * favourite icon, then installs fresh click listeners.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder here only ever returns a BindingViewHolder, so this cast holds for
        // holders it created.
        BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
        int adapterPosition = bindingViewHolder.getAdapterPosition();
        // Binding is done for the document list adapter
        FileListAdapter fileListAdapter = (FileListAdapter) this;
        // Holds because onCreateViewHolder wraps only ItemFile2Binding instances.
        ItemFile2Binding itemBinding = (ItemFile2Binding) bindingViewHolder.binding;
        // The document is held in documentRef, and both click listeners below receive that same
        // object.
        Ref.ObjectRef<RecentDocument> documentRef = new Ref.ObjectRef<>();
        // Kotlin's ObjectRef is a plain mutable holder. Every bind creates a new one, so listeners
        // left from an earlier bind of this holder keep pointing at their own document, not the
        // current one.
        documentRef.element = fileListAdapter.items.get(adapterPosition);
        itemBinding.itemTvName.setText(documentRef.element.fileName);
        TextView dateView = itemBinding.itemTvDate;

        long lastModified = documentRef.element.lastModified;
        // Formatted in the device's default time zone; lastModified is read as milliseconds since
        // the epoch.
        dateView.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(lastModified)));
        // formatFileSize picks the unit for the context, so the text never shows a raw byte count.
        itemBinding.itemTvSize.setText(Formatter.formatFileSize(itemBinding.root.getContext(),
                documentRef.element.fileSize));

        // Both branches must run on every bind, because a recycled holder keeps the favourite icon
        // state of the previous item.
        if (documentRef.element.isFavorite) {
            ViewUtils.show(itemBinding.itemIvFavourite);
        } else {
            ViewUtils.hide(itemBinding.itemIvFavourite);
        }
        // The leading integer tells the two click targets apart: 0 for the content area, 1 for
        // itemIvMenu.
        itemBinding.itemParent.setOnClickListener(new ItemClickListener(0, fileListAdapter, documentRef));
        // setOnClickListener replaces whatever listener the recycled row had, so neither target
        // stays tied to the document the row showed before.
        itemBinding.itemIvMenu.setOnClickListener(new ItemClickListener(1, fileListAdapter, documentRef));
    }

    /**
     * Builds the row binding by hand. viewType is ignored, so every row uses item_file_2. Each
     * findViewById is nested inside the previous null check, so the first absent view ends the
     * chain and falls through to the throw below.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent still
        // supplies the layout params.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_file_2, viewGroup, false);
        // missingId is updated before each lookup, so the exception names the first view the
        // layout lacks.
        int missingId = R.id.item_iv_favourite;
        // Each cast requires that id to be that view type in item_file_2; a view of another type
        // throws ClassCastException here rather than the missing-view message.
        ImageView itemIvFavourite = (ImageView) inflate.findViewById(R.id.item_iv_favourite);
        if (itemIvFavourite != null) {
            missingId = R.id.item_iv_icon;
            ImageView itemIvIcon = (ImageView) inflate.findViewById(R.id.item_iv_icon);
            if (itemIvIcon != null) {
                missingId = R.id.item_iv_menu;
                ImageView itemIvMenu = (ImageView) inflate.findViewById(R.id.item_iv_menu);
                if (itemIvMenu != null) {
                    missingId = R.id.item_parent;
                    RelativeLayout itemParent = (RelativeLayout) inflate.findViewById(R.id.item_parent);
                    if (itemParent != null) {
                        missingId = R.id.item_tv_date;
                        TextView itemTvDate = (TextView) inflate.findViewById(R.id.item_tv_date);
                        if (itemTvDate != null) {
                            missingId = R.id.item_tv_name;
                            TextView itemTvName = (TextView) inflate.findViewById(R.id.item_tv_name);
                            if (itemTvName != null) {
                                missingId = R.id.item_tv_size;
                                TextView itemTvSize = (TextView) inflate.findViewById(R.id.item_tv_size);
                                if (itemTvSize != null) {
                                    missingId = R.id.parent_icon;
                                    RelativeLayout parentIcon = (RelativeLayout) inflate.findViewById(R.id.parent_icon);
                                    if (parentIcon != null) {
                                        // The inflated root is cast to LinearLayout, so
                                        // item_file_2 must have a LinearLayout at its top level.
                                        return new BindingViewHolder(new ItemFile2Binding((LinearLayout) inflate,
                                                itemIvFavourite, itemIvIcon, itemIvMenu, itemParent, itemTvDate, itemTvName,
                                                itemTvSize, parentIcon));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is absent from item_file_2.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    // Computes the diff between the old and the new list, dispatches the updates and then replaces the items
    public final void setData(ArrayList<T> newList) {
        // oldList is the same object that is cleared below, so the whole diff and its dispatch
        // must finish before items is replaced.
        ArrayList<T> oldList = this.items;
        // The arguments go in as newList then oldList. Every size and position below comes from
        // the callback's own getOldListSize, getNewListSize and item comparisons, not from the two
        // lists directly.
        FileInfoDiffCallback callback = new FileInfoDiffCallback((ArrayList) newList, (ArrayList) oldList);
        int oldSize = callback.getOldListSize();
        int newSize = callback.getNewListSize();
        // Collects every snake with at least one matching item; after sorting, this list becomes
        // DiffResult.snakes.
        ArrayList diagonals = new ArrayList<>();
        // Ranges still to search. Pops come from the end, so the work runs depth-first.
        ArrayList stack = new ArrayList<>();
        // The first range spans both whole lists. With either list empty it is popped, yields no
        // snake and goes to the pool, so diagonals stays empty.
        stack.add(new Range(0, oldSize, 0, newSize));
        // Sized so that max + k stays in bounds for every diagonal k, including the delta shift of
        // the backward array. For example, old 3 and new 5 give max = 2 + 8 = 10 and arrays of 20.
        int max = Math.abs(oldSize - newSize) + (oldSize + newSize);
        int arraySize = max * 2;
        // Both arrays do double duty. During the search they hold the furthest x reached on each
        // diagonal. Afterwards they are passed to DiffResult as the old and new status arrays,
        // which its constructor zero-fills. Their length, 2 * max, is at least each list size, so
        // every item position fits.
        int[] forward = new int[arraySize];
        int[] backward = new int[arraySize];
        // Spare Range objects; filled when a range has an empty side and drawn from when a split
        // needs a new left part.
        ArrayList rangePool = new ArrayList<>();
        // Each stacked entry is a pair of subranges (oldStart..oldEnd, newStart..newEnd) still to
        // be matched. The match found inside it splits it into a left part and a right part.
        while (!stack.isEmpty()) {
            // The right part is pushed after the left, so it is always popped first.
            Range range = (Range) stack.remove(stack.size() - 1);
            int oldStart = range.oldListStart;
            int oldEnd = range.oldListEnd;
            int newStart = range.newListStart;
            int newEnd = range.newListEnd;
            int oldLength = oldEnd - oldStart;
            int newLength = newEnd - newStart;
            Snake snake;
            findSnake: {
                // If either side is empty there is nothing to match, so snake stays null.
                if (oldLength >= 1 && newLength >= 1) {
                    // delta shifts the backward diagonals so that backward diagonal 0 passes
                    // through the range's far corner (oldLength, newLength); lengths 3 and 5 give
                    // delta -2.
                    int delta = oldLength - newLength;
                    // The overlap must appear within half the combined length. For example,
                    // lengths 3 and 5 give maxStep 4, which with max 10 clears forward indices 5
                    // to 14.
                    int maxStep = (oldLength + newLength + 1) / 2;
                    int fillStart = max - maxStep - 1;
                    int fillEnd = max + maxStep + 1;
                    // fillEnd is exclusive. With the same numbers, the backward fill shifted by
                    // delta -2 covers indices 3 to 12 and sets them to 3, the old length.
                    Arrays.fill(forward, fillStart, fillEnd, 0);
                    // The backward search starts from the end of the range, so its slots start at
                    // oldLength and are shifted by delta.
                    Arrays.fill(backward, fillStart + delta, fillEnd + delta, oldLength);
                    int oddDelta;
                    // The parity of delta decides which pass can detect the overlap: odd delta in
                    // the forward pass, even delta in the backward pass.
                    if (delta % 2 != 0) {
                        oddDelta = 1;
                    } else {
                        oddDelta = 0;
                    }
                    // step counts the non-matching moves allowed so far. Each round extends every
                    // forward diagonal from -step to step, then every backward one, before step
                    // grows by one.
                    int step = 0;
                    // Going past maxStep means no overlap was found, which ends in the exception
                    // below.
                    search: while (step <= maxStep) {
                        int minK = -step;
                        // Diagonals are visited two apart, keeping the parity of step; step 2
                        // visits -2, 0 and 2.
                        int k = minK;
                        boolean reverse;
                        while (true) {
                            if (k > step) {
                                // backward pass for this step
                                int backK = minK;
                                while (true) {
                                    if (backK > step) {
                                        // Neither pass met at this step, so the search restarts
                                        // both passes one diagonal wider.
                                        step++;
                                        continue search;
                                    }
                                    int diagonal = backK + delta;
                                    int x;
                                    boolean removal;
                                    // At the edge diagonals only one neighbour exists. Otherwise
                                    // the neighbour reaching further toward the start is extended.
                                    if (diagonal != step + delta) {
                                        if (diagonal != minK + delta) {
                                            int index = max + diagonal;
                                            // Backward values shrink toward the start. Coming from
                                            // diagonal - 1 keeps x, which skips one new item (an
                                            // insertion). Coming from diagonal + 1 subtracts one,
                                            // which skips one old item (a removal).
                                            if (backward[index - 1] < backward[index + 1]) {
                                                x = backward[max + diagonal - 1];
                                                removal = false;
                                            } else {
                                                x = backward[max + diagonal + 1] - 1;
                                                removal = true;
                                            }
                                        } else {
                                            x = backward[max + diagonal + 1] - 1;
                                            removal = true;
                                        }
                                    } else {
                                        x = backward[max + diagonal - 1];
                                        removal = false;
                                    }
                                    // A point on a diagonal satisfies x - y = diagonal, so x 2 on
                                    // diagonal -1 gives y 3.
                                    int y = x - diagonal;
                                    // Slide back while callback.areItemsTheSame holds for the preceding pair.
                                    for (; x > 0 && y > 0 && callback.areItemsTheSame(oldStart + x - 1, newStart + y - 1); x--, y--) {}
                                    int position = max + diagonal;
                                    backward[position] = x;
                                    // An overlap exists once the forward value on this diagonal
                                    // has reached or passed the backward value.
                                    if (oddDelta == 0 && diagonal >= minK && diagonal <= step && forward[position] >= backward[position]) {
                                        // The match runs from the backward value up to the forward
                                        // value on this diagonal. Backward 1 and forward 3 on
                                        // diagonal 0 give x 1, y 1 and size 2.
                                        snake = new Snake();
                                        snake.y = (snake.x = backward[position]) - diagonal;
                                        snake.size = forward[position] - backward[position];
                                        snake.removal = removal;
                                        reverse = true;
                                        break;
                                    }
                                    backK += 2;
                                }
                                // Reached only after the backward loop broke on a match; leaving
                                // here skips the rest of the forward pass with snake set.
                                break;
                            }
                            // forward pass for this step
                            int x;
                            boolean removal;
                            // At the edges only one neighbour exists. Otherwise the neighbour
                            // reaching further into the old list is extended.
                            if (k != minK) {
                                if (k != step) {
                                    int index = max + k;
                                    // A larger neighbour reaches further into the old list. From k
                                    // + 1 x stays the same (an insertion); from k - 1 x grows by
                                    // one (a removal).
                                    if (forward[index - 1] < forward[index + 1]) {
                                        x = forward[max + k + 1];
                                        removal = false;
                                    } else {
                                        x = forward[max + k - 1] + 1;
                                        removal = true;
                                    }
                                } else {
                                    x = forward[max + k - 1] + 1;
                                    removal = true;
                                }
                            } else {
                                x = forward[max + k + 1];
                                removal = false;
                            }
                            // y follows from x on diagonal k, as in the backward pass.
                            int y = x - k;
                            // Advance while callback.areItemsTheSame holds for the pair at the current offsets.
                            for (; x < oldLength && y < newLength && callback.areItemsTheSame(oldStart + x, newStart + y); x++, y++) {}
                            int position = max + k;
                            forward[position] = x;
                            // Only diagonals that the backward pass already reached at step - 1
                            // can overlap here.
                            if (oddDelta == 0 || k < delta - step + 1 || k > delta + step - 1 || forward[position] < backward[position]) {
                                k += 2;
                                continue;
                            }
                            snake = new Snake();
                            snake.y = (snake.x = backward[position]) - k;
                            snake.size = forward[position] - backward[position];
                            snake.removal = removal;
                            reverse = false;
                            break;
                        }
                        // reverse records which pass found the overlap, and the split below depends on
                        // it.
                        snake.reverse = reverse;
                        break findSnake;
                    }
                    // Reached only when no overlap appears within maxStep, which the message ties
                    // to data changing during the diff.
                    throw new IllegalStateException("DiffUtil hit an unexpected case while trying to calculate the optimal path. Please make sure your data is not changing during the diff calculation.");
                }
                snake = null;
            }
            if (snake != null) {
                // A zero-length match still splits the range but is not kept for dispatch.
                if (snake.size > 0) {
                    diagonals.add(snake);
                }
                // Shift from range-relative to absolute positions before splitting.
                snake.x += range.oldListStart;
                snake.y += range.newListStart;
                Range left;
                // Range objects are recycled through rangePool, so a split does not always
                // allocate a new one.
                if (rangePool.isEmpty()) {
                    left = new Range();
                } else {
                    left = (Range) rangePool.remove(rangePool.size() - 1);
                }
                // The left part always keeps the starts of the popped range.
                left.oldListStart = range.oldListStart;
                left.newListStart = range.newListStart;
                int leftOldEnd;
                int leftNewEnd;
                // The left part ends where the match starts. When the forward pass found it, the
                // part also stops short of the one inserted or removed item that led into it.
                if (snake.reverse) {
                    leftOldEnd = snake.x;
                    left.oldListEnd = leftOldEnd;
                    leftNewEnd = snake.y;
                } else if (!snake.removal) {
                    left.oldListEnd = snake.x;
                    leftNewEnd = snake.y - 1;
                } else {
                    // A forward snake at x 4, y 3 that was reached by a removal gives a left part
                    // ending at old 3 and new 3. Old item 3, the removal itself, is then in
                    // neither part.
                    leftOldEnd = snake.x - 1;
                    left.oldListEnd = leftOldEnd;
                    leftNewEnd = snake.y;
                }
                left.newListEnd = leftNewEnd;
                stack.add(left);
                int snakeSize;
                int rightOldStart;
                int rightNewStart;
                // The right part reuses range and starts after the match. When the backward pass
                // found it, the part also skips one extra item.
                if (snake.reverse) {
                    // For a snake from the backward pass, the step right after it is excluded
                    // instead. An insertion skips new item y + size, and a removal skips old item
                    // x + size.
                    if (!snake.removal) {
                        int snakeX = snake.x;
                        int size = snake.size;
                        // range keeps both ends, so only the starts change and the same object
                        // goes back on the stack as the right part.
                        range.oldListStart = snakeX + size;
                        rightNewStart = snake.y + size + 1;
                    } else {
                        int snakeX = snake.x;
                        snakeSize = snake.size;
                        rightOldStart = snakeX + snakeSize + 1;
                        range.oldListStart = rightOldStart;
                        rightNewStart = snake.y + snakeSize;
                    }
                } else {
                    int snakeX = snake.x;
                    snakeSize = snake.size;
                    rightOldStart = snakeX + snakeSize;
                    range.oldListStart = rightOldStart;
                    rightNewStart = snake.y + snakeSize;
                }
                range.newListStart = rightNewStart;
                stack.add(range);
            } else {
                // An empty-sided range is kept for reuse.
                rangePool.add(range);
            }
        }
        // Pop order leaves the diagonals unsorted, so they are ordered by x and y before being
        // passed on.
        Collections.sort(diagonals, DiffResult.SNAKE_ORDER);
        // After this the search values in forward and backward are gone, since DiffResult zeroes
        // them for statuses. Passing true turns on move detection in findMatchingItems.
        DiffResult result = new DiffResult(callback, diagonals, forward, backward, true);
        {
            BatchingListUpdateCallback batchingCallback;
            // AdapterListUpdateCallback turns each event into the matching notify call on this
            // adapter. The batching wrapper merges consecutive events of the same kind before
            // passing them on.
            AdapterListUpdateCallback adapterCallback = new AdapterListUpdateCallback(this);
            // adapterCallback is used as is when it already is an BatchingListUpdateCallback; otherwise it is
            // wrapped.
            if ((Object) adapterCallback instanceof BatchingListUpdateCallback) {
                batchingCallback = (BatchingListUpdateCallback) (Object) adapterCallback;
            } else {
                batchingCallback = new BatchingListUpdateCallback(adapterCallback);
            }
            // Holds one end of each move until the walk reaches the other end; currentPos follows
            // where that item now sits as later dispatches shift positions.
            ArrayList<PostponedUpdate> postponedUpdates = new ArrayList<>();
            // posOld and posNew mark where the unhandled gap ends, starting at the ends of both
            // lists.
            int posOld = result.oldListSize;
            int posNew = result.newListSize;
            // Walking from the last diagonal backward means each dispatched update only touches
            // positions already handled, so endX and endY stay valid.
            for (int index = result.snakes.size() - 1; index >= 0; index--) {
                Snake diagonal = result.snakes.get(index);
                int size = diagonal.size;
                int endX = diagonal.x + size;
                int endY = diagonal.y + size;
                // Old items between this diagonal's end and posOld had no match.
                if (endX < posOld) {
                    int removedCount = posOld - endX;
                    // When result.detectMoves is false, the gap is dispatched in one call. Otherwise each
                    // item is handled according to its status.
                    if (!result.detectMoves) {
                        batchingCallback.onRemoved(endX, removedCount);
                    } else {
                        // Offsets run from the end of the gap down, so removing one item never
                        // shifts the positions of items still to handle in this gap.
                        for (int offset = removedCount - 1; offset >= 0; offset--) {
                            int[] oldStatuses = result.oldItemStatuses;
                            int pos = endX + offset;
                            // The low five bits hold the flag, and the bits above, read with >> 5,
                            // hold the partner position in the other list.
                            int flag = oldStatuses[pos] & 31;
                            // Flag 0 is a single-item dispatch, and each postponed entry's currentPos moves
                            // down to follow it.
                            if (flag == 0) {
                                batchingCallback.onRemoved(pos, 1);
                                Iterator<PostponedUpdate> iterator = postponedUpdates.iterator();
                                while (iterator.hasNext()) {
                                    iterator.next().currentPos--;
                                }
                            } else if (flag == 4 || flag == 8) {
                                // The partner new item was met earlier in this backward walk and
                                // postponed as an insertion. Taking this item out of pos shifts
                                // that spot down by one, so the move targets currentPos - 1.
                                int target = oldStatuses[pos] >> 5;
                                PostponedUpdate update = DiffResult.removePostponedUpdate(postponedUpdates, target, false);
                                batchingCallback.onMoved(pos, update.currentPos - 1);
                                if (flag == 4) {
                                    int changedPos = update.currentPos - 1;
                                    batchingCallback.onChanged(changedPos, 1, null);
                                }
                            } else if (flag == 16) {
                                // The partner new item is still ahead in the walk, so this item
                                // stays in place and is recorded as a pending removal at pos.
                                postponedUpdates.add(new PostponedUpdate(pos, pos, true));
                            } else {
                                throw new IllegalStateException("unknown flag for pos " + pos + " " + Long.toBinaryString((long) flag));
                            }
                        }
                    }
                }
                if (endY < posNew) {
                    int insertedCount = posNew - endY;
                    if (!result.detectMoves) {
                        // Insertions go to endX because later old items are already handled, so
                        // endX is the current list position.
                        batchingCallback.onInserted(endX, insertedCount);
                    } else {
                        for (int offset = insertedCount - 1; offset >= 0; offset--) {
                            int[] newStatuses = result.newItemStatuses;
                            int pos = endY + offset;
                            int flag = newStatuses[pos] & 31;
                            if (flag == 0) {
                                // Every insertion lands at endX, and it pushes each pending item
                                // one place further.
                                batchingCallback.onInserted(endX, 1);
                                Iterator<PostponedUpdate> iterator = postponedUpdates.iterator();
                                while (iterator.hasNext()) {
                                    iterator.next().currentPos++;
                                }
                            } else if (flag == 4 || flag == 8) {
                                int target = newStatuses[pos] >> 5;
                                // The partner old item was postponed earlier as a removal; it is
                                // moved from its current position straight to endX.
                                batchingCallback.onMoved(DiffResult.removePostponedUpdate(postponedUpdates, target, true).currentPos, endX);
                                if (flag == 4) {
                                    batchingCallback.onChanged(endX, 1, null);
                                }
                            } else if (flag == 16) {
                                // Recorded as a pending insertion at endX; the move is dispatched
                                // when the walk reaches its old partner.
                                postponedUpdates.add(new PostponedUpdate(pos, endX, false));
                            } else {
                                throw new IllegalStateException("unknown flag for pos " + pos + " " + Long.toBinaryString((long) flag));
                            }
                        }
                    }
                }
                // Items inside a diagonal stay in place, and only those flagged 2 get a change
                // report.
                for (int offset = diagonal.size - 1; offset >= 0; offset--) {
                    int[] oldStatuses = result.oldItemStatuses;
                    int pos = diagonal.x + offset;
                    // Only the flag bits are compared, so a status of partner 3 with flag 2 (98)
                    // counts as changed.
                    if ((oldStatuses[pos] & 31) == 2) {
                        batchingCallback.onChanged(pos, 1, null);
                    }
                }
                // The next, earlier gap ends where this diagonal begins.
                posOld = diagonal.x;
                posNew = diagonal.y;
            }
            // The batching callback holds back its last merged event until this call, so without
            // it the final update would never reach the adapter.
            batchingCallback.dispatchLastEvent();
        }
        // addAll copies the elements, so later structural changes to newList do not alter items.
        this.items.clear();
        this.items.addAll(newList);
        // Logged at error level on every call, with the new item count.
        Log.e(this.tag, "setData -> list= " + this.items.size());
    }

    @Override
    public int getItemCount() {
        // Reads the same list that setData replaces only after dispatching, so counts seen during
        // dispatch are still the old ones.
        return this.items.size();
    }
}
