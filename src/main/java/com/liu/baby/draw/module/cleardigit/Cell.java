package com.liu.baby.draw.module.cleardigit;

/**
 * One piece on the board. indexX and indexY are its slot in the board array, which is indexed
 * [x][y]; beginX and beginY are its top-left corner in view pixels.
 */
public class Cell {
    private int indexX;
    private int indexY;
    private int beginX;
    private int beginY;
    private CellImage image;

    public Cell(int indexX, int indexY) {
        this.indexX = indexX;
        this.indexY = indexY;
    }

    public int getIndexX() {
        return indexX;
    }

    public int getIndexY() {
        return indexY;
    }

    /**
     * The first index of the board array, board[getRow()][getColumn()], which is indexX.
     */
    public int getRow() {
        return indexX;
    }

    /**
     * The second index of the board array, which is indexY.
     */
    public int getColumn() {
        return indexY;
    }

    public int getBeginX() {
        return beginX;
    }

    public void setBeginX(int beginX) {
        this.beginX = beginX;
    }

    public int getBeginY() {
        return beginY;
    }

    public void setBeginY(int beginY) {
        this.beginY = beginY;
    }

    public CellImage getImage() {
        return image;
    }

    public void setImage(CellImage image) {
        this.image = image;
    }

    /**
     * This cell's own info: its slot as x and y, the size of its image as width, and the drawable
     * id of its image as height, which is what the activity reads to speak the digit.
     */
    public CellInfo getInfo() {
        return new CellInfo(indexX, indexY, image.getBitmap().getWidth(), image.getImageId(), 0L, null);
    }
}
