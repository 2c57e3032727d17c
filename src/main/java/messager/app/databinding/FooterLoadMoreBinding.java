/*
 * Binds the footer_load_more layout. inflate builds the view tree and passes its root to bind,
 * which finds a ProgressWheel and a TextView by id and stores them with the FrameLayout root. A
 * lookup that finds nothing stops the binding with a NullPointerException naming that id.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pnikosis.materialishprogress.ProgressWheel;

import messager.app.R;

public final class FooterLoadMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressWheel progressWheel;

  @NonNull
  public final TextView tvText;

  private FooterLoadMoreBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressWheel progressWheel, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.progressWheel = progressWheel;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached and the caller
    // adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the branch below does it and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.footer_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterLoadMoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.progress_wheel;
      ProgressWheel progressWheel = rootView.findViewById(id);
      if (progressWheel == null) {
        break missingId;
      }

      // This is reached only after progress_wheel was found, so each call reports at most one
      // missing id, the first in lookup order.
      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new FooterLoadMoreBinding((FrameLayout) rootView, progressWheel, tvText);
    }
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
