/*
 * Binds the lexicon fragment's list, search box and result count, and wires the scroll-arrow tap
 * to onScrollDownClick. unbind clears all of these again. Each lookup fails if its id is missing
 * or the view there has another type, so the layout must contain every bound id.
 */
package com.nornevel.watchlive.presentation.features.lexicon;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevel.watchlive.presentation.widgets.alphabetrecycler.WLLexiconRecyclerView;

import org.hautehorlogerie.watchlive.R;

public class LexiconFragment_ViewBinding implements Unbinder {
  private LexiconFragment target;

  /**
   * Kept only so unbind can detach the click listener, since the fragment has no field for the
   * arrow.
   */
  private View arrowScrollableView;

  @UiThread
  public LexiconFragment_ViewBinding(final LexiconFragment target, View source) {
    this.target = target;

    target.recyclerTerms = Utils.findRequiredViewAsType(source, R.id.recyclerTerms, "field 'recyclerTerms'", WLLexiconRecyclerView.class);
    target.searchQuery = Utils.findRequiredViewAsType(source, R.id.searchQuery, "field 'searchQuery'", EditText.class);
    target.resultsCount = Utils.findRequiredViewAsType(source, R.id.tvResultsCount, "field 'resultsCount'", TextView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.arrowScrollable, "method 'onScrollDownClick'");
    arrowScrollableView = view;
    // ButterKnife's debouncing listener drops taps that arrive in quick succession, so one burst
    // scrolls once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onScrollDownClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LexiconFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerTerms = null;
    target.searchQuery = null;
    target.resultsCount = null;

    // Removing the listener releases the anonymous class that holds the fragment, so the arrow
    // view no longer references it.
    arrowScrollableView.setOnClickListener(null);
    arrowScrollableView = null;
  }
}
