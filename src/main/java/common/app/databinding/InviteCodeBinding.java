/*
 * Binds the invite_code layout: a LinearLayout root holding six EditTexts, tv_code1 through
 * tv_code6, exposed as tvCode1 to tvCode6. Callers go through inflate or bind. bind resolves the
 * six ids in numeric order and builds the holder only once every one is present, otherwise it
 * throws naming the first gap.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.R;

public final class InviteCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText tvCode1;

  @NonNull
  public final EditText tvCode2;

  @NonNull
  public final EditText tvCode3;

  @NonNull
  public final EditText tvCode4;

  @NonNull
  public final EditText tvCode5;

  @NonNull
  public final EditText tvCode6;

  /**
   * Parameters are six EditTexts in a row, so their order must match the call in bind exactly; a
   * swap would still compile.
   */
  private InviteCodeBinding(@NonNull LinearLayout rootView, @NonNull EditText tvCode1,
      @NonNull EditText tvCode2, @NonNull EditText tvCode3, @NonNull EditText tvCode4,
      @NonNull EditText tvCode5, @NonNull EditText tvCode6) {
    this.rootView = rootView;
    this.tvCode1 = tvCode1;
    this.tvCode2 = tvCode2;
    this.tvCode3 = tvCode3;
    this.tvCode4 = tvCode4;
    this.tvCode5 = tvCode5;
    this.tvCode6 = tvCode6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.invite_code, parent, false);
    if (attachToParent) {
      // Adds the root with the layout params built from parent during inflation; parent must be
      // non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteCodeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // If tv_code3 and tv_code5 were both missing, the message would name only tv_code3, since the
    // block exits at the first null.
    missingId: {
      id = R.id.tv_code1;
      EditText tvCode1 = rootView.findViewById(id);
      if (tvCode1 == null) {
        break missingId;
      }

      id = R.id.tv_code2;
      EditText tvCode2 = rootView.findViewById(id);
      if (tvCode2 == null) {
        break missingId;
      }

      id = R.id.tv_code3;
      EditText tvCode3 = rootView.findViewById(id);
      if (tvCode3 == null) {
        break missingId;
      }

      id = R.id.tv_code4;
      EditText tvCode4 = rootView.findViewById(id);
      if (tvCode4 == null) {
        break missingId;
      }

      id = R.id.tv_code5;
      EditText tvCode5 = rootView.findViewById(id);
      if (tvCode5 == null) {
        break missingId;
      }

      id = R.id.tv_code6;
      EditText tvCode6 = rootView.findViewById(id);
      if (tvCode6 == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another type throws ClassCastException.
      return new InviteCodeBinding((LinearLayout) rootView, tvCode1, tvCode2, tvCode3, tvCode4,
          tvCode5, tvCode6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
