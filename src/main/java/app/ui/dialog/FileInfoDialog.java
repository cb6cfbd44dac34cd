/*
 * Shows a read-only summary of one RecentDocument: its name, size, last-modified date and path.
 * createBinding inflates the layout and checks each required text view. initViews then fills those
 * views from fileInfo, which the constructor stores.
 */
package app.ui.dialog;

import android.content.Context;
import android.text.format.Formatter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.base.BaseDialog;
import app.model.RecentDocument;
import app.ui.binding.DialogInformationBinding;

import com.mx.lanlelin.tool.pdfreader.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class FileInfoDialog extends BaseDialog {

	public RecentDocument fileInfo;

	@Override
	public void initViews() {
		setCancelable(true);
		// With no document it returns before using the binding, so the views keep the text set in
		// the layout.
		if (fileInfo == null) return;
		DialogInformationBinding binding = (DialogInformationBinding) this.binding;
		binding.dlName.setText(fileInfo.fileName);
		// fileSize is read as a byte count and shown as a readable size with a unit.
		binding.dlSize.setText(Formatter.formatFileSize(getContext(), fileInfo.fileSize));
		// lastModified is read as epoch milliseconds and shown as a day in the default time zone;
		// for example, 0 shows as 1970-01-01 in UTC.
		binding.dlDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(fileInfo.lastModified)));
		binding.dlPath.setText(fileInfo.filePath);
	}

	@NonNull
	@Override
	public ViewBinding createBinding() {
		View view = getLayoutInflater().inflate(R.layout.dialog_information, null, false);
		int missingId = R.id.dl_date;
		TextView dlDate = (TextView) view.findViewById(R.id.dl_date);
		if (dlDate != null) {
			missingId = R.id.dl_name;
			TextView dlName = (TextView) view.findViewById(R.id.dl_name);
			if (dlName != null) {
				missingId = R.id.dl_path;
				TextView dlPath = (TextView) view.findViewById(R.id.dl_path);
				if (dlPath != null) {
					missingId = R.id.dl_size;
					TextView dlSize = (TextView) view.findViewById(R.id.dl_size);
					if (dlSize != null) {
						return new DialogInformationBinding((LinearLayout) view, dlDate, dlName, dlPath, dlSize);
					}
				}
			}
		}
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public FileInfoDialog(@NonNull Context mContext, @NonNull RecentDocument fileInfo) {
		super(mContext);

		this.fileInfo = fileInfo;
	}
}
