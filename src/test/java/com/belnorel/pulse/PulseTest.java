package com.belnorel.pulse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PulseTest {

    private final PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();

    @Test
    public void startsFromLauncherAndOpensBothMenus() throws Exception {
        Intent launch = packageManager.getLaunchIntentForPackage("com.belnorel.pulse");
        assertNotNull("no launcher activity in the manifest", launch);
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        assertTrue(activity instanceof CropProductionProtectionActivity);
        ListView listView = activity.findViewById(R.id.listView);
        assertEquals(ids(R.array.category2), pictures(listView));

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

    /** Taps a menu row and resolves the activity it starts through the manifest. */
    private String tapAndResolve(Activity activity, ListView listView, int position) {
        listView.performItemClick(null, position, position);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull("row " + position + " started nothing", started);
        return packageManager.resolveActivity(started, 0).activityInfo.name;
    }

    /** The drawable ids that an array of the app's resources names, in order. */
    private static List<Integer> ids(int arrayId) {
        TypedArray array = RuntimeEnvironment.getApplication().getResources().obtainTypedArray(arrayId);
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            ids.add(array.getResourceId(i, -1));
        }
        array.recycle();
        return ids;
    }

    /** The drawable ids that the adapter's views show, in order. */
    private static List<Integer> pictures(AdapterView<?> view) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            ImageView picture = (ImageView) view.getAdapter().getView(i, null, view);
            ids.add(shadowOf(picture.getDrawable()).getCreatedFromResId());
        }
        return ids;
    }
}
