package pdf.reader.viewer.converter.pdftools.fragment;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import app.tools.SettingsFragment;

/**
 * Language button: opens the system's language settings.
 */
public class SettingsFragment$7 implements View.OnClickListener {
    public final SettingsFragment fragment;

    public SettingsFragment$7(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        SettingsFragment.getParentActivity(fragment).startActivity(new Intent(Settings.ACTION_LOCALE_SETTINGS));
    }
}
