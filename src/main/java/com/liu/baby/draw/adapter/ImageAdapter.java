package com.liu.baby.draw.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.liu.base.view.HewImageView;

import java.util.List;

/**
 * Shows one picture per drawable id in items. The list is the caller's own, so entries the caller
 * adds show after notifyDataSetChanged.
 */
public class ImageAdapter extends BaseAdapter {

    private Context context;
    private List<Integer> items;

    public ImageAdapter(Context context, List<Integer> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView image = (ImageView) convertView;
        if (image == null) {
            // Square cell: the grid's column width also gives the height.
            image = new HewImageView(context);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        image.setImageResource(items.get(position));
        return image;
    }
}
