/*
 * Plain holder, not a Room entity, grouping one ForeignTerm with its media and a list of terms;
 * every field is null until its setter is called.
 */
package com.nornevel.watchlive.database.entity;

import java.util.List;

public class TermWithDetails {
    private ForeignTerm term;
    private List<TermMedia> mediaList;
    private List<TermEntity> termList;

    public List<TermMedia> getMediaList() {
        return mediaList;
    }

    public List<TermEntity> getTermList() {
        return termList;
    }

    public ForeignTerm getTerm() {
        return term;
    }

    public void setMediaList(List<TermMedia> mediaList) {
        this.mediaList = mediaList;
    }

    public void setTermList(List<TermEntity> termList) {
        this.termList = termList;
    }

    public void setTerm(ForeignTerm term) {
        this.term = term;
    }
}
