/*
 * Binds a notification row holding a timestamp label and a notification text inside its root
 * container. inflate creates the row and sends it to bind. bind checks the two text views in order
 * and reuses the root as the container, throwing with the missing view's resource name if either
 * text view is absent.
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

import messager.app.R;

public final class MsgNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView conTimestamp;

  @NonNull
  public final LinearLayout noticeParent;

  @NonNull
  public final TextView tvNotification;

  private MsgNotificationBinding(@NonNull LinearLayout rootView, @NonNull TextView conTimestamp,
      @NonNull LinearLayout noticeParent, @NonNull TextView tvNotification) {
    this.rootView = rootView;
    this.conTimestamp = conTimestamp;
    this.noticeParent = noticeParent;
    this.tvNotification = tvNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached, then added to the parent only if requested; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.msg__notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.con_timestamp;
      TextView conTimestamp = (TextView) rootView.findViewById(id);
      if (conTimestamp == null) {
        break missingId;
      }

      // noticeParent is the root itself, so it needs no lookup but the root must be a
      // LinearLayout.
      LinearLayout noticeParent = (LinearLayout) rootView;

      id = R.id.tvNotification;
      TextView tvNotification = (TextView) rootView.findViewById(id);
      if (tvNotification == null) {
        break missingId;
      }

      return new MsgNotificationBinding((LinearLayout) rootView, conTimestamp, noticeParent,
          tvNotification);
    }
    // id still holds the identifier of the lookup that returned null, so the message names
    // con_timestamp or tvNotification accordingly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
