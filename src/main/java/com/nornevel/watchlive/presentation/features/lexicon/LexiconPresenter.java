package com.nornevel.watchlive.presentation.features.lexicon;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.nornevel.watchlive.database.entity.ForeignTerm;
import com.nornevel.watchlive.database.entity.IdName;
import com.nornevel.watchlive.database.repository.ContentRepository;
import com.nornevel.watchlive.presentation.base.BasePresenter;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Searches and sorts lexicon terms and builds the alphabet index for the scroller.
 */
public class LexiconPresenter extends BasePresenter<LexiconView> {

    LexiconPresenter(Context context, LexiconView view) {
        super(context, view);
    }

    /**
     * Injected after construction, so it is null until injectRepository runs.
     */
    ContentRepository repository;

    private LiveData<List<ForeignTerm>> search;
    private Observer<List<ForeignTerm>> searchObserver;

    /**
     * Gets all categories from the database and builds the alphabetical scroller index
     */
    void observeAlphabet(LifecycleOwner owner) {
        // Tied to the view, so the observer ends with it and a recreated view adds only its own.
        repository.getLetterCounts().observe(owner, this::buildAlphabetIndex);
    }

    /**
     * Get terms filtered by a keyword
     */
    void searchTerms(String query) {
        // Only the latest query stays observed, so results of earlier ones never show.
        if (search != null) {
            search.removeObserver(searchObserver);
        }
        search = repository.searchItems(query);
        searchObserver = terms -> filterTerms(terms, query);
        search.observeForever(searchObserver);
    }

    /**
     * Moves terms whose name does not contain the query to the end of the list and shows the result
     */
    private void filterTerms(List<ForeignTerm> initialTerms, String query) {
        // Rejected terms keep their original order and are appended after the matches; none are
        // dropped.
        List<ForeignTerm> rejected = new ArrayList<>();

        Iterator<ForeignTerm> foreignTermIterator = initialTerms.iterator();
        final String filter = normalizeForSearch(query);

        while (foreignTermIterator.hasNext()) {
            ForeignTerm item = foreignTermIterator.next();

            if (!normalizeForSearch(item.getName()).contains(filter)) {
                rejected.add(item);
                // Changes the list the repository delivered in place, so that list must be
                // mutable.
                foreignTermIterator.remove();
            }
        }

        initialTerms.addAll(rejected);

        if (view != null) {
            view.showTerms(initialTerms);
        }
    }

    // Strips diacritics and lower-cases the text so matching ignores accents and case
    private static String normalizeForSearch(String str) {
        // For example "Échappement" becomes "echappement", so a query for "ech" matches it.
        return Normalizer.normalize(str, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+","")
                .toLowerCase();
    }

    /**
     * Building Alphabetical Scroller map
     */
    private void buildAlphabetIndex(List<IdName> list) {
        // An empty list gives no index, and the view is left unchanged.
        if (list.isEmpty()) {
            return;
        }

        Map<String, Integer> alphabetIndex = new LinkedHashMap<>();

        String currName = list.get(0).getName();
        alphabetIndex.put(currName, 0);

        // Each letter's start is the previous letter's start plus its id, so ids act as group
        // sizes: counts A=3, B=5 give A at 0, B at 3, C at 8.
        for (int i = 1; i < list.size(); i++) {

            currName = list.get(i).getName();
            int prevSizeIndex = list.get(i - 1).getId();
            // Throws if the previous name was not stored, such as after a repeated or skipped key.
            int alphabetSizeIndex = alphabetIndex.get(list.get(i - 1).getName());

            // Only single ASCII letters count; a multi-letter name or any other name ends the
            // index.
            if (currName.matches("[A-Za-z]")) {
                alphabetIndex.put(currName, prevSizeIndex + alphabetSizeIndex);
            } else {
                // the first non-letter entry starts the "#" group and ends the index
                alphabetIndex.put("#", prevSizeIndex + alphabetSizeIndex);
                break;
            }
        }

        if (view != null) {
            view.showAlphabet(alphabetIndex);
        }
    }
}
