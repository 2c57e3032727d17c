/*
 * Exposes the five views of the fragment_change_group_owner layout, three TextViews, a ListView
 * and an EditText, as final fields on one object. inflate produces the layout and calls bind. bind
 * finds each view by id and either returns the binding or throws for the first id it cannot
 * resolve.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import messager.app.R;

public final class FragmentChangeGroupOwnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView delLeftTv;

  @NonNull
  public final TextView delMiddleTv;

  @NonNull
  public final TextView delTv;

  @NonNull
  public final ListView gdetialDelList;

  @NonNull
  public final EditText gdetialDelSearch;

  /**
   * Reached only from bind, once none of the five lookups returned null.
   */
  private FragmentChangeGroupOwnerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView delLeftTv, @NonNull TextView delMiddleTv, @NonNull TextView delTv,
      @NonNull ListView gdetialDelList, @NonNull EditText gdetialDelSearch) {
    this.rootView = rootView;
    this.delLeftTv = delLeftTv;
    this.delMiddleTv = delMiddleTv;
    this.delTv = delTv;
    this.gdetialDelList = gdetialDelList;
    this.gdetialDelSearch = gdetialDelSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeGroupOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeGroupOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached whatever the flag says; when attachToParent is true the
    // root is added to parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_change_group_owner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeGroupOwnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups stop at the first null. For example, if del_middle_tv is absent, del_tv and the
    // rest are never searched, and the error names del_middle_tv.
    missingId: {
      id = R.id.del_left_tv;
      TextView delLeftTv = rootView.findViewById(id);
      if (delLeftTv == null) {
        break missingId;
      }

      id = R.id.del_middle_tv;
      TextView delMiddleTv = rootView.findViewById(id);
      if (delMiddleTv == null) {
        break missingId;
      }

      id = R.id.del_tv;
      TextView delTv = rootView.findViewById(id);
      if (delTv == null) {
        break missingId;
      }

      id = R.id.gdetial_del_list;
      ListView gdetialDelList = rootView.findViewById(id);
      if (gdetialDelList == null) {
        break missingId;
      }

      id = R.id.gdetial_del_search;
      EditText gdetialDelSearch = rootView.findViewById(id);
      if (gdetialDelSearch == null) {
        break missingId;
      }

      return new FragmentChangeGroupOwnerBinding((LinearLayout) rootView, delLeftTv, delMiddleTv,
          delTv, gdetialDelList, gdetialDelSearch);
    }
    // Resolves the failed int id into its resource name, so the thrown message shows a readable
    // view id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
