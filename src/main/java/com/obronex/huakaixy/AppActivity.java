/*
 * Hosts the Cocos2d-x game on Android and links it to native ad, analytics, clipboard and network
 * services. The script side calls the public static methods here, and results go back by
 * evaluating NativeJS functions through Cocos2dxJavascriptJavaBridge on the GL thread. onCreate
 * stores the instance in the static activity field, which most static helpers dereference, so they
 * must not run before it. onCreate then builds the reward-video and interstitial objects, the
 * banner container, the splash overlay and a connectivity receiver, and forwards every lifecycle
 * callback to SDKWrapper. Exits go through gameExit, reached by two back presses within one
 * second, by exit(), or by the network dialog's cancel button.
 */
package com.obronex.huakaixy;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import b.b.a.b.c;
import b.b.d.b.l;
import b.b.d.b.n;
import b.c.a.b_2;

import com.obronex.huakaixy.ad.AdConstants;
import com.obronex.huakaixy.ad.BannerAd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.javascript.SDKWrapper;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class AppActivity extends Cocos2dxActivity {
    private static final String TAG = "college";
    private static final String TopOnAppID = AdConstants.TopOnAppID;
    private static final String TopOnAppKey = AdConstants.TopOnAppKey;
    /**
     * Splash overlay that showLauncher inflates and hideLauncher removes and sets back to null; a
     * non-null value means the overlay is attached, so showLauncher adds it at most once.
     */
    public static View launcherView;
    /**
     * Set in onCreate and read by most static helpers; calling them before onCreate throws
     * NullPointerException.
     */
    private static AppActivity activity;
    private final String[] permissions = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Built by ATRewardVideoAd in onCreate and read by showVideoAd and by its own listener, which
     * calls b() on it after a close.
     */
    private static b.b.g.b.a_2 mRewardVideoAd;
    private static b.b.e.b.a_2 mInterstitialAd;
    private static Timer mytimer = new Timer(true);
    /**
     * Only scheduleTime1 touches this counter, incrementing it by one per call.
     */
    private static int count = 0;
    /**
     * Holds the device id plus the "_college" suffix once getnativeUUID has run, and stays empty
     * until then.
     */
    private static String userId = "";

    private static boolean mHasShowDownloadActive1 = false;
    /**
     * Found in creatrView inside the inflated banner layout; showBannerAd and hideBannerAd toggle
     * its visibility, so creatrView must have run first.
     */
    public static RelativeLayout mBannerContainer;
    /**
     * Taken from BannerAd in onCreate; showBannerAd fetches it again after BannerAd init when it
     * is still null.
     */
    private static c mBannerView;

    /**
     * Passed as params for the Register and pay events in getnativeUUID. Only Register forwards
     * it, because pay sends fixed values.
     */
    private static final String Channel = "Juliang";

    /**
     * Bound to the main looper, so gameExit runs on the UI thread whichever thread calls exit().
     * Messages whose what is not 1 are ignored.
     */
    private static final Handler exitHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                activity.gameExit();
            }
        }
    };

    /**
     * Callable from any thread, including the GL thread the script runs on. The "exit" obj is
     * never read by the handler.
     */
    public static void exit(){
        Message message = new Message();
        message.what = 1;
        message.obj = "exit";
        exitHandler.sendMessage(message);
    }

    /**
     * The real version code reaches the script asynchronously through sendVersionCode; the return
     * value is always 1. Throws NameNotFoundException if the package lookup fails.
     */
    public static int getVersionCode() throws PackageManager.NameNotFoundException {
        PackageManager packageManager = activity.getPackageManager();
        PackageInfo packInfo = packageManager.getPackageInfo(activity.getPackageName(), 0);
        sendVersionCode(packInfo.versionCode);
        return 1;
    }
    // 获取设备ID和IMEI,并生成用户id
    public static void getnativeUUID() {
        // If getDeviceId throws, ID stays empty and userId becomes just "_college"; if only
        // getIMEI throws, an empty IMEI is sent. Register and pay events go out before the id is
        // handed to the script.
        String ID = "";
        String IMEI = "";
        try {
            ID = DeviceIdUtil.getDeviceId(activity);
            IMEI = DeviceIdUtil.getIMEI(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: a device id "abc" gives userId "abc_college".
        userId = ID + "_college";
        Log.e("获取设备id", "" + userId);
        Log.e("获取设备imei", "" + IMEI);
        juLiang_send_Event(JuConstans.Register, "", Channel, true);
        juLiang_send_Event(JuConstans.pay, "", Channel, true);
        setUseruuid(userId,IMEI);
    }



    /**
     * Types containing "nlogin_Event" go out as Login events and all others as Custom, which takes
     * the custom-event branch. Example: ID "lv" and LEVEL "3" send "lv3". LEVEL must not be null.
     */
    public static void send_event(final String type, String ID, String LEVEL) {
        Log.e("send_event", LEVEL);
        Map<String, String> open = new HashMap();
        // The "step" map is only logged. The events below always get ID + LEVEL, so ID "lv" with
        // LEVEL "" still sends "lv", while an empty ID and an empty LEVEL send nothing on the
        // custom-event branch.
        if (LEVEL.length() > 0) {
            open.put("step", ID + LEVEL);
            Log.d("send_event", open.toString());
        }
        // A substring test, so any type that merely contains "nlogin_Event" also goes out as a
        // Login event.
        if (type.contains("nlogin_Event")) {
            juLiang_send_Event(JuConstans.Login, type, ID + LEVEL, true);
        } else {
            juLiang_send_Event(JuConstans.Custom, type, ID + LEVEL, true);
        }
    }
    /**
     * Only Register and Login pass params on, and Register always passes true whatever isPaySuc
     * is. GodEnd, Play and pay send fixed values. Any other type, such as Custom, becomes a custom
     * event named by event with params under "step", and it is dropped when params is empty.
     */
    public static void juLiang_send_Event(int T, String event, String params, Boolean isPaySuc) {
        Log.d("巨量事件上传", "EventType ===" + T);
        switch (T) {
            case JuConstans.Register:
                //注册
                Log.d("巨量注册", "pram:" + params);
                b_2.b(params, true);
                break;
            case JuConstans.Login:
                b_2.a(params, isPaySuc);
                break;
            case JuConstans.GodEnd:
                b_2.a("", "", "", 0, isPaySuc, "");
                break;
            case JuConstans.Play:
                b_2.a("gift", "flower", "008", 1, "wechat", "¥", true, 1);
                break;
            case JuConstans.pay:
                b_2.a("gift", "flower", "008", 1, "wechat", "¥", true, 1);
                break;
            default:
                //自定义的事件
                if (params.length() > 0) {
                    JSONObject paramsObj = new JSONObject();
                    try {
                        paramsObj.put("step", params);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    b.c.a.a_2.a(event, paramsObj);
                    Log.d("巨量自定义事件上报", "paramsObj：" + paramsObj);
                }
                break;
        }
    }
    /**
     * ID and IMEI are placed between single quotes inside the script text, so neither may contain
     * a quote. The "uidCall &&" guard turns the call into a no-op when the script has not defined
     * uidCall.
     */
    public static void setUseruuid(final String ID, final String IMEI) {
        ((Cocos2dxActivity) AppActivity.getContext()).runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("NativeJS.uidCall && NativeJS.uidCall('"+ID+"','"+IMEI+"')  ");
            }
        });
    }

    public static void loadFullAd() {
    }

    private static void bindAdListener() {
    }


    public static void loadInsertAd() {
    }

    public static void scheduleTime1() {

        count++;
    }

    /**
     * Runs on the UI thread. When a() returns true the object is shown on activity; otherwise a
     * load request is logged and b() is called, the same call onCreate makes right after
     * construction.
     */
    public static void showVideoAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mRewardVideoAd.a()) {
                    mRewardVideoAd.a(activity);
                } else {
                    Log.e(TAG, "请先加载广告");
                    mRewardVideoAd.b();
                }
            }
        });
    }

    /**
     * Invoked from the reward listener's a(adInfo) callback. Because bridge script must run on the
     * GL thread, the call is posted there instead of running on the callback's thread.
     */
    public static void sendReward() {
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("NativeJS.rewardedAdCallback()");
                Log.e(TAG, "rewardVideoAd evalString");
            }
        });
    }

    public static void video_play() {
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("NativeJS.video_play_succ()");

            }
        });
    }

    public static void video_close() {
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("NativeJS.video_close()");

            }
        });
    }

    /**
     * errMsg is placed between single quotes in the script. The callers here pass only
     * "VIDEO_PULL_FAIL".
     */
    public static void video_fail(final String errMsg) {
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("NativeJS.video_fail('" + errMsg + "')");
                Log.e(TAG, "rewardVideoAd video_fail :  "+errMsg);
            }
        });
    }


    /**
     * Each call replaces the static object with a new one. The listener sends a(adInfo) to
     * sendReward, both error callbacks to video_fail, c to video_play, and d to video_close
     * followed by b(). e calls only b().
     */
    public static void ATRewardVideoAd() {
        mRewardVideoAd = new b.b.g.b.a_2(Cocos2dxActivity.getContext(), AdConstants.videTopOnPlacementID);
        mRewardVideoAd.a(new b.b.g.b.c() {
            @Override

            public void a() {

            }

            @Override
            public void a(b.b.d.b.a_2 adInfo) {
                sendReward();
            }

            @Override
            public void a(n error) {
                Log.e(TAG, "onRewardedVideoAdFailed:" + error.b());
                video_fail("VIDEO_PULL_FAIL");
            }
            @Override
            public void a(n error, b.b.d.b.a_2 adInfo) {
                Log.e(TAG, "请求广告报错" + error.b());
                video_fail("VIDEO_PULL_FAIL");
            }

            @Override
            public void b(b.b.d.b.a_2 adInfo) {

            }

            @Override
            public void c(b.b.d.b.a_2 adInfo) {
                Log.e(TAG, "rewardVideoAd show");
                video_play();
            }

            @Override
            public void d(b.b.d.b.a_2 adInfo) {  //视频关闭
                Log.e(TAG, "rewardVideoAd close");
                video_close();
                mRewardVideoAd.b();  //广告的请求操作
            }

            @Override
            public void e(b.b.d.b.a_2 adInfo) {
                mRewardVideoAd.b();
            }
        });
    }

    /**
     * The script hears back only on failure, through jumpQQfail; a successful launch sends no
     * callback.
     */
    public static void jumpQQ(String QQ_key) {
        boolean state = activity.joinQQGroup(QQ_key);
        Log.e(TAG, "跳转QQ-添加QQ群-状态:" + state);
        if(!state ){
            Cocos2dxJavascriptJavaBridge.evalString("NativeJS.jumpQQfail()");
        }
    }

    /**
     * True when either mobile or Wi-Fi is connected. Any other network type is not checked, so it
     * counts as offline here.
     */
    public static boolean checkNet(Context context) {
        return isMobileConnection(context) || isWIFIConnection(context);
    }

    public static boolean isMobileConnection(Context context) {  //移动网络是否有效的检测  返回true or false
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobNetInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // getNetworkInfo returns null on devices without that network type, and that case is
        // treated as not connected.
        if (mobNetInfo == null || !mobNetInfo.isConnected()) {
            return false;
        } else {
            return true;
        }
    }

    public static boolean isWIFIConnection(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiNetInfo == null || !wifiNetInfo.isConnected()) {
            return false;
        } else {
            return true;
        }

    }

    /**
     * Runs on the UI thread. It initialises BannerAd lazily, sizes the view to full screen width,
     * adds it to mBannerContainer once, then makes both the view and the container visible and
     * calls a() on the view.
     */
    public static void showBannerAd() {
        Log.e(TAG, "显示banner");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (mBannerView == null) {
                    BannerAd.getInstance().init();
                    mBannerView = BannerAd.getInstance().getmBannerView();
                }
                mBannerView.setVisibility(View.VISIBLE);
                DisplayMetrics dm = activity.getResources().getDisplayMetrics();
                int width = dm.widthPixels;

                // Example: a 1080 px wide screen gives a height of 270 px.
                int height = (int) (width / 4.0f); //高度是宽度的四分之一

                // addView throws IllegalStateException for a child that already has a parent, so
                // repeated show calls must skip this step.
                if(mBannerView.getParent() == null){  //没有父布局时才添加
                    FrameLayout.LayoutParams layoutParams= new FrameLayout.LayoutParams(width,height);
                    mBannerView.setLayoutParams(layoutParams);
                    mBannerContainer.addView(mBannerView);
                }
                // On the first show both widths are usually 0, because the view has not been
                // through a layout pass yet.
                int bannerWidth = mBannerView.getWidth();
                int bannerContainerWidth = mBannerContainer.getWidth();
                Log.e("banner size+ width:", ""+bannerWidth+" mBannerContainer: " +bannerContainerWidth);
                mBannerContainer.setVisibility(View.VISIBLE);
                mBannerView.a();
            }
        });
    }

    /**
     * Only the container goes away; mBannerView stays attached to it, so the next showBannerAd
     * skips the addView step.
     */
    public static void hideBannerAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBannerContainer.setVisibility(View.GONE);
                BannerAd.getInstance().hide();
            }
        });
    }

    public static void closeBanner(){
    }

    /**
     * Runs on the caller's thread, unlike showVideoAd. It mirrors that method's branch: it shows
     * when a() is true and otherwise calls b().
     */
    public static void showFullAd() {
        Log.e(TAG, "显示FullAd");
        if (mInterstitialAd.a()) {
            mInterstitialAd.a(activity);
        } else {
            mInterstitialAd.b();
        }
    }

    /**
     * Only c(adInfo) reaches the script, through fullvideo_play_succ, and it is followed at once
     * by b(). The error callbacks only log.
     */
    public static void ATInsertAd() {
        mInterstitialAd = new b.b.e.b.a_2(Cocos2dxActivity.getContext(), AdConstants.interstitialTopOnPlacementID);
        mInterstitialAd.a(new b.b.e.b.c() {
            @Override
            public void a() {

            }

            @Override
            public void a(b.b.d.b.a_2 adInfo) {
            }

            @Override
            public void a(n error) {
                Log.e(TAG, "onInterstitialAdVideoError:"+error.b());
            }

            @Override
            public void b(b.b.d.b.a_2 adInfo) {
            }

            @Override
            public void b(n error) {  //广告加载失败
                Log.e(TAG, "onInterstitialAdLoadFail:"+error.b());
            }

            @Override
            public void c(b.b.d.b.a_2 adInfo) {
                activity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("NativeJS.fullvideo_play_succ()");
                    }
                });
                // Called right after posting the script callback; it is the same call onCreate
                // makes after construction.
                mInterstitialAd.b();

            }

            @Override
            public void d(b.b.d.b.a_2 adInfo) {

            }

            @Override
            public void e(b.b.d.b.a_2 adInfo) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        SDKWrapper.getInstance().onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A second instance launched into an existing task is finished. If the intent carries
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT, setup stops here; otherwise finish() is still requested
        // and the setup below runs anyway.
        if(!isTaskRoot()){
            Intent mainIntent = getIntent();
            int intentFlags = mainIntent.getFlags();
            int result = intentFlags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT;
            finish();
            if(result != 0) {
                return; // Already running, the whole task is brought to front
            }
        }
        mBannerView = BannerAd.getInstance().getmBannerView();

        activity = this;
        l.a(true);
        Log.i(TAG, "TopOn SDK version: " + l.a());
        l.a(getApplicationContext());
        l.a(getApplicationContext(), TopOnAppID, TopOnAppKey);
        // Each ad object is built and then b() is called on it, so showVideoAd and showFullAd find
        // a non-null object once the script starts.
        ATRewardVideoAd();
        mRewardVideoAd.b();
        ATInsertAd();
        mInterstitialAd.b();
        creatrView();
        BannerAd.getInstance().init();
        showLauncher();

        // CONNECTIVITY_ACTION is a sticky broadcast, so the receiver fires right after
        // registration; an offline start therefore shows the network dialog at once.
        scheduleTime();

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON , WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        SDKWrapper.getInstance().init(this);

        String mockAppKey = "YOUR_APP_ID";
        String mockChannel = "Juliang202001225";

        b.c.a.l config = new b.c.a.l(mockAppKey, mockChannel);
        config.a(0);
        config.c(true);
        config.b(true);
        config.a(true);//true打开调试log,false关闭调试log
        b.c.a.a_2.a(this, config);

        //多窗口模式下提示并退出
        if (Build.VERSION.SDK_INT >= 24) {
            if(this.isInMultiWindowMode()){
                try {
                    Context otherAppsContext = createPackageContext("com.android.systemui", Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
                    int resourceId = otherAppsContext.getResources().getIdentifier("dock_non_resizeble_failed_to_dock_text", "string", otherAppsContext.getPackageName());
                    String toast = otherAppsContext.getResources().getString(resourceId);
                    Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
                } catch (PackageManager.NameNotFoundException | Resources.NotFoundException e) {
                    Log.e(TAG, "[onCreate] NameNotFoundException ", e);
                }
                finish();
            }
        }
    }

    /**
     * The banner layout is added to the Cocos2dxActivity frame before findViewById runs, which is
     * why express_container can be found through the activity. The GL surface is then given a
     * translucent pixel format.
     */
    public void creatrView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_banner, null);
        mFrameLayout.addView(view);
        mBannerContainer = findViewById(R.id.express_container);

        getGLSurfaceView().getHolder().setFormat(PixelFormat.TRANSLUCENT);

    }

    public  void _addContentView(c bannerView, ViewGroup.LayoutParams params) {
        addContentView(bannerView, params);
    }

    public void chuanShanJiaInitBanner() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
    }

    private void startRequestPermission() {
    }

    /**
     * Back presses counted inside the current one-second window; the timer task sets it back to 0.
     */
    private int tap_time = 0;
    /**
     * Nothing happens when there is no package manager or no launch intent. Otherwise, on API 21
     * and above, every task of the app is finished and removed from recents before the process is
     * killed.
     */
    public void gameExit() {
        Log.d(TAG, "gameExit: ");
        PackageManager packageManager = getPackageManager();
        if (packageManager == null) {
            return;
        }
        Intent intent = packageManager.getLaunchIntentForPackage(getPackageName());
        if (intent != null) {
            if (Build.VERSION.SDK_INT >= 21) {
                List<ActivityManager.AppTask> list = ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getAppTasks();
                for (ActivityManager.AppTask task : list) {
                    task.finishAndRemoveTask();
                }
            }
            finish();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

    private Timer mBackTimer;
    private Toast toast;

    @Override
    public boolean moveTaskToBack(boolean nonRoot) {
        return super.moveTaskToBack(true);
    }

    /**
     * Example: a press at 0 ms sets tap_time to 1, starts the timer and shows the toast; a press
     * at 600 ms makes it 2 and exits; a press at 1200 ms comes after the reset, so it counts as a
     * first press again.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK){
            tap_time++;
            if(tap_time == 1){
                //计时1秒重置
                mBackTimer = new Timer();
                setBackTimerTask();
                toast = Toast.makeText(this, "再次点击退出", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER,0, 200);
                toast.show();
                return true;
            }else {
                try {
                    mBackTimer.cancel();
                    toast.cancel();
                }catch (Exception e){
                    e.printStackTrace();
                }
                gameExit();
            }
            return true;
        }else
            return super.onKeyDown(keyCode, event);

    }

    /**
     * Cancelling mBackTimer from inside its own task ends the timer's thread after this run. A new
     * Timer is made on each first press.
     */
    private void setBackTimerTask(){
        // Fires once after 1000 ms, which sets the length of the double-press window used by
        // onKeyDown.
        mBackTimer.schedule(new TimerTask()
        {
            public void run()
            {
                try{
                    mBackTimer.cancel();
                    toast.cancel();
                }catch (Exception e){
                    e.printStackTrace();
                }
                tap_time = 0;
            }
        }, 1000);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKWrapper.getInstance().onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.getInstance().onRestart();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKWrapper.getInstance().onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SDKWrapper.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        SDKWrapper.getInstance().onStart();
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKWrapper.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        if (netReceiver != null) {
            unregisterReceiver(netReceiver);
        }
        if(!isTaskRoot()){
            return;
        }
        SDKWrapper.getInstance().onDestroy();

    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Asks for red 5, green 6, blue 5, alpha 0, depth 16 and stencil 8 bits.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView, this);

        return glSurfaceView;
    }

    /**
     * Adds the splash as a full-screen layer over all content. When the view already exists,
     * nothing happens.
     */
    public static void showLauncher() {
        Log.d("LAUNCHER", "SHOW");

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (launcherView == null) {
                    launcherView = LayoutInflater.from(AppActivity.activity).inflate(R.layout.activity_splash,null);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    params.gravity = Gravity.CENTER;
                    activity.addContentView(launcherView, params);
                }
            }
        });
    }

    /**
     * The fade lasts 200 ms, and fillAfter keeps the view transparent afterwards. A background
     * thread waits 250 ms, just past the fade, then removes the view on the UI thread; if the wait
     * is interrupted, the view is removed at once.
     */
    public static void hideLauncher() {
        Log.d("LAUNCHER", "HIDE");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (launcherView != null) {
                    AlphaAnimation delayhide = new AlphaAnimation(1.f, 0.f);
                    delayhide.setDuration(200);
                    delayhide.setFillAfter(true);
                    launcherView.startAnimation(delayhide);
                }
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(250);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The null check makes a second hideLauncher a no-op once the first
                            // removal has cleared launcherView.
                            if (launcherView != null) {
                                ViewGroup parent = (ViewGroup)launcherView.getParent();
                                parent.removeView(launcherView);
                                launcherView = null;
                            }
                        }
                    });
                } catch (InterruptedException e) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (launcherView != null) {
                                ViewGroup parent = (ViewGroup)launcherView.getParent();
                                parent.removeView(launcherView);
                                launcherView = null;
                            }
                        }
                    });
                }
            }
        }).start();
    }
    /**
     * Process-wide flag, so Looper.prepare runs only on the first thread that copies.
     * Looper.prepare throws if that thread already has a looper, as the main thread does.
     */
    public static boolean isLooper = false;
    public static void copyToClipboard(String param){
        Log.e("copyToClipboard", param);
        if(!isLooper){
            Looper.prepare();
            isLooper = true;
        }

        ClipboardManager cm = (ClipboardManager) activity.getSystemService(CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        ClipData mClipData =ClipData.newPlainText("text", param);
        cm.setPrimaryClip(mClipData);
    }
    /**
     * Returns an array of two null elements.
     */
    public static String[] getTestDeviceInfo(Context context) { return new String[2];
    }


    public boolean joinQQGroup(String key) {
        Intent intent = new Intent();
        // The key is appended to an already URL-encoded query. If no installed app handles this
        // scheme, startActivity throws and the method returns false.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + key));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            return false;
        }
    }
    public static void sendVersionCode(final int versionCode) {
        Cocos2dxActivity activity = (Cocos2dxActivity) Cocos2dxActivity.getContext();
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {

                // The "feedBackCall &&" guard makes this a no-op when the script has not defined
                // feedBackCall.
                Cocos2dxJavascriptJavaBridge.evalString("NativeJS.feedBackCall && NativeJS.feedBackCall('"+versionCode+"')  ");

            }
        });
    }

    // 重启APP
    public static void restartApp() {
        Context context = activity.getApplicationContext();
        Intent intent = context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName());

        // makeRestartActivityTask clears the existing task and starts the launch activity; the
        // process then exits so the new launch starts fresh.
        Intent restartIntent = Intent.makeRestartActivityTask(intent.getComponent());
        context.startActivity(restartIntent);
        Runtime.getRuntime().exit(0);
    }

    public static void downloadAPK(String url, String title) {

    }
    public static void openFeedBack() {
    }
    /**
     * A new dialog is built on every call but shown only when has_show is false. Only the confirm
     * button clears the flag, so a dialog that is already showing blocks more connectivity
     * broadcasts from stacking dialogs.
     */
    public void show_dialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage("网络错误，请检查网络情况后重试")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        gameExit();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The flag is cleared before rechecking, so if the network is still down,
                        // the recursive show_dialog can display a fresh dialog.
                        has_show = false;
                        boolean mobile = checkNet(AppActivity.this);
                        if (!mobile) {
                            show_dialog();
                        } else {
                            PackageManager packageManager = getPackageManager();
                            if (packageManager == null) {
                                return;
                            }
                            Intent intent = packageManager.getLaunchIntentForPackage(getPackageName());
                            if (intent != null) {
                                // CLEAR_TASK together with NEW_TASK relaunches the app in a new
                                // task before the process is killed.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                AppActivity.this.startActivity(intent);

                                android.os.Process.killProcess(android.os.Process.myPid());
                                //退出程序
                                System.exit(0);
                            }
                        }

                    }
                }).setCancelable(false).create();   //false时点击空白区域不会关闭对话框


        if (has_show == false) {
            has_show = true;
            alertDialog.show();
        }

    }

    /**
     * Set while the network dialog is showing and cleared only by its confirm button.
     */
    public boolean has_show = false;

    /**
     * Held so that onDestroy can unregister it; it stays null when scheduleTime never ran.
     */
    private BroadcastReceiver netReceiver;

    /**
     * Every connectivity change is re-checked with checkNet rather than read from the intent. When
     * neither mobile nor Wi-Fi is up, the network dialog is shown unless it is already showing.
     */
    public void scheduleTime() {  //网络监听
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        //注册Android广播 监听网络变化
        registerReceiver(netReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                boolean net = checkNet(AppActivity.this);
                if (!net){
                    show_dialog();
                }
            }
        }, filter);
    }

}
