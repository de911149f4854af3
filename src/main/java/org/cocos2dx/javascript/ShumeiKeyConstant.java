/*
 * Static getters for the anti-fraud client's settings. Each one reads a string resource through
 * the application instance held in BaseApplication.app on every call, and nothing is cached. They
 * work only once that field holds an application.
 */
package org.cocos2dx.javascript;

import com.elnenia.xxbsf.R;
import com.obvadex.library.common.app.BaseApplication;

/** The anti-fraud client's organization, app id and keys, read from the app's settings. */
public class ShumeiKeyConstant {
    public static String getOrganization() {
        return setting(R.string.shumei_organization);
    }

    public static String getShuMeiAppId() {
        return setting(R.string.shumei_app_id);
    }

    public static String getShuMeiKey() {
        return setting(R.string.shumei_public_key);
    }

    public static String getShuMeiKeyInfo() {
        return setting(R.string.shumei_ainfo_key);
    }

    /**
     * Every getter goes through here, so each value comes from the app's resources rather than
     * from a constant in code.
     */
    private static String setting(int id) {
        return BaseApplication.app.getString(id);
    }
}
