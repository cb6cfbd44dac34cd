/*
 * Supplies the favourites tab's behaviour to FileListFragment. A tap on an entry opens a
 * FavoriteFileSheet for that document. The base class gets the favourites-specific empty-list
 * text, its own menu resource and HomeFilter.FAVOURITE as the list type.
 */
package app.files.list;

import android.content.Context;

import app.base.BaseViewModel;
import app.home.viewmodel.HomeFilter;
import app.model.RecentDocument;
import app.ui.binding.FragmentFileBinding;
import app.ui.bottomsheet.file.FavoriteFileSheet;

import com.mx.lanlelin.tool.pdfreader.R;

import kotlin.jvm.internal.Intrinsics;

public final class FavouriteFilesFragment extends FileListFragment<FragmentFileBinding, BaseViewModel> {

    @Override
    public void onFileClicked(RecentDocument fileInfo) {

        Intrinsics.checkNotNullParameter(fileInfo, "fileInfo");
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // The sheet receives the fragment's shared home view model rather than one of its own, so
        // its actions work on the same view model as this list.
        FavoriteFileSheet sheet = new FavoriteFileSheet(context, getHomeViewModel(), fileInfo);
        // The parent fragment manager hosts the sheet, with the sheet's own tag as the transaction
        // tag.
        sheet.show(getParentFragmentManager(), sheet.getTag());
    }

    @Override
    public String getEmptyMessage() {

        String message = getString(R.string.file_not_found_favorite);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.file_not_found_favorite)");
        return message;
    }

    @Override
    public int getMenuResId() {
        return R.menu.menu_frag_favourite_file;
    }

    @Override
    public HomeFilter getListType() {
        return HomeFilter.FAVOURITE;
    }
}
