/*
 * Stand-in for the Cocos2d-x engine's bridge to the game's script (the engine is not rebuilt here). No
 * script engine runs here, so each script it is handed is logged under the tag "JSBridge".
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String value) {
        Log.i("JSBridge", value);
    }
}
