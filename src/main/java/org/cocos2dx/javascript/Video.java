/*
 * Loads a rewarded video ad and, if the user earned the reward, tells the Cocos JavaScript side
 * when the ad is closed. initVideo resets the flags and starts a load. onADLoad marks the ad
 * loaded and calls showVideo, which displays the ad only if it has not been shown and has not
 * expired; otherwise it shows a toast. onReward sets b_VideoOver, and onADClose reads it to decide
 * whether to dispatch the 'ShowVideoMessage' event. The other callbacks only print.
 */
package org.cocos2dx.javascript;

import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class Video implements RewardVideoADListener,
        AdapterView.OnItemSelectedListener {
    AppActivity mAppActivity;
    /**
     * Set by onReward and cleared only by initVideo, so onADClose sees whether the ad from the
     * last initVideo granted its reward.
     */
    boolean b_VideoOver = false;
    String s_VideoID = "YOUR_REWARD_VIDEO_POS_ID";
	
	private RewardVideoAD rewardVideoAD;


    private boolean adLoaded;
    private boolean videoCached;
     
    public void initVideo(AppActivity appactivity,String videoid) {
        System.out.println("==================加载视频===initVideo==="+"0");
		s_VideoID = videoid;
        b_VideoOver = false;
        this.mAppActivity = appactivity;
        System.out.println("==================加载视频===initVideo==="+"1");
        
  		// Each call builds a new ad object, and the flags below are reset to false before loadAD,
  		// so callbacks from this load start from those values.
  		rewardVideoAD = new RewardVideoAD(mAppActivity, s_VideoID, this, true);

        System.out.println("==================加载视频===initVideo==="+"2");
  
        adLoaded = false;
        videoCached = false;
  
        System.out.println("==================加载视频===initVideo==="+"3");
  		rewardVideoAD.loadAD();

        System.out.println("==================加载视频===initVideo==="+"4");
    }

    public void showVideo() {
        // adLoaded is only set by onADLoad, so calling showVideo before the load finishes only
        // shows a toast.
        if (adLoaded && rewardVideoAD != null) {
            if (!rewardVideoAD.hasShown()) {
                long delta = 1000; // 给广告过期时间留 1 秒余量
                // Both sides are elapsedRealtime milliseconds; for an expire timestamp of 50000
                // and a current time of 49500, the check 49500 < 49000 fails and the expired toast
                // is shown.
                if (SystemClock.elapsedRealtime() < (rewardVideoAD.getExpireTimestamp() - delta)) { // 展示广告
                    rewardVideoAD.showAD(mAppActivity);
                } else {
                    Toast.makeText(
                            mAppActivity,
                            "激励视频广告已过期，请再次请求广告后进行广告展示！",
                            Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(mAppActivity, "此条广告已经展示过，请再次请求广告后进行广告展示！",
                        Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(mAppActivity, "成功加载广告后再进行广告展示！",
                    Toast.LENGTH_LONG).show();
        }
    }
     
    @Override
    public void onADClick() {
        System.out.println("==================加载视频===onADClick===");
    }

    @Override
    public void onADClose() {
        System.out.println("==================加载视频===onADClose===" + "关闭");
        //广告关闭，如果用户正常观看视频，进行方法调用。
        if(b_VideoOver){
            // The event dispatch is run through runOnGLThread, because the Cocos JavaScript engine
            // runs on the GL thread.
            mAppActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                String js = "cc.find('Canvas').dispatchEvent( new cc.Event.EventCustom('ShowVideoMessage') );";
                Cocos2dxJavascriptJavaBridge.evalString(js);                
            }
        });
        }
         
    }

    @Override
    public void onADExpose() {
        System.out.println("==================加载视频===onADExpose===");
    }

    @Override
    public void onADLoad() {
        System.out.println("==================加载视频===onADLoad===");
        adLoaded = true;
        // Display starts right after loading, so initVideo alone both requests and shows a video.
        showVideo();
    }

    @Override
    public void onADShow() {
        System.out.println("==================加载视频===onADShow===");
         
    }

    @Override
    public void onError(AdError error) {
        String msg = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s", 
                error.getErrorCode(), error.getErrorMsg());
        System.out.println("==================加载视频===onError===" + msg);
    }

    @Override
    public void onReward() {
        System.out.println("==================加载视频===onReward===" + "获得奖励");
        b_VideoOver = true;
    }

    @Override
    public void onVideoCached() {
        System.out.println("==================加载视频===onVideoCached===");
    }

    @Override
    public void onVideoComplete() {
        System.out.println("==================加载视频===onVideoComplete===");
         
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        System.out.println("==================加载视频===onItemSelected===");
         
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        System.out.println("==================加载视频===onNothingSelected===");
         
    }
}
