package pdf.reader.viewer.converter.pdftools.fragment;

import android.content.Intent;
import android.view.View;
import app.tools.FilesFragment;

public class FilesFragment$5 implements View.OnClickListener {
    public final FilesFragment fragment;

    public FilesFragment$5(FilesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The system picker; its answer comes back to FilesFragment.onActivityResult
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("application/pdf");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        fragment.startActivityForResult(intent, 10005);
    }
}
