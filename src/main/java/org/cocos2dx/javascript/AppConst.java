/*
 * Holds the shared log tag string constants.
 */
package org.cocos2dx.javascript;

public class AppConst {
    public static final String TAG_PRE = "cocos";

    public static final String TAG = "cocos";


}
