/*
 * Stamps a saved signature image onto one page of a PDF and writes the result as a copy beside the
 * source. onCreate test-opens the file at record index 4 and shows a dialog if that fails.
 * onResume rebuilds the list of signature images from the app's files folder, and a tap on one
 * calls placeSign with that image's path. placeSign reads the 1-based page number the user typed
 * and draws the image near that page's bottom right corner. It then saves under the source path
 * with "_sign.pdf" in place of its last four characters.
 */
package pdf.reader.viewer.converter.pdftools.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.file.manager.FileRecordStore;
import app.file.manager.PdfUtils;
import app.storage.StoragePaths;
import app.ui.listeners.SignCancelListener;
import app.ui.listeners.SignClickListener;

import free.pdf.reader.viewer.converter.pdftool.R;

import java.io.File;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.json.JSONArray;

import pdf.reader.viewer.converter.pdftools.base.BaseActivity;

/**
 * Signs the file of the record in "data": lists the saved signatures, and a tap places the chosen
 * one at the foot of the given page, saved as a new PDF "<name>_sign.pdf".
 */
public class SignActivity extends BaseActivity {
    public List<String> fileInfo;
    public EditText pageEdit;
    public LinearLayout signList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        initWindow();
        fileInfo = (List<String>) getIntent().getSerializableExtra("data");
        ((TextView) findViewById(R.id.sign_name)).setText(fileInfo.get(0));
        pageEdit = (EditText) findViewById(R.id.sign_page);
        signList = (LinearLayout) findViewById(R.id.sign_list);
        findViewById(R.id.sign_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SignActivity.this, SignCanvasActivity.class));
            }
        });
        // Opening here only tests that the file can be read; the document is closed at once and
        // loaded again in placeSign.
        try {
            PDDocument.load(new File(fileInfo.get(4))).close();
        } catch (Exception e) {
            new AlertDialog.Builder(this).setMessage(R.string.sign_open_failed)
                    .setPositiveButton(R.string.p, new SignClickListener(this))
                    .setOnCancelListener(new SignCancelListener(this)).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refilled on each return, so a signature just drawn shows
        signList.removeAllViews();
        JSONArray signs = FileRecordStore.collectSignImages(StoragePaths.externalFilesPath);
        // A null result from collectSignImages leaves the list empty instead of failing.
        for (int i = 0; signs != null && i < signs.length(); i++) {
            // Each entry is a JSON object whose "path" string names an image file; the final copy
            // gives each click handler its own path.
            final String path = signs.optJSONObject(i).optString("path");
            ImageView image = new ImageView(this);
            image.setImageBitmap(BitmapFactory.decodeFile(path));
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    placeSign(path);
                }
            });
            // Every signature row takes the full width and is 200 pixels tall.
            signList.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 200));
        }
    }

    public void placeSign(String signPath) {
        String path = fileInfo.get(4);
        try {
            PDDocument document = PDDocument.load(new File(path));
            // The field is 1-based and getPage is 0-based, so typing 3 picks index 2. Text that is
            // not a number throws NumberFormatException, which the catch below turns into the
            // failure toast.
            PDPage page = document.getPage(Integer.parseInt(pageEdit.getText().toString()) - 1);
            PDImageXObject image = PDImageXObject.createFromFile(signPath, document);
            // A quarter of the page wide, 36 pt in from the bottom right corner
            float width = page.getMediaBox().getWidth() / 4;
            // The height keeps the image's aspect ratio. On a 612 pt wide page the width is 153,
            // so a 400 by 100 image is drawn 38.25 pt tall.
            float height = width * image.getHeight() / image.getWidth();
            // Append mode with compression and a context reset adds the drawing after the page's
            // existing content, so the signature lies on top of it.
            PDPageContentStream stream = new PDPageContentStream(document, page, PDPageContentStream.AppendMode.APPEND, true, true);
            // The x value puts the image's right edge 36 pt in from the right of the media box,
            // and the y value puts its bottom edge 36 pt up from the bottom.
            stream.drawImage(image, page.getMediaBox().getUpperRightX() - 36 - width, page.getMediaBox().getLowerLeftY() + 36, width, height);
            stream.close();
            // The last four characters are replaced, so "/a/report.pdf" is saved as
            // "/a/report_sign.pdf" and the source file is not overwritten.
            document.save(path.substring(0, path.length() - 4) + "_sign.pdf");
            document.close();
            PdfUtils.showToast(this, R.string.sign_done);
            finish();
        } catch (Exception e) {
            PdfUtils.showToast(this, R.string.sign_failed);
        }
    }
}
