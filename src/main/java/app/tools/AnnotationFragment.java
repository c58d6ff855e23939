/*
 * Lists the annotations held in PDFEditorActivity's static annotations list, and shows a text view
 * instead when that list is null or empty. The adapter reads the list live on each getCount and
 * getView call, so rows reflect whatever the editor holds at that moment. Tapping a row is handled
 * by AnnotationItemClickListener, which moves the reader to the annotation's page.
 */
package app.tools;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.base.BaseFragment;

import com.artifex.mupdfdemo.Annotation;
import com.bumptech.glide.R;

import pdf.reader.viewer.converter.pdftools.activity.PDFEditorActivity;

public class AnnotationFragment extends BaseFragment {

    public ListView annotationList;
    public AnnotationAdapter adapter;
    public TextView emptyText;

    @Override
    public void loadData() {
        Log.e("pdfreader_fragment", "CatalogFragment");

        emptyText = (TextView) findViewById(R.id.text);
        annotationList = (ListView) findViewById(free.pdf.reader.viewer.converter.pdftool.R.id.dk);
        adapter = new AnnotationAdapter();
        annotationList.setAdapter(adapter);
        annotationList.setOnItemClickListener(new AnnotationItemClickListener(this));
        // Visibility is decided once, at load; later changes to the list do not switch it.
        if (null != PDFEditorActivity.annotations && PDFEditorActivity.annotations.size() != 0) {
            annotationList.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        } else {
            annotationList.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(activity).inflate(free.pdf.reader.viewer.converter.pdftool.R.layout.au, null);
    }


    public class AnnotationAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list counts as zero rows, so getView is never asked for a row of a missing
            // list.
            return  PDFEditorActivity.annotations == null ? 0 : PDFEditorActivity.annotations.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(free.pdf.reader.viewer.converter.pdftool.R.layout.b2, null);
                // Hidden only when a row is first inflated; recycled rows stay hidden because
                // nothing shows this view again.
                convertView.findViewById(free.pdf.reader.viewer.converter.pdftool.R.id.db).setVisibility(View.GONE);
            }
            Annotation a = PDFEditorActivity.annotations.get(position);

            TextView title = (TextView) convertView
                    .findViewById(free.pdf.reader.viewer.converter.pdftool.R.id.e0);
            TextView pageLabel = (TextView) convertView
                    .findViewById(free.pdf.reader.viewer.converter.pdftool.R.id.bp);

            title.setGravity(Gravity.LEFT);
            pageLabel.setGravity(Gravity.LEFT);
            title.setMaxLines(2);
            // For example, a.page of 3 gives "Page 3 " followed by the string form of a.type.
            pageLabel.setText("Page " + a.page + " " + a.type);
            title.setText(a.str);

            return convertView;
        }
    }
}
