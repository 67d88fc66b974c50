package com.nornevel.watchlive.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.nornevel.watchlive.database.entity.ForeignTerm;
import com.nornevel.watchlive.database.entity.IdName;
import com.nornevel.watchlive.database.entity.TermEntity;
import com.nornevel.watchlive.database.entity.TermMedia;

import java.util.List;

/**
 * Lexicon queries. A term links to its related terms in the same language and to its
 * translations; foreign_names joins the names of the translations.
 */
@Dao
public interface TermsDao {

    /**
     * foreign_names keeps only linked terms in another language, joined with ' / ' in no fixed
     * order; two translations give e.g. "gato / Katze". With no translations it is NULL.
     */
    String FOREIGN_TERM = "SELECT t.*, (SELECT GROUP_CONCAT(f.name, ' / ') FROM linked_terms l JOIN terms f"
            + " ON f.term_id = l.linked_term_id WHERE l.term_id = t.term_id AND f.language <> t.language) AS foreign_names"
            + " FROM terms t";

    @Query("SELECT DISTINCT language FROM terms")
    LiveData<List<String>> getLanguages();

    /**
     * Index letters with the number of terms under each, in the order of getTermsByLanguage.
     */
    @Query("SELECT category AS name, COUNT(*) AS id FROM terms WHERE language = :lang GROUP BY category ORDER BY category")
    LiveData<List<IdName>> getLetterCounts(String lang);

    /**
     * Sorted by category first. With counts A=3 and B=2 from getLetterCounts, rows 0-2 are under A
     * and rows 3-4 under B.
     */
    @Query(FOREIGN_TERM + " WHERE t.language = :lang ORDER BY t.category, t.name")
    LiveData<List<ForeignTerm>> getTermsByLanguage(String lang);

    /**
     * pattern is a GLOB pattern matched against the lower-cased name.
     */
    @Query(FOREIGN_TERM + " WHERE t.language = :lang AND LOWER(t.name) GLOB :pattern ORDER BY t.category, t.name")
    LiveData<List<ForeignTerm>> searchTerms(String pattern, String lang);

    /**
     * The value is null when the id has no row in that language.
     */
    @Query(FOREIGN_TERM + " WHERE t.term_id = :id AND t.language = :lang")
    LiveData<ForeignTerm> findByIdAndLanguage(Integer id, String lang);

    @Query("SELECT * FROM TermMedia WHERE term_id = :id")
    LiveData<List<TermMedia>> getMediaForTerm(Integer id);

    /**
     * Only linked terms in the given language are returned. The term's own language gives related
     * terms; another language gives its translations.
     */
    @Query("SELECT t.* FROM terms t JOIN linked_terms l ON t.term_id = l.linked_term_id WHERE l.term_id = :id AND t.language = :lang ORDER BY t.name")
    LiveData<List<TermEntity>> getLinkedTerms(Integer id, String lang);
}
