/*
 * Distinct integer codes 1 to 6 naming game events, from registration and login to play, character
 * creation, clearing and payment.
 */
package com.obronex.huakaixy;

public class JuConstans {
    //注册
    public static final int Register = 1;
    //登录
    public static final int Login = 2;
    //通关

    public static final int GodEnd = 3;
    //开始游戏
    public static final int Play = 4;
    //创建角色
    public static final int Custom = 5;

    //支付
    public static final int pay = 6;

}
