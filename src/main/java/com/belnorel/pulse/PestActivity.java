/*
 * Shows a grid of pest images from the pestCategory array. Tapping a cell opens a dialog that
 * lists the images of the matching pestPopupCategory array. onCreate fills the grid once, and
 * onItemClick forwards the tapped position to customDialog. customDialog builds a fresh full-width
 * dialog on each call and wires zoom controls that rescale its list. It maps positions 0 to 15
 * onto pestPopupCategory1 to 16. The grid and the dialog both assign the shared commonModel field,
 * so after a dialog opens, that field holds the last model built for the dialog.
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

public class PestActivity extends Activity implements AdapterView.OnItemClickListener {

   PestAdapter pestAdapter;
    CommonModel commonModel;
    ArrayList<CommonModel> arrayList;
    /**
     * Holds the grid of pest categories. Its tap positions are the indices that customDialog maps
     * onto popup arrays.
     */
    GridView pestGridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pest_layout);
        pestGridView = findViewById(R.id.pestGridView);
        arrayList = new ArrayList<>();
        // One CommonModel is built per entry, in array order. An entry that is not a resource
        // reference gets the fallback id -1.
        TypedArray pestImage = getResources().obtainTypedArray(R.array.pestCategory);
        for (int i = 0; i < pestImage.length(); i++) {
            commonModel = new CommonModel(pestImage.getResourceId(i, -1));
            arrayList.add(commonModel);
        }
        // Released only after the loop, since a recycled TypedArray must not be read again.
        pestImage.recycle();
        pestAdapter = new PestAdapter(this, arrayList);
        pestGridView.setAdapter(pestAdapter);
       // The activity acts as its own listener, so every cell tap, with its zero-based position,
       // reaches onItemClick.
       pestGridView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        customDialog( position);

    }

    /**
     * Called once per tap. It creates a new Dialog and list each time, with no reuse, so state
     * such as the zoom level starts fresh for every dialog.
     */
    public void customDialog(int position) {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Cancelling is turned off, so the back key and outside touches do not close the dialog.
        // Only the cross button's handler dismisses it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_dialog_layout);

        // The window attributes are copied first so that only width and height change: the dialog
        // fills the screen width and wraps its content height.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        Button crossButton = dialog.findViewById(R.id.crossButton);
       // Declaring these final lets the anonymous zoom listeners below capture them.
       final ListView pest_listView = dialog.findViewById(R.id.dialog_listview);
      final ZoomControls zoomButton = dialog.findViewById(R.id.zoomButton);

        // Zoom in adds 0.1 to both axes per press with no ceiling, for example 1.0 to 1.1 to 1.2.
        // The addition happens in double and is cast back to float.
        zoomButton.setOnZoomInClickListener( new View.OnClickListener() {
           public void onClick(View v) {
              float x = pest_listView.getScaleX();
              float y = pest_listView.getScaleY();

                    pest_listView.setScaleX((float) (x + 0.1));
                    pest_listView.setScaleY((float) (y + 0.1));

           }
        });

        // Takes 0.1 off both axes per press, down to 0.1, so the list never vanishes or turns
        // mirrored.
        zoomButton.setOnZoomOutClickListener( new View.OnClickListener() {
            public void onClick(View v) {
                float x = pest_listView.getScaleX();
                float y = pest_listView.getScaleY();

                pest_listView.setScaleX((float) Math.max(0.1, x - 0.1));
                pest_listView.setScaleY((float) Math.max(0.1, y - 0.1));

            }
        });

        // This local list hides the field of the same name, so filling it never disturbs the
        // grid's adapter data.
        ArrayList<CommonModel> arrayList = new ArrayList<>();
        // The array read is always one above the tapped position: 0 reads pestPopupCategory1 and
        // 15 reads pestPopupCategory16. A position of 16 or more matches no branch, so the dialog
        // shows an empty list.
        if (position == 0) {

         final TypedArray pestPopupImage1 = getResources().obtainTypedArray(R.array.pestPopupCategory1 );
            for (int i = 0; i < pestPopupImage1.length(); i++) {

                // This assigns the activity's commonModel field rather than a local, so the field
                // ends up holding the last model built here.
                commonModel = new CommonModel(pestPopupImage1.getResourceId(i, -1));
                arrayList.add(commonModel);

            }
            pestPopupImage1.recycle();

        }

        else if( position == 1){
            // Unlike the first branch, this TypedArray and the ones in later branches are not
            // declared final. Each is still used only inside its own branch and recycled there.
            TypedArray pestPopupImage2 = getResources().obtainTypedArray(R.array.pestPopupCategory2);
            for (int i = 0; i < pestPopupImage2.length(); i++) {

                commonModel = new CommonModel(pestPopupImage2.getResourceId(i, -1));
                arrayList.add(commonModel);
            }
            pestPopupImage2.recycle();
        }

        else if( position == 2){
            TypedArray pestPopupImage3 = getResources().obtainTypedArray(R.array.pestPopupCategory3);
            for (int i = 0; i < pestPopupImage3.length(); i++) {

                commonModel = new CommonModel(pestPopupImage3.getResourceId(i, -1));
                arrayList.add(commonModel);
            }
            pestPopupImage3.recycle();
        }

        else if( position == 3){
            TypedArray pestPopupImage4 = getResources().obtainTypedArray(R.array.pestPopupCategory4);
            for (int i = 0; i < pestPopupImage4.length(); i++) {

                commonModel = new CommonModel(pestPopupImage4.getResourceId(i, -1));
                arrayList.add(commonModel);
            }
            pestPopupImage4.recycle();
        }else if( position == 4){
            TypedArray pestPopupImage5 = getResources().obtainTypedArray(R.array.pestPopupCategory5);
            for (int i = 0; i < pestPopupImage5.length(); i++) {

                commonModel = new CommonModel(pestPopupImage5.getResourceId(i, -1));
                arrayList.add(commonModel);
            }
            pestPopupImage5.recycle();
        }else if( position == 5){
            TypedArray pestPopupImage6 = getResources().obtainTypedArray(R.array.pestPopupCategory6);
            for (int i = 0; i < pestPopupImage6.length(); i++) {

                commonModel = new CommonModel(pestPopupImage6.getResourceId(i, -1));
                arrayList.add(commonModel);
            }
            pestPopupImage6.recycle();
        }else if( position == 6){
            TypedArray pestPopupImage7 = getResources().obtainTypedArray(R.array.pestPopupCategory7);
            for (int i = 0; i < pestPopupImage7.length(); i++) {

                commonModel = new CommonModel(pestPopupImage7.getResourceId(i, -1));
                arrayList.add(commonModel);
            }
            pestPopupImage7.recycle();
        }else if( position == 7){
            TypedArray pestPopupImage8 = getResources().obtainTypedArray(R.array.pestPopupCategory8);
            for (int i = 0; i < pestPopupImage8.length(); i++) {

                commonModel = new CommonModel(pestPopupImage8.getResourceId(i, -1));
                arrayList.add(commonModel);
            }
            pestPopupImage8.recycle();
        }else if( position == 8){
            TypedArray pestPopupImage9 = getResources().obtainTypedArray(R.array.pestPopupCategory9);
            for (int i = 0; i < pestPopupImage9.length(); i++) {

                commonModel = new CommonModel(pestPopupImage9.getResourceId(i, -1));
                arrayList.add(commonModel);
            }
            pestPopupImage9.recycle();
        }else if( position == 9){
            TypedArray pestPopupImage10 = getResources().obtainTypedArray(R.array.pestPopupCategory10);
            for (int i = 0; i < pestPopupImage10.length(); i++) {

                commonModel = new CommonModel(pestPopupImage10.getResourceId(i, -1));
                arrayList.add(commonModel);
            }
            pestPopupImage10.recycle();
        }else if( position == 10){
            TypedArray pestPopupImage11 = getResources().obtainTypedArray(R.array.pestPopupCategory11);
            for (int i = 0; i < pestPopupImage11.length(); i++) {

                commonModel = new CommonModel(pestPopupImage11.getResourceId(i, -1));
                arrayList.add(commonModel);
            }
            pestPopupImage11.recycle();
        }else if( position == 11){
            TypedArray pestPopupImage12 = getResources().obtainTypedArray(R.array.pestPopupCategory12);
            for (int i = 0; i < pestPopupImage12.length(); i++) {

                commonModel = new CommonModel(pestPopupImage12.getResourceId(i, -1));
                arrayList.add(commonModel);
            }
            pestPopupImage12.recycle();
        }else if( position == 12){
            TypedArray pestPopupImage13 = getResources().obtainTypedArray(R.array.pestPopupCategory13);
            for (int i = 0; i < pestPopupImage13.length(); i++) {

                commonModel = new CommonModel(pestPopupImage13.getResourceId(i, -1));
                arrayList.add(commonModel);
            }
            pestPopupImage13.recycle();
        }else if( position == 13){
            TypedArray pestPopupImage14 = getResources().obtainTypedArray(R.array.pestPopupCategory14);
            for (int i = 0; i < pestPopupImage14.length(); i++) {

                commonModel = new CommonModel(pestPopupImage14.getResourceId(i, -1));
                arrayList.add(commonModel);
            }
            pestPopupImage14.recycle();
        }else if( position == 14){
            TypedArray pestPopupImage15 = getResources().obtainTypedArray(R.array.pestPopupCategory15);
            for (int i = 0; i < pestPopupImage15.length(); i++) {

                commonModel = new CommonModel(pestPopupImage15.getResourceId(i, -1));
                arrayList.add(commonModel);
            }
            pestPopupImage15.recycle();
        }else if( position == 15){
            TypedArray pestPopupImage16 = getResources().obtainTypedArray(R.array.pestPopupCategory16);
            for (int i = 0; i < pestPopupImage16.length(); i++) {

                commonModel = new CommonModel(pestPopupImage16.getResourceId(i, -1));
                arrayList.add(commonModel);
            }
            pestPopupImage16.recycle();
        }

        // The adapter is created after the branch has filled the list, so it shows every image
        // read for the chosen position.
        DialogAdapter dialogAdapter = new DialogAdapter(this, arrayList);
        pest_listView.setAdapter(dialogAdapter);
         crossButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Shown only once sizing, the adapter and all listeners are set.
        dialog.show();
    }
}
