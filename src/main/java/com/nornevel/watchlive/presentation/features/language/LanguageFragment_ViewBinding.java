/*
 * Butter Knife binding that looks up the list layout and the confirm button in the inflated view
 * and routes the button's clicks to confirmLanguage. unbind undoes both.
 */
package com.nornevel.watchlive.presentation.features.language;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.hautehorlogerie.watchlive.R;

public class LanguageFragment_ViewBinding implements Unbinder {
  private LanguageFragment target;

  private View viewConfirm;

  @UiThread
  public LanguageFragment_ViewBinding(final LanguageFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception if the layout lacks the id, so the fragment layout
    // must contain both ids.
    target.mLayoutList = Utils.findRequiredViewAsType(source, R.id.layout_languages_list, "field 'mLayoutList'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fab_language_confirm, "method 'confirmLanguage'");
    viewConfirm = view;
    // The debouncing listener drops a quick repeat tap, so one double tap does not run
    // confirmLanguage twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmLanguage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageFragment target = this.target;
    // unbind works only once, because the first call nulls target and any later call fails this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutList = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
