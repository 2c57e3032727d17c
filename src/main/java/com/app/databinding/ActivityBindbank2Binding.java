/*
 * Binds the activity_bindbank2 layout to typed fields: a ListView, a TitleBarView, and a nested
 * AuthenticationBinding for the child whose id is ll_authen. inflate builds the tree and hands it
 * to bind. bind resolves the children in order and throws NullPointerException naming the first
 * missing id. The root must be a LinearLayout.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

import common.app.ui.view.TitleBarView;

public final class ActivityBindbank2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listview;

  /**
   * Holds a binding object rather than a plain view, so that block's children are reached through
   * its own fields.
   */
  @NonNull
  public final AuthenticationBinding llAuthen;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityBindbank2Binding(@NonNull LinearLayout rootView, @NonNull ListView listview,
      @NonNull AuthenticationBinding llAuthen, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.listview = listview;
    this.llAuthen = llAuthen;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindbank2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindbank2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent, while still
    // returning the layout root itself.
    View root = inflater.inflate(R.layout.activity_bindbank2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindbank2Binding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.ll_authen;
      View llAuthen = rootView.findViewById(id);
      // The ll_authen view is null-checked here, before it is handed on. A missing view therefore
      // reports ll_authen through the message below.
      if (llAuthen == null) {
        break missingId;
      }
      // Anything AuthenticationBinding.bind throws propagates straight out of this method and
      // skips the message built below.
      AuthenticationBinding binding_llAuthen = AuthenticationBinding.bind(llAuthen);

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityBindbank2Binding((LinearLayout) rootView, listview, binding_llAuthen,
          titleBar);
    }
    // id holds the last id assigned before the break. If title_bar is missing, for example, the
    // message names title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
