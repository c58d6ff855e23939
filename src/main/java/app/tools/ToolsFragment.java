/*
 * Wires the tools screen's buttons. Merge opens its own multi-select screen, and each other tool
 * stores its operation key in the static MyApplication.operation, then opens LocalFilesActivity.
 * That field is the only link between the tapped tool and the file list, and it keeps whichever
 * key was set last.
 */
package app.tools;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base.BaseFragment;

import free.pdf.reader.viewer.converter.pdftool.R;

import pdf.reader.viewer.converter.pdftools.MyApplication;
import pdf.reader.viewer.converter.pdftools.activity.LocalFilesActivity;
import pdf.reader.viewer.converter.pdftools.activity.MultipleChoiceMergeActivity;

/**
 * Hosts the tools screen: eleven views from the inflated layout, each given a click
 * listener in loadData.
 */
public class ToolsFragment extends BaseFragment {
    /**
     * Set in loadData; each field is null until then.
     */
    public View mergeButton;
    public View splitButton;
    public View editButton;
    public View convertButton;
    public View watermarkButton;
    public View signButton;
    public View passwordButton;
    public View printButton;
    public View organizeButton;
    public View thumbnailButton;
    public View splitImagesButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the fragment's activity and no parent, so the layout root's layout_
        // attributes are not resolved against container, and the view is not attached here.
        return LayoutInflater.from(this.activity).inflate(R.layout.ar, null);
    }

    @Override
    public void loadData() {
        Log.e("pdfreader_fragment","ToolsFragment");
        this.mergeButton = findViewById(R.id.h5);

        this.splitButton = findViewById(R.id.h4);
        this.editButton = findViewById(R.id.h1);
        this.convertButton = findViewById(R.id.h2);
        this.watermarkButton = findViewById(R.id.bk);
        this.signButton = findViewById(R.id.gd);
        this.passwordButton = findViewById(R.id.ea);
        this.printButton = findViewById(R.id.fu);
        this.organizeButton = findViewById(R.id.hf);
        this.thumbnailButton = findViewById(R.id.bl);
        this.splitImagesButton = findViewById(R.id.g9);

        // Merge picks its files on its own screen
        this.mergeButton.setOnClickListener(new ScreenClickListener(this, MultipleChoiceMergeActivity.class));

        // The key string is all that identifies the tool after the tap, so renaming one changes
        // what MyApplication.operation receives.
        this.convertButton.setOnClickListener(new PickClickListener(this, "convert"));
        this.editButton.setOnClickListener(new PickClickListener(this, "edit"));
        this.splitButton.setOnClickListener(new PickClickListener(this, "split"));
        this.splitImagesButton.setOnClickListener(new PickClickListener(this, "splitImages"));
        this.thumbnailButton.setOnClickListener(new PickClickListener(this, "thumbnail"));
        this.organizeButton.setOnClickListener(new PickClickListener(this, "organize"));
        this.printButton.setOnClickListener(new PickClickListener(this, "print"));
        this.passwordButton.setOnClickListener(new PickClickListener(this, "password"));
        this.signButton.setOnClickListener(new PickClickListener(this, "sign"));
        this.watermarkButton.setOnClickListener(new PickClickListener(this, "watermark"));
    }

    // The tool's operation, then the device's PDFs to pick from: a tap there opens the tool
    public static class PickClickListener implements View.OnClickListener {
        /**
         * The fragment serves both to start the activity and to supply its activity as the Intent
         * context.
         */
        public final ToolsFragment fragment;
        public final String operation;

        public PickClickListener(ToolsFragment fragment, String operation) {
            this.fragment = fragment;
            this.operation = operation;
        }

        @Override
        public void onClick(View v) {
            // Stored before startActivity, so the key is already set when LocalFilesActivity is
            // created; a later tap on another tool overwrites it.
            MyApplication.operation = operation;
            fragment.startActivity(new Intent(fragment.activity, LocalFilesActivity.class));
        }
    }
}
