/*
 * Shows the device's images in a three-column grid, newest modification first, and lets the user
 * toggle picks up to a total of nine. The incoming "allSelectedPicture" list is copied into
 * selected, which is the one shared state: the grid's check boxes and the title counter both read
 * it, and the title's 完成 action returns it. A tap adds or removes the path and then refreshes both
 * the box and the counter from the list. The MediaStore query runs once in initView, so images
 * added later do not appear until the screen is reopened.
 */
package com.belvabex.xindi.ui.activity.discovery;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks photos from the device's pictures, newest first. The photos already chosen
 * ("allSelectedPicture") start checked and count towards the limit of 9; "完成" returns every
 * checked path in "intent_selected_picture".
 */
public class SelectPictureActivity extends BaseActivity {

    /**
     * Caps the size of selected. Paths carried in from earlier count toward it, so arriving with 7
     * leaves room for 2 more.
     */
    private static final int MAX_PICTURE = 9;
    /**
     * File paths from the MediaStore DATA column, in query order. The adapter indexes into this
     * list by position.
     */
    private List<String> pictures = new ArrayList<>();
    /**
     * Starts as a copy of the paths passed in. It may hold paths that are not in pictures, and
     * those stay selected because no grid cell can untick them.
     */
    private ArrayList<String> selected;
    /**
     * Kept as a field so each cell's click handler can update the count text.
     */
    private TextView tvRight;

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
        // The copy gives a list this screen can change freely. Adding and removing happen here,
        // not on the list passed in the intent.
        selected = new ArrayList<>(getIntent().getStringArrayListExtra("allSelectedPicture"));
        titleBarStatus("选择图片", "", 0, View.GONE, View.VISIBLE);
        tvRight = (TextView) findViewById(R.id.tv_title_right);
        // With two paths passed in, the title reads 完成(2/9).
        tvRight.setText("完成(" + selected.size() + "/" + MAX_PICTURE + ")");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns selected exactly as it stands, including any inherited paths. Removals
                // made here are part of the result.
                setResult(RESULT_OK, new Intent().putExtra("intent_selected_picture", selected));
                finish();
            }
        });
        // Requests only the DATA column, which is why getString(0) below reads the path.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        // A null cursor leaves pictures empty, which in turn shows the empty-state view below.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                pictures.add(cursor.getString(0));
            }
            cursor.close();
        }
        // Evaluated once after loading. The grid never changes size afterwards.
        findViewById(R.id.tv_media_picker_empty).setVisibility(pictures.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // The second argument is the column count: 3 images per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new RecyclerView.Adapter() {
            @Override
            public int getItemCount() {
                return pictures.size();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass. Views
                // are looked up by id on every bind instead of being cached.
                return new RecyclerView.ViewHolder(LayoutInflater.from(SelectPictureActivity.this).inflate(R.layout.item_media_picker, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
                final String path = pictures.get(position);
                Glide.with(SelectPictureActivity.this).load(path).into((ImageView) holder.itemView.findViewById(R.id.imageview));
                final CheckBox checkBox = (CheckBox) holder.itemView.findViewById(R.id.checkbox);
                // The visibility and checked state are set on every bind, because holders are
                // reused and would otherwise show the previous image's state.
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setChecked(selected.contains(path));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Three cases: a selected path is removed; an unselected path is added
                        // while fewer than 9 are chosen; at 9, the toast is shown and nothing
                        // changes. Example: with 9 chosen, tapping a new image leaves it unchecked
                        // and the title still at 9/9.
                        if (selected.contains(path)) {
                            selected.remove(path);
                        } else if (selected.size() < MAX_PICTURE) {
                            selected.add(path);
                        } else {
                            ToastUtils.showShortToast(SelectPictureActivity.this, "最多选择" + MAX_PICTURE + "张图片");
                        }
                        // Re-reading the list makes the box match the outcome, including the
                        // refused case at the limit.
                        checkBox.setChecked(selected.contains(path));
                        tvRight.setText("完成(" + selected.size() + "/" + MAX_PICTURE + ")");
                    }
                });
            }
        });
    }
}
