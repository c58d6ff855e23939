package pdf.reader.viewer.converter.pdftools.fragment;

import android.view.View;
import app.tools.SettingsFragment;
import free.pdf.reader.viewer.converter.pdftool.R;

/**
 * Privacy button: shows the privacy page the app ships in its assets.
 */
public class SettingsFragment$8 implements View.OnClickListener {
    public final SettingsFragment fragment;

    public SettingsFragment$8(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.openWebPage("file:///android_asset/privacy.html",
                SettingsFragment.getParentActivity(fragment).getString(R.string.settings_privacy));
    }
}
