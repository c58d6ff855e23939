/*
 * Ties the editor's document view to the activity. A page move updates the shared current page,
 * the page label and the label icon. Taps show the bars, or slide them out in Main mode, and
 * always clear the current tool. Hits switch the top bar between Main and Delete modes by index.
 */
package app.ui.listeners;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.artifex.mupdfdemo.Hit;
import com.artifex.mupdfdemo.MuPDFReaderViewListener;
import com.artifex.mupdfdemo.MuPDFView;

import free.pdf.reader.viewer.converter.pdftool.R;

import java.util.ArrayList;
import java.util.List;

import app.file.manager.PdfUtils;
import pdf.reader.viewer.converter.pdftools.activity.PDFEditorActivity;
import pdf.reader.viewer.converter.pdftools.entry.LableBean;

public class PDFEditorReaderListener implements MuPDFReaderViewListener {
    public final PDFEditorActivity activity;

    public PDFEditorReaderListener(PDFEditorActivity activity) {
        this.activity = activity;
    }

    public void onMoveToChild(int i) {
        if (this.activity.core == null) {
            return;
        }
        // The static currentPage is set to the 1-based page before onPageChanged runs, and the
        // loop below compares labels against it.
        int page = PDFEditorActivity.currentPage = i + 1;
        this.activity.onPageChanged();
        this.activity.pageNumberView.setText(String.format("%d / %d", page, this.activity.core.countPages()));
        // The icon and flag are reset first, so a page with no saved label never keeps the state
        // of the previous page.
        this.activity.labelButton.setImageResource(R.mipmap.a4);
        this.activity.pageLabeled = false;
        // Saved labels are read back as a JSON list from the user setting stored under the fifth
        // key.
        ArrayList<LableBean> beans = (ArrayList) PdfUtils.fromJson(PdfUtils.getUserInfo(this.activity.prefKeys.get(4)), new LabelListTypeToken(this.activity).getType());
        // Any label whose page matches marks this page as labeled; a duplicate match only sets the
        // same state again.
        if (beans != null && beans.size() > 0) {
            for (LableBean bean : beans) {
                if (bean.page == PDFEditorActivity.currentPage) {
                    activity.pageLabeled = true;
                    activity.labelButton.setImageResource(R.mipmap.a5);
                }
            }
        }
    }

    public void onTapMainDocArea() {
        if (!this.activity.buttonsVisible) {
            this.activity.showButtons();
        } else if (this.activity.topBarMode == PDFEditorActivity.TopBarMode.Main && this.activity.buttonsVisible) {
            this.activity.buttonsVisible = false;
            this.activity.hideKeyboard();
            // The top bar slides up by its own height and the bottom bar slides down by its own,
            // both over 200 ms. Their listeners then hide the views.
            Animation anim = new TranslateAnimation(0, 0, 0, (float) (-this.activity.topBarSwitcher.getHeight()));
            anim.setDuration(200);
            anim.setAnimationListener(new PDFEditorAnimationListener(this.activity));
            this.activity.topBarSwitcher.startAnimation(anim);
            Animation bottomAnim = new TranslateAnimation(0, 0, 0, (float) this.activity.bottomBar.getHeight());
            bottomAnim.setDuration(200);
            bottomAnim.setAnimationListener(new PDFEditorHideAnimationListener(this.activity));
            this.activity.bottomBar.startAnimation(bottomAnim);
        }
        // The current tool is cleared after every tap, whether the bars were shown, hidden or left
        // alone.
        PDFEditorActivity.setCurrentTool(this.activity, null);
    }

    public void onHit(Hit item) {
        // mode 0 selects a hit annotation; mode 2 returns to the main bar
        int ordinal = this.activity.topBarMode.ordinal();
        // From any mode but 0, mode 2 falls back to Main, and any selected annotation on the shown
        // page is deselected. In mode 0, only an annotation hit shows the bars and switches to
        // Delete.
        if (ordinal != 0) {
            if (ordinal == 2) {
                this.activity.topBarMode = PDFEditorActivity.TopBarMode.Main;
                this.activity.topBarSwitcher.setDisplayedChild(0);
            }
            MuPDFView muPDFView = (MuPDFView) this.activity.docView.getDisplayedView();
            if (muPDFView != null) {
                muPDFView.deselectAnnotation();
            }
        } else if (item == Hit.Annotation) {
            this.activity.showButtons();
            this.activity.topBarMode = PDFEditorActivity.TopBarMode.Delete;
            this.activity.topBarSwitcher.setDisplayedChild(2);
        }
    }

    public void onDocMotion() {
    }
}
