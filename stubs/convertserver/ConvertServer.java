// Stand-in for the conversion server app.remote.ConvertClient talks to: a plain JDK HTTP server
// that converts uploaded PDFs for real (PDFBox reads the text, Apache POI writes the office file).
package convertserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.geom.Rectangle2D;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFTextBox;
import org.apache.poi.xwpf.usermodel.XWPFDocument;

/**
 * POST /upload?type=T (body: the PDF) converts it and answers the result's id; GET /query?type=T&id=I
 * answers the result's download address; GET /download/I sends the file. Types: "5" .docx,
 * "6" .xls, "7" .pptx. Answers are JSON {"code","message","data"}; code "200" means success.
 * Start: java -cp ... convertserver.ConvertServer [port] (default 8090).
 */
public class ConvertServer implements HttpHandler {
    public final File dir;
    public final Map<String, File> results = new ConcurrentHashMap<>();
    public final AtomicInteger nextId = new AtomicInteger();

    public ConvertServer(File dir) {
        this.dir = dir;
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", new ConvertServer(Files.createTempDirectory("convert").toFile()));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("conversion server on http://localhost:" + server.getAddress().getPort() + "/");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        if (path.equals("/upload")) {
            String type = params.getOrDefault("type", "");
            String ext = type.equals("5") ? ".docx" : type.equals("6") ? ".xls" : type.equals("7") ? ".pptx" : null;
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (ext == null) {
                answer(exchange, "400", "Unknown conversion type", null);
                return;
            }
            String id = String.valueOf(nextId.incrementAndGet());
            File out = new File(dir, id + ext);
            try (PDDocument doc = PDDocument.load(body)) {
                convert(doc, type, out);
            } catch (IOException e) {
                answer(exchange, "500", "Not a PDF file", null);
                return;
            }
            results.put(id, out);
            answer(exchange, "200", "ok", id);
        } else if (path.equals("/query") && results.containsKey(params.getOrDefault("id", ""))) {
            String host = exchange.getRequestHeaders().getFirst("Host");
            answer(exchange, "200", "ok", "http://" + host + "/download/" + params.get("id"));
        } else if (path.startsWith("/download/") && results.containsKey(path.substring(10))) {
            byte[] bytes = Files.readAllBytes(results.get(path.substring(10)).toPath());
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(bytes);
            }
        } else {
            answer(exchange, "404", "No such file", null);
        }
    }

    // Writes the PDF's text page by page: paragraphs (.docx), rows (.xls) or one slide per page (.pptx)
    public static void convert(PDDocument doc, String type, File out) throws IOException {
        PDFTextStripper stripper = new PDFTextStripper();
        List<String> pages = new ArrayList<>();
        for (int i = 1; i <= doc.getNumberOfPages(); i++) {
            stripper.setStartPage(i);
            stripper.setEndPage(i);
            pages.add(stripper.getText(doc));
        }
        try (FileOutputStream os = new FileOutputStream(out)) {
            if (type.equals("5")) {
                try (XWPFDocument word = new XWPFDocument()) {
                    for (String page : pages) {
                        for (String line : page.split("\\r?\\n")) {
                            word.createParagraph().createRun().setText(line);
                        }
                    }
                    word.write(os);
                }
            } else if (type.equals("6")) {
                try (HSSFWorkbook book = new HSSFWorkbook()) {
                    HSSFSheet sheet = book.createSheet();
                    for (String page : pages) {
                        for (String line : page.split("\\r?\\n")) {
                            sheet.createRow(sheet.getPhysicalNumberOfRows()).createCell(0).setCellValue(line);
                        }
                    }
                    book.write(os);
                }
            } else {
                try (XMLSlideShow show = new XMLSlideShow()) {
                    for (String page : pages) {
                        XSLFTextBox box = show.createSlide().createTextBox();
                        box.setAnchor(new Rectangle2D.Double(20, 20, 680, 500));
                        box.setText(page);
                    }
                    show.write(os);
                }
            }
        }
    }

    public static void answer(HttpExchange exchange, String code, String message, String data) throws IOException {
        String json = "{\"code\":\"" + code + "\",\"message\":\"" + message + "\""
                + (data == null ? "" : ",\"data\":\"" + data + "\"") + "}";
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }
}
