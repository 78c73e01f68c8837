package com.pro.dragonworld.girlfriendphotoeditor.Util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.util.ArrayList;

public class Utilities {
    /**
     * Paths of the saved images: MyCreationActivity fills it, FullScreenImageActivity pages through it.
     */
    public static ArrayList<String> IMAGE_PATHS = new ArrayList<String>();

    /**
     * The creations folder: Image_editing saves into it and MyCreationActivity reads it.
     */
    public static File getCreationFolder(Context context) {
        File folder = new File(context.getExternalFilesDir(null), "MyCreation");
        folder.mkdirs();
        return folder;
    }

    /**
     * Decodes the image, halving it until neither side is longer than maxSize.
     */
    public static Bitmap decodeFile(String path, int maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > maxSize) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
