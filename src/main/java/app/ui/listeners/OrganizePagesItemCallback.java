package app.ui.listeners;

import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import pdf.reader.viewer.converter.pdftools.activity.OrganizePagesPDFActivity;

public class OrganizePagesItemCallback extends a.p.a.n.d_2 {
    public final OrganizePagesPDFActivity activity;

    public OrganizePagesItemCallback(OrganizePagesPDFActivity activity) {
        this.activity = activity;
    }

    /**
     * After the superclass step, the item's background is reset to transparent.
     */
    @Override
    public void a(RecyclerView recyclerView, RecyclerView.y viewHolder) {
        super.a(recyclerView, viewHolder);
        viewHolder.a_5.setBackgroundColor(Color.TRANSPARENT);
    }
}
