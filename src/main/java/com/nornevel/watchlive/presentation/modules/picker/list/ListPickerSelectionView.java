/*
 * Content view of the list picker. It inflates a layout holding a ListView, fills the list through
 * ListPickerAdapter and passes the position of each tap to the ItemSelectionListener. The dialog
 * reference arrives later through setAlertDialog, and a tap dismisses the dialog only once that
 * call has happened.
 */
package com.nornevel.watchlive.presentation.modules.picker.list;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.hautehorlogerie.watchlive.R;

public class ListPickerSelectionView extends LinearLayout {

    @BindView(R.id.listview_list_picker_selection)
    ListView listviewContent;

    private Context context;
    private ListPickerAdapter adapter;

    private ItemSelectionListener listener;
    private AlertDialog dialog;

    public ListPickerSelectionView(Context context, List<String> items, ItemSelectionListener listener) {
        super(context);
        init(context, items, listener);
    }

    private void init(Context context, List<String> items, ItemSelectionListener listener) {

        this.context = context;

        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_list_picker_selection, this, true);

        // Binding must come after inflation, since listviewContent only exists once the layout is
        // attached, and setupAdapter relies on it.
        ButterKnife.bind(this);

        this.listener = listener;

        setupAdapter(items);
    }

    private void setupAdapter(List<String> items) {

        adapter = new ListPickerAdapter(context, items);

        listviewContent.setAdapter(adapter);

        listviewContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener runs before dismissal; if no dialog has been set yet, the tap is
                // still reported and the picker stays open.
                listener.onItemSelected(position);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

    }

    public void setAlertDialog(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }
}
