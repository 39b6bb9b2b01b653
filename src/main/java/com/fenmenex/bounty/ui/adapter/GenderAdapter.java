/*
 * Supplies a list of gender strings to a BaseAdapter, one TextView row per entry. getView reuses a
 * recycled row when its tag is a GenderHolder, otherwise it inflates item_dropdown_gender and tags
 * the new row with a fresh holder. Position 0 is drawn in the TextView's hint colour and every
 * other position in welcome_text_color.
 */
package com.fenmenex.bounty.ui.adapter;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmenex.bounty.R;

import java.util.ArrayList;
import java.util.List;

public class GenderAdapter extends BaseAdapter {
    public List<String> genders = new ArrayList<>();

    // Constructor
    public GenderAdapter(List<String> genders) {
        // The caller's list itself is stored, not a copy, replacing the empty list from the field
        // initialiser.
        this.genders = genders;
    }

    // Override
    @Override
    public int getCount() {
        return genders.size();
    }

    @Override
    public Object getItem(int position) {
        return genders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GenderHolder holder;
        View view;
        // The tag check guards against a recycled view that was not built by this adapter.
        if (convertView != null && ((convertView.getTag()) instanceof GenderHolder)) {
            view = convertView;
            holder = (GenderHolder) convertView.getTag();
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dropdown_gender, null);
            holder = new GenderHolder(view);
            view.setTag(holder);
        }
        holder.gender.setText(genders.get(position));

        // The colour is set on every bind because a recycled row keeps whatever colour its last
        // position gave it.
        if (position == 0) {
            ColorStateList colorHint = holder.gender.getHintTextColors();
            holder.gender.setTextColor(colorHint);
        } else {
            holder.gender.setTextColor(holder.gender.getResources().getColor(R.color.welcome_text_color));
        }

        return view;
    }

    // ****************************
    // View holder
    // ****************************

    public static class GenderHolder {

        @BindView(R.id.tv_gender)
        public TextView gender;

        @NonNull
        public final View rootView;

        /**
         * Binding fills gender from rootView through the generated
         * GenderAdapter$GenderHolder_ViewBinding.
         */
        public GenderHolder(@NonNull View rootView) {
            ButterKnife.bind(this, rootView);
            this.rootView = rootView;
        }
    }
}
