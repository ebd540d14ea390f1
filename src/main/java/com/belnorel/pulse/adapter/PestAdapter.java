package com.belnorel.pulse.adapter;

import android.content.Context;

import com.belnorel.pulse.model.CommonModel;

import java.util.ArrayList;

/**
 * Grid cells of the pest, disease and weed pictures.
 */
public class PestAdapter extends PictureAdapter<CommonModel> {

    public PestAdapter(Context context, ArrayList<CommonModel> arrayList) {
        super(context, arrayList);
    }

    @Override
    int getPicture(CommonModel model) {
        return model.getImage();
    }
}
