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
import app.ui.binding.BottomsheetReadFileBinding;
import app.ui.dialog.FileInfoDialog;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Objects;

// Handles the sheet's action buttons; index selects which action runs.
public final class ActionClickListener implements View.OnClickListener {
    /**
     * 0 is split to pictures, 1 is print, 2 is favourite, 3 is share and 4 is file info. Other
     * values throw from onClick.
     */
    public final int index;
    /**
     * onClick always casts this to ReadFileSheet, so it must be one.
     */
    public final Object owner;


    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                ((ReadFileSheet) this.owner).onToPicture.invoke();
                ((ReadFileSheet) this.owner).dismiss();
                return;
            case 1:
                ((ReadFileSheet) this.owner).onPrint.invoke();
                ((ReadFileSheet) this.owner).dismiss();
                return;
            case 2:

                ReadFileSheet readFileSheet = ((ReadFileSheet) this.owner);
                RecentDocument recentDocument1 = readFileSheet.fileItem;
                Intrinsics.checkNotNull(recentDocument1);
                RecentDocument recentDocument2 = readFileSheet.fileItem;
                Intrinsics.checkNotNull(recentDocument2);
                // The flag is flipped on the shared RecentDocument itself before redrawing. The
                // icon, the label and onFavoriteClick all see the new value.
                recentDocument1.isFavorite = !recentDocument2.isFavorite;
                RecentDocument recentDocument3 = readFileSheet.fileItem;
                Intrinsics.checkNotNull(recentDocument3);
                if (recentDocument3.isFavorite) {
                    ((BottomsheetReadFileBinding) readFileSheet.binding).ivFavourite.setImageResource(R.drawable.ic_baseline_star_24_enable);
                    TextView textView = ((BottomsheetReadFileBinding) readFileSheet.binding).tvContentFavourite;
                    Intrinsics.checkExpressionValueIsNotNull(textView, "binding!!.tvContentFavourite");
                    textView.setText(readFileSheet.getString(R.string.remove_from_favorites));
                } else {
                    ((BottomsheetReadFileBinding) readFileSheet.binding).ivFavourite.setImageResource(R.drawable.ic_baseline_star_24);
                    TextView textView2 = ((BottomsheetReadFileBinding) readFileSheet.binding).tvContentFavourite;
                    Intrinsics.checkExpressionValueIsNotNull(textView2, "binding!!.tvContentFavourite");
                    textView2.setText(readFileSheet.getString(R.string.add_to_favorites));
                }
                // Runs only after the flag and its display have been updated.
                readFileSheet.onFavoriteClick.invoke();
                return;
            case 3:
                ReadFileSheet sheet = ((ReadFileSheet) this.owner);
                Objects.requireNonNull(sheet);
                try {
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("application/pdf");
                    Context context = sheet.requireContext();
                    RecentDocument sharedFile = sheet.fileItem;
                    Intrinsics.checkNotNull(sharedFile);
                    // The file is shared as a FileProvider content URI under this authority rather
                    // than as a raw path. getUriForFile throws when the path is not covered by the
                    // provider's configuration, and that lands in the catch below.
                    Uri uri = FileProvider.getUriForFile(context, "com.mx.lanlelin.tool.pdfreader.provider", new File(sharedFile.filePath));
                    shareIntent.putExtra("android.intent.extra.STREAM", uri);
                    shareIntent.putExtra("android.intent.extra.SUBJECT", sheet.getString(R.string.app_name));
                    Context requireContext = sheet.requireContext();
                    Intrinsics.checkExpressionValueIsNotNull(requireContext, "requireContext()");
                    String str = requireContext.getResources().getString(R.string.share);
                    RecentDocument sharedFile2 = sheet.fileItem;
                    Intrinsics.checkNotNull(sharedFile2);
                    StringBuilder sb = new StringBuilder();
                    sb.append(str);
                    sb.append(" ");
                    sb.append(sharedFile2.fileName);
                    sheet.startActivity(Intent.createChooser(shareIntent, sb.toString()));
                } catch (Exception e) {
                    Context context = sheet.requireContext();
                    Context context1 = sheet.requireContext();
                    Intrinsics.checkExpressionValueIsNotNull(context1, "requireContext()");
                    String string = context1.getResources().getString(R.string.not_application_share);
                    Toast.makeText(context, string, Toast.LENGTH_LONG).show();
                }
                ((ReadFileSheet) this.owner).dismiss();
                return;
            case 4:
                ((ReadFileSheet) this.owner).dismiss();
                Context requireContext2 = ((ReadFileSheet) this.owner).requireContext();
                Intrinsics.checkExpressionValueIsNotNull(requireContext2, "requireContext()");
                RecentDocument recentDocument = ((ReadFileSheet) this.owner).fileItem;
                Intrinsics.checkNotNull(recentDocument);
                FileInfoDialog fileInfoDialog = new FileInfoDialog(requireContext2, recentDocument);
                fileInfoDialog.initViews();
                fileInfoDialog.show();
                return;
            default:
                throw null;
        }
    }

    public ActionClickListener(int index, Object callInfo) {
        this.index = index;
        this.owner = callInfo;
    }
}
