/*
 * Holds one evaluation of a signing: a signing id, an integer score and a note, each with a plain
 * accessor pair.
 */
package com.ralbedor.healthserviceresident.vo.signservice;

public class SignEvaParams {

    /**
     * 签约Id
     */
    String SignId;
    /**
     * 分值
     */
    int Score;
    /**
     * 备注
     */
    String Note;

    public String getSignId() {
        return SignId;
    }

    public void setSignId(String signId) {
        SignId = signId;
    }

    /**
     * Score is an int, so an unset score reads 0.
     */
    public int getScore() {
        return Score;
    }

    public void setScore(int score) {
        Score = score;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String note) {
        Note = note;
    }

}
