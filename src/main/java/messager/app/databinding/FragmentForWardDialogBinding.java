/*
 * Binds the fragment_for_ward_dialog layout: a LinearLayout root with title, message, cancel and
 * OK text views, an ImageView, a RoundImageView, an EditText and a bottom LinearLayout. Each field
 * is final and set once by the private constructor, which only bind calls. Both inflate overloads
 * end in bind, which checks the eight ids in order and throws a NullPointerException naming the
 * first absent one, so a partly bound object is never returned.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.RoundImageView;

import messager.app.R;

public final class FragmentForWardDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView forwardCancel;

  @NonNull
  public final ImageView forwardImage;

  @NonNull
  public final TextView forwardMessage;

  /**
   * forwardOk and forwardCancel are typed TextView, not Button, so only TextView methods are
   * reachable on them without a cast.
   */
  @NonNull
  public final TextView forwardOk;

  @NonNull
  public final EditText forwardTips;

  @NonNull
  public final TextView forwardTitle;

  @NonNull
  public final RoundImageView logo;

  @NonNull
  public final LinearLayout resentLayoutBottom;

  private FragmentForWardDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView forwardCancel, @NonNull ImageView forwardImage,
      @NonNull TextView forwardMessage, @NonNull TextView forwardOk, @NonNull EditText forwardTips,
      @NonNull TextView forwardTitle, @NonNull RoundImageView logo,
      @NonNull LinearLayout resentLayoutBottom) {
    this.rootView = rootView;
    this.forwardCancel = forwardCancel;
    this.forwardImage = forwardImage;
    this.forwardMessage = forwardMessage;
    this.forwardOk = forwardOk;
    this.forwardTips = forwardTips;
    this.forwardTitle = forwardTitle;
    this.logo = logo;
    this.resentLayoutBottom = resentLayoutBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForWardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForWardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the layout's own root. parent only supplies
    // layout parameters, and attachToParent true needs it non-null.
    View root = inflater.inflate(R.layout.fragment_for_ward_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForWardDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it naming the view just searched for.
      id = R.id.forward_cancel;
      TextView forwardCancel = rootView.findViewById(id);
      if (forwardCancel == null) {
        break missingId;
      }

      id = R.id.forward_image;
      ImageView forwardImage = rootView.findViewById(id);
      if (forwardImage == null) {
        break missingId;
      }

      id = R.id.forward_message;
      TextView forwardMessage = rootView.findViewById(id);
      if (forwardMessage == null) {
        break missingId;
      }

      id = R.id.forward_ok;
      TextView forwardOk = rootView.findViewById(id);
      if (forwardOk == null) {
        break missingId;
      }

      id = R.id.forward_tips;
      EditText forwardTips = rootView.findViewById(id);
      if (forwardTips == null) {
        break missingId;
      }

      id = R.id.forward_title;
      TextView forwardTitle = rootView.findViewById(id);
      if (forwardTitle == null) {
        break missingId;
      }

      id = R.id.logo;
      RoundImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.resent_layout_bottom;
      LinearLayout resentLayoutBottom = rootView.findViewById(id);
      if (resentLayoutBottom == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new FragmentForWardDialogBinding((LinearLayout) rootView, forwardCancel, forwardImage,
          forwardMessage, forwardOk, forwardTips, forwardTitle, logo, resentLayoutBottom);
    }
    // For example, with forward_cancel through forward_title present but logo absent, id still
    // holds R.id.logo. The message then ends in ":id/logo", and resent_layout_bottom is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
