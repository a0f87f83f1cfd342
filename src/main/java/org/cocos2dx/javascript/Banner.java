/*
 * Shows a banner ad inside a FrameLayout supplied by the activity, using the ad SDK's
 * UnifiedBannerView with this object as its listener. initBanner must run first: it stores the
 * activity and container that showBanner and closeBanner use, then creates the view and attaches
 * it. showBanner loads an ad into the current view, or first rebuilds and reattaches a view if
 * closeBanner has destroyed it, so close and show can alternate. The listener callbacks only
 * print.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.util.Locale;

public class Banner implements UnifiedBannerADListener{
    AppActivity m_AppActivity;
    FrameLayout bannerContainer;
	/**
	 * Placeholder id, replaced by initBanner before any view is built.
	 */
	String bannerID = "YOUR_BANNER_POS_ID";
    UnifiedBannerView bv;
     
    public void initBanner(AppActivity appactivity,FrameLayout bcontainer, String bannerid){
		bannerID = bannerid;
        System.out.println("==================加载banner======initBanner======"+"0");
        this.m_AppActivity = appactivity;
        System.out.println("==================加载banner======initBanner======"+"1");
        this.bannerContainer = bcontainer;
         
        // The view is created and attached here, but no ad is requested until showBanner calls
        // loadAD on it.
        bv = new UnifiedBannerView(this.m_AppActivity, bannerID, this);       
        bv.setRefresh(60);
        bannerContainer.addView(bv, getUnifiedBannerLayoutParams());    
    }

    public void showBanner() {
        //关闭软键盘
        InputMethodManager inputMM = (InputMethodManager)m_AppActivity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // getCurrentFocus returns null when no view holds focus, and then there is no window token
        // to hide the keyboard from.
        View v = m_AppActivity.getCurrentFocus();
        if (v != null) {
            inputMM.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        System.out.println("==================展示banner======initBanner======"+"1");
         
        if(null != bv){
            System.out.println("==================展示banner======initBanner======"+"2");
            bv.loadAD();
        }else{
			System.out.println("==================展示banner======initBanner======"+"3");
            // bv is null after closeBanner has destroyed it, so a view with the same id, refresh
            // and layout as in initBanner is rebuilt before loading.
            bv = new UnifiedBannerView(this.m_AppActivity, bannerID, this);       
            bv.setRefresh(60);
            bannerContainer.addView(bv, getUnifiedBannerLayoutParams());
             
            bv.loadAD();
        }
    }

    public void closeBanner() {
        // The view is detached from the container before it is destroyed, and bv is cleared so
        // that the next showBanner builds a new one.
        bannerContainer.removeView(bv);
        System.out.println("==================关闭banner======initBanner======"+"1");
         
        if(null != bv){
            System.out.println("==================关闭banner======initBanner======"+"2");
            bv.destroy();
            System.out.println("==================关闭banner======initBanner======"+"3");
            bv = null;
        }
    }
     
    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point screenSize = new Point();
        m_AppActivity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        // Full screen width at a 5:1 width-to-height ratio; on a 1080-pixel-wide display this
        // gives 1080 by round(216.0) = 216 pixels.
        return new FrameLayout.LayoutParams(screenSize.x, Math.round(screenSize.x / 5.0f));
    }

    @Override
    public void onADClicked() {
        System.out.println("==================banner======onADClicked======");
    }
     
    @Override
    public void onADCloseOverlay() {
        System.out.println("==================banner======onADCloseOverlay======");
         
    }
     
    @Override
    public void onADClosed() {
        System.out.println("==================banner======onADClosed======");
         
    }
     
    @Override
    public void onADExposure() {
        System.out.println("==================banner======onADExposure======");
         
    }
     
    @Override
    public void onADLeftApplication() {
		System.out.println("==================banner======onADLeftApplication======");
         
    }
     
    @Override
    public void onADOpenOverlay() {
        System.out.println("==================banner======onADOpenOverlay======");
         
    }
     
    @Override
    public void onADReceive() {
        System.out.println("==================banner======onADReceive======");
         
    }
     
    @Override
    public void onNoAD(AdError error) {
        // Locale.getDefault only affects how the error code number is formatted.
        String msg = String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s", 
                error.getErrorCode(), error.getErrorMsg());
        System.out.println("==================banner======onNoAD======"+msg);
    }     
}
