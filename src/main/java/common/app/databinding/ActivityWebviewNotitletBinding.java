/*
 * Holds typed references to 37 views of the activity_webview_notitlet layout, whose root is a
 * RelativeLayout, among them a WebView, two groups of six ImageViews with share ids, and several
 * of the app's own list, scroll and refresh view classes. Callers either inflate the layout
 * through one of the two inflate methods, which both finish in bind, or hand an already inflated
 * root to bind directly. bind looks up every id under that root and runs the private constructor
 * only once all are found, so each instance holds a complete set of non-null views in final fields
 * that never change afterwards.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.R;
import common.app.my.view.CircularImage;
import common.app.ui.view.HorizontalScrollScrollView;
import common.app.ui.view.NoScrollListView;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableScrollView;

public final class ActivityWebviewNotitletBinding implements ViewBinding {
  /**
   * The view bind was given; getRoot returns it, and bind's cast makes a root of any class but
   * RelativeLayout fail with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView allpinglun;

  @NonNull
  public final CircularImage avatar;

  /**
   * Each typed field is checked against its class at the assignment in bind, so a layout that
   * gives R.id.baseweb_webview to something other than a WebView fails there with
   * ClassCastException.
   */
  @NonNull
  public final WebView basewebWebview;

  @NonNull
  public final LinearLayout bigLabel;

  /**
   * The six bigfind-prefixed ImageViews use the same six suffixes as the find-prefixed ones below;
   * all twelve ids are looked up separately and each one is required.
   */
  @NonNull
  public final ImageView bigfindShareLxr;

  @NonNull
  public final ImageView bigfindShareQq;

  @NonNull
  public final ImageView bigfindShareQzone;

  @NonNull
  public final ImageView bigfindShareSqu;

  @NonNull
  public final ImageView bigfindShareWx;

  @NonNull
  public final ImageView bigfindShareWxPyq;

  /**
   * Declared as View, as are bottomView and divView, so their class is never checked and callers
   * need a cast for anything beyond View methods.
   */
  @NonNull
  public final View body;

  @NonNull
  public final HorizontalScrollScrollView bottomLin;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView command;

  @NonNull
  public final TextView commandSum;

  @NonNull
  public final PullableScrollView contentView;

  @NonNull
  public final TextView creatTime;

  @NonNull
  public final ImageView dianzan;

  @NonNull
  public final LinearLayout dianzanLin;

  @NonNull
  public final View divView;

  /**
   * NoScrollListView, HorizontalScrollScrollView, PullableScrollView, PullToRefreshLayout and
   * CircularImage are the app's own view classes; bind stores them as found and sets nothing on
   * any of them.
   */
  @NonNull
  public final NoScrollListView findCommandList;

  @NonNull
  public final ImageView findShareLxr;

  @NonNull
  public final ImageView findShareQq;

  @NonNull
  public final ImageView findShareQzone;

  @NonNull
  public final ImageView findShareSqu;

  @NonNull
  public final ImageView findShareWx;

  @NonNull
  public final ImageView findShareWxPyq;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView nodatatxt;

  /**
   * Like every field, resolved by a single findViewById on the root; if the layout repeats an id,
   * the search returns the first match in its depth-first walk, and only that view is stored.
   */
  @NonNull
  public final PullToRefreshLayout refreshView;

  @NonNull
  public final TextView sendCommand;

  @NonNull
  public final ImageView share;

  @NonNull
  public final LinearLayout smallLabel;

  /**
   * A separate object from rootView unless the root itself carries R.id.title_bar, because
   * findViewById also checks the view it is called on.
   */
  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final LinearLayout topLin;

  @NonNull
  public final TextView username;

  @NonNull
  public final TextView zanNum;

  /**
   * Private, so bind is the sole caller and reaches it only after all 37 lookups succeeded;
   * arguments arrive in field order and are stored without further checks.
   */
  private ActivityWebviewNotitletBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView allpinglun, @NonNull CircularImage avatar, @NonNull WebView basewebWebview,
      @NonNull LinearLayout bigLabel, @NonNull ImageView bigfindShareLxr,
      @NonNull ImageView bigfindShareQq, @NonNull ImageView bigfindShareQzone,
      @NonNull ImageView bigfindShareSqu, @NonNull ImageView bigfindShareWx,
      @NonNull ImageView bigfindShareWxPyq, @NonNull View body,
      @NonNull HorizontalScrollScrollView bottomLin, @NonNull View bottomView,
      @NonNull ImageView command, @NonNull TextView commandSum,
      @NonNull PullableScrollView contentView, @NonNull TextView creatTime,
      @NonNull ImageView dianzan, @NonNull LinearLayout dianzanLin, @NonNull View divView,
      @NonNull NoScrollListView findCommandList, @NonNull ImageView findShareLxr,
      @NonNull ImageView findShareQq, @NonNull ImageView findShareQzone,
      @NonNull ImageView findShareSqu, @NonNull ImageView findShareWx,
      @NonNull ImageView findShareWxPyq, @NonNull ImageView imgBack, @NonNull TextView nodatatxt,
      @NonNull PullToRefreshLayout refreshView, @NonNull TextView sendCommand,
      @NonNull ImageView share, @NonNull LinearLayout smallLabel, @NonNull RelativeLayout titleBar,
      @NonNull LinearLayout topLin, @NonNull TextView username, @NonNull TextView zanNum) {
    this.rootView = rootView;
    this.allpinglun = allpinglun;
    this.avatar = avatar;
    this.basewebWebview = basewebWebview;
    this.bigLabel = bigLabel;
    this.bigfindShareLxr = bigfindShareLxr;
    this.bigfindShareQq = bigfindShareQq;
    this.bigfindShareQzone = bigfindShareQzone;
    this.bigfindShareSqu = bigfindShareSqu;
    this.bigfindShareWx = bigfindShareWx;
    this.bigfindShareWxPyq = bigfindShareWxPyq;
    this.body = body;
    this.bottomLin = bottomLin;
    this.bottomView = bottomView;
    this.command = command;
    this.commandSum = commandSum;
    this.contentView = contentView;
    this.creatTime = creatTime;
    this.dianzan = dianzan;
    this.dianzanLin = dianzanLin;
    this.divView = divView;
    this.findCommandList = findCommandList;
    this.findShareLxr = findShareLxr;
    this.findShareQq = findShareQq;
    this.findShareQzone = findShareQzone;
    this.findShareSqu = findShareSqu;
    this.findShareWx = findShareWx;
    this.findShareWxPyq = findShareWxPyq;
    this.imgBack = imgBack;
    this.nodatatxt = nodatatxt;
    this.refreshView = refreshView;
    this.sendCommand = sendCommand;
    this.share = share;
    this.smallLabel = smallLabel;
    this.titleBar = titleBar;
    this.topLin = topLin;
    this.username = username;
    this.zanNum = zanNum;
  }

  /**
   * Narrows ViewBinding's getRoot to RelativeLayout so callers get layout methods without casting;
   * it returns the same object bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): with no parent the inflater builds no
   * LayoutParams from the layout root's layout_ attributes, and nothing is attached.
   */
  @NonNull
  public static ActivityWebviewNotitletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewNotitletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's LayoutParams fit that container, but always with attach false,
    // since attaching inside inflate would return parent instead of the layout root that bind
    // needs.
    View root = inflater.inflate(R.layout.activity_webview_notitlet, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws
    // NullPointerException before any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional addView, so if bind throws for a missing view the root is already
    // inside parent.
    return bind(root);
  }

  /**
   * Accepts any inflated tree, not only one from inflate; each lookup searches rootView itself and
   * its descendants, in a fixed order from allpinglun to zan_num.
   */
  @NonNull
  public static ActivityWebviewNotitletBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block name the right view: with
      // R.id.avatar and R.id.zan_num both absent, the block stops at avatar, the second check, and
      // only avatar is reported.
      id = R.id.allpinglun;
      TextView allpinglun = rootView.findViewById(id);
      if (allpinglun == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircularImage avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.baseweb_webview;
      WebView basewebWebview = rootView.findViewById(id);
      if (basewebWebview == null) {
        break missingId;
      }

      id = R.id.bigLabel;
      LinearLayout bigLabel = rootView.findViewById(id);
      if (bigLabel == null) {
        break missingId;
      }

      id = R.id.bigfind_share_lxr;
      ImageView bigfindShareLxr = rootView.findViewById(id);
      if (bigfindShareLxr == null) {
        break missingId;
      }

      id = R.id.bigfind_share_qq;
      ImageView bigfindShareQq = rootView.findViewById(id);
      if (bigfindShareQq == null) {
        break missingId;
      }

      id = R.id.bigfind_share_qzone;
      ImageView bigfindShareQzone = rootView.findViewById(id);
      if (bigfindShareQzone == null) {
        break missingId;
      }

      id = R.id.bigfind_share_squ;
      ImageView bigfindShareSqu = rootView.findViewById(id);
      if (bigfindShareSqu == null) {
        break missingId;
      }

      id = R.id.bigfind_share_wx;
      ImageView bigfindShareWx = rootView.findViewById(id);
      if (bigfindShareWx == null) {
        break missingId;
      }

      id = R.id.bigfind_share_wx_pyq;
      ImageView bigfindShareWxPyq = rootView.findViewById(id);
      if (bigfindShareWxPyq == null) {
        break missingId;
      }

      // The first lookup with no class requirement; a view of any class with R.id.body satisfies
      // it, so only its absence can stop the block here.
      id = R.id.body;
      View body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.bottom_lin;
      HorizontalScrollScrollView bottomLin = rootView.findViewById(id);
      if (bottomLin == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.command;
      ImageView command = rootView.findViewById(id);
      if (command == null) {
        break missingId;
      }

      id = R.id.command_sum;
      TextView commandSum = rootView.findViewById(id);
      if (commandSum == null) {
        break missingId;
      }

      id = R.id.content_view;
      PullableScrollView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.creat_time;
      TextView creatTime = rootView.findViewById(id);
      if (creatTime == null) {
        break missingId;
      }

      id = R.id.dianzan;
      ImageView dianzan = rootView.findViewById(id);
      if (dianzan == null) {
        break missingId;
      }

      id = R.id.dianzan_lin;
      LinearLayout dianzanLin = rootView.findViewById(id);
      if (dianzanLin == null) {
        break missingId;
      }

      id = R.id.div_view;
      View divView = rootView.findViewById(id);
      if (divView == null) {
        break missingId;
      }

      id = R.id.find_command_list;
      NoScrollListView findCommandList = rootView.findViewById(id);
      if (findCommandList == null) {
        break missingId;
      }

      id = R.id.find_share_lxr;
      ImageView findShareLxr = rootView.findViewById(id);
      if (findShareLxr == null) {
        break missingId;
      }

      id = R.id.find_share_qq;
      ImageView findShareQq = rootView.findViewById(id);
      if (findShareQq == null) {
        break missingId;
      }

      id = R.id.find_share_qzone;
      ImageView findShareQzone = rootView.findViewById(id);
      if (findShareQzone == null) {
        break missingId;
      }

      id = R.id.find_share_squ;
      ImageView findShareSqu = rootView.findViewById(id);
      if (findShareSqu == null) {
        break missingId;
      }

      id = R.id.find_share_wx;
      ImageView findShareWx = rootView.findViewById(id);
      if (findShareWx == null) {
        break missingId;
      }

      id = R.id.find_share_wx_pyq;
      ImageView findShareWxPyq = rootView.findViewById(id);
      if (findShareWxPyq == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.nodatatxt;
      TextView nodatatxt = rootView.findViewById(id);
      if (nodatatxt == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      PullToRefreshLayout refreshView = rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.send_command;
      TextView sendCommand = rootView.findViewById(id);
      if (sendCommand == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.smallLabel;
      LinearLayout smallLabel = rootView.findViewById(id);
      if (smallLabel == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top_lin;
      LinearLayout topLin = rootView.findViewById(id);
      if (topLin == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      id = R.id.zan_num;
      TextView zanNum = rootView.findViewById(id);
      if (zanNum == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the cast still fails with
      // ClassCastException if the root is not a RelativeLayout, even with all children present.
      return new ActivityWebviewNotitletBinding((RelativeLayout) rootView, allpinglun, avatar,
          basewebWebview, bigLabel, bigfindShareLxr, bigfindShareQq, bigfindShareQzone,
          bigfindShareSqu, bigfindShareWx, bigfindShareWxPyq, body, bottomLin, bottomView, command,
          commandSum, contentView, creatTime, dianzan, dianzanLin, divView, findCommandList,
          findShareLxr, findShareQq, findShareQzone, findShareSqu, findShareWx, findShareWxPyq,
          imgBack, nodatatxt, refreshView, sendCommand, share, smallLabel, titleBar, topLin,
          username, zanNum);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so the message
    // names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null makes an incomplete layout fail at bind time, not at
    // a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
