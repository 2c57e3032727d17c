/*
 * Binds the skill_publish_img_item layout: a RelativeLayout root holding an ImageView, imageIv,
 * and an ImageButton, removeBtn. inflate builds the tree and defers to bind. bind looks up imageIv
 * and then removeBtn, and constructs the object only after both are found. The fields are final,
 * so the references stay fixed for the life of the binding.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class SkillPublishImgItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final ImageButton removeBtn;

  private SkillPublishImgItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageIv,
      @NonNull ImageButton removeBtn) {
    this.rootView = rootView;
    this.imageIv = imageIv;
    this.removeBtn = removeBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkillPublishImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkillPublishImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.skill_publish_img_item, parent, false);
    // Attaching here instead of in the inflater keeps root pointing at the layout's
    // RelativeLayout; a null parent with attachToParent true fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkillPublishImgItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // imageIv is checked before removeBtn, so a layout lacking both reports image_iv; the return
    // inside the block is reached only when no break has fired.
    missingId: {
      id = R.id.image_iv;
      ImageView imageIv = rootView.findViewById(id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.remove_btn;
      ImageButton removeBtn = rootView.findViewById(id);
      if (removeBtn == null) {
        break missingId;
      }

      return new SkillPublishImgItemBinding((RelativeLayout) rootView, imageIv, removeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
