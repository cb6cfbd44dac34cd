/*
 * Toggles one stored reading preference when its button is clicked: it writes the negation of the
 * current flag, reads the value back through PrefsKt into the flag, retints the matching icon with
 * ReadFileSheet.setEnableSettings and then runs the sheet's change callback. The flag is the
 * BooleanRef that ReadFileSheet.initView filled from preferences and handed to this listener, so
 * successive clicks alternate; e.g. false stores true, the flag becomes true and the icon takes
 * the enabled color.
 */
package app.pdf.reading;

import android.view.View;
import android.widget.ImageView;

import app.prefs.PrefsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

// Toggles one reading preference; index selects night mode, horizontal scroll or swipe each page.
public final class PrefToggleListener implements View.OnClickListener {
    public final int index;
    public final ReadFileSheet owner;
    /**
     * Current value of this listener's preference, shared with nothing else; it must be updated on
     * every click so the next click negates the right value.
     */
    public final Ref.BooleanRef flag;

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                PrefsKt.putPreference("key_is_night_mode", !this.flag.element);
                // Re-reading instead of just flipping keeps the flag equal to what PrefsKt reports
                // for the key just written.
                this.flag.element = PrefsKt.isNightMode();
                ImageView ivNightMode = this.owner.binding.ivNightMode;
                Intrinsics.checkExpressionValueIsNotNull(ivNightMode, "binding!!.ivNightMode");
                this.owner.setEnableSettings(ivNightMode, this.flag.element);
                this.owner.onChangeNightMode.invoke();
                return;
            case 1:
                PrefsKt.putPreference("key_is_horizontal_scroll", !this.flag.element);
                this.flag.element = PrefsKt.isHorizontalScroll();
                ImageView ivHorizontalScroll = this.owner.binding.ivHorizontalScroll;
                Intrinsics.checkExpressionValueIsNotNull(ivHorizontalScroll, "binding!!.ivHorizontalScroll");
                this.owner.setEnableSettings(ivHorizontalScroll, this.flag.element);
                this.owner.onChangeHorizontal.invoke();
                return;
            case 2:
                PrefsKt.putPreference("key_is_swipe_each_page", !this.flag.element);
                this.flag.element = PrefsKt.isSwipeEachPage();
                ImageView ivSwipe = this.owner.binding.ivSwipe;
                Intrinsics.checkExpressionValueIsNotNull(ivSwipe, "binding!!.ivSwipe");
                this.owner.setEnableSettings(ivSwipe, this.flag.element);
                this.owner.onChangeSwipe.invoke();
                return;
            default:
                // Indices other than 0 to 2 throw a NullPointerException, since throwing null does
                // so.
                throw null;
        }
    }

    public PrefToggleListener(int index, ReadFileSheet owner, Ref.BooleanRef flag) {
        this.index = index;
        this.owner = owner;
        this.flag = flag;
    }

}
