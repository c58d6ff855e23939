/*
 * Robolectric tests that drive the app's file screens end to end. PDFs are written into emulated
 * external storage with PDFBox, screens are built with Robolectric, and buttons, list clicks, row
 * menus and dialogs are triggered directly. Results are read back from started intents, from list
 * adapters' dataList, from toasts and from files on disk. In the "data" extra, each record has the
 * file name at index 0 and the path at index 4. Slow loads are awaited by polling while idling the
 * main looper, and ProtectToolsTest reuses await and menu.
 */
package pdf.reader.viewer.converter.pdftools.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import app.database.FileDao;
import app.file.manager.FileRecordStore;
import app.tools.FilesFragment;
import app.tools.HomeFragment;
import app.tools.ToolsFragment;

import free.pdf.reader.viewer.converter.pdftool.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pdf.reader.viewer.converter.pdftools.MyApplication;
import pdf.reader.viewer.converter.pdftools.util.ViewUtils;
import pdf.reader.viewer.converter.pdftools.views.FilesListView;
import pdf.reader.viewer.converter.pdftools.widget.RenameDialog;

@RunWith(RobolectricTestRunner.class)
public class FilesTest {
    /**
     * Writes a one-page blank PDF at path under external storage and returns it. Parent folders
     * are made first, so nested paths such as "docs/b.pdf" work, and an existing file is
     * overwritten.
     */
    static File pdf(String path) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        PDDocument document = new PDDocument();
        document.addPage(new PDPage());
        document.save(file);
        document.close();
        return file;
    }

    /**
     * Collects column 0 of each row, which the assertions treat as the file name, keeping the row
     * order.
     */
    static List<String> names(List<List<String>> rows) {
        List<String> names = new ArrayList<>();
        for (List<String> row : rows) names.add(row.get(0));
        return names;
    }

    // Lets worker threads finish and their posts reach the main thread
    static void await(BooleanSupplier done) throws Exception {
        // Polls at most 200 times, 25 ms apart, so about 5 seconds. Each pass idles the main
        // looper so callbacks posted from workers run; the final assertTrue fails the test if the
        // condition never held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    // The next started screen of this class, the record it was given ([4] path)
    static List<String> started(Class<?> screen) {
        Intent intent;
        // Drains started intents in order, skipping those with no component (such as the
        // GET_CONTENT picker) and those for other screens. When the queue runs dry,
        // getNextStartedActivity returns null and the next getComponent call throws, which fails
        // the test.
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent.getComponent() == null || !intent.getComponent().getClassName().equals(screen.getName()));
        // Unchecked cast: the extra is expected to be the serialized record list.
        return (List<String>) intent.getSerializableExtra("data");
    }

    /**
     * Builds the row view for the named file straight from the adapter, clicks its menu icon, then
     * picks item on the newest alert dialog. In these tests, item 0 leads to the rename dialog, 1
     * deletes or removes the row, and 2 toggles favourites. The name must be in dataList, since
     * indexOf gives -1 otherwise.
     */
    static void menu(FilesListView list, String name, int item) {
        list.adapter.getView(names(list.dataList).indexOf(name), null, list).findViewById(R.id.file_menu).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    @Test
    public void pickerOpensReaderAndRecentListPutsNewestFirst() throws Exception {
        File a = pdf("a.pdf"), b = pdf("b.pdf");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((FilesFragment) main.fragments.get(1)).openButton.performClick();
        // The open button starts a GET_CONTENT request for a result, and receiveResult answers it
        // as if the user had chosen a.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(a)));
        // started skips the picker intent; the reader screen gets a's record, with its path at
        // index 4.
        assertEquals(a.getPath(), started(MuPDFActivity.class).get(4));
        // The three opens are a second apart, with a reopened after b. The expected order [a, b]
        // therefore checks that the latest open comes first and that a file is listed once.
        Thread.sleep(1000);
        ViewUtils.openFile(main, FileRecordStore.buildFileInfo(b, "pdf"), "");
        Thread.sleep(1000);
        ViewUtils.openFile(main, FileRecordStore.buildFileInfo(a, "pdf"), "");
        FileRecordStore.getLatelyFiles();
        HomeFragment home = (HomeFragment) main.fragments.get(0);
        assertEquals(List.of("a.pdf", "b.pdf"), names(home.filesList.dataList));
        assertEquals(View.GONE, home.emptyLayout.getVisibility());
        // a long press picks among the recent files
        home.filesList.onItemLongClick(home.filesList, null, 0, 0);
        started(MultipleChoiceRecentActivity.class);
        // Built fresh rather than from the started intent, yet it shows the same order, so this
        // screen reads the recent files itself.
        MultipleChoiceRecentActivity choice = Robolectric.buildActivity(MultipleChoiceRecentActivity.class).setup().get();
        assertEquals(List.of("a.pdf", "b.pdf"), names(choice.filesListView.dataList));
    }

    @Test
    public void buttonsOpenTheirScreensAndToolsPickFirst() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.fragments.get(0);
        FilesFragment files = (FilesFragment) main.fragments.get(1);
        // Each pair is a button and the screen it must start. The search and hidden buttons reuse
        // LocalFilesAct and CollectionActivity.
        Object[][] routes = {{home.favouritesButton, CollectionActivity.class}, {home.recordsButton, ConversionRecordActivity.class},
                {files.filesButton, LocalFilesActivity.class}, {files.recentButton, MultipleChoiceRecentActivity.class},
                {files.searchButton, LocalFilesAct.class}, {files.hiddenButton, CollectionActivity.class}};
        for (Object[] route : routes) {
            ((View) route[0]).performClick();
            started((Class<?>) route[1]);
        }
        // One opened file gives the reader buttons a recent record to pass on; each screen below
        // receives a record named a.pdf.
        ViewUtils.openFile(main, FileRecordStore.buildFileInfo(pdf("a.pdf"), "pdf"), "");
        FileRecordStore.getLatelyFiles();
        Object[][] readers = {{home.allPagesButton, AllPDFActivity.class}, {home.simpleReaderButton, BasePDFActivity.class}, {home.menuButton, MoreSetActivity.class}};
        for (Object[] route : readers) {
            ((View) route[0]).performClick();
            assertEquals("a.pdf", started((Class<?>) route[1]).get(0));
        }
        ToolsFragment tools = (ToolsFragment) main.fragments.get(2);
        // Merge has its own multi-choice screen. The other tools store their name in the static
        // MyApplication.operation and send the user to LocalFilesActivity to pick a file first.
        // The buttons and operations arrays match by index.
        tools.mergeButton.performClick();
        started(MultipleChoiceMergeActivity.class);
        View[] buttons = {tools.splitButton, tools.editButton, tools.convertButton, tools.watermarkButton, tools.signButton,
                tools.passwordButton, tools.printButton, tools.organizeButton, tools.thumbnailButton, tools.splitImagesButton};
        String[] operations = {"split", "edit", "convert", "watermark", "sign", "password", "print", "organize", "thumbnail", "splitImages"};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            assertEquals(operations[i], MyApplication.operation);
            started(LocalFilesActivity.class);
        }
    }

    @Test
    public void localFilesScanOnPermissionRefreshAndOpenForTheTool() throws Exception {
        // One file at the root and one in a subfolder, so a count of 2 shows the scan goes into
        // folders.
        File a = pdf("a.pdf"), b = pdf("docs/b.pdf");
        // The operation decides where a tapped file goes; "split" leads to SplitPdfActivity below.
        MyApplication.operation = "split";
        ActivityController<LocalFilesActivity> controller = Robolectric.buildActivity(LocalFilesActivity.class).setup();
        LocalFilesActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        // The permission callback is called directly with GRANTED; before that the list is empty
        // and the empty view shows.
        activity.onRequestPermissionsResult(LocalFilesActivity.STORAGE_REQUEST, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                new int[]{PackageManager.PERMISSION_GRANTED});
        await(() -> activity.filesListView.dataList.size() == 2);
        assertEquals(View.GONE, activity.emptyView.getVisibility());
        // After b is deleted, only a rescan started by the pull gesture can bring the list down to
        // one row.
        assertTrue(b.delete());
        // pull the list down
        int[][] pull = {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 300}};
        // All events are at x 50; the drag runs from y 10 to y 300.
        for (int[] event : pull) {
            activity.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, event[0], 50, event[1], 0));
        }
        await(() -> activity.filesListView.dataList.size() == 1);
        // Position 0 is a.pdf, the only row left.
        activity.filesListView.onItemClick(null, null, 0, 0);
        assertEquals(a.getPath(), started(SplitPdfActivity.class).get(4));
        // the watermark asks for its text, and this screen tells when it is done
        MyApplication.operation = "watermark";
        activity.filesListView.onItemClick(null, null, 0, 0);
        // The watermark text is asked for in a RenameDialog.
        RenameDialog dialog = (RenameDialog) ShadowDialog.getLatestDialog();
        dialog.input.setText("DRAFT");
        dialog.findViewById(R.id.rename_confirm).performClick();
        await(() -> activity.getString(R.string.files_watermark_done).equals(ShadowToast.getTextOfLatestToast()));
        // Destroying the screen resets the static operation to "", so it does not carry into later
        // use.
        controller.destroy();
        assertEquals("", MyApplication.operation);
    }

    @Test
    public void rowMenuFavouritesRenamesAndDeletes() throws Exception {
        File a = pdf("a.pdf");
        // b.pdf keeps the folder list non-empty after a is renamed and deleted.
        pdf("b.pdf");
        LocalFilesAct folder = Robolectric.buildActivity(LocalFilesAct.class).setup().get();
        FilesListView list = folder.filesListView;
        await(() -> folder.loadingView.getVisibility() == View.GONE);
        // a is favourited before it is renamed, so the favourites entry must follow the rename to
        // c.pdf.
        menu(list, "a.pdf", 2);
        menu(list, "a.pdf", 0);
        RenameDialog dialog = (RenameDialog) ShadowDialog.getLatestDialog();
        dialog.input.setText("c.pdf");
        dialog.findViewById(R.id.rename_confirm).performClick();
        File c = new File(a.getParent(), "c.pdf");
        assertTrue(c.exists() && !a.exists());
        CollectionActivity favourites = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        // The favourites screen is built after the rename and holds the new path.
        assertEquals(c.getPath(), favourites.filesList.dataList.get(0).get(4));
        // Item 2 on the favourites screen removes the entry, which empties the list and shows the
        // empty view.
        menu(favourites.filesList, "c.pdf", 2);
        assertEquals(0, favourites.filesList.dataList.size());
        assertEquals(View.VISIBLE, favourites.emptyView.getVisibility());
        // Item 1 on the folder list deletes the file from disk and drops its row.
        menu(list, "c.pdf", 1);
        assertFalse(c.exists());
        assertEquals(List.of("b.pdf"), names(list.dataList));
        // a folder that cannot be listed shows no rows and stops loading
        folder.path = new File(a.getParent(), "gone").getPath();
        // loadFiles is static and takes the screen; here it is pointed at a path that does not
        // exist.
        LocalFilesAct.loadFiles(folder);
        await(() -> folder.loadingView.getVisibility() == View.GONE);
        assertEquals(0, list.dataList.size());
    }

    @Test
    public void multipleChoiceDeletesAndConvertsTheTickedFiles() throws Exception {
        File a = pdf("a.pdf"), b = pdf("b.pdf");
        // The operation is static and can hold a tool name left by other code, so it is cleared
        // before the folder screen is used.
        MyApplication.operation = "";
        LocalFilesAct folder = Robolectric.buildActivity(LocalFilesAct.class).setup().get();
        await(() -> folder.loadingView.getVisibility() == View.GONE);
        // A long press on row 0 starts the multi-choice screen, which is then built on its own.
        folder.filesListView.onItemLongClick(null, null, 0, 0);
        started(MultipleChoiceLocalActivity.class);
        MultipleChoiceLocalActivity choice = Robolectric.buildActivity(MultipleChoiceLocalActivity.class).setup().get();
        FilesListView list = choice.filesListView;
        // Ticks only a, looked up by name because the row order is not fixed here.
        list.onItemClick(null, null, names(list.dataList).indexOf("a.pdf"), 0);
        choice.findViewById(R.id.files_convert).performClick();
        Intent convert = shadowOf(choice).getNextStartedActivity();
        // Convert sends the ticked records as a list under "data", with type "mul".
        assertEquals("mul", convert.getStringExtra("type"));
        assertEquals(a.getPath(), ((List<List<String>>) convert.getSerializableExtra("data")).get(0).get(4));
        // Delete removes only the ticked file, from disk and from the list.
        choice.findViewById(R.id.files_delete).performClick();
        assertFalse(a.exists());
        assertTrue(b.exists());
        assertEquals(List.of("b.pdf"), names(list.dataList));
    }

    @Test
    public void conversionRecordsAreListed() throws Exception {
        File docx = pdf("a.docx");
        // Records the file as a conversion result, with "5" passed as the first argument; the
        // record screen loads it in the background.
        new FileDao(RuntimeEnvironment.getApplication()).insertScannedFile("5", docx.getPath());
        ConversionRecordActivity activity = Robolectric.buildActivity(ConversionRecordActivity.class).setup().get();
        await(() -> activity.recordListView.dataList.size() == 1);
        assertEquals("a.docx", activity.recordListView.dataList.get(0).get(0));
        assertEquals(View.GONE, activity.emptyView.getVisibility());
        // Loading ends by hiding the loading dialog and the empty view.
        assertFalse(activity.loadingDialog.isShowing());
        // an office file is not handed to the PDF reader
        activity.recordListView.performItemClick(null, 0, 0);
        // Tapping the record only shows a toast with its saved path, and no screen is started.
        assertEquals(activity.getString(R.string.files_saved_at, docx.getPath()), ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(activity).getNextStartedActivity() == null);
    }
}
