/*
 * Shows file records [name, type, size, date, path] in a ListView and drives the actions on them.
 * setData copies rows into dataList, which FilesAdapter draws. A tap goes to ViewUtils.openFile or
 * toggles the row in selected. The row menu built by showMenu calls rename, delete or the
 * favourite store. rename and delete change dataList and the record objects in place, then refresh
 * the adapter, and delete reports the removal to the ItemViewActionListener.
 */
package pdf.reader.viewer.converter.pdftools.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import app.file.manager.FileRecordStore;
import app.file.manager.PdfUtils;

import free.pdf.reader.viewer.converter.pdftool.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pdf.reader.viewer.converter.pdftools.MyApplication;
import pdf.reader.viewer.converter.pdftools.util.ViewUtils;
import pdf.reader.viewer.converter.pdftools.widget.RenameDialog;

/**
 * List of file records. A tap opens the file for MyApplication.operation, a long press goes to the
 * listener, and each row's menu renames, deletes and adds or removes a favourite. In multiple mode
 * a tap ticks the row instead.
 */
public class FilesListView extends ListView implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    /**
     * The rows themselves are the caller's lists, so the in-place edits made by rename show up
     * there too.
     */
    public List<List<String>> dataList = new ArrayList<>();
    public FilesAdapter adapter = new FilesAdapter();
    public ItemViewActionListener listener;
    /**
     * Read by the tap handler and by getView; after changing it, call adapter.notifyDataSetChanged
     * so that checks and menus switch.
     */
    public boolean multiple;
    // On the merge list a row's Delete takes it off the list and leaves the file
    public boolean keepFiles;
    /**
     * Holds the same record objects as dataList; contains and remove use List.equals, so two rows
     * with equal values tick together.
     */
    public List<List<String>> selected = new ArrayList<>();

    public FilesListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(adapter);
        setOnItemClickListener(this);
        setOnItemLongClickListener(this);
    }

    // Copies the rows, so the caller may clear and refill its own list
    public void setData(List<List<String>> data) {
        dataList.clear();
        dataList.addAll(data);
        // Old ticks are dropped, as they point at rows that are no longer shown.
        selected.clear();
        adapter.notifyDataSetChanged();
    }

    public void setItemViewActionListener(ItemViewActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<String> record = dataList.get(position);
        // The context is cast to Activity for openFile, so outside multiple mode the view must
        // live in an Activity.
        if (!multiple) {
            ViewUtils.openFile((Activity) getContext(), record, MyApplication.operation);
        } else if (!selected.remove(record)) {
            selected.add(record);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (listener != null) listener.onItemLongClick(position, dataList.get(position));
        // Returning true consumes the long press, so no tap follows it.
        return true;
    }

    public void showMenu(final List<String> record) {
        boolean found = false;
        // Compares paths only, so a favourite still counts after its name or date changes; the
        // result is fixed while the menu is open.
        for (List<String> row : FileRecordStore.getCollectionFiles()) found |= row.get(4).equals(record.get(4));
        final boolean favourite = found;
        String[] items = {getContext().getString(R.string.files_rename), getContext().getString(R.string.files_delete),
                getContext().getString(favourite ? R.string.files_fav_remove : R.string.files_fav_add)};
        new AlertDialog.Builder(getContext()).setTitle(record.get(0)).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which follows the order of items: 0 renames, 1 deletes, and 2 is the favourite
                // toggle chosen when the menu opened.
                if (which == 0) {
                    rename(record);
                } else if (which == 1) {
                    delete(record);
                } else if (favourite) {
                    FileRecordStore.removeCollectionFile(getContext(), record);
                } else {
                    FileRecordStore.addCollectionFile(getContext(), record);
                }
            }
        }).show();
    }

    // Renames the file in its folder, then its records; the row keeps its place
    public void rename(final List<String> record) {
        final File file = new File(record.get(4));
        final RenameDialog dialog = new RenameDialog(getContext(), getContext().getString(R.string.files_rename),
                record.get(0), "", getContext().getString(R.string.p));
        dialog.renameCallback = new RenameDialog.RenameCallback() {
            @Override
            public void onRename(String name) {
                // The trimmed name stays in the same folder, with no suffix added: renaming
                // /a/x.pdf to " y " gives /a/y.
                File target = new File(file.getParent(), name.trim());
                dialog.dismiss();
                // An empty name, an existing target or a failed renameTo leaves the file, the
                // records and the row unchanged; only the toast shows.
                if (name.trim().isEmpty() || target.exists() || !file.renameTo(target)) {
                    PdfUtils.showToast(getContext(), R.string.files_rename_failed);
                    return;
                }
                // The stored records follow the move before the row is edited.
                FileRecordStore.renameFileRecord(target.getName(), file.getPath(), target.getPath());
                // The record is edited in place, so selected and the caller's lists see the new
                // name and path.
                record.set(0, target.getName());
                record.set(4, target.getPath());
                adapter.notifyDataSetChanged();
            }
        };
        dialog.cancelCallback = new RenameDialog.CancelCallback() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        };
        dialog.show();
    }

    // The row goes once the file itself is gone (or at once with keepFiles), and the listener hears of it
    public void delete(List<String> record) {
        // Taken before removal, so the listener gets the row's former place, or -1 if the record
        // isn't in the list.
        int position = dataList.indexOf(record);
        if (!keepFiles) FileRecordStore.deleteFileEntry(getContext(), record);
        // If the file still exists after deleteFileEntry, the row, its tick and the listener call
        // all stay as they were.
        if (keepFiles || !new File(record.get(4)).exists()) {
            dataList.remove(record);
            selected.remove(record);
            adapter.notifyDataSetChanged();
            // The item argument is null; the record comes as the extra.
            if (listener != null) listener.onItemAction(ItemViewActionListener.ActionTypeEnum.Del, position, null, record);
        }
    }

    public class FilesAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public Object getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View row, ViewGroup parent) {
            // Recycled rows keep their old views, so each field below is reset on every bind.
            if (row == null) row = LayoutInflater.from(getContext()).inflate(R.layout.item_file, parent, false);
            final List<String> record = dataList.get(position);
            ((TextView) row.findViewById(R.id.file_name)).setText(record.get(0));
            ((TextView) row.findViewById(R.id.file_info)).setText(record.get(2) + "  " + record.get(3));
            CheckBox check = (CheckBox) row.findViewById(R.id.file_check);
            // Multiple mode swaps the row menu for a check box.
            check.setVisibility(multiple ? VISIBLE : GONE);
            check.setChecked(selected.contains(record));
            View menu = row.findViewById(R.id.file_menu);
            menu.setVisibility(multiple ? GONE : VISIBLE);
            // Set anew on each bind so the menu acts on this position's record, not on the record
            // the row showed before.
            menu.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMenu(record);
                }
            });
            return row;
        }
    }
}
