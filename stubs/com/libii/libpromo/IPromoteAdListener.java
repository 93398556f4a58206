package com.libii.libpromo;

/**
 * Working replacement for the cross-promotion ad's listener.
 */
public interface IPromoteAdListener {
    void onShown();

    void onClose();

    void onClick();
}
