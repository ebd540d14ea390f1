/*
 * Shows a list of images read from the category2 array resource. Tapping the first row opens
 * ProductionActivity and tapping the second opens ProtectionActivity. onCreate builds one
 * CommonModel per array entry, in resource order, and hands the list to
 * ProdutionProtectionAdapter. The activity registers itself as the click listener, so a row's
 * position is the same as its index in category2.
 */
package com.belnorel.pulse;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belnorel.pulse.adapter.ProdutionProtectionAdapter;
import com.belnorel.pulse.model.CommonModel;

import java.util.ArrayList;

public class CropProductionProtectionActivity extends Activity implements AdapterView.OnItemClickListener{
    CommonModel commonModel;
    ArrayList<CommonModel> arrayList;
    ProdutionProtectionAdapter produtionProtectionAdapter;
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop_production_protection_layout);
        listView = findViewById( R.id. listView );
        arrayList = new ArrayList<>();
        TypedArray proImage = getResources().obtainTypedArray(R.array.category2);
        for (int i = 0; i < proImage.length(); i++) {
            // getResourceId returns the fallback -1 for any entry that is not a resource
            // reference, so such an entry becomes a model holding -1.
            commonModel = new CommonModel(proImage.getResourceId(i, -1));
            arrayList.add(commonModel);
        }
        // Hands the TypedArray back to the resources pool, so it must not be read after this
        // point.
        proImage.recycle();
        produtionProtectionAdapter = new ProdutionProtectionAdapter(this, arrayList);
        listView. setAdapter( produtionProtectionAdapter);
       listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position alone picks the target, so reordering category2 changes where each row
        // leads. Positions 2 and above do nothing.
        switch (position) {
            case 0:
                startActivity(new Intent(CropProductionProtectionActivity.this, ProductionActivity.class));
                break;
            case 1:
                startActivity(new Intent(CropProductionProtectionActivity.this, ProtectionActivity.class));
                break;

        }

    }
}
