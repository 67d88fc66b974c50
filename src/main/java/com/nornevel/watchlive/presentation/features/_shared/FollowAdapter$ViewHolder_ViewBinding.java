/*
 * Connects each follow row's ViewHolder fields to the views in its cell layout, and later detaches
 * them. The constructor looks up six views by id and writes them into the holder. unbind clears
 * them again and can run only once per binding.
 */
package com.nornevel.watchlive.presentation.features._shared;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.hautehorlogerie.watchlive.R;

public class FollowAdapter$ViewHolder_ViewBinding implements Unbinder {

    private FollowAdapter.ViewHolder holder;

    @UiThread
    public FollowAdapter$ViewHolder_ViewBinding(FollowAdapter.ViewHolder holder, View view) {
        this.holder = holder;
        // findRequiredView throws if the cell layout has no view with this id, and the quoted text
        // names the field in that error. The AsType variants below also throw when the view is of
        // another class.
        holder.root = Utils.findRequiredView(view, R.id.root_cell_follow, "field 'root'");
        holder.imageView = Utils.findRequiredViewAsType(view, R.id.image_cell_follow, "field 'imageView'", ImageView.class);
        holder.imageSocial = Utils.findRequiredViewAsType(view, R.id.image_cell_follow_social_media, "field 'imageSocial'", ImageView.class);
        holder.textTitle = Utils.findRequiredViewAsType(view, R.id.text_cell_follow_title, "field 'textTitle'", TextView.class);
        holder.textDesc = Utils.findRequiredViewAsType(view, R.id.text_cell_follow_desc, "field 'textDesc'", TextView.class);
        holder.textDate = Utils.findRequiredViewAsType(view, R.id.text_cell_follow_date, "field 'textDate'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FollowAdapter.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the holder reference first makes a second unbind call take the throwing
            // branch above.
            this.holder = null;
            holder.root = null;
            holder.imageView = null;
            holder.imageSocial = null;
            holder.textTitle = null;
            holder.textDesc = null;
            holder.textDate = null;
        }
    }
}
