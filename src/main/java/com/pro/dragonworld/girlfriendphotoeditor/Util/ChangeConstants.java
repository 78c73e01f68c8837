/*
 * Holds store constants and static helpers that open the app's store listing, share the app link
 * as text, or share a saved image along with that link. openMarketLink picks a URI scheme by
 * comparing play_store with "Amazon App Store". If starting that intent throws, it retries with
 * the web listing URL. Both share methods build an ACTION_SEND intent whose text comes from
 * getShareAppText, which takes a random adjective from getRandomShareText and random. Every launch
 * here uses startActivityForResult with DEFAULT_INTENT as its request code.
 */
package com.pro.dragonworld.girlfriendphotoeditor.Util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pro.dragonworld.girlfriendphotoeditor.Activity.Image_editing;
import com.pro.dragonworld.girlfriendphotoeditor.R;

import java.io.File;

public class ChangeConstants {
    public static String pub_id ="Example Studio";

    public final static String play_store = "Google Play Store";//choose between Google Play Store and Amazon App Store

    /**
     * Request code passed to every startActivityForResult call in this class.
     */
    public static final int DEFAULT_INTENT = 108;// dont modify

     public static final String tiny_url = "https://play.google.com/store/apps/details?id=com.pro.dragonworld.girlfriendphotoeditor";
     public static final String tiny_url1 = "https://play.google.com/store/apps/developer?id=Example+Studio";

    public static final String text_path = "text_path";//dont modify


    public static int READ_WRITE_PERMISSION = 121;//dont modify
    public static final String APP_COLOR_BG_THEME = "#616161";//dont modify
    public static final String COLOR_DEFAULT_LOADER = "#D32F2F";//dont modify
    public static final int REQ_CODE_TEXT = 444;//dont modify

    public static void openMarketLink(Activity activity) {


        // With the current value "Google Play Store", this test is false and the else branch runs.
        if(ChangeConstants.play_store.equalsIgnoreCase("Amazon App Store"))
        {
            try
            {
                Intent viewIntent = new Intent("android.intent.action.VIEW",
                        Uri.parse("amzn://apps/android?p=com.pro.dragonworld.girlfriendphotoeditor"));
                activity.startActivityForResult(viewIntent, DEFAULT_INTENT);
            } catch (Exception e)
            {
                e.printStackTrace();

                try
                {
                    Intent viewIntent = new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=com.pro.dragonworld.girlfriendphotoeditor"));
                    activity.startActivityForResult(viewIntent, DEFAULT_INTENT);
                }
                catch (Exception enw)
                {
                    e.printStackTrace();
                }

            }
        }
        else
        {
            try {
                Intent viewIntent = new Intent("android.intent.action.VIEW",
                        Uri.parse("market://details?id=com.pro.dragonworld.girlfriendphotoeditor"));
                activity.startActivityForResult(viewIntent, DEFAULT_INTENT);
            } catch (Exception e) {
                e.printStackTrace();
                try
                {
                    Intent viewIntent = new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=com.pro.dragonworld.girlfriendphotoeditor"));
                    activity.startActivityForResult(viewIntent, DEFAULT_INTENT);
                }
                catch (Exception enw)
                {
                    e.printStackTrace();
                }
            }
        }

    }
    public static void shareAppUrl(Activity activity) {
        try {
            Intent txtIntent = new Intent(android.content.Intent.ACTION_SEND);
            txtIntent.setType("text/plain");
            txtIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
            txtIntent
                    .putExtra(android.content.Intent.EXTRA_TEXT, "" + getShareAppText(activity));
            // A chooser is shown, so the user picks the target app on each share.
            activity.startActivityForResult(Intent.createChooser(txtIntent, "Share App on..."), DEFAULT_INTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    public static void shareAppUrlPhoto(final Activity activity) {
        try {

            // The path is read from the static Image_editing._url when this runs, so whatever file
            // it names at that moment is what gets attached.
            Uri BitmapUri = Uri.fromFile(new File(Image_editing._url));

            Intent txtIntent = new Intent(android.content.Intent.ACTION_SEND);
            txtIntent.setType("image/*");
            txtIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
            txtIntent.putExtra(android.content.Intent.EXTRA_TEXT, "" + getShareAppText(activity));

            // The saved image file is attached as a stream.
            txtIntent.putExtra(android.content.Intent.EXTRA_STREAM, BitmapUri);

            activity.startActivityForResult(Intent.createChooser(txtIntent, "Share App on..."), DEFAULT_INTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static String getShareAppText(Context context) {
        // Example result: "Download the cool <app_name> from the following link: \n" followed by
        // the listing URL.
        return "Download the " + getRandomShareText() + " " + context.getString(R.string.app_name) + " from the following link: \n"
                + "https://play.google.com/store/apps/details?id=com.pro.dragonworld.girlfriendphotoeditor";
    }

    public static String getRandomShareText() {
        // This value is returned only if picking from the list throws.
        String ret = "A beautiful";
        try {
            String[] list = {"beautiful", "cool", "awesome", "best"};
            // With four entries this calls random(0, 3), so the index stays within 0..3.
            int index = random(0, list.length - 1);
            ret = list[index];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static int random(int start, int end) {
        // For start 0 and end 3, Math.random()*4 lies in [0,4). After rounding, 0 comes from
        // [0,0.5), which is 1/8 of the range. Values 1 and 2 each get 1/4, and values from 2.5 up
        // round to 3 or 4.
        int random = Math.round((float) (start + Math.random() * (end - start + 1)));
        // This clamp turns a rounded 4 into 3, so the last entry gets 3/8 of the range and the
        // index never passes end.
        if (random >= end) {
            random = end;
        }
        return random;
    }
}
