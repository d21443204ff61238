/*
 * Plain serializable holder pairing a weekday label with a selection flag, built either empty or
 * with both values and changed through getters and setters.
 */
package com.valrenor.freefit.module.me.setting.bean;

import java.io.Serializable;

public class WeekListBean implements Serializable {

    private String weekName;
    /**
     * Boxed Boolean, so after the no-argument constructor it is null until set, and unboxing it
     * would throw.
     */
    private Boolean isSelected;

    public WeekListBean() {
    }

    public WeekListBean(String weekName, Boolean isSelected) {
        this.weekName = weekName;
        this.isSelected = isSelected;
    }

    public String getWeekName() {
        return weekName;
    }

    public void setWeekName(String weekName) {
        this.weekName = weekName;
    }

    public Boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(Boolean isSelected) {
        this.isSelected = isSelected;
    }
}
