/*
 * Robolectric tests for the page tools. Each screen starts with the record of a 25-page PDF whose
 * pages differ in width. The test waits for page thumbnails to load, taps pages or the action
 * button, then reads the output back with PDFBox to check which pages were written and in what
 * order. The lists load 21 pages first and the rest on scroll. Printing is checked through a
 * PrintManager shadow that captures the print adapter.
 */
package pdf.reader.viewer.converter.pdftools.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;
import android.print.PrintManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.file.manager.FileRecordStore;
import app.storage.StoragePaths;

import free.pdf.reader.viewer.converter.pdftool.R;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import pdf.reader.viewer.converter.pdftools.entry.PdfSinglePageBean;
import pdf.reader.viewer.converter.pdftools.views.PdfSinglePageView;

@RunWith(RobolectricTestRunner.class)
public class PageToolsTest {
    /** A 25-page PDF; page n is 99+n points wide, so pages can be told apart by width. */
    static ArrayList<String> record() throws Exception {
        // The path is joined by plain concatenation, so StoragePaths.externalFilesPath must end
        // with a separator.
        new File(StoragePaths.externalFilesPath).mkdirs();
        File file = new File(StoragePaths.externalFilesPath + "doc.pdf");
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < 25; i++) {
                // Index i gets width 100 + i, so widths run from 100 to 124; every page is 150
                // points tall.
                document.addPage(new PDPage(new PDRectangle(100 + i, 150)));
            }
            document.save(file);
        }
        // Copied into an ArrayList so putExtra takes it as a Serializable.
        return new ArrayList<>(FileRecordStore.buildFileInfo(file, "pdf"));
    }

    static <T extends Activity> T start(Class<T> cls) throws Exception {
        // Every start rewrites doc.pdf, so each test begins from the same 25 pages.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("data", record());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static void waitFor(BooleanSupplier done) throws Exception {
        // At most 500 polls, 20 ms apart, so about 10 seconds, idling the main looper between
        // them.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static int[] widths(String name) throws Exception {
        // Reads a tool's output from the same folder. Each width is cut to an int, in page order,
        // so the result names the source pages.
        try (PDDocument document = PDDocument.load(new File(StoragePaths.externalFilesPath + name))) {
            int[] widths = new int[document.getNumberOfPages()];
            for (int i = 0; i < widths.length; i++) {
                widths[i] = (int) document.getPage(i).getMediaBox().getWidth();
            }
            return widths;
        }
    }

    static void tap(PdfSinglePageView view, int... positions) {
        for (int position : positions) {
            // Positions count the children laid out now, not page numbers in the whole file.
            view.getChildAt(position).performClick();
        }
    }

    @Test
    public void selectAllThenASecondBatchLoadsAtTheEnd() throws Exception {
        SplitPdfActivity activity = start(SplitPdfActivity.class);
        PdfSinglePageView view = activity.pageListView;
        waitFor(() -> view.dataList.size() == 21);
        // A thumbnail height of 150 matches the page height, one pixel per point.
        assertEquals(150, view.dataList.get(0).bitmap.getHeight());
        activity.findViewById(R.id.pages_select_all).performClick();
        // pageNumber works as the checked flag: 1 after select all.
        for (PdfSinglePageBean page : view.dataList) {
            assertEquals(1, page.pageNumber);
        }
        view.scrollBy(0, 100000);
        waitFor(() -> view.dataList.size() == 25);
        // Page 25 arrives only after the scroll and stays unchecked, so select all marks only the
        // pages already loaded.
        assertEquals(0, view.dataList.get(24).pageNumber);
    }

    @Test
    public void splitWritesTheCheckedPages() throws Exception {
        SplitPdfActivity activity = start(SplitPdfActivity.class);
        waitFor(() -> activity.pageListView.dataList.size() == 21);
        // Pages 1 and 3 are tapped once; 5 is tapped twice, which unchecks it. Only widths 101 and
        // 103 are written.
        tap(activity.pageListView, 1, 3, 5, 5);
        activity.findViewById(R.id.pages_action).performClick();
        assertEquals("[101, 103]", Arrays.toString(widths("doc_split.pdf")));
    }

    @Test
    public void checkedPagesSavedAsPng() throws Exception {
        SplitPdfPngActivity activity = start(SplitPdfPngActivity.class);
        waitFor(() -> activity.pageListView.dataList.size() == 21);
        // Positions 0 and 2 come out as doc_1.png and doc_3.png, so file numbers start at 1.
        tap(activity.pageListView, 0, 2);
        activity.findViewById(R.id.pages_action).performClick();
        assertTrue(new File(StoragePaths.externalFilesPath + "doc_1.png").exists());
        assertFalse(new File(StoragePaths.externalFilesPath + "doc_2.png").exists());
        assertTrue(new File(StoragePaths.externalFilesPath + "doc_3.png").exists());
    }

    @Test
    public void everyPageSavedAsImage() throws Exception {
        SplitPdfPngMActivity activity = start(SplitPdfPngMActivity.class);
        waitFor(() -> activity.picListView.dataList.size() == 21);
        // Saves every page, including ones not yet loaded, as doc_25.jpg shows; the toast marks
        // the end.
        activity.findViewById(R.id.pages_action).performClick();
        waitFor(() -> activity.getString(R.string.pages_saved, StoragePaths.externalFilesPath).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(new File(StoragePaths.externalFilesPath + "doc_25.jpg").exists());
    }

    @Test
    public void thumbnailTapOpensTheReaderAtThatPage() throws Exception {
        ThumbnailPDFActivity activity = start(ThumbnailPDFActivity.class);
        waitFor(() -> activity.pageList.size() == 21);
        // Position 4 is passed on unchanged as the "page" extra.
        tap((PdfSinglePageView) activity.findViewById(R.id.pages_list), 4);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MuPDFActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("page", 0));
    }

    static void touch(View view, int action, View at) {
        // Touches the centre of at. getLeft and getTop are relative to its parent, which here is
        // the view receiving the event.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action,
                at.getLeft() + at.getWidth() / 2f, at.getTop() + at.getHeight() / 2f, 0));
    }

    @Test
    public void dragPageThreeFirstAndSave() throws Exception {
        OrganizePagesPDFActivity activity = start(OrganizePagesPDFActivity.class);
        // The organize screen loads all 25 pages, not a first batch.
        waitFor(() -> activity.pageItems.size() == 25);
        PdfSinglePageView view = activity.findViewById(R.id.pages_list);
        View first = view.getChildAt(0);
        touch(view, MotionEvent.ACTION_DOWN, view.getChildAt(2));
        // Advancing the looper past the long-press timeout turns the held press on the third page
        // into a drag. The move and release then drop it over the first slot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        touch(view, MotionEvent.ACTION_MOVE, first);
        touch(view, MotionEvent.ACTION_UP, first);
        activity.findViewById(R.id.pages_action).performClick();
        int[] widths = widths("doc_organized.pdf");
        assertEquals(25, widths.length);
        // The page of width 102 is now first, and the first two pages shift down one place.
        assertEquals("[102, 100, 101, 103]", Arrays.toString(Arrays.copyOf(widths, 4)));
    }

    /**
     * Replaces PrintManager.print: the adapter is stored in the static jobs list and null is
     * returned, so no print UI is shown.
     */
    @Implements(PrintManager.class)
    public static class ShadowPrintManager {
        static List<PrintDocumentAdapter> jobs = new ArrayList<>();

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter adapter, PrintAttributes attributes) {
            jobs.add(adapter);
            return null;
        }
    }

    @Test
    @Config(shadows = ShadowPrintManager.class)
    public void printSendsTheFileWithItsPages() throws Exception {
        PrintPDFActivity activity = start(PrintPDFActivity.class);
        waitFor(() -> activity.pageItems.size() == 21);
        activity.findViewById(R.id.pages_action).performClick();
        PrintDocumentAdapter adapter = ShadowPrintManager.jobs.get(0);
        PrintDocumentInfo[] info = new PrintDocumentInfo[1];
        // Layout is run with null attributes and signal; the callback keeps the document info. A
        // count of 25 means the whole file is printed, not only the 21 loaded pages.
        adapter.onLayout(null, null, null, new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo i, boolean changed) {
                info[0] = i;
            }
        }, new Bundle());
        assertEquals(25, info[0].getPageCount());
        File printed = new File(StoragePaths.externalFilesPath + "printed.pdf");
        // Writes all pages into printed.pdf through a file descriptor, with no cancellation signal
        // and a callback that does nothing.
        adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, ParcelFileDescriptor.open(printed,
                ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_WRITE_ONLY), null,
                new PrintDocumentAdapter.WriteResultCallback() {
                });
        assertEquals(25, widths("printed.pdf").length);
    }
}
