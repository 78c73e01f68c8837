package com.pro.dragonworld.girlfriendphotoeditor.Util;

/**
 * App name and store listing URL as static fields that are not final.
 */
public class Glob {
    public static String app_name = "Girlfriend photo editor";
    public static String store_url = "https://play.google.com/store/apps/details?id=com.pro.dragonworld.girlfriendphotoeditor";
}
