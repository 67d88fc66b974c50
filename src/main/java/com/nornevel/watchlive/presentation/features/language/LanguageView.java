/*
 * Contract the presenter calls to hand the supported languages to the screen. LanguageFragment
 * implements it.
 */
package com.nornevel.watchlive.presentation.features.language;

import com.nornevel.watchlive.data.entity.Language;
import com.nornevel.watchlive.presentation.base.BaseView;

import java.util.ArrayList;

public interface LanguageView extends BaseView {

    void showLanguages(ArrayList<Language> compatibleLanguages);
}
