package com.belvabex.xindi.adapter.mine;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Spinner of the province short names that start a licence plate (京, 沪, ...).
 */
public class ProvinceTagAdapter extends ArrayAdapter<String> {

    public ProvinceTagAdapter(List<String> list, Context context) {
        super(context, android.R.layout.simple_spinner_item, list);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
