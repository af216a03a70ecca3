package com.liu.baby.draw.module.cleardigit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.liu.baby.draw.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads the digit pictures for the board, all scaled to CellInfo.cellWidth x CellInfo.cellHeight.
 */
public class CellImages {

    private static final int[] digitIds = {
            R.drawable.zero, R.drawable.one, R.drawable.two, R.drawable.three, R.drawable.four,
            R.drawable.five, R.drawable.six, R.drawable.seven, R.drawable.eight, R.drawable.nine
    };

    private static Bitmap load(Context context, int resId) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        return Bitmap.createScaledBitmap(bitmap, CellInfo.cellWidth, CellInfo.cellHeight, true);
    }

    /**
     * Returns count images (count + 1 when count is odd) in shuffled order, each picture
     * occurring an even number of times, so the board can be cleared pair by pair.
     */
    public static List<CellImage> getImages(Context context, int count) {
        List<CellImage> digits = new ArrayList<>();
        for (int id : digitIds) {
            digits.add(new CellImage(load(context, id), id));
        }
        List<CellImage> images = new ArrayList<>();
        for (int i = 0; i < count; i += 2) {
            CellImage image = digits.get((int) (Math.random() * digits.size()));
            images.add(image);
            images.add(image);
        }
        Collections.shuffle(images);
        return images;
    }

    public static Bitmap getSelectedImage(Context context) {
        return load(context, R.drawable.clear_digit_selected);
    }
}
