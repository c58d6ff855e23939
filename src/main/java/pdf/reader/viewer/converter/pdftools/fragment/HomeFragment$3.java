package pdf.reader.viewer.converter.pdftools.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import app.file.manager.PdfUtils;
import app.tools.HomeFragment;
import free.pdf.reader.viewer.converter.pdftool.R;
import java.util.ArrayList;
import pdf.reader.viewer.converter.pdftools.activity.AllPDFActivity;

public class HomeFragment$3 implements View.OnClickListener {
    public final HomeFragment fragment;

    public HomeFragment$3(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        openNewest(fragment, AllPDFActivity.class);
    }

    // Opens the newest recent file with the given reader screen
    public static void openNewest(HomeFragment fragment, Class<?> screen) {
        Activity activity = HomeFragment.getHostActivity(fragment);
        if (fragment.files.isEmpty()) {
            PdfUtils.showToast(activity, R.string.files_no_recent);
            return;
        }
        Intent intent = new Intent(activity, screen);
        intent.putExtra("data", new ArrayList<>(fragment.files.get(0)));
        fragment.startActivity(intent);
    }
}
