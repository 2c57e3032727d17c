/*
 * Binds the collectionfragment2 layout, whose LinearLayout root contains a NoDataView and a nested
 * view that is itself wrapped in a ListviewdataBinding. bind finds both by ID and hands the nested
 * one to ListviewdataBinding.bind, so callers reach the inner views through the yes field.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.R;
import common.app.my.view.NoDataView;

/**
 * Binding 类，用于统一操作 collectionfragment2.xml 文件中的 View
 */
public final class Collectionfragment2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoDataView no;

  /**
   * Holds a binding object, not a View. The nested tree's own views are reached through it.
   */
  @NonNull
  public final ListviewdataBinding yes;

  private Collectionfragment2Binding(@NonNull LinearLayout rootView, @NonNull NoDataView no,
      @NonNull ListviewdataBinding yes) {
    this.rootView = rootView;
    this.no = no;
    this.yes = yes;
  }

  /**
   * 获取界面布局根 View
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Collectionfragment2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Collectionfragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.collectionfragment2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Collectionfragment2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.no;
      NoDataView no = rootView.findViewById(id);
      if (no == null) {
        break missingId;
      }

      id = R.id.yes;
      // Looked up as a plain View because it is passed on to ListviewdataBinding.bind rather than
      // stored directly.
      View yes = rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. Any checks on the
      // nested tree's own children happen inside that call.
      ListviewdataBinding binding_yes = ListviewdataBinding.bind(yes);

      return new Collectionfragment2Binding((LinearLayout) rootView, no, binding_yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
