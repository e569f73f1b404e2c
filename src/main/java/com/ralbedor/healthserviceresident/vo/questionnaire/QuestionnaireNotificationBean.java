/*
 * Holds one questionnaire notification as mutable fields: its assessment type, title, content, a
 * start and end time, a link and an on/off switch. It has no logic beyond the getters and setters,
 * and it is Serializable so an instance can be passed whole.
 */
package com.ralbedor.healthserviceresident.vo.questionnaire;

import java.io.Serializable;

public class QuestionnaireNotificationBean implements Serializable{
    /**
     * This is a String here but an int in QuestionnaireBean, so matching a notification to a
     * questionnaire needs a conversion.
     */
    private String AssessmentType;
    private String Content;
    private String Title;
    /**
     * The start and end times are unparsed strings, and nothing here checks that the start comes
     * before the end.
     */
    private String StartTime;
    private String EndTime;
    private String Url;
    /**
     * This is a primitive boolean, so it reads false until setEnable(true) is called.
     */
    private boolean Enable;

    public String getAssessmentType() {
        return AssessmentType;
    }

    public void setAssessmentType(String AssessmentType) {
        this.AssessmentType = AssessmentType;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public boolean isEnable() {
        return Enable;
    }

    public void setEnable(boolean Enable) {
        this.Enable = Enable;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }
}
