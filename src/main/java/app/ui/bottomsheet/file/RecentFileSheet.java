/*
 * Shows a bottom sheet of actions for one recently opened document: it inflates a layout, binds
 * its views, shows name, date, size and favourite state, and wires four buttons to
 * RecentFileActionListener. The constructor stores the context, view model and document. initView
 * reads those fields together with the binding that inflateBinding returns, cast to
 * BottomsheetRecentFileBinding. The listeners share this sheet as their owner, read its fields
 * when clicked, and dismiss it afterwards.
 */
package app.ui.bottomsheet.file;

import android.content.Context;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.base.BindingFragment;
import app.home.viewmodel.HomeViewModel;
import app.model.RecentDocument;
import app.ui.binding.BottomsheetRecentFileBinding;
import app.util.ViewUtils;

import com.mx.lanlelin.tool.pdfreader.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class RecentFileSheet extends BindingFragment {
    /**
     * Used for size formatting, toast and chooser strings, and the info dialog; the share URI is
     * built with requireContext instead.
     */
    public Context context;
    public HomeViewModel homeViewModel;
    /**
     * The document shown; isFavorite chooses the badge, the star icon, the favourite label and the
     * action of the favourite button.
     */
    public RecentDocument fileInfo;

    @Override
    public ViewBinding inflateBinding(ViewGroup viewGroup, boolean attachToRoot) {
        // The layout is inflated unattached so the root can be returned and cast; it joins the
        // parent only when attachToRoot asks for it.
        View root = this.getLayoutInflater().inflate(R.layout.bottomsheet_recent_file, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(root);
        }
        // id is overwritten before every lookup, so when one returns null the exception below
        // names that view, and only the first missing one.
        int id = R.id.btn_favourite;
        LinearLayout btnFavourite = root.findViewById(id);
        if (btnFavourite != null) {
            id = R.id.btn_info;
            LinearLayout btnInfo = root.findViewById(id);
            if (btnInfo != null) {
                // Unlike the favourite sheet, this layout must also contain btn_remove_recent, or
                // inflation fails here with its name in the message.
                id = R.id.btn_remove_recent;
                LinearLayout btnRemoveRecent = root.findViewById(id);
                if (btnRemoveRecent != null) {
                    id = R.id.btn_share;
                    LinearLayout btnShare = root.findViewById(id);
                    if (btnShare != null) {
                        id = R.id.item_iv_favourite;
                        ImageView itemIvFavourite = root.findViewById(id);
                        if (itemIvFavourite != null) {
                            id = R.id.item_iv_icon;
                            ImageView itemIvIcon = root.findViewById(id);
                            if (itemIvIcon != null) {
                                id = R.id.item_parent;
                                RelativeLayout itemParent = root.findViewById(id);
                                if (itemParent != null) {
                                    id = R.id.item_tv_date;
                                    TextView itemTvDate = root.findViewById(id);
                                    if (itemTvDate != null) {
                                        id = R.id.item_tv_name;
                                        TextView itemTvName = root.findViewById(id);
                                        if (itemTvName != null) {
                                            id = R.id.item_tv_size;
                                            TextView itemTvSize = root.findViewById(id);
                                            if (itemTvSize != null) {
                                                id = R.id.iv_favourite;
                                                ImageView ivFavourite = root.findViewById(id);
                                                if (ivFavourite != null) {
                                                    id = R.id.layout_name;
                                                    LinearLayout layoutName = root.findViewById(id);
                                                    if (layoutName != null) {
                                                        id = R.id.line;
                                                        View line = root.findViewById(id);
                                                        if (line != null) {
                                                            id = R.id.parent_icon;
                                                            RelativeLayout parentIcon = root.findViewById(id);
                                                            if (parentIcon != null) {
                                                                id = R.id.tv_content_favourite;
                                                                TextView tvContentFavourite = root.findViewById(id);
                                                                if (tvContentFavourite != null) {
                                                                    // Succeeds only when all fifteen views exist; the
                                                                    // root must be a RelativeLayout, or the cast throws
                                                                    // ClassCastException.
                                                                    return new BottomsheetRecentFileBinding((RelativeLayout) root,
                                                                            btnFavourite, btnInfo, btnRemoveRecent, btnShare,itemIvFavourite, itemIvIcon,
                                                                            itemParent, itemTvDate, itemTvName, itemTvSize, ivFavourite,
                                                                            layoutName, line, parentIcon, tvContentFavourite);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }

                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only through a failed lookup; the message carries the resource name of the id
        // saved last.
        throw (
                new NullPointerException("Missing required view with ID: ".concat(
                        root.getResources().getResourceName(id)
                ))
        );

    }

    /**
     * Fills the views from fileInfo and sets the four listeners, indexed 0 to 3 to match
     * RecentFileActionListener's cases. The date shows lastModified, read as milliseconds since
     * the epoch, as yyyy-MM-dd in the default time zone, so 86400000 shows 1970-01-02 in UTC;
     * Formatter.formatFileSize turns fileSize in bytes into a short text with a unit such as kB or
     * MB.
     */
    @Override
    public void initView() {
        ((BottomsheetRecentFileBinding) binding).itemTvName.setSelected(true);
        ((BottomsheetRecentFileBinding) binding).itemTvName.setText(fileInfo.fileName);
        ((BottomsheetRecentFileBinding) binding).itemTvDate.setText(
                new SimpleDateFormat(
                        "yyyy-MM-dd").format(
                        new Date(fileInfo.lastModified)));

        ((BottomsheetRecentFileBinding) binding).itemTvSize.setText(Formatter.formatFileSize(context, fileInfo.fileSize));

        // The badge on the icon depends on whether the file is a favourite
        if (fileInfo.isFavorite) {
            ViewUtils.show(((BottomsheetRecentFileBinding) binding).itemIvFavourite);
        } else {
            ViewUtils.hide(((BottomsheetRecentFileBinding) binding).itemIvFavourite);
        }

        // A favourite gets the filled star and the remove label, anything else the outline star
        // and the add label, matching the toggle the favourite button performs.
        if (fileInfo.isFavorite) {
            ((BottomsheetRecentFileBinding) binding).ivFavourite.setImageResource(R.drawable.ic_baseline_star_24_enable);
            ((BottomsheetRecentFileBinding) binding).tvContentFavourite.setText(getString(R.string.remove_from_favorites));
        } else {
            ((BottomsheetRecentFileBinding) binding).ivFavourite.setImageResource(R.drawable.ic_baseline_star_24);
            ((BottomsheetRecentFileBinding) binding).tvContentFavourite.setText(getString(R.string.add_to_favorites));
        }

        ((BottomsheetRecentFileBinding) binding).btnFavourite.setOnClickListener(new RecentFileActionListener(0, this));
        ((BottomsheetRecentFileBinding) binding).btnRemoveRecent.setOnClickListener(new RecentFileActionListener(1, this));
        ((BottomsheetRecentFileBinding) binding).btnShare.setOnClickListener(new RecentFileActionListener(2, this));
        ((BottomsheetRecentFileBinding) binding).btnInfo.setOnClickListener(new RecentFileActionListener(3, this));
    }

    /**
     * Stores the values read later by initView and the listeners; nothing is validated here, so a
     * null document fails only when it is first used.
     */
    public RecentFileSheet(Context mContext, HomeViewModel homeViewModel, RecentDocument fileInfo) {
        this.context = mContext;
        this.homeViewModel = homeViewModel;
        this.fileInfo = fileInfo;
    }

}
