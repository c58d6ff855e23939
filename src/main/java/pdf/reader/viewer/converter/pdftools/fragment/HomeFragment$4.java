package pdf.reader.viewer.converter.pdftools.fragment;

import android.view.View;
import app.tools.HomeFragment;
import pdf.reader.viewer.converter.pdftools.activity.BasePDFActivity;

public class HomeFragment$4 implements View.OnClickListener {
    public final HomeFragment fragment;

    public HomeFragment$4(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        HomeFragment$3.openNewest(fragment, BasePDFActivity.class);
    }
}
