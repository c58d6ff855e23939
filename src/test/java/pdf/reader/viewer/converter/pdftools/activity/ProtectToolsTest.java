/*
 * Robolectric tests for merging, password protection and signing. makePdf writes text PDFs and
 * returns their records, text reads a file's text back, and with builds an intent carrying a
 * record. Waiting and row menus come from FilesTest. Each test drives the screens through their
 * views and dialogs, then checks the output with PDFBox or the files on disk.
 */
package pdf.reader.viewer.converter.pdftools.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import app.file.manager.FileRecordStore;
import app.file.manager.PdfUtils;
import app.storage.StoragePaths;

import free.pdf.reader.viewer.converter.pdftool.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pdf.reader.viewer.converter.pdftools.views.FilesListView;
import pdf.reader.viewer.converter.pdftools.util.ViewUtils;
import pdf.reader.viewer.converter.pdftools.widget.RenameDialog;

@RunWith(RobolectricTestRunner.class)
public class ProtectToolsTest {
    /** A PDF in the device's storage with one page per text, each page showing its text. */
    public static ArrayList<String> makePdf(String name, String... texts) throws Exception {
        // Written at the storage root, overwriting any file of that name. Each text is drawn in
        // 20-point Helvetica at (50, 700) on its own page. Index 4 of the returned record is the
        // path.
        File file = new File(Environment.getExternalStorageDirectory(), name);
        PDDocument document = new PDDocument();
        for (String text : texts) {
            PDPage page = new PDPage();
            document.addPage(page);
            PDPageContentStream stream = new PDPageContentStream(document, page);
            stream.beginText();
            stream.setFont(PDType1Font.HELVETICA, 20);
            stream.newLineAtOffset(50, 700);
            stream.showText(text);
            stream.endText();
            stream.close();
        }
        document.save(file);
        document.close();
        return new ArrayList<>(FileRecordStore.buildFileInfo(file, "pdf"));
    }

    static String text(File file) throws Exception {
        PDDocument document = PDDocument.load(file);
        // Runs of whitespace become one space, so a merge of pages reads, for example, "Beta1
        // Alpha1 Alpha2".
        String text = new PDFTextStripper().getText(document).replaceAll("\\s+", " ").trim();
        document.close();
        return text;
    }

    static Intent with(Class<?> cls, Object data) {
        // The cast picks the Serializable overload of putExtra; data that is not Serializable
        // throws ClassCastException.
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("data", (java.io.Serializable) data);
    }

    @Test
    public void mergeFromAFreshInstallWritesThePickedFilesInOrderAndRecordsIt() throws Exception {
        makePdf("a.pdf", "Alpha1", "Alpha2");
        makePdf("b.pdf", "Beta1");
        File c = new File(makePdf("c.pdf", "Gamma1").get(4));
        // Both screens exist before the grant. The scan started from the main screen fills the
        // merge screen's list, so they share the loaded files.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MultipleChoiceMergeActivity pick = Robolectric.buildActivity(MultipleChoiceMergeActivity.class).setup().get();
        FilesListView list = pick.filesListView;
        // the main screen scans once the storage permission is allowed, and the merge list follows
        main.onRequestPermissionsResult(LocalFilesActivity.STORAGE_REQUEST, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                new int[]{PackageManager.PERMISSION_GRANTED});
        FilesTest.await(() -> list.dataList.size() == 3);
        // Clicking b, c, then a sets the merge order; the inner loop finds each row by name.
        for (String name : new String[]{"b.pdf", "c.pdf", "a.pdf"}) {
            for (int i = 0; i < list.dataList.size(); i++) {
                if (list.dataList.get(i).get(0).equals(name)) list.performItemClick(null, i, i);
            }
        }
        pick.findViewById(R.id.merge_next).performClick();
        Intent next = shadowOf(pick).getNextStartedActivity();
        MergePDFActivity activity = Robolectric.buildActivity(MergePDFActivity.class, next).setup().get();
        assertEquals(3, activity.fileList.size());
        // c.pdf taken out again, and left on the device
        FilesTest.menu(activity.fileListView, "c.pdf", 1);
        assertEquals(2, activity.fileList.size());
        assertTrue(c.exists());
        // The first click has an empty name field.
        activity.mergeButton.performClick();
        // no name yet: nothing is written
        assertFalse(activity.isFinishing());
        activity.nameEdit.setText("both");
        // The button's text color becomes R.color.ac once a name is typed.
        assertEquals(activity.getResources().getColor(R.color.ac), activity.mergeButton.getCurrentTextColor());
        activity.mergeButton.performClick();
        File merged = new File(StoragePaths.externalFilesPath + "both.pdf");
        // Beta1 comes before the Alpha pages, so click order is kept, and c is gone.
        assertEquals("Beta1 Alpha1 Alpha2", text(merged));
        assertTrue(activity.isFinishing());
        // The merged file is also listed among the created files.
        assertTrue(FileRecordStore.getCreatedFiles().toString().contains(merged.getPath()));
    }

    @Test
    public void passwordSetThenRequiredAndRemovedWithTheRightOne() throws Exception {
        ArrayList<String> record = makePdf("p.pdf", "Secret");
        File file = new File(record.get(4));
        // Two different values make the entry fields disagree.
        SetPsdActivity activity = Robolectric.buildActivity(SetPsdActivity.class, with(SetPsdActivity.class, record)).setup().get();
        activity.passwordEdit.setText("pw1");
        activity.confirmEdit.setText("pw2");
        activity.submitButton.performClick();
        // fields differ: the file stays open to all
        PDDocument.load(file).close();
        activity.confirmEdit.setText("pw1");
        activity.submitButton.performClick();
        assertTrue(activity.isFinishing());
        // After a matching pair, opening the file without a password throws.
        assertThrows(InvalidPasswordException.class, () -> PDDocument.load(file));

        // a tool asks for the password first
        ViewUtils.openFile(activity, record, "split");
        // The tool screen does not start until the password is accepted.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        RenameDialog dialog = (RenameDialog) ShadowDialog.getLatestDialog();
        dialog.input.setText("wrong");
        dialog.findViewById(R.id.rename_confirm).performClick();
        // A wrong password shows toast dc and keeps the dialog open.
        assertEquals(activity.getString(R.string.dc), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        dialog.input.setText("pw1");
        dialog.findViewById(R.id.rename_confirm).performClick();
        // The right password shows toast de, closes the dialog and removes the protection, so text
        // reads "Secret" without a password.
        assertEquals(activity.getString(R.string.de), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertEquals("Secret", text(file));
        // After removal, promptPasswordIfNeeded returns true for the file.
        assertTrue(PdfUtils.promptPasswordIfNeeded(activity, file.getPath()));
        // the checks leave the file closed
        int open = 0;
        // Each entry in /proc/self/fd is a link to an open file, and getCanonicalPath resolves it.
        // A match means the file is still held open.
        for (File handle : new File("/proc/self/fd").listFiles()) {
            if (file.getCanonicalPath().equals(handle.getCanonicalPath())) open++;
        }
        assertEquals(0, open);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void signatureDrawnSavedAndPlaced() throws Exception {
        SignCanvasActivity canvas = Robolectric.buildActivity(SignCanvasActivity.class).setup().get();
        // Creates and binds the colour item at position 1, and clicking it sets signColor to its
        // hex string.
        RecyclerView.ViewHolder red = canvas.colorAdapter.onCreateViewHolder(canvas.colorList, 0);
        canvas.colorAdapter.onBindViewHolder(red, 1);
        red.itemView.performClick();
        assertEquals("#E41D1D", canvas.signColor);
        // A single horizontal stroke from (20, 30) to (120, 30).
        canvas.signCanvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 30, 0));
        canvas.signCanvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 120, 30, 0));
        canvas.signCanvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 120, 30, 0));
        canvas.findViewById(R.id.sign_save).performClick();
        assertTrue(canvas.isFinishing());
        // The signature is saved in externalFilesPath under a name starting with "signImg".
        File[] signs = new File(StoragePaths.externalFilesPath).listFiles((dir, name) -> name.startsWith("signImg"));
        assertEquals(1, signs.length);
        Bitmap sign = BitmapFactory.decodeFile(signs[0].getPath());
        // cropped to the stroke: 100 px long, 8 px round caps
        assertEquals(108, sign.getWidth(), 2);
        // The centre pixel lies on the stroke and has the chosen colour.
        assertEquals(Color.parseColor("#E41D1D"), sign.getPixel(sign.getWidth() / 2, sign.getHeight() / 2));

        ArrayList<String> record = makePdf("s.pdf", "One", "Two");
        SignActivity activity = Robolectric.buildActivity(SignActivity.class, with(SignActivity.class, record)).setup().get();
        // The one row is the signature just saved.
        assertEquals(1, activity.signList.getChildCount());
        // The page is typed as "2" and counted from 1, so the image goes on page index 1 while
        // index 0 keeps no XObjects.
        activity.pageEdit.setText("2");
        activity.signList.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
        // The output is written next to the source as s_sign.pdf.
        PDDocument signed = PDDocument.load(new File(Environment.getExternalStorageDirectory(), "s_sign.pdf"));
        assertFalse(signed.getPage(0).getResources().getXObjectNames().iterator().hasNext());
        assertTrue(signed.getPage(1).getResources().isImageXObject(signed.getPage(1).getResources().getXObjectNames().iterator().next()));
        signed.close();
    }

    @Test
    public void signClosesOnAFileThatCannotBeOpened() throws Exception {
        File bad = new File(StoragePaths.externalFilesPath + "bad.pdf");
        // An empty file cannot be parsed as a PDF.
        new FileOutputStream(bad).close();
        SignActivity activity = Robolectric.buildActivity(SignActivity.class, with(SignActivity.class, FileRecordStore.buildFileInfo(bad, "pdf"))).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The screen shows an alert, and its positive button leads to finishing; idling runs
        // anything that button posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
