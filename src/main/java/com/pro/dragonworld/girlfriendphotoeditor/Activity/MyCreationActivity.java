/*
 * Lists the creations folder as a grid of square thumbnails and opens FullScreenImageActivity with
 * the tapped position. The static Utilities.IMAGE_PATHS list backs this adapter and is also what
 * the viewer pages through by index. A position is therefore meaningful only while that list is
 * unchanged. When the viewer returns RESULT_OK, loadImages rescans the folder and sets a fresh
 * adapter.
 */
package com.pro.dragonworld.girlfriendphotoeditor.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.pro.dragonworld.girlfriendphotoeditor.R;
import com.pro.dragonworld.girlfriendphotoeditor.Util.Utilities;

import java.io.File;
import java.util.Arrays;

/**
 * Shows the images of the creations folder; a tap opens FullScreenImageActivity on that image.
 */
public class MyCreationActivity extends AppCompatActivity {

    /**
     * Request code that lets onActivityResult reload only after the viewer returns.
     */
    private static final int VIEW_IMAGE = 1;
    private GridView gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        gridView = findViewById(R.id.gridView);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(MyCreationActivity.this, FullScreenImageActivity.class);
                i.putExtra("position", position);
                startActivityForResult(i, VIEW_IMAGE);
            }
        });
        loadImages();
    }

    /**
     * Reads the creations folder into Utilities.IMAGE_PATHS and shows a thumbnail of each image.
     */
    private void loadImages() {
        // Cleared first because the list is static and outlives the activity; without this, each
        // reload would append the same paths again.
        Utilities.IMAGE_PATHS.clear();
        File[] files = Utilities.getCreationFolder(this).listFiles();
        // listFiles returns null if the folder can't be listed, which leaves the grid empty.
        if (files != null) {
            // File compares by path, so this gives name order (a.png, b.png, c.png), which keeps
            // positions stable between reloads.
            Arrays.sort(files);
            for (File file : files) {
                Utilities.IMAGE_PATHS.add(file.getAbsolutePath());
            }
        }
        // One third of the screen width serves as both the cell size and the decode limit. For
        // example, a 1080 px wide screen gives 360 px cells, and each image is halved until its
        // longer side is at most 360.
        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        gridView.setAdapter(new ArrayAdapter<String>(this, 0, Utilities.IMAGE_PATHS) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView imageView = new ImageView(getContext());
                imageView.setLayoutParams(new GridView.LayoutParams(size, size));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageBitmap(Utilities.decodeFile(getItem(position), size));
                return imageView;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result triggers a rescan; any other return keeps the current grid and list.
        if (requestCode == VIEW_IMAGE && resultCode == RESULT_OK) {
            loadImages();
        }
    }
}
