/*
 * Wraps the views of the fragment_conversion_search layout in typed final fields so callers avoid
 * repeated id lookups. A caller either inflates the layout through one of the inflate overloads,
 * which pass the new root on to bind, or hands an already inflated root straight to bind. bind
 * resolves eight child views by id and builds the instance only when every one of them exists;
 * otherwise it throws, naming the first absent id. The root view must be a LinearLayout, because
 * bind casts it.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import messager.app.R;

public final class FragmentConversionSearchBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is the top-level view that the
   * ViewBinding contract hands back to the host.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton conSearchBack;

  @NonNull
  public final TextView conSearchCancel;

  @NonNull
  public final ImageButton conSearchClear;

  @NonNull
  public final ListView conSearchList;

  @NonNull
  public final EditText conSearchTxt;

  @NonNull
  public final TextView pageDown;

  @NonNull
  public final TextView pageUp;

  @NonNull
  public final LinearLayout upDownPage;

  /**
   * Private, so the only way to get an instance is through bind, after each view has been checked
   * for null.
   */
  private FragmentConversionSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton conSearchBack, @NonNull TextView conSearchCancel,
      @NonNull ImageButton conSearchClear, @NonNull ListView conSearchList,
      @NonNull EditText conSearchTxt, @NonNull TextView pageDown, @NonNull TextView pageUp,
      @NonNull LinearLayout upDownPage) {
    this.rootView = rootView;
    this.conSearchBack = conSearchBack;
    this.conSearchCancel = conSearchCancel;
    this.conSearchClear = conSearchClear;
    this.conSearchList = conSearchList;
    this.conSearchTxt = conSearchTxt;
    this.pageDown = pageDown;
    this.pageUp = pageUp;
    this.upDownPage = upDownPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversionSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; the
    // addView below does the attaching. Passing attachToParent as true with a null parent fails at
    // that addView call.
    View root = inflater.inflate(R.layout.fragment_conversion_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversionSearchBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.con_search_back;
      ImageButton conSearchBack = rootView.findViewById(id);
      if (conSearchBack == null) {
        break missingId;
      }

      id = R.id.con_search_cancel;
      TextView conSearchCancel = rootView.findViewById(id);
      if (conSearchCancel == null) {
        break missingId;
      }

      id = R.id.con_search_clear;
      ImageButton conSearchClear = rootView.findViewById(id);
      if (conSearchClear == null) {
        break missingId;
      }

      id = R.id.con_search_list;
      ListView conSearchList = rootView.findViewById(id);
      if (conSearchList == null) {
        break missingId;
      }

      id = R.id.con_search_txt;
      EditText conSearchTxt = rootView.findViewById(id);
      if (conSearchTxt == null) {
        break missingId;
      }

      id = R.id.page_down;
      TextView pageDown = rootView.findViewById(id);
      if (pageDown == null) {
        break missingId;
      }

      id = R.id.page_up;
      TextView pageUp = rootView.findViewById(id);
      if (pageUp == null) {
        break missingId;
      }

      id = R.id.up_down_page;
      LinearLayout upDownPage = rootView.findViewById(id);
      if (upDownPage == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new FragmentConversionSearchBinding((LinearLayout) rootView, conSearchBack,
          conSearchCancel, conSearchClear, conSearchList, conSearchTxt, pageDown, pageUp,
          upDownPage);
    }
    // id still holds the id of the lookup that failed. For example, if con_search_clear is absent,
    // the back and cancel lookups succeed, id is left as R.id.con_search_clear, and the message
    // ends with that id's full resource name. The lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
