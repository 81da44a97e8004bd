package com.fennovel.rang.network.response;

import android.content.Context;
import android.text.TextUtils;

import com.fennovel.rang.R;

/**
 * The signed-in user as the server returns it (login, register, third login, /user). token and
 * saltVal come only with a login; weight and height are in weightUnit / heightUnit; gender 1 is
 * male, 2 female; birth is "yyyy-M".
 */
public class UserBean {
    private String token;
    private String saltVal;
    private String account;
    private String nickName;
    private String avatar;
    private String phone;
    private String email;
    private String bindMac;
    private String birth;
    private Integer gender;
    private Integer age;
    private Double height;
    private String heightUnit;
    private Double weight;
    private String weightUnit;

    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getSaltVal() { return saltVal; }
    public void setSaltVal(String saltVal) { this.saltVal = saltVal; }
    public String getAccount() { return account; }
    public void setAccount(String account) { this.account = account; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getBindMac() { return bindMac; }
    public void setBindMac(String bindMac) { this.bindMac = bindMac; }
    public String getBirth() { return birth; }
    public void setBirth(String birth) { this.birth = birth; }
    public Integer getGender() { return gender; }
    public void setGender(Integer gender) { this.gender = gender; }
    public Integer getAge() { return age; }
    public void setAge(Integer age) { this.age = age; }
    public Double getHeight() { return height; }
    public void setHeight(Double height) { this.height = height; }
    public String getHeightUnit() { return heightUnit; }
    public void setHeightUnit(String heightUnit) { this.heightUnit = heightUnit; }
    public Double getWeight() { return weight; }
    public void setWeight(Double weight) { this.weight = weight; }
    public String getWeightUnit() { return weightUnit; }
    public void setWeightUnit(String weightUnit) { this.weightUnit = weightUnit; }

    public boolean isWoman() {
        return gender != null && gender == 2;
    }

    /** The nickname, or the account while no nickname is set. */
    public String getNickNameFormat() {
        return TextUtils.isEmpty(nickName) ? account : nickName;
    }

    /** e.g. "138****5678": the first three and last four digits stay. */
    public String getPhoneMasking() {
        if (phone == null || phone.length() < 8) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /** e.g. "ab***@mail.com": the first two characters of the name stay. */
    public String getEmailMasking() {
        int at = email == null ? -1 : email.indexOf('@');
        if (at < 1) return email;
        return email.substring(0, Math.min(2, at)) + "***" + email.substring(at);
    }

    public String getGenderStr(Context context) {
        if (gender == null) return "";
        if (gender == 1) return context.getString(R.string.mine_gender_01);
        if (gender == 2) return context.getString(R.string.mine_gender_02);
        return "";
    }

    /** e.g. "172.5cm"; empty while no height is set. */
    public String getHeightStr() {
        return height == null || height <= 0 ? "" : height + (heightUnit == null ? "" : heightUnit);
    }

    /** e.g. "65.3kg"; empty while no weight is set. */
    public String getWeightStr() {
        return weight == null || weight <= 0 ? "" : weight + (weightUnit == null ? "" : weightUnit);
    }

    /** True while any of gender, birth, height and weight (which the ring's health figures need) is unset. */
    public boolean isEmptyOfRing(Context context) {
        return gender == null || gender == 0 || TextUtils.isEmpty(birth)
                || height == null || height <= 0 || weight == null || weight <= 0;
    }

    /** Copies every field info has a value for into this user and returns this user. */
    public UserBean updateByUserInfo(UserBean info) {
        if (info.token != null) token = info.token;
        if (info.saltVal != null) saltVal = info.saltVal;
        if (info.account != null) account = info.account;
        if (info.nickName != null) nickName = info.nickName;
        if (info.avatar != null) avatar = info.avatar;
        if (info.phone != null) phone = info.phone;
        if (info.email != null) email = info.email;
        if (info.bindMac != null) bindMac = info.bindMac;
        if (info.birth != null) birth = info.birth;
        if (info.gender != null) gender = info.gender;
        if (info.age != null) age = info.age;
        if (info.height != null) height = info.height;
        if (info.heightUnit != null) heightUnit = info.heightUnit;
        if (info.weight != null) weight = info.weight;
        if (info.weightUnit != null) weightUnit = info.weightUnit;
        return this;
    }
}
