/*
 * Robolectric tests for the edit screen, reached from the launcher. openEditor runs MainActivity's
 * pick flow with a generated 40x30 PNG and builds Image_editing from the intent it starts. Saving
 * is checked through the latest dialog: its wheel must draw differently once the clock moves, and
 * the test waits for the background thread to close it. Share is checked before any save, when
 * nothing starts, and after, when the chooser's inner intent streams the saved file.
 */
package com.pro.dragonworld.girlfriendphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.pro.dragonworld.girlfriendphotoeditor.Activity.Image_editing;
import com.pro.dragonworld.girlfriendphotoeditor.Activity.MyCreationActivity;
import com.pro.dragonworld.girlfriendphotoeditor.Util.Utilities;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class ImageEditingTest {

    /** Start, pick a 40x30 photo, and open the edit screen that MainActivity starts for it: it shows the photo. */
    private static Image_editing openEditor() throws Exception {
        Activity main = MainActivityTest.start();
        main.findViewById(R.id.btnStart).performClick();
        // The pick is read as a for-result start so its intent can be handed back to
        // receiveResult, which routes the result to onActivityResult.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        File photo = MainActivityTest.writeImage(new File(main.getCacheDir(), "photo.png"), 40, 30);
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent edit = shadowOf(main).getNextStartedActivity();
        shadowOf(main).getNextStartedActivity(); // the pick, still listed
        // Reset because _url is static; a path left by an earlier test would make the
        // share-before-save check start a chooser.
        Image_editing._url = null;
        Image_editing editing = Robolectric.buildActivity(Image_editing.class, edit).setup().get();
        ImageView shown = editing.findViewById(R.id.iv_photo);
        assertEquals(40, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
        return editing;
    }

    private static Dialog save(Activity editing) {
        editing.findViewById(R.id.btnSave).performClick();
        // The dialog is fetched here because the activity keeps MaterialProgressDialog only in a
        // local variable.
        return ShadowDialog.getLatestDialog();
    }

    /** Waits until the save has written its file and closed the dialog. */
    private static void awaitClosed(Dialog pd) throws Exception {
        // Allows up to 200 rounds of 20 ms, about 4 s, since the save thread really runs. Idling
        // the main looper lets the posted ClosePD execute.
        for (int i = 0; i < 200 && pd.isShowing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(pd.isShowing());
    }

    /** Draws the view at its layout size, which a dialog gets only once the looper runs. */
    private static Bitmap draw(View view) {
        // Layout is forced from the layout params because a dialog's views stay 0x0 until the
        // looper lays them out, and createBitmap rejects a zero size.
        view.layout(0, 0, view.getLayoutParams().width, view.getLayoutParams().height);
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void saveSpinsWheelWritesNewFileAndGalleryListsIt() throws Exception {
        Image_editing editing = openEditor();
        Dialog pd = save(editing);
        assertTrue(pd.isShowing());
        View wheel = pd.findViewById(R.id.progress_wheel);
        Bitmap before = draw(wheel);
        // ProgressWheel reads uptimeMillis, so advancing the clock 400 ms changes its angle and
        // the next drawing shows a rotated arc.
        ShadowSystemClock.advanceBy(Duration.ofMillis(400));
        assertFalse(before.sameAs(draw(wheel)));

        awaitClosed(pd);
        String first = Image_editing._url;
        // A second save must add a file rather than overwrite, because createTempFile picks a
        // fresh name each time; the folder then holds two.
        awaitClosed(save(editing));
        File folder = Utilities.getCreationFolder(editing);
        assertEquals(folder, new File(Image_editing._url).getParentFile());
        assertEquals(2, folder.list().length);

        // Building the gallery rescans the folder into IMAGE_PATHS. containsAll tolerates other
        // entries in the list.
        Robolectric.buildActivity(MyCreationActivity.class).setup();
        assertTrue(Utilities.IMAGE_PATHS.containsAll(Arrays.asList(first, Image_editing._url)));
    }

    @Test
    public void shareSendsSavedFileAndIsSkippedBeforeAnySave() throws Exception {
        Image_editing editing = openEditor();
        editing.findViewById(R.id.btnShare).performClick();
        // Before any save, _url is null and the click starts nothing.
        assertNull(shadowOf(editing).getNextStartedActivity());

        awaitClosed(save(editing));
        editing.findViewById(R.id.btnShare).performClick();
        Intent send = shadowOf(editing).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(new File(Image_editing._url)), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Download the "));
    }
}
