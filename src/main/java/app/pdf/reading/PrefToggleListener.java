package app.pdf.reading;

import android.view.View;
import android.widget.ImageView;

import app.prefs.PrefsKt;
import app.ui.binding.BottomsheetReadFileBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

// Toggles one reading preference; index selects night mode, horizontal scroll or swipe each page.
public final class PrefToggleListener implements View.OnClickListener {
    /**
     * 0 is night mode, 1 is horizontal scroll and 2 is swipe each page. Other values throw from
     * onClick.
     */
    public final int index;
    public final Object owner;
    /**
     * The BooleanRef made in ReadFileSheet.initView for this setting. Because it is shared, each
     * click starts from the previous click's result.
     */
    public final Object flag;

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                // Stores the inverse of the current state, then reads it back through PrefsKt
                // instead of negating locally, so the icon shows what was stored. The sheet's
                // callback runs last.
                PrefsKt.putPreference("key_is_night_mode", !((Ref.BooleanRef) this.flag).element);
                ((Ref.BooleanRef) this.flag).element = PrefsKt.isNightMode();
                ReadFileSheet sheet = (ReadFileSheet) this.owner;
                ImageView imageView = ((BottomsheetReadFileBinding) sheet.binding).ivNightMode;
                Intrinsics.checkExpressionValueIsNotNull(imageView, "binding!!.ivNightMode");
                sheet.setEnableSettings(imageView, ((Ref.BooleanRef) this.flag).element);
                ((ReadFileSheet) this.owner).onChangeNightMode.invoke();
                return;
            case 1:
                PrefsKt.putPreference("key_is_horizontal_scroll", !((Ref.BooleanRef) this.flag).element);
                ((Ref.BooleanRef) this.flag).element = PrefsKt.isHorizontalScroll();
                ReadFileSheet sheet2 = (ReadFileSheet) this.owner;
                ImageView imageView2 = ((BottomsheetReadFileBinding) sheet2.binding).ivHorizontalScroll;
                Intrinsics.checkExpressionValueIsNotNull(imageView2, "binding!!.ivHorizontalScroll");
                sheet2.setEnableSettings(imageView2, ((Ref.BooleanRef) this.flag).element);
                ((ReadFileSheet) this.owner).onChangeHorizontal.invoke();
                return;
            case 2:
                PrefsKt.putPreference("key_is_swipe_each_page", !((Ref.BooleanRef) this.flag).element);
                ((Ref.BooleanRef) this.flag).element = PrefsKt.isSwipeEachPage();
                ReadFileSheet sheet3 = (ReadFileSheet) this.owner;
                ImageView imageView3 = ((BottomsheetReadFileBinding) sheet3.binding).ivSwipe;
                Intrinsics.checkExpressionValueIsNotNull(imageView3, "binding!!.ivSwipe");
                sheet3.setEnableSettings(imageView3, ((Ref.BooleanRef) this.flag).element);
                ((ReadFileSheet) this.owner).onChangeSwipe.invoke();
                return;
            default:
                throw null;
        }
    }

    public PrefToggleListener(int index, Object callInfo, Object callInfo2) {
        this.index = index;
        this.owner = callInfo;
        this.flag = callInfo2;
    }

}
