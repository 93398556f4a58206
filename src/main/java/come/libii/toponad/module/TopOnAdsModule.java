/*
 * Connects the game's ad requests to TopOn SDK wrappers for banner, interstitial, rewarded video
 * and native feed ads, and adds a house promotional interstitial. On application create, AdManager
 * and the TopOn SDK are initialised. On activity create, default rules are registered, the live
 * rule values are cached into fields, and then each ad object is built. The show and readiness
 * overrides check AdManager's on/off switches and use the cached rule values. Readiness queries
 * are throttled by timestamp fields. Promo ad callbacks are forwarded to the native game side only
 * for Unity games.
 */
package come.libii.toponad.module;

import android.app.Activity;
import android.app.Application;

import com.libii.ads.AbstractGameAdsModule;
import com.libii.ads.InterstitialMultipleAd;
import com.libii.ads.manager.AdManager;
import com.libii.ads.manager.BannerRulesBean;
import com.libii.ads.manager.InterstitialRulesBean;
import com.libii.ads.manager.RewardedAdRulesBean;
import com.libii.libpromo.IPromoteAdListener;
import com.libii.libpromo.PromoteInterstitialAd;
import com.libii.modules.ModuleProvider;
import com.libii.utils.AdsEventRecord;
import com.libii.utils.ConvertUtils;
import com.libii.utils.GameUtils;
import com.libii.utils.LogUtils;
import com.libii.utils.NetworkUtils;

import come.libii.toponad.TopOnAds;
import come.libii.toponad.TopOnBannerAd;
import come.libii.toponad.TopOnId;
import come.libii.toponad.TopOnInterstitialAd;
import come.libii.toponad.TopOnNativeFeedAds;
import come.libii.toponad.TopOnRewardVideoAd;

import wj.utils.WJUtils;

public class TopOnAdsModule extends AbstractGameAdsModule implements IPromoteAdListener {
    /************Monetize ad**********/
    private TopOnBannerAd topOnBannerAd;
    /**
     * Wraps the interstitial sources under string keys; only the TopOn video interstitial is
     * registered, under "SDK_VIDEO".
     */
    private InterstitialMultipleAd mInter;
    private TopOnInterstitialAd topOnInterstitialAd;
    private TopOnNativeFeedAds topOnNativeFeedAds;
    private TopOnRewardVideoAd topOnRewardVideoAd;

    private Application application = ModuleProvider.get().application;
    private Activity mActivity;
    /***********Promo Ad**********/
    private PromoteInterstitialAd promoInter;

    // Manage time
    private long bannerRefreshTime;
    /**
     * Minimum gap between banner exposures, in milliseconds.
     */
    private long bannerShowTime;
    /**
     * Used as a modulus in showPromoteInterstitial, so the rule value must not be zero.
     */
    private int promoAdShowTime; // 插屏广告曝光达到一定次数后，展示推广插屏
    private boolean isEnableBannerClickRefresh; // banner点击后刷新功能是否开启

    /**
     * This timestamp and status pair, and the video pair below, cache the last readiness answer
     * for CALL_INTERREADY_LIMIT_TIME milliseconds. The timestamps start at 0, so the first call
     * always queries the SDK.
     */
    private long interLastTime;
    private boolean interLastStatus;
    private long videoLastTime;
    private boolean videoLastStatus;
    //sdk查询是否就绪有最小间隔，防止频繁查询耗时导致卡顿
    private long CALL_INTERREADY_LIMIT_TIME = 2000;

    private boolean isEnableRewardImmediately; // 权益是否立即可领

    @Override
    public void onApplicationCreate() {
        super.onApplicationCreate();
        // Runs before any activity exists, so the SDK is initialised before onActivityCreate
        // builds ad objects that use it.
        initAdsSdk();
    }

    @Override
    public void onActivityCreate() {
        super.onActivityCreate();
        // The activity must be set before the ad objects below are constructed with it.
        mActivity = ModuleProvider.get().activity;

        // Must run before the banner is built, because the click-refresh flag it reads is passed
        // to the banner next.
        getAdsStates();
        topOnBannerAd = new TopOnBannerAd(mActivity, TopOnId.BANNER_ID);// 初始化banner
        topOnBannerAd.setIsEnableBannerClickRefresh(isEnableBannerClickRefresh);
        topOnInterstitialAd = new TopOnInterstitialAd(mActivity, TopOnId.INTER_VIDEO_ID);
        mInter = new InterstitialMultipleAd();
        mInter.addAdElement("SDK_VIDEO", topOnInterstitialAd);
        topOnRewardVideoAd = new TopOnRewardVideoAd(mActivity, TopOnId.VIDEO_ID);
        topOnNativeFeedAds = new TopOnNativeFeedAds(mActivity, TopOnId.FEED_ADS);
        promoInter = new PromoteInterstitialAd(mActivity);
        promoInter.loadAd();
        promoInter.setPromoteAdListener(this);
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        topOnBannerAd.destroyBanner();
        topOnInterstitialAd.destroyInterstitial();
        topOnRewardVideoAd.destroyRewardedAd();
    }

    @Override
    protected void showInterstitial(int position) {
        // 根据position判断是否交给父类展示
        switch (position) {
            // Positions 0 to 2 skip the parent's show logic. The exposure count below is still
            // incremented for them.
            case 0:
            case 1:
            case 2:
                break;
            default:
                super.showInterstitial(position);
        }
        //记录插屏曝光次数，用于控制推广插屏的展示
        AdsEventRecord.get().recordAdExposureCount("interstitial");
    }

    @Override
    protected boolean isInterstitialReady() {
        // 插屏开关判断
        if (!AdManager.get().isEnableInterstitialAd()) return false;

        long currentTime = System.currentTimeMillis();
        // Example: a query at t=10000 stores the result, and a call at t=11500 returns that cached
        // status. A call at t=12000 or later queries the SDK again.
        if (currentTime - interLastTime < CALL_INTERREADY_LIMIT_TIME) return interLastStatus;
        interLastTime = currentTime;
        interLastStatus = mInter.isInterstitialReady();
        return interLastStatus;
    }

    @Override
    protected void showMonetizeInterstitial(int position) {
        // 插屏开关判断
        if (!AdManager.get().isEnableInterstitialAd()) return;

        // Only the AdManager switch is checked here. Readiness is left to the caller via
        // isInterstitialReady.
        mInter.showInterstitial();
    }

    /**
     * 根据广告配置信息判断是否展示推广插屏
     *
     * @return 是否开始展示推广插屏
     */
    @Override
    protected boolean showPromoteInterstitial(int position) {
        // 插屏的曝光数+1满足整数倍即展示
        int count = AdsEventRecord.get().getAdExposureCount("interstitial");
        // Example: with promoAdShowTime 6 and 5 recorded exposures, (5+1) % 6 == 0, so the promo
        // ad is due. If it is not loaded yet, a load is started and the method falls through to
        // return false, leaving this slot to the caller.
        boolean promoteCanShow = (count + 1) % promoAdShowTime == 0;
        if (promoteCanShow) {
            if (promoInter.isLoaded()) {
                promoInter.show();
                return true;
            } else {
                promoInter.loadAd();
            }
        }
        LogUtils.D("Promote inter isn't time to show.");
        return false;
    }

    @Override
    protected boolean isRewardedAdReady() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - videoLastTime < CALL_INTERREADY_LIMIT_TIME) return videoLastStatus;
        videoLastTime = currentTime;
        // The network check comes first, so the SDK is not queried while offline. The false result
        // is cached like any other.
        videoLastStatus = NetworkUtils.isInternetConnected() && topOnRewardVideoAd.isRewardedAdReady();
        return videoLastStatus;
    }

    @Override
    protected void showRewardedAd() {
        // 权益立即可领时直接通知CPP
        if (isEnableRewardImmediately) {
            // With immediate rewards enabled, three messages are sent to the native side and no
            // video is shown. This path also skips the rewarded-ad switch below.
            WJUtils.sendMessageToCpp(54, 0, "3");
            WJUtils.sendMessageToCpp(53, 0, "3");
            WJUtils.sendMessageToCpp(55, 0, "3");
            return;
        }

        // 激励视频开关判断
        if (!AdManager.get().isEnableRewardedAd()) return;

        topOnRewardVideoAd.showRewardedAd();

    }

    @Override
    protected void showBanner(String position) {
        // banner开关判断
        if (!AdManager.get().isEnableBannerAd()) return;

        //只要调用banner，都需要调用show, 但是不需要调用刷新逻辑方法
        long lastExposureTime = AdsEventRecord.get().getAdLastExposureTime("banner");
        // This is equivalent to now minus last exposure being at least bannerShowTime. Example:
        // interval 15000 ms and last exposure at T. At T+10000 the test is T-5000 >= T, which is
        // false, so only the cooldown message is logged.
        boolean bannerCanShow = System.currentTimeMillis() - bannerShowTime >= lastExposureTime;
        if (bannerCanShow) {
            LogUtils.D("Banner show start .......");
            topOnBannerAd.showBanner(position);
        } else {
            LogUtils.D("Monetize banner isn't cd finish.");
        }
    }

    @Override
    protected void hideBanner() {
        topOnBannerAd.hideBanner();
    }

    @Override
    protected boolean bannerIsShown() {
        return topOnBannerAd.isBannerShown();
    }

    @Override
    protected String getBannerSize() {
        //banner正在展示时返回其实际尺寸，否则返回默认尺寸
        if (topOnBannerAd != null && topOnBannerAd.isBannerShown()) {
            // The null check lets this be called before onActivityCreate has built the banner.
            return topOnBannerAd.getBannerSize();
        }
        // The fallback is a literal width of 100 and a height of 50dp converted to pixels,
        // formatted as "{w,h}".
        return "{100," + ConvertUtils.dip2px(50f) + '}';
    }

    @Override
    protected void showFeedListAd(String position) {
        // The parent handling runs first, then the TopOn feed is configured and shown.
        super.showFeedListAd(position);
        // The position is set as a parameter before showing, so the feed uses the placement for
        // that position.
        topOnNativeFeedAds.setParam(position);//Multi list ad placement id require setting
        topOnNativeFeedAds.showFeedListAd(position);
    }

    @Override
    protected void hideFeedListAd() {
        super.hideFeedListAd();
        topOnNativeFeedAds.hideFeedListAd();
    }

    @Override
    public void onShown() {
        // Promo interstitial listener callbacks. Shown, close and click each send their own
        // message code to the game, and only when it is a Unity game.
        if (GameUtils.isUnityGame()) {
            WJUtils.sendMessageToCpp(119, "2");
        }
    }

    @Override
    public void onClose() {
        if (GameUtils.isUnityGame()) {
            WJUtils.sendMessageToCpp(120, "2");
        }
    }

    @Override
    public void onClick() {
        if (GameUtils.isUnityGame()) {
            WJUtils.sendMessageToCpp(122, "2");
        }
    }

    private void initAdsSdk() {
        AdManager.init();
        // The application context is passed, so SDK initialisation does not depend on an activity.
        TopOnAds.initTopOnAds(application.getApplicationContext());
    }

    /**
     * 设置默认广告规则并读取当前配置
     */
    private void getAdsStates() {
        // 设置默认缓存值
        BannerRulesBean bannerRulesBean = new BannerRulesBean();
        // Defaults are registered with AdManager before any rule is read back below: 15 s show
        // interval, 10 s refresh interval and click refresh on.
        bannerRulesBean.setBannerShowInterval(15);
        bannerRulesBean.setBannerRefreshInterval(10);
        bannerRulesBean.setEnableBannerClickRefresh(true);
        AdManager.get().setDefaultBannerRules(bannerRulesBean);
        // 设置默认缓存值
        InterstitialRulesBean interstitialRulesBean = new InterstitialRulesBean();
        interstitialRulesBean.setInterShowInterval(45);
        // Default promo frequency of 6 means every sixth interstitial exposure slot tries the
        // promo ad.
        interstitialRulesBean.setPromoteAdShowTime(6);
        interstitialRulesBean.setInterRulesType("pro");
        interstitialRulesBean.setInterVacancyValue(5);
        // The priority value matches the key used in mInter.addAdElement.
        interstitialRulesBean.setInterPriority("SDK_VIDEO");
        interstitialRulesBean.setApiInterProbabilityValue(0);
        interstitialRulesBean.setNativeInterProbabilityValue(15);
        interstitialRulesBean.setSdkInterProbabilityValue(0);
        interstitialRulesBean.setVideoInterProbabilityValue(15);
        AdManager.get().setDefaultInterstitialRules(interstitialRulesBean);
        // 设置默认权益值
        RewardedAdRulesBean rewardedAdRulesBean = new RewardedAdRulesBean();
        rewardedAdRulesBean.setEnableRewardImmediately(false);
        AdManager.get().setDefaultRewardedAdRules(rewardedAdRulesBean);
        // ----只有取数据的操作----
        //banner
        bannerRefreshTime = AdManager.get().getBannerRules().getBannerRefreshInterval();
        isEnableBannerClickRefresh = AdManager.get().getBannerRules().isEnableBannerClickRefresh();
        //推广插屏展示频率
        promoAdShowTime = AdManager.get().getInterstitialRules().getPromoteAdShowTime();
        //banner显示时间 (seconds in the rules, ms here)
        bannerShowTime = AdManager.get().getBannerRules().getBannerShowInterval() * 1000L;
        // Read once here, so a rule change after activity creation is not seen by showRewardedAd.
        isEnableRewardImmediately = AdManager.get().getRewardedAdRules().isEnableRewardImmediately();
    }

}
