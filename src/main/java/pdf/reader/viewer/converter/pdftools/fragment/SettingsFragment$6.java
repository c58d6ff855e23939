package pdf.reader.viewer.converter.pdftools.fragment;

import android.view.View;
import app.tools.SettingsFragment;
import free.pdf.reader.viewer.converter.pdftool.R;

/**
 * About button: shows the about page the app ships in its assets.
 */
public class SettingsFragment$6 implements View.OnClickListener {
    public final SettingsFragment fragment;

    public SettingsFragment$6(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.openWebPage("file:///android_asset/about.html",
                SettingsFragment.getParentActivity(fragment).getString(R.string.settings_about));
    }
}
