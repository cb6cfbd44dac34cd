/*
 * Supplies the all-files tab's behaviour to FileListFragment. A tap on an entry opens a
 * FileBottomSheet for that document. The base class gets the empty-list text, the options menu
 * resource and HomeFilter.ALL as the list type.
 */
package app.files.list;

import android.content.Context;

import app.base.BaseViewModel;
import app.home.viewmodel.HomeFilter;
import app.model.RecentDocument;
import app.ui.binding.FragmentFileBinding;
import app.ui.bottomsheet.file.FileBottomSheet;

import com.mx.lanlelin.tool.pdfreader.R;

import kotlin.jvm.internal.Intrinsics;

public final class AllFilesFragment extends FileListFragment<FragmentFileBinding, BaseViewModel> {

    @Override
    public void onFileClicked(RecentDocument fileInfo) {

        Intrinsics.checkNotNullParameter(fileInfo, "fileInfo");
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // Passing getHomeViewModel() gives the sheet the same view model instance this fragment
        // uses, so its actions go through that shared view model.
        FileBottomSheet sheet = new FileBottomSheet(context, getHomeViewModel(), fileInfo);
        // The sheet is hosted by the parent fragment manager and uses its own tag as the
        // transaction tag.
        sheet.show(getParentFragmentManager(), sheet.getTag());
    }

    @Override
    public String getEmptyMessage() {

        String message = getString(R.string.file_not_found);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.file_not_found)");
        return message;
    }

    @Override
    public int getMenuResId() {
        return R.menu.menu_frag_all_file;
    }

    @Override
    public HomeFilter getListType() {
        return HomeFilter.ALL;
    }
}
