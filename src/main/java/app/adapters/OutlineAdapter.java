/*
 * Lists a document outline in a RecyclerView, one row per OutlineItem, with an indented title and
 * a one-based page number. Rows whose page matches PDFEditorActivity.currentPage get the primary
 * colour and all others a second colour, so the current page's entries stand out.
 */
package app.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.artifex.mupdfdemo.OutlineItem;

import pdf.reader.viewer.converter.pdftools.activity.PDFEditorActivity;

import free.pdf.reader.viewer.converter.pdftool.R;

import common.util.text.strings.StringUtils;

public class OutlineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public OutlineItem[] items;

    public OutlineAdapter(Context context, OutlineItem[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OutlineItem item = items[position];
        // A null entry is skipped, which leaves the holder's views as they were.
        if (item == null)
            return;

        OutlineViewHolder outlineViewHolder = (OutlineViewHolder) holder;
        // indent by nesting level, at most 8 steps
        int level = item.level > 8 ? 8 : item.level;
        String title = "";
        for (int i = 0; i < level; i ++) {
            title = StringUtils.concat(title,"   ");
        }
        title = StringUtils.newBuilder(title).append(item.title).toString();
        outlineViewHolder.titleView.setText(title);
        // item.page is zero-based, so page 0 shows as "1".
        outlineViewHolder.pageView.setText(String.valueOf(item.page+1));

        Log.e("pdfreader_ss11", ""  + PDFEditorActivity.currentPage);
        Log.e("pdfreader_ss22", ""  + (item.page+1));
        // The same +1 is applied before comparing, so currentPage is read as a one-based page
        // number; colours are set in both branches because recycled holders keep the colour of
        // their last bind.
        if(item.page+1 ==PDFEditorActivity.currentPage){
            outlineViewHolder.pageView.setTextColor(context.getResources().getColor(pub.devrel.easypermissions.R.color.colorPrimary));
            outlineViewHolder.titleView.setTextColor(context.getResources().getColor(pub.devrel.easypermissions.R.color.colorPrimary));
        }else {
            outlineViewHolder.pageView.setTextColor(context.getResources().getColor(R.color.b4));
            outlineViewHolder.titleView.setTextColor(context.getResources().getColor(R.color.b4));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.be, parent, false);
        return new OutlineViewHolder(view);
    }

    public static class OutlineViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView pageView;


        public OutlineViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.ed);
            pageView = (TextView) itemView.findViewById(R.id.ec);
        }
    }
}
