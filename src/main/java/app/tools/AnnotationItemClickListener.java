/*
 * Turns a tap on an annotation row into an EventBus message of type 6 carrying the annotation's
 * page minus one, then closes the hosting activity.
 */
package app.tools;

import android.view.View;
import android.widget.AdapterView;

import app.message.EventMessage;

import com.artifex.mupdfdemo.Annotation;

import org.greenrobot.eventbus.EventBus;

import pdf.reader.viewer.converter.pdftools.activity.PDFEditorActivity;

public class AnnotationItemClickListener implements AdapterView.OnItemClickListener {

    public final AnnotationFragment fragment;

    public AnnotationItemClickListener(AnnotationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Annotation a = PDFEditorActivity.annotations.get(position);
        // For example, page 4 posts 3, while OutlineClickHolder passes its page unchanged.
        EventBus.getDefault().post(new EventMessage(6, a.page - 1));
        fragment.activity.finish();
    }
}
