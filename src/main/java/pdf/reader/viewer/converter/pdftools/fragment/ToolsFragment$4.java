package pdf.reader.viewer.converter.pdftools.fragment;

import android.view.View;
import app.tools.ToolsFragment;

public class ToolsFragment$4 implements View.OnClickListener {
    public final ToolsFragment fragment;

    public ToolsFragment$4(ToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ToolsFragment$2.pick(fragment, ToolsFragment.getFragmentActivity4(fragment), "split");
    }
}
