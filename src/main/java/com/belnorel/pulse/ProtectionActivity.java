/*
 * Lists protection categories as images from the protectionCategory array. Each tapped row opens
 * PestActivity, DiseaseActivity or WeedActivity. onCreate builds one CommonModel per array entry
 * and shows the list through ProdutionProtectionAdapter, the same adapter
 * CropProductionProtectionActivity uses. The activity listens to its own list, so a row's
 * position, which equals its index in protectionCategory, decides the screen it starts.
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

public class ProtectionActivity extends Activity implements AdapterView.OnItemClickListener{
    CommonModel commonModel;
    ArrayList<CommonModel> arrayList;
    ProdutionProtectionAdapter produtionProtectionAdapter;
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.protection_layout);
        listView = findViewById(R.id.listView);
        arrayList = new ArrayList<>();
        // Entries that are not resource references become models with the fallback id -1.
        TypedArray protectionImage = getResources().obtainTypedArray(R.array.protectionCategory);
        for (int i = 0; i < protectionImage.length(); i++) {
            commonModel = new CommonModel(protectionImage.getResourceId(i, -1));
            arrayList.add(commonModel);
        }
        // Must follow the loop, since the TypedArray cannot be read once recycled.
        protectionImage.recycle();
        produtionProtectionAdapter = new ProdutionProtectionAdapter(this, arrayList);
        listView.setAdapter( produtionProtectionAdapter);
        // Routes every row tap, with its zero-based position, to onItemClick.
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 opens PestActivity, 1 opens DiseaseActivity and 2 opens WeedActivity. Taps on
        // any other position are ignored.
        switch (position) {
            case 0:
                startActivity(new Intent(ProtectionActivity.this, PestActivity.class));
                break;
            case 1:
                startActivity(new Intent(ProtectionActivity.this, DiseaseActivity.class));
                break;
            case 2:
                startActivity(new Intent(ProtectionActivity.this, WeedActivity.class));
                break;


        }
    }
}
