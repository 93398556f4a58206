package come.libii.toponad;

/**
 * Ads play listeners: ad click, ad show, ad close and reward granted.
 */
public interface OnEventLisenter {

    void onClick();

    void onShow();

    void onClose();

    /**
     * Sent separately from onClose, so a close alone implies no reward.
     */
    void onRewarded();
}
