package com.liu.base.mvp.view;

/**
 * This class is base view
 */
public interface BaseView {
}
