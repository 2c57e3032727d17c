/*
 * Finds the three views of the place-search layout once, a back button, an address field and a
 * result list, and keeps them as final fields. inflate creates the tree and passes it to bind,
 * which fails on the first missing id; getRoot returns the top LinearLayout.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.R;

/**
 * Binds R.layout.activity_chat_seach_map, the place search of the chat location picker: an address
 * box over the list of places found.
 */
public final class ActivityChatSeachMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final EditText mainSearchAddress;

  @NonNull
  public final ListView mainSearchPois;

  /**
   * Private; only bind calls it, after all three lookups succeeded, so the fields are never null.
   */
  private ActivityChatSeachMapBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull EditText mainSearchAddress, @NonNull ListView mainSearchPois) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.mainSearchAddress = mainSearchAddress;
    this.mainSearchPois = mainSearchPois;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatSeachMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent, so the root's layout_ attributes are not applied and it is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatSeachMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; when asked, the root is added to the parent afterwards, and a null parent
    // then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_chat_seach_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attaching, the root is added before bind checks it, so a missing view fails with the
    // root already in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityChatSeachMapBinding bind(@NonNull View rootView) {
    // The first required view not found breaks out, leaving its id for the error message.
    int id;
    // Lookup order decides which id is reported when several are missing: img_back, then
    // main_search_address, then main_search_pois.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.main_search_address;
      EditText mainSearchAddress = rootView.findViewById(id);
      if (mainSearchAddress == null) {
        break missingId;
      }

      id = R.id.main_search_pois;
      ListView mainSearchPois = rootView.findViewById(id);
      if (mainSearchPois == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityChatSeachMapBinding((LinearLayout) rootView, imgBack, mainSearchAddress,
          mainSearchPois);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, not as a null binding, so callers never get a
    // partial result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
