package com.belnorel.pulse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.belnorel.pulse.R;

import java.util.ArrayList;

/**
 * Shows each model of a list as one picture, in a row of a list or a cell of a grid.
 */
public abstract class PictureAdapter<T> extends BaseAdapter {

    private final Context context;
    private final ArrayList<T> arrayList;

    PictureAdapter(Context context, ArrayList<T> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    /** The drawable resource id that the model holds. */
    abstract int getPicture(T model);

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.picture_item, parent, false);
        }
        imageView.setImageResource(getPicture(arrayList.get(position)));
        return imageView;
    }
}
