/*
 * Checks that ActivityRouter's intents start ContentActivity and that ContentActivity hosts the
 * named fragment with the routed data as its parameter. Each test builds an intent for
 * ProbeFragment. open() then drives the activity through Robolectric's lifecycle, looks the
 * fragment up by its class name and returns it, so the test can read BaseFragment's protected
 * fields through ProbeFragment's accessors.
 */
package common.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import common.app.base.activity.ContentActivity;
import common.app.base.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * ActivityRouter 按类名在 ContentActivity 中打开 Fragment，附带的数据成为 Fragment 的 mParamData.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityRouterTest {

    /**
     * Public and static with the implicit no-argument constructor, so ContentActivity can create
     * it from its class name alone; it only exposes mParamData and mIsArrayString.
     */
    public static class ProbeFragment extends BaseFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // A bare View is enough, because the tests only check that the fragment is added and
            // what data it holds, never its layout.
            return new View(inflater.getContext());
        }

        Object paramData() {
            return mParamData;
        }

        boolean isArrayString() {
            return mIsArrayString;
        }
    }

    private static ProbeFragment open(Intent intent) {
        // Fails before setup() if the router targets any activity other than ContentActivity.
        assertEquals(ContentActivity.class.getName(), intent.getComponent().getClassName());
        ContentActivity activity = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
        // The lookup uses the fragment's class name as the tag, so ContentActivity is expected to
        // add the fragment under that tag.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(ProbeFragment.class.getName());
        assertTrue(fragment instanceof ProbeFragment);
        assertTrue(fragment.isAdded());
        return (ProbeFragment) fragment;
    }

    @Test
    public void parcelableDataReachesTheNamedFragment() {
        Context context = RuntimeEnvironment.getApplication();
        Point data = new Point(3, 4);

        ProbeFragment fragment = open(ActivityRouter.getParContentIntent(context, ProbeFragment.class.getName(), data));

        assertEquals(data, fragment.paramData());
        // Parcelable data must leave the array-string flag false, while the string-list route
        // below must set it.
        assertFalse(fragment.isArrayString());
    }

    @Test
    public void stringListDataIsMarkedAsArray() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<String> data = new ArrayList<>(Arrays.asList("1", "alice"));

        // The list holds strings, and the same list must come back as mParamData with the flag
        // set.
        ProbeFragment fragment = open(ActivityRouter.getArrayStrContentActivity(context, ProbeFragment.class.getName(), data));

        assertEquals(data, fragment.paramData());
        assertTrue(fragment.isArrayString());
    }
}
