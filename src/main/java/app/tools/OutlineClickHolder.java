/*
 * Handles taps on outline rows. It records the tapped position in the OutlineActivityData
 * singleton, posts an EventBus message of type 6 carrying that item's page, and finishes the
 * activity. Long presses do nothing.
 */
package app.tools;

import androidx.recyclerview.widget.RecyclerView;

import app.message.EventMessage;

import com.artifex.mupdfdemo.OutlineActivityData;

import org.greenrobot.eventbus.EventBus;

import app.ui.widget.RecyclerClickListener;

public class OutlineClickHolder extends RecyclerClickListener{

    public final CatalogFragment catalogFragment;

    public OutlineClickHolder(CatalogFragment catalogFragment, RecyclerView view) {
        super(view);
        this.catalogFragment = catalogFragment;
    }

    @Override
    public void onItemLongClick(RecyclerView.ViewHolder vh) {

    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder vh) {
        OutlineActivityData.get().position = vh.getAdapterPosition();
        // The page is passed unchanged, unlike the annotation tap, which subtracts one.
        EventBus.getDefault().post(new EventMessage(6, catalogFragment.outlineItems[vh.getAdapterPosition()].page));
        catalogFragment.activity.finish();
    }
}
