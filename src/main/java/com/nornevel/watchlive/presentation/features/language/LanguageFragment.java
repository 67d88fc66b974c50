/*
 * Shows the app languages the presenter supplies as a list of radio cells and lets the user pick
 * one, then confirm it. showLanguages inflates one cell per language into the linear layout.
 * renderLanguages then fills in the names and check marks, and it keeps the pick only in
 * selectedLanguage. confirmLanguage compares that pick with the cached language: it either hands
 * the pick to the presenter to apply or navigates back. The members injector sets the presenter,
 * navigator and cache before onViewCreated starts the load.
 */
package com.nornevel.watchlive.presentation.features.language;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornevel.watchlive.presentation.base.BaseFragment;
import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.data.entity.Language;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.hautehorlogerie.watchlive.R;

public class LanguageFragment extends BaseFragment implements LanguageView {

    LanguagePresenter presenter;
    FragmentNavigator navigator;
    AppPreferences cache;
    Picasso picasso;
    @BindView(R.id.layout_languages_list) LinearLayout mLayoutList;

    /**
     * Language key that is currently checked in the list. It starts as the cached language and
     * changes on each cell tap, but it reaches the cache only through confirmLanguage.
     */
    private String selectedLanguage;
    /**
     * One inflated cell per language, in the same order as the list passed to showLanguages,
     * because renderLanguages reads both lists with the same index i.
     */
    ArrayList<View> languageCells = new ArrayList<>();

    public LanguageFragment() {
        // Required empty public constructor
    }

    /* LOGIC METHODS */

    private void renderLanguages(ArrayList<Language> languages, String selectedLanguage) {
        this.selectedLanguage = selectedLanguage;
        // render views
        for (int i = 0; i < languageCells.size(); i++) {
            View cell = languageCells.get(i);
            // set language name
            TextView textView = cell.findViewById(R.id.text_cell_language_language);
            textView.setText(languages.get(i).getName());
            // set if is selected
            RadioButton radioButton = cell.findViewById(R.id.radio_language);
            // Keys are compared ignoring case, so a cached "EN" checks the cell whose key is "en".
            boolean isSelected = languages.get(i).getKey().equalsIgnoreCase(selectedLanguage);
            radioButton.setChecked(isSelected);
            // add click listener
            int finalI = i;
            // A tap re-renders every cell with the tapped cell's key as the selection. This
            // unchecks the previous radio button, and each pass replaces all the click listeners.
            cell.findViewById(R.id.root_language).setOnClickListener(view -> {
                this.renderLanguages(languages, languages.get(finalI).getKey());
            });
        }
    }

    /* BUTTER KNIFE */

    @OnClick public void confirmLanguage() {
        // The change applies only when both keys exist and differ ignoring case. For example,
        // cached "en" with selected "EN" just navigates back, and so does a null cached language.
        if (cache.getLanguage()!=null && selectedLanguage != null && !selectedLanguage.equalsIgnoreCase(cache.getLanguage())) {
            // save user language
            cache.setLanguage(selectedLanguage);
            // apply language
            presenter.applyLanguage(this.context, selectedLanguage);
        } else {
            navigator.handleBack();
        }
    }

    /* LIFE CYCLE METHODS */

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_language, container, false);
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Loading starts once the view exists, because loadLanguages calls showLanguages within
        // the same call, and that fills mLayoutList.
        super.onViewCreated(view, savedInstanceState);
        // initialize view mvp pattern
        presenter.loadLanguages();
    }

    /* MVP VIEW METHODS */

    @Override public void showLanguages(ArrayList<Language> languages) {
        // reset list
        mLayoutList.removeAllViews();
        // Clearing both the layout and the cell list keeps them aligned when the presenter calls
        // this more than once.
        languageCells.clear();
        // get selected language
        selectedLanguage = cache.getLanguage();
        // inflate and populate list
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (int i = 0; i < languages.size(); i++) {
            // inflate view
            View view = inflater.inflate(R.layout.cell_language, null);
            mLayoutList.addView(view);
            languageCells.add(view);
        }
        // render languages
        this.renderLanguages(languages, selectedLanguage);
    }
}
