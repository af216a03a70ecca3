/*
 * Base presenter for the MVP screens. It holds the screen's Context and its view between attach
 * and onDestroy. It shows toasts and a progress dialog through that Context. Subclasses get the
 * view typed as V through getView.
 */
package com.liu.base.mvp.presenter;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.liu.base.mvp.view.BaseView;

/**
 * V is the view type a subclass works with. The plain BaseView passed to attach is cast to it.
 */
public class BasePresenter<V extends BaseView> {

    private Context context;

    public void clearContext(){ this.context = null; }
    public void setContext(Context context) { this.context = context; }
    public Context getContext(){
        return this.context;
    }

    /**
     * Presenter绑定View
     * @param context
     * @param view
     * @param savedInstanceState
     */
    public void attach(Context context, BaseView view, Bundle savedInstanceState){
        // The Context must be set before showProgress creates its dialog, because the dialog is
        // built from this field.
        setContext(context);
        setView(view);
    }

    public void onCreate(Bundle savedInstanceState){}

    /**
     * The cast to V is not checked at run time, so a view of the wrong type fails later, where a
     * subclass uses getView.
     */
    @SuppressWarnings("unchecked")
    public void setView(BaseView view) { this.view = (V) view; }
    public void clearView() { this.view = null; }
    public V getView() { return this.view; }

    private V view;

    protected void showLongToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
    }

    protected void showShortToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * 显示Dialog
     */
    private ProgressDialog progressDialog;
    /**
     * The dialog is built on the first call and reused after that. Later calls only change its
     * message and whether it can be cancelled.
     */
    public void showProgress(String msg, boolean cancelable) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
        }
        progressDialog.show();
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(cancelable);
    }

    /**
     * After this, getView and getContext return null. Callbacks that arrive late must check for
     * null before using them.
     */
    public void onDestroy() {
        clearContext();
        clearView();
    }
}
