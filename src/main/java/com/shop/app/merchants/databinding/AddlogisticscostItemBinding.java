/*
 * Holds typed references to the views of the addlogisticscost_item layout, so callers can reach
 * them without repeated lookups. Both inflate methods build the layout's view tree and hand its
 * root to bind. bind finds each of the nineteen child views by id and, only when all are present,
 * passes them with the root to the private constructor. A missing child makes bind throw instead
 * of returning a partial binding, and a returned instance keeps its references in final fields for
 * its whole life.
 */
package com.shop.app.merchants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.merchants.R;

/**
 * Instances come only from bind, since the constructor is private and both inflate methods end in
 * a call to bind.
 */
public final class AddlogisticscostItemBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout before storing it here, so this is the same
   * object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and non-null because bind builds the binding only after each
   * lookup has returned a view; the fields can be read at any time but never reassigned.
   */
  @NonNull
  public final TextView checkDanweiTextView;

  @NonNull
  public final TextView checkDanweisTextView;

  @NonNull
  public final TextView checkTextView;

  @NonNull
  public final TextView checkTextViews;

  @NonNull
  public final TextView cizhongDanweiTextView;

  @NonNull
  public final EditText cizhongEditText;

  @NonNull
  public final LinearLayout cizhongLinearLayout;

  @NonNull
  public final LinearLayout cizhonglin;

  @NonNull
  public final TextView deleteTextView;

  @NonNull
  public final TextView diquTextView;

  @NonNull
  public final EditText firstEditText;

  @NonNull
  public final EditText lastEditText;

  @NonNull
  public final TextView redcheckTextView;

  @NonNull
  public final TextView shoufei;

  @NonNull
  public final TextView shouzhongDanweiTextView;

  @NonNull
  public final EditText shouzhongEditText;

  @NonNull
  public final LinearLayout shouzhongLinearLayout;

  @NonNull
  public final TextView wuliuTextView;

  @NonNull
  public final TextView xufei;

  /**
   * Only stores references and does no lookups or checks of its own, so its argument order must
   * match the single call at the end of bind.
   */
  private AddlogisticscostItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView checkDanweiTextView, @NonNull TextView checkDanweisTextView,
      @NonNull TextView checkTextView, @NonNull TextView checkTextViews,
      @NonNull TextView cizhongDanweiTextView, @NonNull EditText cizhongEditText,
      @NonNull LinearLayout cizhongLinearLayout, @NonNull LinearLayout cizhonglin,
      @NonNull TextView deleteTextView, @NonNull TextView diquTextView,
      @NonNull EditText firstEditText, @NonNull EditText lastEditText,
      @NonNull TextView redcheckTextView, @NonNull TextView shoufei,
      @NonNull TextView shouzhongDanweiTextView, @NonNull EditText shouzhongEditText,
      @NonNull LinearLayout shouzhongLinearLayout, @NonNull TextView wuliuTextView,
      @NonNull TextView xufei) {
    this.rootView = rootView;
    this.checkDanweiTextView = checkDanweiTextView;
    this.checkDanweisTextView = checkDanweisTextView;
    this.checkTextView = checkTextView;
    this.checkTextViews = checkTextViews;
    this.cizhongDanweiTextView = cizhongDanweiTextView;
    this.cizhongEditText = cizhongEditText;
    this.cizhongLinearLayout = cizhongLinearLayout;
    this.cizhonglin = cizhonglin;
    this.deleteTextView = deleteTextView;
    this.diquTextView = diquTextView;
    this.firstEditText = firstEditText;
    this.lastEditText = lastEditText;
    this.redcheckTextView = redcheckTextView;
    this.shoufei = shoufei;
    this.shouzhongDanweiTextView = shouzhongDanweiTextView;
    this.shouzhongEditText = shouzhongEditText;
    this.shouzhongLinearLayout = shouzhongLinearLayout;
    this.wuliuTextView = wuliuTextView;
    this.xufei = xufei;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use layout methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddlogisticscostItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and its layout parameters are not resolved against
    // any container; the caller must add getRoot() to a view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddlogisticscostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the returned view is always the layout's own root rather than the
    // parent, while a given parent still supplies layout parameters; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.addlogisticscost_item, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddlogisticscostItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labelled block lets any failed lookup jump past the return to the single error path
    // after the block; control can leave the block only through such a break or the return.
    missingId: {
      id = R.id.check_danweiTextView;
      // findViewById searches rootView and its descendants, so a view with this id nested at any
      // depth satisfies the lookup.
      TextView checkDanweiTextView = rootView.findViewById(id);
      if (checkDanweiTextView == null) {
        break missingId;
      }

      id = R.id.check_danweisTextView;
      TextView checkDanweisTextView = rootView.findViewById(id);
      if (checkDanweisTextView == null) {
        break missingId;
      }

      id = R.id.checkTextView;
      TextView checkTextView = rootView.findViewById(id);
      if (checkTextView == null) {
        break missingId;
      }

      id = R.id.checkTextViews;
      TextView checkTextViews = rootView.findViewById(id);
      if (checkTextViews == null) {
        break missingId;
      }

      id = R.id.cizhong_danweiTextView;
      TextView cizhongDanweiTextView = rootView.findViewById(id);
      if (cizhongDanweiTextView == null) {
        break missingId;
      }

      id = R.id.cizhongEditText;
      EditText cizhongEditText = rootView.findViewById(id);
      if (cizhongEditText == null) {
        break missingId;
      }

      id = R.id.cizhongLinearLayout;
      LinearLayout cizhongLinearLayout = rootView.findViewById(id);
      if (cizhongLinearLayout == null) {
        break missingId;
      }

      id = R.id.cizhonglin;
      LinearLayout cizhonglin = rootView.findViewById(id);
      if (cizhonglin == null) {
        break missingId;
      }

      id = R.id.deleteTextView;
      TextView deleteTextView = rootView.findViewById(id);
      if (deleteTextView == null) {
        break missingId;
      }

      id = R.id.diquTextView;
      TextView diquTextView = rootView.findViewById(id);
      if (diquTextView == null) {
        break missingId;
      }

      // For example, a root that lacks firstEditText passes the ten earlier checks and breaks here
      // with id set to R.id.firstEditText; the later views are never looked up.
      id = R.id.firstEditText;
      EditText firstEditText = rootView.findViewById(id);
      if (firstEditText == null) {
        break missingId;
      }

      id = R.id.lastEditText;
      EditText lastEditText = rootView.findViewById(id);
      if (lastEditText == null) {
        break missingId;
      }

      id = R.id.redcheckTextView;
      TextView redcheckTextView = rootView.findViewById(id);
      if (redcheckTextView == null) {
        break missingId;
      }

      id = R.id.shoufei;
      TextView shoufei = rootView.findViewById(id);
      if (shoufei == null) {
        break missingId;
      }

      id = R.id.shouzhong_danweiTextView;
      TextView shouzhongDanweiTextView = rootView.findViewById(id);
      if (shouzhongDanweiTextView == null) {
        break missingId;
      }

      id = R.id.shouzhongEditText;
      EditText shouzhongEditText = rootView.findViewById(id);
      if (shouzhongEditText == null) {
        break missingId;
      }

      id = R.id.shouzhongLinearLayout;
      LinearLayout shouzhongLinearLayout = rootView.findViewById(id);
      if (shouzhongLinearLayout == null) {
        break missingId;
      }

      id = R.id.wuliuTextView;
      TextView wuliuTextView = rootView.findViewById(id);
      if (wuliuTextView == null) {
        break missingId;
      }

      id = R.id.xufei;
      TextView xufei = rootView.findViewById(id);
      if (xufei == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new AddlogisticscostItemBinding((LinearLayout) rootView, checkDanweiTextView,
          checkDanweisTextView, checkTextView, checkTextViews, cizhongDanweiTextView,
          cizhongEditText, cizhongLinearLayout, cizhonglin, deleteTextView, diquTextView,
          firstEditText, lastEditText, redcheckTextView, shoufei, shouzhongDanweiTextView,
          shouzhongEditText, shouzhongLinearLayout, wuliuTextView, xufei);
    }
    // getResourceName turns the numeric id into its package:type/entry resource name, so the
    // message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
