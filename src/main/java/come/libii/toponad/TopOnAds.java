package come.libii.toponad;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import com.anythink.china.api.ATChinaSDKHandler;
import com.anythink.core.api.ATSDK;
import com.libii.utils.AppInfoUtils;
import com.libii.utils.LogUtils;

public class TopOnAds {

    public static void initTopOnAds(Context context) {
        new ATChinaSDKHandler().requestPermissionIfNecessary(context);

        // From Android P, processes cannot share a WebView data directory. Each non-main process
        // gets its own suffix before any WebView is created.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            String processName = Application.getProcessName();
            if (!AppInfoUtils.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        // Init is skipped when either value is missing or left as the placeholder.
        if (TopOnAdsUntil.topOnIdIsUse(TopOnId.APP_ID)
                && TopOnAdsUntil.topOnIdIsUse(TopOnId.APP_KEY)
        )
        {
            ATSDK.init(context.getApplicationContext(),TopOnId.APP_ID,TopOnId.APP_KEY);
            LogUtils.D("TopOn SDK Version is "+ ATSDK.getSDKVersionName());
        }else {
            LogUtils.D("App id or App key is null..");
        }
    }
}
