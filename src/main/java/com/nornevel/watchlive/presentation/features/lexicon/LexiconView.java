/*
 * Callbacks the lexicon presenter and recycler use to drive the lexicon screen.
 */
package com.nornevel.watchlive.presentation.features.lexicon;

import com.nornevel.watchlive.database.entity.ForeignTerm;
import com.nornevel.watchlive.presentation.base.BaseView;

import java.util.List;
import java.util.Map;

public interface LexiconView extends BaseView {

    /**
     * Receives terms whose names contain the query first, followed by the rest.
     */
    void showTerms(List<ForeignTerm> terms);

    /**
     * Called with the id of the tapped term.
     */
    void onWordClick(int termId);

    /**
     * Receives letter and "#" keys mapped to their start positions in the list.
     */
    void showAlphabet(Map<String, Integer> alphabetIndexMap);
}
