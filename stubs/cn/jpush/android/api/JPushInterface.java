// Stand-in for the JPush Android SDK, which the registry here does not serve: push is a cloud
// service that nothing here can reach, so init only logs that push was started for this app.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    private static boolean debugMode;

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    public static void init(Context context) {
        if (debugMode) {
            Log.d("JPush", "init " + context.getPackageName());
        }
    }
}
