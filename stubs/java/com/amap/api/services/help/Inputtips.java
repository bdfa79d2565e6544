// Stand-in for AMap search's input-tips service: places of the stand-in's list whose name or address matches the
// text (those of the query's city first, or only those with the city limit), answered on the main looper.
package com.amap.api.services.help;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import amapstub.Place;

public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        Place.post(() -> {
            List<Tip> tips = new ArrayList<>();
            boolean empty = query.keyword == null || query.keyword.trim().isEmpty();
            if (!empty) {
                for (Place p : Place.find(query.keyword, query.city, query.cityLimit)) {
                    tips.add(new Tip(p));
                }
            }
            if (listener != null) {
                // 1901: invalid parameter (no keyword).
                listener.onGetInputtips(tips, empty ? 1901 : 1000);
            }
        });
    }
}
