package come.libii.toponad;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * A single inflated view is reused across ads. renderAdView clears every field first so nothing
 * from the previous ad remains.
 */
public class NativeDemoRender implements ATNativeAdRenderer<CustomNativeAd> {
    int mNetworkType;
    View mDevelopView;
    Context mContext;

    List<View> mClickView = new ArrayList<>();

    public NativeDemoRender(Context context) {
        this.mContext = context;
    }

    @Override
    public View createView(Context context, int networkType) {
        // Inflated once. It is detached from any previous parent because a View can have only one
        // parent.
        if (mDevelopView == null) {
            mDevelopView = LayoutInflater.from(context).inflate(R.layout.native_ad_item, null);
        }
        mNetworkType = networkType;
        if (mDevelopView.getParent() != null) {
            ((ViewGroup) mDevelopView.getParent()).removeView(mDevelopView);
        }
        return mDevelopView;
    }

    @Override
    public void renderAdView(View view, CustomNativeAd nativeAd) {
        // Cleared on each render so getClickView holds only this ad's views. Express ads leave it
        // empty.
        mClickView.clear();
        TextView title = view.findViewById(R.id.native_ad_title);
        TextView detail = view.findViewById(R.id.native_ad_desc);
        TextView action = view.findViewById(R.id.native_ad_install_btn);
        TextView adFrom = view.findViewById(R.id.native_ad_from);
        FrameLayout contentImageArea = view.findViewById(R.id.native_ad_content_image_area);
        FrameLayout iconArea = view.findViewById(R.id.native_ad_image);
        title.setText("");
        detail.setText("");
        action.setText("");
        adFrom.setText("");

        contentImageArea.removeAllViews();
        iconArea.removeAllViews();
        // Fetched before the branch because both branches use it. The express branch assumes it is
        // non-null.
        View mediaView = nativeAd.getAdMediaView(contentImageArea, contentImageArea.getWidth());
        // Express ads draw their own content, so only the media view is shown. adFrom keeps its
        // previous visibility.
        if (nativeAd.isNativeExpress()) {
            title.setVisibility(View.GONE);
            detail.setVisibility(View.GONE);
            action.setVisibility(View.GONE);
            iconArea.setVisibility(View.GONE);
            // addView throws if the view still has a parent.
            if (mediaView.getParent() != null) {
                ((ViewGroup) mediaView.getParent()).removeView(mediaView);
            }
            contentImageArea.addView(mediaView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            title.setVisibility(View.VISIBLE);
            detail.setVisibility(View.VISIBLE);
            action.setVisibility(View.VISIBLE);
            iconArea.setVisibility(View.VISIBLE);
            View iconView = nativeAd.getAdIconView();
            if (iconView != null) {
                iconArea.addView(iconView);
            }

            String adChoiceIconUrl = nativeAd.getAdChoiceIconUrl();
            if (!TextUtils.isEmpty(adChoiceIconUrl)) {
            }
            if (mediaView != null) {
                if (mediaView.getParent() != null) {
                    ((ViewGroup) mediaView.getParent()).removeView(mediaView);
                }
                contentImageArea.addView(mediaView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            title.setText(nativeAd.getTitle());
            detail.setText(nativeAd.getDescriptionText());
            action.setText(nativeAd.getCallToActionText());
            if (!TextUtils.isEmpty(nativeAd.getAdFrom())) {
                adFrom.setText(nativeAd.getAdFrom() != null ? nativeAd.getAdFrom() : "");
                adFrom.setVisibility(View.VISIBLE);
            } else {
                adFrom.setVisibility(View.GONE);
            }
            mClickView.add(title);
            mClickView.add(detail);
            mClickView.add(action);
        }
    }

    /**
     * Returns the live list, which changes on the next render.
     */
    public List<View> getClickView() {
        return mClickView;
    }
}
