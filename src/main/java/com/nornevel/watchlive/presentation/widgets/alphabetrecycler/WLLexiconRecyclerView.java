/*
 * Combines a list of lexicon terms with a vertical strip of letters that jumps to and highlights
 * sections. setAlphabet takes an ordered map from letter to the position of its first item, builds
 * one letter view per entry, and keeps the positions in letterPositions. Touching the strip turns
 * the touch height into a letter index and scrolls the list. Scrolling the list turns the first
 * fully visible position back into a section to highlight. setTerms loads the adapter, shows or
 * hides the strip based on the two mode flags, and shows a scroll hint once layout shows the list
 * is taller than the view.
 */
package com.nornevel.watchlive.presentation.widgets.alphabetrecycler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nornevel.watchlive.database.entity.ForeignTerm;
import com.nornevel.watchlive.presentation.features.lexicon.LexiconView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.hautehorlogerie.watchlive.R;

public class WLLexiconRecyclerView extends ConstraintLayout {
  @BindView(R.id.items)
  RecyclerView items;
  @BindView(R.id.letters)
  LinearLayout lettersContainer;
  @BindView(R.id.groupScrollable)
  Group scrollableHint;

  private WLLexiconDataAdapter adapter;
  /**
   * The first item position of each letter, in the same order as the letter views; getSectionIndex
   * needs the values in ascending order.
   */
  private List<Integer> letterPositions = new ArrayList<>();
  /**
   * Zero until setAlphabet first runs, and then fixed for the life of the view.
   */
  private int letterHeight = 0;
  private boolean inSearchMode = false;
  private boolean noAlphabetMode = false;

  public WLLexiconRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setupViews(context);
  }

  /**
   * Returns the index of the last letter whose first item is at or before position, stopping at
   * the first one after it. With positions [0, 4, 9] and position 6 this returns 1; any position
   * before the first entry, including -1, returns 0.
   */
  private int getSectionIndex(int position) {
    int section = 0;
    for (int i = 0; i < letterPositions.size(); i++) {
      if (letterPositions.get(i) <= position) {
        section = i;
      } else {
        break;
      }
    }
    return section;
  }

  @SuppressLint("ClickableViewAccessibility")
  private void setupViews(Context context) {
    View root = LayoutInflater
        .from(context)
        .inflate(R.layout.view_lexicon_recycler, this, true);
    // With attach set to true, inflate returns this view, so both arguments are the same view and
    // the fields are bound from its children.
    ButterKnife.bind(root, this);

    adapter = new WLLexiconDataAdapter();
    items.setAdapter(adapter);
    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(items.getContext(),
        DividerItemDecoration.VERTICAL);
    items.addItemDecoration(dividerItemDecoration);

    lettersContainer.setOnTouchListener((v, event) -> {
      // Before setAlphabet runs, letterHeight is 0, so this range is empty and touches are
      // ignored. Touches outside the strip's height are ignored too.
      if (event.getY() >= 0 && event.getY() < letterHeight * letterPositions.size()) {
        // Each letter takes letterHeight pixels, so with a height of 50 a touch at y=120 gives
        // index 2, the third letter.
        int letterPosition = (int) (event.getY() / letterHeight);
        int scrollTo = letterPositions.get(letterPosition);
        LinearLayoutManager llm = ((LinearLayoutManager) items.getLayoutManager());
        llm.scrollToPositionWithOffset(scrollTo, 0);
        highlightLetter(getSectionIndex(letterPositions.get(letterPosition)));
      }
      // Every touch on the strip is consumed, so the strip itself never gets click events.
      return true;
    });
    items.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager())
            .findFirstCompletelyVisibleItemPosition();
        // If no item is fully visible, the position is -1 and the first letter is highlighted.
        highlightLetter(getSectionIndex(firstVisibleItem));
        // Any scroll hides the hint for good; only a later setTerms shows it again.
        scrollableHint.setVisibility(GONE);
      }
    });
  }

  private void highlightLetter(int index) {
    for (int i = 0; i < lettersContainer.getChildCount(); i++) {
      // Each child of the strip is expected to be a TextView, as setAlphabet adds them.
      TextView letter = (TextView) lettersContainer.getChildAt(i);
      if (i == index) {
        letter.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
      } else {
        letter.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_clear));
      }
    }
  }

  public void scrollItemsDown() {
    items.smoothScrollBy(0, 500);
  }

  public void setAlphabet(Map<String, Integer> letters) {

    // keySet and values of the same map are walked in the same order, so child i of the strip
    // matches letterPositions.get(i).
    letterPositions = new ArrayList<>(letters.values());

    if (letterHeight == 0) {
      // The height is split evenly across the letters from the view's measured height, for example
      // 1300 px over 26 letters gives 50 px each. It is only worked out once, so later alphabets
      // reuse the first value.
      letterHeight = getMeasuredHeight() / letters.size();
    }

    lettersContainer.removeAllViews();
    for (String letter : letters.keySet()) {
      TextView letterTextView = (TextView) LayoutInflater
          .from(getContext())
          .inflate(R.layout.item_letter, null, false);

      letterTextView.setText(String.valueOf(letter));
      lettersContainer.addView(letterTextView);
      // Adding the view to the LinearLayout gives it LinearLayout params, which is why this cast
      // holds. The height is then set to one slot.
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) letterTextView.getLayoutParams();
      layoutParams.height = letterHeight;
      letterTextView.requestLayout();
    }

    highlightLetter(0);
  }

  /**
   * Both mode flags are read only in setTerms, so they take effect at the next setTerms call.
   */
  public void setInSearchMode(boolean inSearchMode) { this.inSearchMode = inSearchMode; }
  public void setNoAlphabetMode(boolean mode) { noAlphabetMode = mode; }
  
  public void setOnWordClickListener(LexiconView listener) {
    adapter.setOnWordClickListener(listener);
  }

  public void setTerms(List<ForeignTerm> terms) {
    adapter.replaceItems(terms);
    // Posting delays the check until after the new items are laid out, so the scroll range
    // reflects them.
    post(() -> {
      boolean isScrollable = items.computeVerticalScrollRange() > getMeasuredHeight();
      // When the list is not scrollable the hint is made invisible, keeping its space in the
      // layout, while a scroll makes it GONE.
      scrollableHint.setVisibility(isScrollable ? VISIBLE : INVISIBLE);
    });
    lettersContainer.setVisibility(noAlphabetMode || inSearchMode ? GONE : VISIBLE);
  }
}
