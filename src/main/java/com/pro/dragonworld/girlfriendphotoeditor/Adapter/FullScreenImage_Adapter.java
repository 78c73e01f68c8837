/*
 * Builds one ImageView page per file path, decoding each with Utilities.decodeFile capped at the
 * longer screen side. Each page is its own key object. instantiateItem adds the view and returns
 * it, isViewFromObject compares identity, and destroyItem removes that same view.
 */
package com.pro.dragonworld.girlfriendphotoeditor.Adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pro.dragonworld.girlfriendphotoeditor.Util.Utilities;

import java.util.ArrayList;

/**
 * One page per image path, each decoded no larger than the screen.
 */
public class FullScreenImage_Adapter extends PagerAdapter {

    private Activity activity;
    /**
     * Kept as given rather than copied, and getCount reads its size on each call.
     */
    private ArrayList<String> imagePaths;

    public FullScreenImage_Adapter(Activity activity, ArrayList<String> imagePaths) {
        this.activity = activity;
        this.imagePaths = imagePaths;
    }

    @Override
    public int getCount() {
        return imagePaths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        ImageView imageView = new ImageView(activity);
        imageView.setImageBitmap(Utilities.decodeFile(imagePaths.get(position),
                Math.max(dm.widthPixels, dm.heightPixels)));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
