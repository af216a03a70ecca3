package com.liu.baby.draw.model;

/**
 * Immutable value holder; iconId is set once, with no setter.
 */
public class Badge {
    private final int iconId;

    public Badge(int id, String name, int iconId) {
        this.iconId = iconId;
    }

    public int getIconId() {
        return iconId;
    }
}
