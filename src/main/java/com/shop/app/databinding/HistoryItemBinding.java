/*
 * Binds the history_item layout, rooted at a LinearLayout, to twelve views: containers, TextViews,
 * a Button, two CheckBoxes and two ImageViews. The inflate overloads inflate the layout and hand
 * the root to bind. bind resolves the ids in alphabetical order, from allon to xuanze, and throws
 * a NullPointerException naming the first one missing. Only when every lookup succeeds does it
 * call the private constructor, so no field of a returned binding is null.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

public final class HistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allon;

  /**
   * context is a TextView found under R.id.context, not an android Context.
   */
  @NonNull
  public final TextView context;

  @NonNull
  public final Button go;

  /**
   * This layout has two CheckBoxes, groupCheckBox and xuanze, bound independently; neither is tied
   * to the other here.
   */
  @NonNull
  public final CheckBox groupCheckBox;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgtop;

  /**
   * newmoney and oldmoney are both plain TextViews; any formatting of their text is up to the
   * caller.
   */
  @NonNull
  public final TextView newmoney;

  @NonNull
  public final TextView oldmoney;

  /**
   * R.id.time and R.id.title are the same ids GonggaoListItemBinding uses; each binding searches
   * only its own root, so there is no clash.
   */
  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleLinearLayout;

  @NonNull
  public final CheckBox xuanze;

  private HistoryItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout allon,
      @NonNull TextView context, @NonNull Button go, @NonNull CheckBox groupCheckBox,
      @NonNull ImageView img, @NonNull ImageView imgtop, @NonNull TextView newmoney,
      @NonNull TextView oldmoney, @NonNull TextView time, @NonNull TextView title,
      @NonNull LinearLayout titleLinearLayout, @NonNull CheckBox xuanze) {
    this.rootView = rootView;
    this.allon = allon;
    this.context = context;
    this.go = go;
    this.groupCheckBox = groupCheckBox;
    this.img = img;
    this.imgtop = imgtop;
    this.newmoney = newmoney;
    this.oldmoney = oldmoney;
    this.time = time;
    this.title = title;
    this.titleLinearLayout = titleLinearLayout;
    this.xuanze = xuanze;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives no parent, so the caller attaches getRoot() to a hierarchy and sets its
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses parent for layout params; attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.allon;
      LinearLayout allon = rootView.findViewById(id);
      if (allon == null) {
        break missingId;
      }

      id = R.id.context;
      TextView context = rootView.findViewById(id);
      if (context == null) {
        break missingId;
      }

      id = R.id.go;
      Button go = rootView.findViewById(id);
      if (go == null) {
        break missingId;
      }

      id = R.id.groupCheckBox;
      CheckBox groupCheckBox = rootView.findViewById(id);
      if (groupCheckBox == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgtop;
      ImageView imgtop = rootView.findViewById(id);
      if (imgtop == null) {
        break missingId;
      }

      id = R.id.newmoney;
      TextView newmoney = rootView.findViewById(id);
      if (newmoney == null) {
        break missingId;
      }

      id = R.id.oldmoney;
      TextView oldmoney = rootView.findViewById(id);
      if (oldmoney == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // titleLinearLayout is checked after title, so a root lacking both reports title.
      id = R.id.titleLinearLayout;
      LinearLayout titleLinearLayout = rootView.findViewById(id);
      if (titleLinearLayout == null) {
        break missingId;
      }

      id = R.id.xuanze;
      CheckBox xuanze = rootView.findViewById(id);
      if (xuanze == null) {
        break missingId;
      }

      // All twelve views are passed in lookup order; a root other than a LinearLayout throws
      // ClassCastException on the cast.
      return new HistoryItemBinding((LinearLayout) rootView, allon, context, go, groupCheckBox, img,
          imgtop, newmoney, oldmoney, time, title, titleLinearLayout, xuanze);
    }
    // If allon, img and xuanze are all absent, the message names only allon, since it is checked
    // first and the break skips the rest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
