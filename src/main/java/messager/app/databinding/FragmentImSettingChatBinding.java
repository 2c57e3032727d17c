/*
 * Binds the fragment_im_setting_chat layout to typed fields. Two inflate overloads create the view
 * tree and hand it to bind, which can also be called on a tree inflated elsewhere. Bind looks up
 * six children by id and calls the private constructor only when all are present, so every public
 * field is non-null. A binding keeps final references into a single tree and does nothing after
 * construction.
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

import common.app.base.view.SlideSwitchButton;
import common.app.base.view.TopBackBar;

import messager.app.R;

public final class FragmentImSettingChatBinding implements ViewBinding {
  /**
   * Holds the exact view given to bind, narrowed to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView imSettingChatBak;

  @NonNull
  public final TextView imSettingChatBg;

  @NonNull
  public final TextView imSettingChatClearMsg;

  @NonNull
  public final SlideSwitchButton imSettingChatEnterSlide;

  @NonNull
  public final TopBackBar imSettingChatTopbar;

  @NonNull
  public final SlideSwitchButton imSettingChatVoiceSlide;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private FragmentImSettingChatBinding(@NonNull LinearLayout rootView,
      @NonNull TextView imSettingChatBak, @NonNull TextView imSettingChatBg,
      @NonNull TextView imSettingChatClearMsg, @NonNull SlideSwitchButton imSettingChatEnterSlide,
      @NonNull TopBackBar imSettingChatTopbar,
      @NonNull SlideSwitchButton imSettingChatVoiceSlide) {
    this.rootView = rootView;
    this.imSettingChatBak = imSettingChatBak;
    this.imSettingChatBg = imSettingChatBg;
    this.imSettingChatClearMsg = imSettingChatClearMsg;
    this.imSettingChatEnterSlide = imSettingChatEnterSlide;
    this.imSettingChatTopbar = imSettingChatTopbar;
    this.imSettingChatVoiceSlide = imSettingChatVoiceSlide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImSettingChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params from the XML are dropped and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImSettingChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still handed to the inflater so it can build layout params of the parent's
    // type, while attaching happens only through the addView below; attachToParent true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_im_setting_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImSettingChatBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each lookup assigns id before calling findViewById. So if, say, the im_setting_chat_bg view
    // is absent, the break leaves id equal to R.id.im_setting_chat_bg and the later lookups never
    // run.
    missingId: {
      id = R.id.im_setting_chat_bak;
      TextView imSettingChatBak = rootView.findViewById(id);
      if (imSettingChatBak == null) {
        break missingId;
      }

      id = R.id.im_setting_chat_bg;
      TextView imSettingChatBg = rootView.findViewById(id);
      if (imSettingChatBg == null) {
        break missingId;
      }

      id = R.id.im_setting_chat_clear_msg;
      TextView imSettingChatClearMsg = rootView.findViewById(id);
      if (imSettingChatClearMsg == null) {
        break missingId;
      }

      id = R.id.im_setting_chat_enter_slide;
      SlideSwitchButton imSettingChatEnterSlide = rootView.findViewById(id);
      if (imSettingChatEnterSlide == null) {
        break missingId;
      }

      id = R.id.im_setting_chat_topbar;
      TopBackBar imSettingChatTopbar = rootView.findViewById(id);
      if (imSettingChatTopbar == null) {
        break missingId;
      }

      id = R.id.im_setting_chat_voice_slide;
      SlideSwitchButton imSettingChatVoiceSlide = rootView.findViewById(id);
      if (imSettingChatVoiceSlide == null) {
        break missingId;
      }

      return new FragmentImSettingChatBinding((LinearLayout) rootView, imSettingChatBak,
          imSettingChatBg, imSettingChatClearMsg, imSettingChatEnterSlide, imSettingChatTopbar,
          imSettingChatVoiceSlide);
    }
    // Resolves the int id to its package:type/entry name so the exception names the missing layout
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
