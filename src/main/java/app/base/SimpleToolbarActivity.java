/*
 * Builds a fixed screen with a toolbar and one text body. createBinding inflates the layout,
 * checks each required view and wraps them in an ActivitySimpleBinding. initData wires the back
 * button and fills the title and content from string resources that subclasses name through
 * getTitleResId and getContentResId. initData casts this.binding to ActivitySimpleBinding, so the
 * cast holds only when this.binding holds what createBinding returned.
 */
package app.base;

import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.ActivitySimpleBinding;

import com.mx.lanlelin.tool.pdfreader.R;

public abstract class SimpleToolbarActivity<VM extends BaseViewModel> extends BaseActivity {
    /**
     * Must name a string resource, which initData renders as HTML.
     */
    public abstract int getContentResId();

    public abstract int getTitleResId();

    @Override
    public ViewBinding createBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_simple, null, false);
        // missingId is updated before each lookup so the exception names the first view not found;
        // if back exists but lay_toolbar does not, the message names lay_toolbar.
        int missingId = R.id.back;
        ImageView back = (ImageView) inflate.findViewById(R.id.back);
        if (back != null) {
            missingId = R.id.lay_toolbar;
            RelativeLayout layToolbar = (RelativeLayout) inflate.findViewById(R.id.lay_toolbar);
            if (layToolbar != null) {
                missingId = R.id.title;
                TextView title = (TextView) inflate.findViewById(R.id.title);
                if (title != null) {
                    missingId = R.id.tv_content;
                    TextView tvContent = (TextView) inflate.findViewById(R.id.tv_content);
                    if (tvContent != null) {
                        return new ActivitySimpleBinding((LinearLayout) inflate,
                                back, layToolbar, title, tvContent);
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public void initData() {
        ((ActivitySimpleBinding) this.binding).back.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The toolbar back icon follows the same path as the system back action.
                SimpleToolbarActivity.this.onBackPressed();
            }
        });
        ((ActivitySimpleBinding) this.binding).title.setText(getString(getTitleResId()));
        // The legacy mode matches the one-argument form that is required before API 24.
        ((ActivitySimpleBinding) this.binding).tvContent.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(getContentResId()), Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(getString(getContentResId())));
    }
}
