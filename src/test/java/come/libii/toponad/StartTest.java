package come.libii.toponad;

import static come.libii.toponad.module.AppRun.idleFor;
import static come.libii.toponad.module.AppRun.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.libii.AppActivity;
import com.libii.ads.manager.AdManager;

import come.libii.toponad.module.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start with its splash screen, and the ad SDK's init. The README's start command runs
 * the first test.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static TopOnSplashActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(TopOnSplashActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(TopOnSplashActivity.class, launch).setup().get();
    }

    private static boolean movedOnToGame(TopOnSplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next != null && next.getComponent().getClassName().equals(AppActivity.class.getName())
                && splash.isFinishing();
    }

    @Test
    public void launcherShowsSplashAdWithSkipCountdownThenTheGameWithItsAds() {
        assertTrue("SDK initialised at application start", logged("TopOn SDK Version is stand-in"));
        TopOnSplashActivity splash = launch();
        idleFor(500);
        ViewGroup container = splash.findViewById(R.id.splash_container);
        Button skip = splash.findViewById(R.id.bt_skip_view);
        assertEquals(1, container.getChildCount());
        assertEquals(View.VISIBLE, skip.getVisibility());
        String[] first = skip.getText().toString().split("s \\| ");
        assertEquals("跳过", first[1]);
        idleFor(1000);
        assertEquals((Integer.parseInt(first[0]) - 1) + "s | 跳过", skip.getText().toString());
        idleFor(3900);
        assertNull("leaves after about 5 s", shadowOf(splash).getNextStartedActivity());
        idleFor(100);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());

        Robolectric.buildActivity(AppActivity.class, next).setup();
        AppRun.idle();
        assertTrue(logged("TopOn Banner OnBannerLoaded."));
        assertTrue(logged("TopOn Interstitial OnInterstitialAdLoaded."));
        assertTrue(logged("TopOn Reward Video OnRewardedVideoAdLoaded."));
        assertTrue(logged("TopOn FeedAds isLoaded.."));
    }

    @Test
    public void skipLeavesAtOnce() {
        TopOnSplashActivity splash = launch();
        idleFor(500);
        splash.findViewById(R.id.bt_skip_view).performClick();
        assertTrue(movedOnToGame(splash));
    }

    @Test
    public void withoutAnAdTheSplashMovesOn() {
        String id = TopOnId.SPLASH_ID;
        TopOnId.SPLASH_ID = "****";
        try {
            assertTrue("no usable id", movedOnToGame(launch()));
        } finally {
            TopOnId.SPLASH_ID = id;
        }

        AppRun.online(false);
        TopOnSplashActivity offline = launch();
        idleFor(500);
        assertTrue("no-ad error", movedOnToGame(offline));
        assertTrue(logged("load splash error 4001 > network unavailable"));
        AppRun.online(true);

        RuntimeEnvironment.getApplication().getSharedPreferences(AdManager.AD_CONFIG, 0).edit()
                .putBoolean(AdManager.ENABLE_SPLASH, false).commit();
        TopOnSplashActivity off = launch();
        idleFor(500);
        assertTrue("splash switch off", movedOnToGame(off));
    }

    @Test
    public void sdkInitIsSkippedForAPlaceholderId() {
        String key = TopOnId.APP_KEY;
        TopOnId.APP_KEY = "****";
        try {
            TopOnAds.initTopOnAds(RuntimeEnvironment.getApplication());
        } finally {
            TopOnId.APP_KEY = key;
        }
        assertTrue(logged("App id or App key is null.."));
    }
}
