/*
 * Holds one release row shared by three adapters; it inflates item_trip_release from the parent's
 * context and looks up its views once. The adapters turn their own item types into plain strings
 * plus a details intent and call bind, which fills the views and makes a tap start that intent, so
 * the holder depends on no model class.
 */
package com.belvabex.xindi.adapter.trip;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvabex.xindi.R;
import com.belvabex.xindi.util.GlideLoadUtils;

/**
 * A row of the nearby release lists (item_trip_release): who published it, what, when and where; a tap opens the
 * release's details.
 */
class ReleaseViewHolder extends RecyclerView.ViewHolder {
    private final ImageView ivAvatar;
    private final TextView tvName;
    private final ImageView ivSex;
    private final TextView tvThing;
    private final TextView tvTime;
    private final TextView tvStart;
    private final TextView tvEnd;

    ReleaseViewHolder(ViewGroup parent) {
        // Inflated against the parent but not attached, because RecyclerView adds the row itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trip_release, parent, false));
        ivAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
        tvName = (TextView) itemView.findViewById(R.id.tv_name);
        ivSex = (ImageView) itemView.findViewById(R.id.iv_sex);
        tvThing = (TextView) itemView.findViewById(R.id.tv_thing);
        tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        tvStart = (TextView) itemView.findViewById(R.id.tv_start);
        tvEnd = (TextView) itemView.findViewById(R.id.tv_end);
    }

    /** Sex is a string; only "true" in any case means male. A null thing leaves that line empty. */
    void bind(final Context context, String headUrl, String nickName, String sex, String thing, String startTime,
              String start, String end, final Intent details) {
        // The avatar path is appended to a fixed host, so headUrl is expected to be relative; a
        // null value becomes the text "null" in the path.
        GlideLoadUtils.getInstance().glideLoad(context, "http://www.carpool.example/" + headUrl, ivAvatar);
        tvName.setText(nickName);
        ivSex.setImageResource(Boolean.parseBoolean(sex) ? R.drawable.icon_nan : R.drawable.icon_nv);
        tvThing.setText(thing);
        tvTime.setText(startTime);
        tvStart.setText(start);
        tvEnd.setText(end);
        // Set on the whole row and replaced at each bind, so a recycled row opens its current
        // item's intent; repeat taps start the same Intent object.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts from the adapter's context, not the row view's own.
                context.startActivity(details);
            }
        });
    }
}
