/*
 * Wraps one inflated row_addgroup view tree and exposes its nine required child views as typed,
 * final fields. Callers either inflate the layout through one of the inflate overloads, which end
 * in bind, or pass an existing root straight to bind. bind looks each child up by id in a fixed
 * order and either builds the binding or throws, naming the first id it could not find. The object
 * holds only view references and has no other state.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.RoundImageView;

import messager.app.R;

public final class RowAddgroupBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that type; callers reach it through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addgroupJujue;

  @NonNull
  public final TextView addgroupTongyi;

  @NonNull
  public final TextView changeRemarket;

  @NonNull
  public final TextView conTimestamp;

  @NonNull
  public final RoundImageView conUserhead;

  @NonNull
  public final TextView jieguo;

  @NonNull
  public final TextView noticeTitle1;

  @NonNull
  public final LinearLayout noticeTitleParent;

  @NonNull
  public final LinearLayout shenpi;

  /**
   * Private, so every instance comes from bind, which calls it only after each lookup returned
   * non-null.
   */
  private RowAddgroupBinding(@NonNull RelativeLayout rootView, @NonNull TextView addgroupJujue,
      @NonNull TextView addgroupTongyi, @NonNull TextView changeRemarket,
      @NonNull TextView conTimestamp, @NonNull RoundImageView conUserhead,
      @NonNull TextView jieguo, @NonNull TextView noticeTitle1,
      @NonNull LinearLayout noticeTitleParent, @NonNull LinearLayout shenpi) {
    this.rootView = rootView;
    this.addgroupJujue = addgroupJujue;
    this.addgroupTongyi = addgroupTongyi;
    this.changeRemarket = changeRemarket;
    this.conTimestamp = conTimestamp;
    this.conUserhead = conUserhead;
    this.jieguo = jieguo;
    this.noticeTitle1 = noticeTitle1;
    this.noticeTitleParent = noticeTitleParent;
    this.shenpi = shenpi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAddgroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the returned row gets no layout params from a
    // container until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAddgroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned root is the row itself and parent is used
    // only for layout params; attaching happens on the next line instead.
    View root = inflater.inflate(R.layout.row_addgroup, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAddgroupBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still holds the id whose lookup returned null.
    int id;
    missingId: {
      id = R.id.addgroup_jujue;
      TextView addgroupJujue = rootView.findViewById(id);
      if (addgroupJujue == null) {
        break missingId;
      }

      id = R.id.addgroup_tongyi;
      TextView addgroupTongyi = rootView.findViewById(id);
      if (addgroupTongyi == null) {
        break missingId;
      }

      id = R.id.change_remarket;
      TextView changeRemarket = rootView.findViewById(id);
      if (changeRemarket == null) {
        break missingId;
      }

      id = R.id.con_timestamp;
      TextView conTimestamp = rootView.findViewById(id);
      if (conTimestamp == null) {
        break missingId;
      }

      id = R.id.con_userhead;
      RoundImageView conUserhead = rootView.findViewById(id);
      if (conUserhead == null) {
        break missingId;
      }

      id = R.id.jieguo;
      TextView jieguo = rootView.findViewById(id);
      if (jieguo == null) {
        break missingId;
      }

      id = R.id.notice_title_1;
      TextView noticeTitle1 = rootView.findViewById(id);
      if (noticeTitle1 == null) {
        break missingId;
      }

      id = R.id.notice_title_parent;
      LinearLayout noticeTitleParent = rootView.findViewById(id);
      if (noticeTitleParent == null) {
        break missingId;
      }

      id = R.id.shenpi;
      LinearLayout shenpi = rootView.findViewById(id);
      if (shenpi == null) {
        break missingId;
      }

      return new RowAddgroupBinding((RelativeLayout) rootView, addgroupJujue, addgroupTongyi,
          changeRemarket, conTimestamp, conUserhead, jieguo, noticeTitle1, noticeTitleParent,
          shenpi);
    }
    // Example: if jieguo is absent, the five lookups before it succeed, the break leaves id at
    // R.id.jieguo, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
