/*
 * Runs one of five document actions for ReadFileSheet, chosen by the index fixed at construction:
 * split page to pictures, print, favorite toggle, share, or file info. Each case works directly on
 * the owning sheet's fields, its fileItem, binding and callback functions. Every case except the
 * favorite toggle ends by dismissing the sheet. The favorite, share and info cases dereference
 * fileItem, so they rely on ReadFileSheet hiding those buttons when no document is set.
 */
package app.pdf.reading;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.mx.lanlelin.tool.pdfreader.R;

import app.model.RecentDocument;
import app.ui.dialog.FileInfoDialog;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Objects;

// Handles the sheet's action buttons; index selects which action runs.
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Action selector matching the switch cases; ReadFileSheet.initView assigns 0 to
     * split-to-pictures, 1 to print, 2 to favorite, 3 to share and 4 to info.
     */
    public final int index;
    public final ReadFileSheet owner;


    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                // The picture and print cases only forward to the caller's callback and then close
                // the sheet; neither reads fileItem.
                this.owner.onToPicture.invoke();
                this.owner.dismiss();
                return;
            case 1:
                this.owner.onPrint.invoke();
                this.owner.dismiss();
                return;
            case 2:

                RecentDocument target = this.owner.fileItem;
                Intrinsics.checkNotNull(target);
                RecentDocument current = this.owner.fileItem;
                Intrinsics.checkNotNull(current);
                // Flips the flag in place on the RecentDocument object the sheet holds, so the
                // caller's onFavoriteClick sees the new value; e.g. false becomes true and the
                // button switches to the enabled star with the remove label.
                target.isFavorite = !current.isFavorite;
                RecentDocument updated = this.owner.fileItem;
                Intrinsics.checkNotNull(updated);
                if (updated.isFavorite) {
                    this.owner.binding.ivFavourite.setImageResource(R.drawable.ic_baseline_star_24_enable);
                    TextView tvContentFavourite = this.owner.binding.tvContentFavourite;
                    Intrinsics.checkExpressionValueIsNotNull(tvContentFavourite, "binding!!.tvContentFavourite");
                    tvContentFavourite.setText(this.owner.getString(R.string.remove_from_favorites));
                } else {
                    this.owner.binding.ivFavourite.setImageResource(R.drawable.ic_baseline_star_24);
                    TextView tvContentFavourite = this.owner.binding.tvContentFavourite;
                    Intrinsics.checkExpressionValueIsNotNull(tvContentFavourite, "binding!!.tvContentFavourite");
                    tvContentFavourite.setText(this.owner.getString(R.string.add_to_favorites));
                }
                // Runs after the icon and label are updated; this case does not dismiss, so the
                // sheet stays open showing the new state.
                this.owner.onFavoriteClick.invoke();
                return;
            case 3:
                ReadFileSheet sheet = this.owner;
                Objects.requireNonNull(sheet);
                try {
                    // Shares the PDF through a chooser: the file path becomes a content URI from
                    // the app's FileProvider authority and is attached as the stream extra, with
                    // the app name as subject.
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("application/pdf");
                    Context context = sheet.requireContext();
                    RecentDocument sharedFile = sheet.fileItem;
                    Intrinsics.checkNotNull(sharedFile);
                    Uri uri = FileProvider.getUriForFile(context, "com.mx.lanlelin.tool.pdfreader.provider", new File(sharedFile.filePath));
                    shareIntent.putExtra("android.intent.extra.STREAM", uri);
                    shareIntent.putExtra("android.intent.extra.SUBJECT", sheet.getString(R.string.app_name));
                    Context requireContext = sheet.requireContext();
                    Intrinsics.checkExpressionValueIsNotNull(requireContext, "requireContext()");
                    String str = requireContext.getResources().getString(R.string.share);
                    RecentDocument fileForTitle = sheet.fileItem;
                    Intrinsics.checkNotNull(fileForTitle);
                    // Chooser title is the share string, a space and the file name, e.g. for
                    // report.pdf it is the share text followed by " report.pdf".
                    StringBuilder sb = new StringBuilder();
                    sb.append(str);
                    sb.append(" ");
                    sb.append(fileForTitle.fileName);
                    sheet.startActivity(Intent.createChooser(shareIntent, sb.toString()));
                } catch (Exception e) {
                    Context context = sheet.requireContext();
                    Context requireContext = sheet.requireContext();
                    Intrinsics.checkExpressionValueIsNotNull(requireContext, "requireContext()");
                    Toast.makeText(context, requireContext.getResources().getString(R.string.not_application_share), Toast.LENGTH_LONG).show();
                }
                // Reached after success and failure alike, so the sheet closes either way.
                this.owner.dismiss();
                return;
            case 4:
                // The sheet is dismissed first, then the info dialog is built from its context and
                // fileItem; initViews runs before show.
                this.owner.dismiss();
                Context context = this.owner.requireContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
                RecentDocument recentDocument = this.owner.fileItem;
                Intrinsics.checkNotNull(recentDocument);
                FileInfoDialog fileInfoDialog = new FileInfoDialog(context, recentDocument);
                fileInfoDialog.initViews();
                fileInfoDialog.show();
                return;
            default:
                // Any other index throws a NullPointerException, since throwing null does so.
                throw null;
        }
    }

    public ActionClickListener(int index, ReadFileSheet owner) {
        this.index = index;
        this.owner = owner;
    }
}
