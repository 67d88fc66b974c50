/*
 * Looks up the three views of a notification settings row in the row's view tree and stores them
 * on its holder, then clears those references again on unbind. The constructor must run before the
 * holder's fields are read, and unbind may run only once per binding.
 */
package com.nornevel.watchlive.presentation.features.notification_settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.hautehorlogerie.watchlive.R;

public class NotificationSettingsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotificationSettingsAdapter.ViewHolder target;

  @UiThread
  public NotificationSettingsAdapter$ViewHolder_ViewBinding(NotificationSettingsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // If the id is missing from source, the lookup throws and the description string names the
    // field in the message.
    target.mRoot = Utils.findRequiredView(source, R.id.root_cell_notification_settings, "field 'mRoot'");
    target.mImageSwitch = Utils.findRequiredViewAsType(source, R.id.image_cell_notification_settings_switch, "field 'mImageSwitch'", ImageView.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_cell_notification_settings_name, "field 'mTextName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationSettingsAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoot = null;
    target.mImageSwitch = null;
    target.mTextName = null;
  }
}
