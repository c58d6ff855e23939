package pdf.reader.viewer.converter.pdftools.fragment;

import android.content.Intent;
import android.view.View;
import app.tools.ToolsFragment;
import pdf.reader.viewer.converter.pdftools.activity.MultipleChoiceMergeActivity;

public class ToolsFragment$1 implements View.OnClickListener {
    public final ToolsFragment fragment;

    public ToolsFragment$1(ToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Merge picks its files on its own screen
        fragment.startActivity(new Intent(ToolsFragment.getFragmentActivity1(fragment), MultipleChoiceMergeActivity.class));
    }
}
