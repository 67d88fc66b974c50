/*
 * Shows one term's details: a title, a subtitle, an HTML description and a list of related terms,
 * all inside a scroll view that has a "scroll down" hint. The constructor inflates the layout into
 * this view and binds the child fields, so bindDetails works only after construction. The hint is
 * hidden on the first scroll and shown or hidden again whenever the description is laid out.
 * Tapping the hint's arrow scrolls the content down.
 */
package com.nornevel.watchlive.presentation.widgets.scrollableview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.nornevel.watchlive.database.entity.TermWithDetails;
import com.nornevel.watchlive.presentation.features.word_details.WordDetailsListener;

import org.hautehorlogerie.watchlive.R;

public class WLScrollableDetailsView extends LinearLayout {
    @BindView(R.id.description) WebView description;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.subtitle) TextView subtitle;
    @BindView(R.id.separateLine) View separateLine;
    @BindView(R.id.titleRelatedTerms) View titleRelatedTerms;
    @BindView(R.id.recyclerView) RecyclerView relatedTerms;
    @BindView(R.id.groupScrollable) ConstraintLayout scrollableHint;
    @BindView(R.id.scrollView) NestedScrollView scrollView;
    @BindView(R.id.scrollContent) ViewGroup scrollContent;

    public WLScrollableDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        // The layout is attached to this LinearLayout, and its views must exist before
        // ButterKnife.bind looks them up by id on the next line.
        LayoutInflater.from(context).inflate(R.layout.view_scrollable_details, this, true);
        ButterKnife.bind(this);
        // With nested scrolling off, the related-terms list does not scroll on its own, so the
        // enclosing NestedScrollView scrolls it with the rest of the content.
        ViewCompat.setNestedScrollingEnabled(this.relatedTerms, false);
        this.scrollView.setOnScrollChangeListener(
                (NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                    scrollableHint.setVisibility(GONE));
        // show the scroll hint only while the content is taller than this view
        this.description.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // The content is measured against this view's height with the scroll view's padding
            // added. For example, content 900 high with padding 16 top and 16 bottom gives 932,
            // which is more than a view height of 800, so the hint shows. A later layout pass can
            // show the hint again after a scroll has hidden it.
            boolean isScrollContentReadable = scrollContent.getHeight() + scrollView.getPaddingTop() + scrollView.getPaddingBottom() > getHeight();
            scrollableHint.setVisibility(isScrollContentReadable ? VISIBLE : GONE);
        });
    }

    public void bindDetails(TermWithDetails termWithDetails, WordDetailsListener listener) {
        this.title.setText(termWithDetails.getTerm().getName());
        this.subtitle.setText(termWithDetails.getTerm().getForeignNames());

        // A null base URL and the charset in the MIME type make the description load as UTF-8 HTML
        // with no base for relative links.
        this.description.loadDataWithBaseURL(null, termWithDetails.getTerm().getDescription(), "text/html; charset=utf-8", "UTF-8", null);
        // A transparent background lets the layout's own background show behind the HTML.
        this.description.setBackgroundColor(Color.TRANSPARENT);
        // With no related terms, the separator, the section title and the list are all hidden.
        // Otherwise a new layout manager and adapter are set on each call.
        if (!termWithDetails.getTermList().isEmpty()) {
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this.getContext());
            // ROW with FLEX_START lays the terms out side by side, lined up from the start edge.
            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setJustifyContent(JustifyContent.FLEX_START);
            WordRelatedTermsAdapter adapter = new WordRelatedTermsAdapter(termWithDetails.getTermList(), listener);
            this.relatedTerms.setLayoutManager(layoutManager);
            this.relatedTerms.setAdapter(adapter);
        } else {
            separateLine.setVisibility(GONE);
            titleRelatedTerms.setVisibility(GONE);
            this.relatedTerms.setVisibility(GONE);
        }
    }

    @OnClick public void onScrollDownClick() {
        // smoothScrollTo moves to the absolute y of 500 px, not down by 500, so tapping again at
        // that offset does not scroll any further.
        int SCROLL_HEIGHT = 500;
        scrollView.smoothScrollTo(0, SCROLL_HEIGHT);
    }
}
