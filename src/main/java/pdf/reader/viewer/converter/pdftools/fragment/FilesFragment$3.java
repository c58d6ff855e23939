package pdf.reader.viewer.converter.pdftools.fragment;

import android.content.Intent;
import android.view.View;
import app.tools.FilesFragment;
import pdf.reader.viewer.converter.pdftools.activity.LocalFilesAct;

public class FilesFragment$3 implements View.OnClickListener {
    public final FilesFragment fragment;

    public FilesFragment$3(FilesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(FilesFragment.getOwnerActivity(fragment), LocalFilesAct.class));
    }
}
