/*
 * Handles clicks on the favourite-file bottom sheet, with one instance per button and index
 * choosing the action: 0 toggles the favourite flag through the owner's HomeViewModel, 1 shares
 * the file as a PDF through a chooser, and 2 opens a FileInfoDialog. Every branch reads the
 * document and view model from the owner sheet and ends by dismissing it.
 */
package app.ui.bottomsheet.file;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.ui.dialog.FileInfoDialog;

import com.mx.lanlelin.tool.pdfreader.R;

import java.io.File;

/**
 * Serves the three buttons of FavoriteFileSheet by index: 0 favourite toggle, 1 share, 2 info.
 */
public final class FavoriteFileActionListener implements View.OnClickListener {
    /**
     * Set once by the constructor; any value other than 0, 1 or 2 reaches the default branch,
     * which throws a NullPointerException.
     */
    public final int index;
    public final FavoriteFileSheet owner;

    @Override
    public final void onClick(View view) {

        switch (index) {
            case 0: {
                final FavoriteFileSheet favoriteFileSheet = owner;
                // Reads isFavorite when clicked, so the action matches the label initView chose
                // from the same flag: a favourite is removed, anything else is added.
                if (favoriteFileSheet.fileInfo.isFavorite) {
                    favoriteFileSheet.homeViewModel.removeFavourite(
                            favoriteFileSheet.context, favoriteFileSheet.fileInfo);
                } else {
                    favoriteFileSheet.homeViewModel.addFavourite(
                            favoriteFileSheet.context, favoriteFileSheet.fileInfo);
                }

                owner.dismiss();
                break;
            }
            case 1: {
                FavoriteFileSheet favoriteFileSheet = owner;
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("application/pdf");
                    // getUriForFile turns the file path into a content URI that the receiving app
                    // can read; it throws when the path lies outside the provider's configured
                    // folders, which the catch below handles.
                    shareIntent.putExtra(
                            Intent.EXTRA_STREAM,
                            FileProvider.getUriForFile(
                                    favoriteFileSheet.requireContext(),
                                    "com.mx.lanlelin.tool.pdfreader.provider",
                                    new File(favoriteFileSheet.fileInfo.filePath)));

                    shareIntent.putExtra(Intent.EXTRA_SUBJECT,
                            favoriteFileSheet.context.getResources().getString(R.string.app_name));
                    favoriteFileSheet.startActivity(
                            Intent.createChooser(
                                    shareIntent,
                                    favoriteFileSheet.context.getResources().getString(
                                            R.string.share) + " " + favoriteFileSheet.fileInfo.fileName));
                } catch (Exception e) {
                    // Any exception while building the URI or starting the chooser is shown as a
                    // long toast; the sheet is dismissed either way.
                    Toast.makeText(favoriteFileSheet.context,
                            favoriteFileSheet.context.getResources().getString(
                                    R.string.not_application_share), Toast.LENGTH_LONG).show();
                }
                this.owner.dismiss();
                break;
            }
            case 2: {
                final FileInfoDialog fileInfoDialog = new FileInfoDialog(
                        this.owner.context,
                        this.owner.fileInfo);
                fileInfoDialog.initViews();
                fileInfoDialog.show();
                this.owner.dismiss();
                break;
            }
            default:
                throw null;
        }
    }

    public FavoriteFileActionListener(int index, FavoriteFileSheet owner) {
        this.index = index;
        this.owner = owner;
    }
}
