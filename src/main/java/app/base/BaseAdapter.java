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

import app.diff.FileInfoDiffCallback;
import app.home.viewmodel.FileListAdapter;
import app.model.RecentDocument;
import app.ui.binding.ItemRowBinding;
import app.util.ViewUtils;

import com.mx.lanlelin.tool.pdfreader.R;

import androidx.recyclerview.widget.DiffUtil;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Ref;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

import unnamed.ItemClickListener;

/**
 * Holds the list shown by a RecyclerView and refreshes it through setData, which compares the old
 * and new lists and dispatches only the differences.
 */
public abstract class BaseAdapter<VB extends ViewBinding, T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<T> items = new ArrayList<>();
    public String tag = getClass().getSimpleName();

    public class BindingViewHolder extends RecyclerView.ViewHolder {
        public ViewBinding binding;

        public BindingViewHolder(ViewBinding binding) {
            super(((ItemRowBinding) binding).root);
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder here only ever returns a BindingViewHolder, so this cast holds for
        // holders it created.
        BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
        BaseAdapter outer = this;
        ViewBinding binding = bindingViewHolder.binding;
        int adapterPosition = bindingViewHolder.getAdapterPosition();
        // Binding is done for the document list adapter
        FileListAdapter fileListAdapter = (FileListAdapter) outer;
        ItemRowBinding itemBinding = (ItemRowBinding) binding;
        // The document is held in documentRef, and both click listeners below receive that same
        // object.
        Ref.ObjectRef documentRef = new Ref.ObjectRef<>();
        Object obj = fileListAdapter.items.get(adapterPosition);
        documentRef.element = (RecentDocument) obj;
        TextView textView = itemBinding.subtitleText;
        textView.setText(((RecentDocument) documentRef.element).fileName);
        TextView textView2 = itemBinding.titleText;

        long lastModified = ((RecentDocument) documentRef.element).lastModified;
        // Formatted in the device's default time zone; lastModified is read as milliseconds since
        // the epoch.
        String format = new SimpleDateFormat("yyyy-MM-dd").format(new Date(lastModified));
        textView2.setText(format);
        TextView textView3 = itemBinding.detailText;
        LinearLayout linearLayout = itemBinding.root;
        // formatFileSize picks the unit for the context, so the text never shows a raw byte count.
        textView3.setText(Formatter.formatFileSize(linearLayout.getContext(),
                ((RecentDocument) documentRef.element).fileSize));

        // Both branches must run on every bind, because a recycled holder keeps the favourite icon
        // state of the previous item.
        if (((RecentDocument) documentRef.element).isFavorite) {
            ImageView imageView = itemBinding.iconOne;
            ViewUtils.show(imageView);
        } else {
            ImageView imageView2 = itemBinding.iconOne;
            ViewUtils.hide(imageView2);
        }
        // The leading integer tells the two click targets apart: 0 for the content area, 1 for
        // iconTwo.
        itemBinding.contentLayout.setOnClickListener(new ItemClickListener(0, fileListAdapter, documentRef));
        itemBinding.iconTwo.setOnClickListener(new ItemClickListener(1, fileListAdapter, documentRef));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself; the parent still
        // supplies the layout params.
        View inflate = from.inflate(R.layout.item_file_2, viewGroup, false);
        // missingId is updated before each lookup, so the exception names the first view the
        // layout lacks.
        int missingId = R.id.item_iv_favourite;
        ImageView imageView = (ImageView) inflate.findViewById(R.id.item_iv_favourite);
        if (imageView != null) {
            missingId = R.id.item_iv_icon;
            ImageView imageView2 = (ImageView) inflate.findViewById(R.id.item_iv_icon);
            if (imageView2 != null) {
                missingId = R.id.item_iv_menu;
                ImageView imageView3 = (ImageView) inflate.findViewById(R.id.item_iv_menu);
                if (imageView3 != null) {
                    missingId = R.id.item_parent;
                    RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.item_parent);
                    if (relativeLayout != null) {
                        missingId = R.id.item_tv_date;
                        TextView textView = (TextView) inflate.findViewById(R.id.item_tv_date);
                        if (textView != null) {
                            missingId = R.id.item_tv_name;
                            TextView textView2 = (TextView) inflate.findViewById(R.id.item_tv_name);
                            if (textView2 != null) {
                                missingId = R.id.item_tv_size;
                                TextView textView3 = (TextView) inflate.findViewById(R.id.item_tv_size);
                                if (textView3 != null) {
                                    missingId = R.id.parent_icon;
                                    RelativeLayout relativeLayout2 = (RelativeLayout) inflate.findViewById(R.id.parent_icon);
                                    if (relativeLayout2 != null) {
                                        ItemRowBinding itemBinding = new ItemRowBinding((LinearLayout) inflate,
                                                imageView, imageView2, imageView3, relativeLayout, textView, textView2,
                                                textView3, relativeLayout2);
                                        return new BindingViewHolder(itemBinding);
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
        FileInfoDiffCallback callback = new FileInfoDiffCallback((ArrayList) newList, (ArrayList) oldList);
        DiffUtil.calculateDiff(callback, true).dispatchUpdatesTo(this);
        // addAll copies the elements, so later structural changes to newList do not alter items.
        this.items.clear();
        this.items.addAll(newList);
        Log.e(this.tag, "setData -> list= " + this.items.size());
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
