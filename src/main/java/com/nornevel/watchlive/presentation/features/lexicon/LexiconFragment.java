/*
 * Shows a searchable list of foreign terms with an alphabet scroller. Typing in the search box,
 * and every resume, sends the trimmed query to the presenter, which calls showTerms back with the
 * results. Tapping a word routes to its details. The alphabet index is requested only for
 * languages other than the two Chinese variants, which switch the list to a mode without letters.
 * The presenter, router and preferences must be injected before onViewCreated runs.
 */
package com.nornevel.watchlive.presentation.features.lexicon;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nornevel.watchlive.database.entity.ForeignTerm;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.presentation.widgets.alphabetrecycler.WLLexiconRecyclerView;
import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.presentation.base.BaseFragment;

import java.util.List;
import java.util.Map;

import org.hautehorlogerie.watchlive.R;

public class LexiconFragment extends BaseFragment implements LexiconView {

    LexiconPresenter presenter;

    FragmentNavigator router;
    AppPreferences preferences;

    @BindView(R.id.recyclerTerms)
    WLLexiconRecyclerView recyclerTerms;
    @BindView(R.id.searchQuery)
    EditText searchQuery;
    @BindView(R.id.tvResultsCount)
    TextView resultsCount;

    @Override
    public void showTerms(List<ForeignTerm> terms) {
        recyclerTerms.setTerms(terms);

        // The count covers the whole list the presenter passes. That includes terms moved to the
        // end because their names lack the query, so a search with two matches in ten results
        // shows ten.
        resultsCount.setText(getString(R.string.title_lexicon_found, terms.size()));
    }

    @Override
    public void onWordClick(int termId) {
        // termId comes from the recycler, which gets this fragment as its click listener in
        // onViewCreated.
        router.showWordDetails(termId);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lexicon, container, false);
        ButterKnife.bind(view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-runs the search with the box text when returning, trimmed as when typing.
        presenter.searchTerms(searchQuery.getText().toString().trim());
    }

    @OnClick(R.id.arrowScrollable)
    public void onScrollDownClick() {
        recyclerTerms.scrollItemsDown();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerTerms.setOnWordClickListener(this);

        searchQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                presenter.searchTerms(charSequence.toString().trim());
                // Search mode follows the untrimmed length, so a box holding only spaces counts as
                // searching while the query sent is empty.
                recyclerTerms.setInSearchMode(charSequence.length() != 0);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // The codes are compared exactly; any other spelling of a Chinese language gets the
        // alphabet scroller.
        if (preferences.getLanguage().equals("zh-hans") || preferences.getLanguage().equals("zh-hant")) {
            recyclerTerms.setNoAlphabetMode(true);
        } else {
            // The view's lifecycle owner is used rather than the fragment's, so the observation
            // ends when the view is destroyed.
            presenter.observeAlphabet(getViewLifecycleOwner());
        }
    }

    @Override
    public void showAlphabet(Map<String, Integer> alphabetIndexMap) {
        // Keys are single letters plus a final "#", each mapped to the list position where that
        // group starts.
        recyclerTerms.setAlphabet(alphabetIndexMap);
    }
}
