/*
 * Base activity that binds one presenter per activity and drives a fixed setup order. onCreate
 * attaches the presenter, applies WindowHelper, sets the layout and calls the init hooks, then
 * registers the activity with ActivityStack. onDestroy reverses the presenter and stack steps.
 * Presenter state passes through the saved-state bundle under "KEY_PRESENTER_BUNDLE". Fragment
 * helpers track which fragment is visible in currentFragment.
 */
package com.liu.base.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.liu.base.mvp.presenter.BasePresenter;
import com.liu.base.mvp.view.BaseView;
import com.liu.base.util.ActivityStack;
import com.liu.base.util.ToastUtil;
import com.liu.base.util.WindowHelper;

/**
 * activity基类
 */
public abstract class BaseMvpActivity<V extends BaseView, P extends BasePresenter<V>> extends AppCompatActivity implements BaseView {

    private ProgressDialog progressDialog;
    private P presenter;
    protected Fragment currentFragment;

    /**
     * createPresenter is called only while the field is null. A null result throws
     * NullPointerException. The saved bundle is null on a fresh start and is whatever
     * onSaveInstanceState stored after a restore.
     */
    private void attachPresenter(Bundle savedInstanceState) {
        if (presenter == null) {
            presenter = createPresenter();
        }
        if (presenter != null) {
            presenter.attach(this, this, savedInstanceState == null ? null : savedInstanceState.getBundle("KEY_PRESENTER_BUNDLE"));
        } else {
            throw new NullPointerException("presenter can not be null");
        }
    }

    /**
     * 在父容器中添加fragment
     */
    protected void addFragment(int fragmentWhere, Fragment fragment) {
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        if (fragment != null) {
            // The fragment's class name is its tag, so two fragments of the same class share a
            // tag. A null fragment still commits an empty transaction.
            trans.add(fragmentWhere, fragment, fragment.getClass().getName());
            currentFragment = fragment;
        }
        // commitAllowingStateLoss lets this run after state is saved, without throwing, at the
        // cost of possibly losing the change on restore.
        trans.commitAllowingStateLoss();
    }

    /**
     * 添加一组fragment并全部隐藏
     */
    protected void addHiddenFragments(int fragmentWhere, Fragment... fragments) {
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        // currentFragment is not changed here. The first switchFragment afterwards has nothing to
        // hide and only shows its argument.
        for (int i = 0; i < fragments.length; i++) {
            trans.add(fragmentWhere, fragments[i], fragments[i].getClass().getName());
            trans.hide(fragments[i]);
        }
        trans.commitAllowingStateLoss();
    }


    /**
     * 切换Fragment
     */
    protected void switchFragment(Fragment fragment) {
        // This compares references, so switching to the fragment already shown does nothing.
        if (currentFragment == fragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        currentFragment = fragment;
        transaction.show(fragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * 将fragment从Activity中移除
     */
    public void removeCurrentFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.remove(currentFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    public void showLoading(String message, boolean cancelable) {
        if (progressDialog == null) {
            // One dialog is created lazily and reused across showLoading and hideLoading calls.
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.show();
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);
    }

    protected void showLongToast(String message) {
        // The toast is created with null text and filled in afterwards.
        Toast toast = Toast.makeText(this, null, Toast.LENGTH_LONG);
        toast.setText(message);
        toast.show();
    }

    protected void showToast(String message) {
        ToastUtil.showToast(this, message);
    }

    protected void showShortToast(String message) {
        Toast toast = Toast.makeText(this, null, Toast.LENGTH_SHORT);
        toast.setText(message);
        toast.show();
    }

    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    protected abstract P createPresenter();

    /**
     * 获取Activity布局ID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化控件
     */
    protected abstract void initViews();


    /**
     * 用于添加各种listener
     */
    protected abstract void initListeners();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is attached before the layout and init hooks, so they can use
        // getPresenter.
        attachPresenter(savedInstanceState);
        WindowHelper.setup(this);

        setContentView(getLayoutId());
        initViews();
        initData();

        initListeners();
        // The activity is registered only after setup completes and is unregistered in onDestroy.
        ActivityStack.getInstance().push(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
            // Clearing the reference makes getPresenter return null after destruction and skips
            // the presenter step in onSaveInstanceState.
            presenter = null;
        }
        ActivityStack.getInstance().remove(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (presenter != null) {
            Bundle bundle = new Bundle();
            // The presenter receives an empty bundle to fill, and attachPresenter hands that
            // bundle back on recreation.
            presenter.onCreate(bundle);
            outState.putBundle("KEY_PRESENTER_BUNDLE", bundle);
        }
        super.onSaveInstanceState(outState);
    }

    public P getPresenter() {
        return presenter;
    }

    public P presenter() {
        return getPresenter();
    }
}
