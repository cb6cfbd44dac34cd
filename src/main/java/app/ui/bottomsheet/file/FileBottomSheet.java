/*
 * Shows a bottom sheet of actions for one stored document and wires each of its rows.
 * inflateBinding inflates the layout and builds the view binding, throwing with the id of the
 * first missing view. initView fills in the name, date, size and favourite state from the
 * RecentDocument and attaches the click handlers. Favourite, share and info go to
 * FileActionListener with the sheet itself. Delete and rename each open a dialog, dismiss the
 * sheet, and act in a callback once the dialog answers: the file on disk or in MediaStore is
 * changed first, and only then is HomeViewModel told about it.
 */
package app.ui.bottomsheet.file;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import app.base.BindingFragment;
import app.ui.binding.BottomsheetAllFileBinding;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.RenameDialog;
import app.media.util.MediaFileUtilsKt;
import app.model.RecentDocument;
import app.home.viewmodel.DeleteFileCoroutine;
import app.home.viewmodel.HomeViewModel;

import com.mx.lanlelin.tool.pdfreader.R;

import app.util.ViewUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Bottom sheet of actions for one document: favourite toggle, delete, share, rename and info. All
 * three constructor arguments are required, and the row handlers here and in FileActionListener read
 * these fields directly
 */
public final class FileBottomSheet extends BindingFragment {
   public static final int DEFAULT_VALUE = 0;
   /**
    * The constructor sets these three fields. The delete and rename callbacks read them through
    * the sheet reference when they run, which is after the sheet has been dismissed.
    */
   public Context context;
   public HomeViewModel homeViewModel;
   public RecentDocument fileInfo;

   /**
    * Builds BottomsheetAllFileBinding by looking up every view the binding needs, in a fixed
    * order. The first lookup that returns null stops the chain and leads to the exception at the
    * end.
    */
   @Override
   public ViewBinding inflateBinding(ViewGroup parent, boolean attachToParent) {
      // Inflates with attachToRoot false and then adds the view to parent itself when
      // attachToParent is set, so the same inflated view is returned in both cases.
      View view = this.getLayoutInflater().inflate(R.layout.bottomsheet_all_file, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      // Each lookup records its id so a missing view can be reported by name
      int missingId = R.id.btn_delete;
      LinearLayout btnDelete = (LinearLayout)view.findViewById(R.id.btn_delete);
      if (btnDelete != null) {
         missingId = R.id.btn_favourite;
         LinearLayout btnFavourite = (LinearLayout)view.findViewById(R.id.btn_favourite);
         if (btnFavourite != null) {
            missingId = R.id.btn_info;
            LinearLayout btnInfo = (LinearLayout)view.findViewById(R.id.btn_info);
            if (btnInfo != null) {
               missingId = R.id.btn_rename;
               LinearLayout btnRename = (LinearLayout)view.findViewById(R.id.btn_rename);
               if (btnRename != null) {
                  missingId = R.id.btn_share;
                  LinearLayout btnShare = (LinearLayout)view.findViewById(R.id.btn_share);
                  if (btnShare != null) {
                     missingId = R.id.item_iv_favourite;
                     ImageView itemIvFavourite = (ImageView)view.findViewById(R.id.item_iv_favourite);
                     if (itemIvFavourite != null) {
                        missingId = R.id.item_iv_icon;
                        ImageView itemIvIcon = (ImageView)view.findViewById(R.id.item_iv_icon);
                        if (itemIvIcon != null) {
                           missingId = R.id.item_parent;
                           RelativeLayout itemParent = (RelativeLayout)view.findViewById(R.id.item_parent);
                           if (itemParent != null) {
                              missingId = R.id.item_tv_date;
                              TextView itemTvDate = (TextView)view.findViewById(R.id.item_tv_date);
                              if (itemTvDate != null) {
                                 missingId = R.id.item_tv_name;
                                 TextView itemTvName = (TextView)view.findViewById(R.id.item_tv_name);
                                 if (itemTvName != null) {
                                    missingId = R.id.item_tv_size;
                                    TextView itemTvSize = (TextView)view.findViewById(R.id.item_tv_size);
                                    if (itemTvSize != null) {
                                       missingId = R.id.iv_favourite;
                                       ImageView ivFavourite = (ImageView)view.findViewById(R.id.iv_favourite);
                                       if (ivFavourite != null) {
                                          missingId = R.id.layout_name;
                                          LinearLayout layoutName = (LinearLayout)view.findViewById(R.id.layout_name);
                                          if (layoutName != null) {
                                             missingId = R.id.line;
                                             View line = view.findViewById(R.id.line);
                                             if (line != null) {
                                                missingId = R.id.parent_icon;
                                                RelativeLayout parentIcon = (RelativeLayout)view.findViewById(R.id.parent_icon);
                                                if (parentIcon != null) {
                                                   missingId = R.id.tv_content_favourite;
                                                   TextView tvContentFavourite = (TextView)view.findViewById(R.id.tv_content_favourite);
                                                   if (tvContentFavourite != null) {
                                                      // The root is cast to RelativeLayout, so the
                                                      // layout's top element must be one. The views are
                                                      // passed in the order the binding constructor
                                                      // expects.
                                                      BottomsheetAllFileBinding bottomsheetAllFileBinding = new BottomsheetAllFileBinding((RelativeLayout)view, btnDelete, btnFavourite, btnInfo, btnRename, btnShare, itemIvFavourite, itemIvIcon, itemParent, itemTvDate, itemTvName, itemTvSize, ivFavourite, layoutName, line, parentIcon, tvContentFavourite);
                                                      Intrinsics.checkNotNullExpressionValue(bottomsheetAllFileBinding, "BottomsheetAllFileBindin… viewGroup, attachToRoot)");
                                                      return bottomsheetAllFileBinding;
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Only reached when a lookup fails. missingId still holds the id being sought, so if
      // btn_info is absent, btn_delete and btn_favourite were found and the message names
      // btn_info.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
   }

   /**
    * Casts binding to the type built by inflateBinding, so it relies on that binding being in
    * place. It reads fileInfo once to fill the views, then installs one handler per action row.
    */
   @Override
   public void initView() {
      TextView textView = ((BottomsheetAllFileBinding)this.binding).itemTvName;
      Intrinsics.checkNotNullExpressionValue(textView, "binding!!.itemTvName");
      textView.setSelected(true);
      textView = ((BottomsheetAllFileBinding)this.binding).itemTvName;
      Intrinsics.checkNotNullExpressionValue(textView, "binding!!.itemTvName");
      textView.setText(this.fileInfo.fileName);
      textView = ((BottomsheetAllFileBinding)this.binding).itemTvDate;
      Intrinsics.checkNotNullExpressionValue(textView, "binding!!.itemTvDate");
      // Formats lastModified as milliseconds since the epoch, with a four-digit year, two-digit
      // month and two-digit day joined by hyphens, in the device's default time zone.
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
      String dateText = simpleDateFormat.format(new Date(this.fileInfo.lastModified));
      Intrinsics.checkNotNullExpressionValue(dateText, "simpleDateFormat.format(Date(i))");
      textView.setText(dateText);
      textView = ((BottomsheetAllFileBinding)this.binding).itemTvSize;
      Intrinsics.checkNotNullExpressionValue(textView, "binding!!.itemTvSize");
      // Formatter turns the raw byte count into a short, locale-aware size string using the
      // sheet's stored context.
      textView.setText(Formatter.formatFileSize(this.context, this.fileInfo.fileSize));
      ImageView imageView;
      // isFavorite drives two views: the small star on the file row is shown or removed, and the
      // action row below gets a matching icon and label.
      if (this.fileInfo.isFavorite) {
         imageView = ((BottomsheetAllFileBinding)this.binding).itemIvFavourite;
         Intrinsics.checkNotNullExpressionValue(imageView, "binding!!.itemIvFavourite");
         ViewUtils.visible(imageView);
      } else {
         imageView = ((BottomsheetAllFileBinding)this.binding).itemIvFavourite;
         Intrinsics.checkNotNullExpressionValue(imageView, "binding!!.itemIvFavourite");
         ViewUtils.gone(imageView);
      }

      // Holds the label for the favourite row, so the action reads as remove when the file is
      // already a favourite and as add otherwise.
      int textRes;
      if (this.fileInfo.isFavorite) {
         ((BottomsheetAllFileBinding)this.binding).ivFavourite.setImageResource(R.drawable.ic_baseline_star_24_enable);
         textView = ((BottomsheetAllFileBinding)this.binding).tvContentFavourite;
         Intrinsics.checkNotNullExpressionValue(textView, "binding!!.tvContentFavourite");
         textRes = R.string.remove_from_favorites;
      } else {
         ((BottomsheetAllFileBinding)this.binding).ivFavourite.setImageResource(R.drawable.ic_baseline_star_24);
         textView = ((BottomsheetAllFileBinding)this.binding).tvContentFavourite;
         Intrinsics.checkNotNullExpressionValue(textView, "binding!!.tvContentFavourite");
         textRes = R.string.add_to_favorites;
      }

      // FileActionListener codes: 0 toggles the favourite on btnFavourite, 1 shares on btnShare, 2 opens
      // info on btnInfo. Delete and rename use inline listeners
      textView.setText(this.getString(textRes));
      ((BottomsheetAllFileBinding)this.binding).btnFavourite.setOnClickListener(new FileActionListener(0, this));
      ((BottomsheetAllFileBinding)this.binding).btnDelete.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            // Uses the context passed to the constructor for both the message and the dialog.
            Context context = FileBottomSheet.this.context;
            String message = context.getString(R.string.want_to_delete);
            Intrinsics.checkNotNullExpressionValue(message, "mContext.getString(R.string.want_to_delete)");

            // Runs once the deletion is confirmed: removes the file and then its list entry
            final class DeleteCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
               @Override
               public Unit invoke(Boolean confirmed) {
                  FileBottomSheet sheet = FileBottomSheet.this;
                  // A refusal returns at once, leaving the file and the view model untouched.
                  if (!confirmed) {
                     return Unit.INSTANCE;
                  }
                  boolean deleted;
                  try {
                     // deleted is true only when the file is gone afterwards
                     new File(sheet.fileInfo.filePath).delete();
                     deleted = !new File(sheet.fileInfo.filePath).exists();
                  } catch (Exception e) {
                     e.printStackTrace();
                     deleted = false;
                  }
                  // The coroutine is launched only after the file is confirmed gone, so a failed
                  // delete shows nothing and changes nothing in the view model.
                  if (deleted) {
                     HomeViewModel viewModel = sheet.homeViewModel;
                     ViewUtils.launch(viewModel, null, null, new DeleteFileCoroutine(viewModel, sheet.fileInfo, sheet.context, null), 3, null);
                  }
                  return Unit.INSTANCE;
               }

               /**
                * Passes arity 1 to the Kotlin Lambda base, matching the single Boolean argument of
                * invoke.
                */
               DeleteCallback() {
                  super(1);
               }
            }

            // The dialog gets a new callback that holds the sheet. Dismissing the sheet right
            // after show() still lets the callback run later.
            ConfirmDialog dialog = new ConfirmDialog(context, message, new DeleteCallback());
            dialog.initViews();
            dialog.show();
            FileBottomSheet.this.dismiss();
         }
      });
      ((BottomsheetAllFileBinding)this.binding).btnShare.setOnClickListener(new FileActionListener(1, this));
      ((BottomsheetAllFileBinding)this.binding).btnRename.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            // Renames the file through MediaStore on Android 11+, on disk otherwise
            final class RenameCallback extends Lambda<Unit> implements Function1<String, Unit> {
               @Override
               public Unit invoke(String newName) {
                  // Receives the name the user typed, without an extension, and derives the new
                  // path from it.
                  FileBottomSheet sheet = FileBottomSheet.this;
                  RecentDocument oldInfo = sheet.fileInfo;
                  File file = new File(oldInfo.filePath);
                  // Builds the on-disk file name by appending a pdf extension. For example,
                  // "report" becomes "report.pdf".
                  StringBuffer fileName = new StringBuffer();
                  fileName.append(newName);
                  fileName.append(".");
                  fileName.append("pdf");
                  try {
                     // Copies every constructor field from the old record, then overrides only the
                     // name and path. The old record stays unchanged for renameFile.
                     RecentDocument newInfo = new RecentDocument(oldInfo.idMediaStore, oldInfo.fileName, oldInfo.filePath, oldInfo.lastModified, oldInfo.fileSize, oldInfo.pages, oldInfo.lastRead, oldInfo.isRecent, oldInfo.isFavorite, oldInfo.bookmark);
                     newInfo.fileName = newName;
                     // The new path keeps the old parent directory. For example,
                     // /sdcard/Docs/a.pdf renamed to "b" gives /sdcard/Docs/b.pdf.
                     newInfo.filePath = new StringBuilder().append(file.getParent()).append("/").append(fileName).toString();
                     // idDb is not a constructor argument, so it is copied separately to keep the
                     // new record tied to the same database row.
                     newInfo.idDb = oldInfo.idDb;
                     int sdkInt = Build.VERSION.SDK_INT;
                     if (sdkInt >= 30) {
                        // Addresses the MediaStore row by its stored id under the external files
                        // collection, rather than by path.
                        Uri uri = ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), sheet.fileInfo.idMediaStore);
                        Intrinsics.checkNotNullExpressionValue(uri, "ContentUris.withAppended…nt,fileInfo.idMediaStore)");
                        Context context = sheet.context;
                        ContentValues values = new ContentValues();
                        // Only the _display_name column is updated, and it is set to the bare
                        // newName.
                        values.put("_display_name", newName);
                        // An update count of zero means no row was changed. The callback then
                        // returns with no view model call and no message.
                        if (sdkInt >= 30 && context.getContentResolver().update(uri, values, null) == 0) {
                           return Unit.INSTANCE;
                        }
                        // The view model is told about the rename only after MediaStore accepted
                        // it, and it receives both the old and the new record.
                        sheet.homeViewModel.renameFile(sheet.context, oldInfo, newInfo);
                        Toast.makeText(sheet.context, sheet.context.getResources().getString(R.string.rename_success), Toast.LENGTH_LONG).show();
                     } else {
                        // Below Android 11 the file itself is renamed, with output pointing at the
                        // new path built above.
                        File output = new File(newInfo.filePath);
                        // All three checks must pass: the parent exists, the source exists, and
                        // renameTo succeeds. If any fails, nothing further happens and no message
                        // is shown.
                        if (file.getParentFile().exists() && file.exists() && file.renameTo(output)) {
                           Log.e(sheet.getTag(), "rename success");
                           String absolutePath = output.getAbsolutePath();
                           Intrinsics.checkNotNullExpressionValue(absolutePath, "fileOutput.absolutePath");
                           // Scans the renamed file so the media index sees the new path.
                           // RenameScanListener receives the sheet for the scan result.
                           MediaFileUtilsKt.scanFile(absolutePath, new RenameScanListener(sheet));
                           Context context = sheet.context;
                           String mediaId = String.valueOf(sheet.fileInfo.idMediaStore);
                           String outputPath = output.getAbsolutePath();
                           Intrinsics.checkNotNullExpressionValue(outputPath, "fileOutput.absolutePath");
                           String outputName = output.getName();
                           Intrinsics.checkNotNullExpressionValue(outputName, "fileOutput.name");
                           // Also writes the new path and name into the MediaStore row, passing
                           // the stored id as a string.
                           MediaFileUtilsKt.updateMediaStore(context, mediaId, outputPath, outputName);
                           sheet.homeViewModel.renameFile(sheet.context, oldInfo, newInfo);
                           Toast.makeText(sheet.context, sheet.context.getResources().getString(R.string.rename_success), Toast.LENGTH_LONG).show();
                        }
                     }
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
                  return Unit.INSTANCE;
               }

               RenameCallback() {
                  super(1);
               }
            }

            FileBottomSheet sheet = FileBottomSheet.this;
            RenameCallback renameCallback = new RenameCallback();
            // The rename dialog receives the current record so it can show the existing name.
            RenameDialog dialog = new RenameDialog(sheet.context, sheet.fileInfo, renameCallback);
            dialog.initViews();
            dialog.show();
            FileBottomSheet.this.dismiss();
         }
      });
      ((BottomsheetAllFileBinding)this.binding).btnInfo.setOnClickListener(new FileActionListener(2, this));
   }

   /**
    * All three arguments are checked, and a null one throws an exception that names the parameter.
    * The fields are assigned only after every check passes.
    */
   public FileBottomSheet(Context mContext, HomeViewModel homeViewModel, RecentDocument fileInfo) {
      super();
      Intrinsics.checkNotNullParameter(mContext, "mContext");
      Intrinsics.checkNotNullParameter(homeViewModel, "homeViewModel");
      Intrinsics.checkNotNullParameter(fileInfo, "fileInfo");
      this.context = mContext;
      this.homeViewModel = homeViewModel;
      this.fileInfo = fileInfo;
   }
}
