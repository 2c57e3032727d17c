/*
 * Gives typed access to the views of the activity_industry layout: a GridView, a ListView, an
 * EditText and a TitleBarView under a LinearLayout root. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks each child up by id and throws on the first one it
 * cannot find, before the private constructor runs. Since bind is the only path to an instance,
 * every public field is non-null in any binding a caller receives.
 */
package com.shop.app.merchants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;

import com.shop.app.merchants.R;

import common.app.ui.view.TitleBarView;

public final class ActivityIndustryBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final GridView gridview;

  public final ListView listview;

  public final EditText seach;

  public final TitleBarView titleBar;

  private ActivityIndustryBinding(LinearLayout rootView, GridView gridview, ListView listview,
      EditText seach, TitleBarView titleBar) {
    this.rootView = rootView;
    this.gridview = gridview;
    this.listview = listview;
    this.seach = seach;
    this.titleBar = titleBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityIndustryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityIndustryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while still returning the root itself. Attaching is done on the next lines, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_industry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityIndustryBinding bind(View rootView) {
    // The first view that is not found breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.gridview;
      GridView gridview = rootView.findViewById(id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.seach;
      EditText seach = rootView.findViewById(id);
      if (seach == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other class throws
      // ClassCastException here.
      return new ActivityIndustryBinding((LinearLayout) rootView, gridview, listview, seach,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
