/*
 * Shows a TopOn native ad inside a FrameLayout added to the SDK view frame and placed from a
 * parameter string. setParam stores a centre point and size and, before the first display, reloads
 * so the request carries that size. Each successful load builds a new ATNativeAdView, wires click
 * and close listeners and renders it with NativeDemoRender; the very first load also shows it at
 * once. After that, hideFeedListAd empties and hides the container and requests the next ad, and
 * showFeedListAd reveals what has loaded. The isFirst, isLoaded and isShow flags carry state
 * between these calls, and load failures go through the inherited retry.
 */
package come.libii.toponad;

import android.app.Activity;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.libii.ads.AbstractRetryableAd;
import com.libii.ads.IGameFeedListAd;
import com.libii.utils.AdsUtils;
import com.libii.utils.GameUtils;
import com.libii.utils.LogUtils;
import com.libii.utils.ScreenUtils;

import java.util.HashMap;
import java.util.Map;

import wj.utils.WJUtils;

public class TopOnNativeFeedAds extends AbstractRetryableAd implements IGameFeedListAd, ATNativeNetworkListener {
    private Activity mActivity;
    /**
     * left and bottom are pixel coordinates of the ad's centre, set in setParam; width and height
     * are pixel sizes. All stay 0 until setParam runs.
     */
    private int left;
    private int bottom;
    private int width;
    private int height;
    /**
     * True until the first successful load, which displays the ad itself; while true,
     * showFeedListAd does nothing and setParam triggers a reload.
     */
    private boolean isFirst = true;
    private boolean isShow;

    public boolean isShow() {
        return isShow;
    }

    private ATNativeAdView anyThinkNativeAdView;

    private FrameLayout feedListContainer;
    private ATNative atNativeFeedAds;
    private boolean isLoaded; // 是否加载完成，加载完成后才展示广告

    private ViewGroup mViewGroup;

    public TopOnNativeFeedAds(Activity activity,String id) {
        mActivity = activity;
        mViewGroup = AdsUtils.getSDKViewFrame();

        // With an unusable id the container and ATNative are never created, and the null checks on
        // atNativeFeedAds in load, show and hide turn those calls into no-ops.
        if (!TopOnAdsUntil.topOnIdIsUse(id)){
            LogUtils.D("Feed Ads ID is null..");
            return;
        }

        feedListContainer = new FrameLayout(mActivity);
        feedListContainer.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        feedListContainer.setVisibility(View.VISIBLE);
        // The container starts full-screen and visible, but it stays empty until a load adds an ad
        // view.
        mViewGroup.addView(feedListContainer);

        atNativeFeedAds = new ATNative(activity, TopOnId.FEED_ADS, this);
        load();
    }

    /**
     * Passes the wanted size as local extras for the next makeAdRequest; before setParam both
     * values are 0.
     */
    private void setFeedLocalExtra(int adWidth, int adHeight) {
        // AnyThink 原生广告的本地扩展参数设置
        Map<String, Object> localMap = new HashMap<>();

        //穿山甲单独API，期望个性化模板广告的大小
        localMap.put("tt_image_width", adWidth);
        localMap.put("tt_image_height", adHeight);

        atNativeFeedAds.setLocalExtra(localMap);
    }

    public void load() {
        if (atNativeFeedAds == null) return;
        // Clearing isLoaded first keeps showFeedListAd from revealing the container between this
        // request and its result.
        isLoaded = false;
        setFeedLocalExtra(width, height);
        atNativeFeedAds.makeAdRequest();
    }

    @Override
    public void destroyFeedListAd() {
    }

    @Override
    public void onNativeAdLoaded() {
        LogUtils.D("TopOn FeedAds isLoaded..");
        isLoaded = true;
        cancelRetry();

        NativeAd nativeAd = atNativeFeedAds.getNativeAd();
        if (nativeAd == null) {//判断返回的广告是否为空，做空判断
            return;
        }

        //创建anyThinkNativeAdView对象，后续render渲染和点击会需要使用到
        anyThinkNativeAdView = new ATNativeAdView(mActivity);

        // Each load adds a fresh view; the container is only cleared in hideFeedListAd.
        feedListContainer.addView(anyThinkNativeAdView);

        //设置广告view的事件监听回调
        nativeAd.setNativeEventListener(new ATNativeEventListener() {
            @Override
            public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {
                LogUtils.D("onAdImpressed");
            }

            @Override
            public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
                LogUtils.D("onAdClicked");
                if(GameUtils.isUnityGame()){
                    WJUtils.sendMessageToCpp(122, 0, "6");
                }
            }

            @Override
            public void onAdVideoStart(ATNativeAdView view) {
                LogUtils.D("onAdVideoStart");
            }

            @Override
            public void onAdVideoEnd(ATNativeAdView view) {
                LogUtils.D("onAdVideoEnd");
            }

            @Override
            public void onAdVideoProgress(ATNativeAdView view, int progress) {
                LogUtils.D("onAdVideoProgress");
            }
        });

        nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
            @Override
            public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo entity) {
                LogUtils.D("onAdCloseButtonClick");
                // Closing from the ad's own button goes through the normal hide, so it also
                // notifies the native side and loads a replacement.
                hideFeedListAd();
            }
        });

        //NativeDemoRender为native的渲染类，广告需要具备一套渲染类，否则无法展示
        NativeDemoRender nativeDemoRender = new NativeDemoRender(mActivity);

        nativeAd.renderAdView(anyThinkNativeAdView, nativeDemoRender);
        anyThinkNativeAdView.setVisibility(View.VISIBLE);
        nativeAd.prepare(anyThinkNativeAdView, nativeDemoRender.mClickView, null);

        // Only the first load shows itself; later loads land in a container that hideFeedListAd
        // left GONE, and they stay hidden until showFeedListAd.
        if (isFirst){
            changeLayoutPosition();
            feedListContainer.setVisibility(View.VISIBLE);
            if (GameUtils.isUnityGame()) {
                WJUtils.sendMessageToCpp(141, 0, "");
            }
            isShow = true;
            isFirst = false;
        }

    }

    @Override
    public void onNativeAdLoadFail(AdError adError) {
        LogUtils.E("TopOn FeedAds loadError,code is " + adError.getCode() + " msg:" + adError.getPlatformMSG());
        isLoaded = false;
        startRetry();
    }

    public void changeLayoutPosition() {
        LogUtils.D("changeLayoutPosition:   left:" + left +"bottom:" + bottom + "width:" + width + "height:" + height);
        // Gravity BOTTOM plus margins turns the centre point into edges: with left 540, bottom
        // 192, width 600 and height 300, the left margin is 540 - 300 = 240 and the bottom margin
        // is 192 - 150 = 42.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) feedListContainer.getLayoutParams();
        params.gravity = Gravity.BOTTOM;
        params.width = width;
        params.height = height;
        params.setMargins(left - width/2, 0, 0, bottom - height/2);
        feedListContainer.setLayoutParams(params);
    }

    public void setParam(String param) {
        if (!TextUtils.isEmpty(param)) {
            // Expects four fields split on "|||": horizontal and vertical screen ratios of the
            // centre point, then width and height in pixels. For "0.5|||0.1|||600|||300" on a 1080
            // x 1920 screen this gives left 540, bottom 192, width 600, height 300. Fewer fields
            // throw ArrayIndexOutOfBoundsException, and non-numeric ones throw
            // NumberFormatException.
            String[] params = param.split("\\|\\|\\|");//分割
            double leftRatio = Double.valueOf(params[0]);
            left = (int) (leftRatio * getScreenSize().x);
            double bottomRatio = Double.valueOf(params[1]);
            bottom = (int) (bottomRatio * getScreenSize().y);
            width = (int) Double.parseDouble(params[2]);
            height = (int) Double.parseDouble(params[3]);
            // The constructor's request was sent with size 0, so before the first display a new
            // request is made with this size; after that the size applies from the next load on.
            if (isFirst && atNativeFeedAds != null){
                LogUtils.D("setting AdSlot to this");
                setFeedLocalExtra(width, height);
                load();
            }
        }

    }

    public Point getScreenSize() {
        return ScreenUtils.getScreenMetrics();
    }

    @Override
    public void showFeedListAd(String param) {
        if (atNativeFeedAds == null) return;
        // param is ignored; the position comes from the last setParam. Nothing happens before the
        // first load has shown the ad, or while a new one is still loading.
        if (isLoaded && !isFirst) {
            changeLayoutPosition();
            feedListContainer.setVisibility(View.VISIBLE);
            if (GameUtils.isUnityGame()) {
                WJUtils.sendMessageToCpp(141, 0, "");
            }
            isShow = true;
        }
    }

    @Override
    public void hideFeedListAd() {
        if (atNativeFeedAds == null) return;
        // The isShow guard makes repeat hides no-ops, so the native side gets one hide message and
        // only one reload starts.
        if (!isShow){
            return;
        }
        if (GameUtils.isUnityGame()) {
            WJUtils.sendMessageToCpp(142, 0, "");
        }
        // Removing the views discards the shown ad, so a new one is requested right away.
        feedListContainer.removeAllViews();
        feedListContainer.setVisibility(View.GONE);
        isShow = false;
        load();
    }

    @Override
    protected void onExecute() {
        LogUtils.D("FeedList reload..");
        load();
    }
}
