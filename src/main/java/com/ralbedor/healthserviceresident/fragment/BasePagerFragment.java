/*
 * Keeps at most one progress dialog through a single shared reference. showProgressDialog creates
 * the dialog only when none is showing, and dismissProgressDialog closes it and clears the
 * reference.
 */
package com.ralbedor.healthserviceresident.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 页面中可切换显示的子页面的基类：进度框和软键盘
 */
public abstract class BasePagerFragment extends Fragment {
    private ProgressDialog progressDialog;

    /** 显示进度框（已显示时不再重复） */
    protected void showProgressDialog(String message, String title, DialogInterface.OnClickListener listener) {
        // With no activity the fragment is detached and has no context for a dialog. If a dialog
        // is already showing it is kept, and the new message is dropped.
        if (getActivity() == null || (progressDialog != null && progressDialog.isShowing())) {
            return;
        }
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(message);
        // Back cannot close it; only dismissProgressDialog or the optional button ends it.
        progressDialog.setCancelable(false);
        if (title != null) {
            progressDialog.setButton(title, listener);
        }
        progressDialog.show();
    }

    protected void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /** 稍后让输入框获得焦点并弹出软键盘 */
    protected void showKeyboardDelayed(final EditText editText) {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, normally the main thread. The runnable runs 200 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The fragment may have been detached during the 200 ms wait.
                if (getActivity() == null) {
                    return;
                }
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 200);
    }
}
