/*
 * Binds a small item layout: a LinearLayout root holding a single TextView. The inflate overloads
 * produce the tree and call bind, which finds the TextView by ID or throws if the layout lacks it.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

public final class AdapterSexangleItemStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adapterText;

  private AdapterSexangleItemStyleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView adapterText) {
    this.rootView = rootView;
    this.adapterText = adapterText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSexangleItemStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSexangleItemStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, so the inflater returns the item root and not the
    // parent.
    View root = inflater.inflate(R.layout.adapter_sexangle_item_style, parent, false);
    if (attachToParent) {
      // With attachToParent true a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSexangleItemStyleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The only lookup is adapter_text; if it returns null, the block is left with id equal to
    // R.id.adapter_text.
    missingId: {
      id = R.id.adapter_text;
      TextView adapterText = rootView.findViewById(id);
      if (adapterText == null) {
        break missingId;
      }

      // The cast requires the item root to be a LinearLayout.
      return new AdapterSexangleItemStyleBinding((LinearLayout) rootView, adapterText);
    }
    // Reports the missing view by its resource name in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
