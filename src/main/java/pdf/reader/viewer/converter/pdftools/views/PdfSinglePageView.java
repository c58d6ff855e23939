/*
 * Shows PdfSinglePageBean pages in a three-column grid and stores each page's selection in the
 * bean itself. PageAdapter binds the bitmap, a number and the check from the bean. PageHolder
 * handles taps: it either passes the page to itemViewActionListener or flips the bean's flag and
 * rebinds that one cell.
 */
package pdf.reader.viewer.converter.pdftools.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import free.pdf.reader.viewer.converter.pdftool.R;

import java.util.ArrayList;
import java.util.List;

import pdf.reader.viewer.converter.pdftools.entry.PdfSinglePageBean;

/**
 * Grid of page pictures with a check per page: a page's pageNumber is its check (1 checked, 0 not).
 * A tap flips the check while checkable; with itemViewActionListener set it goes there instead.
 */
public class PdfSinglePageView extends RecyclerView {
    /**
     * getData hands out this live list, so callers read the checks straight from the beans.
     */
    public List<PdfSinglePageBean> dataList = new ArrayList<>();
    public PageAdapter adapter = new PageAdapter();
    public ItemViewActionListener itemViewActionListener;
    /**
     * Read when a holder is built and on every bind; set it, and itemViewActionListener, before
     * the grid first lays out, because holders made earlier keep their click setting.
     */
    public boolean checkable = true;

    public PdfSinglePageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 3));
        setAdapter(adapter);
    }

    public List<PdfSinglePageBean> getData() {
        return dataList;
    }

    public class PageAdapter extends RecyclerView.Adapter<PageHolder> {
        @Override
        public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PageHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_pdf_page, parent, false));
        }

        @Override
        public void onBindViewHolder(PageHolder holder, int position) {
            PdfSinglePageBean bean = dataList.get(position);
            holder.image.setImageBitmap(bean.bitmap);
            // Organize keeps the original page in pageCount; elsewhere the place is the page
            holder.number.setText(String.valueOf(bean.pageCount > 0 ? bean.pageCount : position + 1));
            holder.check.setChecked(bean.pageNumber == 1);
            // A checked page keeps its visible check even when checkable is false.
            holder.check.setVisibility(checkable || bean.pageNumber == 1 ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }
    }

    public class PageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView image;
        public TextView number;
        public CheckBox check;

        public PageHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.page_image);
            number = itemView.findViewById(R.id.page_label);
            check = itemView.findViewById(R.id.page_check);
            // With neither checkable nor a listener, the cell takes no click at all.
            if (checkable || itemViewActionListener != null) {
                itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            PdfSinglePageBean bean = dataList.get(position);
            // A listener takes the tap instead of the flip, so the check doesn't change on its
            // own.
            if (itemViewActionListener != null) {
                itemViewActionListener.onItemClick(position, bean);
            } else {
                // Any value other than 1 counts as unchecked and becomes 1.
                bean.pageNumber = bean.pageNumber == 1 ? 0 : 1;
                // Only this one cell rebinds.
                adapter.notifyItemChanged(position);
            }
        }
    }
}
