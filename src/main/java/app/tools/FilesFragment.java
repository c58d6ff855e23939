/*
 * Offers buttons that open other screens, plus one that lets the user pick a PDF through the
 * system picker. A picked document comes back through onActivityResult under request code 10005.
 * It is turned into a file path, checked for a .pdf ending and for existence, and then opened
 * through ViewUtils.openFile with the info list that FileRecordStore builds.
 */
package app.tools;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base.BaseFragment;
import app.file.manager.FileRecordStore;
import app.file.manager.FileUtils;
import app.file.manager.PdfUtils;

import free.pdf.reader.viewer.converter.pdftool.R;

import java.io.File;

import pdf.reader.viewer.converter.pdftools.activity.CollectionActivity;
import pdf.reader.viewer.converter.pdftools.activity.LocalFilesAct;
import pdf.reader.viewer.converter.pdftools.activity.LocalFilesActivity;
import pdf.reader.viewer.converter.pdftools.activity.MultipleChoiceRecentActivity;
import pdf.reader.viewer.converter.pdftools.util.ViewUtils;

/**
 * Screen of action buttons. Each listener class receives this fragment and reaches its activity
 * through it.
 */
public class FilesFragment extends BaseFragment {

    public View openButton;
    public View recentButton;
    public View filesButton;
    public View searchButton;
    public View hiddenButton;

    @Override
    public void loadData() {
        Log.e("pdfreader_fragment", "HomeFragment");

        openButton = findViewById(R.id.bn);
        hiddenButton = findViewById(R.id.c7);
        searchButton = findViewById(R.id.c8);
        filesButton = findViewById(R.id.dl);
        recentButton = findViewById(R.id.bg);

        // The button stays hidden; the listener attached below takes effect only if it is shown
        // again.
        hiddenButton.setVisibility(View.GONE);

        filesButton.setOnClickListener(new ScreenClickListener(this, LocalFilesActivity.class));

        recentButton.setOnClickListener(new ScreenClickListener(this, MultipleChoiceRecentActivity.class));

        searchButton.setOnClickListener(new ScreenClickListener(this, LocalFilesAct.class));

        hiddenButton.setOnClickListener(new ScreenClickListener(this, CollectionActivity.class));

        // startActivityForResult is called on the fragment, so the picker's result comes back to
        // this fragment's onActivityResult.
        openButton.setOnClickListener(new OpenClickListener(this));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Must match the code OpenClickListener sends; any other request code goes to the
        // superclass only.
        if (requestCode == 10005) {
            // A cancelled pick does not return RESULT_OK, so it skips straight to the log line
            // below.
            if (resultCode == Activity.RESULT_OK) {
                Uri uri = intent.getData();
                if (uri != null) {
                    // Converts the content URI into a filesystem path, using this fragment's
                    // activity.
                    String path = FileUtils.getFilePath(this.activity, uri);
                    Log.e("pdfreader_path", path);
                    // The check ignores case, so a name ending in ".PDF" is accepted; any other
                    // ending is rejected with a toast.
                    if (!path.toLowerCase().endsWith(".pdf")) {
                        PdfUtils.showToastMessage(this.activity, "格式不支持！");
                        return;
                    }
                    File file = new File(path);
                    // A path that does not exist on disk is dropped without any message.
                    if (file.exists()) {
                        // buildFileInfo tags the record with the type "pdf".
                        ViewUtils.openFile(activity,
                                FileRecordStore.buildFileInfo(file, "pdf"),
                                "");
                    }
                }
            }
            Log.e("导入失败", "");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(activity).inflate(R.layout.as, null);
    }

    public static class OpenClickListener implements View.OnClickListener {
        public final FilesFragment fragment;

        public OpenClickListener(FilesFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            // The system picker; its answer comes back to FilesFragment.onActivityResult
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("application/pdf");
            // CATEGORY_OPENABLE limits the choices to documents that can be opened as a stream.
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // 10005 ties this request to the check in onActivityResult.
            fragment.startActivityForResult(intent, 10005);
        }
    }
}
