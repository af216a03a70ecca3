/*
 * An ImageView whose measured width always equals its measured height, taken from the height spec.
 */
package com.liu.baby.draw.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * 宽高相等的ImageView，宽度随高度
 */
public class WehImageView extends ImageView {

    public WehImageView(Context context) {
        super(context);
    }

    public WehImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WehImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Width is forced to the height spec size, so a 200 px high track gives a 200×200 image.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Runs the normal measurement first; its result is then replaced.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        // The spec size is used whatever the mode, so an UNSPECIFIED height with size 0 gives a
        // 0×0 view.
        setMeasuredDimension(measuredHeight, measuredHeight);
    }

}
