/*
 * Shows a full-screen exit prompt from the custom_exit layout and passes button taps to a listener
 * supplied by the caller. ButterKnife.bind in onCreate wires the four buttons to onViewClicked.
 * That method calls the listener for yes, close and more-games, and dismisses the dialog itself
 * for no.
 */
package com.melvevio.utility.dataLoader.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.jungle.adventure.world.R;

public class ExitDialog extends Dialog {

    /**
     * Must be non-null before yes, close or more-games is tapped, because onViewClicked calls it
     * without a check.
     */
    public ExitDialogListener listener;


    public ExitDialog(Context context, ExitDialogListener listener) {

        super(context, R.style.CustomAlertDialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_exit);
        // Hides the status bar while this dialog's window is showing.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Must follow setContentView, since the binding looks up btnYes, btnNo, btnClose and
        // btnmoregames in the inflated layout and throws if any is missing.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.btnYes, R.id.btnNo, R.id.btnClose,R.id.btnmoregames})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnYes:
                 listener.onYesClicked();
                break;
            case R.id.btnNo:
                // Only No closes the dialog here; for the other three buttons the dialog stays
                // open unless the listener closes it.
                this.dismiss();
                break;
            case R.id.btnClose:
                listener.onCloseClicked();
                break;
            case R.id.btnmoregames:
                listener.onMoreGamesClicked();
                break;
        }
    }

    public interface ExitDialogListener {
        public void onYesClicked();
        public void onCloseClicked();
        public void onMoreGamesClicked();
    }
}
