package come.libii.toponad;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.libii.ads.AbstractRetryableAd;
import com.libii.ads.CDCalculator;
import com.libii.ads.IGameBanner;
import com.libii.utils.AdsEventRecord;
import com.libii.utils.AdsUtils;
import com.libii.utils.ConvertUtils;
import com.libii.utils.GameUtils;
import com.libii.utils.LogUtils;

import java.util.Locale;

import wj.utils.WJUtils;

/**
 * A failed load starts retries through the base class. needShow remembers a show request, so a
 * later successful load can reveal the container.
 */
public class TopOnBannerAd extends AbstractRetryableAd implements IGameBanner {
    private Activity mActivity;
    private FrameLayout mBannerViewContainer ;
    private ATBannerView atBannerView;
    private boolean banIsLoaded;
    private boolean needShow = false;
    private boolean isEnableBannerClickRefresh;

    private CDCalculator cdCalculator;

    public boolean isBanIsLoaded() {
        return banIsLoaded;
    }

    /**
     * With an unusable id nothing is created, so calls that check for null return early.
     */
    public TopOnBannerAd(Activity activity ,String unitId){
        this.mActivity = activity;
        if (!TopOnAdsUntil.topOnIdIsUse(unitId)){
            LogUtils.W("Check Manifest Banner Id.");
            return;
        }
        atBannerView = new ATBannerView(this.mActivity);
        atBannerView.setUnitId(unitId);
        atBannerView.setBannerAdListener(topOnGenBanListener);
        initBannerContainer();
        loadBanner();
    }
    private ATBannerListener topOnGenBanListener = new ATBannerListener() {
        @Override
        public void onBannerLoaded() {
            LogUtils.D("TopOn Banner OnBannerLoaded.");
            // Success stops the retries that a failure started.
            banIsLoaded = true;
            cancelRetry();
            // Reveals the banner only if showBanner asked for it and hideBanner has not been
            // called since.
            if (needShow){
                mBannerViewContainer.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onBannerFailed(AdError adError) {
            LogUtils.E("TopOn Banner OnBannerFailed." + adError.printStackTrace());
            banIsLoaded = false;
            startRetry();
        }

        @Override
        public void onBannerClicked(ATAdInfo atAdInfo) {
            LogUtils.D("TopOn Banner OnBannerClicked."+atAdInfo.toString());
            // Unity games are told of the click with message 122.
            if(GameUtils.isUnityGame()){
                WJUtils.sendMessageToCpp(122,0, "1");
            }
            // When enabled, a click hides the container and requests a fresh ad.
            if (isEnableBannerClickRefresh){
                LogUtils.D("Banner Click Refresh is true");
                mBannerViewContainer.setVisibility(View.GONE);
                loadBanner();
            }
        }

        @Override
        public void onBannerShow(ATAdInfo atAdInfo) {
            LogUtils.D("TopOn Banner OnBannerShow.");
        }

        @Override
        public void onBannerClose(ATAdInfo atAdInfo) {
            LogUtils.D("TopOn Banner OnBannerClose."+atAdInfo.toString());
            // Closing resets the cooldown and records the exposure time before hiding and
            // reloading.
            banIsLoaded = false;
            if (cdCalculator != null)
                cdCalculator.refreshOnPlayFinish();
            AdsEventRecord.get().recordAdLastExposureTime("banner");
            hideBanner();
            loadBanner();
        }

        @Override
        public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {
            LogUtils.D("TopOn Banner OnBannerAutoRefreshed.");
        }

        @Override
        public void onBannerAutoRefreshFail(AdError adError) {

        }
    };
    /**
     * Built only once. The container is full width, 65 dp tall, centred, hidden until shown, and
     * attached to the SDK view frame.
     */
    private void initBannerContainer(){
        if (mBannerViewContainer != null)
            return;
        mBannerViewContainer = new FrameLayout(mActivity);
        int width = mActivity.getResources().getDisplayMetrics().widthPixels;
        FrameLayout.LayoutParams l = (new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ConvertUtils.dip2px(65)));
        l.gravity = Gravity.CENTER;
        mBannerViewContainer.addView(atBannerView,l);
        mBannerViewContainer.setVisibility(View.GONE);
        AdsUtils.getSDKViewFrame().addView(mBannerViewContainer);
    }

    public void loadBanner(){
        if (atBannerView != null)
            atBannerView.loadAd();
    }

    @Override
    public void showBanner(String loc) {
        LogUtils.D("TopOn Show Banner.");
        // A null loc is ignored before any state changes.
        if (null == loc || null == mBannerViewContainer || null == atBannerView)
            return;
        // The request and its position are kept even before a load, so onBannerLoaded can show it.
        needShow = true;
        AdsUtils.changeBannerTopOrBottomAlign(loc,mBannerViewContainer);
        // Unity receives 153 when the banner becomes visible and 154 when it does not.
        if (banIsLoaded){
            if(GameUtils.isUnityGame())
                WJUtils.sendMessageToCpp(153,0, "1");
            mBannerViewContainer.setVisibility(View.VISIBLE);
        }else{
            if(GameUtils.isUnityGame())
                WJUtils.sendMessageToCpp(154,0, "1");
            mBannerViewContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideBanner() {
        // needShow is cleared first, so a load that finishes later cannot reveal the banner.
        needShow = false;
        LogUtils.D("TopOn Hide Banner.");
        if (mBannerViewContainer != null) {
            mBannerViewContainer.setVisibility(View.GONE);
            if(GameUtils.isUnityGame()){
                WJUtils.sendMessageToCpp(154,0, "1");
            }
        }
    }

    @Override
    public void destroyBanner() {
        if (atBannerView != null) {
            atBannerView.destroy();
        }
    }

    @Override
    public boolean isBannerShown() {
        // isShown is false if any ancestor is hidden or the container is detached.
        return mBannerViewContainer != null && mBannerViewContainer.isShown();
    }

    @Override
    public boolean isBannerReady() {
        return  mBannerViewContainer != null && banIsLoaded;
    }

    @Override
    public String getBannerSize() {
        if (mBannerViewContainer == null)
            return "{0,0}";
        return String.format(Locale.CHINA,"{%d,%d}", mBannerViewContainer.getWidth(),
                mBannerViewContainer.getHeight());
    }

    @Override
    public void setCDCalculator(CDCalculator cdc) {
        cdCalculator = cdc;
    }

    /**
     * Called by the retry logic after a failed load.
     */
    @Override
    protected void onExecute() {
            LogUtils.D("Banner reload..");
            loadBanner();
    }


    /**
     * Unlike destroyBanner, this also empties and drops the container, so showBanner returns early
     * afterwards.
     */
    public void removeBanner(){
        if (mBannerViewContainer != null) {
            hideBanner();
            mBannerViewContainer.removeAllViews();
            if (null != atBannerView)
                atBannerView.destroy();
            mBannerViewContainer = null;
        }
    }

    public void setIsEnableBannerClickRefresh(boolean isEnableBannerClickRefresh) {
        this.isEnableBannerClickRefresh = isEnableBannerClickRefresh;
    }
}
