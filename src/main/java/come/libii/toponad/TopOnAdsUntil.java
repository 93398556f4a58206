package come.libii.toponad;

import android.text.TextUtils;

public class TopOnAdsUntil {
    /**
     * Returns false for null, empty, or the placeholder "****".
     */
    public static boolean topOnIdIsUse(String id){
        if (id == null)
            return false;
        if (!TextUtils.isEmpty(id) && !id.equals("****")){
            return true;
        }else{
            return false;
        }
    }
}
