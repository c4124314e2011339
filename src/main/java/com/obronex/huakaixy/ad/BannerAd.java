/*
 * Keeps one lazily created banner view for the game activity: show builds it on first use with the
 * current placement ID and a listener, attaches it along the bottom of the activity's content
 * once, and makes it visible. hide makes it invisible but leaves it attached, so a later show only
 * toggles visibility.
 */
package com.obronex.huakaixy.ad;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import b.b.a.b.b_2;
import b.b.a.b.c;
import b.b.d.b.a_2;
import b.b.d.b.n;

import com.obronex.huakaixy.AppActivity;

import org.cocos2dx.lib.Cocos2dxActivity;

public class BannerAd {
    private static String TAG = BannerAd.class.getSimpleName();
    private static BannerAd _bannerAd = null;
    /**
     * Null until init runs; show calls init while it is still null.
     */
    private c mBannerView = null;
    /**
     *  持有Banner广告
     */
    public static BannerAd getInstance() {
        if (_bannerAd == null) {
            _bannerAd = new BannerAd();
        }
        return _bannerAd;
    }

    /**
     * 备用广告位
     * */
    private String[] ids = new String[]{
            AdConstants.bannerTopOnPlacementID,
    };
    /**
     * 当前使用的广告位
     * */
    private int curid_index= 0;

    /**
     * 广告位跳转到下一个
     * */
    private void jumpToNextBannerId(){
            // Wraps past the end back to 0 so the index always stays inside ids; with the single
            // entry it stays at 0.
            curid_index++;
            if(curid_index>= ids.length ){
                curid_index =0;
            }
    }
    /**
     * 获取广告组件
     * */
    public c getmBannerView(){
        return  mBannerView;
    }
    /**
     * 隐藏广告
     * */
    public  void  hide(){
            // Does nothing unless the view exists and is attached.
            if(mBannerView!=null && mBannerView.getParent()!=null) {
                mBannerView.setVisibility(View.INVISIBLE);
                mBannerView.a();
            }
    }


    /**
     * 初始化广告
     */
    public void init(){
        Log.d("新的","创建新的banner");
        mBannerView = new c(Cocos2dxActivity.getContext());
        mBannerView.setPlacementId(ids[curid_index]);
        mBannerView.setBannerAdListener(new b_2() {
            public void a() {
                Log.d(TAG, "onBannerLoaded: ");
            }

            public void a(n adError) {
            }

            public void a(a_2 entity) {
                Log.d(TAG, "onBannerShow: ");
            }

            public void b(a_2 entity) {
            }

            public void b(n adError) {
                Log.d(TAG, "onBannerFailed: "+adError.b());
            }

            // Clicking and closing both hide the banner through the singleton.
            public void c(a_2 entity) {
                Log.d(TAG, "onBannerClicked: ");
                BannerAd.getInstance().hide();
            }

            public void d(a_2 entity) {
                Log.d(TAG, "onBannerClose ");
                BannerAd.getInstance().hide();
            }
        });

        mBannerView.a();
    }
    /**
     * 显示广告
     */
    public  void  show(){
        if(mBannerView==null){
            init();
        }
        // The banner spans the full display width in pixels at a fixed 250-pixel height.
        int displayWidth_px = Cocos2dxActivity.getContext().getResources().getDisplayMetrics().widthPixels;
        int adHeight = 250;

        Log.d("banner广告宽度",adHeight+"");

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(displayWidth_px, adHeight );
        layoutParams.gravity = Gravity.BOTTOM;

        mBannerView.setVisibility(View.VISIBLE);
        // Added only when it has no parent, since adding an attached view throws; the cast needs
        // the Cocos2dx context to be an AppActivity.
        if(mBannerView.getParent() == null ){
            Log.d("banner添加组件",adHeight+"");
            ((AppActivity) Cocos2dxActivity.getContext())._addContentView(mBannerView, layoutParams);
        }

        mBannerView.a();
    }

}
