/*
 * Shows an Android progress dialog with the app's loading text, and dismisses it on hide. Each
 * show builds a new dialog after dismissing one that is still showing, so at most one dialog from
 * this instance is visible at a time.
 */
package com.nornevel.watchlive.loading;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;

import org.hautehorlogerie.watchlive.R;

/**
 * A basic loading indicator implementation using a progress dialog
 */
public class ProgressLoadingIndicator implements LoadingIndicator {

    private ProgressDialog dialog;
    private Context context;

    public ProgressLoadingIndicator(Context context) {
        this.context = context;
    }

    @Override
    public void show() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        dialog = new ProgressDialog(context);

        // setMessage does nothing while dialog is null, so this call must come after the dialog is
        // created above.
        setMessage(context.getString(R.string.general_loading));
        // Below Lollipop the dialog window's background is made transparent.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }

    @Override
    public void hide() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void setMessage(String message) {
        if (dialog != null) {
            dialog.setMessage(message);
        }
    }
}
