package com.anythink.core.api;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Part of the plain ad SDK stand-in, not of the SDK: loads answer on the main thread, succeeding
 * when the device is online and failing with an AdError otherwise; shown ads are a solid colour
 * with a word (tag "ad", a tap is a click) and a close control (tag "close").
 */
public final class ATStandIn {
    public static final String TAG = "ATStandIn";
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface LoadAnswer {
        void onLoaded();

        void onFailed(AdError error);
    }

    public static void load(Context context, final LoadAnswer answer) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        final boolean online = info != null && info.isConnected();
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (online) {
                    answer.onLoaded();
                } else {
                    answer.onFailed(new AdError("4001", "network unavailable"));
                }
            }
        });
    }

    public static FrameLayout placeholder(Context context, String word, int color,
                                          View.OnClickListener onClick, View.OnClickListener onClose) {
        FrameLayout frame = new FrameLayout(context);
        TextView body = new TextView(context);
        body.setTag("ad");
        body.setText(word);
        body.setGravity(Gravity.CENTER);
        body.setTextColor(Color.WHITE);
        body.setBackgroundColor(color);
        if (onClick != null) {
            body.setOnClickListener(onClick);
        }
        frame.addView(body, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (onClose != null) {
            frame.addView(closeControl(context, onClose), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.END));
        }
        return frame;
    }

    /**
     * The close control: a white × on black, tag "close".
     */
    public static TextView closeControl(Context context, View.OnClickListener onClose) {
        TextView close = new TextView(context);
        close.setTag("close");
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.BLACK);
        close.setPadding(16, 4, 16, 4);
        close.setOnClickListener(onClose);
        return close;
    }

    public static void remove(View view) {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
