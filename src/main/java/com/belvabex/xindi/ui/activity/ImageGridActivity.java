/*
 * Lists the device's videos in a three-column grid and returns the chosen video's path and
 * duration to the caller. initView queries MediaStore once into two parallel lists, paths and
 * durations, whose entries at the same index describe one video, and the adapter reads both by
 * position. Both a pick from the grid and a new recording from the capture intent go through
 * back(), which sets RESULT_OK and finishes. The capture intent is started by the title's
 * right-hand button.
 */
package com.belvabex.xindi.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.hyphenate.easeui.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a video: one of the device's videos, newest first, or a new one from the camera ("拍摄").
 * Returns its file path in "path" and its length in milliseconds in "dur".
 */
public class ImageGridActivity extends BaseActivity {

    /**
     * The column order matters: every cursor read below takes index 0 as the file path and index 1
     * as the duration.
     */
    private static final String[] COLUMNS = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION};
    /**
     * Request code that onActivityResult checks to recognise the capture result.
     */
    private static final int REQUEST_CAPTURE = 1;
    /**
     * Filled once in initView and not changed afterwards, so the adapter's positions stay valid.
     */
    private List<String> paths = new ArrayList<>();
    private List<Integer> durations = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_media_picker;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBarStatus("选择视频", "拍摄", 0, View.GONE, View.VISIBLE);
        findViewById(R.id.tv_title_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), REQUEST_CAPTURE);
            }
        });
        // Sorted by DATE_MODIFIED descending, so index 0 is the most recently modified video.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, COLUMNS, null, null,
                MediaStore.Video.Media.DATE_MODIFIED + " DESC");
        // A null cursor leaves both lists empty, which then shows the empty-state view.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
                // Both lists grow together in this loop, so their sizes stay equal.
                durations.add(cursor.getInt(1));
            }
            cursor.close();
        }
        findViewById(R.id.tv_media_picker_empty).setVisibility(paths.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // The second argument, 3, is the number of grid columns.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new RecyclerView.Adapter() {
            @Override
            public int getItemCount() {
                return paths.size();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(ImageGridActivity.this).inflate(R.layout.item_media_picker, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
                // Glide loads the thumbnail straight from the file path.
                Glide.with(ImageGridActivity.this).load(paths.get(position)).into((ImageView) holder.itemView.findViewById(R.id.imageview));
                TextView tvTime = (TextView) holder.itemView.findViewById(R.id.tv_time);
                tvTime.setVisibility(View.VISIBLE);
                // durations.get(position) is unboxed to an int and widened to long for
                // TimeUtils.long2String.
                tvTime.setText(TimeUtils.long2String(durations.get(position)));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured at bind time. Since the lists never change, it
                        // still points to the same video when the item is clicked.
                        back(paths.get(position), durations.get(position));
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data can be null, so it is checked before getData() is called.
        Uri uri = data == null ? null : data.getData();
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && uri != null) {
            Cursor cursor = getContentResolver().query(uri, COLUMNS, null, null, null);
            if (cursor != null) {
                // If the returned uri yields no row, nothing is sent back and the picker stays
                // open.
                if (cursor.moveToFirst()) {
                    back(cursor.getString(0), cursor.getInt(1));
                }
                cursor.close();
            }
        }
    }

    /**
     * The caller reads "path" as a String extra and "dur" as an int extra.
     */
    private void back(String path, int dur) {
        setResult(RESULT_OK, new Intent().putExtra("path", path).putExtra("dur", dur));
        finish();
    }
}
