package app.tools;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base.BaseFragment;

import free.pdf.reader.viewer.converter.pdftool.R;

import pdf.reader.viewer.converter.pdftools.fragment.ToolsFragment$1;
import pdf.reader.viewer.converter.pdftools.fragment.ToolsFragment$10;
import pdf.reader.viewer.converter.pdftools.fragment.ToolsFragment$11;
import pdf.reader.viewer.converter.pdftools.fragment.ToolsFragment$2;
import pdf.reader.viewer.converter.pdftools.fragment.ToolsFragment$3;
import pdf.reader.viewer.converter.pdftools.fragment.ToolsFragment$4;
import pdf.reader.viewer.converter.pdftools.fragment.ToolsFragment$5;
import pdf.reader.viewer.converter.pdftools.fragment.ToolsFragment$6;
import pdf.reader.viewer.converter.pdftools.fragment.ToolsFragment$7;
import pdf.reader.viewer.converter.pdftools.fragment.ToolsFragment$8;
import pdf.reader.viewer.converter.pdftools.fragment.ToolsFragment$9;

/**
 * Hosts the tools screen: eleven views from the inflated layout, each given its own numbered click
 * listener in loadData.
 */
public class ToolsFragment extends BaseFragment {
    public View toolButton1;
    public View toolButton2;
    public View toolButton3;
    public View toolButton4;
    public View toolButton5;
    public View toolButton6;
    public View toolButton7;
    public View toolButton8;
    public View toolButton9;
    public View toolButton10;
    public View toolButton11;

    // Static accessors for the host activity, used by the click listener classes
    public static Activity getFragmentActivity1(ToolsFragment fragment) {
        return fragment.activity;
    }

    public static Activity getFragmentActivity2(ToolsFragment fragment) {
        return fragment.activity;
    }

    public static Activity getFragmentActivity3(ToolsFragment fragment) {
        return fragment.activity;
    }

    public static Activity getFragmentActivity4(ToolsFragment fragment) {
        return fragment.activity;
    }

    public static Activity getFragmentActivity5(ToolsFragment fragment) {
        return fragment.activity;
    }

    public static Activity getFragmentActivity6(ToolsFragment fragment) {
        return fragment.activity;
    }

    public static Activity getFragmentActivity7(ToolsFragment fragment) {
        return fragment.activity;
    }

    public static Activity getFragmentActivity8(ToolsFragment fragment) {
        return fragment.activity;
    }

    public static Activity getFragmentActivity9(ToolsFragment fragment) {
        return fragment.activity;
    }

    public static Activity getFragmentActivity10(ToolsFragment fragment) {
        return fragment.activity;
    }

    public static Activity getFragmentActivity11(ToolsFragment fragment) {
        return fragment.activity;
    }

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
        this.toolButton1 = findViewById2(R.id.h5);

        this.toolButton2 = findViewById2(R.id.h4);
        this.toolButton3 = findViewById2(R.id.h1);
        this.toolButton4 = findViewById2(R.id.h2);
        this.toolButton5 = findViewById2(R.id.bk);
        this.toolButton6 = findViewById2(R.id.gd);
        this.toolButton7 = findViewById2(R.id.ea);
        this.toolButton8 = findViewById2(R.id.fu);
        this.toolButton9 = findViewById2(R.id.hf);
        this.toolButton10 = findViewById2(R.id.bl);
        this.toolButton11 = findViewById2(R.id.g9);

        // Listener numbers do not follow button numbers: toolButton4 gets $2, toolButton2 gets $4,
        // and toolButton5 gets $11. Keep each pairing when reordering.
        this.toolButton1.setOnClickListener(new ToolsFragment$1(this));

        this.toolButton4.setOnClickListener(new ToolsFragment$2(this));
        this.toolButton3.setOnClickListener(new ToolsFragment$3(this));
        this.toolButton2.setOnClickListener(new ToolsFragment$4(this));
        this.toolButton11.setOnClickListener(new ToolsFragment$5(this));
        this.toolButton10.setOnClickListener(new ToolsFragment$6(this));
        this.toolButton9.setOnClickListener(new ToolsFragment$7(this));
        this.toolButton8.setOnClickListener(new ToolsFragment$8(this));
        this.toolButton7.setOnClickListener(new ToolsFragment$9(this));
        this.toolButton6.setOnClickListener(new ToolsFragment$10(this));
        this.toolButton5.setOnClickListener(new ToolsFragment$11(this));
    }
}
