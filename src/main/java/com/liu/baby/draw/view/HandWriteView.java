package com.liu.baby.draw.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.liu.base.view.DigitHandWriteView;

/**
 * Finger-drawing canvas of the drawing screens. Drawing, undo, redo, clear and saving are those of
 * DigitHandWriteView; this adds the eraser.
 */
public class HandWriteView extends DigitHandWriteView {

    public HandWriteView(Context context) {
        super(context);
    }

    public HandWriteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HandWriteView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Eraser: the next strokes paint in the white of the canvas and of the saved picture. Choosing
     * a colour again with setLineColor ends it.
     */
    public void erase() {
        setLineColor(Color.WHITE);
    }
}
