/*
 * Inflates a subclass's layout and then runs three setup hooks in a fixed order. onCreateView
 * inflates without attaching and keeps the root view. onActivityCreated later passes that view to
 * initViews, then calls initData, then initListeners.
 */
package com.liu.base.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Set in onCreateView. onActivityCreated runs after onCreateView, so initViews receives a
     * non-null root.
     */
    private View rootView;

    /**
     * 获取Fragment布局ID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化控件
     */
    protected abstract void initViews(View rootView);

    /**
     * 初始化数据
     */
    protected abstract void initData();


    /**
     * 用于添加各种listener
     */
    protected abstract void initListeners();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are initialized first, so initData and initListeners can use fields that initViews
        // set.
        initViews(rootView);
        initData();
        initListeners();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
