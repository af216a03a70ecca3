/*
 * Creates cells only at inner positions, leaving the outer ring of the grid null; a 6 by 5 grid
 * yields 4 by 3, so 12 cells.
 */
package com.liu.baby.draw.module.cleardigit;

import java.util.ArrayList;
import java.util.List;

public class InnerBoardBuilder extends BoardBuilder {

    @Override
    protected List<Cell> createCells(CellInfo defaultInfo, Cell[][] cells) {
        List<Cell> pieces = new ArrayList<>();
        for (int x = 1; x < cells.length - 1; x++) {
            for (int y = 1; y < cells[x].length - 1; y++) {
                Cell piece = new Cell(x, y);
                pieces.add(piece);
            }
        }
        return pieces;
    }
}
