/*
 * Binds the contact_buttom_count layout, which is a lone TextView, so the root and
 * contactButtomCount are the same view. inflate follows the usual path into bind, but bind does no
 * id lookups, only a null check and casts.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import messager.app.R;

public final class ContactButtomCountBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView contactButtomCount;

  private ContactButtomCountBinding(@NonNull TextView rootView,
      @NonNull TextView contactButtomCount) {
    this.rootView = rootView;
    this.contactButtomCount = contactButtomCount;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactButtomCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactButtomCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contact_buttom_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactButtomCountBinding bind(@NonNull View rootView) {
    // With no findViewById call there is no missing-id path, so null is the only case rejected
    // before the cast; a root that is not a TextView throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView contactButtomCount = (TextView) rootView;

    return new ContactButtomCountBinding((TextView) rootView, contactButtomCount);
  }
}
