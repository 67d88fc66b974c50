/*
 * Holds the detail of one course lesson read by Gson: the course text and id, level, duration,
 * image, score, lesson url, question and scorm fields. Getters expose only the duration, image,
 * lesson url, level, score and scorm title.
 */
package com.nornevel.watchlive.data.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LearnDetail implements Serializable {
    @SerializedName("field_cours")
    @Expose
    private String cours;
    @SerializedName("NidCours")
    @Expose
    private String nidCours;
    @SerializedName("field_level")
    @Expose
    private String level;
    /**
     * durE is read from field_duration and returned by getDuration.
     */
    @SerializedName("field_duration")
    @Expose
    private String durE;
    @SerializedName("field_image")
    @Expose
    private Image image;
    @SerializedName("field_score")
    @Expose
    private String score;

    @SerializedName("field_lesson_url")
    @Expose
    private String lessonUrl;

    @SerializedName("field_question")
    @Expose
    private String question;

    @SerializedName("field_scorm")
    @Expose
    private String sCORM;

    @SerializedName("field_scorm_titre")
    @Expose
    private String sCORMTITRE;

    public String getDuration() {
        return durE;
    }

    public Image getImage() {
        return image;
    }
    public String getLessonUrl() {
        return lessonUrl;
    }

    public String getLevel() {
        return level;
    }

    /**
     * score is kept as a string; a missing value reads as an empty string, so callers need no null
     * check.
     */
    public String getScore() {
        return score == null ? "" : score;
    }
    public String getScormTitle() {
        return sCORMTITRE;
    }

}
