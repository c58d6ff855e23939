/*
 * Lets the user draw a signature on SignCanvasView, pick an ink colour from a horizontal colour
 * list, clear the pad and save. saveSign crops the canvas bitmap and writes it as a PNG in the
 * app's files folder. The file name is "signImg" plus the current time in milliseconds, and
 * SignActivity's list picks the image up when that screen resumes.
 */
package pdf.reader.viewer.converter.pdftools.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.CheckedColorAdapter;
import app.file.manager.BitmapUtils;
import app.file.manager.PdfUtils;
import app.storage.StoragePaths;
import app.ui.listeners.SignColorSelectListener;

import free.pdf.reader.viewer.converter.pdftool.R;

import pdf.reader.viewer.converter.pdftools.base.BaseActivity;
import pdf.reader.viewer.converter.pdftools.views.SignCanvasView;

/**
 * Draws a signature with a finger and saves it, cropped, as a signImg PNG that SignActivity lists.
 */
public class SignCanvasActivity extends BaseActivity {
    /**
     * The default ink colour, in "#RRGGBB" form, that applies before any colour is picked.
     */
    public String signColor = "#272727";
    public SignCanvasView signCanvas;
    public RecyclerView colorList;
    public CheckedColorAdapter colorAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_canvas);
        initWindow();
        signCanvas = (SignCanvasView) findViewById(R.id.sign_canvas);
        colorList = (RecyclerView) findViewById(R.id.sign_colors);
        colorList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        colorAdapter = new CheckedColorAdapter(this);
        colorAdapter.listener = new SignColorSelectListener(this);
        colorList.setAdapter(colorAdapter);
        findViewById(R.id.sign_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signCanvas.clear();
            }
        });
        findViewById(R.id.sign_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveSign();
            }
        });
    }

    public void saveSign() {
        Bitmap sign;
        try {
            sign = BitmapUtils.cropBitmap(signCanvas.bitmap);
        } catch (IllegalArgumentException e) {
            // cropBitmap throws on a pad with nothing drawn
            PdfUtils.showToast(this, R.string.sign_empty);
            return;
        }
        // The millisecond timestamp gives each save its own file name, so earlier signatures are
        // kept rather than replaced.
        BitmapUtils.saveAsPng(sign, StoragePaths.externalFilesPath + "signImg" + System.currentTimeMillis() + ".png");
        // Closing returns to SignActivity, which started this screen; its onResume refills the
        // list, so the new image shows at once.
        finish();
    }
}
