package wj.utils;

import android.util.Log;

/**
 * Plain stand-in for the game engine's native bridge: each message is logged under the tag
 * "WJUtils" as "what|arg|data" so that a run can read it.
 */
public class WJUtils {
    public static final String TAG = "WJUtils";

    public static void sendMessageToCpp(int what, int arg, String data) {
        Log.i(TAG, what + "|" + arg + "|" + data);
    }

    public static void sendMessageToCpp(int what, String data) {
        Log.i(TAG, what + "|" + data);
    }
}
