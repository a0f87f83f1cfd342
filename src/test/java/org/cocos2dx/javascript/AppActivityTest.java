/*
 * Robolectric tests that drive AppActivity's static bridge methods against the stub ad SDK and
 * check the results in the view tree, in dialogs, in toasts and in printed output. The stub engine
 * bridge prints each script it is given, so every test sends System.out to a buffer and looks for
 * scripts there. Ad loads answer through the main looper, so a test calls idle() before it checks
 * anything that depends on a load.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * Video is expected to hand this script to the bridge once the reward is earned, so finding it
     * in the captured output means a reward was dispatched.
     */
    private static final String SHOW_VIDEO_SCRIPT =
            "cc.find('Canvas').dispatchEvent( new cc.Event.EventCustom('ShowVideoMessage') );";
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private PrintStream stdout;
    private AppActivity activity;

    @Before
    public void start() {
        stdout = System.out;
        // Autoflush makes each printed script reach the buffer at once; restoreOut puts the real
        // stream back so later tests print normally.
        System.setOut(new PrintStream(out, true));
        // setup() runs onCreate, which sets the static activity that every static bridge method
        // uses, so each test gets a fresh one.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @After
    public void restoreOut() {
        System.setOut(stdout);
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, such as the stub SDKs' loadAD answers; without
        // it no ad callback fires before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startAddsBannerContainerWithManifestThemeAndPackage() throws Exception {
        FrameLayout content = activity.findViewById(android.R.id.content);
        assertEquals(content, activity.bannerContainer.getParent());
        assertEquals(android.view.Gravity.BOTTOM,
                ((FrameLayout.LayoutParams) activity.bannerContainer.getLayoutParams()).gravity);
        assertEquals("org.cocos2dx.javascript", activity.getPackageName());
        assertEquals(android.R.style.Theme_NoTitleBar_Fullscreen,
                activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).theme);
    }

    @Test
    public void bannerShowsClosesAndShowsAgain() {
        AppActivity.initBanner("banner");
        AppActivity.showBanner();
        idle();
        assertEquals(1, activity.bannerContainer.getChildCount());
        View first = activity.bannerContainer.getChildAt(0);
        Point screen = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screen);
        // The banner is expected to span the screen width at one fifth of that as its height, so a
        // 1080-pixel-wide screen gives a height of 216.
        assertEquals(screen.x, first.getLayoutParams().width);
        assertEquals(Math.round(screen.x / 5.0f), first.getLayoutParams().height);

        AppActivity.closeBanner();
        // This is checked without idle(), because closing the banner queues no load answer on the
        // looper.
        assertEquals(0, activity.bannerContainer.getChildCount());

        AppActivity.showBanner();
        idle();
        assertEquals(1, activity.bannerContainer.getChildCount());
        // Showing again after a close must build a new banner view rather than reuse the old one.
        assertNotSame(first, activity.bannerContainer.getChildAt(0));
    }

    @Test
    public void interstitialOpensItsDialogAndASecondOneReplacesIt() {
        AppActivity.initInterstitial("interstitial");
        idle();
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());

        AppActivity.initInterstitial("interstitial");
        idle();
        // A second init must dismiss the first dialog before it opens its own.
        assertFalse(first.isShowing());
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void watchedVideoDispatchesShowVideoMessage() {
        AppActivity.initVideo("video");
        idle();
        assertTrue(out.toString().contains(SHOW_VIDEO_SCRIPT));
    }

    @Test
    public void videoPlayPolicyFollowsAutoPlayPolicyAndWifi() {
        // Policies 1 and 2 pass through unchanged and 3 becomes 0; policy 0 depends on WIFI, which
        // the following lines set.
        assertEquals(1, Interstitial.getVideoPlayPolicy(1, activity));
        assertEquals(2, Interstitial.getVideoPlayPolicy(2, activity));
        assertEquals(0, Interstitial.getVideoPlayPolicy(3, activity));

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED));
        // With WIFI connected, policy 0 gives 1; the disconnected case below gives 2.
        assertEquals(1, Interstitial.getVideoPlayPolicy(0, activity));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.DISCONNECTED));
        assertEquals(2, Interstitial.getVideoPlayPolicy(0, activity));
    }

    @Test
    public void videoRefusesShownAndExpiredAdsAndAnUnrewardedCloseDispatchesNothing() {
        AppActivity.initVideo("video");
        idle();
        // The load has already played the stub video, so a second show gets the already-shown
        // toast.
        activity.video.showVideo();
        assertEquals("此条广告已经展示过，请再次请求广告后进行广告展示！", ShadowToast.getTextOfLatestToast());

        AppActivity.initVideo("video");
        // The clock moves 31 minutes ahead after the load has started but before its answer runs,
        // past the stub's 30-minute validity, so the answer meets an expired video.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis() + 31 * 60 * 1000);
        idle();
        assertEquals("激励视频广告已过期，请再次请求广告后进行广告展示！", ShadowToast.getTextOfLatestToast());

        out.reset();
        // A close that arrives with no reward must not dispatch the reward script.
        activity.video.onADClose();
        assertFalse(out.toString().contains(SHOW_VIDEO_SCRIPT));
    }

    @Test
    public void blankPositionIdsPrintTheAdErrorsAndNoVideoShows() {
        // A position id of one space is blank after trimming and the video id is empty, so the
        // stubs report error code 1 for both.
        AppActivity.initBanner(" ");
        AppActivity.showBanner();
        AppActivity.initVideo("");
        idle();
        assertTrue(out.toString().contains("==================banner======onNoAD======onNoAD, error code: 1, error msg: "));
        assertTrue(out.toString().contains("==================加载视频===onError===onError, error code: 1, error msg: "));

        // No video has loaded, so showing gives the load-first toast.
        activity.video.showVideo();
        assertEquals("成功加载广告后再进行广告展示！", ShadowToast.getTextOfLatestToast());
    }
}
