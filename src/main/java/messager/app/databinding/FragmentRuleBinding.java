/*
 * Binds the fragment_rule layout to a WebView under rules_container and a TopBackBar under
 * rules_topbar. inflate builds the tree and passes its root to bind. bind finds both views or
 * throws, so a returned binding always holds both views and the LinearLayout root.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.TopBackBar;

import messager.app.R;

public final class FragmentRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView rulesContainer;

  @NonNull
  public final TopBackBar rulesTopbar;

  /**
   * Called only from bind once both lookups have succeeded.
   */
  private FragmentRuleBinding(@NonNull LinearLayout rootView, @NonNull WebView rulesContainer,
      @NonNull TopBackBar rulesTopbar) {
    this.rootView = rootView;
    this.rulesContainer = rulesContainer;
    this.rulesTopbar = rulesTopbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root, with parent used only for layout
    // params.
    View root = inflater.inflate(R.layout.fragment_rule, parent, false);
    // Attaching dereferences parent, so parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRuleBinding bind(@NonNull View rootView) {
    int id;
    // rules_container is looked up first, so a layout missing both views reports rules_container.
    missingId: {
      id = R.id.rules_container;
      WebView rulesContainer = rootView.findViewById(id);
      if (rulesContainer == null) {
        break missingId;
      }

      id = R.id.rules_topbar;
      TopBackBar rulesTopbar = rootView.findViewById(id);
      if (rulesTopbar == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout.
      return new FragmentRuleBinding((LinearLayout) rootView, rulesContainer, rulesTopbar);
    }
    // The message carries the resource name rather than the raw id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
