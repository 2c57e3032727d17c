/*
 * Wraps the videos_view_item layout: a LinearLayout root with the TextViews more_videos and title
 * and the RecyclerView videos_rv. bind finds the three by id in that order and builds the binding
 * only if each exists; otherwise it throws with the name of the first missing id. The inflate
 * methods create the tree and route it through bind.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

public final class VideosViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView moreVideos;

  @NonNull
  public final TextView title;

  /**
   * Only the reference is held here; this binding sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView videosRv;

  private VideosViewItemBinding(@NonNull LinearLayout rootView, @NonNull TextView moreVideos,
      @NonNull TextView title, @NonNull RecyclerView videosRv) {
    this.rootView = rootView;
    this.moreVideos = moreVideos;
    this.title = title;
    this.videosRv = videosRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideosViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideosViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root; attaching, when asked
    // for, happens just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.videos_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideosViewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.more_videos;
      TextView moreVideos = rootView.findViewById(id);
      if (moreVideos == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.videos_rv;
      RecyclerView videosRv = rootView.findViewById(id);
      if (videosRv == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null.
      return new VideosViewItemBinding((LinearLayout) rootView, moreVideos, title, videosRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
