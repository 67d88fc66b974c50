/*
 * Shows a list picker in an AlertDialog. It uses a ListPickerSelectionView as the dialog content
 * and, once the dialog is shown, hands the dialog to that view so that a tap can dismiss it.
 */
package com.nornevel.watchlive.presentation.modules.picker.list;

import android.app.AlertDialog;
import android.content.Context;

import java.util.List;

public class ListPickerDialog implements ListPickerLauncher {

    private Context context;

    public ListPickerDialog(Context context) {
        this.context = context;
    }

    @Override
    public void show(List<String> items, ItemSelectionListener listener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        ListPickerSelectionView listPickerSelectionView = new ListPickerSelectionView(context, items, listener);
        builder.setView(listPickerSelectionView);

        AlertDialog alertDialog = builder.show();
        listPickerSelectionView.setAlertDialog(alertDialog);
    }

}
