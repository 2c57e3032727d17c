/*
 * Binds the fragment_ali_voice_online layout. bind looks up fourteen views by id under the
 * LinearLayout root, including layouts, image views, text views, a VedioChronometer and a
 * RoundImageView, and stores the root a second time as aliRootLayout. inflate builds the view tree
 * and passes it to bind, so both paths share the same checks. Lookups run in field order, and the
 * first one that returns null ends the binding with a NullPointerException naming that id, so no
 * holder is ever built from a partial set.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.RoundImageView;

import messager.app.R;
import messager.app.im.ui.view.VedioChronometer;

public final class FragmentAliVoiceOnlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aliLlComingCall;

  @NonNull
  public final LinearLayout aliLlOutComingCall;

  /**
   * This holds the same object as rootView and is assigned from the root in bind rather than found
   * by id.
   */
  @NonNull
  public final LinearLayout aliRootLayout;

  @NonNull
  public final ImageView aliVoiceAnswerCall;

  @NonNull
  public final TextView aliVoiceCallState;

  /**
   * This field is typed as VedioChronometer, so the view at ali_voice_chronometer must be that
   * class or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final VedioChronometer aliVoiceChronometer;

  @NonNull
  public final ImageView aliVoiceHandsfree;

  @NonNull
  public final LinearLayout aliVoiceHandsfreeParent;

  @NonNull
  public final ImageView aliVoiceHangupCall;

  @NonNull
  public final ImageView aliVoiceMute;

  @NonNull
  public final LinearLayout aliVoiceMuteParent;

  @NonNull
  public final TextView aliVoiceNetworkStatus;

  @NonNull
  public final TextView aliVoiceNick;

  @NonNull
  public final ImageView aliVoiceRefuseCall;

  @NonNull
  public final RoundImageView aliVoiceSwingCard;

  /**
   * The constructor only stores references. Its argument order must match bind's call, because
   * many arguments share a type and a swapped pair would still compile.
   */
  private FragmentAliVoiceOnlineBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aliLlComingCall, @NonNull LinearLayout aliLlOutComingCall,
      @NonNull LinearLayout aliRootLayout, @NonNull ImageView aliVoiceAnswerCall,
      @NonNull TextView aliVoiceCallState, @NonNull VedioChronometer aliVoiceChronometer,
      @NonNull ImageView aliVoiceHandsfree, @NonNull LinearLayout aliVoiceHandsfreeParent,
      @NonNull ImageView aliVoiceHangupCall, @NonNull ImageView aliVoiceMute,
      @NonNull LinearLayout aliVoiceMuteParent, @NonNull TextView aliVoiceNetworkStatus,
      @NonNull TextView aliVoiceNick, @NonNull ImageView aliVoiceRefuseCall,
      @NonNull RoundImageView aliVoiceSwingCard) {
    this.rootView = rootView;
    this.aliLlComingCall = aliLlComingCall;
    this.aliLlOutComingCall = aliLlOutComingCall;
    this.aliRootLayout = aliRootLayout;
    this.aliVoiceAnswerCall = aliVoiceAnswerCall;
    this.aliVoiceCallState = aliVoiceCallState;
    this.aliVoiceChronometer = aliVoiceChronometer;
    this.aliVoiceHandsfree = aliVoiceHandsfree;
    this.aliVoiceHandsfreeParent = aliVoiceHandsfreeParent;
    this.aliVoiceHangupCall = aliVoiceHangupCall;
    this.aliVoiceMute = aliVoiceMute;
    this.aliVoiceMuteParent = aliVoiceMuteParent;
    this.aliVoiceNetworkStatus = aliVoiceNetworkStatus;
    this.aliVoiceNick = aliVoiceNick;
    this.aliVoiceRefuseCall = aliVoiceRefuseCall;
    this.aliVoiceSwingCard = aliVoiceSwingCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAliVoiceOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent, which the caller must add to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAliVoiceOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the branch below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ali_voice_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAliVoiceOnlineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ali_ll_coming_call;
      LinearLayout aliLlComingCall = rootView.findViewById(id);
      if (aliLlComingCall == null) {
        break missingId;
      }

      id = R.id.ali_ll_out_coming_call;
      LinearLayout aliLlOutComingCall = rootView.findViewById(id);
      if (aliLlOutComingCall == null) {
        break missingId;
      }

      // This is taken from the root without a lookup, so it can't cause the missing-view error; a
      // root that is not a LinearLayout throws ClassCastException.
      LinearLayout aliRootLayout = (LinearLayout) rootView;

      // A failed lookup from here on means both call layouts were already found; the error names
      // only the first id that returns null.
      id = R.id.ali_voice_answer_call;
      ImageView aliVoiceAnswerCall = rootView.findViewById(id);
      if (aliVoiceAnswerCall == null) {
        break missingId;
      }

      id = R.id.ali_voice_call_state;
      TextView aliVoiceCallState = rootView.findViewById(id);
      if (aliVoiceCallState == null) {
        break missingId;
      }

      // A view at this id of a different class fails the assignment with ClassCastException rather
      // than the missing-view exception.
      id = R.id.ali_voice_chronometer;
      VedioChronometer aliVoiceChronometer = rootView.findViewById(id);
      if (aliVoiceChronometer == null) {
        break missingId;
      }

      id = R.id.ali_voice_handsfree;
      ImageView aliVoiceHandsfree = rootView.findViewById(id);
      if (aliVoiceHandsfree == null) {
        break missingId;
      }

      id = R.id.ali_voice_handsfree_parent;
      LinearLayout aliVoiceHandsfreeParent = rootView.findViewById(id);
      if (aliVoiceHandsfreeParent == null) {
        break missingId;
      }

      id = R.id.ali_voice_hangup_call;
      ImageView aliVoiceHangupCall = rootView.findViewById(id);
      if (aliVoiceHangupCall == null) {
        break missingId;
      }

      id = R.id.ali_voice_mute;
      ImageView aliVoiceMute = rootView.findViewById(id);
      if (aliVoiceMute == null) {
        break missingId;
      }

      id = R.id.ali_voice_mute_parent;
      LinearLayout aliVoiceMuteParent = rootView.findViewById(id);
      if (aliVoiceMuteParent == null) {
        break missingId;
      }

      id = R.id.ali_voice_network_status;
      TextView aliVoiceNetworkStatus = rootView.findViewById(id);
      if (aliVoiceNetworkStatus == null) {
        break missingId;
      }

      id = R.id.ali_voice_nick;
      TextView aliVoiceNick = rootView.findViewById(id);
      if (aliVoiceNick == null) {
        break missingId;
      }

      id = R.id.ali_voice_refuse_call;
      ImageView aliVoiceRefuseCall = rootView.findViewById(id);
      if (aliVoiceRefuseCall == null) {
        break missingId;
      }

      // This is the last lookup, so getting past it means all fourteen ids resolved.
      id = R.id.ali_voice_swing_card;
      RoundImageView aliVoiceSwingCard = rootView.findViewById(id);
      if (aliVoiceSwingCard == null) {
        break missingId;
      }

      // The positional order here must match the constructor's parameters, which follow the field
      // order.
      return new FragmentAliVoiceOnlineBinding((LinearLayout) rootView, aliLlComingCall,
          aliLlOutComingCall, aliRootLayout, aliVoiceAnswerCall, aliVoiceCallState,
          aliVoiceChronometer, aliVoiceHandsfree, aliVoiceHandsfreeParent, aliVoiceHangupCall,
          aliVoiceMute, aliVoiceMuteParent, aliVoiceNetworkStatus, aliVoiceNick, aliVoiceRefuseCall,
          aliVoiceSwingCard);
    }
    // For example, if every lookup up to ali_voice_nick succeeds but ali_voice_refuse_call is
    // absent, id holds that id and the message carries its "package:type/entry" name.
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
