/*
 * Requests a unified interstitial ad for a given placement id and shows it as soon as the SDK
 * reports that it was received. initInterstitial stores the id and activity, replaces any existing
 * ad object through getIAD, applies video options and starts the load. onADReceive then calls
 * showInterstitial. The other listener callbacks do nothing.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

public class Interstitial implements UnifiedInterstitialADListener {
    AppActivity m_AppActivity;
    private UnifiedInterstitialAD iad = null; 
    String iadID = "YOUR_INTERSTITIAL_POS_ID";
     
    public void initInterstitial(AppActivity appactivity,String iAdid) {
    	iadID = iAdid;
		this.m_AppActivity  = appactivity;       
        // getIAD must run before setVideoOption and loadAD, because both act on the iad field that
        // it assigns.
        iad =getIAD();
        setVideoOption();
        iad.loadAD();
    }
     
    public void showInterstitial() {
		if(iad != null){
			System.out.println("==================展示插屏===android===" + "1");
			iad.show();
			System.out.println("==================展示插屏===android===" + "2");
		}
    }

    public UnifiedInterstitialAD getIAD() {
        if (iad != null) { // 先关闭并销毁旧的广告对象
            iad.close();
            iad.destroy();
            iad = null;
        }
        iad = new UnifiedInterstitialAD(this.m_AppActivity, iadID, this);
        return iad;
    }
     
    private void setVideoOption() {
        VideoOption videoOption = new VideoOption.Builder().build();
        iad.setVideoOption(videoOption);
         
        iad.setMinVideoDuration(getMinVideoDuration()); // 设置返回视频广告的最小时长（单位：秒）
        iad.setMaxVideoDuration(getMaxVideoDuration()); // 设置返回视频广告的最大时长（单位：秒）
         
        // The default VideoOption's auto-play policy is turned into a play policy. For WiFi-only
        // playback this depends on the network state at this moment.
        iad.setVideoPlayPolicy(getVideoPlayPolicy(videoOption.getAutoPlayPolicy(), this.m_AppActivity));// 设置视频播放策略
    }
     
     
    // 将自动播放策略（0：仅WIFI，1：总是，2：从不）转换为视频播放策略（1：自动，2：手动，0：未知）
    public static int getVideoPlayPolicy(int autoPlayPolicy, Context context) {
        if (autoPlayPolicy == 1) {
            return 1;
        } else if (autoPlayPolicy == 0) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);    // 获取系统的连接服务
            NetworkInfo activeNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI); // 获取WIFI网络连接信息
            // A missing WiFi NetworkInfo counts as disconnected; for example, policy 0 with WiFi
            // off returns 2, manual play.
            return activeNetInfo != null && activeNetInfo.isConnected() ? 1
                    : 2;
        } else if (autoPlayPolicy == 2) {
            return 2;
        } else {
            return 0;
        }
    }
     
    private int getMinVideoDuration() {
        // rst is fixed at 10, so this returns 10 seconds.
        int rst = 10;
        if (rst > 0) {
            return rst;
        }
        return  0;
    }
     
    private int getMaxVideoDuration() {
        final int min = 5;
        final int max = 60;
        int rst = 10;
        // With rst fixed at 10, which is inside the range 5 to 60, this returns 10.
        if (rst >= min && rst <= max) {
            return rst;
        }
        try {
            String.format("最大视频时长输入不在有效区间[%d,%d]内", min, max);
        } catch (NumberFormatException e) {
        }
        return 0;
    }
     
    @Override
    public void onADClicked() {
         
    }

    @Override
    public void onADClosed() {
         
    }

    @Override
    public void onADExposure() {
         
    }

    @Override
    public void onADLeftApplication() {
         
    }

    @Override
    public void onADOpened() {
         
    }

    @Override
    public void onADReceive() {
        // The ad is displayed as soon as it has loaded, so no separate show call is needed after
        // initInterstitial.
        showInterstitial();
    }

    @Override
    public void onNoAD(AdError error) {
         
    }

    @Override
    public void onVideoCached() {
         
    }
}
