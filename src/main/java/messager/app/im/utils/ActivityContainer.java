/*
 * Keeps one process-wide list of activities, created through a holder class; callers add and
 * remove entries through getList, which returns the live list.
 */
package messager.app.im.utils;

import android.app.Activity;

import java.util.ArrayList;

public class ActivityContainer {
    private ArrayList<Activity> mList = new ArrayList<>();

    private ActivityContainer() {
    }

    public static ActivityContainer getInstance() {
        return LoadActivityContainer.INSTANCE;
    }

    public ArrayList<Activity> getList() {
        return mList;
    }

    /**
     * Throws IndexOutOfBoundsException when the list is empty.
     */
    public Activity getLastActivity() {
        return mList.get(mList.size() - 1);
    }

    public static final class LoadActivityContainer {
        public static ActivityContainer INSTANCE = new ActivityContainer();
    }
}
