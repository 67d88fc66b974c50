/*
 * Looks up the header's views by id in the given root, stores them in the fragment's fields, and
 * routes clicks on back, notification and menu to the fragment's handlers. It keeps the three
 * clickable views so unbind can later drop both the field references and the listeners. Each
 * binding object can be unbound once, and it must be created on the UI thread.
 */
package com.nornevel.watchlive.presentation.features.header;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.hautehorlogerie.watchlive.R;

public class HeaderFragment_ViewBinding implements Unbinder {
	private HeaderFragment target;

	private View backButtonView;

	private View notificationView;

	private View menuView;

	@UiThread
	public HeaderFragment_ViewBinding(final HeaderFragment target, View source) {
		this.target = target;

		View view;
		// Each findRequiredView call fails when the id is absent from the layout, and the text
		// passed names the field, which makes the failure easy to trace.
		target.mRoot = Utils.findRequiredView(source, R.id.root_header, "field 'mRoot'");
		view = Utils.findRequiredView(source, R.id.buttonBack, "field 'btnBack' and method 'onBackClick'");
		target.btnBack = Utils.castView(view, R.id.buttonBack, "field 'btnBack'", ImageView.class);
		// The clickable view is kept here because unbind needs it after the fragment's field has
		// been cleared.
		backButtonView = view;
		// A debouncing listener is used so rapid repeated taps do not trigger the handler several
		// times.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onBackClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.ivNotification, "field 'imgNotif' and method 'onNotifClick'");
		target.imgNotif = Utils.castView(view, R.id.ivNotification, "field 'imgNotif'", ImageView.class);
		notificationView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onNotifClick();
			}
		});
		// This icon gets no listener here; the fragment attaches its own in onViewCreated.
		target.imgNotifActive = Utils.findRequiredViewAsType(source, R.id.ivNotificationActive, "field 'imgNotifActive'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.ivMenu, "field 'imgMenu' and method 'onMenuClick'");
		target.imgMenu = Utils.castView(view, R.id.ivMenu, "field 'imgMenu'", ImageView.class);
		menuView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onMenuClick();
			}
		});
		target.textNotif = Utils.findRequiredViewAsType(source, R.id.tvNotification, "field 'textNotif'", TextView.class);
		target.layoutNotif = Utils.findRequiredViewAsType(source, R.id.layoutNotification, "field 'layoutNotif'", ConstraintLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		HeaderFragment target = this.target;
		// Clearing target first makes a second unbind throw instead of silently touching fields
		// that were already nulled.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRoot = null;
		target.btnBack = null;
		target.imgNotif = null;
		target.imgNotifActive = null;
		target.imgMenu = null;
		target.textNotif = null;
		target.layoutNotif = null;

		// Removing the listeners means the views no longer hold a reference to the fragment after
		// unbinding.
		backButtonView.setOnClickListener(null);
		backButtonView = null;
		notificationView.setOnClickListener(null);
		notificationView = null;
		menuView.setOnClickListener(null);
		menuView = null;
	}
}
