/*
 * Robolectric tests for the gallery and the full-screen viewer it opens. Before each test, three
 * PNGs go into the creations folder (20x20, 30x20 and 2000x40), and the gallery is reached through
 * MainActivity's My Creation button. open(i) taps grid item i and builds FullScreenImageActivity
 * from the intent started for a result. The tests cover list order, pager position and scaling,
 * the arrows, share, delete with a reload on RESULT_OK, setting the wallpaper, home and back
 * navigation, and the online check.
 */
package com.pro.dragonworld.girlfriendphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.pro.dragonworld.girlfriendphotoeditor.Activity.FullScreenImageActivity;
import com.pro.dragonworld.girlfriendphotoeditor.Activity.MainActivity;
import com.pro.dragonworld.girlfriendphotoeditor.Activity.MyCreationActivity;
import com.pro.dragonworld.girlfriendphotoeditor.Util.Utilities;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MyCreationTest {

    private final File[] images = new File[3];
    private Activity gallery;
    private ShadowActivity.IntentForResult opened;

    /** Three saved images, a wide one last, and the gallery opened from MainActivity's My Creation. */
    @Before
    public void openGallery() throws Exception {
        // Written before the gallery is built so its first scan sees them; the names a, b and c
        // fix the sorted order.
        File folder = Utilities.getCreationFolder(RuntimeEnvironment.getApplication());
        images[0] = MainActivityTest.writeImage(new File(folder, "a.png"), 20, 20);
        images[1] = MainActivityTest.writeImage(new File(folder, "b.png"), 30, 20);
        // 2000 px wide so the full-screen decode has to subsample it.
        images[2] = MainActivityTest.writeImage(new File(folder, "c.png"), 2000, 40);
        Activity main = MainActivityTest.start();
        main.findViewById(R.id.btnMyCreation).performClick();
        assertEquals(MyCreationActivity.class.getName(), started(main));
        // Built separately because Robolectric records the started intent instead of launching it;
        // the click only checks which class was asked for.
        gallery = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
    }

    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private GridView grid() {
        return gallery.findViewById(R.id.gridView);
    }

    /** Taps the image in the gallery and opens the viewer that it starts for a result. */
    private FullScreenImageActivity open(int position) {
        // performItemClick calls the listener with the position and id; a null view is enough
        // because the listener does not use it.
        grid().performItemClick(null, position, position);
        // Kept so the delete test can deliver its result against the same intent.
        opened = shadowOf(gallery).getNextStartedActivityForResult();
        return Robolectric.buildActivity(FullScreenImageActivity.class, opened.intent).setup().get();
    }

    @Test
    public void galleryShowsEveryImageAndTapOpensViewerOnItScaledToTheScreen() {
        assertEquals(3, grid().getAdapter().getCount());
        // Exact equality shows the sort put a, b and c in that order and that no other files were
        // listed.
        assertEquals(Arrays.asList(images[0].getPath(), images[1].getPath(), images[2].getPath()), Utilities.IMAGE_PATHS);

        // decodeFile doubles inSampleSize while the longer side is still too big: 2000/2 = 1000
        // and 2000/4 = 500 both exceed 470, but 2000/8 = 250 does not, so it decodes at 8.
        ViewPager pager = open(2).findViewById(R.id.pager);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(3, pager.getAdapter().getCount());
        // The 2000 px wide image is halved until it fits the 470 px long side of the screen.
        ImageView shown = (ImageView) pager.getChildAt(0);
        assertEquals(250, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void arrowsMoveOnePageAndHideAtTheEnds() {
        FullScreenImageActivity viewer = open(0);
        ViewPager pager = viewer.findViewById(R.id.pager);
        View back = viewer.findViewById(R.id.ivImageBack);
        View next = viewer.findViewById(R.id.ivImageNext);
        // On the first page the back arrow is gone and next is shown; the checks after each click
        // trace both ends.
        assertEquals(View.GONE, back.getVisibility());
        assertEquals(View.VISIBLE, next.getVisibility());

        next.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, back.getVisibility());
        next.performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.GONE, next.getVisibility());
        // Stepping back from the last page makes the next arrow visible again.
        back.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, next.getVisibility());
    }

    @Test
    public void shareSendsImageOnScreen() {
        FullScreenImageActivity viewer = open(2);
        viewer.findViewById(R.id.ivShare).performClick();
        Intent send = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(images[2]), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deleteRemovesFileAndGalleryReloads() {
        FullScreenImageActivity viewer = open(1);
        viewer.findViewById(R.id.ivDelete).performClick();
        assertFalse(images[1].exists());
        // The viewer updates IMAGE_PATHS itself, before the gallery reloads.
        assertEquals(Arrays.asList(images[0].getPath(), images[2].getPath()), Utilities.IMAGE_PATHS);
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
        assertTrue(viewer.isFinishing());

        // Delivering RESULT_OK to the gallery runs loadImages, which rescans the folder and
        // shrinks the grid to two.
        shadowOf(gallery).receiveResult(opened.intent, Activity.RESULT_OK, null);
        assertEquals(2, grid().getAdapter().getCount());
    }

    /** Robolectric 4.18.1's own shadow names an SDK 36 class, so WallpaperManager can't load under it. */
    @Implements(WallpaperManager.class)
    public static class WallpaperShadow {
        /**
         * Static so the test can read what the viewer passed on.
         */
        static Bitmap bitmap;

        @Implementation
        protected int setBitmap(Bitmap fullImage, Rect visibleCropHint, boolean allowBackup, int which) {
            bitmap = fullImage;
            return 1;
        }
    }

    @Test
    @Config(shadows = WallpaperShadow.class)
    public void setAsHandsImageToWallpaperManager() {
        open(1).findViewById(R.id.ivSetAs).performClick();
        // 30 is images[1]'s width, so the bitmap handed over is the one at position 1,
        // undecimated.
        assertEquals(30, WallpaperShadow.bitmap.getWidth());
    }

    @Test
    public void homeOpensMainAndBackOpensGallery() {
        FullScreenImageActivity viewer = open(0);
        viewer.findViewById(R.id.iv_Home).performClick();
        // Home must start MainActivity and also finish the viewer.
        assertEquals(MainActivity.class.getName(), started(viewer));
        assertTrue(viewer.isFinishing());

        // A new viewer is opened for the back button because the first one is finishing.
        viewer = open(0);
        viewer.findViewById(R.id.ivBack).performClick();
        assertEquals(MyCreationActivity.class.getName(), started(viewer));
    }

    @Test
    public void isOnlineFollowsActiveNetwork() {
        FullScreenImageActivity viewer = open(0);
        assertTrue(viewer.isOnline());
        // Clearing the active network info is what has to turn isOnline false.
        shadowOf(viewer.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertFalse(viewer.isOnline());
    }
}
