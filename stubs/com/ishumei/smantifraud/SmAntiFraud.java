// Plain stand-in for Shumei's anti-fraud SDK (not served by any registry): it keeps the option and sends nothing.
package com.ishumei.smantifraud;

import android.content.Context;

public final class SmAntiFraud {
    private static volatile SmOption option;

    private SmAntiFraud() {
    }

    /** Keeps the option and reports success. */
    public static boolean create(Context context, SmOption option) {
        SmAntiFraud.option = option;
        return true;
    }

    /** The option passed to the last {@link #create} call, or null. */
    public static SmOption getOption() {
        return option;
    }

    public static class SmOption {
        private String organization;
        private String appId;
        private String publicKey;
        private String ainfoKey;
        private String area;

        public void setOrganization(String organization) { this.organization = organization; }
        public String getOrganization() { return organization; }

        public void setAppId(String appId) { this.appId = appId; }
        public String getAppId() { return appId; }

        public void setPublicKey(String publicKey) { this.publicKey = publicKey; }
        public String getPublicKey() { return publicKey; }

        public void setAinfoKey(String ainfoKey) { this.ainfoKey = ainfoKey; }
        public String getAinfoKey() { return ainfoKey; }

        public void setArea(String area) { this.area = area; }
        public String getArea() { return area; }
    }
}
