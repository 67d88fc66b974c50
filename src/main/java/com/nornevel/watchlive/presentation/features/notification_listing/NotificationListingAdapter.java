/*
 * Shows stored notifications as list rows with a title and a description. Each row's background
 * marks whether it has been read: white for read, grey for unread. The read state is looked up in
 * the preferences at bind time, not stored in the adapter. Row clicks go to one listener that can
 * be replaced. The list starts empty and is swapped in whole by setNotifications.
 */
package com.nornevel.watchlive.presentation.features.notification_listing;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.data.entity.Notification;
import com.nornevel.watchlive.data.entity.User;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.hautehorlogerie.watchlive.R;

public class NotificationListingAdapter extends RecyclerView.Adapter<NotificationListingAdapter.ViewHolder>
{
    /**
     * Source of the current user and of that user's read-notification string, queried again on
     * every bind.
     */
    private final AppPreferences dataManager;
    private final Context context;
    private OnNotificationClickListener onClickListener;
    private List<Notification> notifications;
    /**
     * Read once in the constructor, so every bind checks read state under this user's uid.
     */
    private User user;

    NotificationListingAdapter(final Context context, final Picasso picasso, AppPreferences dataManager)
    {
        this.context = context;
        this.dataManager = dataManager;
        user = dataManager.getUser();
        notifications = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position)
    {
        // The notification is captured by the click lambda below, so a click reports the item that
        // was bound to this row.
        Notification notification = notifications.get(position);
        ((TextView) holder.mRoot.findViewById(R.id.notification_title)).setText(notification.getTitle());
        ((TextView) holder.mRoot.findViewById(R.id.notification_description)).setText(notification.getContent());

        // read
        String notificationRead = dataManager.getNotificationRead(user.getUid());
        // A whole-segment test on the slash-joined read string, so an nid contained inside
        // another read nid does not count as read.
        holder.mRoot.setBackgroundColor((notificationRead + "/").contains("/" + notification.getNid() + "/") ?
                Color.WHITE :
                ContextCompat.getColor(context, R.color.grey_background));

        // The listener field is read when the row is clicked, so a listener set after binding
        // still gets the click, and a null listener makes the click do nothing.
        holder.mRoot.setOnClickListener((v) -> {
            if (onClickListener != null)
            {
                onClickListener.onNotificationClick(notification);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(
            final ViewGroup parent, final int viewType)
    {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_notification, parent, false);
        return new ViewHolder(view);
    }

    public void setNotifications(ArrayList<Notification> notifications)
    {
        // Keeps the given list itself rather than a copy and redraws every row; passing null would
        // make getItemCount throw.
        this.notifications = notifications;
        notifyDataSetChanged();
    }

    public void setOnNotificationClickListener(OnNotificationClickListener listener)
    {
        this.onClickListener = listener;

    }

    @Override
    public int getItemCount()
    {
        return notifications.size();
    }

    /**
     * Holds the cell root; the title and description views are found through it on each bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.root_cell_notification) View mRoot;

        ViewHolder(final View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnNotificationClickListener {
         void onNotificationClick(Notification notification);
    }
}
