/*
 * Lets the user draw strokes with a finger, keeps them in a list for undo and redo, and saves them
 * as PNG files. onSizeChanged creates a transparent bitmap and the canvas that draws into it.
 * Touch events build a Path; on release the stroke is drawn into that bitmap and added to strokes.
 * undo and redo move strokes between the two lists and repaint the bitmap from the list. onDraw
 * shows the bitmap plus the stroke in progress. clear, undo, redo and saving all read canvas, so
 * the view must have been sized first.
 */
package com.liu.base.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.liu.base.util.DensityUtil;

import analytics.core.event.Analytics;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class DigitHandWriteView extends View {

    /**
     * A stroke holds its path and a copy of the paint in effect when it began, so later paint
     * changes leave it as drawn.
     */
    private static class Stroke{
        Path path;
        Paint paint;
    }

    private Paint strokePaint = null,bitmapPaint = null;
    private Path currentPath = null;
    private Bitmap bitmap = null;
    private Canvas canvas = null;
    private Stroke currentStroke = null;
    /**
     * strokes holds committed strokes in drawing order. undoStrokes holds undone strokes, the most
     * recently undone first.
     */
    private List<Stroke> strokes = null, undoStrokes = null;
    private String saveDir = null;
    /**
     * Vertical shift of the bitmap inside the view. It is set in onDraw and subtracted from each
     * finished path.
     */
    private int offsetY = 0;
    private Context context;


    public DigitHandWriteView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public DigitHandWriteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public DigitHandWriteView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    /**
     * Asks the media scanner to index the saved file, so that gallery apps can list it.
     */
    private void scanFile(File file){
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        scanIntent.setData(uri);
        getContext().sendBroadcast(scanIntent);
    }

    /**
     * Redraws every committed stroke onto a new white bitmap the size of the drawing canvas. The
     * view's own bitmap is transparent, so saving uses this copy instead.
     */
    private Bitmap renderToBitmap(){
        Bitmap output = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        output.eraseColor(Color.WHITE); // set white background
        Canvas canvas = new Canvas(output);
        for (Stroke s : strokes)
            canvas.drawPath(s.path, s.paint);
        return output;
    }

    private void init(){
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setColor(Color.BLACK);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        // The default width is 30 dp, converted to pixels for the screen density.
        strokePaint.setStrokeWidth(DensityUtil.dipToPx(context, 30));

        bitmapPaint = new Paint(Paint.DITHER_FLAG);

        strokes = new ArrayList<Stroke>();
        undoStrokes = new ArrayList<Stroke>();

        // Worked out once, at construction. A null value makes both save methods fail at once.
        saveDir = getSaveDir();
    }

    private String getSaveDir(){
        // getExternalFilesDir returns null when external storage is unavailable, and that leaves
        // saveDir null.
        File filesDir = getContext().getExternalFilesDir(null);
        if(filesDir == null) return null;
        String sdPath = filesDir.getAbsolutePath();
        if(sdPath == null) return null;
        String path = sdPath + "/BabyDraw/DrawAnimal/";
        File dir = new File(path);
        // mkdir creates only the last folder level. The save methods also call mkdirs on the
        // file's parent before writing.
        if(!dir.exists()) dir.mkdir();
        return path;
    }

    /**
     * Empties both lists, so a cleared drawing cannot be brought back with redo. It then puts in a
     * blank bitmap of the same size.
     */
    public void clear(){
        strokes.clear();
        undoStrokes.clear();

        bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.TRANSPARENT); // set transparent background
        canvas.setBitmap(bitmap);

        postInvalidate();
    }

    /**
     * Writes the white-backed drawing to saveDir as fileName.png, replacing any file of that name.
     * Returns false if saveDir is null or any step throws.
     */
    public boolean saveImage(String fileName){
        if(saveDir == null) return false;
        Bitmap bitmap = this.renderToBitmap();
        String fullName = fileName + ".png";
        String path = saveDir + fullName;
        File file = new File(path);
        File p = file.getParentFile();
        if(!p.exists()) p.mkdirs();
        try {
            file.createNewFile();
            // The stream is closed on an I/O error too.
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument of 50 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 50, out);
                out.flush();
            }
            scanFile(file);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Takes the same steps as saveImage, but returns the full file path on success and null
     * otherwise.
     */
    public String saveImagePath(String fileName){
        if(saveDir == null) return null;
        Bitmap bitmap = this.renderToBitmap();
        String fullName = fileName + ".png";
        String path = saveDir + fullName;
        File file = new File(path);
        File p = file.getParentFile();
        if(!p.exists()) p.mkdirs();
        try {
            file.createNewFile();
            // The stream is closed on an I/O error too.
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 50, out);
                out.flush();
            }
            scanFile(file);
            return path;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Counts only committed strokes. A stroke still under the finger is not in the list yet.
     */
    public boolean hasStrokes(){
        return strokes != null && strokes.size() != 0;
    }

    /**
     * Takes the head of undoStrokes, appends it to strokes, and repaints a fresh bitmap from every
     * stroke in order.
     */
    public void redo(){
        if(undoStrokes.size() < 1) return;

        strokes.add(undoStrokes.get(0));
        undoStrokes.remove(0);

        bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.TRANSPARENT); // set transparent background
        canvas.setBitmap(bitmap);

        for(Stroke s : strokes)
            canvas.drawPath(s.path, s.paint);

        postInvalidate();
    }

    /**
     * Moves the last stroke to the front of undoStrokes. With strokes [A, B], two undos leave
     * undoStrokes [A, B], so redo restores A first and then B.
     */
    public void undo(){
        int s = strokes.size();
        if(s < 1) return;

        undoStrokes.add(0, strokes.get(s - 1));
        strokes.remove(s - 1);

        // The bitmap is rebuilt because a removed stroke's pixels cannot be erased from it. The
        // remaining strokes are drawn again in order.
        bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.TRANSPARENT); // set transparent background
        canvas.setBitmap(bitmap);

        for(Stroke stroke : strokes)
            canvas.drawPath(stroke.path, stroke.paint);

        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Centres the bitmap vertically. A 1000-pixel canvas and an 800-pixel bitmap give offsetY
        // 100. The live path is drawn at raw touch coordinates, without this shift.
        offsetY = (canvas.getHeight() - bitmap.getHeight())/2;
        canvas.drawBitmap(bitmap, 0, offsetY, bitmapPaint);
        if(currentPath != null) canvas.drawPath(currentPath, strokePaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size replaces the bitmap and canvas, so earlier drawing is lost from the image.
        // The stroke list is kept but not redrawn here.
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.TRANSPARENT); // set transparent background
        canvas = new Canvas(bitmap);
    }

    /**
     * The last point added to the current path. It is used to filter small moves and as the
     * control point of the next curve.
     */
    float lastX, lastY;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Each stroke starts a new Path and copies strokePaint, so setLineColor and
                // setLineWidthDip affect only strokes begun afterwards.
                currentPath = new Path();
                currentPath.moveTo(x, y);
                currentStroke = new Stroke();
                currentStroke.paint = new Paint(strokePaint);
                currentStroke.path = currentPath;
                lastX = x;
                lastY = y;
                break;
            }
            case MotionEvent.ACTION_MOVE:{
                float dx = Math.abs(x - lastX);
                float dy = Math.abs(y - lastY);
                // A move counts once x changes by 4 or more pixels, or y by more than 4. The curve
                // ends at the midpoint, with the previous point as control, which smooths the
                // line. For example, last (0,0) and now (10,0) give quadTo(0,0,5,0).
                if (dx >= 4 || dy > 4) {
                    currentPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY)/2);
                    lastX = x;
                    lastY = y;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                Analytics.trackEvent(getContext(), "write_digit_one_action");
                // Finishes the path at the last accepted point, then shifts it up by offsetY into
                // bitmap coordinates. The stored Stroke shares this Path, so it keeps the shift
                // for later repaints.
                currentPath.lineTo(lastX, lastY);
                currentPath.offset(0, -offsetY);
                canvas.drawPath(currentPath, strokePaint);
                strokes.add(currentStroke);
                currentPath = null;
                break;
            }
            // Any other action is consumed without a redraw.
            default:
                return true;
        }

        postInvalidate();
        return true;
    }

    public void setLineColor(int color){
        strokePaint.setColor(color);
    }

    public void setLineWidthDip(int width){
        strokePaint.setStrokeWidth(DensityUtil.dipToPx(context, width));
    }

    /**
     * Replaces the paint object itself. Later strokes copy it at touch-down, and the path in
     * progress is redrawn with it.
     */
    public void setPaint(Paint mPaint) {
        this.strokePaint = mPaint;
        postInvalidate();
    }
}
