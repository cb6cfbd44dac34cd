/*
 * Serves several rows of FileBottomSheet with one click listener class: each instance keeps the
 * row's position and the sheet, and onClick branches on that position. Position 0 adds or removes
 * the file as a favourite through the sheet's homeViewModel. Position 1 sends the PDF to another
 * app through a FileProvider uri and a system chooser, and 2 opens FileInfoDialog. Every handled
 * branch ends by dismissing the sheet.
 */
package app.ui.bottomsheet.file;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.ui.dialog.FileInfoDialog;

import com.mx.lanlelin.tool.pdfreader.R;

import java.io.File;

/**
 * Handles the favourite, share and info rows of FileBottomSheet, selected by position.
 */
public final class FileActionListener implements View.OnClickListener {
   /**
    * Fixed at construction; onClick reads it on every click to pick the action.
    */
   public final int position;
   public final FileBottomSheet target;

   @Override
   public final void onClick(View it) {
      int action = this.position;
      if (action != 0) {
         if (action != 1) {
            if (action != 2) {
               // Codes other than 0, 1 and 2 throw a NullPointerException
               throw null;
            } else {
               FileInfoDialog dialog = new FileInfoDialog(this.target.context, this.target.fileInfo);
               dialog.initViews();
               dialog.show();
               this.target.dismiss();
            }
         } else {
            FileBottomSheet sheet = this.target;

            try {
               // ACTION_SEND typed as application/pdf, so the chooser offers apps that accept a
               // PDF stream.
               Intent intent = new Intent("android.intent.action.SEND");
               intent.setType("application/pdf");
               // The authority must match a FileProvider declared in the manifest, and the path
               // must lie under its configured roots. Otherwise this throws and the toast below is
               // shown
               Uri uri = FileProvider.getUriForFile(sheet.requireContext(), "com.mx.lanlelin.tool.pdfreader.provider", new File(sheet.fileInfo.filePath));
               intent.putExtra("android.intent.extra.STREAM", uri);
               intent.putExtra("android.intent.extra.SUBJECT", sheet.context.getResources().getString(R.string.app_name));
               // The chooser title joins the share string, a space and the file name.
               sheet.startActivity(Intent.createChooser(intent, sheet.context.getResources().getString(R.string.share) + " " + sheet.fileInfo.fileName));
            } catch (Exception e) {
               // Any exception in the block, from building the uri to starting the chooser, ends
               // here with a long toast instead of a crash.
               Toast.makeText(sheet.context, sheet.context.getResources().getString(R.string.not_application_share), Toast.LENGTH_LONG).show();
            }

            // Dismissed after the share attempt, whether it succeeded or failed.
            this.target.dismiss();
         }
      } else {
         FileBottomSheet sheet = this.target;
         // The choice follows isFavorite as it was when the sheet was built
         if (sheet.fileInfo.isFavorite) {
            sheet.homeViewModel.removeFavourite(sheet.context, sheet.fileInfo);
         } else {
            sheet.homeViewModel.addFavourite(sheet.context, sheet.fileInfo);
         }

         this.target.dismiss();
      }

   }

   public FileActionListener(int position, FileBottomSheet target) {
      this.position = position;
      this.target = target;
   }
}
