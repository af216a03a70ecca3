package com.liu.baby.draw.model;

/**
 * Immutable value holder; value is set once, with no setter.
 */
public class Badge {
    private final int value;

    public Badge(int id, String icon, int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
