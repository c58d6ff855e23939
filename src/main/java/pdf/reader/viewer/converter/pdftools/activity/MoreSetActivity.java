/*
 * A MuPDF reader with an extra settings panel. createUI takes the reader view, wires the slider,
 * search box and view listener to MoreSet* listeners, always opens page 0 and reveals the settings
 * button. onClick handles only that button and builds a dialog whose controls start from saved
 * preferences and apply changes through listeners; every other click goes to the base class.
 * showButtons and hideButtons slide the bars in and out, guarded by buttonsVisible. Alerts are
 * tied to the lifecycle: onStart sets isActive and runs MoreSetAlertHandler, and onStop clears
 * isActive so the handler stops asking the core.
 */
package pdf.reader.viewer.converter.pdftools.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.artifex.mupdfdemo.MuPDFAlert;
import com.artifex.mupdfdemo.MuPDFReaderView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import free.pdf.reader.viewer.converter.pdftool.R;

import java.util.Arrays;

import app.adapters.ColorListAdapter;
import app.file.manager.BackgroundColorListener;
import app.file.manager.OrientationLockListener;
import app.file.manager.PdfUtils;
import app.file.manager.ScrollModeListener;

import app.ui.listeners.MoreSetViewListener;
import app.ui.listeners.MoreSetSearchTask;
import app.ui.listeners.MoreSetSeekBarListener;
import app.ui.listeners.MoreSetAlertCancelListener;
import app.ui.listeners.MoreSetAlertClickListener;
import app.ui.listeners.MoreSetProgressAnimationListener;
import app.ui.listeners.MoreSetCancelListener;
import app.ui.listeners.MoreSetHideAnimationListener;
import app.ui.listeners.MoreSetShowAnimationListener;
import app.ui.listeners.MoreSetToolbarAnimationListener;
import app.ui.listeners.MoreSetCloseListener;
import app.ui.listeners.MoreSetEditorActionListener;
import app.ui.listeners.MoreSetKeyListener;
import app.ui.listeners.MoreSetSearchWatcher;

/**
 * A reader whose bars are the top bar switcher and the page slider with its counter, and where the
 * reading settings live: scroll direction, orientation lock and page colour.
 */
public class MoreSetActivity extends BasePDFActivity {
    /**
     * This is the same view createUI receives. The settings listeners get it so their changes
     * apply to the open document.
     */
    public MuPDFReaderView docView;
    // slider units per page
    public int pageSliderStep = 10;
    /**
     * Starts true because the bars are shown when the reader opens. The show and hide methods
     * return early when the bars are already in the requested state, so a repeated call does not
     * replay the animation.
     */
    public boolean buttonsVisible = true;
    /**
     * True only from an onStart that found a core until the next onStop.
     */
    public boolean isActive;
    public TextView pageNumberView;
    public SeekBar pageSlider;
    public ImageButton searchBackButton;
    public ImageButton searchForwardButton;

    @Override
    public void createUI(MuPDFReaderView view, String name) {
        docView = view;
        setReaderLayout(view, name);
        pageNumberView = (TextView) findViewById(R.id.page_number);
        pageSlider = (SeekBar) findViewById(R.id.page_slider);
        searchBackButton = (ImageButton) findViewById(R.id.search_back);
        searchForwardButton = (ImageButton) findViewById(R.id.search_forward);
        pageSlider.setOnSeekBarChangeListener(new MoreSetSeekBarListener(this));
        // Built from this activity, passed twice, and the core. The search box listeners wired
        // below all call back into this activity.
        searchTask = new MoreSetSearchTask(this, this, core);
        searchText.addTextChangedListener(new MoreSetSearchWatcher(this));
        searchText.setOnEditorActionListener(new MoreSetEditorActionListener(this));
        searchText.setOnKeyListener(new MoreSetKeyListener(this));
        docView.setListener(new MoreSetViewListener(this));
        // Always opens the first page; unlike MuPDFActivity, it reads no "page" extra.
        docView.setDisplayedViewIndex(0);
        // The button is made visible only here, and onClick below is what responds to it.
        findViewById(R.id.settings_button).setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Any other id goes to the base handler and returns, so only the settings button opens the
        // panel.
        if (v.getId() != R.id.settings_button) {
            super.onClick(v);
            return;
        }
        // Inflated with no parent on every click, so each dialog gets a fresh panel that starts
        // from the saved preferences.
        View panel = getLayoutInflater().inflate(R.layout.reader_settings, null);
        RadioGroup scrollMode = (RadioGroup) panel.findViewById(R.id.scroll_mode);
        // The saved value is a string, and only an exact "true" checks ev. Anything else,
        // including no value, checks ew.
        scrollMode.check("true".equals(PdfUtils.getUserInfo("HScroll")) ? R.id.ev : R.id.ew);
        scrollMode.setOnCheckedChangeListener(new ScrollModeListener(docView));
        CheckBox lock = (CheckBox) panel.findViewById(R.id.lock_orientation);
        // Only the saved value "1" ticks the box; any other value or none leaves it clear.
        lock.setChecked("1".equals(PdfUtils.getUserInfo("lockscreen")));
        lock.setOnCheckedChangeListener(new OrientationLockListener());
        RecyclerView colors = (RecyclerView) panel.findViewById(R.id.background_colors);
        colors.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ColorListAdapter adapter = new ColorListAdapter(this, Arrays.asList(getResources().getStringArray(R.array.reader_colors)));
        // The listener is set before setAdapter, so a colour is handled from the first tap.
        adapter.listener = new BackgroundColorListener(docView);
        colors.setAdapter(adapter);
        // The dialog has no buttons. Each control applies its change at once through its listener,
        // so dismissing the dialog undoes nothing.
        new AlertDialog.Builder(this).setTitle(R.string.reader_settings).setView(panel).show();
    }

    @Override
    public void onOpenFailed() {
        showCannotOpen(new MoreSetCloseListener(this), new MoreSetCancelListener(this));
    }

    /**
     * A static entry point for listeners that hold the activity; it forwards the direction to
     * runSearch.
     */
    public static void search(MoreSetActivity activity, int direction) {
        activity.runSearch(direction);
    }

    public void updatePageNumber(int index) {
        // index is zero-based. For example, index 2 in a ten-page document shows "3 / 10". This
        // needs core to be non-null.
        pageNumberView.setText(String.format("%d / %d", index + 1, core.countPages()));
    }

    public static void showButtons(MoreSetActivity a) {
        // Without a core nothing is shown, and when the bars are already visible the animation is
        // not replayed.
        if (a.core == null || a.buttonsVisible) {
            return;
        }
        a.buttonsVisible = true;
        // The counter is refreshed before the bars slide in, since the page may have changed while
        // they were hidden.
        a.updatePageNumber(a.docView.getDisplayedViewIndex());
        // The top bar starts one height above its place and the slider one height below, and both
        // slide to 0.
        slide(a.topBarSwitcher, -a.topBarSwitcher.getHeight(), 0, new MoreSetShowAnimationListener(a));
        slide(a.pageSlider, a.pageSlider.getHeight(), 0, new MoreSetToolbarAnimationListener(a));
    }

    public static void hideButtons(MoreSetActivity a) {
        if (!a.buttonsVisible) {
            return;
        }
        // The flag is cleared before the animations start, so a second call during the slide
        // returns at once.
        a.buttonsVisible = false;
        a.hideKeyboard();
        slide(a.topBarSwitcher, 0, -a.topBarSwitcher.getHeight(), new MoreSetHideAnimationListener(a));
        // These mirror showButtons: the top bar moves up by its height and the slider moves down
        // by its own.
        slide(a.pageSlider, 0, a.pageSlider.getHeight(), new MoreSetProgressAnimationListener(a));
    }

    public void onAlertReplied() {
        // Runs the handler directly on the calling thread; no new thread is started.
        new MoreSetAlertHandler(this).run();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Without a core, isActive stays false and no alert is requested.
        if (core != null) {
            isActive = true;
            onAlertReplied();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cleared so that a handler run after the screen stops gets no alert from the core.
        isActive = false;
    }

    /**
     * Shows the core's next alert while the screen is active.
     */
    public static class MoreSetAlertHandler implements Runnable {
        /**
         * The handler passes itself to the dialog listeners, so they can reach the activity
         * through this field.
         */
        public final MoreSetActivity activity;

        public MoreSetAlertHandler(MoreSetActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // When the screen is not active, waitForAlert is never called and alert stays null, so
            // nothing is shown.
            MuPDFAlert alert = activity.isActive ? activity.core.waitForAlert() : null;
            if (alert != null) {
                // The click listener receives a one-element set that offers only Ok.
                MuPDFAlert.ButtonPressed[] buttons = {MuPDFAlert.ButtonPressed.Ok};
                activity.showAlert(alert, new MoreSetAlertClickListener(this, alert, buttons), new MoreSetAlertCancelListener(this, alert));
            }
        }
    }
}
