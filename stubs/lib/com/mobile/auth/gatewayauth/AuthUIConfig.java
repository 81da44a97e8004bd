// Stand-in for the one-click phone-number login SDK (not the real library): the auth page look; the stand-in
// shows no page, so the values are only kept.
package com.mobile.auth.gatewayauth;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

public class AuthUIConfig {
    /**
     * Each setter's value is kept under the setter's own name, so a repeated call keeps only the
     * last value, and nothing reads the map back, while the SDK's config has getters for its page.
     */
    final Map<String, Object> values;

    private AuthUIConfig(Map<String, Object> values) {
        this.values = values;
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        public Builder setNavTextSizeDp(int v0) { values.put("setNavTextSizeDp", v0); return this; }
        public Builder setLightColor(boolean v0) { values.put("setLightColor", v0); return this; }
        public Builder setStatusBarColor(int v0) { values.put("setStatusBarColor", v0); return this; }
        public Builder setNavText(String v0) { values.put("setNavText", v0); return this; }
        public Builder setNavTextColor(int v0) { values.put("setNavTextColor", v0); return this; }
        public Builder setNavColor(int v0) { values.put("setNavColor", v0); return this; }
        public Builder setNavReturnHidden(boolean v0) { values.put("setNavReturnHidden", v0); return this; }
        public Builder setNavTypeface(Typeface v0) { values.put("setNavTypeface", v0); return this; }
        public Builder setLogoHidden(boolean v0) { values.put("setLogoHidden", v0); return this; }
        public Builder setNumFieldOffsetY(int v0) { values.put("setNumFieldOffsetY", v0); return this; }
        public Builder setNumberTypeface(Typeface v0) { values.put("setNumberTypeface", v0); return this; }
        public Builder setSloganTextColor(int v0) { values.put("setSloganTextColor", v0); return this; }
        public Builder setSloganTextSizeDp(int v0) { values.put("setSloganTextSizeDp", v0); return this; }
        public Builder setSloganOffsetY(int v0) { values.put("setSloganOffsetY", v0); return this; }
        public Builder setLogBtnText(String v0) { values.put("setLogBtnText", v0); return this; }
        public Builder setLogBtnLayoutGravity(int v0) { values.put("setLogBtnLayoutGravity", v0); return this; }
        public Builder setLogBtnTextSizeDp(int v0) { values.put("setLogBtnTextSizeDp", v0); return this; }
        public Builder setLogBtnBackgroundPath(String v0) { values.put("setLogBtnBackgroundPath", v0); return this; }
        public Builder setLogBtnOffsetY(int v0) { values.put("setLogBtnOffsetY", v0); return this; }
        public Builder setSwitchAccHidden(boolean v0) { values.put("setSwitchAccHidden", v0); return this; }
        public Builder setSwitchAccText(String v0) { values.put("setSwitchAccText", v0); return this; }
        public Builder setSwitchAccTextColor(int v0) { values.put("setSwitchAccTextColor", v0); return this; }
        public Builder setSwitchAccTextSizeDp(int v0) { values.put("setSwitchAccTextSizeDp", v0); return this; }
        public Builder setSwitchOffsetY(int v0) { values.put("setSwitchOffsetY", v0); return this; }
        public Builder setPrivacyBefore(String v0) { values.put("setPrivacyBefore", v0); return this; }
        public Builder setVendorPrivacyPrefix(String v0) { values.put("setVendorPrivacyPrefix", v0); return this; }
        public Builder setVendorPrivacySuffix(String v0) { values.put("setVendorPrivacySuffix", v0); return this; }
        public Builder setProtocolAction(String v0) { values.put("setProtocolAction", v0); return this; }
        public Builder setPackageName(String v0) { values.put("setPackageName", v0); return this; }
        public Builder setAppPrivacyOne(String v0, String v1) { values.put("setAppPrivacyOne", new Object[]{v0, v1}); return this; }
        public Builder setAppPrivacyTwo(String v0, String v1) { values.put("setAppPrivacyTwo", new Object[]{v0, v1}); return this; }
        public Builder setPrivacyConectTexts(String[] v0) { values.put("setPrivacyConectTexts", v0); return this; }
        public Builder setCheckboxHidden(boolean v0) { values.put("setCheckboxHidden", v0); return this; }
        public Builder setLogBtnToastHidden(boolean v0) { values.put("setLogBtnToastHidden", v0); return this; }
        public Builder setUncheckedImgDrawable(Drawable v0) { values.put("setUncheckedImgDrawable", v0); return this; }
        public Builder setCheckedImgDrawable(Drawable v0) { values.put("setCheckedImgDrawable", v0); return this; }
        public Builder setPrivacyOperatorColor(int v0) { values.put("setPrivacyOperatorColor", v0); return this; }
        public Builder setPrivacyOneColor(int v0) { values.put("setPrivacyOneColor", v0); return this; }
        public Builder setPrivacyTwoColor(int v0) { values.put("setPrivacyTwoColor", v0); return this; }
        public Builder protocolNameUseUnderLine(boolean v0) { values.put("protocolNameUseUnderLine", v0); return this; }
        public Builder setPrivacyOffsetY_B(int v0) { values.put("setPrivacyOffsetY_B", v0); return this; }
        public Builder setPageBackgroundPath(String v0) { values.put("setPageBackgroundPath", v0); return this; }
        public Builder setPrivacyAlertBackgroundColor(int v0) { values.put("setPrivacyAlertBackgroundColor", v0); return this; }
        public Builder setPrivacyAlertTitleColor(int v0) { values.put("setPrivacyAlertTitleColor", v0); return this; }
        public Builder setPrivacyAlertIsNeedShow(boolean v0) { values.put("setPrivacyAlertIsNeedShow", v0); return this; }
        public Builder setPrivacyAlertIsNeedAutoLogin(boolean v0) { values.put("setPrivacyAlertIsNeedAutoLogin", v0); return this; }
        public Builder setPrivacyAlertMaskIsNeedShow(boolean v0) { values.put("setPrivacyAlertMaskIsNeedShow", v0); return this; }
        public Builder setPrivacyAlertCornerRadiusArray(int[] v0) { values.put("setPrivacyAlertCornerRadiusArray", v0); return this; }
        public Builder setPrivacyAlertAlignment(int v0) { values.put("setPrivacyAlertAlignment", v0); return this; }
        public Builder setPrivacyAlertContentTextSize(int v0) { values.put("setPrivacyAlertContentTextSize", v0); return this; }
        public Builder setPrivacyAlertTitleTextSize(int v0) { values.put("setPrivacyAlertTitleTextSize", v0); return this; }
        public Builder setPrivacyAlertCloseBtnShow(boolean v0) { values.put("setPrivacyAlertCloseBtnShow", v0); return this; }
        public Builder setPrivacyAlertTitleTypeface(Typeface v0) { values.put("setPrivacyAlertTitleTypeface", v0); return this; }
        public Builder setPrivacyAlertBtnTypeface(Typeface v0) { values.put("setPrivacyAlertBtnTypeface", v0); return this; }
        public Builder setPrivacyAlertOneColor(int v0) { values.put("setPrivacyAlertOneColor", v0); return this; }
        public Builder setPrivacyAlertTwoColor(int v0) { values.put("setPrivacyAlertTwoColor", v0); return this; }
        public Builder setPrivacyAlertOperatorColor(int v0) { values.put("setPrivacyAlertOperatorColor", v0); return this; }
        public Builder setPrivacyAlertBtnContent(String v0) { values.put("setPrivacyAlertBtnContent", v0); return this; }
        public Builder setPrivacyAlertBtnTextSize(int v0) { values.put("setPrivacyAlertBtnTextSize", v0); return this; }
        public Builder setPrivacyAlertBtnTextColor(int v0) { values.put("setPrivacyAlertBtnTextColor", v0); return this; }
        public Builder setPrivacyAlertBtnBackgroundImgDrawable(Drawable v0) { values.put("setPrivacyAlertBtnBackgroundImgDrawable", v0); return this; }
        public Builder setPrivacyAlertContentHorizontalMargin(int v0) { values.put("setPrivacyAlertContentHorizontalMargin", v0); return this; }
        public Builder setPrivacyAlertWidth(int v0) { values.put("setPrivacyAlertWidth", v0); return this; }
        public Builder setPrivacyAlertHeight(int v0) { values.put("setPrivacyAlertHeight", v0); return this; }
        public Builder setPrivacyAlertBefore(String v0) { values.put("setPrivacyAlertBefore", v0); return this; }
        public Builder setPrivacyAlertBtnWidth(int v0) { values.put("setPrivacyAlertBtnWidth", v0); return this; }
        public Builder setPrivacyAlertBtnHeigth(int v0) { values.put("setPrivacyAlertBtnHeigth", v0); return this; }
        public Builder setPrivacyAlertBtnHorizontalMargin(int v0) { values.put("setPrivacyAlertBtnHorizontalMargin", v0); return this; }

        public AuthUIConfig create() { return new AuthUIConfig(values); }
    }
}
