/*
 * Checks the lexicon repository's LiveData queries against the database of the Robolectric app,
 * borrowing the component, map and value helpers of ApiRepositoryTest. It covers letter counts,
 * searches and one term's details, then a search after switching the language to French.
 */
package com.nornevel.watchlive.database;

import static com.nornevel.watchlive.json.ApiRepositoryTest.component;
import static com.nornevel.watchlive.json.ApiRepositoryTest.map;
import static com.nornevel.watchlive.json.ApiRepositoryTest.value;
import static org.junit.Assert.assertEquals;

import com.nornevel.watchlive.database.entity.TermWithDetails;
import com.nornevel.watchlive.database.repository.ContentRepository;
import com.nornevel.watchlive.session.AppPreferences;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The lexicon's queries on the database the app copied from its assets at start. */
@RunWith(RobolectricTestRunner.class)
public class LexiconDatabaseTest {

    @Test
    public void lexiconQueriesReadTheCopiedAssetDatabase() throws Exception {
        ContentRepository lexicon = component("contentRepositoryProvider");
        // Each letter is compared as its name joined to its id; for example "A" and 1 give "A1".
        assertEquals(Arrays.asList("A1", "B2", "C1", "E1", "M1", "P1", "T1"),
                map(value(lexicon.getLetterCounts(), l -> !l.isEmpty()), letter -> letter.getName() + letter.getId()));
        assertEquals(Arrays.asList("Automatic winding", "Balance spring", "Bezel"),
                map(value(lexicon.searchItems(""), l -> !l.isEmpty()), term -> term.getName()).subList(0, 3));
        assertEquals(Arrays.asList("Balance spring"), map(value(lexicon.searchItems("bal"), l -> !l.isEmpty()), term -> term.getName()));

        // value waits until the term, its media and its related terms are all non-null.
        TermWithDetails tourbillon = value(lexicon.getTermDetails(8),
                d -> d.getTerm() != null && d.getMediaList() != null && d.getTermList() != null);
        assertEquals("Tourbillon / Tourbillon", tourbillon.getTerm().getForeignNames());
        assertEquals(2, tourbillon.getMediaList().size());
        assertEquals(Arrays.asList("Balance spring", "Escapement"), map(tourbillon.getTermList(), term -> term.getName()));

        ((AppPreferences) component("appPreferencesProvider")).setLanguage("fr");
        // After setLanguage("fr") the same repository searches the French names. The unaccented
        // query "repetition" still matches the accented name.
        assertEquals(Arrays.asList("Répétition minutes"), map(value(lexicon.searchItems("repetition"), l -> !l.isEmpty()), term -> term.getName()));
    }
}
