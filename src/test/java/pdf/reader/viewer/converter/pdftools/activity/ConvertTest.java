/*
 * Drives the convert flow against a local ConvertServer whose address reaches the app through the
 * convert.server system property, which is cleared again after each test. convert() opens
 * ConvertActivity on the given files, picks an option, presses the button that starts the result
 * screen and builds that screen from the recorded intent. Results arrive asynchronously, so
 * waitFor sleeps and idles the main looper until a condition holds. The last test leaves
 * conversion aside and checks the settings tab's links and WebActivity's progress bar.
 */
package pdf.reader.viewer.converter.pdftools.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import app.file.manager.FileRecordStore;
import app.storage.StoragePaths;
import app.tools.SettingsFragment;
import com.sun.net.httpserver.HttpServer;
import convertserver.ConvertServer;

import free.pdf.reader.viewer.converter.pdftool.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import pdf.reader.viewer.converter.pdftools.entry.MultDataBean;

@RunWith(RobolectricTestRunner.class)
public class ConvertTest {
    HttpServer server;

    @After
    public void stop() {
        if (server != null) server.stop(0);
        System.clearProperty("convert.server");
    }

    void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is then read back from the bound address.
        server = ConvertServer.start(0);
        System.setProperty("convert.server", "http://localhost:" + server.getAddress().getPort() + "/");
    }

    static void waitFor(BooleanSupplier done) throws Exception {
        // At most 600 rounds of 50 ms, about 30 seconds. Idling each round runs callbacks posted
        // to the main thread, and the final assert fails the test on timeout.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Picks an option on ConvertActivity, presses convert and starts the screen it asks for. */
    static <T extends android.app.Activity> T convert(Class<T> cls, Object data, boolean mul, int option) {
        Intent intent = ProtectToolsTest.with(ConvertActivity.class, data);
        // Set only for a list of files, whose result screen is OperationResultMulActivity.
        if (mul) intent.putExtra("type", "mul");
        ConvertActivity convert = Robolectric.buildActivity(ConvertActivity.class, intent).setup().get();
        convert.findViewById(option).performClick();
        convert.findViewById(R.id.gh).performClick();
        // Under Robolectric the press only records the start intent, so the target class is
        // checked and the screen is built by hand.
        Intent next = shadowOf(convert).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    @Test
    public void oneFileToWordKeepsTheTextAndIsListedInRecords() throws Exception {
        startServer();
        // Index 4 of a file-info list is the file's path, as the comparisons with docx.getPath()
        // show.
        List<String> pdf = ProtectToolsTest.makePdf("report.pdf", "First page text", "Second page text");
        OperationResultActivity result = convert(OperationResultActivity.class, pdf, false, R.id.gy);
        waitFor(() -> result.loadingView.getVisibility() == View.GONE);
        File docx = new File(StoragePaths.externalFilesPath + "report.docx");
        assertEquals(docx.getPath(), result.resultFiles.get(0).get(4));
        String word = new XWPFWordExtractor(new XWPFDocument(new FileInputStream(docx))).getText();
        // Whitespace runs in the Word text collapse to single spaces, so line and paragraph breaks
        // do not count.
        assertEquals(ProtectToolsTest.text(new File(pdf.get(4))), word.replaceAll("\\s+", " ").trim());

        // A fresh records screen must list exactly this one output, with its extension at index 1
        // and its path at index 4.
        ConversionRecordActivity records = Robolectric.buildActivity(ConversionRecordActivity.class).setup().get();
        waitFor(() -> records.recordListView.dataList.size() == 1);
        List<String> row = (List<String>) records.recordListView.dataList.get(0);
        assertEquals(docx.getPath(), row.get(4));
        assertEquals("docx", row.get(1));
    }

    @Test
    public void severalFilesCompleteButTheOneThatIsNoPdfFails() throws Exception {
        startServer();
        // Named .pdf but holding plain text, and placed between two real PDFs so its failure must
        // not stop the last one.
        File text = new File(StoragePaths.externalFilesPath + "notes.pdf");
        try (FileWriter writer = new FileWriter(text)) {
            writer.write("plain text, no PDF");
        }
        ArrayList<List<String>> files = new ArrayList<>();
        files.add(ProtectToolsTest.makePdf("one.pdf", "One"));
        files.add(FileRecordStore.buildFileInfo(text, "pdf"));
        files.add(ProtectToolsTest.makePdf("two.pdf", "Two"));
        OperationResultMulActivity result = convert(OperationResultMulActivity.class, files, true, R.id.gu);
        List<MultDataBean> rows = result.listAdapter.getData();
        // Waits until no row still has status 0; the non-PDF row must then hold 2 and the PDFs 1.
        waitFor(() -> rows.stream().allMatch(bean -> bean.status != 0));
        assertEquals(1, rows.get(0).status);
        assertEquals(2, rows.get(1).status);
        assertEquals(1, rows.get(2).status);
        assertEquals("Not a PDF file", ShadowToast.getTextOfLatestToast());
        // Completed rows hold the converted file, typed with its extension
        assertEquals(List.of("two.xls", "xls"), rows.get(2).files.subList(0, 2));
        assertTrue(new File(StoragePaths.externalFilesPath + "one.xls").length() > 0);
        // Only the two successful outputs are recorded as created.
        assertEquals(2, FileRecordStore.getCreatedFiles().size());
    }

    @Test
    public void serverDownShowsFailure() throws Exception {
        // Binding port 0 and closing the socket at once yields a port with no listener, so the app
        // cannot connect.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("convert.server", "http://localhost:" + port + "/");
        List<String> pdf = ProtectToolsTest.makePdf("down.pdf", "Down");
        OperationResultActivity result = convert(OperationResultActivity.class, pdf, false, R.id.gx);
        waitFor(() -> result.loadingView.getVisibility() == View.GONE);
        assertEquals(result.getString(R.string.convert_failed), result.statusText.getText().toString());
        assertTrue(ShadowToast.shownToastCount() > 0);
        assertEquals(0, FileRecordStore.getCreatedFiles().size());
    }

    @Test
    public void settingsOpenShippedPagesAndTheWebBarHidesWhenFull() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The settings fragment's view exists only after the looper runs the tab switch.
        main.tabBar.setSelectTab(3);
        shadowOf(Looper.getMainLooper()).idle();
        View settings = ((SettingsFragment) main.fragments.get(3)).getView();
        assertEquals(View.GONE, settings.findViewById(R.id.fx).getVisibility());
        settings.findViewById(R.id.a4).performClick();
        // Each click only records an intent; getNextStartedActivity hands them out in order, so
        // each check reads the one just started.
        assertEquals(Settings.ACTION_LOCALE_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        settings.findViewById(R.id.c4).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
        settings.findViewById(R.id.et).performClick();
        assertEquals("file:///android_asset/privacy.html", shadowOf(main).getNextStartedActivity().getStringExtra("url"));
        settings.findViewById(R.id.eo).performClick();
        Intent about = shadowOf(main).getNextStartedActivity();
        assertEquals("file:///android_asset/about.html", about.getStringExtra("url"));
        // open throws if the asset is missing, so this proves about.html ships with the app.
        main.getAssets().open("about.html").close();

        WebActivity web = Robolectric.buildActivity(WebActivity.class, about).setup().get();
        assertEquals("file:///android_asset/about.html", shadowOf(web.webView).getLastLoadedUrl());
        assertEquals("About", ((TextView) web.findViewById(R.id.web_title)).getText().toString());
        // Progress is fed through the WebView's chrome client. After 100 the bar hides only after
        // a delay, so the looper is advanced four seconds before the check.
        shadowOf(web.webView).getWebChromeClient().onProgressChanged(web.webView, 50);
        assertEquals(50, web.progressBar.currentProgress);
        shadowOf(web.webView).getWebChromeClient().onProgressChanged(web.webView, 100);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        assertEquals(100, web.progressBar.currentProgress);
        assertEquals(View.INVISIBLE, web.progressBar.getVisibility());
    }
}
