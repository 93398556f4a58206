/*
 * Wraps a TopOn (AnyThink) interstitial behind the game's interstitial interface. The constructor
 * creates the SDK object and starts a load. The listener keeps the interIsLoaded flag and calls
 * the inherited startRetry and cancelRetry, and a close triggers the next load. Without a usable
 * id, atInterstitial stays null and every public method that touches it does nothing. Click, show
 * and close events reach the native side through WJUtils only in Unity games.
 */
package come.libii.toponad;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.libii.ads.AbstractRetryableAd;
import com.libii.ads.CDCalculator;
import com.libii.ads.IGameInterstitial;
import com.libii.utils.AdsEventRecord;
import com.libii.utils.GameUtils;
import com.libii.utils.LogUtils;

import wj.utils.WJUtils;

public class TopOnInterstitialAd extends AbstractRetryableAd implements IGameInterstitial {

    private ATInterstitial atInterstitial;
    private Activity mActivity;

    /**
     * Set true by the load callback and false on load failure or close; isInterstitialReady needs
     * it together with the SDK's own isAdReady.
     */
    private boolean interIsLoaded;
    public boolean isInterIsLoaded() {
        return interIsLoaded;
    }
    private CDCalculator cdCalculator;
    public TopOnInterstitialAd(Activity activity,String id) {
        mActivity = activity;
        // Returning here leaves atInterstitial null, which is why the other methods null-check it.
        if (!TopOnAdsUntil.topOnIdIsUse(id)){
            LogUtils.W("Check Manifest Interstitial Id.");
            return;
        }

        atInterstitial = new ATInterstitial(mActivity, id);
        atInterstitial.setAdListener(interstitialListener);
        loadInterstitial();
    }

    public void loadInterstitial() {
        if (atInterstitial != null) {
            atInterstitial.load();
        }
    }

    @Override
    public void doCacheCheck(){
        // While a retry is still pending and under its limit, the check does nothing and leaves
        // reloading to that retry.
        if (!isRetryTaskRunning() || isReachMaxRetryTime()) {//当前没有重试任务在运行，或者达到最大重试次数
            cancelRetry();
            loadInterstitial();
        }
    }

    @Override
    public void showInterstitial() {
        // With nothing ready, the call shows nothing and starts a load instead, so a later call
        // can succeed.
        if (atInterstitial != null && atInterstitial.isAdReady()) {
            atInterstitial.show(mActivity);
        } else {
            loadInterstitial();
        }
    }

    @Override
    public void destroyInterstitial() {
        if (atInterstitial != null){
            atInterstitial.onDestory();
        }
    }

    @Override
    public void setCDCalculator(CDCalculator calculator) {
        cdCalculator = calculator;
    }

    /**
     * A failed load calls startRetry and a successful one calls cancelRetry; onExecute below is
     * this class's reload step.
     */
    private ATInterstitialListener interstitialListener = new ATInterstitialListener() {
        @Override
        public void onInterstitialAdLoaded() {
            LogUtils.D("TopOn Interstitial OnInterstitialAdLoaded.");
            interIsLoaded = true;
            cancelRetry();
        }

        @Override
        public void onInterstitialAdLoadFail(AdError adError) {
            LogUtils.E("TopOn Interstitial OnInterstitialAdLoadFail." + adError.printStackTrace());
            interIsLoaded = false;
            startRetry();
        }

        @Override
        public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
            LogUtils.D("TopOn Interstitial OnInterstitialAdClicked." + atAdInfo.toString());
            if (GameUtils.isUnityGame()){
                // The numeric code and the "2" tag go to the native layer unchanged; non-Unity
                // games get no notification.
                WJUtils.sendMessageToCpp(122,0,"2");
            }
        }

        @Override
        public void onInterstitialAdShow(ATAdInfo atAdInfo) {
            LogUtils.D("TopOn Interstitial OnInterstitialAdShow." + atAdInfo.toString());
            if (GameUtils.isUnityGame()){
                WJUtils.sendMessageToCpp(119,0,"2");
            }
        }

        @Override
        public void onInterstitialAdClose(ATAdInfo atAdInfo) {
            LogUtils.D("TopOn Interstitial OnInterstitialAdClose." + atAdInfo.toString());
            if (GameUtils.isUnityGame()){
                WJUtils.sendMessageToCpp(120,0,"2");
            }
            // The flag is cleared first so isInterstitialReady answers false, then this display's
            // exposure time and cooldown are recorded, and only then is the next ad requested.
            interIsLoaded = false;
            AdsEventRecord.get().recordAdLastExposureTime("interstitial");
            if (cdCalculator != null){
                cdCalculator.refreshOnPlayFinish();
            }
            loadInterstitial();
        }

        @Override
        public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
            LogUtils.D("TopOn Interstitial OnInterstitialAdVideoStart." + atAdInfo.toString());
        }

        @Override
        public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {

        }

        @Override
        public void onInterstitialAdVideoError(AdError adError) {

        }
    };

    @Override
    public boolean isInterstitialReady(){
        if (atInterstitial != null && interIsLoaded && atInterstitial.isAdReady()){
            return true;
        }else {
            return false;
        }
    }

    @Override
    protected void onExecute() {
        // Runs the same load as the constructor, with no other state change.
        LogUtils.D("Interaction reload..");
        loadInterstitial();
    }
}
