// Stand-in for Aliyun one-tap phone login's AuthUIConfig (not served by Maven Central): the look
// of the auth page, kept as given.
package com.mobile.auth.gatewayauth;

import java.util.HashMap;
import java.util.Map;

public class AuthUIConfig {
    final Map<String, Object> values;

    AuthUIConfig(Map<String, Object> values) {
        this.values = values;
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        private Builder set(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int protocolColor) {
            set("appPrivacyBaseColor", baseColor);
            return set("appPrivacyColor", protocolColor);
        }

        public Builder setNavHidden(boolean hidden) {
            return set("navHidden", hidden);
        }

        public Builder setLogoHidden(boolean hidden) {
            return set("logoHidden", hidden);
        }

        public Builder setSloganHidden(boolean hidden) {
            return set("sloganHidden", hidden);
        }

        public Builder setSwitchAccHidden(boolean hidden) {
            return set("switchAccHidden", hidden);
        }

        public Builder setPrivacyState(boolean checked) {
            return set("privacyState", checked);
        }

        public Builder setCheckboxHidden(boolean hidden) {
            return set("checkboxHidden", hidden);
        }

        public Builder setLightColor(boolean light) {
            return set("lightColor", light);
        }

        public Builder setStatusBarColor(int color) {
            return set("statusBarColor", color);
        }

        public Builder setStatusBarUIFlag(int flag) {
            return set("statusBarUIFlag", flag);
        }

        public Builder setWebNavTextSize(int size) {
            return set("webNavTextSize", size);
        }

        public Builder setNumberSize(int size) {
            return set("numberSize", size);
        }

        public Builder setNumberColor(int color) {
            return set("numberColor", color);
        }

        public Builder setVendorPrivacyPrefix(String prefix) {
            return set("vendorPrivacyPrefix", prefix);
        }

        public Builder setVendorPrivacySuffix(String suffix) {
            return set("vendorPrivacySuffix", suffix);
        }

        public Builder setLogBtnBackgroundPath(String path) {
            return set("logBtnBackgroundPath", path);
        }

        public Builder setScreenOrientation(int orientation) {
            return set("screenOrientation", orientation);
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(new HashMap<>(values));
        }
    }
}
