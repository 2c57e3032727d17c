/*
 * Binds the fragment_skill_center layout, exposing an ImageView, a TextView, an EditText,
 * LinearLayout containers, a NoDataView, a PullToRefreshLayout and a PullableListView. bind
 * resolves eight child ids in order and throws on the first one that is absent. Unlike the other
 * fields, rootLayout is not looked up but taken from the root itself, so rootLayout and the
 * private rootView hold the same LinearLayout.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

import common.app.my.view.NoDataView;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableListView;

public final class FragmentSkillCenterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final NoDataView emptyView;

    @NonNull
    public final TextView exchange;

    @NonNull
    public final PullableListView listView;

    @NonNull
    public final PullToRefreshLayout refreshView;

    /**
     * Same object as rootView, because bind casts the root instead of searching for an id; this
     * gives public field access to the root alongside getRoot.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final EditText seachText;

    @NonNull
    public final LinearLayout search;

    /**
     * Private; only bind calls it, after every lookup has returned non-null.
     */
    private FragmentSkillCenterBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
            @NonNull LinearLayout contentView, @NonNull NoDataView emptyView,
            @NonNull TextView exchange, @NonNull PullableListView listView,
            @NonNull PullToRefreshLayout refreshView, @NonNull LinearLayout rootLayout,
            @NonNull EditText seachText, @NonNull LinearLayout search) {
        this.rootView = rootView;
        this.back = back;
        this.contentView = contentView;
        this.emptyView = emptyView;
        this.exchange = exchange;
        this.listView = listView;
        this.refreshView = refreshView;
        this.rootLayout = rootLayout;
        this.seachText = seachText;
        this.search = search;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSkillCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root's layout_ attributes are left unresolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSkillCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches separately, so bind receives the layout root. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_skill_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSkillCenterBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Example: if back, content_view and empty_view are found but exchange is absent, the
        // block exits with id equal to R.id.exchange, and the lookups after it are skipped.
        missingId: {
            id = R.id.back;
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.content_view;
            LinearLayout contentView = rootView.findViewById(id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.empty_view;
            NoDataView emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.exchange;
            TextView exchange = rootView.findViewById(id);
            if (exchange == null) {
                break missingId;
            }

            id = R.id.list_view;
            PullableListView listView = rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.refresh_view;
            PullToRefreshLayout refreshView = rootView.findViewById(id);
            if (refreshView == null) {
                break missingId;
            }

            // No lookup and no null check: the root itself fills this field. A root that is not a
            // LinearLayout throws ClassCastException here, before seach_text is tried.
            LinearLayout rootLayout = (LinearLayout) rootView;

            // id still held R.id.refresh_view until this reassignment, which does no harm because
            // id is read only after a break.
            id = R.id.seach_text;
            EditText seachText = rootView.findViewById(id);
            if (seachText == null) {
                break missingId;
            }

            id = R.id.search;
            LinearLayout search = rootView.findViewById(id);
            if (search == null) {
                break missingId;
            }

            // The root is cast again here for rootView, yielding the same instance already stored
            // in rootLayout.
            return new FragmentSkillCenterBinding((LinearLayout) rootView, back, contentView,
                    emptyView, exchange, listView, refreshView, rootLayout, seachText, search);
        }
        // Reached only through a break; the first missing id becomes a resource name in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
