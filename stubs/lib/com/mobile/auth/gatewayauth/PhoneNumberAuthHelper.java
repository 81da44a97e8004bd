// Stand-in for the one-click phone-number login SDK (not the real library): a device without carrier
// login. getLoginToken answers on the main thread with failure 600008 (no carrier login available);
// only a test can make it hand out a token, by setting testToken.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class PhoneNumberAuthHelper {
    /** Set only by tests: the token the next getLoginToken hands out (code 600000). */
    public static volatile String testToken;

    private static PhoneNumberAuthHelper instance;
    private final PnsReporter reporter = new PnsReporter();
    private TokenResultListener listener;
    private AuthUIConfig config;
    private AuthUIControlClickListener uiClickListener;
    private ActivityResultListener activityResultListener;

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) instance = new PhoneNumberAuthHelper();
        instance.listener = listener;
        return instance;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String secretInfo) {
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        uiClickListener = listener;
    }

    public void setActivityResultListener(ActivityResultListener listener) {
        activityResultListener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        this.config = config;
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void removePrivacyAuthRegisterViewConfig() {
    }

    public void removePrivacyRegisterXmlConfig() {
    }

    public void setAuthPageUseDayLight(boolean use) {
    }

    public void keepAuthPageLandscapeFullSreen(boolean keep) {
    }

    public void keepAllPageHideNavigationBar() {
    }

    public void expandAuthPageCheckedScope(boolean expand) {
    }

    public void userControlAuthPageCancel() {
    }

    public void checkEnvAvailable() {
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    public void getLoginToken(Context context, int timeout) {
        final String token = testToken;
        testToken = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            TokenResultListener l = listener;
            if (l == null) return;
            try {
                if (token != null) l.onTokenSuccess(new JSONObject().put("code", "600000").put("msg", "success").put("token", token).toString());
                else l.onTokenFailed(new JSONObject().put("code", "600008").put("msg", "no carrier login available").toString());
            } catch (org.json.JSONException ignored) {
            }
        });
    }
}
