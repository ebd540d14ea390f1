/*
 * Shows a grid of production images from the productionCategory array. Tapping a cell opens a
 * full-width dialog that lists the images of the matching productionPopupCategory array. The grid
 * uses ProductionModel with ProductionAdapter, while the dialog uses CommonModel with
 * DialogAdapter. onCreate fills the grid once, and onItemClick forwards the tapped position to
 * customDialog. customDialog builds a new dialog on every call and maps positions 0 to 3 onto
 * popup arrays 1 to 4.
 */
package com.belnorel.pulse;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ZoomControls;

import com.belnorel.pulse.adapter.DialogAdapter;
import com.belnorel.pulse.adapter.ProductionAdapter;
import com.belnorel.pulse.model.CommonModel;
import com.belnorel.pulse.model.ProductionModel;

import java.util.ArrayList;

public class ProductionActivity extends Activity implements AdapterView.OnItemClickListener {
   ProductionAdapter productionAdapter;
    ArrayList<ProductionModel> arrayList;
    GridView gridView;
    ProductionModel productionModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prodution_layout);
        gridView = findViewById(R.id.productionGridView);
        arrayList = new ArrayList<>();
        // Each entry's drawable id becomes one ProductionModel in array order. Entries that are
        // not resource references get the fallback -1.
        TypedArray productionCropImage = getResources().obtainTypedArray(R.array.productionCategory);
        for(int i=0; i<productionCropImage.length(); i++){
            productionModel = new ProductionModel(productionCropImage.getResourceId(i, -1));
            arrayList.add(productionModel);
        }
        // Recycled after the loop, because a TypedArray returned to the pool must not be read
        // again.
        productionCropImage.recycle();
        productionAdapter = new ProductionAdapter(this, arrayList);
        gridView.setAdapter(productionAdapter);
        // With the activity as its own listener, each cell tap reaches onItemClick with its
        // zero-based position.
        gridView.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        customDialog( position);
    }

    /**
     * Each call builds a new dialog and a new list, so nothing carries over between taps,
     * including the zoom scale.
     */
    public void customDialog(int position) {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches cannot close this dialog. The cross button's dismiss is
        // its only exit.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_dialog_layout);

        // Only width and height are overridden on a copy of the current attributes, giving a
        // screen-wide dialog as tall as its content.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        Button crossButton = dialog.findViewById(R.id.crossButton);
        final ListView production_listView = dialog.findViewById(R.id.dialog_listview);
        ZoomControls zoomButton = dialog.findViewById(R.id.zoomButton);

        // Zoom steps are 0.1 per press on both axes, for example 1.0 to 1.1. Zoom out stops at
        // 0.1, so the list never vanishes.
        zoomButton.setOnZoomInClickListener( new View.OnClickListener() {
            public void onClick(View v) {
                float x = production_listView.getScaleX();
                float y = production_listView.getScaleY();

                production_listView.setScaleX((float) (x + 0.1));
                production_listView.setScaleY((float) (y + 0.1));

            }
        });

        zoomButton.setOnZoomOutClickListener( new View.OnClickListener() {
            public void onClick(View v) {
                float x = production_listView.getScaleX();
                float y = production_listView.getScaleY();

                production_listView.setScaleX((float) Math.max(0.1, x - 0.1));
                production_listView.setScaleY((float) Math.max(0.1, y - 0.1));

            }
        });

        // This local list hides the ProductionModel field of the same name and has a different
        // element type, so the grid's data is never touched.
        ArrayList<CommonModel> arrayList = new ArrayList<>();

        // The array read is one above the position, for example position 2 reads
        // productionPopupCategory3. Position 4 or higher matches no branch and opens the dialog
        // with an empty list.
        if (position == 0) {

            final TypedArray productionPopupImage1 = getResources().obtainTypedArray(R.array.productionPopupCategory1 );
            for (int i = 0; i < productionPopupImage1.length(); i++) {

                CommonModel commonModel = new CommonModel(productionPopupImage1.getResourceId(i, -1));
                arrayList.add(commonModel);

            }
            productionPopupImage1.recycle();

        }

       else if (position == 1) {

            final TypedArray productionPopupImage2 = getResources().obtainTypedArray(R.array.productionPopupCategory2 );
            for (int i = 0; i < productionPopupImage2.length(); i++) {

                CommonModel commonModel = new CommonModel(productionPopupImage2.getResourceId(i, -1));
                arrayList.add(commonModel);

            }
            productionPopupImage2.recycle();

        }

      else  if (position == 2) {

            final TypedArray productionPopupImage3 = getResources().obtainTypedArray(R.array.productionPopupCategory3 );
            for (int i = 0; i < productionPopupImage3.length(); i++) {

                CommonModel commonModel = new CommonModel(productionPopupImage3.getResourceId(i, -1));
                arrayList.add(commonModel);

            }
            productionPopupImage3.recycle();

        }

      else if (position == 3) {

            final TypedArray productionPopupImage4 = getResources().obtainTypedArray(R.array.productionPopupCategory4 );
            for (int i = 0; i < productionPopupImage4.length(); i++) {

                CommonModel commonModel = new CommonModel(productionPopupImage4.getResourceId(i, -1));
                arrayList.add(commonModel);

            }
            productionPopupImage4.recycle();

        }


        // The adapter is built only after the list is filled for the chosen position.
        DialogAdapter dialogAdapter = new DialogAdapter(this, arrayList);
        production_listView.setAdapter(dialogAdapter);
        crossButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        // Shown last, after sizing, the adapter and the listeners are all in place.
        dialog.show();
    }
}
