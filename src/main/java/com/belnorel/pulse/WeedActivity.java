/*
 * Shows a grid of weed images read from the weedCategory typed array. Tapping a tile opens a
 * full-width dialog that lists the images of a matching popup array. onCreate builds CommonModel
 * items from resource ids and hands them to PestAdapter, and onItemClick passes the tapped
 * position to customDialog. customDialog picks one of fourteen arrays by position and wraps its
 * ids in CommonModels for a DialogAdapter. It also wires zoom buttons that scale the list and a
 * cross button that closes the dialog.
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

public class WeedActivity extends Activity implements AdapterView.OnItemClickListener {

    /**
     * Grid data kept in weedCategory order, so a grid position is also an index into that array.
     */
    ArrayList<CommonModel> arrayList;
    GridView gridView;
    PestAdapter pestAdapter;
    /**
     * Scratch reference reused by both builder loops; after a dialog opens it holds the last model
     * created there.
     */
    CommonModel commonModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, otherwise the grid lookup finds no view and
        // returns null.
        setContentView(R.layout.pest_layout);

        gridView = findViewById(R.id.pestGridView);

        arrayList = new ArrayList<>();

        TypedArray weedImage = getResources().obtainTypedArray(R.array.weedCategory);

        for (int i = 0; i < weedImage.length(); i++) {
            // getResourceId returns the default -1 for an entry that is not a resource reference,
            // so such an entry becomes a model holding -1.
            commonModel = new CommonModel(weedImage.getResourceId(i, -1));
            arrayList.add(commonModel);
        }
        // Recycled only after the loop has read every entry, because a recycled TypedArray must
        // not be read again.
        weedImage.recycle();

        pestAdapter = new PestAdapter(this, arrayList);

        gridView.setAdapter(pestAdapter);
        // The activity itself is the listener, so every tap on a tile reaches onItemClick below.
        gridView.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The position is the tapped tile's adapter index, so the first tile passes 0.
        customDialog(position);
    }

    /**
     * Builds and shows a new dialog on each call. Position N loads weedPopupCategory(N+1), so
     * position 3 loads weedPopupCategory4. Any position outside 0 to 13 matches no branch and
     * leaves the list empty.
     */
    public void customDialog(int position) {

        final Dialog dialog = new Dialog(this);

        // Window features must be requested before setContentView installs the content, or the
        // request fails.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches do not close the dialog; in this code only the cross
        // button dismisses it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_dialog_layout);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

        Window window = dialog.getWindow();
        // Copying the current attributes first keeps every other window setting while only width
        // and height are replaced.
        lp.copyFrom(window.getAttributes());
        // The dialog spans the full width of its parent, and its height follows the content.
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        Button crossButton = dialog.findViewById(R.id.crossButton);
        // Declared final so the anonymous zoom listeners below can capture it.
        final ListView weed_listView = dialog.findViewById(R.id.dialog_listview);
        final ZoomControls zoomButton = dialog.findViewById(R.id.zoomButton);

        zoomButton.setOnZoomInClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap adds 0.1 to the current scale on both axes, so 1.0 becomes 1.1 and then
                // 1.2. Both axes move together, so the list keeps its proportions.
                float x = weed_listView.getScaleX();
                float y = weed_listView.getScaleY();

                weed_listView.setScaleX((float) (x+.1));
                weed_listView.setScaleY((float) (y+.1));
            }
        });

        zoomButton.setOnZoomOutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // One tap from 1.0 gives 0.9 on each axis, down to 0.1.
                float x = weed_listView.getScaleX();
                float y = weed_listView.getScaleY();

                // Math.max is applied per axis, so a scale already at 0.1 stays at 0.1 on further
                // taps.
                weed_listView.setScaleX((float) Math.max(.1, x-.1));
                weed_listView.setScaleY((float) Math.max(.1, y-.1));
            }
        });

        // This local list shadows the field, so building dialog data never touches the grid's
        // list.
        ArrayList<CommonModel> arrayList = new ArrayList<>();

        // Every branch repeats the same steps with a different array: it reads every id into a
        // model in array order, then recycles the array.
        if (position == 0) {

            TypedArray weedPopupImage1 = getResources().obtainTypedArray(R.array.weedPopupCategory1);
            for (int a = 0;  a < weedPopupImage1.length(); a++){
                commonModel = new CommonModel(weedPopupImage1.getResourceId(a,-1));
                arrayList.add(commonModel);
            }
            weedPopupImage1.recycle();

        } else if (position == 1){

            TypedArray weedPopupImage2 = getResources().obtainTypedArray(R.array.weedPopupCategory2);
            for (int b = 0;  b < weedPopupImage2.length(); b++){
                commonModel = new CommonModel(weedPopupImage2.getResourceId(b,-1));
                arrayList.add(commonModel);
            }
            weedPopupImage2.recycle();

        } else if (position == 2){

            TypedArray weedPopupImage3 = getResources().obtainTypedArray(R.array.weedPopupCategory3);
            for (int c = 0;  c < weedPopupImage3.length(); c++){
                commonModel = new CommonModel(weedPopupImage3.getResourceId(c,-1));
                arrayList.add(commonModel);
            }
            weedPopupImage3.recycle();

        } else if (position == 3){

            TypedArray weedPopupImage4 = getResources().obtainTypedArray(R.array.weedPopupCategory4);
            for (int d = 0;  d < weedPopupImage4.length(); d++){
                commonModel = new CommonModel(weedPopupImage4.getResourceId(d,-1));
                arrayList.add(commonModel);
            }
            weedPopupImage4.recycle();

        } else if (position == 4){

            TypedArray weedPopupImage5 = getResources().obtainTypedArray(R.array.weedPopupCategory5);
            for (int e = 0;  e < weedPopupImage5.length(); e++){
                commonModel = new CommonModel(weedPopupImage5.getResourceId(e,-1));
                arrayList.add(commonModel);
            }
            weedPopupImage5.recycle();

        } else if (position == 5){

            TypedArray weedPopupImage6 = getResources().obtainTypedArray(R.array.weedPopupCategory6);
            for (int f = 0;  f < weedPopupImage6.length(); f++){
                commonModel = new CommonModel(weedPopupImage6.getResourceId(f,-1));
                arrayList.add(commonModel);
            }
            weedPopupImage6.recycle();

        } else if (position == 6){

            TypedArray weedPopupImage7 = getResources().obtainTypedArray(R.array.weedPopupCategory7);
            for (int g = 0;  g < weedPopupImage7.length(); g++){
                commonModel = new CommonModel(weedPopupImage7.getResourceId(g,-1));
                arrayList.add(commonModel);
            }
            weedPopupImage7.recycle();

        } else if (position == 7){

            TypedArray weedPopupImage8 = getResources().obtainTypedArray(R.array.weedPopupCategory8);
            for (int h = 0;  h < weedPopupImage8.length(); h++){
                commonModel = new CommonModel(weedPopupImage8.getResourceId(h,-1));
                arrayList.add(commonModel);
            }
            weedPopupImage8.recycle();

        } else if (position == 8){

            TypedArray weedPopupImage9 = getResources().obtainTypedArray(R.array.weedPopupCategory9);
            for (int i = 0;  i < weedPopupImage9.length(); i++){
                commonModel = new CommonModel(weedPopupImage9.getResourceId(i,-1));
                arrayList.add(commonModel);
            }
            weedPopupImage9.recycle();

        } else if (position == 9){

            TypedArray weedPopupImage10 = getResources().obtainTypedArray(R.array.weedPopupCategory10);
            for (int j = 0;  j < weedPopupImage10.length(); j++){
                commonModel = new CommonModel(weedPopupImage10.getResourceId(j,-1));
                arrayList.add(commonModel);
            }
            weedPopupImage10.recycle();

        } else if (position == 10){

            TypedArray weedPopupImage11 = getResources().obtainTypedArray(R.array.weedPopupCategory11);
            for (int k = 0;  k < weedPopupImage11.length(); k++){
                commonModel = new CommonModel(weedPopupImage11.getResourceId(k,-1));
                arrayList.add(commonModel);
            }
            weedPopupImage11.recycle();

        } else if (position == 11){

            TypedArray weedPopupImage12 = getResources().obtainTypedArray(R.array.weedPopupCategory12);
            for (int l = 0;  l < weedPopupImage12.length(); l++){
                commonModel = new CommonModel(weedPopupImage12.getResourceId(l,-1));
                arrayList.add(commonModel);
            }
            weedPopupImage12.recycle();

        } else if (position == 12){

            TypedArray weedPopupImage13 = getResources().obtainTypedArray(R.array.weedPopupCategory13);
            for (int m = 0;  m < weedPopupImage13.length(); m++){
                commonModel = new CommonModel(weedPopupImage13.getResourceId(m,-1));
                arrayList.add(commonModel);
            }
            weedPopupImage13.recycle();

        } else if (position == 13){

            TypedArray weedPopupImage14 = getResources().obtainTypedArray(R.array.weedPopupCategory14);
            // The index variable name repeats the one from the branch above, which is allowed
            // because each loop variable is scoped to its own for statement.
            for (int m = 0;  m < weedPopupImage14.length(); m++){
                commonModel = new CommonModel(weedPopupImage14.getResourceId(m,-1));
                arrayList.add(commonModel);
            }
            weedPopupImage14.recycle();
        }

        // The adapter gets the list built above, in the same order as the chosen popup array.
        DialogAdapter dialogAdapter = new DialogAdapter(this, arrayList);

        weed_listView.setAdapter(dialogAdapter);

        // dialog is final so this listener can dismiss it; dismissing discards this dialog, and
        // the next tap builds a fresh one.
        crossButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        // Shown last, once content, size, listeners and adapter are all in place.
        dialog.show();
    }
}
