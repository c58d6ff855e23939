/*
 * The simplest PDF reader and the base class of the others. onCreate opens the path in the record
 * passed as "data", applies the saved scroll and orientation settings, and hands the view to
 * createUI, which subclasses override. Failure goes to onOpenFailed instead. The shared layout
 * helpers cover the button handling, search, outline jump and bar sliding. finish and onDestroy
 * ensure unsaved annotation changes are offered for saving and that the core is released.
 */
package pdf.reader.viewer.converter.pdftools.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.artifex.mupdfdemo.MuPDFAlert;
import com.artifex.mupdfdemo.MuPDFCore;
import com.artifex.mupdfdemo.MuPDFReaderView;
import com.artifex.mupdfdemo.MuPDFView;
import com.artifex.mupdfdemo.OutlineActivityData;
import com.artifex.mupdfdemo.SearchTask;
import com.artifex.mupdfdemo.SearchTaskResult;

import free.pdf.reader.viewer.converter.pdftool.R;

import java.util.List;

import app.file.manager.PdfUtils;
import app.ui.listeners.BasePdfCancelListener;
import app.ui.listeners.BasePdfClickListener;
import app.ui.listeners.ReaderLogListener;
import pdf.reader.viewer.converter.pdftools.base.BaseActivity;

/**
 * The plainest reader, and the base of the others: opens the file of the record in "data" with the
 * saved reading settings ("HScroll", "lockscreen") applied, or shows the cannot-open dialog. The
 * readers with bars share layout activity_reader, its buttons, search and outline here.
 */
public class BasePDFActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "BasePDFActivity";

    // The switcher shows the child at the mode's ordinal
    public enum TopBarMode { Main, Search, Annot, Delete }

    public MuPDFCore core;
    public AlertDialog alertDialog;
    public ViewAnimator topBarSwitcher;
    public TopBarMode topBarMode = TopBarMode.Main;
    public EditText searchText;
    public SearchTask searchTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The record holds the file name at index 0 and the path at index 4.
        List<String> record = (List<String>) getIntent().getSerializableExtra("data");
        try {
            // A missing extra or a short record also throws inside this try, so it ends in the
            // cannot-open dialog.
            core = new MuPDFCore(this, record.get(4));
        } catch (Exception e) {
            Log.e(TAG, "cannot open", e);
            // core stays null and createUI is skipped, which is why subclasses and finish check
            // core for null.
            onOpenFailed();
            return;
        }
        MuPDFReaderView view = new MuPDFReaderView(this, core);
        // Only the exact string "true" turns on horizontal scrolling; an unset value means
        // vertical.
        view.setHorizontalScrolling("true".equals(PdfUtils.getUserInfo("HScroll")));
        String lock = PdfUtils.getUserInfo("lockscreen");
        if (!TextUtils.isEmpty(lock)) {
            // The stored value must be a decimal screen-orientation constant; other text throws
            // NumberFormatException here.
            setRequestedOrientation(Integer.parseInt(lock));
        }
        // Dispatches to the subclass's createUI, so each reader builds its own UI around the same
        // view.
        createUI(view, record.get(0));
    }

    public void createUI(MuPDFReaderView view, String name) {
        // The plain reader has no bars, so the view alone is the content.
        view.setListener(new ReaderLogListener(this));
        setContentView(view);
        view.setDisplayedViewIndex(0);
    }

    public void onOpenFailed() {
        showCannotOpen(new BasePdfClickListener(this), new BasePdfCancelListener(this));
    }

    public void showCannotOpen(DialogInterface.OnClickListener exit, DialogInterface.OnCancelListener cancel) {
        // Kept in alertDialog, the same field the alert listeners clear.
        alertDialog = new AlertDialog.Builder(this).setTitle(R.string.reader_cannot_open)
                .setPositiveButton(R.string.reader_dismiss, exit).setOnCancelListener(cancel).show();
    }

    /**
     * Shows a script alert; its OK button is buttons[0].
     */
    public void showAlert(MuPDFAlert alert, DialogInterface.OnClickListener click, DialogInterface.OnCancelListener cancel) {
        alertDialog = new AlertDialog.Builder(this).setMessage(alert.message)
                .setPositiveButton(android.R.string.ok, click).setOnCancelListener(cancel).show();
    }

    /**
     * Puts view into layout activity_reader and wires the top bar's buttons.
     */
    public void setReaderLayout(MuPDFReaderView view, String name) {
        // Must come before every findViewById below, since the ids live in this layout.
        setContentView(R.layout.activity_reader);
        ((ViewGroup) findViewById(R.id.reader_container)).addView(view);
        ((TextView) findViewById(R.id.doc_name)).setText(name);
        topBarSwitcher = (ViewAnimator) findViewById(R.id.top_bar_switcher);
        searchText = (EditText) findViewById(R.id.search_text);
        // All these buttons route to onClick, which tells them apart by id.
        int[] buttons = {R.id.search_button, R.id.outline_button, R.id.settings_button, R.id.search_close, R.id.search_back, R.id.search_forward,
                R.id.annot_button, R.id.annot_close, R.id.delete_button, R.id.delete_cancel};
        for (int id : buttons) {
            findViewById(id).setOnClickListener(this);
        }
        // With no outline entries, the outline button is hidden.
        if (core.getOutline().length == 0) {
            findViewById(R.id.outline_button).setVisibility(View.GONE);
        }
    }

    public MuPDFReaderView getReaderView() {
        return (MuPDFReaderView) ((ViewGroup) findViewById(R.id.reader_container)).getChildAt(0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Search opens the Search bar; close returns to Main.
        if (id == R.id.search_button || id == R.id.search_close) {
            topBarMode = id == R.id.search_button ? TopBarMode.Search : TopBarMode.Main;
            topBarSwitcher.setDisplayedChild(topBarMode.ordinal());
            if (id == R.id.search_close) {
                hideKeyboard();
                // Clearing the shared search result and rebuilding the page views removes the
                // highlights.
                SearchTaskResult.set(null);
                getReaderView().resetupChildren();
            }
        } else if (id == R.id.search_back || id == R.id.search_forward) {
            // Back searches toward earlier pages (-1), forward toward later ones (+1).
            runSearch(id == R.id.search_back ? -1 : 1);
        } else if (id == R.id.outline_button) {
            // The outline is handed over through a shared singleton, not through the intent.
            OutlineActivityData.get().items = core.getOutline();
            // the outline marks the row of the page shown (from 1)
            PDFEditorActivity.currentPage = getReaderView().getDisplayedViewIndex() + 1;
            // Request code 0 is the one onActivityResult matches.
            startActivityForResult(new Intent(this, OutlineActivity.class), 0);
        } else {
            // the annotation bars: Delete removes the tapped annotation, the others drop it
            MuPDFView page = (MuPDFView) getReaderView().getDisplayedView();
            if (id == R.id.delete_button) {
                page.deleteSelectedAnnotation();
            } else {
                page.deselectAnnotation();
            }
            // annot_button shows the Annot bar; any other id that reaches this branch returns the
            // bar to Main.
            topBarMode = id == R.id.annot_button ? TopBarMode.Annot : TopBarMode.Main;
            topBarSwitcher.setDisplayedChild(topBarMode.ordinal());
        }
    }

    /**
     * Searches on from the last result's page, or from the shown page.
     */
    public void runSearch(int direction) {
        hideKeyboard();
        SearchTaskResult r = SearchTaskResult.get();
        // With the last result on page 3 and page 5 shown, a forward search calls go(text, 1, 5,
        // 3); with no result yet, the last argument is -1.
        searchTask.go(searchText.getText().toString(), direction, getReaderView().getDisplayedViewIndex(), r != null ? r.pageNumber : -1);
    }

    public void hideKeyboard() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchText.getWindowToken(), 0);
    }

    /**
     * Slides v vertically from fromY to toY over 200 ms.
     */
    public static void slide(View v, float fromY, float toY, Animation.AnimationListener listener) {
        // The offsets are in pixels relative to the view's own position, and only the Y axis
        // moves.
        Animation anim = new TranslateAnimation(0, 0, fromY, toY);
        anim.setDuration(200);
        anim.setAnimationListener(listener);
        v.startAnimation(anim);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The outline screen returns the chosen page as its result code, or -1
        if (requestCode == 0 && resultCode >= 0) {
            getReaderView().setDisplayedViewIndex(resultCode);
        }
    }

    // with annotations changed, asks first whether to save them into the file
    @Override
    public void finish() {
        // Closing is deferred until confirmSave runs the Runnable, and only then does the real
        // finish happen.
        confirmSave(this, core, new Runnable() {
            @Override
            public void run() {
                // Calls the superclass finish, because this class's own finish would start the
                // save prompt again.
                BasePDFActivity.super.finish();
            }
        });
    }

    /**
     * Runs close at once when core has no changes, else after asking whether to save them into
     * its file.
     */
    public static void confirmSave(final BaseActivity activity, final MuPDFCore core, final Runnable close) {
        // A failed open (null core) or an unchanged document closes at once, with no prompt.
        if (core == null || !core.hasChanges()) {
            close.run();
            return;
        }
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Saves only on Yes; a failed save shows a message but still closes.
                if (which == DialogInterface.BUTTON_POSITIVE && !core.save()) {
                    activity.showMessage(activity.getString(R.string.dd));
                }
                // Both buttons close the screen; backing out of the dialog does neither and leaves
                // the activity open.
                close.run();
            }
        };
        new AlertDialog.Builder(activity).setMessage(R.string.editor_save_changes)
                .setPositiveButton(android.R.string.yes, click).setNegativeButton(android.R.string.no, click).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (core != null) {
            // Released after the superclass teardown, and skipped when the file never opened.
            core.onDestroy();
        }
    }
}
