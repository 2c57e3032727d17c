/*
 * Binds the cp_dialog_city_picker layout, which requires an ImageView, a RecyclerView, a TextView
 * and a SideIndexBar under a LinearLayout root. inflate turns the layout resource into a view tree
 * and passes it to bind. bind assigns each child to a typed final field, or throws on the first
 * one it cannot find.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import common.app.R;
import common.app.choosecity.view.SideIndexBar;

/**
 * Binding 类，用于统一操作 cp_dialog_city_picker.xml 文件中的 View
 */
public final class CpDialogCityPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cpCancel;

  @NonNull
  public final RecyclerView cpCityRecyclerview;

  @NonNull
  public final TextView cpOverlay;

  /**
   * Typed as SideIndexBar, so the view with ID cp_side_index_bar must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SideIndexBar cpSideIndexBar;

  private CpDialogCityPickerBinding(@NonNull LinearLayout rootView, @NonNull ImageView cpCancel,
      @NonNull RecyclerView cpCityRecyclerview, @NonNull TextView cpOverlay,
      @NonNull SideIndexBar cpSideIndexBar) {
    this.rootView = rootView;
    this.cpCancel = cpCancel;
    this.cpCityRecyclerview = cpCityRecyclerview;
    this.cpOverlay = cpOverlay;
    this.cpSideIndexBar = cpSideIndexBar;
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
  public static CpDialogCityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpDialogCityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false. Attaching happens through the explicit addView, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.cp_dialog_city_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpDialogCityPickerBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in order: cancel, recyclerview, overlay, side index bar. A tree lacking both the
    // RecyclerView and the SideIndexBar reports only cp_city_recyclerview, the first of the two
    // reached.
    missingId: {
      id = R.id.cp_cancel;
      ImageView cpCancel = rootView.findViewById(id);
      if (cpCancel == null) {
        break missingId;
      }

      id = R.id.cp_city_recyclerview;
      RecyclerView cpCityRecyclerview = rootView.findViewById(id);
      if (cpCityRecyclerview == null) {
        break missingId;
      }

      id = R.id.cp_overlay;
      TextView cpOverlay = rootView.findViewById(id);
      if (cpOverlay == null) {
        break missingId;
      }

      id = R.id.cp_side_index_bar;
      SideIndexBar cpSideIndexBar = rootView.findViewById(id);
      if (cpSideIndexBar == null) {
        break missingId;
      }

      return new CpDialogCityPickerBinding((LinearLayout) rootView, cpCancel, cpCityRecyclerview,
          cpOverlay, cpSideIndexBar);
    }
    // Builds the message from the resource name of the failed lookup, as left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
