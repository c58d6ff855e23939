/*
 * Shows a message with two clickable views and reports which one was clicked; the dialog never
 * closes itself, so the listener has to dismiss it.
 */
package pdf.reader.viewer.converter.pdftools.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import free.pdf.reader.viewer.converter.pdftool.R;

/**
 * A message with two buttons (R.id.gm and R.id.text2); a click hands the button's id to the
 * listener, which decides what happens.
 */
public class CustomDialog extends Dialog implements View.OnClickListener {
    public final ClickListener listener;

    public CustomDialog(Context context, String message, ClickListener listener) {
        super(context);
        // Must not be null, because onClick calls it without a check.
        this.listener = listener;
        setContentView(R.layout.dialog_custom);
        ((TextView) findViewById(R.id.custom_message)).setText(message);
        findViewById(R.id.gm).setOnClickListener(this);
        findViewById(R.id.text2).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Passes this dialog along, so the listener can dismiss it and compare viewId with R.id.gm
        // or R.id.text2.
        listener.onClick(this, v.getId());
    }

    public interface ClickListener {
        void onClick(Dialog dialog, int viewId);
    }
}
