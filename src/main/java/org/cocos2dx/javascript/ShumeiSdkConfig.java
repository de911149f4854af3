/*
 * Initializes the SmAntiFraud SDK only in the app's main process. The current process name is
 * found by matching this process's pid against the running app processes, then compared with the
 * package name. Options are filled from ShumeiKeyConstant getters, and the area is set to a fixed
 * value before create is called.
 */
package org.cocos2dx.javascript;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.ishumei.smantifraud.SmAntiFraud;

public class ShumeiSdkConfig {
    /**
     * Returns null when no running process entry has this pid, so the main-process check fails.
     */
    private static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
                .getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }
    public static void initData(Application app) {
        // 仅在主进程中初始化
        if (app.getPackageName().equals(getCurProcessName(app))) {
            SmAntiFraud.SmOption option = new SmAntiFraud.SmOption();
            option.setOrganization(ShumeiKeyConstant.getOrganization());
            option.setAppId(ShumeiKeyConstant.getShuMeiAppId());
            option.setPublicKey(ShumeiKeyConstant.getShuMeiKey());
            option.setAinfoKey(ShumeiKeyConstant.getShuMeiKeyInfo());
            option.setArea("bj");
            SmAntiFraud.create(app, option);
        }
    }
}
