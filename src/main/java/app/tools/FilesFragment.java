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

import pdf.reader.viewer.converter.pdftools.fragment.FilesFragment$1;
import pdf.reader.viewer.converter.pdftools.fragment.FilesFragment$2;
import pdf.reader.viewer.converter.pdftools.fragment.FilesFragment$3;
import pdf.reader.viewer.converter.pdftools.fragment.FilesFragment$4;
import pdf.reader.viewer.converter.pdftools.fragment.FilesFragment$5;
import pdf.reader.viewer.converter.pdftools.util.ViewUtils;

/**
 * Screen of action buttons. Each listener class receives this fragment and reaches its activity
 * through the static accessors below.
 */
public class FilesFragment extends BaseFragment {

    public View openButton;
    public View recentButton;
    public View filesButton;
    public View searchButton;
    public View hiddenButton;

    /**
     * All four accessors return the same activity field.
     */
    public static Activity getHostActivity(FilesFragment fragment) {
        return fragment.activity;
    }

    public static Activity getParentActivity(FilesFragment fragment) {
        return fragment.activity;
    }

    public static Activity getOwnerActivity(FilesFragment fragment) {
        return fragment.activity;
    }

    public static Activity getCurrentActivity(FilesFragment fragment) {
        return fragment.activity;
    }

    @Override
    public void loadData() {
        Log.e("pdfreader_fragment", "HomeFragment");

        openButton = findViewById2(R.id.bn);
        hiddenButton = findViewById2(R.id.c7);
        searchButton = findViewById2(R.id.c8);
        filesButton = findViewById2(R.id.dl);
        recentButton = findViewById2(R.id.bg);

        // The hidden button stays gone, although it still gets a listener below.
        hiddenButton.setVisibility(View.GONE);

        filesButton.setOnClickListener(new FilesFragment$1(this));

        recentButton.setOnClickListener(new FilesFragment$2(this));

        searchButton.setOnClickListener(new FilesFragment$3(this));

        hiddenButton.setOnClickListener(new FilesFragment$4(this));

        openButton.setOnClickListener(new FilesFragment$5(this));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only results for request code 10005 are handled; any other code goes only to super.
        if (requestCode == 10005) {
            if (resultCode == Activity.RESULT_OK) {
                Uri uri = intent.getData();
                if (uri != null) {
                    // The picked URI is turned into a file path before the extension check.
                    String path = FileUtils.getFilePath(this.activity, uri);
                    Log.e("pdfreader_path", path);
                    // The check ignores case, so a name ending in ".PDF" is accepted; any other
                    // ending is rejected with a toast.
                    if (!path.toLowerCase().endsWith(".pdf")) {
                        PdfUtils.showToastMessage(this.activity, "格式不支持！");
                        return;
                    }
                    File file = new File(path);
                    // A path that no longer exists is dropped without any message.
                    if (file.exists()) {
                        ViewUtils.openFile(activity,
                                FileRecordStore.buildFileInfo(file, "pdf"),
                                "");
                    }
                }
            }
            // This is logged for every result with this code that didn't return early, including
            // after a file was opened.
            Log.e("导入失败", "");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(activity).inflate(R.layout.as, null);
    }
}
