/*
 * Converts one file on the conversion server and shows the result. onCreate reads the "data" and
 * "type" extras, shows the first record's name, and posts OperationLoadRunnable to the main
 * thread. On success showResults records the newest entry of resultFiles and updates the views on
 * the UI thread; on failure hideLoading shows the error. The visibility of loadingView is also the
 * "still running" flag that onBackPressed checks.
 */
package pdf.reader.viewer.converter.pdftools.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.database.FileDao;
import app.file.manager.PdfUtils;
import app.ui.listeners.OperationLoadRunnable;
import app.ui.listeners.ResultDialogListener;

import free.pdf.reader.viewer.converter.pdftool.R;

import java.util.ArrayList;
import java.util.List;

import pdf.reader.viewer.converter.pdftools.base.BaseActivity;
import pdf.reader.viewer.converter.pdftools.widget.CustomDialog;

/**
 * Converts the one file in the "data" extra to the "type" extra ("5" Word, "6" Excel,
 * "7" PowerPoint) on the conversion server, then shows and records the converted file.
 */
public class OperationResultActivity extends BaseActivity {
    public List<List<String>> selectedFiles;
    public String operationType;
    /**
     * Starts empty; whatever it holds when showResults runs is passed to insertScannedFile as the
     * file type.
     */
    public String targetExtension = "";
    /**
     * showResults reads only its last entry, so it must hold at least one entry by then.
     */
    public List<List<String>> resultFiles = new ArrayList<>();
    public View loadingView;
    public TextView statusText;
    public TextView resultText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operation_result);
        selectedFiles = (List<List<String>>) getIntent().getSerializableExtra("data");
        operationType = getIntent().getStringExtra("type");
        loadingView = findViewById(R.id.result_loading);
        statusText = findViewById(R.id.result_status);
        resultText = findViewById(R.id.result_file);
        ((TextView) findViewById(R.id.result_source)).setText(selectedFiles.get(0).get(0));
        findViewById(R.id.result_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Posted rather than run inline, so the work starts after onCreate returns.
        PdfUtils.runOnMainThread(new OperationLoadRunnable(this));
    }

    /**
     * Called on the download thread: records the converted file, then shows it on the UI thread.
     */
    public void showResults() {
        // With two entries in resultFiles, this takes index 1; element 0 is shown as the name and
        // element 4 as the path.
        final List<String> file = resultFiles.get(resultFiles.size() - 1);
        // The record is written on the calling thread before the views change.
        new FileDao(this).insertScannedFile(targetExtension, file.get(4));
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Hiding the spinner also makes back finish directly, with no confirmation.
                loadingView.setVisibility(View.GONE);
                statusText.setText(R.string.convert_done);
                statusText.setTextColor(getResources().getColor(R.color.bb));
                resultText.setText(file.get(0) + "\n" + file.get(4));
            }
        });
    }

    /**
     * Called on OkHttp threads when a step fails: stops the spinner and shows the failure.
     */
    public static void hideLoading(final OperationResultActivity activity) {
        // Posted to the UI thread, since the failure arrives on another thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.loadingView.setVisibility(View.GONE);
                activity.statusText.setText(R.string.convert_failed);
                // Hiding the spinner here also lets back finish without asking.
                activity.statusText.setTextColor(activity.getResources().getColor(R.color.bp));
            }
        });
    }

    // Leaving while the conversion runs asks first
    @Override
    public void onBackPressed() {
        // While the spinner shows, back opens a CustomDialog whose answer goes to
        // ResultDialogListener; otherwise it finishes at once.
        if (loadingView.getVisibility() == View.VISIBLE) {
            new CustomDialog(this, getString(R.string.convert_quit), new ResultDialogListener(this)).show();
        } else {
            finish();
        }
    }
}
