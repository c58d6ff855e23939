/*
 * Opens the file with MuPDFCore in a MuPDFReaderView and wires search, annotation modes, a colour
 * palette, a page slider and a text overlay through listener classes that take the activity. Each
 * markup mode puts the top bar in its Accept child. OnAcceptButtonClick applies the mode's action
 * to the shown page, and OnCancelAcceptButtonClick always returns to viewing with the main bar.
 * After any annotation change the static annotations list is rebuilt from the core, and finish()
 * goes through BasePDFActivity.confirmSave before closing. Document alerts are awaited by a
 * background task while the activity is resumed, and bookmarks are kept as JSON in user info under
 * the file's path.
 */
package pdf.reader.viewer.converter.pdftools.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.artifex.mupdfdemo.Annotation;
import com.artifex.mupdfdemo.MuPDFAlert;
import com.artifex.mupdfdemo.MuPDFCore;
import com.artifex.mupdfdemo.MuPDFReaderView;
import com.artifex.mupdfdemo.MuPDFView;
import com.artifex.mupdfdemo.OutlineActivityData;
import com.artifex.mupdfdemo.SavePdf;
import com.artifex.mupdfdemo.SearchTaskResult;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapters.ColorPaletteAdapter;
import app.file.manager.PdfUtils;
import app.message.EventMessage;
import app.ui.listeners.AlertButtonClickListener;
import app.ui.listeners.AlertCancelListener;
import app.ui.listeners.ColorPickerActionListener;
import app.ui.listeners.EditModeChangeListener;
import app.ui.listeners.EditorExitCancelListener;
import app.ui.listeners.EditorExitClickListener;
import app.ui.listeners.FontSizeSeekBarListener;
import app.ui.listeners.InkColorLoader;
import app.ui.listeners.LabelListTypeToken;
import app.ui.listeners.NoopSeekBarListener;
import app.ui.listeners.PDFEditorEditorActionListener;
import app.ui.listeners.PDFEditorKeyListener;
import app.ui.listeners.PDFEditorReaderListener;
import app.ui.listeners.PDFEditorSearchTask;
import app.ui.listeners.PDFEditorTextWatcher;
import app.ui.listeners.PdfExportRunnable;
import free.pdf.reader.viewer.converter.pdftool.R;
import pdf.reader.viewer.converter.pdftools.base.BaseActivity;
import pdf.reader.viewer.converter.pdftools.entry.LableBean;
import pdf.reader.viewer.converter.pdftools.widget.RenameDialog;

/**
 * The edit tool: shows the file of the record in "data" (prefKeys) and marks it up, bookmarks its
 * pages and inserts text, which is saved into "<name>_new.pdf".
 */
public class PDFEditorActivity extends BaseActivity {
    public static final String TAG = "pdfreader_editor";
    // 1-based page shown by the editor
    public static int currentPage = 1;
    // the annotations of the open document, all pages
    public static List<Annotation> annotations = new ArrayList<>();

    // the top bar's children, in this order
    public enum TopBarMode {Main, Search, Delete, Accept}

    /**
     * Picks what Accept does: Ink saves the drawing, InsertText exports the overlay bitmap, and
     * every other value goes to markupSelection by its name().
     */
    public enum AcceptMode {Highlight, Underline, StrikeOut, Ink, InsertText}

    /**
     * The file record from the intent. Index 0 is the title and index 4 is the path, which also
     * keys this file's bookmarks in user info.
     */
    public List<String> prefKeys;
    public String filePath;
    public MuPDFCore core;
    public MuPDFReaderView docView;
    /**
     * Every method that switches topBarSwitcher keeps this field in step with the child it shows.
     */
    public TopBarMode topBarMode = TopBarMode.Main;
    public AcceptMode acceptMode;
    public boolean buttonsVisible = true;
    /**
     * Whether the shown page is among the bookmarks. OnLabelButtonClick flips it together with the
     * icon.
     */
    public boolean pageLabeled;
    /**
     * True only between onResume and onPause. An alert that arrives while it is false is not
     * shown.
     */
    public boolean alertsActive;
    public AlertDialog alertDialog;
    public int skipNextCheck;
    /**
     * A colour string, which is "#000000" when no "color" value was saved.
     */
    public String inkColor;
    public RenameDialog insertTextDialog;
    /**
     * The text bitmap being placed. PdfExportRunnable receives it when InsertText is accepted.
     */
    public Bitmap overlayBitmap;
    public SavePdfTask savePdfTask;
    public PDFEditorSearchTask searchTask;
    /**
     * The one tool panel now open, or null. setCurrentTool hides it before showing another.
     */
    public View currentTool;
    public ViewAnimator topBarSwitcher;
    public View bottomBar, optionsPanel, highlightOptionsView, inkOptionsView, colorPanel, toolPanel;
    public View colorPreview, colorIndicator, searchBackButton, searchForwardButton;
    public TextView pageNumberView, annotTypeText;
    public ImageView labelButton, overlayView;
    public EditText searchText;
    public SeekBar strokeWidthSeekBar, pageSlider;
    public RadioGroup modeGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_editor);
        prefKeys = (List<String>) getIntent().getSerializableExtra("data");
        filePath = prefKeys.get(4);
        inkColor = PdfUtils.getUserInfo("color").equals("") ? "#000000" : PdfUtils.getUserInfo("color");
        topBarSwitcher = (ViewAnimator) findViewById(R.id.editor_top_bar);
        bottomBar = findViewById(R.id.editor_bottom_bar);
        optionsPanel = findViewById(R.id.editor_options);
        highlightOptionsView = findViewById(R.id.editor_highlight_options);
        inkOptionsView = findViewById(R.id.editor_ink_options);
        colorPanel = findViewById(R.id.editor_color_panel);
        // The same RadioGroup serves both as the panel shown with the bars and as the mode picker.
        toolPanel = modeGroup = (RadioGroup) findViewById(R.id.editor_modes);
        colorPreview = findViewById(R.id.editor_color_preview);
        colorIndicator = findViewById(R.id.editor_color_indicator);
        searchBackButton = findViewById(R.id.editor_search_back);
        searchForwardButton = findViewById(R.id.editor_search_forward);
        pageNumberView = (TextView) findViewById(R.id.editor_page_number);
        annotTypeText = (TextView) findViewById(R.id.editor_annot_type);
        labelButton = (ImageView) findViewById(R.id.editor_label);
        overlayView = (ImageView) findViewById(R.id.editor_overlay);
        searchText = (EditText) findViewById(R.id.editor_search_text);
        strokeWidthSeekBar = (SeekBar) findViewById(R.id.editor_stroke_width);
        pageSlider = (SeekBar) findViewById(R.id.editor_page_slider);
        ((TextView) findViewById(R.id.editor_title)).setText(prefKeys.get(0));
        // If the file cannot be opened, only the dialog is shown and the method returns, leaving
        // core and docView null. onResume, onDestroy, onMessage and awaitAlert check for that
        // case.
        try {
            core = new MuPDFCore(this, filePath);
        } catch (Exception e) {
            new AlertDialog.Builder(this).setMessage(R.string.editor_cannot_open)
                    .setPositiveButton(R.string.p, new EditorExitClickListener(this))
                    .setOnCancelListener(new EditorExitCancelListener(this)).show();
            return;
        }
        docView = new MuPDFReaderView(this, core);
        docView.setListener(new PDFEditorReaderListener(this));
        ((FrameLayout) findViewById(R.id.editor_reader)).addView(docView);
        searchTask = new PDFEditorSearchTask(this, this, core);
        searchText.addTextChangedListener(new PDFEditorTextWatcher(this));
        searchText.setOnEditorActionListener(new PDFEditorEditorActionListener(this));
        searchText.setOnKeyListener(new PDFEditorKeyListener(this));
        modeGroup.setOnCheckedChangeListener(new EditModeChangeListener(this));
        strokeWidthSeekBar.setOnSeekBarChangeListener(new FontSizeSeekBarListener(this));
        pageSlider.setOnSeekBarChangeListener(new NoopSeekBarListener(this));
        // The slider is 0-based, so a 10-page file gives progress values 0 to 9.
        pageSlider.setMax(core.countPages() - 1);
        RecyclerView palette = (RecyclerView) findViewById(R.id.editor_palette);
        palette.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ColorPaletteAdapter colorAdapter = new ColorPaletteAdapter(this);
        colorAdapter.listener = new ColorPickerActionListener(this);
        palette.setAdapter(colorAdapter);
        // the swatches show the saved colour
        colorAdapter.listener.onItemClick(-1, inkColor);
        runOnUiThread(new InkColorLoader(this));
        overlayView.setOnTouchListener(new View.OnTouchListener() {
            float lastX, lastY;

            // drags the inserted text to its place on the page
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_MOVE) {
                    // Raw screen coordinates are used because the view's own coordinates move with
                    // the drag.
                    v.setX(v.getX() + e.getRawX() - lastX);
                    v.setY(v.getY() + e.getRawY() - lastY);
                }
                // These are updated on every event, so the first move is measured from where the
                // finger went down.
                lastX = e.getRawX();
                lastY = e.getRawY();
                return true;
            }
        });
        // Annotations are read before the first page is shown.
        loadAnnotations();
        docView.setDisplayedViewIndex(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is set before the wait starts, so an alert that comes at once is not dropped.
        alertsActive = true;
        // Each resume starts a new wait task.
        awaitAlert();
        // the bookmarks list may have changed the shown page's bookmark
        if (docView != null) {
            new PDFEditorReaderListener(this).onMoveToChild(docView.getDisplayedViewIndex());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        alertsActive = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (core != null) {
            core.onDestroy();
        }
    }

    // event 6 (from the contents, bookmarks and annotations lists): show that 0-based page
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage m) {
        if (m.getType() == 6 && docView != null) {
            docView.setDisplayedViewIndex((Integer) m.data);
        }
    }

    public void loadAnnotations() {
        // A new list replaces the old one instead of clearing it. Pages 0 to countPages()-1 are
        // read in order, so the list is grouped by page.
        annotations = new ArrayList<>();
        for (int i = 0; i < core.countPages(); i++) {
            annotations.addAll(Arrays.asList(core.getAnnoations(i)));
        }
    }

    /**
     * Waits for the document's next alert on a background thread, then asks the user.
     */
    public void awaitAlert() {
        if (core != null) {
            new AlertTask(this).execute();
        }
    }

    /**
     * The class is static and holds the activity explicitly. Each run waits for one alert.
     */
    public static class AlertTask extends AsyncTask<Void, Void, MuPDFAlert> {
        public final PDFEditorActivity activity;

        public AlertTask(PDFEditorActivity activity) {
            this.activity = activity;
        }

        @Override
        protected MuPDFAlert doInBackground(Void... voids) {
            return activity.core.waitForAlert();
        }

        @Override
        protected void onPostExecute(MuPDFAlert alert) {
            // A null alert or a paused activity ends the task without a dialog.
            if (alert == null || !activity.alertsActive) {
                return;
            }
            // Only Ok is offered, and the listeners receive the alert so they can answer it.
            MuPDFAlert.ButtonPressed[] buttons = {MuPDFAlert.ButtonPressed.Ok};
            activity.alertDialog = new AlertDialog.Builder(activity).setMessage(alert.message)
                    .setPositiveButton(R.string.p, new AlertButtonClickListener(this, alert, buttons))
                    .setOnCancelListener(new AlertCancelListener(this, alert)).show();
        }
    }

    /**
     * Writes the inserted text into "<name>_new.pdf" off the UI thread.
     */
    public class SavePdfTask extends AsyncTask<Void, Void, Boolean> {
        public final SavePdf savePdf;

        public SavePdfTask(SavePdf savePdf) {
            this.savePdf = savePdf;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // Only an IOException makes the save report false.
            try {
                savePdf.save();
                return true;
            } catch (IOException e) {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean saved) {
            // On success the output path is shown. Either way the insert mode is left, and the
            // view passed is null because that handler does not use it.
            showMessage(saved ? getString(R.string.editor_saved, savePdf.outPath) : getString(R.string.dd));
            OnCancelAcceptButtonClick(null);
        }
    }

    /**
     * direction is -1 for back and 1 for forward. The search starts from the shown page and is
     * given the page of the last result, or -1 when there is none.
     */
    public static void search(PDFEditorActivity activity, int direction) {
        activity.hideKeyboard();
        SearchTaskResult r = SearchTaskResult.get();
        activity.searchTask.go(activity.searchText.getText().toString(), direction,
                activity.docView.getDisplayedViewIndex(), r != null ? r.pageNumber : -1);
    }

    /**
     * Shows the given tool panel (colours or the lists menu) in place of the open one; null
     * closes it.
     */
    public static void setCurrentTool(PDFEditorActivity activity, View tool) {
        if (activity.currentTool != null) {
            activity.currentTool.setVisibility(View.GONE);
        }
        activity.currentTool = tool;
        if (tool != null) {
            tool.setVisibility(View.VISIBLE);
        }
    }

    public void onPageChanged() {
        // currentPage is 1-based, so page 3 sets progress 2.
        pageSlider.setProgress(currentPage - 1);
    }

    public void showButtons() {
        // Only the bars, the mode panel and the page number are shown again. No tool panel is
        // reopened.
        buttonsVisible = true;
        topBarSwitcher.setVisibility(View.VISIBLE);
        bottomBar.setVisibility(View.VISIBLE);
        toolPanel.setVisibility(View.VISIBLE);
        pageNumberView.setVisibility(View.VISIBLE);
    }

    public void onBarsHidden() {
        // the hidden bar took its panels with it, so no tool is open
        currentTool = null;
    }

    public void hideKeyboard() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchText.getWindowToken(), 0);
    }

    /**
     * Leaves the editing mode: the reader views again, drawn ink and inserted text are dropped.
     */
    public void cancelCurrentMode() {
        // Cancels any unsaved ink on the shown page and hides the text overlay. A null acceptMode
        // means no mode is pending.
        docView.setMode(MuPDFReaderView.Mode.Viewing);
        ((MuPDFView) docView.getDisplayedView()).cancelDraw();
        overlayView.setVisibility(View.GONE);
        acceptMode = null;
    }

    public void resetToolbars() {
        // Closes any tool panel and shows the main bar, which is child 0.
        setCurrentTool(this, null);
        topBarMode = TopBarMode.Main;
        topBarSwitcher.setDisplayedChild(0);
    }

    public void OnCancelDeleteButtonClick(View v) {
        ((MuPDFView) docView.getDisplayedView()).deselectAnnotation();
        topBarMode = TopBarMode.Main;
        topBarSwitcher.setDisplayedChild(0);
    }

    public void OnDeleteButtonClick(View v) {
        ((MuPDFView) docView.getDisplayedView()).deleteSelectedAnnotation();
        // Reloaded so the annotations list no longer holds the deleted annotation.
        loadAnnotations();
        topBarMode = TopBarMode.Main;
        topBarSwitcher.setDisplayedChild(0);
    }

    /**
     * Shows the text bitmap over the page, to be dragged into place and saved with Done.
     */
    public void insertBitmap(Bitmap bitmap) {
        overlayBitmap = bitmap;
        overlayView.setImageBitmap(bitmap);
        // The overlay starts at the top-left corner of the shown page's view.
        overlayView.setX(docView.getDisplayedView().getLeft());
        overlayView.setY(docView.getDisplayedView().getTop());
        overlayView.setVisibility(View.VISIBLE);
        acceptMode = AcceptMode.InsertText;
        topBarMode = TopBarMode.Accept;
        // Child 3 is the Accept bar.
        topBarSwitcher.setDisplayedChild(3);
        annotTypeText.setText(R.string.editor_insert_text);
    }

    public void OnAcceptButtonClick(View v) {
        if (acceptMode == AcceptMode.InsertText) {
            // the save task leaves the mode when it is done
            new PdfExportRunnable(this, overlayBitmap).run();
            return;
        }
        MuPDFView pageView = (MuPDFView) docView.getDisplayedView();
        // Highlight, Underline and StrikeOut are the PDF markup subtypes
        boolean done = acceptMode == AcceptMode.Ink ? pageView.saveDraw() : pageView.markupSelection(acceptMode.name());
        // When the view reports that nothing was done, a message is shown instead of the reload.
        // The mode is left either way.
        if (done) {
            loadAnnotations();
        } else {
            showMessage(getString(R.string.editor_nothing));
        }
        OnCancelAcceptButtonClick(v);
    }

    public void OnCancelAcceptButtonClick(View v) {
        cancelCurrentMode();
        resetToolbars();
        highlightOptionsView.setVisibility(View.GONE);
        inkOptionsView.setVisibility(View.GONE);
        // unchecks the mode quietly, so the same mode can be chosen again
        skipNextCheck = 1;
        modeGroup.clearCheck();
    }

    // with annotations changed, asks first whether to save them into the file
    @Override
    public void finish() {
        BasePDFActivity.confirmSave(this, core, new Runnable() {
            @Override
            public void run() {
                // The superclass finish is called only from this Runnable, which runs when
                // confirmSave lets the activity close.
                PDFEditorActivity.super.finish();
            }
        });
    }

    public void OnBackButtonClick(View v) {
        // Uses the overridden finish, so the save check also applies to the back button.
        finish();
    }

    public void OnSearchButtonClick(View v) {
        topBarMode = TopBarMode.Search;
        topBarSwitcher.setDisplayedChild(1);
        searchText.requestFocus();
    }

    public void OnCancelSearchButtonClick(View v) {
        hideKeyboard();
        // Clearing the last result means the next search gets -1 as its previous page.
        SearchTaskResult.set(null);
        // The page views are rebuilt after the result is cleared.
        docView.resetupChildren();
        resetToolbars();
    }

    public void OnSearchBackButtonClick(View v) {
        search(this, -1);
    }

    public void OnSearchForwardButtonClick(View v) {
        search(this, 1);
    }

    public void OnColorPreviewClick(View v) {
        // A second tap on the preview closes the colour panel.
        setCurrentTool(this, colorPanel.getVisibility() == View.VISIBLE ? null : colorPanel);
    }

    public void OnContentsButtonClick(View v) {
        setCurrentTool(this, optionsPanel.getVisibility() == View.VISIBLE ? null : optionsPanel);
    }

    /**
     * Opens the contents (1), bookmarks (2) or annotations (3) list of the file.
     */
    public void OnLableButtonClick(View v) {
        // The lists screen reads the outline from this shared holder, so it is refreshed from the
        // core before each opening.
        OutlineActivityData.get().items = core.getOutline();
        setCurrentTool(this, null);
        Intent intent = new Intent(this, LableActivity.class);
        intent.putExtra("data", (Serializable) prefKeys);
        // Any id other than the contents and bookmarks buttons opens the annotations list (3).
        intent.putExtra("ItemWhat", v.getId() == R.id.editor_open_contents ? 1 : v.getId() == R.id.editor_open_bookmarks ? 2 : 3);
        startActivity(intent);
    }

    /**
     * Adds the current page to the file's bookmarks, or removes it when it is there.
     */
    public void OnLabelButtonClick(View v) {
        // The bookmarks are a JSON list stored under the file's path. When none are stored yet the
        // result is null, which is replaced by an empty list.
        List<LableBean> beans = PdfUtils.fromJson(PdfUtils.getUserInfo(prefKeys.get(4)), new LabelListTypeToken(this).getType());
        if (beans == null) {
            beans = new ArrayList<>();
        }
        if (pageLabeled) {
            // The loop runs backwards so that a removal does not skip the next item. It drops
            // every bookmark of the current page, duplicates included.
            for (int i = beans.size() - 1; i >= 0; i--) {
                if (beans.get(i).page == currentPage) {
                    beans.remove(i);
                }
            }
        } else {
            // Adds the 1-based current page together with the time it was bookmarked.
            beans.add(new LableBean(currentPage, System.currentTimeMillis()));
        }
        pageLabeled = !pageLabeled;
        labelButton.setImageResource(pageLabeled ? R.mipmap.a5 : R.mipmap.a4);
        // The whole list is written back on every toggle.
        PdfUtils.putUserInfo(prefKeys.get(4), PdfUtils.toJson(beans));
    }
}
