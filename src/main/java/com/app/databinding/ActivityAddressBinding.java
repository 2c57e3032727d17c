/*
 * Gives typed access to the views of the activity_address layout. inflate turns the layout into a
 * view tree and passes its root to bind; bind finds listview, nodata, title_bar and xinzeng
 * beneath that root and builds the binding through the private constructor. A caller holding a
 * tree already inflated from this layout can go straight to bind. No binding exists unless every
 * one of the four views was found.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

import common.app.ui.view.TitleBarView;

public final class ActivityAddressBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listview;

  @NonNull
  public final LinearLayout nodata;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final Button xinzeng;

  private ActivityAddressBinding(@NonNull LinearLayout rootView, @NonNull ListView listview,
      @NonNull LinearLayout nodata, @NonNull TitleBarView titleBar, @NonNull Button xinzeng) {
    this.rootView = rootView;
    this.listview = listview;
    this.nodata = nodata;
    this.titleBar = titleBar;
    this.xinzeng = xinzeng;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; the addView step below attaches
    // instead, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The check order decides what gets reported: if both listview and xinzeng are absent,
      // listview fails first and its name is the one thrown.
      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.nodata;
      LinearLayout nodata = rootView.findViewById(id);
      if (nodata == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.xinzeng;
      Button xinzeng = rootView.findViewById(id);
      if (xinzeng == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityAddressBinding((LinearLayout) rootView, listview, nodata, titleBar,
          xinzeng);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
