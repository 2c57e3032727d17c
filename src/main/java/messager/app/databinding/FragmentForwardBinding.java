/*
 * Binds the fragment_forward layout: a LinearLayout root with a back ImageView, two create-group
 * text views, a ListView, a more text view and a search EditText. Both inflate overloads end in
 * bind, which looks up the six ids in order. It builds the object only when all are found, and
 * otherwise throws a NullPointerException that names the first missing id. Each field is final, so
 * the references stay fixed for the life of the object.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import messager.app.R;

/**
 * forward转发界面
 */
public final class FragmentForwardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView forwardBack;

  @NonNull
  public final TextView forwardCreateNewGroup;

  @NonNull
  public final TextView forwardCreatePicGroup;

  /**
   * A ListView rather than a RecyclerView. No adapter is set here, so it shows no rows until a
   * caller supplies one.
   */
  @NonNull
  public final ListView forwardLatestList;

  @NonNull
  public final TextView forwardMore;

  @NonNull
  public final EditText forwardSearch;

  private FragmentForwardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView forwardBack, @NonNull TextView forwardCreateNewGroup,
      @NonNull TextView forwardCreatePicGroup, @NonNull ListView forwardLatestList,
      @NonNull TextView forwardMore, @NonNull EditText forwardSearch) {
    this.rootView = rootView;
    this.forwardBack = forwardBack;
    this.forwardCreateNewGroup = forwardCreateNewGroup;
    this.forwardCreatePicGroup = forwardCreatePicGroup;
    this.forwardLatestList = forwardLatestList;
    this.forwardMore = forwardMore;
    this.forwardSearch = forwardSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForwardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below so bind gets the layout's own root; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_forward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForwardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.forward_back;
      ImageView forwardBack = rootView.findViewById(id);
      if (forwardBack == null) {
        break missingId;
      }

      id = R.id.forward_create_new_group;
      TextView forwardCreateNewGroup = rootView.findViewById(id);
      if (forwardCreateNewGroup == null) {
        break missingId;
      }

      id = R.id.forward_create_pic_group;
      TextView forwardCreatePicGroup = rootView.findViewById(id);
      if (forwardCreatePicGroup == null) {
        break missingId;
      }

      // Lookup order follows the field order, so a layout missing several ids reports the earliest
      // of them in this sequence.
      id = R.id.forward_latest_list;
      ListView forwardLatestList = rootView.findViewById(id);
      if (forwardLatestList == null) {
        break missingId;
      }

      id = R.id.forward_more;
      TextView forwardMore = rootView.findViewById(id);
      if (forwardMore == null) {
        break missingId;
      }

      id = R.id.forward_search;
      EditText forwardSearch = rootView.findViewById(id);
      if (forwardSearch == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed. A non-LinearLayout root throws
      // ClassCastException here.
      return new FragmentForwardBinding((LinearLayout) rootView, forwardBack,
          forwardCreateNewGroup, forwardCreatePicGroup, forwardLatestList, forwardMore,
          forwardSearch);
    }
    // If only forward_search were absent, the first five lookups pass and id ends as
    // R.id.forward_search, so the message ends in ":id/forward_search".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
