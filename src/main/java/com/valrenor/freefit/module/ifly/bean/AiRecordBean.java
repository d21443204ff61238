/*
 * Holds one AI conversation record: its text and translated text, language code, vcn value,
 * playing and end-of-speech flags, a type, a file name and a message id. Fields are public with
 * defaults and are also exposed through getters and setters. The all-args constructor sets every
 * field, including the private boxed _id.
 */
package com.valrenor.freefit.module.ifly.bean;

/**
 * =====================================================================
 * <p>
 * 功能描述：消息记录类
 * <p>
 * =====================================================================
 */
public class AiRecordBean {

    /**
     * Boxed Long so it can be null. It is separate from the int id below and can be reached only
     * through get_id/set_id or the full constructor.
     */
    private Long _id;
    /**
     * Plain int id with a default of 0, independent of _id.
     */
    public int id = 0;
    public String content = "";
    public String translateContent = "";
    public boolean isPlaying = false;
    /**
     * These defaults apply only when the no-arg constructor is used.
     */
    public String languageCode = "en";
    public String vcn = "x4_lingxiaolu_en";
    public String messageId = "";
    public boolean isEndSpeech = false;
    public int type = 0;
    public String fileName = "";
    /**
     * Assigns each argument directly with no checks, so passing null for a string replaces its
     * non-null default.
     */
    public AiRecordBean(Long _id, int id, String content, String translateContent,
            boolean isPlaying, String languageCode, String vcn, String messageId,
            boolean isEndSpeech, int type, String fileName) {
        this._id = _id;
        this.id = id;
        this.content = content;
        this.translateContent = translateContent;
        this.isPlaying = isPlaying;
        this.languageCode = languageCode;
        this.vcn = vcn;
        this.messageId = messageId;
        this.isEndSpeech = isEndSpeech;
        this.type = type;
        this.fileName = fileName;
    }
    /**
     * Leaves every field at its declared default; _id stays null.
     */
    public AiRecordBean() {
    }
    public int getId() {
        return this.id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public String getContent() {
        return this.content;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public String getTranslateContent() {
        return this.translateContent;
    }
    public void setTranslateContent(String translateContent) {
        this.translateContent = translateContent;
    }
    /**
     * Boolean accessors use a getIs prefix that follows the field names, not the usual isX form.
     */
    public boolean getIsPlaying() {
        return this.isPlaying;
    }
    public void setIsPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }
    public String getLanguageCode() {
        return this.languageCode;
    }
    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }
    public String getVcn() {
        return this.vcn;
    }
    public void setVcn(String vcn) {
        this.vcn = vcn;
    }
    public String getMessageId() {
        return this.messageId;
    }
    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
    public boolean getIsEndSpeech() {
        return this.isEndSpeech;
    }
    public void setIsEndSpeech(boolean isEndSpeech) {
        this.isEndSpeech = isEndSpeech;
    }
    public int getType() {
        return this.type;
    }
    public void setType(int type) {
        this.type = type;
    }
    public String getFileName() {
        return this.fileName;
    }
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
    public Long get_id() {
        return this._id;
    }
    public void set_id(Long _id) {
        this._id = _id;
    }


}
