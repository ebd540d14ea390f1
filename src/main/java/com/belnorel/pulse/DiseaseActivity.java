/*
 * Shows a grid of disease images from the diseaseCategory array. Tapping a cell opens a full-width
 * dialog that lists the images of the matching popup array. onCreate fills the grid once.
 * onItemClick passes the tapped position to customDialog, which builds a new dialog on every tap.
 * customDialog reads diseasesPopupCategory1 to 8 for positions 0 to 7 and wires zoom buttons that
 * rescale the dialog's list. The order of entries in diseaseCategory must match the numbering of
 * the popup arrays, because only the position decides which array is read.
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
import com.belnorel.pulse.adapter.PestAdapter;
import com.belnorel.pulse.model.CommonModel;

import java.util.ArrayList;

public class DiseaseActivity extends Activity implements AdapterView.OnItemClickListener {
    PestAdapter pestAdapter;
    CommonModel commonModel;
    ArrayList<CommonModel> arrayList;
    GridView gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pest_layout);
        gridView = findViewById(R.id.pestGridView);
        arrayList = new ArrayList<>();
        // Each entry's drawable id becomes one CommonModel. getResourceId yields -1 for an entry
        // that is not a resource reference.
        TypedArray diseaseImage = getResources().obtainTypedArray(R.array.diseaseCategory);
        for (int i = 0; i < diseaseImage.length(); i++) {
            commonModel = new CommonModel(diseaseImage.getResourceId(i, -1));
            arrayList.add(commonModel);
        }
        // Recycling must come after the loop. Reading a TypedArray once it is back in the shared
        // pool is not allowed.
        diseaseImage.recycle();
        pestAdapter = new PestAdapter(this, arrayList);
        gridView.setAdapter(pestAdapter);
        // Registering the activity itself routes every grid tap to onItemClick below, together
        // with its zero-based position.
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        customDialog(position);
    }


    /**
     * Nothing is cached between calls. Each tap inflates a new dialog and a new list, so tapping
     * the same cell twice reads its array twice.
     */
    public void customDialog(int position) {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With cancelling off, the back key and touches outside the dialog leave it open. The
        // cross button's dismiss is the only close path set up here.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_dialog_layout);

        // Starts from the dialog window's current attributes and overrides only the size. The
        // dialog then spans the screen width and is as tall as its content.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        Button crossButton = dialog.findViewById(R.id.crossButton);
        final ListView diseases_listView = dialog.findViewById(R.id.dialog_listview);
        ZoomControls zoomButton = dialog.findViewById(R.id.zoomButton);

        // Each press adds 0.1 to both scale axes with no upper limit, for example 1.0 to 1.1 to
        // 1.2. The sum is computed as a double and narrowed back to float.
        zoomButton.setOnZoomInClickListener( new View.OnClickListener() {
            public void onClick(View v) {
                float x = diseases_listView.getScaleX();
                float y = diseases_listView.getScaleY();

                    diseases_listView.setScaleX((float) (x + 0.1));
                    diseases_listView.setScaleY((float) (y + 0.1));

            }
        });

        // Each press takes 0.1 off both axes, down to 0.1, so the list never vanishes or turns
        // mirrored.
        zoomButton.setOnZoomOutClickListener( new View.OnClickListener() {
           public void onClick(View v) {
               float x = diseases_listView.getScaleX();
               float y = diseases_listView.getScaleY();

               diseases_listView.setScaleX((float) Math.max(0.1, x - 0.1));
               diseases_listView.setScaleY((float) Math.max(0.1, y - 0.1));

           }
       });

        // This local list hides the field of the same name, so the grid's data stays untouched and
        // each dialog gets its own list.
        ArrayList<CommonModel> arrayList = new ArrayList<>();
        // Positions 0 to 7 select diseasesPopupCategory1 to 8, always one above the position. Any
        // other position matches no branch, so the list stays empty and the dialog opens with no
        // rows.
        if (position == 0) {

            final TypedArray diseasesPopupImage1 = getResources().obtainTypedArray(R.array.diseasesPopupCategory1 );
            for (int i = 0; i < diseasesPopupImage1.length(); i++) {

                CommonModel commonModel = new CommonModel(diseasesPopupImage1.getResourceId(i, -1));
                arrayList.add(commonModel);

            }
            diseasesPopupImage1.recycle();

            }

        else if( position == 1){

            final TypedArray diseasesPopupImage2 = getResources().obtainTypedArray(R.array.diseasesPopupCategory2);
            for (int i = 0; i < diseasesPopupImage2.length(); i++) {

                CommonModel commonModel = new CommonModel(diseasesPopupImage2.getResourceId(i, -1));
                arrayList.add(commonModel);
            }
            diseasesPopupImage2.recycle();
        }

        else if( position == 2) {
            final TypedArray diseasesPopupImage3 = getResources().obtainTypedArray(R.array.diseasesPopupCategory3);
            for (int i = 0; i < diseasesPopupImage3.length(); i++) {

                CommonModel commonModel = new CommonModel(diseasesPopupImage3.getResourceId(i, -1));
                arrayList.add(commonModel);
            }
            diseasesPopupImage3.recycle();
        }

        else if( position == 3){

            final TypedArray diseasesPopupImage4 = getResources().obtainTypedArray(R.array.diseasesPopupCategory4);
            for (int i = 0; i < diseasesPopupImage4.length(); i++) {

                CommonModel commonModel = new CommonModel(diseasesPopupImage4.getResourceId(i, -1));
                arrayList.add(commonModel);
            }
            diseasesPopupImage4.recycle();
                   }

         else if( position == 4){

            final TypedArray diseasesPopupImage5 = getResources().obtainTypedArray(R.array.diseasesPopupCategory5);
            for (int i = 0; i < diseasesPopupImage5.length(); i++) {

                CommonModel commonModel = new CommonModel(diseasesPopupImage5.getResourceId(i, -1));
                arrayList.add(commonModel);
            }
            diseasesPopupImage5.recycle();
         }

         else if( position == 5){

            final TypedArray diseasesPopupImage6 = getResources().obtainTypedArray(R.array.diseasesPopupCategory6);
            for (int i = 0; i < diseasesPopupImage6.length(); i++) {

                CommonModel commonModel = new CommonModel(diseasesPopupImage6.getResourceId(i, -1));
                arrayList.add(commonModel);
            }
            diseasesPopupImage6.recycle();
        }

        else if( position == 6){

            final TypedArray diseasesPopupImage7 = getResources().obtainTypedArray(R.array.diseasesPopupCategory7);
            for (int i = 0; i < diseasesPopupImage7.length(); i++) {

                CommonModel commonModel = new CommonModel(diseasesPopupImage7.getResourceId(i, -1));
                arrayList.add(commonModel);
            }
            diseasesPopupImage7.recycle();
        }

        else if( position == 7){

            final TypedArray diseasesPopupImage8 = getResources().obtainTypedArray(R.array.diseasesPopupCategory8);
            for (int i = 0; i < diseasesPopupImage8.length(); i++) {

                CommonModel commonModel = new CommonModel(diseasesPopupImage8.getResourceId(i, -1));
                arrayList.add(commonModel);
            }
            diseasesPopupImage8.recycle();

        }

        // The adapter is attached only after the chosen branch has filled the list, so it sees the
        // complete set of images.
        DialogAdapter dialogAdapter = new DialogAdapter(this, arrayList);
        diseases_listView.setAdapter(dialogAdapter);
        crossButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Showing comes last, so the size, the adapter and every listener are already in place
        // when the dialog appears.
        dialog.show();
    }
}
