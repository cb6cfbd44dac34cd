package app.files.list;

import android.content.Context;

import app.base.BaseViewModel;
import app.home.viewmodel.HomeFilter;
import app.home.viewmodel.HomeViewModel;
import app.model.RecentDocument;
import app.ui.binding.ListBinding;
import app.ui.bottomsheet.file.FavoriteFileSheet;

import com.mx.lanlelin.tool.pdfreader.R;

import g.j.b.f_2;

/**
 * List screen for the FAVOURITE filter; tapping a file opens a FavoriteFileSheet, not the reader.
 */
public final class FavouriteFilesFragment extends FileListFragment<ListBinding, BaseViewModel> {

    /**
     * The sheet gets the same HomeViewModel instance this fragment holds.
     */
    @Override
    public void onFileClicked(RecentDocument fileInfo) {

        f_2.e(fileInfo, "fileInfo");
        Context context = r0();
        f_2.d(context, "requireContext()");
        HomeViewModel homeViewModel = getHomeViewModel();
        FavoriteFileSheet sheet = new FavoriteFileSheet(context,homeViewModel, fileInfo);
        sheet.K0(u(), sheet.D);
    }

    /**
     * Uses the favourite-specific empty text, distinct from the ALL list's message.
     */
    @Override
    public String getEmptyMessage() {

        String message = D(R.string.file_not_found_favorite);
        f_2.d(message, "getString(R.string.file_not_found_favorite)");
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
