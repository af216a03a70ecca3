/*
 * Measures an ImageView as a square whose side is the width offered by the parent layout.
 */
package com.liu.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * 宽高相等的ImageView
 */
public class HewImageView extends ImageView {

    public HewImageView(Context context) {
        super(context);
    }

    public HewImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HewImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super still runs so that ImageView does its own measuring first. The result is then
        // replaced by the width spec's size on both sides, whatever the spec mode. A 300-pixel
        // width spec gives 300×300.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredWidth);
    }

}
