/*
 * Holds the ad network's app credentials and the banner, interstitial and video placement IDs, as
 * public static fields that are not final.
 */
package com.obronex.huakaixy.ad;

public class AdConstants {
    public static String TopOnAppID = "YOUR_TOPON_APP_ID";
    public static String TopOnAppKey = "YOUR_TOPON_APP_KEY";
    //横幅广告ID
    public static String bannerTopOnPlacementID = "YOUR_BANNER_PLACEMENT_ID";
    //插屏广告ID
    public static String interstitialTopOnPlacementID = "YOUR_INTERSTITIAL_PLACEMENT_ID";
    //视频广告ID
    public static String videTopOnPlacementID = "YOUR_VIDEO_PLACEMENT_ID";
}
