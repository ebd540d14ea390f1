/*
 * Drives the app's screens under Robolectric, checking that each menu and grid shows the drawables
 * its resource array names, and that taps start the expected screen or open a popup. tapCell and
 * tapAndResolve perform the taps. ids and pictures turn a resource array and an adapter's views
 * into lists of drawable ids that can be compared. Each test builds its own activity.
 */
package com.belnorel.pulse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ZoomControls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PulseTest {

    /**
     * Used both to find the launch intent and to map a started intent back to a declared activity
     * class name.
     */
    private final PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();

    @Test
    public void startsFromLauncherAndOpensBothMenus() throws Exception {
        Intent launch = packageManager.getLaunchIntentForPackage("com.belnorel.pulse");
        assertNotNull("no launcher activity in the manifest", launch);
        // Building whatever class the manifest names, rather than a fixed class, catches a
        // launcher entry pointing elsewhere; setup drives the activity through create, start and
        // resume so its views and adapter exist.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        assertTrue(activity instanceof CropProductionProtectionActivity);
        ListView listView = activity.findViewById(R.id.listView);
        assertEquals(ids(R.array.category2), pictures(listView));

        // Each tap consumes one intent from the shadow's queue of started activities, so row 0 and
        // row 1 are checked independently.
        assertEquals(ProductionActivity.class.getName(), tapAndResolve(activity, listView, 0));
        assertEquals(ProtectionActivity.class.getName(), tapAndResolve(activity, listView, 1));
    }

    @Test
    public void protectionMenuOpensPestDiseaseAndWeedGrids() {
        Activity activity = Robolectric.buildActivity(ProtectionActivity.class).setup().get();
        ListView listView = activity.findViewById(R.id.listView);
        assertEquals(ids(R.array.protectionCategory), pictures(listView));

        assertEquals(PestActivity.class.getName(), tapAndResolve(activity, listView, 0));
        assertEquals(DiseaseActivity.class.getName(), tapAndResolve(activity, listView, 1));
        assertEquals(WeedActivity.class.getName(), tapAndResolve(activity, listView, 2));
    }

    @Test
    public void productionGridShowsCropsAndLastPopup() {
        // The production grid must hold 4 cells, and tapping the last one, position 3, must show
        // the productionPopupCategory4 pictures.
        checkGrid(ProductionActivity.class, R.id.productionGridView, R.array.productionCategory, 4,
                R.array.productionPopupCategory4);
    }

    @Test
    public void pestGridShowsPestsAndLastPopup() {
        checkGrid(PestActivity.class, R.id.pestGridView, R.array.pestCategory, 16, R.array.pestPopupCategory16);
    }

    @Test
    public void diseaseGridShowsDiseasesAndLastPopup() {
        // The disease, pest and weed grids are all found under the pestGridView id, unlike the
        // production grid.
        checkGrid(DiseaseActivity.class, R.id.pestGridView, R.array.diseaseCategory, 8,
                R.array.diseasesPopupCategory8);
    }

    @Test
    public void weedGridShowsWeedsAndLastPopup() {
        checkGrid(WeedActivity.class, R.id.pestGridView, R.array.weedCategory, 14, R.array.weedPopupCategory14);
    }

    @Test
    public void popupZoomsAndClosesOnlyByCross() {
        List<Class<? extends Activity>> grids = Arrays.asList(
                ProductionActivity.class, PestActivity.class, DiseaseActivity.class, WeedActivity.class);
        // The ZoomControls buttons carry framework ids, so they are looked up by name in the
        // system resources rather than through the app's R class.
        int zoomIn = Resources.getSystem().getIdentifier("zoomIn", "id", "android");
        int zoomOut = Resources.getSystem().getIdentifier("zoomOut", "id", "android");
        for (Class<? extends Activity> grid : grids) {
            Activity activity = Robolectric.buildActivity(grid).setup().get();
            Dialog dialog = tapCell(activity, grid == ProductionActivity.class
                    ? R.id.productionGridView : R.id.pestGridView, 0);
            ListView listView = dialog.findViewById(R.id.dialog_listview);
            ZoomControls zoomButton = dialog.findViewById(R.id.zoomButton);

            // Two zoom-ins and one zoom-out must leave both scales at 1.1; the 1e-4 tolerance
            // absorbs float rounding.
            zoomButton.findViewById(zoomIn).performClick();
            zoomButton.findViewById(zoomIn).performClick();
            zoomButton.findViewById(zoomOut).performClick();
            assertEquals(grid.getSimpleName(), 1.1f, listView.getScaleX(), 1e-4f);
            assertEquals(grid.getSimpleName(), 1.1f, listView.getScaleY(), 1e-4f);

            // Back must leave the popup showing; only the cross button may dismiss it.
            dialog.onBackPressed();
            assertTrue(grid.getSimpleName() + ": Back closed the popup", dialog.isShowing());
            dialog.findViewById(R.id.crossButton).performClick();
            assertFalse(grid.getSimpleName() + ": the cross left the popup open", dialog.isShowing());
        }
    }

    /** The grid shows its array's pictures; tapping the last cell pops up the last popup array. */
    private void checkGrid(Class<? extends Activity> grid, int gridId, int gridArray, int cells, int lastPopupArray) {
        Activity activity = Robolectric.buildActivity(grid).setup().get();
        List<Integer> expected = ids(gridArray);
        assertEquals(cells, expected.size());
        assertEquals(expected, pictures(activity.findViewById(gridId)));

        // cells - 1 is the last position, for example 15 for the 16-cell pest grid.
        Dialog dialog = tapCell(activity, gridId, cells - 1);
        assertTrue(dialog.isShowing());
        List<Integer> popup = ids(lastPopupArray);
        // Without this check, an empty popup array would compare equal to an empty list view, and
        // the test would pass without checking anything.
        assertFalse(popup.isEmpty());
        assertEquals(popup, pictures(dialog.findViewById(R.id.dialog_listview)));
    }

    private static Dialog tapCell(Activity activity, int gridId, int position) {
        AdapterView<?> gridView = activity.findViewById(gridId);
        // The null view and the id equal to the position go straight to the grid's item click
        // listener. getLatestDialog then returns the newest dialog shown, or null if none was
        // shown.
        gridView.performItemClick(null, position, position);
        return ShadowDialog.getLatestDialog();
    }

    /** Taps a menu row and resolves the activity it starts through the manifest. */
    private String tapAndResolve(Activity activity, ListView listView, int position) {
        listView.performItemClick(null, position, position);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull("row " + position + " started nothing", started);
        // Resolving through the package manager also requires the started intent's target to be
        // declared in the manifest.
        return packageManager.resolveActivity(started, 0).activityInfo.name;
    }

    /** The drawable ids that an array of the app's resources names, in order. */
    private static List<Integer> ids(int arrayId) {
        TypedArray array = RuntimeEnvironment.getApplication().getResources().obtainTypedArray(arrayId);
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // An entry that is not a resource reference yields -1, which will not match any shown
            // drawable.
            ids.add(array.getResourceId(i, -1));
        }
        // The TypedArray goes back to the resources pool here and must not be read afterwards.
        array.recycle();
        return ids;
    }

    /** The drawable ids that the adapter's views show, in order. */
    private static List<Integer> pictures(AdapterView<?> view) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter inflate a fresh view for each position instead
            // of reusing one.
            ImageView picture = (ImageView) view.getAdapter().getView(i, null, view);
            // A Drawable does not expose the resource it came from, so the shadow's record of that
            // id is used.
            ids.add(shadowOf(picture.getDrawable()).getCreatedFromResId());
        }
        return ids;
    }
}
