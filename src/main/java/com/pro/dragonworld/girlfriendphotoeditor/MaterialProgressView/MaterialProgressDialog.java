/*
 * Wraps an untitled, non-cancelable, transparent, undimmed Dialog that shows a ProgressWheel from
 * the md_progress layout. The constructor builds the dialog. run() posts the show-and-spin to the
 * activity's UI thread, whether it is called directly or through start(). ClosePD dismisses the
 * dialog if it is showing. Exceptions in the constructor, run, ClosePD and setCancelableLoader are
 * caught and ignored, so a failed setup can leave pd or wheel unset.
 */
package com.pro.dragonworld.girlfriendphotoeditor.MaterialProgressView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.pro.dragonworld.girlfriendphotoeditor.R;

@SuppressLint("InflateParams")
public class MaterialProgressDialog extends Thread {

    private Dialog pd;
    private ProgressWheel wheel;
    private View view;
    private Activity act;
    private String TAG = this.getClass().getSimpleName();

    public MaterialProgressDialog(Activity activity) {

        try {

            act = activity;
            pd = new Dialog(act);
            pd.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pd.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);

            view = act.getLayoutInflater().inflate(R.layout.md_progress, null);
            pd.setContentView(view);

            wheel = view.findViewById(R.id.progress_wheel);
            wheel.setSpinSpeed(0.333f);
            wheel.setProgress(0.5f);
            wheel.setBarColor(ContextCompat.getColor(act, R.color.loader));

        } catch (Exception e) {
        }
    }

    /**
     * This does nothing when pd was never created; it can reopen cancel by back press after the
     * constructor disabled it.
     */
    public void setCancelableLoader(boolean isCancable) {
        try {
            if (pd != null) {
                pd.setCancelable(isCancable);
            }
        } catch (Exception e) {
        }
    }

    public void setLoaderColor(int barColor) {
        wheel.setBarColor(barColor);
    }

    @Override
    public void run() {
        // Dialog.show must run on the UI thread, so even on a started thread this method only
        // posts the work there; nothing happens when act is null.
        super.run();
        try {

            if (act != null) {
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (pd != null) {
                            pd.show();
                            wheel.spin();
                        }

                    }
                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * Calling this when the dialog was never shown or is already dismissed does nothing.
     */
    public void ClosePD() {
        try {
            if (pd != null) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }
        } catch (Exception e) {
        }
    }
}
