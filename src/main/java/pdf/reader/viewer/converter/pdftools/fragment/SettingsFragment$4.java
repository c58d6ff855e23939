package pdf.reader.viewer.converter.pdftools.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import app.tools.SettingsFragment;

/**
 * Rate button: opens the app's store page.
 */
public class SettingsFragment$4 implements View.OnClickListener {
    public final SettingsFragment fragment;

    public SettingsFragment$4(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Activity activity = SettingsFragment.getHostActivity(fragment);
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
