/*
 * Fixed two-row list adapter whose rows are built from the platform simple_list_item_1 layout and
 * labelled from SOURCES, with the position used as the item id.
 */
package com.fenmenex.bounty.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenmenex.bounty.R;

/**
 * Where a new avatar comes from: position 0 is the camera, position 1 the picture gallery.
 */
public class PhotoSourceAdapter extends BaseAdapter {

    private static final int[] SOURCES = {R.string.tv_photo_source_camera, R.string.tv_photo_source_gallery};

    public final Context context;

    public PhotoSourceAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return SOURCES.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the resolved text, while getView passes the resource id straight to setText;
        // both show the same string.
        return context.getString(SOURCES[position]);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        // setText(int) looks the id up as a string resource.
        row.setText(SOURCES[position]);
        return row;
    }
}
