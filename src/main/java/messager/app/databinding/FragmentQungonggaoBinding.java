/*
 * Binds the fragment_qungonggao layout to an EditText, a TextView and a TitleBarView. inflate
 * builds the tree and delegates to bind. bind looks the three views up in order, throwing on the
 * first that is missing. The binding is built only after all three lookups succeed, so every
 * public field is non-null.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.ui.view.TitleBarView;

import messager.app.R;

public final class FragmentQungonggaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editQungonggao;

  @NonNull
  public final TextView editable;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Only bind calls this, after checking each view, so no argument is null.
   */
  private FragmentQungonggaoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editQungonggao, @NonNull TextView editable,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.editQungonggao = editQungonggao;
    this.editable = editable;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQungonggaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQungonggaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached: inflate with true would return the parent, and bind must receive
    // the layout root.
    View root = inflater.inflate(R.layout.fragment_qungonggao, parent, false);
    // Manual attach; parent must be non-null whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQungonggaoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups go edit_qungonggao, editable, title_bar. If edit_qungonggao is missing, the block
    // breaks at once and editable and title_bar are never searched.
    missingId: {
      id = R.id.edit_qungonggao;
      EditText editQungonggao = rootView.findViewById(id);
      if (editQungonggao == null) {
        break missingId;
      }

      id = R.id.editable;
      TextView editable = rootView.findViewById(id);
      if (editable == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The same title_bar id holds a TopBackBar in other layouts. Here the assignment casts to
      // TitleBarView, so a layout whose title_bar is another type throws ClassCastException.
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast fails.
      return new FragmentQungonggaoBinding((LinearLayout) rootView, editQungonggao, editable,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
