/*
 * Shows a list of foreign terms as rows with a name, foreign names and an HTML description, on
 * background colours that alternate between rows. replaceItems copies the given list into the
 * adapter's own list and redraws every row. Each row's click handler looks up the clicked term by
 * its layout position and passes the term id to the listener set through setOnWordClickListener.
 */
package com.nornevel.watchlive.presentation.widgets.alphabetrecycler;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nornevel.watchlive.database.entity.ForeignTerm;
import com.nornevel.watchlive.presentation.features.lexicon.LexiconView;

import java.util.ArrayList;
import java.util.List;

import org.hautehorlogerie.watchlive.R;

public class WLLexiconDataAdapter extends RecyclerView.Adapter<WLLexiconDataAdapter.ViewHolder> {
  /**
   * Final and only ever cleared and refilled, so row positions always index into this list.
   */
  private final List<ForeignTerm> terms = new ArrayList<>();
  private LexiconView listener;

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    ForeignTerm foreignTerm = terms.get(position);

    holder.title.setText(foreignTerm.getName());
    holder.subTitle.setText(foreignTerm.getForeignNames());
    // The description is parsed as HTML, so tags in it are rendered as formatting rather than
    // shown as text.
    holder.content.setText(Html.fromHtml(foreignTerm.getDescription()));

    // Even positions get the background colour and odd positions the unselected grey; for example
    // rows 0 and 2 share one colour and row 1 gets the other.
    int color = position % 2 == 0 ? R.color.grey_background : R.color.grey_unselected;
    holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), color));
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new ViewHolder(
        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lexicon, parent, false)
    );
  }

  public void replaceItems(List<ForeignTerm> items) {
    // Copying the items means later changes to the caller's list do not reach the adapter until
    // replaceItems is called again.
    terms.clear();
    terms.addAll(items);
    notifyDataSetChanged();
  }

  public void setOnWordClickListener(LexiconView listener) {
    this.listener = listener;
  }

  @Override
  public int getItemCount() {
    return terms.size();
  }

  /**
   * Non-static, so the click handler can read the adapter's terms and listener.
   */
  class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.subTitle)
    TextView subTitle;
    @BindView(R.id.content)
    TextView content;

    ViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);

      itemView.setOnClickListener(v -> {
        // A listener must be set before a row is clicked; a row without a position opens nothing.
        if (getLayoutPosition() == RecyclerView.NO_POSITION) return;
        // The term is looked up when the click happens, so it matches the current contents of the
        // list, not the contents when the holder was created.
        int termId = terms.get(getLayoutPosition()).getTermId();
        listener.onWordClick(termId);
      });
    }
  }

}
