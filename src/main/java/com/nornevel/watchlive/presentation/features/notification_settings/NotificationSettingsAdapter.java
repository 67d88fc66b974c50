/*
 * Shows one row per brand, each with a switch that reflects the stored per-user notification
 * setting for that brand, and toggles that setting when the row is tapped. The user is read from
 * the preferences store once, at construction. The brand list starts empty until setBrands
 * replaces it. Each tap writes to the store and then redraws the whole list, so every switch is
 * re-read from the store.
 */
package com.nornevel.watchlive.presentation.features.notification_settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.data.entity.Brand;
import com.nornevel.watchlive.data.entity.User;

import java.util.ArrayList;
import java.util.List;

import org.hautehorlogerie.watchlive.R;

public class NotificationSettingsAdapter extends RecyclerView.Adapter<NotificationSettingsAdapter.ViewHolder> {

    private final AppPreferences store;
    /**
     * Read once in the constructor, so a user change in the store later on is not seen by this
     * adapter.
     */
    private User user;
    private List<Brand> brands;

    NotificationSettingsAdapter(Context context, AppPreferences store) {
        this.store = store;
        this.user = store.getUser();
        brands = new ArrayList<>();
    }



    /**
     * ButterKnife.bind fills the three fields from itemView, so they are set once the constructor
     * returns.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.root_cell_notification_settings)
        View mRoot;
        @BindView(R.id.image_cell_notification_settings_switch)
        ImageView mImageSwitch;
        @BindView(R.id.text_cell_notification_settings_name)
        TextView mTextName;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(NotificationSettingsAdapter.ViewHolder holder, int position) {
        // position indexes the current brands list, and getItemCount keeps it in range.
        Brand brand = brands.get(position);
        holder.mTextName.setText(brand.getTitre());
        holder.mImageSwitch.setSelected(store.isNotificationSettingEnabled(user.getUid(), brand.getId()));
        holder.mRoot.setOnClickListener(v -> {
            // Stores the inverse of what the switch shows now; for example, a selected switch
            // stores false. The view is not changed here, because the refresh below rebinds every
            // row from the store.
            store.setNotificationSetting(user.getUid(), brand.getId(), !holder.mImageSwitch.isSelected());
            notifyDataSetChanged();
        });
    }

    @Override
    public NotificationSettingsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.cell_notification_settings, parent, false);
        return new NotificationSettingsAdapter.ViewHolder(view);
    }

    public void setBrands(ArrayList<Brand> brands) {
        // The caller's list is kept by reference, not copied, so later changes to it show through.
        this.brands =  brands;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return brands.size();
    }
}
