/*
 * Binds a lexicon row holder's title, subtitle and content text views to views found by id in the
 * row's item view. The constructor fails if any of the three views is missing or is not a
 * TextView. unbind nulls the three fields and drops the holder, so a second call throws.
 */
package com.nornevel.watchlive.presentation.widgets.alphabetrecycler;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.hautehorlogerie.watchlive.R;

public class WLLexiconDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WLLexiconDataAdapter.ViewHolder target;

  @UiThread
  public WLLexiconDataAdapter$ViewHolder_ViewBinding(WLLexiconDataAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The subtitle id is written with the fully qualified R class, which is the same class as the
    // import.
    target.subTitle = Utils.findRequiredViewAsType(source, org.hautehorlogerie.watchlive.R.id.subTitle, "field 'subTitle'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WLLexiconDataAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subTitle = null;
    target.content = null;
  }
}
