/*
 * Callback interface that hands a listener the view and its touch event.
 */
package com.pro.dragonworld.girlfriendphotoeditor.MyTouch;

import android.view.MotionEvent;
import android.view.View;

public interface MyTouchListener {
    void callback(View v, MotionEvent event);
}
