/*
 * Shows the conversion records. onCreate wires the views, shows a loading dialog and then starts
 * RecordListLoader on a new thread, passing it this activity. The public fields are all assigned
 * before that thread starts, so the loader can reach them through the activity it gets.
 */
package pdf.reader.viewer.converter.pdftools.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import app.ui.listeners.RecordListLoader;

import free.pdf.reader.viewer.converter.pdftool.R;

import pdf.reader.viewer.converter.pdftools.base.BaseActivity;
import pdf.reader.viewer.converter.pdftools.views.RecordFileListView;

/**
 * The files the conversions made (file_cr), read by RecordListLoader on a worker thread.
 */
public class ConversionRecordActivity extends BaseActivity {
    public RecordFileListView recordListView;
    public View emptyView;
    public ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversion_record);
        initWindow();
        findViewById(R.id.a9).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        recordListView = (RecordFileListView) findViewById(R.id.ca);
        emptyView = findViewById(R.id.c2);
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage(getString(R.string.files_loading));
        // The dialog is shown before the loader thread starts, so it is already up when loading
        // begins; this class never dismisses it.
        loadingDialog.show();
        new Thread(new RecordListLoader(this)).start();
    }
}
