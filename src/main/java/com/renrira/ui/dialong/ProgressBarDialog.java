/*
 * Builds a centered, cancelable confirmation dialog from the dialog_qiandin layout with two
 * buttons: mTvQuit only dismisses it, while mTvLoginAgain calls the registered DialogonClick
 * callback and then dismisses it. The caller sets the callback with setDialogonClick, then shows
 * or hides the dialog through showLoading and hideLoading, which wrap show and dismiss.
 */
package com.renrira.ui.dialong;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.renrira.R;

public class ProgressBarDialog extends Dialog {


    private int dissline = 0;
    DialogonClick dialogonClick;

    /**
     * Only the themed constructor inflates the layout and wires the buttons; this one leaves the
     * content unset.
     */
    public ProgressBarDialog(@NonNull Context context) {
        super(context);
    }

    public ProgressBarDialog(Context context, int themeResId) {
        super(context, themeResId);
        View view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_qiandin, null);
        setContentView(view);
        TextView mTvQuit = (TextView) view.findViewById(R.id.mTvQuit);
        TextView mTvLoginAgain = (TextView) view.findViewById(R.id.mTvLoginAgain);
        mTvQuit.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View v) {
                hideLoading();
            }
        });
        mTvLoginAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback registered, the confirm button does nothing, and it does not
                // dismiss the dialog either.
                if (dialogonClick != null) {
                    dialogonClick.onClick_ok();
                    hideLoading();
                }
            }
        });
        // Back press and taps outside the window both cancel the dialog.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.gravity = Gravity.CENTER;
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display dm = wm.getDefaultDisplay();
        int sW = dm.getWidth();
        int sH = dm.getHeight();

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the content behind the dialog to 20 percent; the attributes are written back so the
        // window applies the change.
        lp.dimAmount = 0.2f;
        getWindow().setAttributes(lp);


    }

    public void setDialogonClick(DialogonClick dialogonClick) {
        this.dialogonClick = dialogonClick;
    }

    public interface DialogonClick {
        void onClick_ok();
    }

    public void showLoading() {
        super.show();
    }

    public void hideLoading() {
        super.dismiss();
    }

}
