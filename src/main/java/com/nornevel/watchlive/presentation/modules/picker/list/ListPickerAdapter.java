/*
 * Supplies the rows of a single-selection list picker, each row showing the string at its position
 * in the given list. Cells are recycled through a holder kept in the view tag, so the text view
 * lookup happens only once per inflated cell.
 */
package com.nornevel.watchlive.presentation.modules.picker.list;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import org.hautehorlogerie.watchlive.R;

public class ListPickerAdapter extends BaseAdapter {

    private final List<String> items;

    private LayoutInflater inflater;

    /**
     * The context must be an Activity, because the cast throws ClassCastException otherwise; its
     * inflater is kept for building cells.
     */
    public ListPickerAdapter(Context context, List<String> items) {
        this.items = items;
        this.inflater = ((Activity) context).getLayoutInflater();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // With no recycled cell available, inflate a new one and cache its text view in the tag.
        if (convertView == null) {

            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.cell_list_picker_single_selection, parent, false);
            holder.textView = convertView.findViewById(R.id.text_cell_list_picker_single_selection);
            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();

        }

        holder.textView.setTag(position);

        holder.textView.setText(items.get(position));

        return convertView;
    }

    private class ViewHolder {

        TextView textView;

    }

}
