package pdf.reader.viewer.converter.pdftools.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import app.tools.SettingsFragment;
import free.pdf.reader.viewer.converter.pdftool.R;

/**
 * Share button: hands a short text about the app to the system's share chooser.
 */
public class SettingsFragment$5 implements View.OnClickListener {
    public final SettingsFragment fragment;

    public SettingsFragment$5(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Activity activity = SettingsFragment.getHostActivity(fragment);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text));
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.settings_share)));
    }
}
