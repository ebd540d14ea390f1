/*
 * Adapts a list of production models for display, giving the base adapter each model's production
 * image id to set on its ImageView.
 */
package com.belnorel.pulse.adapter;

import android.content.Context;

import com.belnorel.pulse.model.ProductionModel;

import java.util.ArrayList;

/**
 * Grid cells of the production crops.
 */
public class ProductionAdapter extends PictureAdapter<ProductionModel> {

    public ProductionAdapter(Context context, ArrayList<ProductionModel> arrayList) {
        super(context, arrayList);
    }

    @Override
    int getPicture(ProductionModel model) {
        return model.getProductionImage();
    }
}
