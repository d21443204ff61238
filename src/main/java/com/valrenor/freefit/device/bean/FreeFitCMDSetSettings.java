package com.valrenor.freefit.device.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity(nameInDb = "watch_cmd_set_settings_table")
public class FreeFitCMDSetSettings {

    @Id(autoincrement = true)
    private Long id;


    //勿扰模式开关
    private int notDisturb;

    //丢失提醒开关
    private int antiLossSwitch;


    //勿扰开始时间-时
    private int notDisturbStartHour;
    //勿扰开始时间-分
    private int notDisturbStartMin;
    //勿扰结束时间-时
    private int notDisturbEndHour;
    //勿扰结束时间-分
    private int notDisturbEndMin;


    //勿扰的选时间开关 0不勾选 1勾选
    private int notDisturbSelectTimeSwitch;

    //抬手亮屏开关
    private int handsUpScreenOnSwitch;


    //抬手亮屏的选时段开关 0不勾选 1勾选
    private int handsUpScreenOnSelectTimeSwitch;
    //抬手亮屏开始时间-时
    private int handsUpScreenOnSelectTimeStartHour;
    //抬手亮屏开始时间-分
    private int handsUpScreenOnSelectTimeStartMin;
    //抬手亮屏结束时间-时
    private int handsUpScreenOnSelectTimeEndHour;
    //抬手亮屏结束时间-分
    private int handsUpScreenOnSelectTimeEndMin;




    public FreeFitCMDSetSettings(Long id, int notDisturb, int antiLossSwitch, int notDisturbStartHour, int notDisturbStartMin, int notDisturbEndHour, int notDisturbEndMin) {
        this.id = id;
        this.notDisturb = notDisturb;
        this.antiLossSwitch = antiLossSwitch;
        this.notDisturbStartHour = notDisturbStartHour;
        this.notDisturbStartMin = notDisturbStartMin;
        this.notDisturbEndHour = notDisturbEndHour;
        this.notDisturbEndMin = notDisturbEndMin;
    }

    @Generated(hash = 752255762)
    public FreeFitCMDSetSettings() {
    }

    @Generated(hash = 1602237794)
    public FreeFitCMDSetSettings(Long id, int notDisturb, int antiLossSwitch, int notDisturbStartHour, int notDisturbStartMin, int notDisturbEndHour, int notDisturbEndMin, int notDisturbSelectTimeSwitch, int handsUpScreenOnSwitch,
            int handsUpScreenOnSelectTimeSwitch, int handsUpScreenOnSelectTimeStartHour, int handsUpScreenOnSelectTimeStartMin, int handsUpScreenOnSelectTimeEndHour, int handsUpScreenOnSelectTimeEndMin) {
        this.id = id;
        this.notDisturb = notDisturb;
        this.antiLossSwitch = antiLossSwitch;
        this.notDisturbStartHour = notDisturbStartHour;
        this.notDisturbStartMin = notDisturbStartMin;
        this.notDisturbEndHour = notDisturbEndHour;
        this.notDisturbEndMin = notDisturbEndMin;
        this.notDisturbSelectTimeSwitch = notDisturbSelectTimeSwitch;
        this.handsUpScreenOnSwitch = handsUpScreenOnSwitch;
        this.handsUpScreenOnSelectTimeSwitch = handsUpScreenOnSelectTimeSwitch;
        this.handsUpScreenOnSelectTimeStartHour = handsUpScreenOnSelectTimeStartHour;
        this.handsUpScreenOnSelectTimeStartMin = handsUpScreenOnSelectTimeStartMin;
        this.handsUpScreenOnSelectTimeEndHour = handsUpScreenOnSelectTimeEndHour;
        this.handsUpScreenOnSelectTimeEndMin = handsUpScreenOnSelectTimeEndMin;
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public int getNotDisturb() {
        return this.notDisturb;
    }
    public void setNotDisturb(int notDisturb) {
        this.notDisturb = notDisturb;
    }
    public int getAntiLossSwitch() {
        return this.antiLossSwitch;
    }
    public void setAntiLossSwitch(int antiLossSwitch) {
        this.antiLossSwitch = antiLossSwitch;
    }
    public int getNotDisturbStartHour() {
        return this.notDisturbStartHour;
    }
    public void setNotDisturbStartHour(int notDisturbStartHour) {
        this.notDisturbStartHour = notDisturbStartHour;
    }
    public int getNotDisturbStartMin() {
        return this.notDisturbStartMin;
    }
    public void setNotDisturbStartMin(int notDisturbStartMin) {
        this.notDisturbStartMin = notDisturbStartMin;
    }
    public int getNotDisturbEndHour() {
        return this.notDisturbEndHour;
    }
    public void setNotDisturbEndHour(int notDisturbEndHour) {
        this.notDisturbEndHour = notDisturbEndHour;
    }
    public int getNotDisturbEndMin() {
        return this.notDisturbEndMin;
    }
    public void setNotDisturbEndMin(int notDisturbEndMin) {
        this.notDisturbEndMin = notDisturbEndMin;
    }
    public int getNotDisturbSelectTimeSwitch() {
        return this.notDisturbSelectTimeSwitch;
    }
    public void setNotDisturbSelectTimeSwitch(int notDisturbSelectTimeSwitch) {
        this.notDisturbSelectTimeSwitch = notDisturbSelectTimeSwitch;
    }
    public int getHandsUpScreenOnSwitch() {
        return this.handsUpScreenOnSwitch;
    }
    public void setHandsUpScreenOnSwitch(int handsUpScreenOnSwitch) {
        this.handsUpScreenOnSwitch = handsUpScreenOnSwitch;
    }
    public int getHandsUpScreenOnSelectTimeSwitch() {
        return this.handsUpScreenOnSelectTimeSwitch;
    }
    public void setHandsUpScreenOnSelectTimeSwitch(
            int handsUpScreenOnSelectTimeSwitch) {
        this.handsUpScreenOnSelectTimeSwitch = handsUpScreenOnSelectTimeSwitch;
    }
    public int getHandsUpScreenOnSelectTimeStartHour() {
        return this.handsUpScreenOnSelectTimeStartHour;
    }
    public void setHandsUpScreenOnSelectTimeStartHour(
            int handsUpScreenOnSelectTimeStartHour) {
        this.handsUpScreenOnSelectTimeStartHour = handsUpScreenOnSelectTimeStartHour;
    }
    public int getHandsUpScreenOnSelectTimeStartMin() {
        return this.handsUpScreenOnSelectTimeStartMin;
    }
    public void setHandsUpScreenOnSelectTimeStartMin(
            int handsUpScreenOnSelectTimeStartMin) {
        this.handsUpScreenOnSelectTimeStartMin = handsUpScreenOnSelectTimeStartMin;
    }
    public int getHandsUpScreenOnSelectTimeEndHour() {
        return this.handsUpScreenOnSelectTimeEndHour;
    }
    public void setHandsUpScreenOnSelectTimeEndHour(
            int handsUpScreenOnSelectTimeEndHour) {
        this.handsUpScreenOnSelectTimeEndHour = handsUpScreenOnSelectTimeEndHour;
    }
    public int getHandsUpScreenOnSelectTimeEndMin() {
        return this.handsUpScreenOnSelectTimeEndMin;
    }
    public void setHandsUpScreenOnSelectTimeEndMin(
            int handsUpScreenOnSelectTimeEndMin) {
        this.handsUpScreenOnSelectTimeEndMin = handsUpScreenOnSelectTimeEndMin;
    }


}
