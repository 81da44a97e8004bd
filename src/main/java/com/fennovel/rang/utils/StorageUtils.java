/*
 * Stores the session and settings as key-value entries through Hawk behind an eagerly created
 * singleton. Each getter and setter pair reads and writes one key. Setters pass through put, so
 * setting null deletes the key, and the getter then returns null. The first-open flag is the
 * exception: it is written directly and reads as true until a value is stored.
 */
package com.fennovel.rang.utils;

import com.fennovel.jmchart.bean.DeviceListBean;
import com.fennovel.rang.network.response.RegionBean;
import com.fennovel.rang.network.response.UnitBean;
import com.fennovel.rang.network.response.UserBean;
import com.orhanobut.hawk.Hawk;

/**
 * Local storage of the session and settings (Hawk). A null value removes the key.
 */
public class StorageUtils {
    /**
     * These strings are the stored keys, so renaming one leaves values saved under the old name
     * unreadable.
     */
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_UNIT = "unit";
    private static final String KEY_SALT_VAL = "salt_val";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_SLEEP_LAST_TIME = "sleep_last_time";
    private static final String KEY_HEALTH_LAST_TIME = "health_last_time";
    private static final String KEY_REGION = "region";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_LANG_DICT = "lang_dict";
    private static final String KEY_DEVICE = "device_list_bean";
    private static final String KEY_FIRST_OPEN = "first_open_app";

    /**
     * Holds no state of its own, and every method delegates to the static Hawk calls.
     */
    private static final StorageUtils INSTANCE = new StorageUtils();

    public static StorageUtils getInstance() {
        return INSTANCE;
    }

    /**
     * A null value deletes the key rather than storing null.
     */
    private static <T> void put(String key, T value) {
        if (value == null) Hawk.delete(key);
        else Hawk.put(key, value);
    }

    public UserBean getUserInfo() { return Hawk.get(KEY_USER_INFO); }
    public void setUserInfo(UserBean user) { put(KEY_USER_INFO, user); }
    public UnitBean getUnit() { return Hawk.get(KEY_UNIT); }
    public void setUnit(UnitBean unit) { put(KEY_UNIT, unit); }
    public String getSaltVal() { return Hawk.get(KEY_SALT_VAL); }
    public void setSaltVal(String saltVal) { put(KEY_SALT_VAL, saltVal); }
    public String getToken() { return Hawk.get(KEY_TOKEN); }
    public void setToken(String token) { put(KEY_TOKEN, token); }
    /**
     * Boxed so that a time never stored reads as null.
     */
    public Long getSleepLastTime() { return Hawk.get(KEY_SLEEP_LAST_TIME); }
    public void setSleepLastTime(Long time) { put(KEY_SLEEP_LAST_TIME, time); }
    public Long getHealthLastTime() { return Hawk.get(KEY_HEALTH_LAST_TIME); }
    public void setHealthLastTime(Long time) { put(KEY_HEALTH_LAST_TIME, time); }
    public RegionBean getRegion() { return Hawk.get(KEY_REGION); }
    public void setRegion(RegionBean region) { put(KEY_REGION, region); }
    public String getLanguage() { return Hawk.get(KEY_LANGUAGE); }
    public void setLanguage(String language) { put(KEY_LANGUAGE, language); }
    /**
     * Reads the same key that setLangDict writes.
     */
    public String getLanDict() { return Hawk.get(KEY_LANG_DICT); }
    public void setLangDict(String dictValue) { put(KEY_LANG_DICT, dictValue); }
    public DeviceListBean getDeviceListBean() { return Hawk.get(KEY_DEVICE); }
    public void setDeviceListBean(DeviceListBean bean) { put(KEY_DEVICE, bean); }
    /**
     * Defaults to true while the key is absent, so a fresh install counts as a first open.
     */
    public boolean isFirstOpenApp() { return Hawk.get(KEY_FIRST_OPEN, true); }
    /**
     * A primitive boolean cannot be null, so it bypasses put and is always stored.
     */
    public void setFirstOpenApp(boolean first) { Hawk.put(KEY_FIRST_OPEN, first); }
}
