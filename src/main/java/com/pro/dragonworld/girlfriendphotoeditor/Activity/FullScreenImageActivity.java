/*
 * Shows the saved images whose paths sit in the shared static list Utilities.IMAGE_PATHS, one per
 * ViewPager page, starting at the page given in the launching intent. bindView wires every control
 * after the layout is set, and it computes the page bounds once from the list size. The arrow
 * buttons, swipes and the share, delete and wallpaper icons all work on the pager's current item
 * rather than on a stored index. Deleting removes the path from the shared list and then closes
 * the screen, so the pager never has to redraw a shortened list.
 */
package com.pro.dragonworld.girlfriendphotoeditor.Activity;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.pro.dragonworld.girlfriendphotoeditor.Adapter.FullScreenImage_Adapter;
import com.pro.dragonworld.girlfriendphotoeditor.R;
import com.pro.dragonworld.girlfriendphotoeditor.Util.Glob;
import com.pro.dragonworld.girlfriendphotoeditor.Util.Utilities;

import java.io.File;
import java.io.IOException;

/**
 * Pages through the image paths in Utilities.IMAGE_PATHS, starting at the "position" extra. It
 * offers back/next arrows and share, delete and set-wallpaper actions for the page on screen.
 */
public class FullScreenImageActivity extends AppCompatActivity  implements View.OnClickListener{

    private FullScreenImage_Adapter adapter;
    private ViewPager viewPager;
    private TextView tvTitle;
    private ImageView btnSetWallpaper,btnDelete,btnShare;
    private ImageView ivImageBack,ivImageNext,home;
    /**
     * position is the page last chosen by the intent or an arrow tap. totalImgs and lastIndex are
     * computed once in bindView and not updated afterwards; for example, 5 paths give lastIndex 4.
     */
    private int position,totalImgs,lastIndex;
    LinearLayout adlin;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_image);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // This must follow setContentView, because each findViewById inside bindView depends on
        // the inflated layout.
        bindView();


    }

    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    private void bindView() {
        backButton();
        // The page falls back to 0 when the intent has no "position" extra.
        position         = getIntent().getIntExtra("position",0);
        totalImgs       =Utilities.IMAGE_PATHS.size();
        lastIndex      =totalImgs-1;
        viewPager = findViewById(R.id.pager);
        ivImageBack     =findViewById(R.id.ivImageBack);
        ivImageNext     =findViewById(R.id.ivImageNext);
        home     =findViewById(R.id.iv_Home);

        // ImageView.setAlpha(int) takes 0 to 255, so 50 leaves both arrows at about a fifth of
        // full opacity.
        ivImageNext.setAlpha(50);
        ivImageBack.setAlpha(50);

        // The back arrow is hidden on the first page and the next arrow on the last, so neither
        // can move past the list ends.
        if(position==0){
            ivImageBack.setVisibility(View.GONE);
        }
        else{
            ivImageBack.setVisibility(View.VISIBLE);
        }

        if(position==lastIndex){
            ivImageNext.setVisibility(View.GONE);
        }
        else{
            ivImageNext.setVisibility(View.VISIBLE);
        }

        ivImageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This reads the pager rather than the field so that swipes made since the last
                // tap count; for example, on page 3 after a swipe, back goes to page 2.
                position=viewPager.getCurrentItem();
                position = position - 1;
                viewPager.setCurrentItem(position);

                if(position==0){
                    ivImageBack.setVisibility(View.GONE);
                }
                else{
                    ivImageBack.setVisibility(View.VISIBLE);
                }

                if(position==lastIndex){
                    ivImageNext.setVisibility(View.GONE);
                }
                else{
                    ivImageNext.setVisibility(View.VISIBLE);
                }
            }
        });
        ivImageNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This mirrors the back arrow but steps forward; from page 3 of 5 (lastIndex 4) it
                // moves to 4 and hides the next arrow.
                position=viewPager.getCurrentItem();
                position = position + 1;
                viewPager.setCurrentItem(position);

                if(position==0){
                    ivImageBack.setVisibility(View.GONE);
                }
                else{
                    ivImageBack.setVisibility(View.VISIBLE);
                }

                if(position==lastIndex){
                    ivImageNext.setVisibility(View.GONE);
                }
                else{
                    ivImageNext.setVisibility(View.VISIBLE);
                }

            }
        });

        // The home icon opens MainActivity and finishes this screen, so it is not left on the back
        // stack.
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(FullScreenImageActivity.this, MainActivity.class);
                startActivity(i);
                finish();
            }
        });

        tvTitle = findViewById(R.id.tv_title_creation);
        btnShare = findViewById(R.id.ivShare);
        btnShare.setOnClickListener(this);
        btnDelete = findViewById(R.id.ivDelete);
        btnDelete.setOnClickListener(this);
        btnSetWallpaper = findViewById(R.id.ivSetAs);
        btnSetWallpaper.setOnClickListener(this);

        adapter = new FullScreenImage_Adapter(FullScreenImageActivity.this,
               Utilities.IMAGE_PATHS);

        // The adapter must be attached before setCurrentItem, since a ViewPager without an adapter
        // ignores the selection.
        viewPager.setAdapter(adapter);

        // displaying selected image first
        viewPager.setCurrentItem(position);
        // A swipe changes the page too, so the arrows follow the same rule.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                ivImageBack.setVisibility(page == 0 ? View.GONE : View.VISIBLE);
                ivImageNext.setVisibility(page == lastIndex ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * The back icon goes to MyCreationActivity and finishes this screen. bindView calls it first,
     * after the layout is already set.
     */
    public void backButton() {
        ImageView back = findViewById(R.id.ivBack);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i=new Intent(FullScreenImageActivity.this, MyCreationActivity.class);
                startActivity(i);
                finish();
            }
        });
    }

    /**
     * The file at the current page is deleted when it exists, and its path is then removed from
     * the shared list whatever delete returns. RESULT_OK tells a caller that started this screen
     * for a result that the list changed. onClick finishes the activity right after this.
     */
    private void deleteImage() {

        int currentPosition = viewPager.getCurrentItem();
        File fileToDelete = new File(Utilities.IMAGE_PATHS.get(currentPosition));

        if (fileToDelete.exists()) {
            fileToDelete.delete();
        }
        Utilities.IMAGE_PATHS.remove(currentPosition);

        setResult(RESULT_OK, new Intent());
    }


    private void shareImage() {
        final Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        int currentPosition = viewPager.getCurrentItem();
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_TEXT, Glob.app_name+" Create By : "+Glob.store_url);
        shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.fromFile(new File(Utilities.IMAGE_PATHS.get(currentPosition))));
        startActivity(Intent.createChooser(shareIntent, "Share image using"));
    }


    /**
     * The screen size is read before the try. The current file is decoded at full size in
     * ARGB_8888 (4 bytes per pixel) and set as the wallpaper. Half the screen size is then
     * suggested; for example, a 1080x1920 display suggests 540x960. An IOException from setBitmap
     * shows the failure toast instead.
     */
    private void setWallpaper() {

        WallpaperManager wpm = WallpaperManager.getInstance(getApplicationContext());
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        int width = dm.widthPixels;
        try {
            int currentPosition = viewPager.getCurrentItem();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bitmap = BitmapFactory.decodeFile(Utilities.IMAGE_PATHS.get(currentPosition), options);
            wpm.setBitmap(bitmap);
            wpm.suggestDesiredDimensions(width / 2, height / 2);
            Toast.makeText(this, "Wallpaper Set", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Wallpaper not set", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
    }

    @Override
    public void onClick(View view) {
        // Only the three action icons are routed here; the arrows, home and back have their own
        // listeners.
        switch (view.getId()){
            case R.id.ivSetAs:
                setWallpaper();
                break;

            case R.id.ivDelete:
                deleteImage();
                // Finishing right after the delete keeps the pager from showing a page whose path
                // is gone, and the result reaches the caller.
                finish();
                break;

            case R.id.ivShare:
                shareImage();
                break;
        }
    }

    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // Returns false when no active network exists, and otherwise true only while that network
        // is connected or connecting.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
}
