/*
 * Checks that FileRecordStore.collectSignImages walks a folder tree and returns JSON objects whose
 * "path" is the absolute path of each signature image file.
 */
package app.file.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.junit.Test;

public class FileRecordStoreTest {
    @Test
    public void collectSignImagesFindsNestedFiles() throws Exception {
        File dir = Files.createTempDirectory("sign").toFile();
        File sub = new File(dir, "sub");
        sub.mkdirs();
        new File(dir, "signImg1.png").createNewFile();
        new File(sub, "signImg2.png").createNewFile();
        new File(sub, "photo.png").createNewFile();
        // A folder named like an image and a png with another name are both left out; only the two
        // signImg files count, including the one in the subfolder.
        new File(dir, "signImgDir").mkdirs();
        JSONArray found = FileRecordStore.collectSignImages(dir.getPath());
        Set<String> paths = new HashSet<>();
        for (int i = 0; i < found.length(); i++) {
            paths.add(found.getJSONObject(i).getString("path"));
        }
        Set<String> expected = new HashSet<>();
        expected.add(new File(dir, "signImg1.png").getAbsolutePath());
        expected.add(new File(sub, "signImg2.png").getAbsolutePath());
        assertEquals(expected, paths);
        // A folder that doesn't exist gives null, not an empty array.
        assertNull(FileRecordStore.collectSignImages(new File(dir, "none").getPath()));
    }
}
