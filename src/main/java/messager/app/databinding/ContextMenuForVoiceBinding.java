/*
 * Binds the context_menu_for_voice layout: the root LinearLayout fills both rootView and content,
 * and a TextView with id voice_menu_revoke must exist in the tree. Every inflate call ends in
 * bind, which throws a NullPointerException naming voice_menu_revoke when that view is absent, so
 * a finished binding holds no null field.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import messager.app.R;

public final class ContextMenuForVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView voiceMenuRevoke;

  private ContextMenuForVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull TextView voiceMenuRevoke) {
    this.rootView = rootView;
    this.content = content;
    this.voiceMenuRevoke = voiceMenuRevoke;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContextMenuForVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContextMenuForVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attaching waits until the root exists and only
    // happens when attachToParent is true.
    View root = inflater.inflate(R.layout.context_menu_for_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContextMenuForVoiceBinding bind(@NonNull View rootView) {
    // If the root is not a LinearLayout this cast throws ClassCastException before
    // voice_menu_revoke is searched for.
    LinearLayout content = (LinearLayout) rootView;

    // Breaking out of missingId leaves id at the view that was not found.
    int id;
    missingId: {
      id = R.id.voice_menu_revoke;
      TextView voiceMenuRevoke = rootView.findViewById(id);
      if (voiceMenuRevoke == null) {
        break missingId;
      }

      // The root is passed twice, making getRoot and content the same view.
      return new ContextMenuForVoiceBinding(content, content, voiceMenuRevoke);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
