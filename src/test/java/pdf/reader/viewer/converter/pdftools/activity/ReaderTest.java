/*
 * Robolectric tests of the PDF reader screens, each run against a three-page PDF that makePdf
 * writes with PDFBox before every test. open starts an activity with the "data" extra list the
 * screens read. tap sends a down-up touch pair to one view. await idles the main looper until a
 * condition holds or about five seconds pass. The tests drive the page slider, text search, the
 * outline screen and its result, a file that is not a PDF, and the reading settings dialog, then
 * check the page index, page label, toasts, stored settings and orientation.
 */
package pdf.reader.viewer.converter.pdftools.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import app.file.manager.PdfUtils;
import free.pdf.reader.viewer.converter.pdftool.R;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
    /**
     * Set afresh by makePdf before each test; the non-PDF test writes its own file into the same
     * folder.
     */
    File pdf;

    // Three pages, "giraffe" on page 2, an outline entry per page
    @Before
    public void makePdf() throws Exception {
        pdf = new File(RuntimeEnvironment.getApplication().getFilesDir(), "animals.pdf");
        try (PDDocument doc = new PDDocument()) {
            PDDocumentOutline outline = new PDDocumentOutline();
            for (int i = 0; i < 3; i++) {
                PDPage page = new PDPage();
                doc.addPage(page);
                try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                    cs.beginText();
                    cs.setFont(PDType1Font.HELVETICA, 12);
                    cs.newLineAtOffset(50, 700);
                    // Lower case here while the search test types "Giraffe", so that test also
                    // needs the search to match regardless of case; page index 1 (shown as "2 /
                    // 3") is the only page with the word.
                    cs.showText(i == 1 ? "a giraffe" : "page " + i);
                    cs.endText();
                }
                PDOutlineItem item = new PDOutlineItem();
                item.setTitle("Part " + i);
                // Each entry points at its own page, so entry i leads to page index i, which the
                // outline test relies on when it taps row 2 and expects index 2.
                item.setDestination(page);
                outline.addLast(item);
            }
            doc.getDocumentCatalog().setDocumentOutline(outline);
            doc.save(pdf);
        }
    }

    /**
     * Passes the "data" extra as a five-item list (file name, "pdf", "1", an empty string, full
     * path) and returns the activity after setup has run create, start and resume.
     */
    static <T extends Activity> T open(Class<T> c, File file) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), c)
                .putExtra("data", new ArrayList<>(Arrays.asList(file.getName(), "pdf", "1", "", file.getPath())));
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /**
     * Both events carry t as their down time and the up event is 50 ms later, with meta state 0; x
     * and y are in v's own coordinates, since the events go straight to v.
     */
    static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    // Runs the main looper until done holds (the search runs on its own thread)
    static void await(Callable<Boolean> done) throws Exception {
        // Up to 500 rounds of a 10 ms sleep and a main-looper idle, about five seconds in all; the
        // final assert fails the test if done never held.
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    @Test
    public void countsPagesAndSliderMovesThePage() {
        MuPDFActivity a = open(MuPDFActivity.class, pdf);
        assertEquals("1 / 3", a.pageNumberText.getText().toString());
        // One pixel short of the right end puts the slider at its last position, page index 2 of 0
        // to 2.
        tap(a.pageSeekBar, a.pageSeekBar.getWidth() - 1, a.pageSeekBar.getHeight() / 2f);
        assertEquals(2, a.readerView.getDisplayedViewIndex());
        assertEquals("3 / 3", a.pageNumberText.getText().toString());
    }

    @Test
    public void searchFindsThePageAndReportsAMissingWord() throws Exception {
        MuPDFActivity a = open(MuPDFActivity.class, pdf);
        // Opens search first, as a user would, before filling searchText.
        a.findViewById(R.id.search_button).performClick();
        a.searchText.setText("Giraffe");
        a.searchForwardButton.performClick();
        // Only page index 1 holds "a giraffe", so a match despite the capital G moves the view
        // there.
        await(() -> a.readerView.getDisplayedViewIndex() == 1);
        assertEquals("2 / 3", a.pageNumberText.getText().toString());
        a.searchText.setText("zebra");
        a.searchForwardButton.performClick();
        // A word on no page only shows the toast and leaves the reader on page index 1.
        await(() -> "Text not found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, a.readerView.getDisplayedViewIndex());
        // no text is found nowhere: the page stays
        a.searchText.setText("");
        a.searchForwardButton.performClick();
        // The blank search gives a second toast, which is counted rather than read, and the page
        // still does not move.
        await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(1, a.readerView.getDisplayedViewIndex());
    }

    @Test
    public void outlineMarksThePageShownAndReturnsItsPage() {
        MuPDFActivity a = open(MuPDFActivity.class, pdf);
        // Showing page index 1 before opening the outline is what makes row 1 the highlighted one
        // below.
        a.readerView.setDisplayedViewIndex(1);
        a.findViewById(R.id.outline_button).performClick();
        // Robolectric does not start the outline screen itself, so its intent is taken from the
        // reader's shadow and built into an activity here.
        Intent intent = shadowOf(a).getNextStartedActivityForResult().intent;
        OutlineActivity o = Robolectric.buildActivity(OutlineActivity.class, intent).setup().get();
        // Rows are compared by the text colour of their R.id.ed view: the row of the shown page
        // uses colorPrimary and the others do not.
        int primary = a.getResources().getColor(R.color.colorPrimary);
        assertEquals(primary, ((TextView) o.recyclerView.getChildAt(1).findViewById(R.id.ed)).getCurrentTextColor());
        assertNotEquals(primary, ((TextView) o.recyclerView.getChildAt(0).findViewById(R.id.ed)).getCurrentTextColor());
        View row = o.recyclerView.getChildAt(2);
        // Taps just inside the top-left corner of row 2 ("Part 2"); the outline finishes with
        // result code 2, which is the page index and not RESULT_OK.
        tap(o.recyclerView, row.getLeft() + 5, row.getTop() + 5);
        assertTrue(o.isFinishing());
        assertEquals(2, shadowOf(o).getResultCode());
        // The result is handed back to the reader by hand, with the same intent, code 2 and no
        // data, after which the reader shows page index 2.
        shadowOf(a).receiveResult(intent, 2, null);
        assertEquals(2, a.readerView.getDisplayedViewIndex());
    }

    @Test
    public void aFileThatIsNotAPdfClosesWithTheDialog() throws Exception {
        // A .pdf name over plain text content, so only the contents show it is not a PDF.
        File bad = new File(pdf.getParent(), "notes.pdf");
        try (FileWriter w = new FileWriter(bad)) {
            w.write("just text");
        }
        MuPDFActivity a = open(MuPDFActivity.class, bad);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The platform dialog posts its button clicks to the main looper, so the idle is needed
        // before the reader is finishing.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void readingSettingsAreSavedAndApplied() {
        MoreSetActivity m = open(MoreSetActivity.class, pdf);
        m.findViewById(R.id.settings_button).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.ev).performClick();
        dialog.findViewById(R.id.lock_orientation).performClick();
        ((ViewGroup) dialog.findViewById(R.id.background_colors)).getChildAt(1).performClick();
        // After the second swatch is clicked, the displayed page's background is exactly this ARGB
        // value.
        assertEquals(0xFFF5ECD7, ((ColorDrawable) m.docView.getDisplayedView().getBackground()).getColor());
        // Settings are kept in PdfUtils user info as strings: "true" for HScroll and "1" for
        // lockscreen; orientation 1 is SCREEN_ORIENTATION_PORTRAIT.
        assertEquals("true", PdfUtils.getUserInfo("HScroll"));
        assertEquals("1", PdfUtils.getUserInfo("lockscreen"));
        assertEquals(1, m.getRequestedOrientation());
        // A reader opened afterwards reads the saved settings back: horizontal scrolling on and
        // orientation 1.
        MuPDFActivity a = open(MuPDFActivity.class, pdf);
        assertTrue(a.readerView.horizontalScrolling);
        assertEquals(1, a.getRequestedOrientation());
    }
}
