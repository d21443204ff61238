package com.valrenor.freefit.module.me.syncphone;

import com.nanchen.wavesidebar.Trans2PinYinUtil;

/**
 * One phone contact offered for sync to the watch. The index is the upper-case first letter of
 * the name's pinyin, used for sorting and the side index bar.
 */
public class ContactModel {
    private String name;
    private String phoneNumber;
    private boolean isSelected;

    public ContactModel(String name, String phoneNumber) {
        this.name = name;
        this.phoneNumber = phoneNumber;
    }

    public String getIndex() {
        String pinyin = Trans2PinYinUtil.trans2PinYin(name);
        if (pinyin == null || pinyin.isEmpty()) {
            return "#";
        }
        String first = pinyin.substring(0, 1).toUpperCase();
        return first.matches("[A-Z]") ? first : "#";
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
