/*
 * Gives typed access to the views of the item_collect_select layout: a RelativeLayout root, six
 * TextView tags and one LinearLayout. Both inflate overloads build the view tree and hand it to
 * bind. bind finds each child by id and creates the holder only when all seven are present;
 * otherwise it throws with the missing id's name.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import messager.app.R;

public final class ItemCollectSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chatsTag;

  @NonNull
  public final TextView fileTag;

  @NonNull
  public final TextView imageTag;

  @NonNull
  public final TextView locationTag;

  @NonNull
  public final LinearLayout ouxinMeCollect;

  @NonNull
  public final TextView videoTag;

  @NonNull
  public final TextView voiceTag;

  private ItemCollectSelectBinding(@NonNull RelativeLayout rootView, @NonNull TextView chatsTag,
      @NonNull TextView fileTag, @NonNull TextView imageTag, @NonNull TextView locationTag,
      @NonNull LinearLayout ouxinMeCollect, @NonNull TextView videoTag,
      @NonNull TextView voiceTag) {
    this.rootView = rootView;
    this.chatsTag = chatsTag;
    this.fileTag = fileTag;
    this.imageTag = imageTag;
    this.locationTag = locationTag;
    this.ouxinMeCollect = ouxinMeCollect;
    this.videoTag = videoTag;
    this.voiceTag = voiceTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is returned. The parent
    // still supplies layout params, and attaching is done below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_collect_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectSelectBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups run in a fixed order and each one sets id first, so a break leaves id holding the
    // first missing view's id.
    missingId: {
      id = R.id.chats_tag;
      TextView chatsTag = rootView.findViewById(id);
      if (chatsTag == null) {
        break missingId;
      }

      id = R.id.file_tag;
      TextView fileTag = rootView.findViewById(id);
      if (fileTag == null) {
        break missingId;
      }

      id = R.id.image_tag;
      TextView imageTag = rootView.findViewById(id);
      if (imageTag == null) {
        break missingId;
      }

      id = R.id.location_tag;
      TextView locationTag = rootView.findViewById(id);
      if (locationTag == null) {
        break missingId;
      }

      id = R.id.ouxin_me_collect;
      LinearLayout ouxinMeCollect = rootView.findViewById(id);
      if (ouxinMeCollect == null) {
        break missingId;
      }

      id = R.id.video_tag;
      TextView videoTag = rootView.findViewById(id);
      if (videoTag == null) {
        break missingId;
      }

      id = R.id.voice_tag;
      TextView voiceTag = rootView.findViewById(id);
      if (voiceTag == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemCollectSelectBinding((RelativeLayout) rootView, chatsTag, fileTag, imageTag,
          locationTag, ouxinMeCollect, videoTag, voiceTag);
    }
    // Example: if file_tag is absent, chats_tag is found, id becomes R.id.file_tag, the break
    // lands here, and the message ends with file_tag's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
