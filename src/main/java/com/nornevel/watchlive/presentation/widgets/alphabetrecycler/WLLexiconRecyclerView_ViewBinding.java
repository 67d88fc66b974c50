/*
 * Binds WLLexiconRecyclerView's list, letter strip and scroll-hint group fields to views found by
 * id under a source view. Each lookup casts to the field's type and fails if the view is missing
 * or has a different type. unbind sets the three fields to null and clears the target, so a second
 * unbind throws.
 */
package com.nornevel.watchlive.presentation.widgets.alphabetrecycler;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.hautehorlogerie.watchlive.R;

public class WLLexiconRecyclerView_ViewBinding implements Unbinder {
  private WLLexiconRecyclerView target;

  @UiThread
  public WLLexiconRecyclerView_ViewBinding(WLLexiconRecyclerView target, View source) {
    this.target = target;

    target.items = Utils.findRequiredViewAsType(source, R.id.items, "field 'items'", RecyclerView.class);
    target.lettersContainer = Utils.findRequiredViewAsType(source, R.id.letters, "field 'lettersContainer'", LinearLayout.class);
    // The hint is a ConstraintLayout Group, so setting its visibility applies to every view it
    // references.
    target.scrollableHint = Utils.findRequiredViewAsType(source, R.id.groupScrollable, "field 'scrollableHint'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WLLexiconRecyclerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks this binder as used, whatever happens to the fields next.
    this.target = null;

    target.items = null;
    target.lettersContainer = null;
    target.scrollableHint = null;
  }
}
