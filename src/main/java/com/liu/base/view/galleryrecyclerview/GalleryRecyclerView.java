package com.liu.base.view.galleryrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.liu.base.view.galleryrecyclerview.transform.ItemTransformer;

/**
 * Horizontal gallery: items settle in the centre after a fling, smoothScrollToPosition brings the
 * item to the centre within the item transition time, and an optional transformer changes each
 * item by its distance from the centre. Padding of half the free width lets the first and last
 * items reach the centre too.
 */
public class GalleryRecyclerView extends RecyclerView {

    private int itemTransitionTimeMillis = 150;
    private ItemTransformer itemTransformer;
    /** A position asked for before the items were laid out centred; it is scrolled to after that. */
    private int pendingPosition = NO_POSITION;
    private boolean laidOutCentred = false;

    public GalleryRecyclerView(Context context) {
        this(context, null);
    }

    public GalleryRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GalleryRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setClipToPadding(false);
        new LinearSnapHelper().attachToRecyclerView(this);
    }

    public void setItemTransitionTimeMillis(int millis) {
        itemTransitionTimeMillis = millis;
    }

    public void setItemTransformer(ItemTransformer transformer) {
        itemTransformer = transformer;
        applyItemTransformer();
    }

    @Override
    public void smoothScrollToPosition(int position) {
        if (getLayoutManager() == null) {
            return;
        }
        if (!laidOutCentred || isLayoutRequested()) {
            pendingPosition = position;
            return;
        }
        scrollToCentre(position);
    }

    private void scrollToCentre(int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Speed while the target is not laid out yet: one screen width per transition time.
                return (float) itemTransitionTimeMillis / Math.max(1, getWidth());
            }

            @Override
            protected int calculateTimeForDeceleration(int dx) {
                return itemTransitionTimeMillis;
            }
        };
        scroller.setTargetPosition(position);
        getLayoutManager().startSmoothScroll(scroller);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getChildCount() > 0) {
            int padding = Math.max(0, (getWidth() - getChildAt(0).getWidth()) / 2);
            if (padding != getPaddingLeft() || padding != getPaddingRight()) {
                laidOutCentred = false;
                setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
                // A new layout keeps the items where they are; placing the first one again starts
                // the row after the new padding.
                final int first = getChildAdapterPosition(getChildAt(0));
                post(new Runnable() {
                    @Override
                    public void run() {
                        scrollToPosition(first);
                    }
                });
                return;
            }
            laidOutCentred = true;
            if (pendingPosition != NO_POSITION) {
                int position = pendingPosition;
                pendingPosition = NO_POSITION;
                scrollToCentre(position);
            }
        }
        applyItemTransformer();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        applyItemTransformer();
    }

    private void applyItemTransformer() {
        if (itemTransformer == null) {
            return;
        }
        float center = (getPaddingLeft() + getWidth() - getPaddingRight()) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int width = child.getWidth();
            if (width == 0) {
                continue;
            }
            float position = ((child.getLeft() + child.getRight()) / 2f - center) / width;
            itemTransformer.transformItem(child, Math.max(-1f, Math.min(1f, position)));
        }
    }
}
