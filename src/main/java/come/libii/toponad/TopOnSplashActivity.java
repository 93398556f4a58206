/*
 * Splash screen that shows a TopOn splash ad and then opens com.libii.AppActivity. Every exit path
 * goes through gotoNextAct, which needs two calls: the first arms canNext and the second
 * navigates. onResume is one caller and onPause disarms the flag, so an exit that happens in the
 * background waits until the activity returns. One Handler carries the 500 ms start delay and the
 * 5 s load timeout, and its callbacks are cleared when the ad shows, is dismissed or fails, or the
 * activity is destroyed.
 */
package come.libii.toponad;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.libii.ads.manager.AdManager;
import com.libii.ads.manager.SplashRulesBean;
import com.libii.utils.LogUtils;

public class TopOnSplashActivity extends FragmentActivity implements ATSplashAdListener {
    private Handler handler = new Handler();
    /**
     * Armed by the first gotoNextAct call and cleared in onPause.
     */
    private boolean canNext;
    /**
     * Countdown in seconds taken from the splash rules; the skip timer runs for this many seconds.
     */
    private long skipTime;
    private CountDownTimer countTimer;
    private Button bt_skip;
    private ViewGroup container;
    private ATSplashAd splashAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        container = findViewById(R.id.splash_container);
        bt_skip = findViewById(R.id.bt_skip_view);
        bt_skip.bringToFront();

        if (TopOnAdsUntil.topOnIdIsUse(TopOnId.SPLASH_ID)){
            // Waits 500 ms before starting the splash request; onDestroy clears it with the rest.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startInitSplash();
                }
            },500);
        }else {
            // Called from onCreate before onResume, this only arms canNext; the onResume call then
            // navigates.
            gotoNextAct();
        }

    }

    private void startInitSplash(){
        if (!AdManager.get().isEnableSplashAd()) {
            LogUtils.D("Splash Ads is close..");
            gotoNextAct();
            return;
        }

        final SplashRulesBean splashRules = new SplashRulesBean();
        splashRules.setSplashCountdown(5);
        AdManager.get().setDefaultSplashRules(splashRules);
        // skipTime is read back from getSplashRules, not from the bean just built.
        skipTime = AdManager.get().getSplashRules().getSplashCountdown();

        // 超时未展示则直接进入下一页面
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LogUtils.E("load splash more than 3 sec, next(). ");
                gotoNextAct();
            }
        }, 5000L);

        // The timeout is posted before the ad object exists, so a request that never answers still
        // leaves the screen; onAdShow, onAdDismiss and onNoAdError remove it.
        initSplash();
    }

    private void initSplash() {
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        // Sizes the container to the full display in pixels before the ad is created into it.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = getResources().getDisplayMetrics().heightPixels;

        // Passing this as listener routes load, show, dismiss and error events into the callbacks
        // below.
        splashAd = new ATSplashAd(this, container, TopOnId.SPLASH_ID, this);
    }

    private void gotoNextAct() {
        // Trace: onResume arms canNext and a later dismiss navigates; if the dismiss arrives while
        // paused, it arms instead and the next onResume navigates.
        if (canNext) {
            try {
                // After finish has run, further calls from the timer, skip button, dismiss or
                // timeout return here, so AppActivity is started once.
                if (isFinishing()) {
                    return;
                }
                Intent i = new Intent(TopOnSplashActivity.this, Class.forName("com.libii.AppActivity"));
                startActivity(i);
                finish();
            } catch (ClassNotFoundException e) {
                // If the class can't be found, the activity stays open on the splash screen.
                e.printStackTrace();
            }
        } else {
            canNext = true;
        }
    }


    @Override
    public void onAdLoaded() {
        LogUtils.E("splash loaded..");
    }

    @Override
    public void onAdShow(ATAdInfo atAdInfo) {
        // Once the ad shows, the timeout is dropped, and leaving waits for dismiss, skip or the
        // skip countdown.
        handler.removeCallbacksAndMessages(null);
        skipViewSetting();
    }

    @Override
    public void onAdClick(ATAdInfo atAdInfo) {
    }

    @Override
    public void onAdDismiss(ATAdInfo atAdInfo) {
        handler.removeCallbacksAndMessages(null);
        gotoNextAct();
    }

    @Override
    public void onAdTick(long l) {
    }

    @Override
    public void onNoAdError(AdError adError) {
        LogUtils.E("load splash error " + adError.getCode() + " > " + adError.getPlatformMSG());
        handler.removeCallbacksAndMessages(null);
        gotoNextAct();
    }

    //设置跳过按钮
    private void skipViewSetting() {
        // Ticks every second for skipTime seconds; onFinish leaves the screen as a skip tap would.
        countTimer = new CountDownTimer(skipTime * 1000, 1000) {
            // millisUntilFinished / 1000 + 1 is added as numbers before the string is joined: with
            // 4998 ms left it shows 4 + 1 = 5, so the label counts down from 5 to 1 rather than
            // from 4 to 0.
            @Override
            public void onTick(long millisUntilFinished) {
                //设置倒计时显示
                bt_skip.setText(millisUntilFinished / 1000 + 1 + "s | " + getString(R.string.jump_str));
            }

            @Override
            public void onFinish() {
                gotoNextAct();
            }
        };
        countTimer.start();
        bt_skip.setVisibility(View.VISIBLE);
        bt_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoNextAct();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Either arms canNext or, if an exit already armed it, navigates now.
        gotoNextAct();
    }

    @Override
    public void onPause() {
        super.onPause();
        // An exit that fires while paused then only re-arms the flag, which defers the switch to
        // the next onResume.
        canNext = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending start delay and timeout so neither runs after destruction.
        handler.removeCallbacksAndMessages(null);
        if (countTimer != null) {
            countTimer.cancel();
        }
        if (splashAd != null){
            splashAd.onDestory();
        }
    }
}
