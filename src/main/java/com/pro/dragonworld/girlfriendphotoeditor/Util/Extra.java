package com.pro.dragonworld.girlfriendphotoeditor.Util;

/**
 * String constants for ad placement IDs, with one banner slot, one native slot and two
 * interstitial slots.
 */
public class Extra {
    public final static String fb_banner = "YOUR_FB_BANNER_PLACEMENT_ID";
    public final static String fb_institial = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    public final static String fb_native = "YOUR_FB_NATIVE_PLACEMENT_ID";
    public final static String fb_institial2 = "YOUR_FB_INTERSTITIAL2_PLACEMENT_ID";
}
