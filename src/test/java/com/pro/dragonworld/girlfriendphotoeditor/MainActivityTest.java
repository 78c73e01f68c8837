/*
 * Robolectric tests for the launcher screen, plus helpers the other tests reuse. start() resolves
 * the launch intent from the manifest and builds that activity, and writeImage writes a blank PNG
 * of a given size. The tests check the title's text and its non-default typeface. They also check
 * that Rate Us prefers a market: link over the store web page once an app handles it, and that
 * Share App offers a plain-text chooser naming the app and its store link.
 */
package com.pro.dragonworld.girlfriendphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.ViewGroup;

import com.pro.dragonworld.girlfriendphotoeditor.Activity.MainActivity;
import com.pro.dragonworld.girlfriendphotoeditor.Emoji.FontTextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String APP_ID = "com.pro.dragonworld.girlfriendphotoeditor";

    /** Starts the app as the launcher does: the manifest's launcher activity with its intent. */
    static Activity start() throws Exception {
        // Using getLaunchIntentForPackage makes the test follow the manifest's launcher entry
        // instead of naming MainActivity itself.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(APP_ID);
        Class<?> type = Class.forName(launch.getComponent().getClassName());
        // asSubclass throws ClassCastException if the launcher entry is not an Activity; setup
        // runs create, start and resume.
        return Robolectric.buildActivity(type.asSubclass(Activity.class), launch).setup().get();
    }

    static File writeImage(File file, int width, int height) throws Exception {
        FileOutputStream out = new FileOutputStream(file);
        // A new ARGB_8888 bitmap is fully transparent; only its width and height matter to the
        // callers.
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    @Test
    public void launcherOpensMainActivityWithAssetFontTitle() throws Exception {
        Activity main = start();
        assertTrue(main instanceof MainActivity);
        // The layout's root is the first child of the content frame, and the title is the root's
        // first child.
        ViewGroup screen = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        FontTextView title = (FontTextView) screen.getChildAt(0);
        assertEquals("Girlfriend photo editor", title.getText().toString());
        // A typeface other than the default shows that the font asset was applied.
        assertNotEquals(Typeface.DEFAULT, title.getTypeface());
    }

    @Test
    public void rateUsOpensMarketOrElseStorePage() throws Exception {
        Activity main = start();
        // With checkActivities on, startActivity throws for intents no registered app resolves, so
        // only links made resolvable by handled() can be started.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With only the web page resolvable, Rate Us has to fall back to it.
        Uri page = handled("https://play.google.com/store/apps/details?id=" + APP_ID);
        main.findViewById(R.id.btnRateUs).performClick();
        assertEquals(page, shadowOf(main).getNextStartedActivityForResult().intent.getData());

        // Once market: also resolves, the same click must choose it instead.
        Uri market = handled("market://details?id=" + APP_ID);
        main.findViewById(R.id.btnRateUs).performClick();
        assertEquals(market, shadowOf(main).getNextStartedActivityForResult().intent.getData());
    }

    /** Registers an app that views the link. */
    private static Uri handled(String link) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        // The package and class names are arbitrary; any resolvable match is enough.
        info.activityInfo.packageName = "store";
        info.activityInfo.name = "store.View";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), info);
        return Uri.parse(link);
    }

    @Test
    public void shareAppOffersPlainTextChooser() throws Exception {
        Activity main = start();
        main.findViewById(R.id.btnShareApp).performClick();
        Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // (?s) lets .* cross the newline after the colon, and the adjective may be any of four.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).matches("(?s)Download the (beautiful|cool|awesome|best) "
                + "Girlfriend photo editor from the following link: \n.*details\\?id=" + APP_ID));
    }
}
