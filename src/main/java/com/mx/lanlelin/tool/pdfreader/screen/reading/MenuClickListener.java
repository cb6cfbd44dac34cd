/*
 * Opens the reading options sheet when the menu icon is tapped. It snapshots the document record,
 * current page, page count and password flag from the activity. It also passes seven callbacks
 * that each keep this listener, so they can reach the activity later. Without a document uri it
 * shows an error toast instead.
 */
package com.mx.lanlelin.tool.pdfreader.screen.reading;

import android.view.View;

import app.model.RecentDocument;
import app.pdf.reading.ReadFileSheet;
import app.pdf.reading.ShowToastRunnable;
import app.ui.binding.ActivityReadingBinding;

import com.mx.lanlelin.tool.pdfreader.R;

public final class MenuClickListener implements View.OnClickListener {
  public final ReadingActivity activity;

  @Override
  public final void onClick(View it) {
    // fileUri is the only gate: while initViews has left it null, no sheet is built.
    if (activity.fileUri != null) {
      RecentDocument info = activity.fileInfo;
      int currentPage = ((ActivityReadingBinding) activity.binding).pdfView.getCurrentPage();
      int pageCount = ((ActivityReadingBinding) activity.binding).pdfView.getPageCount();
      boolean passwordRequired = activity.passwordRequired;
      ReadFileSheet sheet = new ReadFileSheet(info,
          currentPage,
          pageCount,
          passwordRequired,
          new NightModeCallback(this),
          new HorizontalScrollCallback(this),
          new SwipeCallback(this),
          new GoToPageCallback(this),
          new SavePageCallback(this),
          new PrintCallback(this),
          new FavoriteCallback(this));
      sheet.show(activity.getSupportFragmentManager(), sheet.getTag());
    } else {
      String message = activity.getString(R.string.an_error_occurred);
      activity.runOnUiThread(new ShowToastRunnable(activity, message));
    }

  }

  public MenuClickListener(ReadingActivity activity) {
    this.activity = activity;
  }
}
