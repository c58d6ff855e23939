package pdf.reader.viewer.converter.pdftools.fragment;

import android.view.View;
import app.tools.HomeFragment;
import pdf.reader.viewer.converter.pdftools.activity.MoreSetActivity;

public class HomeFragment$6 implements View.OnClickListener {
    public final HomeFragment fragment;

    public HomeFragment$6(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The reading settings, over the newest recent file
        HomeFragment$3.openNewest(fragment, MoreSetActivity.class);
    }
}
