package come.libii.toponad.module;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.libii.AppActivity;
import com.libii.modules.ModuleProvider;
import com.libii.utils.GameUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import wj.utils.WJUtils;

/**
 * Test helper: runs the app as its start joins it and reads what it does.
 */
public class AppRun {

    /**
     * Opens the game screen and lets its ads load; returns the module the app registered. The log
     * starts anew after that.
     */
    public static TopOnAdsModule startGame() {
        Robolectric.buildActivity(AppActivity.class).setup();
        idle();
        ShadowLog.clear();
        return (TopOnAdsModule) ModuleProvider.get().getModules().get(0);
    }

    public static Activity activity() {
        return ModuleProvider.get().activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    public static void online(boolean online) {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED) : null);
    }

    public static void unityGame() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putBoolean(GameUtils.UNITY_GAME, true);
    }

    /** The messages sent to the engine, "what|arg|data". */
    public static List<String> messages() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(WJUtils.TAG)) {
            messages.add(item.msg);
        }
        return messages;
    }

    public static boolean logged(String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.equals(msg)) return true;
        }
        return false;
    }

    /** The shown stand-in ad with that word ("AD", "PROMO", "VIDEO", "BANNER"), or null. */
    public static View ad(String word) {
        ArrayList<View> found = new ArrayList<>();
        activity().getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if ("ad".equals(view.getTag()) && view.isShown()) return view;
        }
        return null;
    }

    /** Taps the close control of the shown ad with that word. */
    public static void close(String word) {
        ((ViewGroup) ad(word).getParent()).findViewWithTag("close").performClick();
    }
}
