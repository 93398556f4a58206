package come.libii.toponad.module;

import static come.libii.toponad.module.AppRun.idle;
import static come.libii.toponad.module.AppRun.idleFor;
import static come.libii.toponad.module.AppRun.logged;
import static come.libii.toponad.module.AppRun.messages;
import static come.libii.toponad.module.AppRun.startGame;
import static come.libii.toponad.module.AppRun.ad;
import static come.libii.toponad.module.AppRun.close;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.libii.ads.manager.AdManager;
import com.libii.utils.AdsEventRecord;
import com.libii.utils.ConvertUtils;
import com.libii.utils.ScreenUtils;

import come.libii.toponad.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The banner, interstitial, promote interstitial, rewarded video and native feed ad,
 * through the module that the app registered; the test makes the game's calls.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsModuleTest {

    @Before
    public void unityGame() {
        AppRun.unityGame();
    }

    private static void switchOff(String key) {
        RuntimeEnvironment.getApplication().getSharedPreferences(AdManager.AD_CONFIG, 0).edit()
                .putBoolean(key, false).commit();
    }

    private static FrameLayout bannerContainer() {
        return (FrameLayout) ad("BANNER").getParent().getParent().getParent();
    }

    @Test
    public void bannerShowsAtTopOrBottomHidesAndReportsItsSize() {
        TopOnAdsModule module = startGame();
        module.showBanner("top");
        idle();
        assertTrue(module.bannerIsShown());
        FrameLayout container = bannerContainer();
        assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity & Gravity.VERTICAL_GRAVITY_MASK);
        assertEquals("{" + container.getWidth() + "," + ConvertUtils.dip2px(65) + "}", module.getBannerSize());
        module.showBanner("bottom");
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity & Gravity.VERTICAL_GRAVITY_MASK);
        module.hideBanner();
        assertFalse(module.bannerIsShown());
        assertEquals("{100," + ConvertUtils.dip2px(50f) + "}", module.getBannerSize());
        assertEquals(Arrays.asList("153|0|1", "153|0|1", "154|0|1"), messages());
    }

    @Test
    public void bannerClickRefreshesAndCloseStartsTheCoolDown() {
        TopOnAdsModule module = startGame();
        module.showBanner("bottom");
        idle();
        FrameLayout container = bannerContainer();
        ad("BANNER").performClick();
        assertEquals(View.GONE, container.getVisibility());
        assertTrue(messages().contains("122|0|1"));
        idle();
        assertTrue("the reloaded banner shows again", module.bannerIsShown());

        close("BANNER");
        idle();
        assertFalse(module.bannerIsShown());
        module.showBanner("bottom");
        assertTrue(logged("Monetize banner isn't cd finish."));
        assertFalse(module.bannerIsShown());
        RuntimeEnvironment.getApplication().getSharedPreferences("ads_event_record", 0).edit()
                .putLong("banner_last_exposure_time", System.currentTimeMillis() - 15000).commit();
        module.showBanner("bottom");
        assertTrue(module.bannerIsShown());

        switchOff(AdManager.ENABLE_BANNER);
        module.hideBanner();
        module.showBanner("bottom");
        assertFalse(module.bannerIsShown());
    }

    @Test
    public void failedBannerLoadIsRetried() {
        AppRun.online(false);
        TopOnAdsModule module = startGame();
        module.showBanner("bottom");
        assertFalse(module.bannerIsShown());
        assertEquals(Arrays.asList("154|0|1"), messages());
        AppRun.online(true);
        idleFor(5000);
        assertTrue(logged("Banner reload.."));
        assertTrue("the earlier show request", module.bannerIsShown());
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) bannerContainer().getLayoutParams()).gravity & Gravity.VERTICAL_GRAVITY_MASK);
    }

    @Test
    public void interstitialShowsFromPositionThreeAndReloadsOnClose() {
        TopOnAdsModule module = startGame();
        for (int position = 0; position < 3; position++) {
            module.showInterstitial(position);
        }
        assertNull("positions 0-2 show nothing", ad("AD"));
        assertEquals(3, AdsEventRecord.get().getAdExposureCount("interstitial"));
        assertTrue(module.isInterstitialReady());
        module.showInterstitial(3);
        assertTrue("ready check throttled for 2 s", module.isInterstitialReady());
        ad("AD").performClick();
        close("AD");
        assertEquals(Arrays.asList("119|0|2", "122|0|2", "120|0|2"), messages());
        assertTrue(logged("TopOn Interstitial OnInterstitialAdClose.ATAdInfo{unitId=b60173e4a7c158}"));
        idle();
        assertTrue(logged("TopOn Interstitial OnInterstitialAdLoaded."));
    }

    @Test
    public void failedInterstitialLoadIsRetriedAndTheCacheCheckWaitsForTheRetry() {
        AppRun.online(false);
        TopOnAdsModule module = startGame();
        assertFalse(module.isInterstitialReady());
        idle();
        assertFalse(logged("TopOn Interstitial OnInterstitialAdLoadFail.code[4001] platformMSG[network unavailable]"));
        AppRun.online(true);
        idleFor(5000);
        assertTrue(logged("Interaction reload.."));
        assertTrue(logged("TopOn Interstitial OnInterstitialAdLoaded."));
    }

    @Test
    public void interstitialSwitchOffShowsNothing() {
        TopOnAdsModule module = startGame();
        switchOff(AdManager.ENABLE_INTERSTITIAL);
        assertFalse(module.isInterstitialReady());
        module.showMonetizeInterstitial(3);
        assertNull(ad("AD"));
    }

    @Test
    public void promoteInterstitialIsDueAtEverySixthCall() {
        TopOnAdsModule module = startGame();
        for (int i = 0; i < 5; i++) {
            AdsEventRecord.get().recordAdExposureCount("interstitial");
        }
        module.showInterstitial(3);
        ad("PROMO").performClick();
        close("PROMO");
        assertEquals(Arrays.asList("119|2", "122|2", "120|2"), messages());
        module.showInterstitial(3);
        assertTrue("the seventh call shows the monetize ad", ad("AD").isShown());
    }

    @Test
    public void rewardedVideoRewardsOnCloseThenReloads() {
        TopOnAdsModule module = startGame();
        assertTrue(module.isRewardedAdReady());
        module.showRewardedAd();
        assertEquals(Arrays.asList("54|0|3"), messages());
        close("VIDEO");
        assertEquals(Arrays.asList("54|0|3", "53|0|3", "55|0|3"), messages());
        idle();
        assertTrue(logged("TopOn Reward Video OnRewardedVideoAdLoaded."));
    }

    @Test
    public void rewardedVideoOfflineIsNotReadyTellsThePlayerAndRetries() {
        AppRun.online(false);
        TopOnAdsModule module = startGame();
        assertFalse(module.isRewardedAdReady());
        module.showRewardedAd();
        assertEquals("网络错误，请连接网络后重试。", ShadowToast.getTextOfLatestToast());
        AppRun.online(true);
        idleFor(5000);
        assertTrue(logged("video reload.."));
        assertTrue(logged("TopOn Reward Video OnRewardedVideoAdLoaded."));
        module.showRewardedAd();
        close("VIDEO");
        module.showRewardedAd();
        assertEquals("reloading after the close", "正在获取...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedAdShowsAtItsPositionHidesReloadsAsExpressAndClosesOnDislike() {
        TopOnAdsModule module = startGame();
        TextView title = AppRun.activity().findViewById(R.id.native_ad_title);
        assertEquals("the first, self-rendered ad", "Ad title", title.getText().toString());
        title.performClick();
        FrameLayout container = (FrameLayout) title.getParent().getParent().getParent();
        module.showFeedListAd("0.5|||0.2|||600|||300");
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        assertEquals(600, params.width);
        assertEquals(300, params.height);
        assertEquals((int) (0.5 * ScreenUtils.getScreenMetrics().x) - 300, params.leftMargin);
        assertEquals((int) (0.2 * ScreenUtils.getScreenMetrics().y) - 150, params.bottomMargin);
        assertEquals(View.VISIBLE, container.getVisibility());

        module.hideFeedListAd();
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(0, container.getChildCount());
        idle();
        module.showFeedListAd("0.5|||0.2|||600|||300");
        assertEquals(View.GONE, container.findViewById(R.id.native_ad_title).getVisibility());
        ((View) ad("EXPRESS AD").getParent()).performClick();
        ((ViewGroup) container.getChildAt(0)).findViewWithTag("close").performClick();
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(Arrays.asList("122|0|6", "141|0|", "142|0|", "141|0|", "122|0|6", "142|0|"), messages());
    }

    @Test
    public void failedFeedAdLoadIsRetried() {
        AppRun.online(false);
        startGame();
        assertNull(AppRun.activity().findViewById(R.id.native_ad_title));
        AppRun.online(true);
        idleFor(5000);
        assertTrue(logged("FeedList reload.."));
        assertTrue(AppRun.activity().findViewById(R.id.native_ad_title).isShown());
    }
}
