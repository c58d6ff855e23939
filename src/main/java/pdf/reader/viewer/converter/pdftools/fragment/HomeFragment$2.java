package pdf.reader.viewer.converter.pdftools.fragment;

import android.content.Intent;
import android.view.View;
import app.tools.HomeFragment;
import pdf.reader.viewer.converter.pdftools.activity.ConversionRecordActivity;

public class HomeFragment$2 implements View.OnClickListener {
    public final HomeFragment fragment;

    public HomeFragment$2(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Conversion records
        fragment.startActivity(new Intent(HomeFragment.getParentActivity(fragment), ConversionRecordActivity.class));
    }
}
