/*
 * Builds and runs the reading-options sheet for an open document: a header with name, date, size
 * and favorite mark, three reading-preference toggles, and buttons for go-to-page, split to
 * pictures, print, favorite, share and info. The caller passes the document, page position, print
 * flag and callbacks to the constructor; inflateBinding creates the view binding, and initView,
 * which reads the binding field, fills it from fileItem and stored preferences and attaches
 * listeners. PrefToggleListener, ActionClickListener and GoToPageCallback reach back into this
 * object's public fields, binding and setEnableSettings, so those members are its shared state. A
 * null fileItem hides every control that reads it.
 */
package app.pdf.reading;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mx.lanlelin.tool.pdfreader.R;
import com.mx.lanlelin.tool.pdfreader.base.App;

import app.base.BaseViewModel;
import app.base.BindingFragment;
import app.model.RecentDocument;
import app.ui.binding.BottomsheetReadFileBinding;
import app.ui.dialog.GoToPageDialog;
import app.util.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public final class ReadFileSheet extends BindingFragment<BottomsheetReadFileBinding, BaseViewModel> {
    /**
     * Document shown in the header; may be null, in which case initView hides the header and the
     * favorite, share and info buttons whose actions dereference it.
     */
    public RecentDocument fileItem;
    /**
     * Zero-based current page; the split-to-pictures label shows pageIndex + 1.
     */
    public int pageIndex;
    /**
     * Page total handed to GoToPageDialog as its range.
     */
    public int pageCount;
    /**
     * When true initView makes the print button visible; when false the button keeps whatever
     * visibility the layout gives it.
     */
    public boolean showPrint;
    /**
     * The three change callbacks run after PrefToggleListener has stored the new preference value
     * and retinted its icon, so they can read the updated setting.
     */
    public Function0<Unit> onChangeNightMode;
    public Function0<Unit> onChangeHorizontal;
    public Function0<Unit> onChangeSwipe;
    /**
     * Receives the page picked in GoToPageDialog through GoToPageCallback, unchanged, after this
     * sheet has already been dismissed.
     */
    public Function1<? super Integer, Unit> onGoToPage;
    /**
     * onToPicture and onPrint are run by ActionClickListener just before it dismisses the sheet.
     */
    public Function0<Unit> onToPicture;
    public Function0<Unit> onPrint;
    /**
     * Run after fileItem.isFavorite has been flipped and the favorite button updated; the sheet
     * stays open afterwards.
     */
    public Function0<Unit> onFavoriteClick;

    /**
     * Only the seven callbacks are null-checked; file may be null, and pageIndex, pageCount and
     * showPrint are stored as given with no range check.
     */
    public ReadFileSheet(RecentDocument file, int pageIndex, int pageCount, boolean showPrint, Function0<Unit> onChangeNightMode, Function0<Unit> onChangeHorizontal, Function0<Unit> onChangeSwipe, Function1<? super Integer, Unit> onGoToPage, Function0<Unit> onToPicture, Function0<Unit> onPrint, Function0<Unit> onFavoriteClick) {
        super();
        Intrinsics.checkParameterIsNotNull(onChangeNightMode, "onChangeNightMode");
        Intrinsics.checkParameterIsNotNull(onChangeHorizontal, "onChangeHorizontal");
        Intrinsics.checkParameterIsNotNull(onChangeSwipe, "onChangeSwipe");
        Intrinsics.checkParameterIsNotNull(onGoToPage, "onGoToPage");
        Intrinsics.checkParameterIsNotNull(onToPicture, "onToPicture");
        Intrinsics.checkParameterIsNotNull(onPrint, "onPrint");
        Intrinsics.checkParameterIsNotNull(onFavoriteClick, "onFavoriteClick");
        // The reference is stored, not copied, so the favorite toggle changes the caller's
        // RecentDocument object as well.
        this.fileItem = file;
        this.pageIndex = pageIndex;
        this.pageCount = pageCount;
        this.showPrint = showPrint;
        this.onChangeNightMode = onChangeNightMode;
        this.onChangeHorizontal = onChangeHorizontal;
        this.onChangeSwipe = onChangeSwipe;
        this.onGoToPage = onGoToPage;
        this.onToPicture = onToPicture;
        this.onPrint = onPrint;
        this.onFavoriteClick = onFavoriteClick;
    }

    @Override
    public void initView() {
        // Each BooleanRef is handed to one PrefToggleListener below, which rewrites it on every
        // click so the next click negates the current value rather than the value read here.
        Ref.BooleanRef isNightMode = new Ref.BooleanRef();
        // All three settings come from the same "pdf_reader_db"
        // file and read as false until first written.
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences("pdf_reader_db", Context.MODE_PRIVATE);
        Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "App.getContext().getShar\u2026ME, Context.MODE_PRIVATE)");
        isNightMode.element = sharedPreferences.getBoolean("key_is_night_mode", false);
        Ref.BooleanRef isHorizontal = new Ref.BooleanRef();
        SharedPreferences horizontalScrollPreferences = App.getContext().getSharedPreferences("pdf_reader_db", Context.MODE_PRIVATE);
        Intrinsics.checkExpressionValueIsNotNull(horizontalScrollPreferences, "App.getContext().getShar\u2026ME, Context.MODE_PRIVATE)");
        isHorizontal.element = horizontalScrollPreferences.getBoolean("key_is_horizontal_scroll", false);
        Ref.BooleanRef isSwipeEachPage = new Ref.BooleanRef();
        SharedPreferences swipePreferences = App.getContext().getSharedPreferences("pdf_reader_db", Context.MODE_PRIVATE);
        Intrinsics.checkExpressionValueIsNotNull(swipePreferences, "App.getContext().getShar\u2026ME, Context.MODE_PRIVATE)");
        isSwipeEachPage.element = swipePreferences.getBoolean("key_is_swipe_each_page", false);

        // Icons start tinted from the stored values: color_1 when a setting is on, color_4 when
        // off.
        ImageView ivNightMode = binding.ivNightMode;
        Intrinsics.checkExpressionValueIsNotNull(ivNightMode, "binding!!.ivNightMode");
        setEnableSettings(ivNightMode, isNightMode.element);
        ImageView ivHorizontalScroll = binding.ivHorizontalScroll;
        Intrinsics.checkExpressionValueIsNotNull(ivHorizontalScroll, "binding!!.ivHorizontalScroll");
        setEnableSettings(ivHorizontalScroll, isHorizontal.element);
        ImageView ivSwipe = binding.ivSwipe;
        Intrinsics.checkExpressionValueIsNotNull(ivSwipe, "binding!!.ivSwipe");
        setEnableSettings(ivSwipe, isSwipeEachPage.element);

        // Print is only ever made visible here, never hidden.
        if (showPrint) {
            LinearLayout btnPrint = binding.btnPrint;
            Intrinsics.checkExpressionValueIsNotNull(btnPrint, "binding!!.btnPrint");
            ViewUtils.show(btnPrint);
        }

        if (fileItem != null) {
            TextView itemTvName = binding.itemTvName;
            Intrinsics.checkExpressionValueIsNotNull(itemTvName, "binding!!.itemTvName");
            // Selecting the name view is what lets it scroll if the layout ellipsizes it as a
            // marquee.
            itemTvName.setSelected(true);
            TextView nameView = binding.itemTvName;
            Intrinsics.checkExpressionValueIsNotNull(nameView, "binding!!.itemTvName");
            RecentDocument fileForName = fileItem;
            Intrinsics.checkNotNull(fileForName);
            nameView.setText(fileForName.fileName);
            TextView itemTvDate = binding.itemTvDate;
            Intrinsics.checkExpressionValueIsNotNull(itemTvDate, "binding!!.itemTvDate");
            RecentDocument fileForDate = fileItem;
            Intrinsics.checkNotNull(fileForDate);
            // lastModified is treated as milliseconds since the epoch and formatted in the default
            // time zone, e.g. 86400000 gives 1970-01-02 when that zone is UTC.
            long i = fileForDate.lastModified;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String date = simpleDateFormat.format(new Date(i));
            Intrinsics.checkExpressionValueIsNotNull(date, "simpleDateFormat.format(Date(i))");
            itemTvDate.setText(date);
            TextView itemTvSize = binding.itemTvSize;
            Intrinsics.checkExpressionValueIsNotNull(itemTvSize, "binding!!.itemTvSize");
            Context context = requireContext();
            RecentDocument fileForSize = fileItem;
            Intrinsics.checkNotNull(fileForSize);
            // formatFileSize turns the byte count into a short localized string with a unit such
            // as kB or MB.
            itemTvSize.setText(Formatter.formatFileSize(context, fileForSize.fileSize));
            RecentDocument fileForFavourite = fileItem;
            Intrinsics.checkNotNull(fileForFavourite);
            // The header star and the favorite button's icon and label all follow isFavorite:
            // shown with the enabled star and remove label when true, hidden with the plain star
            // and add label when false.
            if (fileForFavourite.isFavorite) {
                ImageView itemIvFavourite = binding.itemIvFavourite;
                Intrinsics.checkExpressionValueIsNotNull(itemIvFavourite, "binding!!.itemIvFavourite");
                ViewUtils.showAnimated(itemIvFavourite);
                binding.ivFavourite.setImageResource(R.drawable.ic_baseline_star_24_enable);
                TextView tvContentFavourite = binding.tvContentFavourite;
                Intrinsics.checkExpressionValueIsNotNull(tvContentFavourite, "binding!!.tvContentFavourite");
                tvContentFavourite.setText(getString(R.string.remove_from_favorites));
            } else {
                ImageView itemIvFavourite = binding.itemIvFavourite;
                Intrinsics.checkExpressionValueIsNotNull(itemIvFavourite, "binding!!.itemIvFavourite");
                ViewUtils.gone(itemIvFavourite);
                binding.ivFavourite.setImageResource(R.drawable.ic_baseline_star_24);
                TextView tvContentFavourite = binding.tvContentFavourite;
                Intrinsics.checkExpressionValueIsNotNull(tvContentFavourite, "binding!!.tvContentFavourite");
                tvContentFavourite.setText(getString(R.string.add_to_favorites));
            }
        } else {
            // Without a document the header, the line and line3 dividers, and the favorite, share
            // and info buttons are hidden, since their ActionClickListener cases dereference
            // fileItem; go-to-page, split, print and the toggles stay usable.
            RelativeLayout itemParentHeader = binding.itemParentHeader;
            Intrinsics.checkExpressionValueIsNotNull(itemParentHeader, "binding!!.itemParentHeader");
            ViewUtils.gone(itemParentHeader);
            View line = binding.line;
            Intrinsics.checkExpressionValueIsNotNull(line, "binding!!.line");
            ViewUtils.gone(line);
            LinearLayout btnFavourite = binding.btnFavourite;
            Intrinsics.checkExpressionValueIsNotNull(btnFavourite, "binding!!.btnFavourite");
            ViewUtils.gone(btnFavourite);
            View line3 = binding.line3;
            Intrinsics.checkExpressionValueIsNotNull(line3, "binding!!.line3");
            ViewUtils.gone(line3);
            LinearLayout btnShare = binding.btnShare;
            Intrinsics.checkExpressionValueIsNotNull(btnShare, "binding!!.btnShare");
            ViewUtils.gone(btnShare);
            LinearLayout btnInfo = binding.btnInfo;
            Intrinsics.checkExpressionValueIsNotNull(btnInfo, "binding!!.btnInfo");
            ViewUtils.gone(btnInfo);
        }

        TextView tvToPicture = binding.tvToPicture;
        Intrinsics.checkExpressionValueIsNotNull(tvToPicture, "binding!!.tvToPicture");
        // split_page_into_pictures is a format string taking the one-based page number, e.g.
        // pageIndex 4 is formatted as 5; formatting uses the default locale.
        String format = getString(R.string.split_page_into_pictures);
        Intrinsics.checkExpressionValueIsNotNull(format, "getString(R.string.split_page_into_pictures)");
        String label = String.format(format, Arrays.copyOf(new Object[]{Integer.valueOf(pageIndex + 1)}, 1));
        Intrinsics.checkExpressionValueIsNotNull(label, "java.lang.String.format(format, *args)");
        tvToPicture.setText(label);


        binding.btnGoToPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The dialog gets the page count, GoToPageCallback for the chosen page and
                // EmptyAction for its other callback; it is built from this sheet's context before
                // the sheet is dismissed, and initViews runs before show.
                Context context = requireContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
                GoToPageDialog goToPageDialog = new GoToPageDialog(context, pageCount, new GoToPageCallback(), EmptyAction.INSTANCE);
                goToPageDialog.initViews();
                goToPageDialog.show();
                // Dismissal follows show, so the chosen page reaches onGoToPage only after the
                // sheet is gone; the callback still works because GoToPageCallback keeps this
                // object.
                dismiss();
            }
        });
        // Toggle indices 0, 1 and 2 select night mode, horizontal scroll and swipe each page in
        // PrefToggleListener, each paired with the BooleanRef read above for that same key.
        binding.btnNightMode.setOnClickListener(new PrefToggleListener(0, this, isNightMode));
        binding.btnHorizontalScroll.setOnClickListener(new PrefToggleListener(1, this, isHorizontal));
        binding.btnSwipeEachPage.setOnClickListener(new PrefToggleListener(2, this, isSwipeEachPage));

        // Action indices 0 to 4 map to split to pictures, print, favorite, share and info in
        // ActionClickListener's switch.
        binding.btnSplitToPictures.setOnClickListener(new ActionClickListener(0, this));
        binding.btnPrint.setOnClickListener(new ActionClickListener(1, this));
        binding.btnFavourite.setOnClickListener(new ActionClickListener(2, this));
        binding.btnShare.setOnClickListener(new ActionClickListener(3, this));
        binding.btnInfo.setOnClickListener(new ActionClickListener(4, this));
    }

    /**
     * Tints a toggle icon to show its state: color_1 when enabled, color_4 when not. The color is
     * resolved through requireContext, so this throws IllegalStateException if the fragment is not
     * attached.
     */
    public final void setEnableSettings(ImageView imageView, boolean isEnabled) {
        Intrinsics.checkParameterIsNotNull(imageView, "imageView");
        int it = isEnabled ? R.color.color_1 : R.color.color_4;

        // setColorFilter with a plain color applies it in SRC_ATOP mode, recoloring the icon's
        // opaque pixels.
        imageView.setColorFilter(ContextCompat.getColor(requireContext(), it));
    }


    // Forwards the page chosen in the go-to-page dialog to onGoToPage.
    final class GoToPageCallback extends Lambda<Unit> implements Function1<Integer, Unit> {
        /**
         * Arity 1 tells the Lambda base that this is a one-argument function.
         */
        GoToPageCallback() {
            super(1);
        }

        /**
         * Reads onGoToPage when invoked, not when created, and passes the page number through
         * unchanged; a null argument would throw when unboxed.
         */
        public final Unit invoke(Integer it) {
            onGoToPage.invoke(Integer.valueOf(it.intValue()));
            return Unit.INSTANCE;
        }
    }

    @Override
    public BottomsheetReadFileBinding inflateBinding(ViewGroup viewGroup, boolean z) {
        // The parent supplies layout parameters only; passing false keeps inflate from attaching
        // the view itself.
        View inflate = getLayoutInflater().inflate(R.layout.bottomsheet_read_file, viewGroup, false);
        // z acts as attach-to-root: the view is added manually only when it is set, so viewGroup
        // must be non-null in that case.
        if (z) {
            viewGroup.addView(inflate);
        }
        // id tracks the view currently looked up, so a missing one can be named in the error below
        int id = R.id.btn_favourite;
        // Each of the 25 child views is looked up in a fixed order and all are required; the first
        // null lookup skips to the error at the end with id still holding that view's resource id.
        LinearLayout btnFavourite = (LinearLayout) inflate.findViewById(R.id.btn_favourite);
        if (btnFavourite != null) {
            id = R.id.btn_go_to_page;
            LinearLayout btnGoToPage = (LinearLayout) inflate.findViewById(R.id.btn_go_to_page);
            if (btnGoToPage != null) {
                id = R.id.btn_horizontal_scroll;
                LinearLayout btnHorizontalScroll = (LinearLayout) inflate.findViewById(R.id.btn_horizontal_scroll);
                if (btnHorizontalScroll != null) {
                    id = R.id.btn_info;
                    LinearLayout btnInfo = (LinearLayout) inflate.findViewById(R.id.btn_info);
                    if (btnInfo != null) {
                        id = R.id.btn_night_mode;
                        LinearLayout btnNightMode = (LinearLayout) inflate.findViewById(R.id.btn_night_mode);
                        if (btnNightMode != null) {
                            id = R.id.btn_print;
                            LinearLayout btnPrint = (LinearLayout) inflate.findViewById(R.id.btn_print);
                            if (btnPrint != null) {
                                id = R.id.btn_share;
                                LinearLayout btnShare = (LinearLayout) inflate.findViewById(R.id.btn_share);
                                if (btnShare != null) {
                                    id = R.id.btn_split_to_pictures;
                                    LinearLayout btnSplitToPictures = (LinearLayout) inflate.findViewById(R.id.btn_split_to_pictures);
                                    if (btnSplitToPictures != null) {
                                        id = R.id.btn_swipe_each_page;
                                        LinearLayout btnSwipeEachPage = (LinearLayout) inflate.findViewById(R.id.btn_swipe_each_page);
                                        if (btnSwipeEachPage != null) {
                                            id = R.id.item_iv_favourite;
                                            ImageView itemIvFavourite = (ImageView) inflate.findViewById(R.id.item_iv_favourite);
                                            if (itemIvFavourite != null) {
                                                id = R.id.item_iv_icon;
                                                ImageView itemIvIcon = (ImageView) inflate.findViewById(R.id.item_iv_icon);
                                                if (itemIvIcon != null) {
                                                    id = R.id.item_parent_header;
                                                    RelativeLayout itemParentHeader = (RelativeLayout) inflate.findViewById(R.id.item_parent_header);
                                                    if (itemParentHeader != null) {
                                                        id = R.id.item_tv_date;
                                                        TextView itemTvDate = (TextView) inflate.findViewById(R.id.item_tv_date);
                                                        if (itemTvDate != null) {
                                                            id = R.id.item_tv_name;
                                                            TextView itemTvName = (TextView) inflate.findViewById(R.id.item_tv_name);
                                                            if (itemTvName != null) {
                                                                id = R.id.item_tv_size;
                                                                TextView itemTvSize = (TextView) inflate.findViewById(R.id.item_tv_size);
                                                                if (itemTvSize != null) {
                                                                    id = R.id.iv_favourite;
                                                                    ImageView ivFavourite = (ImageView) inflate.findViewById(R.id.iv_favourite);
                                                                    if (ivFavourite != null) {
                                                                        id = R.id.iv_horizontal_scroll;
                                                                        ImageView ivHorizontalScroll = (ImageView) inflate.findViewById(R.id.iv_horizontal_scroll);
                                                                        if (ivHorizontalScroll != null) {
                                                                            id = R.id.iv_night_mode;
                                                                            ImageView ivNightMode = (ImageView) inflate.findViewById(R.id.iv_night_mode);
                                                                            if (ivNightMode != null) {
                                                                                id = R.id.iv_swipe;
                                                                                ImageView ivSwipe = (ImageView) inflate.findViewById(R.id.iv_swipe);
                                                                                if (ivSwipe != null) {
                                                                                    id = R.id.line;
                                                                                    View line = inflate.findViewById(R.id.line);
                                                                                    if (line != null) {
                                                                                        id = R.id.line2;
                                                                                        View line2 = inflate.findViewById(R.id.line2);
                                                                                        if (line2 != null) {
                                                                                            id = R.id.line3;
                                                                                            View line3 = inflate.findViewById(R.id.line3);
                                                                                            if (line3 != null) {
                                                                                                id = R.id.parent_icon;
                                                                                                RelativeLayout parentIcon = (RelativeLayout) inflate.findViewById(R.id.parent_icon);
                                                                                                if (parentIcon != null) {
                                                                                                    id = R.id.tv_content_favourite;
                                                                                                    TextView tvContentFavourite = (TextView) inflate.findViewById(R.id.tv_content_favourite);
                                                                                                    if (tvContentFavourite != null) {
                                                                                                        id = R.id.tv_to_picture;
                                                                                                        TextView tvToPicture = (TextView) inflate.findViewById(R.id.tv_to_picture);
                                                                                                        if (tvToPicture != null) {
                                                                                                            // The root view is cast to LinearLayout, so a layout
                                                                                                            // with another root type fails here with
                                                                                                            // ClassCastException.
                                                                                                            BottomsheetReadFileBinding bottomsheetReadFileBinding = new BottomsheetReadFileBinding((LinearLayout) inflate, btnFavourite, btnGoToPage, btnHorizontalScroll, btnInfo, btnNightMode, btnPrint, btnShare, btnSplitToPictures, btnSwipeEachPage, itemIvFavourite, itemIvIcon, itemParentHeader, itemTvDate, itemTvName, itemTvSize, ivFavourite, ivHorizontalScroll, ivNightMode, ivSwipe, line, line2, line3, parentIcon, tvContentFavourite, tvToPicture);
                                                                                                            Intrinsics.checkExpressionValueIsNotNull(bottomsheetReadFileBinding, "BottomsheetReadFileBindi\u2026 viewGroup, attachToRoot)");
                                                                                                            return bottomsheetReadFileBinding;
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
        // Reached only when a lookup returned null; getResourceName gives the full package:id/name
        // form, so a missing btn_print is reported by that full resource name.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
