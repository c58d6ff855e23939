/*
 * Extends the base reader with an animated top bar, a page slider with a page counter, and search.
 * Its UI is built in createUI on the shared activity_reader layout, with listeners wired to the
 * slider, the search box and the document view. showButtons and hideButtons slide both bars in and
 * out, guarded by buttonsVisible. While the activity is started, an AllPdfAlertHandler reads the
 * core's next script alert and shows it with a single OK button.
 */
package pdf.reader.viewer.converter.pdftools.activity;

import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.artifex.mupdfdemo.MuPDFAlert;
import com.artifex.mupdfdemo.MuPDFReaderView;

import free.pdf.reader.viewer.converter.pdftool.R;

import app.ui.listeners.AllPDFReaderListener;
import app.ui.listeners.AllPDFSearchTask;
import app.ui.listeners.AllPDFSeekBarListener;
import app.ui.listeners.AllPdfAlertCancelListener;
import app.ui.listeners.AllPdfAlertClickListener;
import app.ui.listeners.AllPdfAnimationListener;
import app.ui.listeners.AllPdfCancelListener;
import app.ui.listeners.AllPdfHideAnimationListener;
import app.ui.listeners.AllPdfShowAnimationListener;
import app.ui.listeners.AllPdfToolbarAnimationListener;
import app.ui.listeners.FinishOnClickListener;
import app.ui.listeners.SearchEditorActionListener;
import app.ui.listeners.SearchKeyListener;
import app.ui.listeners.SearchTextWatcher;

/**
 * A reader whose bars are the top bar switcher and the page slider with its counter.
 */
public class AllPDFActivity extends BasePDFActivity {
    public MuPDFReaderView docView;
    // slider units per page
    public int pageSliderStep = 10;
    /**
     * Starts true, matching the bars being visible when the layout first appears.
     */
    public boolean buttonsVisible = true;
    /**
     * True only between onStart and onStop, when core exists; alerts are read only then.
     */
    public boolean isActive;
    public TextView pageNumberView;
    public SeekBar pageSlider;
    public ImageButton searchPrevButton;
    public ImageButton searchNextButton;

    @Override
    public void createUI(MuPDFReaderView view, String name) {
        // docView is stored before any listener is created, because the listeners may read it.
        docView = view;
        // Must run before the lookups below, since it inflates the layout and sets searchText and
        // topBarSwitcher.
        setReaderLayout(view, name);
        pageNumberView = (TextView) findViewById(R.id.page_number);
        pageSlider = (SeekBar) findViewById(R.id.page_slider);
        searchPrevButton = (ImageButton) findViewById(R.id.search_back);
        searchNextButton = (ImageButton) findViewById(R.id.search_forward);
        pageSlider.setOnSeekBarChangeListener(new AllPDFSeekBarListener(this));
        // Needs core, which exists because createUI runs only after a successful open.
        searchTask = new AllPDFSearchTask(this, this, core);
        searchText.addTextChangedListener(new SearchTextWatcher(this));
        searchText.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchText.setOnKeyListener(new SearchKeyListener(this));
        docView.setListener(new AllPDFReaderListener(this));
        // Every opened document starts on its first page.
        docView.setDisplayedViewIndex(0);
    }

    @Override
    public void onOpenFailed() {
        showCannotOpen(new FinishOnClickListener(this), new AllPdfCancelListener(this));
    }

    public static void search(AllPDFActivity activity, int direction) {
        // Static entry point for listeners that hold only the activity; direction is -1 for back
        // and +1 for forward.
        activity.runSearch(direction);
    }

    public void updatePageNumber(int index) {
        // The index is zero-based, so index 0 of a 12-page file shows "1 / 12".
        pageNumberView.setText(String.format("%d / %d", index + 1, core.countPages()));
    }

    public static void showButtons(AllPDFActivity a) {
        // Nothing to show when the file failed to open, or when the bars are already out.
        if (a.core == null || a.buttonsVisible) {
            return;
        }
        a.buttonsVisible = true;
        a.updatePageNumber(a.docView.getDisplayedViewIndex());
        // The top bar enters from above (a negative offset of its height), and the slider enters
        // from below.
        slide(a.topBarSwitcher, -a.topBarSwitcher.getHeight(), 0, new AllPdfShowAnimationListener(a));
        slide(a.pageSlider, a.pageSlider.getHeight(), 0, new AllPdfToolbarAnimationListener(a));
    }

    public static void hideButtons(AllPDFActivity a) {
        if (!a.buttonsVisible) {
            return;
        }
        a.buttonsVisible = false;
        // Hiding the bars also closes the keyboard that search may have opened.
        a.hideKeyboard();
        slide(a.topBarSwitcher, 0, -a.topBarSwitcher.getHeight(), new AllPdfHideAnimationListener(a));
        slide(a.pageSlider, 0, a.pageSlider.getHeight(), new AllPdfAnimationListener(a));
    }

    public void onAlertReplied() {
        // The handler runs right away on the calling thread, not posted to a queue.
        new AllPdfAlertHandler(this).run();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // core is null when opening failed, and then no alerts are read.
        if (core != null) {
            isActive = true;
            onAlertReplied();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isActive = false;
    }

    /**
     * Shows the core's next alert while the screen is active.
     */
    public static class AllPdfAlertHandler implements Runnable {
        public final AllPDFActivity activity;

        public AllPdfAlertHandler(AllPDFActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // The core is asked for an alert only while the activity is active.
            MuPDFAlert alert = activity.isActive ? activity.core.waitForAlert() : null;
            if (alert != null) {
                // Only one reply value, because showAlert offers only an OK button.
                MuPDFAlert.ButtonPressed[] buttons = {MuPDFAlert.ButtonPressed.Ok};
                activity.showAlert(alert, new AllPdfAlertClickListener(this, alert, buttons), new AllPdfAlertCancelListener(this, alert));
            }
        }
    }
}
