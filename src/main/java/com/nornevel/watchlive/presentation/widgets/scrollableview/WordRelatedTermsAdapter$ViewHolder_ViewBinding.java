/*
 * Finds the TextView with id textView in an item view and assigns it to the holder's relatedTerm
 * field. unbind sets that field back to null.
 */
package com.nornevel.watchlive.presentation.widgets.scrollableview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.hautehorlogerie.watchlive.R;

public class WordRelatedTermsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WordRelatedTermsAdapter.ViewHolder target;

  @UiThread
  public WordRelatedTermsAdapter$ViewHolder_ViewBinding(WordRelatedTermsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.relatedTerm = Utils.findRequiredViewAsType(source, R.id.textView, "field 'relatedTerm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordRelatedTermsAdapter.ViewHolder target = this.target;
    // A null target means bindings were already cleared, so calling unbind twice throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relatedTerm = null;
  }
}
