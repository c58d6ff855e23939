/*
 * Starts one server conversion per selected file and shows each file as a row. For each file a
 * chain of StepListener objects runs upload, then result query, then download, and each step's
 * callback creates the next listener with the same row position. Any refused or unreachable step
 * is handed to PdfFileLoadListener for that row. Callbacks arrive on network threads, so row
 * changes go through markItemFailed or the UI thread, and updateStatus records a finished file in
 * the database. selectedFiles and the adapter's rows share indexes, which is how a position
 * reaches the right row and the right file record.
 */
package pdf.reader.viewer.converter.pdftools.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import app.database.FileDao;
import app.network.StringListener;
import app.remote.ConvertClient;
import app.ui.listeners.OperationResultFailTask;
import app.ui.listeners.PdfFileLoadListener;

import free.pdf.reader.viewer.converter.pdftool.R;

import java.util.ArrayList;
import java.util.List;

import pdf.reader.viewer.converter.pdftools.base.BaseActivity;
import pdf.reader.viewer.converter.pdftools.entry.MultDataBean;

/**
 * Converts every file in the "data" extra to the "type" extra ("5" Word, "6" Excel, "7" PowerPoint)
 * on the conversion server, one row per file with its status; converted files are recorded.
 */
public class OperationResultMulActivity extends BaseActivity {
    /**
     * Each inner list is one file record. Index 0 is the file name, which is shown and used for
     * the output name, and index 4 is its path on the device.
     */
    public List<List<String>> selectedFiles;
    public String operationType;
    public String targetExtension;
    public ImageView statusIcon;
    public TextView statusText;
    public ResultListAdapter listAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operation_result_mul);
        selectedFiles = (List<List<String>>) getIntent().getSerializableExtra("data");
        operationType = getIntent().getStringExtra("type");
        // Any type other than "5" or "6" yields pptx. For example, "6" makes "report.pdf" download
        // as "report.xls".
        targetExtension = operationType.equals("5") ? "docx" : operationType.equals("6") ? "xls" : "pptx";
        statusIcon = findViewById(R.id.result_status_icon);
        statusText = findViewById(R.id.result_status);
        listAdapter = new ResultListAdapter();
        ((ListView) findViewById(R.id.result_list)).setAdapter(listAdapter.baseAdapter);
        findViewById(R.id.result_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Rows are added in the same order as selectedFiles, so i is both the row position and the
        // record index that every later callback for this file uses. All uploads start at once and
        // may finish in any order.
        for (int i = 0; i < selectedFiles.size(); i++) {
            listAdapter.data.add(new MultDataBean(selectedFiles.get(i), 0));
            // uploaded=false marks this listener as the upload step, whose returned data goes on
            // to the query.
            ConvertClient.uploadFile(operationType, selectedFiles.get(i).get(4), new StepListener(this, i, false));
        }
    }

    /**
     * Runs on the UI thread once the file of a row is done (1) or failed (2); a done file is recorded.
     */
    public void updateStatus(int status, List files) {
        if (status == 1) {
            // Only a completed file (status 1) is stored, with the target extension and the source
            // record's path at index 4. A failed file leaves the database alone.
            new FileDao(this).insertScannedFile(targetExtension, (String) files.get(4));
        }
    }

    // Called on OkHttp threads
    public static void markItemFailed(OperationResultMulActivity activity, int position) {
        // Views can only be changed on the main thread, so the failed row's position is handed to
        // an OperationResultFailTask posted there.
        activity.runOnUiThread(new OperationResultFailTask(activity, position));
    }

    /**
     * One file's way through the server: the upload's data is queried, the query's data is
     * downloaded; a step the server refuses or that cannot reach it marks the file failed.
     */
    public static class StepListener implements StringListener {
        public final OperationResultMulActivity activity;
        public final int position;
        /**
         * It is false for the upload's reply and true for the query's reply, and it picks the next
         * step in onSuccess.
         */
        public final boolean uploaded;

        public StepListener(OperationResultMulActivity activity, int position, boolean uploaded) {
            this.activity = activity;
            this.position = position;
            this.uploaded = uploaded;
        }

        @Override
        public void onSuccess(String t) {
            // data stays null unless the reply parses and its code is "200". A malformed reply, a
            // missing key or any other code therefore all end in onFailure, with the server's
            // message, or "" when none was read.
            String data = null;
            String msg = "";
            try {
                JSONObject json = new JSONObject(t);
                msg = json.getString("message");
                if (json.getString("code").equals("200")) {
                    data = json.getString("data");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (data == null) {
                onFailure(msg);
            } else if (!uploaded) {
                // The upload's data is passed to the query, and the new listener with
                // uploaded=true handles the query's reply.
                ConvertClient.queryResult(activity.operationType, data, new StepListener(activity, position, true));
            } else {
                // Only a lowercase ".pdf" at the very end is cut. For type "5", "a.pdf" becomes
                // "a.docx", while "A.PDF" becomes "A.PDF.docx".
                String name = activity.selectedFiles.get(position).get(0).replaceAll("\\.pdf$", "");
                ConvertClient.download(data, name + "." + activity.targetExtension,
                        new PdfFileLoadListener(activity, position));
            }
        }

        @Override
        public void onFailure(String t) {
            // Both a refused step and a network failure end here, so every failure of this file
            // takes the same PdfFileLoadListener path for its row.
            new PdfFileLoadListener(activity, position).onFailure(t);
        }
    }

    /**
     * The rows: MultDataBean with the file record and status 0 running, 1 completed, 2 failed.
     */
    public class ResultListAdapter {
        public final List<MultDataBean> data = new ArrayList<>();
        public final BaseAdapter baseAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public Object getItem(int i) {
                return data.get(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int i, View view, ViewGroup parent) {
                // Recycled row views are reused, so text and colour are set on every call, not
                // only when a view is inflated.
                if (view == null) {
                    view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
                }
                MultDataBean bean = data.get(i);
                ((TextView) view.findViewById(android.R.id.text1)).setText((String) bean.files.get(0));
                TextView status = view.findViewById(android.R.id.text2);
                status.setText(bean.status == 1 ? R.string.convert_done
                        : bean.status == 2 ? R.string.convert_failed : R.string.convert_running);
                // Failed rows get R.color.bp, while running and done rows share R.color.bb.
                status.setTextColor(getResources().getColor(bean.status == 2 ? R.color.bp : R.color.bb));
                return view;
            }
        };

        public List getData() {
            return data;
        }
    }
}
