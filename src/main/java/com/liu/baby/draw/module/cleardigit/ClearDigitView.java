/*
 * Custom View that draws a cell board supplied by a GameService, one bitmap per non-null cell at
 * its begin position, then a one-shot red link path and a highlight over the selected cell.
 * setGameService must be called before startGame, which starts the service and requests a redraw;
 * until a service is set, onDraw draws nothing. setLinkInfo and setSelectedPiece only store state,
 * so their effect appears on the next draw.
 */
package com.liu.baby.draw.module.cleardigit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.liu.baby.draw.util.DisplayUtils;

import java.util.List;

public class ClearDigitView extends View {

    private GameService gameService;
    private Link linkInfo;
    private Paint linePaint = new Paint();
    private Paint bitmapPaint;
    private Bitmap selectedBitmap;
    private Cell selectedPiece;

    public ClearDigitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.RED);
        linePaint.setStrokeWidth(DisplayUtils.dpToPx(3));
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        selectedBitmap = CellImages.getSelectedImage(context);
    }

    /**
     * Joins consecutive points with straight segments: a path of n points gives n-1 lines, and
     * fewer than two points draw nothing.
     */
    private void drawLink(Link link, Canvas canvas) {
        List<android.graphics.Point> points = link.getPoints();
        for (int i = 0; i < points.size() - 1; i++) {
            android.graphics.Point p1 = points.get(i);
            android.graphics.Point p2 = points.get(i + 1);
            canvas.drawLine(p1.x, p1.y, p2.x, p2.y, linePaint);
        }
    }

    public void startGame() {
        gameService.start();
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bitmap paint is created on the first draw and then reused for every bitmap.
        if (bitmapPaint == null) {
            bitmapPaint = new Paint();
            bitmapPaint.setAntiAlias(true);
            bitmapPaint.setDither(true);
        }
        if (gameService == null) return;
        Cell[][] board = gameService.getBoard();
        if (board != null) {
            for (int row = 0; row < board.length; row++) {
                for (int col = 0; col < board[row].length; col++) {
                    if (board[row][col] != null) {
                        Cell cell = board[row][col];
                        canvas.drawBitmap(
                                cell.getImage().getBitmap(),
                                cell.getBeginX(),
                                cell.getBeginY(),
                                bitmapPaint);
                    }
                }
            }
        }
        if (linkInfo != null) {
            drawLink(linkInfo, canvas);
            // Cleared after drawing so the link shows for one frame only; the next redraw removes
            // it.
            linkInfo = null;
        }
        // Drawn last so the highlight sits above the cell image.
        if (selectedPiece != null) {
            canvas.drawBitmap(selectedBitmap, selectedPiece.getBeginX(), selectedPiece.getBeginY(), bitmapPaint);
        }
    }

    public void setGameService(GameService gameService) {
        this.gameService = gameService;
    }

    public void setLinkInfo(Link linkInfo) {
        this.linkInfo = linkInfo;
    }

    public void setSelectedPiece(Cell selectedPiece) {
        this.selectedPiece = selectedPiece;
    }
}
