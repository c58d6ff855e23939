/*
 * Starts the activity's search when Enter is pressed down. The key-up event and all other keys do
 * nothing.
 */
package app.ui.listeners;

import android.view.KeyEvent;
import android.view.View;

import pdf.reader.viewer.converter.pdftools.activity.MoreSetActivity;

public class MoreSetKeyListener implements View.OnKeyListener {
    public final MoreSetActivity activity;

    public MoreSetKeyListener(MoreSetActivity activity) {
        this.activity = activity;
    }

    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            MoreSetActivity.search(this.activity, 1);
        }
        // Returning false leaves the key event to further handling.
        return false;
    }
}
