/*
 * Handles clicks on the recent-file bottom sheet, with one instance per button and index choosing
 * the action: 0 toggles the favourite flag through the owner's HomeViewModel, 1 starts removal
 * from the recent list, 2 shares the file as a PDF through a chooser, and 3 opens a
 * FileInfoDialog. Each branch dismisses the owner sheet when it is done.
 */
package app.ui.bottomsheet.file;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.home.viewmodel.RemoveRecentJob;
import app.ui.dialog.FileInfoDialog;
import app.util.ViewUtils;

import com.mx.lanlelin.tool.pdfreader.R;

import java.io.File;

/**
 * Serves all four buttons of RecentFileSheet, chosen by index: 0 favourite, 1 remove from recent,
 * 2 share, 3 info.
 */
public final class RecentFileActionListener implements View.OnClickListener {
    /**
     * Set once by the constructor; values outside 0 to 3 reach the default branch, which throws a
     * NullPointerException.
     */
    public final int index;
    public final RecentFileSheet owner;

    @Override
    public final void onClick(View view) {

        switch (index) {
            case 0: {
                final RecentFileSheet recentFileSheet = owner;
                // Decides from isFavorite when clicked, the same flag initView used for the button
                // label and star icon.
                if (recentFileSheet.fileInfo.isFavorite) {
                    recentFileSheet.homeViewModel.removeFavourite(
                            recentFileSheet.context, recentFileSheet.fileInfo);
                } else {
                    recentFileSheet.homeViewModel.addFavourite(
                            recentFileSheet.context, recentFileSheet.fileInfo);
                }

                owner.dismiss();
                break;
            }
            case 1: {
                // Starts the job that removes this file from the recent list
                ViewUtils.launch(owner.homeViewModel, null, null,
                        new RemoveRecentJob(owner.homeViewModel, owner.fileInfo, null), 3, null);
                // Dismissal follows the launch call directly; nothing here checks the job's
                // outcome.
                owner.dismiss();
                break;
            }
            case 2: {
                RecentFileSheet recentFileSheet = owner;
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("application/pdf");
                    // The content URI comes from FileProvider using the sheet's requireContext; a
                    // path outside the provider's configured folders throws and is caught below.
                    shareIntent.putExtra(
                            Intent.EXTRA_STREAM,
                            FileProvider.getUriForFile(
                                    recentFileSheet.requireContext(),
                                    "com.mx.lanlelin.tool.pdfreader.provider",
                                    new File(recentFileSheet.fileInfo.filePath)));

                    shareIntent.putExtra(Intent.EXTRA_SUBJECT,
                            recentFileSheet.context.getResources().getString(R.string.app_name));
                    recentFileSheet.startActivity(
                            Intent.createChooser(
                                    shareIntent,
                                    recentFileSheet.context.getResources().getString(
                                            R.string.share) + " " + recentFileSheet.fileInfo.fileName));
                } catch (Exception e) {
                    // Any failure in building or starting the share is shown as a long toast; the
                    // sheet is then dismissed, as in the other branches.
                    Toast.makeText(recentFileSheet.context,
                            recentFileSheet.context.getResources().getString(
                                    R.string.not_application_share), Toast.LENGTH_LONG).show();
                }
                this.owner.dismiss();
                break;
            }
            case 3: {
                // The dialog gets the context and document stored on the sheet, not the fragment's
                // own context.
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

    public RecentFileActionListener(int index, RecentFileSheet owner) {
        this.index = index;
        this.owner = owner;
    }
}
