package com.valrenor.freefit.device.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The user's profile and goals, as the watch and the screens use them.
 */
@Entity
public class FreeFitUserInfo {
    @Id(autoincrement = true)
    private Long id;
    private String nickName;
    private String headImageUrl;
    private String signature;
    private int sex;
    private int age;
    private String birthday;
    private Float height = 0f;
    private Float weight = 0f;
    private Float stepWidth = 0f;
    private int stepGoal;
    private String skinColor;
    private int sleepGoal;
    private double weightGoal;
    private long userId;
    private boolean isUploaded;

    public FreeFitUserInfo(Long id, String nickName, String headImageUrl, String signature, int sex, int age, String birthday, Float height, Float weight, Float stepWidth, int stepGoal, String skinColor, int sleepGoal, double weightGoal, long userId, boolean isUploaded) {
        this.id = id;
        this.nickName = nickName;
        this.headImageUrl = headImageUrl;
        this.signature = signature;
        this.sex = sex;
        this.age = age;
        this.birthday = birthday;
        this.height = height;
        this.weight = weight;
        this.stepWidth = stepWidth;
        this.stepGoal = stepGoal;
        this.skinColor = skinColor;
        this.sleepGoal = sleepGoal;
        this.weightGoal = weightGoal;
        this.userId = userId;
        this.isUploaded = isUploaded;
    }

    public FreeFitUserInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNickName() {
        return this.nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImageUrl() {
        return this.headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public String getSignature() {
        return this.signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getSex() {
        return this.sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return this.age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public Float getHeight() {
        return this.height;
    }

    public void setHeight(Float height) {
        this.height = height;
    }

    public Float getWeight() {
        return this.weight;
    }

    public void setWeight(Float weight) {
        this.weight = weight;
    }

    public Float getStepWidth() {
        return this.stepWidth;
    }

    public void setStepWidth(Float stepWidth) {
        this.stepWidth = stepWidth;
    }

    public int getStepGoal() {
        return this.stepGoal;
    }

    public void setStepGoal(int stepGoal) {
        this.stepGoal = stepGoal;
    }

    public String getSkinColor() {
        return this.skinColor;
    }

    public void setSkinColor(String skinColor) {
        this.skinColor = skinColor;
    }

    public int getSleepGoal() {
        return this.sleepGoal;
    }

    public void setSleepGoal(int sleepGoal) {
        this.sleepGoal = sleepGoal;
    }

    public double getWeightGoal() {
        return this.weightGoal;
    }

    public void setWeightGoal(double weightGoal) {
        this.weightGoal = weightGoal;
    }

    public long getUserId() {
        return this.userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public boolean getIsUploaded() {
        return this.isUploaded;
    }

    public void setIsUploaded(boolean isUploaded) {
        this.isUploaded = isUploaded;
    }
}
