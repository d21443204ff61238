/*
 * Plain mutable holder for a topic entry: a nullable id, an int topic number, a text label, an int
 * icon id, and string content, date and unit. It matches TopItemBean field for field, except that
 * the icon field is named topicIconId and this class does not implement Parcelable. Each getter
 * returns exactly what was last set, with no checks or conversion.
 */
package com.valrenor.freefit.device.bean;

public class TopicBean {


    private Long id;

    //标题
    private int topicId;
    private String topicString;
    //图片id
    private int topicIconId;
    //数值内容
    private String topicContent;
    //日期显示
    private String date;
    //单位显示
    private String topicUnit;

    /**
     * Sets every field, including id. There is no id-less variant here, so a caller without an id
     * passes null.
     */
    public TopicBean(Long id, int topicId, String topicString, int topicIconId,
                     String topicContent, String date, String topicUnit) {
        this.id = id;
        this.topicId = topicId;
        this.topicString = topicString;
        this.topicIconId = topicIconId;
        this.topicContent = topicContent;
        this.date = date;
        this.topicUnit = topicUnit;
    }

    /**
     * Leaves id and the strings null and the ints 0.
     */
    public TopicBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getTopicId() {
        return this.topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public String getTopicString() {
        return this.topicString;
    }

    public void setTopicString(String topicString) {
        this.topicString = topicString;
    }

    public int getTopicIconId() {
        return this.topicIconId;
    }

    public void setTopicIconId(int topicIconId) {
        this.topicIconId = topicIconId;
    }

    public String getTopicContent() {
        return this.topicContent;
    }

    public void setTopicContent(String topicContent) {
        this.topicContent = topicContent;
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTopicUnit() {
        return this.topicUnit;
    }

    public void setTopicUnit(String topicUnit) {
        this.topicUnit = topicUnit;
    }
}
