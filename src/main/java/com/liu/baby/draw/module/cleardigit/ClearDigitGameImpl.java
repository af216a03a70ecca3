package com.liu.baby.draw.module.cleardigit;

import android.graphics.Bitmap;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * Connect-two rules: two cells with the same picture clear when a path of at most three straight
 * segments (two corners) joins them through empty slots. The outer ring of the board is always
 * empty, so paths may run around the edge.
 */
public class ClearDigitGameImpl implements GameService {

    private static final int[][] DIRECTIONS = {{1, 0}, {-1, 0}, {0, 1}, {0, -1}};

    private CellInfo cellInfo;
    private Cell[][] board;
    private int cellWidth;
    private int cellHeight;

    public ClearDigitGameImpl(CellInfo cellInfo) {
        this.cellInfo = cellInfo;
    }

    @Override
    public Cell[][] getBoard() {
        return board;
    }

    @Override
    public void start() {
        board = new InnerBoardBuilder().buildBoard(cellInfo);
        // The builder spaces every slot by the size of the images, so empty slots use it too.
        for (Cell[] column : board) {
            for (Cell cell : column) {
                if (cell != null) {
                    cellWidth = cell.getImage().getBitmap().getWidth();
                    cellHeight = cell.getImage().getBitmap().getHeight();
                    return;
                }
            }
        }
    }

    @Override
    public Link findLink(Cell boardPiece1, Cell boardPiece2) {
        if (boardPiece1 == boardPiece2
                || boardPiece1.getImage().getImageId() != boardPiece2.getImage().getImageId()) {
            return null;
        }
        List<int[]> path = findPath(boardPiece1.getIndexX(), boardPiece1.getIndexY(),
                boardPiece2.getIndexX(), boardPiece2.getIndexY());
        if (path == null) {
            return null;
        }
        Point[] points = new Point[path.size()];
        for (int i = 0; i < points.length; i++) {
            int[] slot = path.get(i);
            points[i] = new Point(cellInfo.getWidth() + slot[0] * cellWidth + cellWidth / 2,
                    cellInfo.getHeight() + slot[1] * cellHeight + cellHeight / 2);
        }
        return new Link(points);
    }

    @Override
    public Cell findCellAt(float x, float y) {
        if (board == null) {
            return null;
        }
        for (Cell[] column : board) {
            for (Cell cell : column) {
                if (cell == null) {
                    continue;
                }
                Bitmap bitmap = cell.getImage().getBitmap();
                if (x >= cell.getBeginX() && x < cell.getBeginX() + bitmap.getWidth()
                        && y >= cell.getBeginY() && y < cell.getBeginY() + bitmap.getHeight()) {
                    return cell;
                }
            }
        }
        return null;
    }

    @Override
    public boolean isSolved() {
        for (Cell[] column : board) {
            for (Cell cell : column) {
                if (cell != null) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The slots of the shortest path from (ax, ay) to (bx, by): straight, then one corner, then
     * two corners, or null when none exists.
     */
    private List<int[]> findPath(int ax, int ay, int bx, int by) {
        if (isLineClear(ax, ay, bx, by)) {
            return slots(new int[]{ax, ay}, new int[]{bx, by});
        }
        List<int[]> oneCorner = findOneCornerPath(ax, ay, bx, by);
        if (oneCorner != null) {
            return oneCorner;
        }
        List<int[]> best = null;
        int bestLength = Integer.MAX_VALUE;
        // The first corner lies on a straight run of empty slots leaving the first cell.
        for (int[] direction : DIRECTIONS) {
            int cx = ax + direction[0];
            int cy = ay + direction[1];
            while (isEmpty(cx, cy)) {
                List<int[]> rest = findOneCornerPath(cx, cy, bx, by);
                if (rest != null) {
                    rest.add(0, new int[]{ax, ay});
                    int length = pathLength(rest);
                    if (length < bestLength) {
                        best = rest;
                        bestLength = length;
                    }
                }
                cx += direction[0];
                cy += direction[1];
            }
        }
        return best;
    }

    private List<int[]> findOneCornerPath(int ax, int ay, int bx, int by) {
        if (ax == bx || ay == by) {
            return null;
        }
        int[][] corners = {{ax, by}, {bx, ay}};
        for (int[] corner : corners) {
            if (isEmpty(corner[0], corner[1])
                    && isLineClear(ax, ay, corner[0], corner[1])
                    && isLineClear(corner[0], corner[1], bx, by)) {
                return slots(new int[]{ax, ay}, corner, new int[]{bx, by});
            }
        }
        return null;
    }

    /**
     * True when both slots share a row or column and every slot strictly between them is empty.
     */
    private boolean isLineClear(int ax, int ay, int bx, int by) {
        if (ax != bx && ay != by) {
            return false;
        }
        int stepX = Integer.signum(bx - ax);
        int stepY = Integer.signum(by - ay);
        int x = ax + stepX;
        int y = ay + stepY;
        while (x != bx || y != by) {
            if (!isEmpty(x, y)) {
                return false;
            }
            x += stepX;
            y += stepY;
        }
        return true;
    }

    private boolean isEmpty(int x, int y) {
        return x >= 0 && x < board.length && y >= 0 && y < board[x].length && board[x][y] == null;
    }

    private static List<int[]> slots(int[]... slots) {
        List<int[]> list = new ArrayList<>();
        for (int[] slot : slots) {
            list.add(slot);
        }
        return list;
    }

    private static int pathLength(List<int[]> path) {
        int length = 0;
        for (int i = 1; i < path.size(); i++) {
            length += Math.abs(path.get(i)[0] - path.get(i - 1)[0]) + Math.abs(path.get(i)[1] - path.get(i - 1)[1]);
        }
        return length;
    }
}
