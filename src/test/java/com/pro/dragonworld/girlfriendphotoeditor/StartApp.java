/*
 * Runnable example: starts the app through MainActivityTest.start, renders the decor view into an
 * ARGB bitmap written as a PNG, and then prints each TextView's text depth-first, in layout order.
 */
package com.pro.dragonworld.girlfriendphotoeditor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start example, not one of the tests: starts the app as the launcher does, draws
 * its window to target/start.png and prints the texts on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity main = MainActivityTest.start();
        View window = main.getWindow().getDecorView();
        // setup() has already measured and laid out the window, so its size is nonzero here.
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        // The relative path resolves against the working directory, and FileOutputStream fails if
        // the target folder is not there.
        FileOutputStream out = new FileOutputStream("target/start.png");
        screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println(main.getClass().getSimpleName() + " drawn to target/start.png; texts on screen:");
        print(window);
    }

    private static void print(View view) {
        if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // The instanceof check in the loop condition ends at leaf views straight away. Buttons are
        // TextViews too, so their labels also print.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
