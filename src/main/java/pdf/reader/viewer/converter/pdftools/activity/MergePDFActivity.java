/*
 * Merges the ticked records into one new PDF. onCreate reads the "data" extra, lists it with
 * keepFiles set, and attaches MergePDFTextWatcher to the name box. merge() adds element 4 of each
 * record as a source in list order, writes externalFilesPath + name + ".pdf" with the whole merge
 * held in main memory, records the result through FileDao, and closes the screen. On IOException
 * it shows a failure toast and stays open, so the user can try again.
 */
package pdf.reader.viewer.converter.pdftools.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.database.FileDao;
import app.file.manager.PdfUtils;
import app.storage.StoragePaths;
import app.ui.listeners.MergePDFItemListener;
import app.ui.listeners.MergePDFTextWatcher;

import free.pdf.reader.viewer.converter.pdftool.R;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.apache.pdfbox.io.MemoryUsageSetting;
import org.apache.pdfbox.multipdf.PDFMergerUtility;

import pdf.reader.viewer.converter.pdftools.base.BaseActivity;
import pdf.reader.viewer.converter.pdftools.views.FilesListView;

/**
 * Merges the records in "data", in their order, into one PDF under the given name, and records it
 * among the created files.
 */
public class MergePDFActivity extends BaseActivity {
    public List<List<String>> fileList;
    public FilesListView fileListView;
    public EditText nameEdit;
    public TextView mergeButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merge_pdf);
        initWindow();
        // This is an unchecked cast of the serializable extra. If the extra is missing, fileList
        // is null and setData gets null.
        fileList = (List<List<String>>) getIntent().getSerializableExtra("data");
        fileListView = (FilesListView) findViewById(R.id.merge_files);
        fileListView.keepFiles = true;
        fileListView.setData(fileList);
        fileListView.setItemViewActionListener(new MergePDFItemListener(this));
        nameEdit = (EditText) findViewById(R.id.merge_name);
        nameEdit.addTextChangedListener(new MergePDFTextWatcher(this));
        mergeButton = (TextView) findViewById(R.id.merge_button);
        mergeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                merge();
            }
        });
    }

    public void merge() {
        // The name is trimmed, so "  report " becomes "report" and a name made only of spaces
        // counts as empty.
        String name = nameEdit.getText().toString().trim();
        // The same rule MergePDFTextWatcher shows on the button
        if (fileList.size() < 2 || name.equals("")) {
            return;
        }
        // No separator is added here, so externalFilesPath must end with one. For example, the
        // name "report" gives externalFilesPath + "report.pdf".
        String path = StoragePaths.externalFilesPath + name + ".pdf";
        try {
            PDFMergerUtility merger = new PDFMergerUtility();
            for (List<String> file : fileList) {
                // Element 4 of each record is used as its file path, and the order of fileList
                // becomes the page order of the result.
                merger.addSource(new File(file.get(4)));
            }
            merger.setDestinationFileName(path);
            // Runs on the UI thread, since merge is called from the click, and keeps every source
            // in heap memory while merging.
            merger.mergeDocuments(MemoryUsageSetting.setupMainMemoryOnly());
            // Reached only after mergeDocuments returns normally, so a failed merge is never
            // recorded.
            new FileDao(this).insertScannedFile("pdf", path);
            PdfUtils.showToastMessage(this, getString(R.string.merge_done, path));
            finish();
        } catch (IOException e) {
            PdfUtils.showToast(this, R.string.merge_failed);
        }
    }
}
