/*
 * Binds the fragment_conversion layout, exposing ten references as final fields. Nine are views,
 * among them a ListView, a PtrClassicFrameLayout and a TopBackBar; the tenth is the chat_block
 * view wrapped in its own ChatBlockBinding. inflate creates the layout and hands the root to bind.
 * bind resolves the ids in declaration order and either builds the object or throws naming the
 * first missing id.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.TopBackBar;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import messager.app.R;

public final class FragmentConversionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatBackground;

  /**
   * A nested binding object built by ChatBlockBinding.bind from the chat_block view, not a View
   * reference.
   */
  @NonNull
  public final ChatBlockBinding chatBlock;

  @NonNull
  public final LinearLayout conListParent;

  @NonNull
  public final PtrClassicFrameLayout conPtrRefersh;

  @NonNull
  public final TopBackBar conversionTopbar;

  @NonNull
  public final FrameLayout frameEmojiContainer;

  @NonNull
  public final LinearLayout groupMenuLin;

  @NonNull
  public final ListView lvConList;

  @NonNull
  public final LinearLayout pengyouquan;

  @NonNull
  public final LinearLayout xiaoxi;

  /**
   * Private, so only bind creates instances, once every lookup and the nested bind have completed.
   */
  private FragmentConversionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chatBackground, @NonNull ChatBlockBinding chatBlock,
      @NonNull LinearLayout conListParent, @NonNull PtrClassicFrameLayout conPtrRefersh,
      @NonNull TopBackBar conversionTopbar, @NonNull FrameLayout frameEmojiContainer,
      @NonNull LinearLayout groupMenuLin, @NonNull ListView lvConList,
      @NonNull LinearLayout pengyouquan, @NonNull LinearLayout xiaoxi) {
    this.rootView = rootView;
    this.chatBackground = chatBackground;
    this.chatBlock = chatBlock;
    this.conListParent = conListParent;
    this.conPtrRefersh = conPtrRefersh;
    this.conversionTopbar = conversionTopbar;
    this.frameEmojiContainer = frameEmojiContainer;
    this.groupMenuLin = groupMenuLin;
    this.lvConList = lvConList;
    this.pengyouquan = pengyouquan;
    this.xiaoxi = xiaoxi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the result is the layout root that bind casts to
    // LinearLayout. Attaching, when requested, is the explicit addView and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_conversion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found. A
    // view of the wrong type under a matching id fails at its assignment with ClassCastException
    // instead.
    missingId: {
      id = R.id.chat_background;
      ImageView chatBackground = rootView.findViewById(id);
      if (chatBackground == null) {
        break missingId;
      }

      id = R.id.chat_block;
      // Looked up as plain View because it is only handed to ChatBlockBinding.bind, so its own
      // type is not checked here.
      View chatBlock = rootView.findViewById(id);
      if (chatBlock == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from the nested bind propagates
      // directly and the later ids are never searched. Such an exception does not go through the
      // missing-id path below.
      ChatBlockBinding binding_chatBlock = ChatBlockBinding.bind(chatBlock);

      id = R.id.con_list_parent;
      LinearLayout conListParent = rootView.findViewById(id);
      if (conListParent == null) {
        break missingId;
      }

      id = R.id.con_ptr_refersh;
      PtrClassicFrameLayout conPtrRefersh = rootView.findViewById(id);
      if (conPtrRefersh == null) {
        break missingId;
      }

      id = R.id.conversion_topbar;
      TopBackBar conversionTopbar = rootView.findViewById(id);
      if (conversionTopbar == null) {
        break missingId;
      }

      id = R.id.frame_emoji_container;
      FrameLayout frameEmojiContainer = rootView.findViewById(id);
      if (frameEmojiContainer == null) {
        break missingId;
      }

      id = R.id.group_menu_lin;
      LinearLayout groupMenuLin = rootView.findViewById(id);
      if (groupMenuLin == null) {
        break missingId;
      }

      id = R.id.lv_con_list;
      ListView lvConList = rootView.findViewById(id);
      if (lvConList == null) {
        break missingId;
      }

      id = R.id.pengyouquan;
      LinearLayout pengyouquan = rootView.findViewById(id);
      if (pengyouquan == null) {
        break missingId;
      }

      id = R.id.xiaoxi;
      LinearLayout xiaoxi = rootView.findViewById(id);
      if (xiaoxi == null) {
        break missingId;
      }

      // Passes the nested binding, not the chat_block view, to the constructor; the root cast
      // throws ClassCastException if the outermost view is not a LinearLayout.
      return new FragmentConversionBinding((LinearLayout) rootView, chatBackground,
          binding_chatBlock, conListParent, conPtrRefersh, conversionTopbar, frameEmojiContainer,
          groupMenuLin, lvConList, pengyouquan, xiaoxi);
    }
    // Turns the failed int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
