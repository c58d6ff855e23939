package pdf.reader.viewer.converter.pdftools.fragment;

import android.content.Intent;
import android.view.View;
import app.tools.HomeFragment;
import pdf.reader.viewer.converter.pdftools.activity.CollectionActivity;

public class HomeFragment$1 implements View.OnClickListener {
    public final HomeFragment fragment;

    public HomeFragment$1(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Favourites
        fragment.startActivity(new Intent(HomeFragment.getHostActivity(fragment), CollectionActivity.class));
    }
}
