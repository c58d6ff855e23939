/*
 * Lets the user pick one of five conversion options for either one file or several files, then
 * starts the screen for that option. The current choice is kept only as which check icon is
 * visible: each option click calls resetIcons and then shows its own icon, and the convert button
 * reads the choice back from the icons. A "type" extra equal to "mul" switches the screen to
 * multi-file mode, and the "data" extra is read with a different list shape in each mode.
 */
package pdf.reader.viewer.converter.pdftools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.file.manager.PdfUtils;

import free.pdf.reader.viewer.converter.pdftool.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pdf.reader.viewer.converter.pdftools.base.BaseActivity;

public class ConvertActivity extends BaseActivity implements View.OnClickListener {
    public ImageView backButton;
    public ImageView iconOne, iconTwo, iconThree, iconFour, iconFive;
    public View optionOneView, optionTwoView, optionThreeView, optionFourView, optionFiveView;
    public TextView convertButton;
    /**
     * Defaults to empty so the equals checks below work when no "type" extra is passed.
     */
    public String type = "";
    /**
     * Filled only in single-file mode: one file record as a list of strings.
     */
    public List<String> selectedFile;
    /**
     * Filled only in multi-file mode: a list of file records; the other of these two fields stays
     * null.
     */
    public List<List<String>> selectedFiles;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e);
        backButton = findViewById(R.id.a9);
        optionOneView = findViewById(R.id.gy);
        optionOneView.setOnClickListener(this);
        optionTwoView = findViewById(R.id.gu);
        optionTwoView.setOnClickListener(this);
        optionThreeView = findViewById(R.id.gx);
        optionThreeView.setOnClickListener(this);
        optionFourView = findViewById(R.id.gw);
        optionFourView.setOnClickListener(this);
        optionFiveView = findViewById(R.id.gv);
        optionFiveView.setOnClickListener(this);
        iconOne = findViewById(R.id.d2);
        iconTwo = findViewById(R.id.cy);
        iconThree = findViewById(R.id.d1);
        iconFour = findViewById(R.id.d0);
        iconFive = findViewById(R.id.cz);
        convertButton = findViewById(R.id.gh);
        convertButton.setOnClickListener(this);
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }
        if (type.equals("mul")) {
            // Option four is hidden in multi-file mode, and in that mode a flag of 4 does nothing.
            optionFourView.setVisibility(View.GONE);
            // The "data" extra is cast without a type check, so the caller must send the list
            // shape that matches the mode.
            selectedFiles = (List<List<String>>) getIntent().getSerializableExtra("data");
        } else {
            selectedFile = (List<String>) getIntent().getSerializableExtra("data");
        }
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Clears every check icon and restores the convert button's background and text, undoing the
     * different text that option four sets.
     */
    public final void resetIcons() {
        iconOne.setVisibility(View.INVISIBLE);
        iconTwo.setVisibility(View.INVISIBLE);
        iconThree.setVisibility(View.INVISIBLE);
        iconFour.setVisibility(View.INVISIBLE);
        iconFive.setVisibility(View.INVISIBLE);
        convertButton.setBackground(getResources().getDrawable(R.drawable.g));
        convertButton.setText(getResources().getString(R.string.a_));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.gy:
                resetIcons();
                iconOne.setVisibility(View.VISIBLE);
                break;
            case R.id.gu:
                resetIcons();
                iconTwo.setVisibility(View.VISIBLE);
                break;
            case R.id.gx:
                resetIcons();
                iconThree.setVisibility(View.VISIBLE);
                break;
            case R.id.gw:
                resetIcons();
                iconFour.setVisibility(View.VISIBLE);
                // Only option four changes the button label; the next option click restores it
                // through resetIcons.
                convertButton.setText(getResources().getString(R.string.a8));
                break;
            case R.id.gv:
                resetIcons();
                iconFive.setVisibility(View.VISIBLE);
                break;
            case R.id.gh:
                // Because resetIcons leaves at most one icon visible, the first visible icon in
                // order one to five gives the chosen option as flag 1 to 5, with 0 meaning none.
                if (type.equals("mul")) {
                    int flag = 0;
                    if (iconOne.getVisibility() == View.VISIBLE) {
                        flag = 1;
                    } else if (iconTwo.getVisibility() == View.VISIBLE) {
                        flag = 2;
                    } else if (iconThree.getVisibility() == View.VISIBLE) {
                        flag = 3;
                    } else if (iconFour.getVisibility() == View.VISIBLE) {
                        flag = 4;
                    } else if (iconFive.getVisibility() == View.VISIBLE) {
                        flag = 5;
                    }
                    if (flag == 0) {
                        // With no option chosen, the convert click is ignored and the screen stays
                        // open.
                        return;
                    } else if (flag == 1) {
                        // Options one, two and three start the multi-file result screen with type
                        // "5", "6" and "7"; for example, picking the second option gives flag 2
                        // and type "6". The file list is passed on unchanged.
                        Intent intent = new Intent(context, OperationResultMulActivity.class);
                        intent.putExtra("data", (Serializable) selectedFiles);
                        intent.putExtra("type", "5");
                        startActivity(intent);
                        // The screen finishes after starting the next one, so going back skips it.
                        finish();
                    } else if (flag == 2) {
                        Intent intent = new Intent(context, OperationResultMulActivity.class);
                        intent.putExtra("data", (Serializable) selectedFiles);
                        intent.putExtra("type", "6");
                        startActivity(intent);
                        finish();
                    } else if (flag == 3) {
                        Intent intent = new Intent(context, OperationResultMulActivity.class);
                        intent.putExtra("data", (Serializable) selectedFiles);
                        intent.putExtra("type", "7");
                        startActivity(intent);
                        finish();
                    } else if (flag == 4) {
                    } else if (flag == 5) {
                        // Option five only shows a toast and leaves the screen open.
                        PdfUtils.showToastMessage(context, "convert to html");
                    }
                } else {
                    int flag = 0;
                    if (iconOne.getVisibility() == View.VISIBLE) {
                        flag = 1;
                    } else if (iconTwo.getVisibility() == View.VISIBLE) {
                        flag = 2;
                    } else if (iconThree.getVisibility() == View.VISIBLE) {
                        flag = 3;
                    } else if (iconFour.getVisibility() == View.VISIBLE) {
                        flag = 4;
                    } else if (iconFive.getVisibility() == View.VISIBLE) {
                        flag = 5;
                    }
                    if (flag == 0) {
                        return;
                    } else if (flag == 1) {
                        // The single record is wrapped in a one-element list, so the result screen
                        // receives the same list-of-records shape as in multi-file mode.
                        ArrayList<List<String>> mData = new ArrayList<>();
                        mData.add(selectedFile);
                        Intent intent = new Intent(context, OperationResultActivity.class);
                        intent.putExtra("data", mData);
                        intent.putExtra("type", "5");
                        startActivity(intent);
                        finish();
                    } else if (flag == 2) {
                        ArrayList<List<String>> mData = new ArrayList<>();
                        mData.add(selectedFile);
                        Intent intent = new Intent(context, OperationResultActivity.class);
                        intent.putExtra("data", mData);
                        intent.putExtra("type", "6");
                        startActivity(intent);
                        finish();
                    } else if (flag == 3) {
                        ArrayList<List<String>> mData = new ArrayList<>();
                        mData.add(selectedFile);
                        Intent intent = new Intent(context, OperationResultActivity.class);
                        intent.putExtra("data", mData);
                        intent.putExtra("type", "7");
                        startActivity(intent);
                        finish();
                    } else if (flag == 4) {
                        // Option four is available only in single-file mode, and it passes the
                        // bare record straight to the split screen, without wrapping it in a list.
                        Intent intent = new Intent(context, SplitPdfPngMActivity.class);
                        intent.putExtra("data", (Serializable) selectedFile);
                        startActivity(intent);
                        finish();
                    } else if (flag == 5) {
                        // As in multi-file mode, option five only shows a toast.
                        PdfUtils.showToastMessage(context, "convert to html");
                    }
                }
                break;
        }
    }
}
