package pdf.reader.viewer.converter.pdftools.fragment;

import android.content.Intent;
import android.view.View;
import app.tools.FilesFragment;
import pdf.reader.viewer.converter.pdftools.activity.LocalFilesActivity;

public class FilesFragment$1 implements View.OnClickListener {
    public final FilesFragment fragment;

    public FilesFragment$1(FilesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(FilesFragment.getHostActivity(fragment), LocalFilesActivity.class));
    }
}
