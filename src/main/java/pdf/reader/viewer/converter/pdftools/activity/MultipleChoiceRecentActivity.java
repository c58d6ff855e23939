/*
 * Reuses the multiple-choice screen over FileRecordStore's recent files, with
 * RecentItemActionListener handling taps.
 */
package pdf.reader.viewer.converter.pdftools.activity;

import app.file.manager.FileRecordStore;
import app.ui.listeners.RecentItemActionListener;

import java.util.List;

import pdf.reader.viewer.converter.pdftools.views.ItemViewActionListener;

/**
 * The same choice over the recent files.
 */
public class MultipleChoiceRecentActivity extends MultipleChoiceLocalActivity {
    @Override
    public List<List<String>> loadFiles() {
        // Replaces the folder-cache source the parent screen uses.
        return FileRecordStore.getLatelyFiles();
    }

    @Override
    public ItemViewActionListener itemListener() {
        return new RecentItemActionListener(this);
    }
}
