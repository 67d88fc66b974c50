/*
 * Turns a list of related terms into clickable text items for a RecyclerView. Each item shows a
 * term's name. Tapping an item reads the term at the holder's layout position and passes its id to
 * the WordDetailsListener. The list is kept by reference, and nothing notifies the adapter if it
 * changes.
 */
package com.nornevel.watchlive.presentation.widgets.scrollableview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nornevel.watchlive.database.entity.TermEntity;
import com.nornevel.watchlive.presentation.features.word_details.WordDetailsListener;

import java.util.List;

import org.hautehorlogerie.watchlive.R;

public class WordRelatedTermsAdapter extends RecyclerView.Adapter<WordRelatedTermsAdapter.ViewHolder> {
    private final List<TermEntity> terms;
    private final WordDetailsListener listener;

    /**
     * Package-private, so it is created from the same package; WLScrollableDetailsView.bindDetails
     * is one such caller, and only when the list is not empty.
     */
    WordRelatedTermsAdapter(List<TermEntity> terms, WordDetailsListener wordListener) {
        this.terms = terms;
        this.listener = wordListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textView) TextView relatedTerm;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(v -> {
                // The layout position indexes the same terms list that onBindViewHolder reads, so
                // the id belongs to the item that was tapped.
                int termId = terms.get(getLayoutPosition()).getTermId();
                listener.openTerm(termId);
            });
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int pos) {
        holder.relatedTerm.setText(terms.get(pos).getName());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView adds the item view itself. The parent is
        // passed only so that the layout parameters are applied.
        View view = inflater.inflate(R.layout.item_related_term, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return terms.size();
    }
}
