package app.tools;

import android.app.Activity;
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
 * Hosts the tools screen: eleven views from the inflated layout, each given its own click
 * listener in loadData.
 */
public class ToolsFragment extends BaseFragment {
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
        // Inflated with a null parent, so layout parameters set on the root element of the layout
        // are not applied.
        return LayoutInflater.from(this.activity).inflate(R.layout.ar, null);
    }

    @Override
    public void loadData() {
        Log.e("pdfreader_fragment","ToolsFragment");
        // Runs after the view exists; each id must be in layout ar or the setOnClickListener calls
        // below throw.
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

        this.mergeButton.setOnClickListener(new MergeClickListener(this));

        this.convertButton.setOnClickListener(new ConvertClickListener(this));
        this.editButton.setOnClickListener(new EditClickListener(this));
        this.splitButton.setOnClickListener(new SplitClickListener(this));
        this.splitImagesButton.setOnClickListener(new SplitImagesClickListener(this));
        this.thumbnailButton.setOnClickListener(new ThumbnailClickListener(this));
        this.organizeButton.setOnClickListener(new OrganizeClickListener(this));
        this.printButton.setOnClickListener(new PrintClickListener(this));
        this.passwordButton.setOnClickListener(new PasswordClickListener(this));
        this.signButton.setOnClickListener(new SignClickListener(this));
        this.watermarkButton.setOnClickListener(new WatermarkClickListener(this));
    }

    // The tool's operation, then the device's PDFs to pick from: a tap there opens the tool
    public static void pick(ToolsFragment fragment, Activity activity, String operation) {
        MyApplication.operation = operation;
        fragment.startActivity(new Intent(activity, LocalFilesActivity.class));
    }

    public static class MergeClickListener implements View.OnClickListener {
        public final ToolsFragment fragment;

        public MergeClickListener(ToolsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            // Merge picks its files on its own screen
            fragment.startActivity(new Intent(fragment.activity, MultipleChoiceMergeActivity.class));
        }
    }

    public static class ConvertClickListener implements View.OnClickListener {
        public final ToolsFragment fragment;

        public ConvertClickListener(ToolsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            pick(fragment, fragment.activity, "convert");
        }
    }

    public static class EditClickListener implements View.OnClickListener {
        public final ToolsFragment fragment;

        public EditClickListener(ToolsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            pick(fragment, fragment.activity, "edit");
        }
    }

    public static class SplitClickListener implements View.OnClickListener {
        public final ToolsFragment fragment;

        public SplitClickListener(ToolsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            pick(fragment, fragment.activity, "split");
        }
    }

    public static class SplitImagesClickListener implements View.OnClickListener {
        public final ToolsFragment fragment;

        public SplitImagesClickListener(ToolsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            pick(fragment, fragment.activity, "splitImages");
        }
    }

    public static class ThumbnailClickListener implements View.OnClickListener {
        public final ToolsFragment fragment;

        public ThumbnailClickListener(ToolsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            pick(fragment, fragment.activity, "thumbnail");
        }
    }

    public static class OrganizeClickListener implements View.OnClickListener {
        public final ToolsFragment fragment;

        public OrganizeClickListener(ToolsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            pick(fragment, fragment.activity, "organize");
        }
    }

    public static class PrintClickListener implements View.OnClickListener {
        public final ToolsFragment fragment;

        public PrintClickListener(ToolsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            pick(fragment, fragment.activity, "print");
        }
    }

    public static class PasswordClickListener implements View.OnClickListener {
        public final ToolsFragment fragment;

        public PasswordClickListener(ToolsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            pick(fragment, fragment.activity, "password");
        }
    }

    public static class SignClickListener implements View.OnClickListener {
        public final ToolsFragment fragment;

        public SignClickListener(ToolsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            pick(fragment, fragment.activity, "sign");
        }
    }

    public static class WatermarkClickListener implements View.OnClickListener {
        public final ToolsFragment fragment;

        public WatermarkClickListener(ToolsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            pick(fragment, fragment.activity, "watermark");
        }
    }
}
