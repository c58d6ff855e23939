// Stand-in for MuPDF's MuPDFCore: PDFBox does the document work (open, pages, outline, text
// search, annotations). Scripts do not run: the alerts are the app.alert("...") calls of the
// document's scripts, in order, so a PDF without scripts raises none.
package com.artifex.mupdfdemo;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;

import org.apache.pdfbox.io.MemoryUsageSetting;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentCatalog;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionJavaScript;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineNode;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.text.TextPosition;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MuPDFCore {
    public final PDDocument doc;
    public final File file;
    private boolean changed;
    private final LinkedList<MuPDFAlert> alerts = new LinkedList<>();

    /**
     * Throws when the file is not a PDF PDFBox can open.
     */
    public MuPDFCore(Context context, String filename) throws Exception {
        file = new File(filename);
        doc = PDDocument.load(file, MemoryUsageSetting.setupMainMemoryOnly());
        StringBuilder js = new StringBuilder();
        PDDocumentCatalog catalog = doc.getDocumentCatalog();
        if (catalog.getOpenAction() instanceof PDActionJavaScript) {
            js.append(((PDActionJavaScript) catalog.getOpenAction()).getAction());
        }
        if (catalog.getNames() != null && catalog.getNames().getJavaScript() != null
                && catalog.getNames().getJavaScript().getNames() != null) {
            for (PDActionJavaScript action : catalog.getNames().getJavaScript().getNames().values()) {
                js.append(action.getAction());
            }
        }
        Matcher m = Pattern.compile("app\\.alert\\(\\s*[\"'](.*?)[\"']").matcher(js);
        while (m.find()) {
            alerts.add(new MuPDFAlert(m.group(1)));
        }
    }

    public synchronized int countPages() {
        return doc.getNumberOfPages();
    }

    /**
     * Page size in points, from 0.
     */
    public synchronized PointF getPageSize(int page) {
        PDRectangle box = doc.getPage(page).getCropBox();
        return new PointF(box.getWidth(), box.getHeight());
    }

    public synchronized OutlineItem[] getOutline() {
        List<OutlineItem> items = new ArrayList<>();
        if (doc.getDocumentCatalog().getDocumentOutline() != null) {
            addOutline(items, doc.getDocumentCatalog().getDocumentOutline(), 0);
        }
        return items.toArray(new OutlineItem[0]);
    }

    private void addOutline(List<OutlineItem> items, PDOutlineNode node, int level) {
        for (PDOutlineItem item : node.children()) {
            PDPage page = null;
            try {
                page = item.findDestinationPage(doc);
            } catch (IOException e) {
                // an entry without a page keeps page -1
            }
            items.add(new OutlineItem(level, item.getTitle(), page == null ? -1 : doc.getPages().indexOf(page)));
            addOutline(items, item, level + 1);
        }
    }

    /**
     * Whether the text of the page (from 0) holds text, ignoring case; no text is found nowhere.
     */
    public synchronized boolean searchPage(int page, String text) {
        // Returns only whether the page matches, unlike MuPDF's searchPage, which gives the boxes
        // of the hits.
        if (text.isEmpty()) {
            return false;
        }
        try {
            PDFTextStripper stripper = new PDFTextStripper();
            stripper.setStartPage(page + 1);
            stripper.setEndPage(page + 1);
            return stripper.getText(doc).toLowerCase().contains(text.toLowerCase());
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The words of the page (from 0), each the box around its glyphs in points from the top left.
     */
    public synchronized List<RectF> getWords(int page) {
        final List<RectF> words = new ArrayList<>();
        try {
            PDFTextStripper stripper = new PDFTextStripper() {
                @Override
                protected void writeString(String text, List<TextPosition> glyphs) {
                    RectF word = null;
                    for (TextPosition g : glyphs) {
                        RectF box = new RectF(g.getXDirAdj(), g.getYDirAdj() - g.getHeightDir(), g.getXDirAdj() + g.getWidthDirAdj(), g.getYDirAdj());
                        if (g.getUnicode().trim().isEmpty()) {
                            word = null;
                        } else if (word == null) {
                            words.add(word = box);
                        } else {
                            word.union(box);
                        }
                    }
                }
            };
            stripper.setStartPage(page + 1);
            stripper.setEndPage(page + 1);
            stripper.getText(doc);
        } catch (IOException e) {
            // an unreadable page has no words
        }
        return words;
    }

    /**
     * Adds the annotation to the page (from 0); the document then has changes to save.
     */
    public synchronized boolean addAnnotation(int page, PDAnnotation annotation) {
        try {
            doc.getPage(page).getAnnotations().add(annotation);
        } catch (IOException e) {
            return false;
        }
        return changed = true;
    }

    /**
     * The rectangles of the page's (from 0) annotations, in points from the top left, in list order.
     */
    public synchronized List<RectF> getAnnotationBounds(int page) {
        List<RectF> list = new ArrayList<>();
        PDRectangle box = doc.getPage(page).getCropBox();
        try {
            for (PDAnnotation a : doc.getPage(page).getAnnotations()) {
                PDRectangle r = a.getRectangle();
                list.add(r == null ? new RectF() : new RectF(r.getLowerLeftX() - box.getLowerLeftX(), box.getUpperRightY() - r.getUpperRightY(),
                        r.getUpperRightX() - box.getLowerLeftX(), box.getUpperRightY() - r.getLowerLeftY()));
            }
        } catch (IOException e) {
            // an unreadable annotation list counts as empty
        }
        return list;
    }

    /**
     * Removes the page's (from 0) annotation at index; the document then has changes to save.
     */
    public synchronized boolean deleteAnnotation(int page, int index) {
        try {
            List<PDAnnotation> list = new ArrayList<>(doc.getPage(page).getAnnotations());
            list.remove(index);
            doc.getPage(page).setAnnotations(list);
        } catch (IOException e) {
            return false;
        }
        return changed = true;
    }

    public synchronized boolean hasChanges() {
        return changed;
    }

    /**
     * Writes the document over its file, through a temp file beside it; false when that fails.
     */
    public synchronized boolean save() {
        File tmp = new File(file.getPath() + ".tmp");
        try {
            doc.save(tmp);
        } catch (IOException | IllegalStateException e) {
            tmp.delete();
            return false;
        }
        changed = !tmp.renameTo(file);
        return !changed;
    }

    public synchronized Annotation[] getAnnoations(int page) {
        List<Annotation> list = new ArrayList<>();
        try {
            for (PDAnnotation a : doc.getPage(page).getAnnotations()) {
                list.add(new Annotation(page + 1, a.getSubtype(), a.getContents()));
            }
        } catch (IOException e) {
            // an unreadable annotation list counts as empty
        }
        return list.toArray(new Annotation[0]);
    }

    /**
     * The next alert, or null when there is none.
     */
    public MuPDFAlert waitForAlert() {
        // Returns at once, null when no alert is left, where MuPDF's waitForAlert blocks until a
        // script raises one.
        synchronized (alerts) {
            return alerts.poll();
        }
    }

    /**
     * The scripts do not run on, so the answer only ends the alert.
     */
    public void replyToAlert(MuPDFAlert alert) {
    }

    public synchronized void onDestroy() {
        try {
            doc.close();
        } catch (IOException e) {
            // already closed
        }
    }
}
