/*
 * Binds the item_collect_image layout, a RelativeLayout root holding nine required views:
 * TextViews, a CheckBox, a RoundImageView, a nested RelativeLayout and a LodingCircleView. inflate
 * builds the layout, optionally adds it to the parent, then calls bind. bind resolves each child
 * in a fixed order and stops at the first one missing, so any binding it returns has every field
 * set.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.RoundImageView;
import common.app.ui.view.LodingCircleView;

import messager.app.R;

public final class ItemCollectImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chatinfo;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RoundImageView imaeg1;

  @NonNull
  public final TextView msg1Content;

  @NonNull
  public final TextView msg2Content;

  @NonNull
  public final RelativeLayout ouxinMeCollect;

  @NonNull
  public final LodingCircleView playIco;

  @NonNull
  public final TextView sender1;

  @NonNull
  public final TextView sender2;

  private ItemCollectImageBinding(@NonNull RelativeLayout rootView, @NonNull TextView chatinfo,
      @NonNull CheckBox checkbox, @NonNull RoundImageView imaeg1, @NonNull TextView msg1Content,
      @NonNull TextView msg2Content, @NonNull RelativeLayout ouxinMeCollect,
      @NonNull LodingCircleView playIco, @NonNull TextView sender1, @NonNull TextView sender2) {
    this.rootView = rootView;
    this.chatinfo = chatinfo;
    this.checkbox = checkbox;
    this.imaeg1 = imaeg1;
    this.msg1Content = msg1Content;
    this.msg2Content = msg2Content;
    this.ouxinMeCollect = ouxinMeCollect;
    this.playIco = playIco;
    this.sender1 = sender1;
    this.sender2 = sender2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below does so only when the flag is true, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_collect_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run chatinfo, checkbox, imaeg1, msg1Content, msg2Content, ouxin_me_collect,
    // play_ico, sender1, sender2; if msg2Content is missing, the four before it succeed, the four
    // after are skipped, and the exception reports msg2Content.
    missingId: {
      id = R.id.chatinfo;
      TextView chatinfo = rootView.findViewById(id);
      if (chatinfo == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.imaeg1;
      RoundImageView imaeg1 = rootView.findViewById(id);
      if (imaeg1 == null) {
        break missingId;
      }

      id = R.id.msg1Content;
      TextView msg1Content = rootView.findViewById(id);
      if (msg1Content == null) {
        break missingId;
      }

      id = R.id.msg2Content;
      TextView msg2Content = rootView.findViewById(id);
      if (msg2Content == null) {
        break missingId;
      }

      // Unlike the parent fields in some bindings, ouxinMeCollect comes from a lookup rather than
      // from the root, so a missing ID here fails like any other child.
      id = R.id.ouxin_me_collect;
      RelativeLayout ouxinMeCollect = rootView.findViewById(id);
      if (ouxinMeCollect == null) {
        break missingId;
      }

      // The found view is assigned to a LodingCircleView variable, so a view with this ID of
      // another type throws ClassCastException rather than breaking out.
      id = R.id.play_ico;
      LodingCircleView playIco = rootView.findViewById(id);
      if (playIco == null) {
        break missingId;
      }

      id = R.id.sender1;
      TextView sender1 = rootView.findViewById(id);
      if (sender1 == null) {
        break missingId;
      }

      id = R.id.sender2;
      TextView sender2 = rootView.findViewById(id);
      if (sender2 == null) {
        break missingId;
      }

      return new ItemCollectImageBinding((RelativeLayout) rootView, chatinfo, checkbox, imaeg1,
          msg1Content, msg2Content, ouxinMeCollect, playIco, sender1, sender2);
    }
    // Reached only by a break; getResourceName turns the stored numeric ID into its resource name,
    // so the message names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
