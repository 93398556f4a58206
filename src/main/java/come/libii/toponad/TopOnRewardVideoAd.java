/*
 * Wraps a TopOn rewarded video behind the game's rewarded-ad interface. The constructor creates
 * the SDK object and loads it. The listener sets rewardVideoIsLoaded, drives the inherited retry
 * and starts the next load on close. Play start, reward and close are each sent to the native side
 * through WJUtils with the tag "3", with no Unity check.
 */
package come.libii.toponad;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.libii.ads.AbstractRetryableAd;
import com.libii.ads.IGameRewardedAd;
import com.libii.utils.DeviceUtils;
import com.libii.utils.LogUtils;
import com.libii.utils.ToastUtils;

import wj.utils.WJUtils;

public class TopOnRewardVideoAd extends AbstractRetryableAd implements IGameRewardedAd {

    private ATRewardVideoAd atRewardVideoAd;
    private Activity mActivity;
    /**
     * Set by the load callbacks; isRewardedAdReady needs it together with the SDK's isAdReady.
     */
    private boolean rewardVideoIsLoaded;
    public boolean isRewardVideoIsLoaded() {
        return rewardVideoIsLoaded;
    }
    public TopOnRewardVideoAd(Activity activity,String id) {
        mActivity = activity;
        // An unusable id leaves atRewardVideoAd null, and the other methods then do nothing with
        // the SDK.
        if (!TopOnAdsUntil.topOnIdIsUse(id)){
            LogUtils.W("Check Manifest Reward Video Id.");
            return;
        }
        atRewardVideoAd = new ATRewardVideoAd(mActivity,id);
        atRewardVideoAd.setAdListener(rewardVideoListener);
        loadRewardVideo();
    }

    public void loadRewardVideo(){
        if (atRewardVideoAd != null) {
            atRewardVideoAd.load();
        }
    }

    @Override
    public void doCacheCheck() {
        // While a retry is pending and below its limit, nothing is done here and reloading is left
        // to that retry.
        if (!isRetryTaskRunning() || isReachMaxRetryTime()) {//当前没有重试任务在运行，或者达到最大重试次数
            cancelRetry();
            loadRewardVideo();
        }
    }

    @Override
    public void showRewardedAd() {
        if (atRewardVideoAd != null && atRewardVideoAd.isAdReady()){
            atRewardVideoAd.show(mActivity);
        }else {
            // A show request with nothing ready starts a load and tells the user with a toast that
            // depends on whether the network is connected.
            loadRewardVideo();
            if (DeviceUtils.isNetworkConnected()){
                ToastUtils.show("正在获取...");
            }else {
                ToastUtils.show("网络错误，请连接网络后重试。");
            }
        }
    }

    @Override
    public boolean isRewardedAdReady() {
        if (atRewardVideoAd != null && atRewardVideoAd.isAdReady() && rewardVideoIsLoaded){
            return true;
        }
        return false;
    }

    @Override
    public void destroyRewardedAd() {
        if (atRewardVideoAd != null){
            atRewardVideoAd.onDestory();
        }
    }

    private ATRewardVideoListener rewardVideoListener = new ATRewardVideoListener() {
        @Override
        public void onRewardedVideoAdLoaded() {
            LogUtils.D("TopOn Reward Video OnRewardedVideoAdLoaded.");
            rewardVideoIsLoaded = true;
            cancelRetry();
        }

        @Override
        public void onRewardedVideoAdFailed(AdError adError) {
            LogUtils.D("TopOn Reward Video OnRewardedVideoAdFailed." + adError.printStackTrace());
            // Failures are retried through startRetry; a successful load calls cancelRetry.
            rewardVideoIsLoaded = false;
            startRetry();
        }

        @Override
        public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
            LogUtils.D("TopOn Reward Video OnRewardedVideoAdPlayStart." + atAdInfo.toString());
            // The numeric code and the "3" tag are passed to the native layer unchanged.
            WJUtils.sendMessageToCpp(54, 0, "3");
        }

        @Override
        public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
        }

        @Override
        public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
        }

        @Override
        public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
            LogUtils.D("TopOn Reward Video OnRewardedVideoAdClosed." + atAdInfo.toString());
            WJUtils.sendMessageToCpp(55, 0, "3");
            // The next ad is requested as soon as this one closes, so loading starts before the
            // next show request.
            loadRewardVideo();
        }

        @Override
        public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
        }

        @Override
        public void onReward(ATAdInfo atAdInfo) {
            LogUtils.D("TopOn Reward Video OnReward." + atAdInfo.toString());
            WJUtils.sendMessageToCpp(53, 0, "3");
        }
    };

    @Override
    protected void onExecute() {
        LogUtils.D("video reload..");
        // Same load as the constructor, logged as a reload.
        loadRewardVideo();
    }
}
