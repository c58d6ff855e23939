/*
 * Lists LableBean entries that the caller puts into labelList, and keeps the saved copy in step
 * with that list. Each delete click removes one entry, rewrites the whole list as JSON under
 * dataKey and redraws. A tap on an item posts its page on the default EventBus and finishes the
 * hosting Activity.
 */
package pdf.reader.viewer.converter.pdftools.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.file.manager.FileUtils;
import app.file.manager.PdfUtils;
import app.message.EventMessage;
import free.pdf.reader.viewer.converter.pdftool.R;
import pdf.reader.viewer.converter.pdftools.entry.LableBean;

/**
 * A file's bookmarks, rows R.layout.b2. A tap posts event 6 with the 0-based page and closes the
 * screen; delete removes the bookmark and saves the list under dataKey, an emptied list posts 9.
 */
public class LableView extends ListView {
    public List<LableBean> labelList = new ArrayList<>();
    /**
     * Must be set before any delete, because each delete saves under this key.
     */
    public String dataKey;
    public BaseAdapter adapter;

    public LableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return labelList.size();
            }

            @Override
            public Object getItem(int position) {
                return labelList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    // Rows are inflated once and reused; the click listener below is replaced on
                    // each bind.
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.b2, parent, false);
                }
                LableBean bean = labelList.get(position);
                ((TextView) convertView.findViewById(R.id.e0)).setText(bean.name);
                ((TextView) convertView.findViewById(R.id.bp)).setText(FileUtils.formatDate(bean.date));
                // position is fixed at bind time; notifyDataSetChanged after each removal rebinds
                // the rows, so the next click uses fresh positions.
                convertView.findViewById(R.id.db).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        labelList.remove(position);
                        // Saved after the removal, so the stored JSON no longer holds the deleted
                        // entry.
                        PdfUtils.putUserInfo(dataKey, PdfUtils.toJson(labelList));
                        adapter.notifyDataSetChanged();
                        // Posted only when the last entry goes: removing the second of two entries
                        // saves an empty list and then posts 9.
                        if (labelList.isEmpty()) {
                            EventBus.getDefault().post(new EventMessage(9));
                        }
                    }
                });
                return convertView;
            }
        };
        setAdapter(adapter);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stored pages count from 1, so an entry for page 5 posts 4; the post comes before
                // finish, and the cast needs the view to live in an Activity.
                EventBus.getDefault().post(new EventMessage(6, labelList.get(position).page - 1));
                ((Activity) getContext()).finish();
            }
        });
    }
}
