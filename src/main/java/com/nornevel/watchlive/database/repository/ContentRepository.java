/*
 * Picks a content language from the user's setting and the languages present in the terms tables,
 * then serves term queries in that language as LiveData. Each public query builds its own language
 * LiveData through getLanguage and switchMaps it into a TermsDao call, so the result re-queries
 * whenever the available languages change. getTermDetails merges three such streams into one
 * shared TermWithDetails object, and searchItems turns free text into an accent-insensitive
 * pattern before querying.
 */
package com.nornevel.watchlive.database.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;

import com.nornevel.watchlive.database.dao.TermsDao;
import com.nornevel.watchlive.database.entity.ForeignTerm;
import com.nornevel.watchlive.database.entity.IdName;
import com.nornevel.watchlive.database.entity.TermEntity;
import com.nornevel.watchlive.database.entity.TermMedia;
import com.nornevel.watchlive.database.entity.TermWithDetails;
import com.nornevel.watchlive.session.AppPreferences;

import java.util.List;

public class ContentRepository {

    /**
     * Source of every query; the repository adds language selection and pattern building on top of
     * it.
     */
    private final TermsDao termsDao;
    /**
     * Read only for its language string, which getLanguage matches against the languages in the
     * database.
     */
    private final AppPreferences settings;

    // Constructor with arguments
    public ContentRepository(TermsDao termsDao, AppPreferences settings) {
        // Both collaborators are stored as given; nothing is queried until a LiveData method is
        // called and observed.
        this.termsDao = termsDao;
        this.settings = settings;
    }

    // this is the language we use, if some content exists in this language, use it, otherwise use "en"
    private LiveData<String> getLanguage() {
        // The match is a substring test of the setting against each stored language, and the first
        // hit wins. For example, setting "fr_FR" with stored ["en", "fr"] checks "en" (no), then
        // "fr" (yes), and yields "fr". A null list or no hit yields "en" even if the setting
        // itself is something else.
        return Transformations.map(termsDao.getLanguages(), input -> {
            boolean found = false;
            // default value
            String lang = settings.getLanguage();
            if (input != null) {
                for (String str : input) {
                    if (lang.contains(str)) {
                        found = true;
                        lang = str;
                        break;
                    }
                }
            }
            if (!found) return "en";
            else return lang;
        });

    }

    private LiveData<List<TermMedia>> getMedia(Integer id) {
        return termsDao.getMediaForTerm(id);
    }

    private LiveData<List<TermEntity>> getLinkedTerms(Integer id, String language) {
        return termsDao.getLinkedTerms(id, language);
    }

    private LiveData<ForeignTerm> getTerm(Integer id, String language) {
        return termsDao.findByIdAndLanguage(id, language);
    }

    // return the letters of the terms in the current language, with their counts
    public LiveData<List<IdName>> getLetterCounts() {
        LiveData<String> langLiveData = getLanguage();
        // Each emitted language reruns the DAO count query, and the previous query's LiveData is
        // dropped.
        return Transformations.switchMap(langLiveData, termsDao::getLetterCounts);

    }

    public LiveData<TermWithDetails> getTermDetails(Integer id) {
        // The mediator is only active while observed, so the three sources below start querying
        // only once someone observes the result.
        MediatorLiveData<TermWithDetails> result = new MediatorLiveData<>();
        // One mutable holder shared by all three sources; each callback fills its own field and
        // re-emits the same object, so early emissions can carry null fields until the other
        // queries arrive.
        TermWithDetails currentValues = new TermWithDetails();
        // the term itself, in the current language
        result.addSource(Transformations.switchMap(getLanguage(), lang ->
                getTerm(id, lang)
        ),
                item -> {
                    // Runs on every term emission, including when a language change swaps in a new
                    // query.
                    currentValues.setTerm(item);
                    result.setValue(currentValues);
                });
        // list of media for category
        result.addSource(getMedia(id), media -> {
            // Media are fetched by id alone, so this source does not depend on the language.
            currentValues.setMediaList(media);
            result.setValue(currentValues);
        });
        // linked terms in the current language
        result.addSource(Transformations.switchMap(getLanguage(), lang ->
                getLinkedTerms(id, lang)
        ), linkedTerms -> {
            // Linked terms follow the language like the term itself, through their own getLanguage
            // stream.
            currentValues.setTermList(linkedTerms);
            result.setValue(currentValues);
        });
        return result;
    }

    /**
     * Lowercases, then replaces each listed vowel and accented c with a bracketed class of all its
     * variants. For "Café": "café", then a becomes "[aáàäâãå]" and é becomes "[eéèëêēĕėę]", giving
     * "c[aáàäâãå]f[eéèëêēĕėę]". A plain c is not in the last class, so it stays as it is.
     */
    private String normalizeAccents(String str) {
        // perform search lower case and accent insensitive
        // replace each accented letter with a [chars] class matching all its variants
        str = str.toLowerCase();
        // The passes can run in any order because each class only holds letters from its own
        // group, so a later pass never rewrites text made by an earlier one.
        str = str.replaceAll("[aáàäâãå]", "\\[aáàäâãå\\]");
        str = str.replaceAll("[eéèëêēĕėę]", "\\[eéèëêēĕėę\\]");
        str = str.replaceAll("[iíìîïĩ]", "\\[iíìîïĩ\\]");
        str = str.replaceAll("[oóòöôõ]", "\\[oóòöôõ\\]");
        str = str.replaceAll("[uúùüûũ]", "\\[uúùüûũ\\]");
        str = str.replaceAll("[çćĉčċ]", "\\[çćĉčċ\\]");
        return str;

    }

    public LiveData<List<ForeignTerm>> searchItems(String constraint) {
        LiveData<String> langLiveData = getLanguage();
        return Transformations.switchMap(langLiveData, lang -> {
            // A null or empty constraint skips pattern building and lists every term of the
            // language.
            if (constraint == null || constraint.isEmpty()) {
                return termsDao.getTermsByLanguage(lang);
            }
            String normalized = normalizeAccents(constraint);
            // The normalized text gets a star on each side, so "café" is sent as
            // "*c[aáàäâãå]f[eéèëêēĕėę]*" together with the chosen language.
            return termsDao.searchTerms(String.format("*%s*", normalized), lang);
        });
    }

}
