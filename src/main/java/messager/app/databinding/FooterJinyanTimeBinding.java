/*
 * Binds the footer_jinyan_time layout's views to typed fields. inflate creates the view tree and
 * hands its root to bind, which looks up a Button and a TextView by id and builds the holder. bind
 * throws if either view is absent, and the layout's root must be a LinearLayout.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import messager.app.R;

public final class FooterJinyanTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addBtn;

  @NonNull
  public final TextView setCustomTv;

  private FooterJinyanTimeBinding(@NonNull LinearLayout rootView, @NonNull Button addBtn,
      @NonNull TextView setCustomTv) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.setCustomTv = setCustomTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterJinyanTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterJinyanTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are generated, and the branch below does the
    // attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.footer_jinyan_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterJinyanTimeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.add_btn;
      Button addBtn = rootView.findViewById(id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.set_custom_tv;
      TextView setCustomTv = rootView.findViewById(id);
      if (setCustomTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, and another root type fails with
      // ClassCastException.
      return new FooterJinyanTimeBinding((LinearLayout) rootView, addBtn, setCustomTv);
    }
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
