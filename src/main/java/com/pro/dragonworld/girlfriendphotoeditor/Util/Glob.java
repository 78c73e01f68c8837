package com.pro.dragonworld.girlfriendphotoeditor.Util;

public class Glob {
    public static String app_name = "Girlfriend photo editor";
    /**
     * Despite its name, package_name holds the full store URL, not a bare package id.
     */
    public static String package_name = "https://play.google.com/store/apps/details?id=com.pro.dragonworld.girlfriendphotoeditor";
}
