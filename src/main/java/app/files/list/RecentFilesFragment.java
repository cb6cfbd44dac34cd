/*
 * Supplies the recent-files tab's behaviour to FileListFragment. A tap on an entry opens a
 * RecentFileSheet for that document. The base class gets the no-recent-file text, the recent menu
 * resource and HomeFilter.RECENT as the list type.
 */
package app.files.list;

import android.content.Context;

import app.base.BaseViewModel;
import app.home.viewmodel.HomeFilter;
import app.model.RecentDocument;
import app.ui.binding.FragmentFileBinding;
import app.ui.bottomsheet.file.RecentFileSheet;

import com.mx.lanlelin.tool.pdfreader.R;

import kotlin.jvm.internal.Intrinsics;

public final class RecentFilesFragment extends FileListFragment<FragmentFileBinding, BaseViewModel> {

    @Override
    public void onFileClicked(RecentDocument fileInfo) {

        Intrinsics.checkNotNullParameter(fileInfo, "fileInfo");
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // The sheet gets the fragment's home view model, so it works with the same view model
        // instance as this list.
        RecentFileSheet sheet = new RecentFileSheet(context, getHomeViewModel(), fileInfo);
        // The parent fragment manager shows the sheet, tagged with the sheet's own tag.
        sheet.show(getParentFragmentManager(), sheet.getTag());
    }

    @Override
    public String getEmptyMessage() {

        String message = getString(R.string.no_recent_file);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.no_recent_file)");
        return message;
    }

    @Override
    public int getMenuResId() {
        return R.menu.menu_frag_recent_file;
    }

    @Override
    public HomeFilter getListType() {
        return HomeFilter.RECENT;
    }
}
