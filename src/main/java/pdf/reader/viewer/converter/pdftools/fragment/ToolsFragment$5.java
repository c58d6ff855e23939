package pdf.reader.viewer.converter.pdftools.fragment;

import android.view.View;
import app.tools.ToolsFragment;

public class ToolsFragment$5 implements View.OnClickListener {
    public final ToolsFragment fragment;

    public ToolsFragment$5(ToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ToolsFragment$2.pick(fragment, ToolsFragment.getFragmentActivity5(fragment), "splitImages");
    }
}
