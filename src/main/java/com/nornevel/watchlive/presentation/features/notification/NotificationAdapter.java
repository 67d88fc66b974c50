/*
 * Shows notifications as RecyclerView rows with a title, content, a relative age and an optional
 * picture loaded through Picasso. The list starts empty and setNotifications replaces it whole,
 * which refreshes every row. onCreateViewHolder inflates a row and onBindViewHolder fills it for
 * one position. Taps on a row go to the listener given to setListener.
 */
package com.nornevel.watchlive.presentation.features.notification;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nornevel.watchlive.data.entity.Notification;
import com.nornevel.watchlive.session.AppPreferences;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hautehorlogerie.watchlive.R;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {
    private OnNotificationClickListener listener;
    private List<Notification> notifications;
    private final Picasso picasso;

    public interface OnNotificationClickListener {
        void onNotificationClick(Notification notification);
    }

    /**
     * Only picasso is kept; the context and preferences arguments are not used.
     */
    NotificationAdapter(Context context, Picasso picasso, AppPreferences appPreferences) {
        this.picasso = picasso;
        this.notifications = new ArrayList<>();
    }

    // The timestamp is in seconds; anything younger than 30 minutes reads as "now".
    public String formatRelativeTime(String date) {
        long now = new Date().getTime();
        // Long.parseLong throws NumberFormatException on a non-numeric date. Multiplying by 1000
        // turns the seconds into milliseconds to match the clock.
        long dateMillis = Long.parseLong(date) * 1000;
        long ageMillis = now - dateMillis;
        long ageSeconds = ageMillis / 1000;
        long ageDays = ageMillis / DateUtils.DAY_IN_MILLIS;
        long ageHours = ageMillis / DateUtils.HOUR_IN_MILLIS;
        // Integer division floors each age: 1799 s gives "now", 5400 s gives 1 hour and so "1h",
        // and 100000 s gives 27 hours, then 100000000 / 86400000 = 1, so "1d". A future date gives
        // a negative age, which is below 1800 and reads "now".
        return ageSeconds < 1800 ? "now" : ageHours < 24 ? ageHours + "h" : ageDays + "d";
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.notification_description)
        TextView description;
        @BindView(R.id.notification_image)
        ImageView image;
        @BindView(R.id.notification_receive_time)
        TextView receivedTime;
        @BindView(R.id.root_cell_notification)
        View rootLayout;
        @BindView(R.id.notification_title)
        TextView title;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        final Notification notification = this.notifications.get(position);
        viewHolder.description.setText(notification.getContent());
        viewHolder.title.setText(notification.getTitle());
        viewHolder.receivedTime.setText(formatRelativeTime(notification.getDate()));
        // No image request is made when the picture or its URL is missing; the row's earlier
        // picture and any request still pending for it are cleared instead.
        if (!(notification.getPicture() == null || notification.getPicture().getSrc().isEmpty())) {
            RequestCreator request = this.picasso.load(notification.getPicture().getSrc());
            // With onlyScaleDown, pictures larger than 250 by 250 are shrunk and smaller ones are
            // not enlarged. centerCrop fills the box by cropping what overflows it.
            request.resize(250, 250);
            request.onlyScaleDown();
            request.centerCrop();
            request.into(viewHolder.image);
        } else {
            this.picasso.cancelRequest(viewHolder.image);
            viewHolder.image.setImageDrawable(null);
        }
        viewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read when the row is tapped, so one set after binding still gets
                // the taps. The notification passed is the one bound at this position.
                NotificationAdapter.this.listener.onNotificationClick(notification);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_notification, parent, false));
    }

    public void setNotifications(List<Notification> list) {
        // The caller's list is kept as it is, not copied, and every row is redrawn.
        this.notifications = list;
        notifyDataSetChanged();
    }

    public void setListener(OnNotificationClickListener onNotificationClickListener) {
        this.listener = onNotificationClickListener;
    }

    @Override
    public int getItemCount() {
        return this.notifications.size();
    }
}
