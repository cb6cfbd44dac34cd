/*
 * Shows a bottom sheet of actions for one favourite document: it inflates a layout, binds its
 * views, fills in name, date and size, and wires three buttons to FavoriteFileActionListener. The
 * constructor stores the context, view model and document that initView and the listeners later
 * read. initView casts binding to BottomsheetFavoriteFileBinding, so it relies on the binding
 * returned by inflateBinding. Each listener keeps a reference to this sheet, reads its fields when
 * clicked, and then dismisses it.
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
import app.ui.binding.BottomsheetFavoriteFileBinding;
import app.util.ViewUtils;

import com.mx.lanlelin.tool.pdfreader.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class FavoriteFileSheet extends BindingFragment {
    /**
     * Used for size formatting, for resource strings in the listener and for the info dialog; the
     * share action uses requireContext instead when it builds the file URI.
     */
    public Context context;
    public HomeViewModel homeViewModel;
    /**
     * The document shown; its isFavorite flag picks both the labels here and the action taken by
     * the favourite button.
     */
    public RecentDocument fileInfo;

    @Override
    public ViewBinding inflateBinding(ViewGroup viewGroup, boolean attachToRoot) {
        // Inflates without attaching so the root can be returned and cast, then adds it to the
        // parent by hand only when attachToRoot is true.
        View root = this.getLayoutInflater().inflate(R.layout.bottomsheet_favorite_file, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(root);
        }
        // Each lookup stores its id in id before the null check, so the exception below names the
        // first missing view; for example, a layout without btn_info reports that id's resource
        // name even though btn_favourite was found.
        int id = R.id.btn_favourite;
        LinearLayout btnFavourite = root.findViewById(id);
        if (btnFavourite != null) {
            id = R.id.btn_info;
            LinearLayout btnInfo = root.findViewById(id);
            if (btnInfo != null) {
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
                                                                // The root view must be a RelativeLayout, or this
                                                                // cast throws ClassCastException; the arguments
                                                                // follow the order of the binding constructor.
                                                                return new BottomsheetFavoriteFileBinding((RelativeLayout) root,
                                                                        btnFavourite, btnInfo,  btnShare,
                                                                        itemIvFavourite, itemIvIcon, itemParent, itemTvDate, itemTvName, itemTvSize, ivFavourite,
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

        // Reached only when some lookup returned null; getResourceName turns the saved id into a
        // readable name for the message.
        throw (
                new NullPointerException("Missing required view with ID: ".concat(
                        root.getResources().getResourceName(id)
                ))
        );

    }

    /**
     * Fills the views from fileInfo and attaches the listeners, so binding, fileInfo and context
     * must all be set first. The date formats lastModified, read as milliseconds since the epoch,
     * as yyyy-MM-dd in the device's default time zone, so 0 shows 1970-01-01 in UTC; the size goes
     * through Formatter.formatFileSize, which picks a unit such as kB or MB for the context's
     * locale.
     */
    @Override
    public void initView() {
        ((BottomsheetFavoriteFileBinding) binding).itemTvName.setSelected(true);
        ((BottomsheetFavoriteFileBinding) binding).itemTvName.setText(fileInfo.fileName);
        ((BottomsheetFavoriteFileBinding) binding).itemTvDate.setText(
                new SimpleDateFormat(
                        "yyyy-MM-dd").format(
                        new Date(fileInfo.lastModified)));

        ((BottomsheetFavoriteFileBinding) binding).itemTvSize.setText(Formatter.formatFileSize(context,  fileInfo.fileSize));

        // The badge on the icon depends on whether the file is a favourite
        if (fileInfo.isFavorite) {
            ViewUtils.show(((BottomsheetFavoriteFileBinding) binding).itemIvFavourite);
        } else {
            ViewUtils.hide(((BottomsheetFavoriteFileBinding) binding).itemIvFavourite);
        }

        // Uses the same flag as the badge: a favourite gets the filled star and the remove label,
        // others get the outline star and the add label, so the label matches what the favourite
        // button will do.
        if (fileInfo.isFavorite) {
            ((BottomsheetFavoriteFileBinding) binding).ivFavourite.setImageResource(R.drawable.ic_baseline_star_24_enable);
            ((BottomsheetFavoriteFileBinding) binding).tvContentFavourite.setText(getString(R.string.remove_from_favorites));
        } else {
            ((BottomsheetFavoriteFileBinding) binding).ivFavourite.setImageResource(R.drawable.ic_baseline_star_24);
            ((BottomsheetFavoriteFileBinding) binding).tvContentFavourite.setText(getString(R.string.add_to_favorites));
        }

        ((BottomsheetFavoriteFileBinding) binding).btnFavourite.setOnClickListener(new FavoriteFileActionListener(0, this));
        ((BottomsheetFavoriteFileBinding) binding).btnShare.setOnClickListener(new FavoriteFileActionListener(1, this));
        ((BottomsheetFavoriteFileBinding) binding).btnInfo.setOnClickListener(new FavoriteFileActionListener(2, this));
    }

    /**
     * Stores the three values that initView and the listeners read; none are checked for null
     * here.
     */
    public FavoriteFileSheet(Context mContext, HomeViewModel homeViewModel, RecentDocument fileInfo) {
        this.context = mContext;
        this.homeViewModel = homeViewModel;
        this.fileInfo = fileInfo;
    }

}
