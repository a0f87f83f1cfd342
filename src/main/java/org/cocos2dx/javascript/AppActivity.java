package org.cocos2dx.javascript;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity. The game script calls its static methods through the engine's Java bridge
 * (jsb.reflection.callStaticMethod), off the UI thread, so each one does its work on the UI thread.
 */
public class AppActivity extends Cocos2dxActivity {
    private static AppActivity app;
    FrameLayout bannerContainer;
    Banner banner = new Banner();
    Interstitial interstitial = new Interstitial();
    Video video = new Video();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = this;
        // The banner container sits at the bottom of the window, over the engine's own view.
        bannerContainer = new FrameLayout(this);
        addContentView(bannerContainer, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
    }

    public static void initBanner(final String posId) {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                app.banner.initBanner(app, app.bannerContainer, posId);
            }
        });
    }

    public static void showBanner() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                app.banner.showBanner();
            }
        });
    }

    public static void closeBanner() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                app.banner.closeBanner();
            }
        });
    }

    public static void initInterstitial(final String posId) {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                app.interstitial.initInterstitial(app, posId);
            }
        });
    }

    public static void initVideo(final String posId) {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                app.video.initVideo(app, posId);
            }
        });
    }
}
