/*
 * Checks that exporting a watermarked PDF rewrites the given file in place with the text on each
 * page and reports back through EventBus. The test subscribes itself only around the export call,
 * so events holds only messages posted before that call returned.
 */
package app.file.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.message.EventMessage;
import app.storage.StoragePaths;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.text.PDFTextStripper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WatermarkTest {
    public List<EventMessage> events = new ArrayList<>();

    /**
     * EventBus calls this on the posting thread by default.
     */
    @Subscribe
    public void onMessage(EventMessage message) {
        events.add(message);
    }

    @Test
    public void watermarkTextIsOnEveryPageOfTheFile() throws Exception {
        // Two blank pages, so any text found afterwards comes from the watermark.
        File file = new File(StoragePaths.externalFilesPath + "w.pdf");
        PDDocument document = new PDDocument();
        document.addPage(new PDPage());
        document.addPage(new PDPage());
        document.save(file);
        document.close();
        EventBus.getDefault().register(this);
        PdfUtils.exportWatermarkedPdf(RuntimeEnvironment.getApplication(), FileRecordStore.buildFileInfo(file, "pdf"), "DRAFT");
        EventBus.getDefault().unregister(this);
        assertEquals(10, events.get(0).getType());
        assertEquals("ok", events.get(0).text);
        // Loaded from the same path that was exported, so the export must have replaced the
        // original file.
        PDDocument marked = PDDocument.load(file);
        assertEquals(2, marked.getNumberOfPages());
        PDFTextStripper stripper = new PDFTextStripper();
        for (int page = 1; page <= 2; page++) {
            stripper.setStartPage(page);
            stripper.setEndPage(page);
            // the text is turned 55 degrees, so it comes out broken into lines
            assertTrue(stripper.getText(marked).replaceAll("\\s", "").contains("DRAFT"));
        }
        marked.close();
    }
}
