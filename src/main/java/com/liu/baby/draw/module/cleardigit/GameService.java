/*
 * Game logic contract: holds the board, starts play, finds a link between two cells, finds the
 * cell at a point, and reports when solved.
 */
package com.liu.baby.draw.module.cleardigit;

public interface GameService {

    Cell[][] getBoard();

    void start();

    Link findLink(Cell boardPiece1, Cell boardPiece2);

    Cell findCellAt(float x, float y);

    boolean isSolved();

}
