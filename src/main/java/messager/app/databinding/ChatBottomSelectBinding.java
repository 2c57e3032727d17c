/*
 * Binds the chat_bottom_select layout: three child LinearLayouts found by id, plus the root
 * LinearLayout, which also serves as lShowMoreSelect. Both inflate overloads end in bind. bind
 * checks lMoreCheHui, lMoreDel and lMoreShouCang in that order and throws at the first one
 * missing, naming its resource, so a constructed binding always holds all four views.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import messager.app.R;

public final class ChatBottomSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lMoreCheHui;

  @NonNull
  public final LinearLayout lMoreDel;

  @NonNull
  public final LinearLayout lMoreShouCang;

  @NonNull
  public final LinearLayout lShowMoreSelect;

  private ChatBottomSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lMoreCheHui, @NonNull LinearLayout lMoreDel,
      @NonNull LinearLayout lMoreShouCang, @NonNull LinearLayout lShowMoreSelect) {
    this.rootView = rootView;
    this.lMoreCheHui = lMoreCheHui;
    this.lMoreDel = lMoreDel;
    this.lMoreShouCang = lMoreShouCang;
    this.lShowMoreSelect = lShowMoreSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBottomSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBottomSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_bottom_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBottomSelectBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the failure path below reports whichever id was being
    // searched when the break happened.
    int id;
    missingId: {
      id = R.id.lMoreCheHui;
      LinearLayout lMoreCheHui = rootView.findViewById(id);
      if (lMoreCheHui == null) {
        break missingId;
      }

      id = R.id.lMoreDel;
      LinearLayout lMoreDel = rootView.findViewById(id);
      if (lMoreDel == null) {
        break missingId;
      }

      id = R.id.lMoreShouCang;
      LinearLayout lMoreShouCang = rootView.findViewById(id);
      if (lMoreShouCang == null) {
        break missingId;
      }

      // No lookup here: the root itself is this view, so getRoot() and lShowMoreSelect refer to
      // the same object.
      LinearLayout lShowMoreSelect = (LinearLayout) rootView;

      return new ChatBottomSelectBinding((LinearLayout) rootView, lMoreCheHui, lMoreDel,
          lMoreShouCang, lShowMoreSelect);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
