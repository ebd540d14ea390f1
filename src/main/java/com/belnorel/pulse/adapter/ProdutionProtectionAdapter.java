package com.belnorel.pulse.adapter;

import android.content.Context;

import com.belnorel.pulse.model.CommonModel;

import java.util.ArrayList;

/**
 * Rows of the top menu and of the protection menu.
 */
public class ProdutionProtectionAdapter extends PestAdapter {

    public ProdutionProtectionAdapter(Context context, ArrayList<CommonModel> arrayList) {
        super(context, arrayList);
    }
}
