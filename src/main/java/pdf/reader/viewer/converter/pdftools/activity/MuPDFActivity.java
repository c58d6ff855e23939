/*
 * The reader for a plain open. createUI takes the reader view, wires the slider, search box and
 * view listener to MuPDF* listeners, and opens the page given by the "page" extra. showBars and
 * hideBars slide the top and bottom bars in and out, guarded by barsVisible. Alerts follow the
 * lifecycle: onStart sets alertsActive and runs MuPDFAlertOwner, and onStop clears the flag so no
 * further alert is requested.
 */
package pdf.reader.viewer.converter.pdftools.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.artifex.mupdfdemo.MuPDFAlert;
import com.artifex.mupdfdemo.MuPDFReaderView;

import free.pdf.reader.viewer.converter.pdftool.R;

import app.ui.listeners.MuPDFAlertClickListener;
import app.ui.listeners.MuPDFAlertCancelListener;
import app.ui.listeners.BottomBarHideAnimListener;
import app.ui.listeners.BottomBarShowAnimListener;
import app.ui.listeners.MuPDFCancelListener;
import app.ui.listeners.MuPDFEditorActionListener;
import app.ui.listeners.MuPDFExitClickListener;
import app.ui.listeners.MuPDFSearchTask;
import app.ui.listeners.MuPDFSearchWatcher;
import app.ui.listeners.MuPDFSeekBarListener;
import app.ui.listeners.MuPdfKeyListener;
import app.ui.listeners.MuPdfReaderListener;
import app.ui.listeners.ToolbarHideAnimListener;
import app.ui.listeners.ToolbarShowAnimListener;

/**
 * The reader a plain open reaches: page counter and slider, bars a tap shows and hides, search,
 * outline and script alerts.
 */
public class MuPDFActivity extends BasePDFActivity {
    public MuPDFReaderView readerView;
    // slider units per page
    public int sliderResolution = 10;
    /**
     * Starts true because the bars are shown on open, and lets showBars and hideBars skip a repeat
     * of the current state.
     */
    public boolean barsVisible = true;
    /**
     * True only from an onStart that found a core until the next onStop.
     */
    public boolean alertsActive;
    public View topBar;
    public View bottomBar;
    public View pageIndicator;
    public TextView pageNumberText;
    public SeekBar pageSeekBar;
    public ImageButton searchBackButton;
    public ImageButton searchForwardButton;

    @Override
    public void createUI(MuPDFReaderView view, String name) {
        readerView = view;
        setReaderLayout(view, name);
        topBar = findViewById(R.id.top_bar);
        bottomBar = findViewById(R.id.bottom_bar);
        pageIndicator = findViewById(R.id.page_indicator);
        pageNumberText = (TextView) findViewById(R.id.page_number);
        pageSeekBar = (SeekBar) findViewById(R.id.page_slider);
        searchBackButton = (ImageButton) findViewById(R.id.search_back);
        searchForwardButton = (ImageButton) findViewById(R.id.search_forward);
        pageSeekBar.setOnSeekBarChangeListener(new MuPDFSeekBarListener(this));
        // The search box listeners wired below all call back into this activity, as does the task.
        searchTask = new MuPDFSearchTask(this, this, core);
        searchText.addTextChangedListener(new MuPDFSearchWatcher(this));
        searchText.setOnEditorActionListener(new MuPDFEditorActionListener(this));
        searchText.setOnKeyListener(new MuPdfKeyListener(this));
        readerView.setListener(new MuPdfReaderListener(this));
        // Defaults to 0 when there is no extra. An extra of 5 opens the sixth page, since indexes
        // are zero-based.
        readerView.setDisplayedViewIndex(getIntent().getIntExtra("page", 0));
    }

    @Override
    public void onOpenFailed() {
        showCannotOpen(new MuPDFExitClickListener(this), new MuPDFCancelListener(this));
    }

    /**
     * A static entry point for listeners; it forwards the direction to runSearch.
     */
    public static void search(MuPDFActivity activity, int direction) {
        activity.runSearch(direction);
    }

    public void updatePageNumber(int index) {
        // Shows index + 1 over the page count; for example, index 0 of 12 pages shows "1 / 12".
        pageNumberText.setText(String.format("%d / %d", index + 1, core.countPages()));
    }

    public static void showBars(MuPDFActivity a) {
        // No core means no document to show bars for; bars already visible are not animated again.
        if (a.core == null || a.barsVisible) {
            return;
        }
        a.barsVisible = true;
        // The counter is refreshed first, since the page may have moved while the bars were
        // hidden.
        a.updatePageNumber(a.readerView.getDisplayedViewIndex());
        // The top bar enters from one height above and the bottom bar from one height below.
        slide(a.topBar, -a.topBar.getHeight(), 0, new ToolbarShowAnimListener(a));
        slide(a.bottomBar, a.bottomBar.getHeight(), 0, new BottomBarShowAnimListener(a));
    }

    public static void hideBars(MuPDFActivity a) {
        if (!a.barsVisible) {
            return;
        }
        // The flag is cleared before the animations start, so a second call during the slide
        // returns at once.
        a.barsVisible = false;
        a.hideKeyboard();
        slide(a.topBar, 0, -a.topBar.getHeight(), new ToolbarHideAnimListener(a));
        slide(a.bottomBar, 0, a.bottomBar.getHeight(), new BottomBarHideAnimListener(a));
    }

    public void restartAlertWaiter() {
        // Runs on the calling thread; no new thread is started.
        new MuPDFAlertOwner(this).run();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Without a core, alertsActive stays false and no alert is requested.
        if (core != null) {
            alertsActive = true;
            restartAlertWaiter();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cleared so that a later run of the owner does not call waitForAlert.
        alertsActive = false;
    }

    /**
     * Shows the core's next alert while alerts are active; the dialog's answer goes back to the
     * core, and then the next alert is shown.
     */
    public static class MuPDFAlertOwner implements Runnable {
        public final MuPDFActivity activity;

        public MuPDFAlertOwner(MuPDFActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // When inactive, the core is not asked and nothing is shown.
            MuPDFAlert alert = activity.alertsActive ? activity.core.waitForAlert() : null;
            if (alert != null) {
                // The owner passes itself to both listeners along with the alert; the click
                // listener gets only the Ok button.
                MuPDFAlert.ButtonPressed[] buttons = {MuPDFAlert.ButtonPressed.Ok};
                activity.showAlert(alert, new MuPDFAlertClickListener(this, alert, buttons), new MuPDFAlertCancelListener(this, alert));
            }
        }
    }
}
