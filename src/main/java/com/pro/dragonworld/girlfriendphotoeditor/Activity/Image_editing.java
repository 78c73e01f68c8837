package com.pro.dragonworld.girlfriendphotoeditor.Activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.pro.dragonworld.girlfriendphotoeditor.MaterialProgressView.MaterialProgressDialog;
import com.pro.dragonworld.girlfriendphotoeditor.R;
import com.pro.dragonworld.girlfriendphotoeditor.Util.ChangeConstants;
import com.pro.dragonworld.girlfriendphotoeditor.Util.Utilities;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Shows the photo whose Uri the intent carries; Save writes it into the creations folder, Share
 * sends the last saved file.
 */
public class Image_editing extends AppCompatActivity implements View.OnClickListener {

    /**
     * Path of the last saved image, which ChangeConstants.shareAppUrlPhoto shares.
     */
    public static String _url;
    private Bitmap photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_editing);
        try {
            InputStream in = getContentResolver().openInputStream(getIntent().getData());
            photo = BitmapFactory.decodeStream(in);
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((ImageView) findViewById(R.id.iv_photo)).setImageBitmap(photo);
        findViewById(R.id.btnSave).setOnClickListener(this);
        findViewById(R.id.btnShare).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSave:
                save();
                break;

            case R.id.btnShare:
                ChangeConstants.shareAppUrlPhoto(this);
                break;
        }
    }

    /**
     * Shows the progress dialog, writes the photo as a new JPEG off the UI thread, then closes it.
     */
    private void save() {
        final MaterialProgressDialog pd = new MaterialProgressDialog(this);
        // run() on the UI thread shows the dialog at once, so ClosePD can never come first.
        pd.run();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File file = File.createTempFile("Image_", ".jpg", Utilities.getCreationFolder(Image_editing.this));
                    FileOutputStream out = new FileOutputStream(file);
                    photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.close();
                    _url = file.getAbsolutePath();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pd.ClosePD();
                    }
                });
            }
        }).start();
    }
}
