/*
 * Binds the skill_center_reply_item layout, a LinearLayout root with four TextViews: content,
 * huifu, name and toname. inflate creates the tree and hands it to bind. bind resolves the four
 * ids in that order and throws on the first one that is missing, so every field of a returned
 * instance is set.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class SkillCenterReplyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView huifu;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView toname;

  /**
   * All four children share the TextView type, so these positional parameters can be mixed up
   * without a compile error. bind passes them in the same order as the fields are declared.
   */
  private SkillCenterReplyItemBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView huifu, @NonNull TextView name, @NonNull TextView toname) {
    this.rootView = rootView;
    this.content = content;
    this.huifu = huifu;
    this.name = name;
    this.toname = toname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkillCenterReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkillCenterReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and parent only supplies layout params. Attaching
    // happens below through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.skill_center_reply_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkillCenterReplyItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.huifu;
      TextView huifu = rootView.findViewById(id);
      if (huifu == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.toname;
      TextView toname = rootView.findViewById(id);
      if (toname == null) {
        break missingId;
      }

      return new SkillCenterReplyItemBinding((LinearLayout) rootView, content, huifu, name, toname);
    }
    // For example, if content and huifu are found but name is absent, id holds R.id.name at this
    // point, and the exception text ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
