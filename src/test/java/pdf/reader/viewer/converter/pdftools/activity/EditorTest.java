/*
 * Exercises PDFEditorActivity on a three-page PDF rebuilt before each test. It covers annotation
 * modes and their panels, ink strokes, text inserted as an image into a new file, bookmarks kept
 * in PdfUtils user info, the LableActivity lists of outline, bookmarks and annotations, and saving
 * a new highlight or a deletion when leaving. Input goes in as MotionEvents or ReaderTest taps,
 * with page positions scaled by the shown page's width over 612 points, the width of PDFBox's
 * default letter page. The editor's annotations and currentPage are static, so tests read them on
 * the class.
 */
package pdf.reader.viewer.converter.pdftools.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.artifex.mupdfdemo.MuPDFReaderView;

import org.apache.pdfbox.contentstream.operator.Operator;
import org.apache.pdfbox.cos.COSNumber;
import org.apache.pdfbox.pdfparser.PDFStreamParser;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationTextMarkup;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.List;

import app.file.manager.PdfUtils;
import app.tools.AnnotationFragment;
import app.tools.CatalogFragment;
import app.tools.LableFragment;
import free.pdf.reader.viewer.converter.pdftool.R;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /**
     * Rewritten by makePdf before each test, so saves made by one test never reach the next.
     */
    File pdf;

    // Three pages with an outline entry each, a highlight and "Hello" on page 3
    @Before
    public void makePdf() throws Exception {
        pdf = new File(RuntimeEnvironment.getApplication().getFilesDir(), "book.pdf");
        try (PDDocument doc = new PDDocument()) {
            PDDocumentOutline outline = new PDDocumentOutline();
            for (int i = 0; i < 3; i++) {
                PDPage page = new PDPage();
                doc.addPage(page);
                PDOutlineItem item = new PDOutlineItem();
                item.setTitle("Part " + i);
                // Each entry points at its own page, giving the outline three items.
                item.setDestination(page);
                outline.addLast(item);
            }
            doc.getDocumentCatalog().setDocumentOutline(outline);
            PDAnnotationTextMarkup mark = new PDAnnotationTextMarkup(PDAnnotationTextMarkup.SUB_TYPE_HIGHLIGHT);
            mark.setContents("key point");
            // PDRectangle takes x, y, width and height in points from the bottom left: 90 to 170
            // across and 680 to 720 up, around the text baseline at 100, 700.
            mark.setRectangle(new PDRectangle(90, 680, 80, 40));
            doc.getPage(2).getAnnotations().add(mark);
            // This constructor overwrites the page's content stream, which is still empty here.
            try (PDPageContentStream cs = new PDPageContentStream(doc, doc.getPage(2))) {
                cs.beginText();
                cs.setFont(PDType1Font.HELVETICA, 24);
                cs.newLineAtOffset(100, 700);
                cs.showText("Hello");
                cs.endText();
            }
            doc.save(pdf);
        }
    }

    PDFEditorActivity open() {
        return ReaderTest.open(PDFEditorActivity.class, pdf);
    }

    /**
     * Runs everything queued on the paused main looper, such as posted UI updates.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void modesSwitchTheReaderAndPanelsAndInkBecomesAnAnnotation() {
        PDFEditorActivity a = open();
        a.findViewById(R.id.ev).performClick();
        assertEquals(MuPDFReaderView.Mode.Selecting, a.docView.mode);
        assertEquals("Highlight", a.annotTypeText.getText().toString());
        assertEquals(3, a.topBarSwitcher.getDisplayedChild());
        assertEquals(View.VISIBLE, a.highlightOptionsView.getVisibility());
        // Choosing another mode swaps the panels rather than stacking them.
        a.findViewById(R.id.ez).performClick();
        assertEquals(MuPDFReaderView.Mode.Drawing, a.docView.mode);
        assertEquals(View.GONE, a.highlightOptionsView.getVisibility());
        assertEquals(View.VISIBLE, a.inkOptionsView.getVisibility());
        // a stroke across the page, then Done
        View page = a.docView.getDisplayedView();
        long t = SystemClock.uptimeMillis();
        // Down, move and up from 10,10 to 90,60 pixels inside the page make one stroke; times
        // start at uptimeMillis so the gesture looks current.
        a.docView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, page.getLeft() + 10, page.getTop() + 10, 0));
        a.docView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, page.getLeft() + 90, page.getTop() + 60, 0));
        a.docView.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, page.getLeft() + 90, page.getTop() + 60, 0));
        a.findViewById(R.id.editor_accept).performClick();
        // The ink comes first, ahead of the highlight read from the file, and page 1 for the first
        // shown page means pages count from 1.
        assertEquals(2, PDFEditorActivity.annotations.size());
        assertEquals("Ink", PDFEditorActivity.annotations.get(0).type);
        assertEquals(1, PDFEditorActivity.annotations.get(0).page);
        assertEquals(MuPDFReaderView.Mode.Viewing, a.docView.mode);
        assertEquals(0, a.topBarSwitcher.getDisplayedChild());
        assertEquals(-1, a.modeGroup.getCheckedRadioButtonId());
        // the ink's rectangle bounds its stroke: a tap far from it selects nothing
        ReaderTest.tap(a.docView, page.getRight() - 10, page.getBottom() - 10);
        assertEquals(0, a.topBarSwitcher.getDisplayedChild());
        // the unchecked mode can be chosen again, and Cancel leaves it
        a.findViewById(R.id.ew).performClick();
        assertEquals("Underline", a.annotTypeText.getText().toString());
        // Cancel also returns to Viewing, and choosing the mode again re-enters Selecting instead
        // of switching it off.
        a.findViewById(R.id.editor_accept_cancel).performClick();
        assertEquals(MuPDFReaderView.Mode.Viewing, a.docView.mode);
        a.findViewById(R.id.ew).performClick();
        assertEquals(MuPDFReaderView.Mode.Selecting, a.docView.mode);
    }

    @Test
    public void insertedTextIsSavedOnTheShownPageAtItsPlace() throws Exception {
        PDFEditorActivity a = open();
        // Index 1 shows the second page; the inserted text goes to whichever page is shown.
        a.docView.setDisplayedViewIndex(1);
        a.findViewById(R.id.ey).performClick();
        assertTrue(a.insertTextDialog.isShowing());
        // Cancel leaves the mode, so Text opens the dialog again
        a.insertTextDialog.findViewById(R.id.rename_cancel).performClick();
        assertFalse(a.insertTextDialog.isShowing());
        a.findViewById(R.id.ey).performClick();
        assertTrue(a.insertTextDialog.isShowing());
        a.insertTextDialog.input.setText("OK");
        a.insertTextDialog.findViewById(R.id.rename_confirm).performClick();
        assertFalse(a.insertTextDialog.isShowing());
        // Lets the overlay be laid out, so its position and width below are real.
        idle();
        View page = a.docView.getDisplayedView();
        assertEquals(View.VISIBLE, a.overlayView.getVisibility());
        // dragged 40 px right of the page's left edge, its top on the page's top
        a.overlayView.setX(page.getLeft() + 40);
        // Accept draws the overlay into the PDF and saves in the background, so the test waits for
        // the overlay to hide.
        a.findViewById(R.id.editor_accept).performClick();
        ReaderTest.await(() -> a.overlayView.getVisibility() == View.GONE);
        // book.pdf is saved as book_new.pdf in the same folder.
        File saved = new File(pdf.getParent(), "book_new.pdf");
        try (PDDocument doc = PDDocument.load(saved)) {
            assertEquals(3, doc.getNumberOfPages());
            // An untouched page still has no resources.
            assertNull(doc.getPage(0).getResources());
            PDPage second = doc.getPage(1);
            // The second page's first XObject must be an image, because the text is stamped as a
            // bitmap.
            assertTrue(second.getResources().isImageXObject(second.getResources().getXObjectNames().iterator().next()));
            // the image's matrix: width 0 0 height x y cm
            PDFStreamParser parser = new PDFStreamParser(second);
            parser.parse();
            List<Object> tokens = parser.getTokens();
            int cm = tokens.indexOf(Operator.getOperator("cm"));
            // Screen pixels map to points by 612 over the page view's width: on a 1224-pixel page,
            // 40 pixels become 20 points.
            float scale = 612f / page.getWidth();
            assertEquals(40 * scale, ((COSNumber) tokens.get(cm - 2)).floatValue(), 1);
            // PDF y grows upward, so the image's top is its y plus its height and must meet the
            // page top at 792 points.
            float top = ((COSNumber) tokens.get(cm - 1)).floatValue() + ((COSNumber) tokens.get(cm - 3)).floatValue();
            assertEquals(792, top, 1);
            // Width scales the same way, within one point.
            assertEquals(a.overlayView.getWidth() * scale, ((COSNumber) tokens.get(cm - 6)).floatValue(), 1);
        }
    }

    @Test
    public void bookmarkButtonAddsAndRemovesThePage() {
        PDFEditorActivity a = open();
        a.docView.setDisplayedViewIndex(1);
        // Bookmarking the shown second page stores it as page 2 in the file's user info and swaps
        // the button image.
        a.labelButton.performClick();
        assertEquals(R.mipmap.a5, shadowOf(a.labelButton.getDrawable()).getCreatedFromResId());
        assertTrue(PdfUtils.getUserInfo(pdf.getPath()).contains("\"page\": 2"));
        // A second editor on the same file reads the stored bookmarks, so the shown page counts as
        // labeled; clicking again leaves an empty list.
        PDFEditorActivity b = open();
        b.docView.setDisplayedViewIndex(1);
        assertTrue(b.pageLabeled);
        b.labelButton.performClick();
        assertEquals(R.mipmap.a4, shadowOf(b.labelButton.getDrawable()).getCreatedFromResId());
        assertEquals("[]", PdfUtils.getUserInfo(pdf.getPath()));
    }

    /**
     * Keeps the editor alive beside the new LableActivity, so actions in the list can act on the
     * editor.
     */
    LableActivity openList(PDFEditorActivity a, int button) {
        a.findViewById(button).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        return Robolectric.buildActivity(LableActivity.class, intent).setup().get();
    }

    @Test
    public void listsShowOutlineBookmarksAnnotationsAndATapMovesTheEditor() {
        PDFEditorActivity a = open();
        // Bookmarks pages 1 and 2 first, so the bookmark tab must show two rows.
        a.labelButton.performClick();
        a.docView.setDisplayedViewIndex(1);
        a.labelButton.performClick();
        LableActivity l = openList(a, R.id.editor_open_bookmarks);
        assertEquals(View.VISIBLE, l.tabTwo.getVisibility());
        CatalogFragment catalog = (CatalogFragment) l.fragmentOne;
        // Three outline entries, one annotation (the highlight) and the two bookmarks.
        assertEquals(3, catalog.adapter.getItemCount());
        AnnotationFragment notes = (AnnotationFragment) l.fragmentThree;
        assertEquals(1, notes.annotationList.getAdapter().getCount());
        LableFragment marks = (LableFragment) l.fragmentTwo;
        assertEquals(2, marks.labelView.getAdapter().getCount());
        // delete the shown page 2's bookmark: back in the editor its button is plain; then tap page 1's
        marks.labelView.getChildAt(1).findViewById(R.id.db).performClick();
        assertEquals(1, marks.labelView.labelList.size());
        assertFalse(PdfUtils.getUserInfo(pdf.getPath()).contains("\"page\": 2"));
        // onResume is called by hand so the editor rereads the bookmarks.
        a.onResume();
        assertEquals(R.mipmap.a4, shadowOf(a.labelButton.getDrawable()).getCreatedFromResId());
        // A row tap finishes the list and moves the editor to that bookmark's page, index 0.
        marks.labelView.performItemClick(null, 0, 0);
        assertTrue(l.isFinishing());
        assertEquals(0, a.docView.getDisplayedViewIndex());
        // an annotation moves it to page 3, an outline entry to page 1
        l = openList(a, R.id.editor_open_annotations);
        ((AnnotationFragment) l.fragmentThree).annotationList.performItemClick(null, 0, 0);
        // Index 2 is the third page, which holds the highlight.
        assertEquals(2, a.docView.getDisplayedViewIndex());
        l = openList(a, R.id.editor_open_contents);
        catalog = (CatalogFragment) l.fragmentOne;
        View row = catalog.recyclerView.getChildAt(0);
        // RecyclerView has no performItemClick, so the row is tapped with touch events.
        ReaderTest.tap(catalog.recyclerView, row.getLeft() + 5, row.getTop() + 5);
        assertEquals(0, a.docView.getDisplayedViewIndex());
        // currentPage counts from 1, while the displayed index counts from 0.
        assertEquals(1, PDFEditorActivity.currentPage);
    }

    @Test
    public void highlightOfADraggedWordIsSavedOnLeaving() throws Exception {
        PDFEditorActivity a = open();
        a.docView.setDisplayedViewIndex(2);
        a.findViewById(R.id.ev).performClick();
        // a drag over "Hello"
        View page = a.docView.getDisplayedView();
        float s = page.getWidth() / 612f;
        long t = SystemClock.uptimeMillis();
        // The drag runs 90 to 130 points across and 85 to 95 down from the top, over the start of
        // "Hello", which is drawn at x 100 with its baseline 792 - 700 = 92 points below the top.
        a.docView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, page.getLeft() + 90 * s, page.getTop() + 85 * s, 0));
        a.docView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, page.getLeft() + 130 * s, page.getTop() + 95 * s, 0));
        // Accept adds the highlight, back asks whether to save, and the positive button writes
        // book.pdf itself and finishes.
        a.findViewById(R.id.editor_accept).performClick();
        a.findViewById(R.id.editor_back).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(a.isFinishing());
        try (PDDocument doc = PDDocument.load(pdf)) {
            // Index 1 comes after the highlight makePdf made, so the new one is appended.
            PDAnnotationTextMarkup mark = (PDAnnotationTextMarkup) doc.getPage(2).getAnnotations().get(1);
            assertEquals("Highlight", mark.getSubtype());
            // The first quad point is the selection's left x, the start of "Hello" at 100 points.
            assertEquals(100, mark.getQuadPoints()[0], 1);
        }
    }

    @Test
    public void tappedAnnotationIsDeletedAndTheFileSavedOnLeaving() throws Exception {
        PDFEditorActivity a = open();
        a.docView.setDisplayedViewIndex(2);
        // a tap beside the highlight, then on it
        View page = a.docView.getDisplayedView();
        float s = page.getWidth() / 612f;
        // A tap at 300,300 points from the top hits nothing, so the top bar stays on its first
        // child. A tap at 100,100 from the top is y 692 in PDF terms, inside the highlight's 680
        // to 720 box, and selects it.
        ReaderTest.tap(a.docView, page.getLeft() + 300 * s, page.getTop() + 300 * s);
        assertEquals(0, a.topBarSwitcher.getDisplayedChild());
        ReaderTest.tap(a.docView, page.getLeft() + 100 * s, page.getTop() + 100 * s);
        assertEquals(2, a.topBarSwitcher.getDisplayedChild());
        // Deleting clears the selection and the static list; leaving with the positive answer then
        // writes the file without the annotation.
        a.findViewById(R.id.editor_delete).performClick();
        assertEquals(0, a.topBarSwitcher.getDisplayedChild());
        assertTrue(PDFEditorActivity.annotations.isEmpty());
        a.findViewById(R.id.editor_back).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(a.isFinishing());
        try (PDDocument doc = PDDocument.load(pdf)) {
            assertTrue(doc.getPage(2).getAnnotations().isEmpty());
        }
    }
}
