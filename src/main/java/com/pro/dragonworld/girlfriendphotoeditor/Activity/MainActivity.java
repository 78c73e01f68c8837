/*
 * Launcher screen with four buttons. Start sends an ACTION_PICK for an image from external media.
 * When that pick comes back OK with a Uri, it starts Image_editing with the Uri as its data. My
 * Creation opens MyCreationActivity, and Share App and Rate Us pass the activity to
 * ChangeConstants.
 */
package com.pro.dragonworld.girlfriendphotoeditor.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.pro.dragonworld.girlfriendphotoeditor.R;
import com.pro.dragonworld.girlfriendphotoeditor.Util.ChangeConstants;

/**
 * The launcher screen: pick a photo to edit, open the creations, share or rate the app.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request code that onActivityResult matches, so results from any other launched activity are
     * ignored.
     */
    private static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btnStart).setOnClickListener(this);
        findViewById(R.id.btnMyCreation).setOnClickListener(this);
        findViewById(R.id.btnShareApp).setOnClickListener(this);
        findViewById(R.id.btnRateUs).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnStart:
                Intent pick = new Intent(Intent.ACTION_PICK);
                // Data and type are set in one call because Intent.setData clears the type and
                // setType clears the data.
                pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(pick, PICK_IMAGE);
                break;

            case R.id.btnMyCreation:
                startActivity(new Intent(this, MyCreationActivity.class));
                break;

            case R.id.btnShareApp:
                ChangeConstants.shareAppUrl(this);
                break;

            case R.id.btnRateUs:
                ChangeConstants.openMarketLink(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Image_editing reads the photo from the intent's data, so it starts only on an OK result
        // with a non-null Uri. A cancelled pick does nothing.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Intent edit = new Intent(this, Image_editing.class);
            edit.setData(data.getData());
            startActivity(edit);
        }
    }
}
