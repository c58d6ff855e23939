package pdf.reader.viewer.converter.pdftools.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import app.tools.ToolsFragment;
import pdf.reader.viewer.converter.pdftools.MyApplication;
import pdf.reader.viewer.converter.pdftools.activity.LocalFilesActivity;

public class ToolsFragment$2 implements View.OnClickListener {
    public final ToolsFragment fragment;

    public ToolsFragment$2(ToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        pick(fragment, ToolsFragment.getFragmentActivity2(fragment), "convert");
    }

    // The tool's operation, then the device's PDFs to pick from: a tap there opens the tool
    public static void pick(ToolsFragment fragment, Activity activity, String operation) {
        MyApplication.operation = operation;
        fragment.startActivity(new Intent(activity, LocalFilesActivity.class));
    }
}
