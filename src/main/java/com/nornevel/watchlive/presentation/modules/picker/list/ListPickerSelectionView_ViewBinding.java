/*
 * Connects ListPickerSelectionView's listviewContent field to the ListView in its inflated layout,
 * and clears it again on unbind. The lookup throws an exception naming the field if the id is
 * absent or the view has another type.
 */
package com.nornevel.watchlive.presentation.modules.picker.list;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.hautehorlogerie.watchlive.R;

public class ListPickerSelectionView_ViewBinding implements Unbinder {
  private ListPickerSelectionView target;

  @UiThread
  public ListPickerSelectionView_ViewBinding(ListPickerSelectionView target, View source) {
    this.target = target;

    target.listviewContent = Utils.findRequiredViewAsType(source, R.id.listview_list_picker_selection, "field 'listviewContent'", ListView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ListPickerSelectionView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listviewContent = null;
  }
}
