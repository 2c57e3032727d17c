/*
 * Inflates or wraps the skill_center_zan__pop layout and keeps its LinearLayout root plus four
 * child views (dianzan, pinglun, xinimg, zan) in final fields, each looked up once by id. Both
 * inflate overloads end in bind. bind checks that every required child is present before it builds
 * the object, so a returned instance never holds a null view.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class SkillCenterZanPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dianzan;

  @NonNull
  public final LinearLayout pinglun;

  @NonNull
  public final ImageView xinimg;

  @NonNull
  public final TextView zan;

  private SkillCenterZanPopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dianzan, @NonNull LinearLayout pinglun, @NonNull ImageView xinimg,
      @NonNull TextView zan) {
    this.rootView = rootView;
    this.dianzan = dianzan;
    this.pinglun = pinglun;
    this.xinimg = xinimg;
    this.zan = zan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkillCenterZanPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkillCenterZanPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, which bind casts to
    // LinearLayout; with true the inflater would return the parent instead. The parent is still
    // passed so the root gets LayoutParams that suit that parent.
    View root = inflater.inflate(R.layout.skill_center_zan__pop, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkillCenterZanPopBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup sets id before it searches, so breaking out leaves the id of the first missing
    // view: if dianzan and zan are both absent, the exception names dianzan.
    missingId: {
      id = R.id.dianzan;
      LinearLayout dianzan = rootView.findViewById(id);
      if (dianzan == null) {
        break missingId;
      }

      id = R.id.pinglun;
      LinearLayout pinglun = rootView.findViewById(id);
      if (pinglun == null) {
        break missingId;
      }

      id = R.id.xinimg;
      ImageView xinimg = rootView.findViewById(id);
      if (xinimg == null) {
        break missingId;
      }

      id = R.id.zan;
      TextView zan = rootView.findViewById(id);
      if (zan == null) {
        break missingId;
      }

      return new SkillCenterZanPopBinding((LinearLayout) rootView, dianzan, pinglun, xinimg, zan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
