/*
 * Room entity for the play table, holding one play's text fields plus an Image stored through
 * GsonConverters. PlayDaoImpl builds rows with the no-argument constructor and setters, while the
 * Play constructor copies data from a Play object and leaves playId null so the database assigns
 * it on insert.
 */
package com.nornevel.watchlive.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.nornevel.watchlive.data.entity.Image;
import com.nornevel.watchlive.data.entity.Play;
import com.nornevel.watchlive.database.GsonConverters;

import java.io.Serializable;

@Entity(tableName = "play")
public class PlayEntity implements Serializable {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name="play_id")
    private Integer playId;
    /**
     * Stored under column names titre and marque, which differ from the field names; SQL and
     * cursor lookups must use the column names.
     */
    @ColumnInfo(name = "titre")
    private String title;
    @ColumnInfo(name = "marque")
    private String brand;
    private String question;
    private String description;
    private String dateStart;
    private String dateEnd;
    /**
     * Scores and dates are kept as plain strings, so no conversion or range check happens here.
     */
    private String scoreMax;
    private String url;
    /**
     * Stored as a single string column through GsonConverters' image conversion in both
     * directions.
     */
    @TypeConverters(GsonConverters.class)
    private Image image;
    private String score;

    public PlayEntity() {
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public String getDateStart() {
        return dateStart;
    }

    public String getDescription() {
        return description;
    }

    public Image getImage() {
        return image;
    }

    public String getBrand() {
        return brand;
    }

    public Integer getPlayId() {
        return playId;
    }

    public String getQuestion() {
        return question;
    }

    public String getScore() {
        return score;
    }

    public String getScoreMax() {
        return scoreMax;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setDateEnd(String dateEnd) {
        this.dateEnd = dateEnd;
    }

    public void setDateStart(String dateStart) {
        this.dateStart = dateStart;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setPlayId(Integer playId) {
        this.playId = playId;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setScoreMax(String scoreMax) {
        this.scoreMax = scoreMax;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Copies every field except playId; the Play's values are assigned as-is, including nulls.
     */
    public PlayEntity(Play play) {
        this.title = play.getTitre();
        this.brand = play.getMarque();
        this.question = play.getQuestion();
        this.description = play.getDescription();
        this.dateStart = play.getDateStart();
        this.dateEnd = play.getDateEnd();
        this.scoreMax = play.getScoreMax();
        this.url = play.getUrl();
        this.image = play.getImage();
        this.score = play.getScore();
    }
}
