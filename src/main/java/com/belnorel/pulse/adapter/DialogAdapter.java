package com.belnorel.pulse.adapter;

import android.content.Context;

import com.belnorel.pulse.model.CommonModel;

import java.util.ArrayList;

/**
 * Rows of the popup that a grid cell opens.
 */
public class DialogAdapter extends PestAdapter {

    public DialogAdapter(Context context, ArrayList<CommonModel> arrayList) {
        super(context, arrayList);
    }
}
