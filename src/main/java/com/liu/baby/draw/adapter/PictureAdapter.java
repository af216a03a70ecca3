/*
 * Binds each Badge's icon into an inflated item view. Each holder registers itself as the click
 * listener of its whole item, and a click reports the holder's current adapter position to the
 * listener passed in at construction.
 */
package com.liu.baby.draw.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.liu.baby.draw.R;
import com.liu.baby.draw.model.Badge;

import java.util.List;

/**
 * One picture per Badge (its iconId is the drawable). Tapping an item asks the listener to bring
 * that position forward.
 */
public class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.PictureHolder> {

    /**
     * Receives the adapter position of a tapped item.
     */
    public interface OnPositionRequestListener {
        void onPositionRequest(int position);
    }

    private final List<Badge> items;
    private final OnPositionRequestListener listener;

    public PictureAdapter(List<Badge> items, OnPositionRequestListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public PictureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery_picture, parent, false);
        return new PictureHolder(view);
    }

    @Override
    public void onBindViewHolder(PictureHolder holder, int position) {
        holder.picture.setImageResource(items.get(position).getIconId());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class PictureHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView picture;

        PictureHolder(View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.gallery_picture_iv);
            // The whole item view, not only the image, takes the tap.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Positions are read at tap time, so they stay right after items move. NO_POSITION
            // appears while the item is being removed or the data is pending a layout, and is not
            // passed on.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                listener.onPositionRequest(position);
            }
        }
    }
}
