/*
 * Holds one article record as plain fields: numeric ids and counters, text and URL strings, and a
 * start and end date kept as strings. Each getter returns its field as stored and each setter
 * overwrites it with no checks, so any parsing, date handling or flag logic belongs to the caller.
 */
package com.ralbedor.healthserviceresident.vo.newapi;

public class ArticleBean {
    /**
     * articleColumn and id are primitive longs, so an unset value reads 0 and cannot be told apart
     * from a real 0.
     */
    private long articleColumn;
    private String articleImgUrl;
    private String authorFaceUrl;
    private String authorName;
    private String content;
    private String copyRight;
    private String displayType;
    /**
     * endDate and startDate are plain strings; nothing here parses them or checks that startDate
     * comes before endDate.
     */
    private String endDate;
    private String excerptFrom;
    private long id;
    /**
     * isHot and isTop are ints rather than booleans, so any value can be stored; the class does
     * not restrict them to 0 or 1.
     */
    private int isHot;
    private int isTop;
    private String linkUrl;
    /**
     * sortNum and viewCount are ints that default to 0 and accept negative values, since the
     * setters assign without checks.
     */
    private int sortNum;
    private String startDate;
    private String summary;
    private String title;
    private int viewCount;

    public long getArticleColumn() {
        return articleColumn;
    }

    public String getArticleImgUrl() {
        return articleImgUrl;
    }

    public String getAuthorFaceUrl() {
        return authorFaceUrl;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getContent() {
        return content;
    }

    public String getCopyRight() {
        return copyRight;
    }

    public String getDisplayType() {
        return displayType;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getExcerptFrom() {
        return excerptFrom;
    }

    public long getId() {
        return id;
    }

    /**
     * Named getIsHot rather than isHot because the field is an int; under JavaBeans naming the
     * property is still isHot, and the same holds for getIsTop.
     */
    public int getIsHot() {
        return isHot;
    }

    public int getIsTop() {
        return isTop;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public int getSortNum() {
        return sortNum;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setArticleColumn(long articleColumn) {
        this.articleColumn = articleColumn;
    }

    public void setArticleImgUrl(String articleImgUrl) {
        this.articleImgUrl = articleImgUrl;
    }

    public void setAuthorFaceUrl(String authorFaceUrl) {
        this.authorFaceUrl = authorFaceUrl;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCopyRight(String copyRight) {
        this.copyRight = copyRight;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setExcerptFrom(String excerptFrom) {
        this.excerptFrom = excerptFrom;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }
}
