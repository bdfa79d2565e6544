/*
 * Shows the image named by the "imagelistner" extra, loaded with Glide with R.drawable.img as the
 * error image, and calls finish() when the image is tapped.
 */
package com.belvabex.xindi.ui.activity;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;

/**
 * Shows the image whose address comes in the "imagelistner" extra on the whole screen; a tap
 * closes it.
 */
public class ImageBrowseActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_image_browse;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        ImageView imageView = (ImageView) findViewById(R.id.imageview);
        // Glide shows R.drawable.img in place of the image whenever the load fails.
        Glide.with(this).load(getIntent().getStringExtra("imagelistner")).error(R.drawable.img).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
