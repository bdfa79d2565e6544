/*
 * Feeds a RecyclerView with a fixed list of emoji strings and types the tapped one into a given
 * EditText. The list is built once in the constructor by getData, getItemCount reports its size,
 * and each bound row shows one string in its TextView. A row's click listener reads the text back
 * from that holder's TextView, appends it to the EditText and moves the cursor to the end.
 */
package com.belvabex.xindi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belvabex.xindi.R;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

public class EmojiAdapter extends RecyclerView.Adapter<EmojiAdapter.ViewHolder> {
    private Context context;
    /**
     * Target field that every row click writes into; it is held for the adapter's whole lifetime.
     */
    private EditText editText;
    private List<String> data;

    public EmojiAdapter(Context context, EditText editText) {
        this.context = context;
        this.editText = editText;
        data = getData();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_emoji, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.name.setText(data.get(position));
        // A new listener is set on every bind, replacing the one left by the row that used this
        // holder before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText replaces the whole content, so the emoji always goes at the end of the
                // text, not at the cursor.
                editText.setText(editText.getText().toString() + holder.name.getText().toString());
                // The length is in UTF-16 units, so an entry written as two escapes moves the
                // cursor by two.
                editText.setSelection(editText.getText().length());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
        }
    }

    /**
     * Returns a new list of 47 entries, and rows appear in this order.
     */
    private List<String> getData() {
        List<String> data = new ArrayList<>();
        data.add("\uD83D\uDE01");
        data.add("\uD83D\uDE02");
        data.add("\uD83D\uDE03");
        data.add("\uD83D\uDE04");
        data.add("\uD83D\uDE09");
        data.add("\uD83D\uDE0A");
        data.add("\u263A");
        data.add("\uD83D\uDE0C");
        data.add("\uD83D\uDE0D");
        data.add("\uD83D\uDE0F");
        data.add("\uD83D\uDE12");
        data.add("\uD83D\uDE13");
        data.add("\uD83D\uDE14");
        data.add("\uD83D\uDE16");
        data.add("\uD83D\uDE18");
        data.add("\uD83D\uDE1A");
        data.add("\uD83D\uDE1C");
        data.add("\uD83D\uDE1D");
        data.add("\uD83D\uDE1E");
        data.add("\uD83D\uDE20");
        data.add("\uD83D\uDE21");
        data.add("\uD83D\uDE22");
        data.add("\uD83D\uDE23");
        data.add("\uD83D\uDE25");
        data.add("\uD83D\uDE28");
        data.add("\uD83D\uDE2A");
        data.add("\uD83D\uDE2D");
        data.add("\uD83D\uDE30");
        data.add("\uD83D\uDE31");
        data.add("\uD83D\uDE32");
        data.add("\uD83D\uDE33");
        data.add("\uD83D\uDE37");
        data.add("\uD83D\uDE43");
        data.add("\uD83D\uDE0B");
        data.add("\uD83D\uDE17");
        data.add("\uD83D\uDE1B");
        data.add("\uD83E\uDD11");
        data.add("\uD83E\uDD13");
        data.add("\uD83D\uDE0E");
        data.add("\uD83E\uDD17");
        data.add("\uD83D\uDE44");
        data.add("\uD83E\uDD14");
        data.add("\uD83D\uDE29");
        data.add("\uD83D\uDE24");
        data.add("\uD83E\uDD10");
        data.add("\uD83E\uDD12");
        data.add("\uD83D\uDE34");
        return data;
    }

}
