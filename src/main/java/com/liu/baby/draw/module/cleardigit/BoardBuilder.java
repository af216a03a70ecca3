/*
 * Builds a board of cells: a subclass picks which grid positions get cells, then buildBoard gives
 * each one an image and a pixel position and stores it in a column-by-row array indexed by its x
 * and y. Positions the subclass leaves out stay null.
 */
package com.liu.baby.draw.module.cleardigit;

import java.util.List;

public abstract class BoardBuilder {

    protected abstract List<Cell> createCells(CellInfo defaultInfo, Cell[][] cells);

    public Cell[][] buildBoard(CellInfo defaultInfo) {
        int cols = defaultInfo.getX();
        int rows = defaultInfo.getY();
        Cell[][] cells = new Cell[cols][rows];

        List<Cell> pieces = createCells(defaultInfo, cells);

        List<CellImage> cellImageList = CellImages.getImages(defaultInfo.getContext(), pieces.size());

        // Needs at least one piece, since the first image's size sets the spacing for every cell;
        // with bitmaps 100 pixels wide and a width offset of 20, index x 3 starts at 320.
        int pieceW = cellImageList.get(0).getBitmap().getWidth();
        int pieceH = cellImageList.get(0).getBitmap().getHeight();

        for (int i = 0; i < pieces.size(); i++) {
            Cell cell = pieces.get(i);
            cell.setImage(cellImageList.get(i));
            cell.setBeginX(cell.getIndexX() * pieceW + defaultInfo.getWidth());
            cell.setBeginY(cell.getIndexY() * pieceH + defaultInfo.getHeight());
            cells[cell.getIndexX()][cell.getIndexY()] = cell;
        }
        return cells;
    }

}
