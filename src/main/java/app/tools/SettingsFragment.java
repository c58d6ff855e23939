/*
 * Fills the settings screen: it shows the app's version name and wires buttons for rating,
 * sharing, language and two asset web pages. Each button gets a small static listener that holds
 * this fragment. The listeners use the activity captured in BaseFragment, and the web-page
 * listener goes back through openWebPage, which starts WebActivity with the URL and title as
 * extras.
 */
package app.tools;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.base.BaseFragment;

import free.pdf.reader.viewer.converter.pdftool.R;

import pdf.reader.viewer.converter.pdftools.activity.WebActivity;

public class SettingsFragment extends BaseFragment {
    public View rateButton;
    public View shareButton;
    public View privacyButton;
    public View aboutButton;
    public View languageButton;

    public TextView versionText;

    @Override
    public void loadData() {
        Log.e("pdfreader_fragment", "SettingsFragment");

        versionText = (TextView) findViewById(R.id.hc);
        rateButton = findViewById(R.id.fx);
        shareButton = findViewById(R.id.c4);
        privacyButton = findViewById(R.id.et);
        aboutButton = findViewById(R.id.eo);
        languageButton = findViewById(R.id.a4);

        String versionName = "";
        try {
            // Looks up this package in PackageManager; a failure is logged and leaves versionName
            // empty, so the screen still loads.
            versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            // A null version name becomes "", so the label never shows "null".
            if (versionName == null || versionName.length() <= 0) {
                versionName = "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        // Shows the f6 text, a tab, then the version name, or nothing after the tab when the
        // version is unknown.
        versionText.setText(getResources().getString(R.string.f6) + "\t" + versionName);

        String link = "";
        // The rate button is shown and wired only when link is non-empty; otherwise it stays
        // hidden and gets no listener.
        if (TextUtils.isEmpty(link)) {
            rateButton.setVisibility(View.GONE);
        } else {
            rateButton.setVisibility(View.VISIBLE);
            rateButton.setOnClickListener(new RateClickListener(this));
        }

        shareButton.setOnClickListener(new ShareClickListener(this));

        // The title is passed as a resource ID and resolved only on click, so it follows the
        // locale in effect at that moment.
        aboutButton.setOnClickListener(
                new WebPageClickListener(this, "file:///android_asset/about.html", R.string.settings_about));

        languageButton.setOnClickListener(new LanguageClickListener(this));

        privacyButton.setOnClickListener(
                new WebPageClickListener(this, "file:///android_asset/privacy.html", R.string.settings_privacy));
    }


    public void openWebPage(String url, String title) {
        // Uses getActivity() at call time and sends the extras named "url" and "title".
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        this.startActivity(intent);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(activity).inflate(R.layout.aq, null);
    }

    /**
     * Rate button: opens the app's store page.
     */
    public static class RateClickListener implements View.OnClickListener {
        public final SettingsFragment fragment;

        public RateClickListener(SettingsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            Activity activity = fragment.activity;
            // The market URI names this package, so the store shows the running app.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName())));
        }
    }

    /**
     * Share button: hands a short text about the app to the system's share chooser.
     */
    public static class ShareClickListener implements View.OnClickListener {
        public final SettingsFragment fragment;

        public ShareClickListener(SettingsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            Activity activity = fragment.activity;
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text));
            // Wrapped in a chooser so the user picks the target each time, titled with the
            // settings_share string.
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.settings_share)));
        }
    }

    /**
     * Language button: opens the system's language settings.
     */
    public static class LanguageClickListener implements View.OnClickListener {
        public final SettingsFragment fragment;

        public LanguageClickListener(SettingsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            // Only opens the system locale settings; the app itself changes no language here.
            fragment.activity.startActivity(new Intent(Settings.ACTION_LOCALE_SETTINGS));
        }
    }

    /**
     * About and privacy buttons: show a page the app ships in its assets.
     */
    public static class WebPageClickListener implements View.OnClickListener {
        public final SettingsFragment fragment;
        public final String url;
        public final int titleId;

        public WebPageClickListener(SettingsFragment fragment, String url, int titleId) {
            this.fragment = fragment;
            this.url = url;
            this.titleId = titleId;
        }

        @Override
        public void onClick(View view) {
            fragment.openWebPage(url, fragment.activity.getString(titleId));
        }
    }
}
