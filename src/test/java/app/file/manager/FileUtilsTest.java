/*
 * Runs FileUtils against Robolectric's external storage, covering date formatting and parsing,
 * size text, moving and deleting files, the recursive PDF scan that also fills FileRecordStore,
 * and resolving file and content URIs to paths.
 */
package app.file.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {
    /**
     * Creates a file holding the given number of zero bytes under external storage, making its
     * folders first.
     */
    static File file(String path, int bytes) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[bytes]);
        return file;
    }

    @Test
    public void datesRoundTripSizesDeleteAndMove() throws Exception {
        long t = 1700000000000L;
        // The text keeps whole seconds only: t + 999 ms formats and parses back to t, and text
        // that isn't a date gives an empty string.
        assertEquals(String.valueOf(t), FileUtils.dateToMillis(FileUtils.formatDate(t + 999)));
        assertEquals("", FileUtils.dateToMillis("yesterday"));
        File small = file("s.pdf", 500);
        // 500 bytes, under half a kilobyte, shows as 0KB, and 1536 KB shows as 1.50M with two
        // decimals.
        assertEquals("0KB", FileUtils.formatFileSize(small));
        assertEquals("1.50M", FileUtils.formatFileSize(file("m.pdf", 1536 * 1024)));
        File moved = new File(small.getParent(), "moved/s.pdf");
        moved.getParentFile().mkdirs();
        assertTrue(FileUtils.moveFile(small.getPath(), moved.getPath()));
        assertFalse(small.exists());
        assertEquals(500, moved.length());
        assertTrue(FileUtils.deleteFile(moved.getPath()));
        // A second delete of the file that is already gone returns false.
        assertFalse(FileUtils.deleteFile(moved.getPath()));
    }

    @Test
    public void scanFindsPdfsInSubfoldersOnceEach() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        file("a.pdf", 10);
        file("sub/B.PDF", 10);
        file("sub/deeper/c.pdf", 10);
        file("sub/notes.txt", 10);
        Context context = RuntimeEnvironment.getApplication();
        for (int run = 0; run < 2; run++) {
            ArrayList<String> paths = new ArrayList<>();
            // index is a static counter that the scan raises per match, so it is reset before each
            // run, and both runs end at 3.
            FileUtils.index = 0;
            // The suffix match ignores case (B.PDF counts), goes into subfolders and skips
            // notes.txt.
            FileUtils.collectSuffixFiles(paths, root.getPath(), ".pdf", context);
            assertEquals(3, paths.size());
            assertEquals(3, FileUtils.index);
        }
        Set<String> names = new HashSet<>();
        for (List<String> row : FileRecordStore.getAllFileData()) {
            names.add(row.get(0) + " " + row.get(1));
        }
        // The stored rows give each PDF's name and the lower-case type "pdf".
        assertEquals(new HashSet<>(List.of("a.pdf pdf", "B.PDF pdf", "c.pdf pdf")), names);
    }

    @Test
    public void pathFromFileAndContentUris() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File a = file("a.pdf", 10);
        assertEquals(a.getPath(), FileUtils.getFilePath(context, Uri.fromFile(a)));
        Uri uri = Uri.parse("content://downloads/doc/7");
        shadowOf(context.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream("%PDF".getBytes()));
        // A content URI is copied to a new file ending in .pdf with the same bytes, while a file
        // URI gives back its path unchanged.
        String copy = FileUtils.getFilePath(context, uri);
        assertTrue(copy.endsWith(".pdf"));
        assertEquals("%PDF", new String(Files.readAllBytes(new File(copy).toPath())));
    }
}
