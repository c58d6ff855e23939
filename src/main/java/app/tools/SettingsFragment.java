package app.tools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.base.BaseFragment;

import free.pdf.reader.viewer.converter.pdftool.R;

import pdf.reader.viewer.converter.pdftools.activity.WebActivity;
import pdf.reader.viewer.converter.pdftools.fragment.SettingsFragment$4;
import pdf.reader.viewer.converter.pdftools.fragment.SettingsFragment$5;
import pdf.reader.viewer.converter.pdftools.fragment.SettingsFragment$6;
import pdf.reader.viewer.converter.pdftools.fragment.SettingsFragment$7;
import pdf.reader.viewer.converter.pdftools.fragment.SettingsFragment$8;

public class SettingsFragment extends BaseFragment {
    public View rateButton;
    public View shareButton;
    public View privacyButton;
    public View aboutButton;
    public View languageButton;

    public TextView versionText;

    public static Activity getHostActivity(SettingsFragment fragment) {
        return fragment.activity;
    }

    public static Activity getParentActivity(SettingsFragment fragment) {
        return fragment.activity;
    }

    @Override
    public void loadData() {
        Log.e("pdfreader_fragment", "SettingsFragment");

        versionText = (TextView) findViewById2(R.id.hc);
        rateButton = findViewById2(R.id.fx);
        shareButton = findViewById2(R.id.c4);
        privacyButton = findViewById2(R.id.et);
        aboutButton = findViewById2(R.id.eo);
        languageButton = findViewById2(R.id.a4);

        // Falls back to an empty version when the lookup throws or returns no name.
        String versionName = "";
        try {
            versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            if (versionName == null || versionName.length() <= 0) {
                versionName = "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        // The label and the version are joined by a tab.
        versionText.setText(getResources().getString(R.string.f6) + "\t" + versionName);

        // link is always empty here, so the rate button is always hidden and its listener is never
        // set.
        String link = "";
        if (TextUtils.isEmpty(link)) {
            rateButton.setVisibility(View.GONE);
        } else {
            rateButton.setVisibility(View.VISIBLE);
            rateButton.setOnClickListener(new SettingsFragment$4(this));
        }

        shareButton.setOnClickListener(new SettingsFragment$5(this));

        aboutButton.setOnClickListener(new SettingsFragment$6(this));

        languageButton.setOnClickListener(new SettingsFragment$7(this));

        privacyButton.setOnClickListener(new SettingsFragment$8(this));
    }


    /**
     * Opens WebActivity with the url and title in the "url" and "title" extras. It uses
     * getActivity(), which is null once the fragment is detached.
     */
    public void openWebPage(String url, String title) {
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        this.startActivity(intent);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(activity).inflate(R.layout.aq, null);
    }
}
