package pdf.reader.viewer.converter.pdftools.fragment;

import android.content.Intent;
import android.view.View;
import app.tools.FilesFragment;
import pdf.reader.viewer.converter.pdftools.activity.CollectionActivity;

public class FilesFragment$4 implements View.OnClickListener {
    public final FilesFragment fragment;

    public FilesFragment$4(FilesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(FilesFragment.getCurrentActivity(fragment), CollectionActivity.class));
    }
}
