/*
 * Turns a list of FriendCircleBean posts into list rows that use four layouts: shared post, video,
 * images, or text only, in that order of precedence. getView inflates a row or reuses a recycled
 * one, caches its views in the holder class for that type, and then calls the matching setData
 * method to bind avatar, name, time, collapsible text, likes and replies. Row actions open a popup
 * or a confirmation dialog, then pass a parameter map and the row position to the registered
 * OnFriendCircleLisense, which carries them out. The comment popup is kept in popupWindow so the
 * host can close it. Expand and collapse state is written back into each bean, so a reused row
 * shows the right state again.
 */
package com.app.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.R;
import com.app.my.dynamic.MyDynamic;
import com.app.my.view.CollapsibleTextView;
import com.app.utils.AnimatorUtil;
import com.google.gson.Gson;
import com.shop.app.base.fragment.mall.api.MallBusData;

import common.app.ActivityRouter;
import common.app.AppApplication;
import common.app.base.model.EventData;
import common.app.base.share.qr.QrCodeUtils;
import common.app.im.event.Chat;
import common.app.my.Photo;
import common.app.my.beans.FriendCircleBean;
import common.app.my.beans.FriendCircleChatBean;
import common.app.my.beans.FriendCircleVideoBean;
import common.app.my.beans.FriendCircleZanBean;
import common.app.my.beans.LocationBean;
import common.app.my.interfaces.Edit;
import common.app.my.interfaces.OnNoticeListener;
import common.app.my.player.JCVideoPlayer;
import common.app.my.view.MyAlertDialog;
import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.NoScrollListView;
import common.app.utils.AllUtils;
import common.app.utils.GlideUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Because getCount, getItem and getItemId read the list directly by index, the host must call
 * notifyDataSetChanged after changing the list before the ListView asks for rows again.
 */
public class FriendCircleAdapter extends BaseAdapter {

    /**
     * Keeps the caller's own list by reference, not a copy. Every position handed to a listener
     * callback is an index into this list as it stood when the row was bound.
     */
    private List<FriendCircleBean> list;

    /**
     * Used to inflate views, look up strings and start activities. It is also cast to MyDynamic
     * when a post collapses, so collapsing only works while the Context is a MyDynamic.
     */
    private Context context;

    private LayoutInflater inflater;

    /**
     * BaseAdapter requires view type ids from 0 to getViewTypeCount() - 1. The four values 0 to 3
     * match the count of 4 returned there. TYPE_1 is the text-only row.
     */
    private final int TYPE_1 = 0;

    /**
     * Row for a post with at least one image, bound by setData1.
     */
    private final int TYPE_2 = 1;

    /**
     * Row for a post with at least one video, bound by setData2.
     */
    private final int TYPE_3 = 2;

    /**
     * Row for a shared post, bound by setData3.
     */
    private final int TYPE_4 = 3;

    /**
     * Controls goDetailFragment: while this is false, tapping an avatar does nothing. Starts as
     * true.
     */
    private boolean isEdit = true;

    /**
     * Only the latest comment popup created by Chat is stored here, each new one replacing the
     * last. The like/comment menu from editPop is a separate window that is never stored.
     */
    public PopupWindow popupWindow;

    public MallBusData<EventData> event = new MallBusData<>();

    /**
     * The LayoutInflater is looked up once here and reused for every row that getView inflates.
     */
    public FriendCircleAdapter(Context context, List<FriendCircleBean> list) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Receives every confirmed row action. Each call site checks it for null, so with no listener
     * the dialogs and popups still close but nothing happens.
     */
    private OnFriendCircleLisense lisense;

    public void setOnFriendClick(OnFriendCircleLisense lisense) {
        this.lisense = lisense;
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    /**
     * Ids are row positions, so an id changes whenever items are inserted or removed before that
     * row.
     */
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // Checks in a fixed order: share flag, then videos, then images. For example, a post with
        // is_share "1" and three images is TYPE_4, and a post with one video and two images is
        // TYPE_3. getVideos and getImgs must not return null.
        FriendCircleBean bean = list.get(position);
        if ("1".equals(bean.getIs_share())) {
            return TYPE_4;
        } else if (bean.getVideos().size() > 0) {
            return TYPE_3;
        } else if (bean.getImgs().size() > 0) {
            return TYPE_2;
        } else {
            return TYPE_1;
        }
    }

    /**
     * Lets the host close the comment popup, for example when leaving the screen. It does nothing
     * if no comment popup has been opened yet or if it is already hidden.
     */
    public void setClearChatPop() {
        if (null != popupWindow) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    /**
     * Only one of the four holder variables is set on each call, chosen by the view type. The
     * switch at the end passes that same holder to the matching setData method.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);

        ViewHolder holder = null;

        ViewHolder1 holder1 = null;

        ViewHolder2 holder2 = null;

        ViewHolder3 holder3 = null;

        // ListView only hands back a recycled view that was created for the same view type, so the
        // tag cast here matches the holder class that was created for that type.
        if (null != convertView) {
            switch (type) {
                case TYPE_1:
                    holder = (ViewHolder) convertView.getTag();
                    break;
                case TYPE_2:
                    holder1 = (ViewHolder1) convertView.getTag();
                    break;
                case TYPE_3:
                    holder2 = (ViewHolder2) convertView.getTag();
                    break;
                case TYPE_4:
                    holder3 = (ViewHolder3) convertView.getTag();
                    break;
            }
        } else {
            switch (type) {
                case TYPE_1:
                    holder = new ViewHolder();
                    // Passing the parent with attachToRoot set to false keeps the layout
                    // parameters from the row XML while leaving it to ListView to attach the row.
                    convertView = inflater.inflate(R.layout.friendcircle_item, parent, false);
                    holder.nickname = (TextView) convertView.findViewById(R.id.nickname);
                    holder.listview = (NoScrollListView) convertView.findViewById(R.id.listview);
                    holder.xian = convertView.findViewById(R.id.xian);
                    holder.zanall = (LinearLayout) convertView.findViewById(R.id.zanall);
                    holder.pop = (ImageView) convertView.findViewById(R.id.pop);
                    holder.xiaosanjiao = (ImageView) convertView.findViewById(R.id.xiaosanjiao);
                    holder.zan = (TextView) convertView.findViewById(R.id.zan);
                    holder.content = (CollapsibleTextView) convertView.findViewById(R.id.content);
                    holder.w_time = (TextView) convertView.findViewById(R.id.w_time);
                    holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
                    holder.is_owner = (TextView) convertView.findViewById(R.id.is_owner);
                    holder.position = (TextView) convertView.findViewById(R.id.position);
                    convertView.setTag(holder);
                    break;
                case TYPE_2:
                    holder1 = new ViewHolder1();
                    convertView = inflater.inflate(R.layout.friendcircle1_item, parent, false);
                    holder1.nickname = (TextView) convertView.findViewById(R.id.nickname);
                    holder1.listview = (NoScrollListView) convertView.findViewById(R.id.listview);
                    holder1.xian = convertView.findViewById(R.id.xian);
                    holder1.zanall = (LinearLayout) convertView.findViewById(R.id.zanall);
                    holder1.pop = (ImageView) convertView.findViewById(R.id.pop);
                    holder1.xiaosanjiao = (ImageView) convertView.findViewById(R.id.xiaosanjiao);
                    holder1.zan = (TextView) convertView.findViewById(R.id.zan);
                    holder1.content = (CollapsibleTextView) convertView.findViewById(R.id.content);
                    holder1.w_time = (TextView) convertView.findViewById(R.id.w_time);
                    holder1.avatar = (ImageView) convertView.findViewById(R.id.avatar);
                    holder1.is_owner = (TextView) convertView.findViewById(R.id.is_owner);
                    holder1.position = (TextView) convertView.findViewById(R.id.position);
                    holder1.gridviewimg = (NoScrollGridView) convertView.findViewById(R.id.gridviewimg);
                    holder1.img = (ImageView) convertView.findViewById(R.id.img);
                    convertView.setTag(holder1);
                    break;
                case TYPE_3:
                    holder2 = new ViewHolder2();
                    convertView = inflater.inflate(R.layout.friendcircle2_item, parent, false);
                    holder2.nickname = (TextView) convertView.findViewById(R.id.nickname);
                    holder2.listview = (NoScrollListView) convertView.findViewById(R.id.listview);
                    holder2.xian = convertView.findViewById(R.id.xian);
                    holder2.zanall = (LinearLayout) convertView.findViewById(R.id.zanall);
                    holder2.pop = (ImageView) convertView.findViewById(R.id.pop);
                    holder2.xiaosanjiao = (ImageView) convertView.findViewById(R.id.xiaosanjiao);
                    holder2.zan = (TextView) convertView.findViewById(R.id.zan);
                    holder2.content = (CollapsibleTextView) convertView.findViewById(R.id.content);
                    holder2.w_time = (TextView) convertView.findViewById(R.id.w_time);
                    holder2.avatar = (ImageView) convertView.findViewById(R.id.avatar);
                    holder2.is_owner = (TextView) convertView.findViewById(R.id.is_owner);
                    holder2.position = (TextView) convertView.findViewById(R.id.position);
                    holder2.player = (JCVideoPlayer) convertView.findViewById(R.id.player_list_video);
                    convertView.setTag(holder2);
                    break;
                case TYPE_4:
                    holder3 = new ViewHolder3();
                    convertView = inflater.inflate(R.layout.friendcircle3_item, parent, false);
                    holder3.nickname = (TextView) convertView.findViewById(R.id.nickname);
                    holder3.listview = (NoScrollListView) convertView.findViewById(R.id.listview);
                    holder3.xian = convertView.findViewById(R.id.xian);
                    holder3.zanall = (LinearLayout) convertView.findViewById(R.id.zanall);
                    holder3.pop = (ImageView) convertView.findViewById(R.id.pop);
                    holder3.xiaosanjiao = (ImageView) convertView.findViewById(R.id.xiaosanjiao);
                    holder3.zan = (TextView) convertView.findViewById(R.id.zan);
                    holder3.content = (CollapsibleTextView) convertView.findViewById(R.id.content);
                    holder3.w_time = (TextView) convertView.findViewById(R.id.w_time);
                    holder3.avatar = (ImageView) convertView.findViewById(R.id.avatar);
                    holder3.is_owner = (TextView) convertView.findViewById(R.id.is_owner);
                    holder3.position = (TextView) convertView.findViewById(R.id.position);
                    holder3.shareimg = (ImageView) convertView.findViewById(R.id.shareimg);
                    holder3.sharetext = (TextView) convertView.findViewById(R.id.sharetext);
                    holder3.fenxiangLinearLayout = (LinearLayout) convertView.findViewById(R.id.fenxiangLinearLayout);
                    convertView.setTag(holder3);
                    break;
            }
        }

        // This runs for new rows and recycled rows alike. Each setData method must therefore set
        // every view's text and visibility, because a recycled row still shows whatever the
        // previous post left there.
        switch (type) {
            case TYPE_1:
                setData(holder, position);
                break;
            case TYPE_2:
                setData1(holder1, position);
                break;
            case TYPE_3:
                setData2(holder2, position);
                break;
            case TYPE_4:
                setData3(holder3, position);
                break;
        }
        return convertView;
    }

    /**
     * Binds a text-only post. The other three setData methods repeat these steps and add their own
     * media section.
     */
    private void setData(final ViewHolder holder, final int position) {
        final FriendCircleBean bean = list.get(position);

        String img = bean.getAvatar();

        GlideUtil.showImg(context, img, holder.avatar);

        // Shows the nickname when it is non-empty and falls back to the username otherwise. The
        // same fallback is used for like names and reply hints.
        if (!TextUtils.isEmpty(bean.getNickname())) {
            holder.nickname.setText(bean.getNickname());
        } else {
            holder.nickname.setText(bean.getUsername());
        }

        holder.w_time.setText(AllUtils.times(bean.getW_time()));

        // The expanded flag stored on the bean is passed in again here, so a post the user
        // expanded stays expanded after its row is recycled and rebound.
        holder.content.setDesc(bean.getContent(), bean.isopen());

        holder.content.setOnNoticeListener(new OnNoticeListener() {
            @Override
            public void setNoticeListener(int type, int resId, String txt) {
                // The text "true" reports an expand. Any other text is treated as a collapse: the
                // list jumps back to this row through MyDynamic.setSelection so the shortened post
                // stays in view, and the flag is cleared.
                if ("true".equals(txt)) {
                    bean.setIsopen(true);
                } else {
                    ((MyDynamic) context).setSelection(position);

                    bean.setIsopen(false);
                }
            }
        });

        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goDetailFragment(bean);
            }
        });

        // A position of "0" hides the label. Any other value, null included, shows the label with
        // that text.
        if ("0".equals(bean.getPosition())) {
            holder.position.setVisibility(View.GONE);
        } else {
            holder.position.setVisibility(View.VISIBLE);
            holder.position.setText(bean.getPosition());
        }

        // Only the owner's posts show this view. A new DeleteDynamicOnClick is attached each time
        // the row is bound, so it always holds the current position and topic id.
        if ("1".equals(bean.getIs_owner())) {
            holder.is_owner.setVisibility(View.VISIBLE);
            holder.is_owner.setOnClickListener(new DeleteDynamicOnClick(position,
                    bean.getTopic_id()));
        } else {
            holder.is_owner.setVisibility(View.GONE);
        }

        List<FriendCircleZanBean> zanlist = bean.getThumbs_up_users();
        List<FriendCircleChatBean> chatlist = bean.getReply();

        // Both lists are read without a null check, so the bean must supply lists, which may be
        // empty.
        int chatsize = chatlist.size();
        int zansize = zanlist.size();

        // The three parts appear independently. For example, with 2 replies and 0 likes,
        // xiaosanjiao and listview are shown while xian and zanall are hidden. The xian view
        // appears only when there are both likes and replies.
        if (chatsize > 0 || zansize > 0) {
            holder.xiaosanjiao.setVisibility(View.VISIBLE);
            // 存在评论或点赞
            if (chatsize > 0 && zansize > 0) {
                // 显示横线
                holder.xian.setVisibility(View.VISIBLE);
            } else {
                holder.xian.setVisibility(View.GONE);
            }

            if (zansize > 0) {
                holder.zanall.setVisibility(View.VISIBLE);

                String values = "";

                // Joins the names of the users who liked the post. For example, a user with
                // nickname "Ann" and a user with an empty nickname and username "bob" give
                // "Ann,bob,".
                for (int i = 0; i < zansize; i++) {
                    String nickName = zanlist.get(i).getNikename();
                    if (TextUtils.isEmpty(nickName)) {
                        nickName = zanlist.get(i).getUsername();
                    }

                    values += nickName + ",";
                }

                // Drops the trailing comma. This is safe because zansize > 0 means at least one
                // comma was added.
                holder.zan.setText(values.substring(0, values.length() - 1));

            } else {
                holder.zanall.setVisibility(View.GONE);
            }

            if (chatsize > 0) {
                holder.listview.setVisibility(View.VISIBLE);

                // A new reply adapter is built on every bind, always over this post's current
                // reply list.
                FriendCircleChatAdapter chatAdapter = new FriendCircleChatAdapter(context,
                        chatlist);
                holder.listview.setAdapter(chatAdapter);

                chatAdapter.setEdit(new Edit() {
                    @Override
                    public void setEdit(int index, boolean isEdit, FriendCircleChatBean chatBean) {
                        // The reply adapter reports whether the tapped reply is the user's own. An
                        // own reply goes to the delete dialog with the post position and the
                        // reply's index. Any other reply opens the comment popup in reply mode,
                        // marked by the empty id.
                        if (isEdit) {
                            // 我的消息
                            DeleteChat(position, index, chatBean);
                        } else {
                            Chat(position, "", chatBean);
                        }
                    }
                });
            } else {
                holder.listview.setVisibility(View.GONE);
            }
        } else {
            // 不存在评论
            holder.xiaosanjiao.setVisibility(View.GONE);

            holder.xian.setVisibility(View.GONE);

            holder.listview.setVisibility(View.GONE);

            holder.zanall.setVisibility(View.GONE);
        }

        holder.pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the like state read at bind time. The menu's label and its like or unlike
                // choice both depend on this value.
                editPop(v, position, bean.getTopic_id(), bean.getIs_thumbs_up());
            }
        });
    }

    /**
     * Binds an image post: the same steps as setData, followed by either a single sized image or a
     * grid of images.
     */
    private void setData1(ViewHolder1 holder, final int position) {
        final FriendCircleBean bean = list.get(position);

        String img = bean.getAvatar();

        GlideUtil.showImg(context, img, holder.avatar);

        if (!TextUtils.isEmpty(bean.getNickname())) {
            holder.nickname.setText(bean.getNickname());
        } else {
            holder.nickname.setText(bean.getUsername());
        }

        holder.w_time.setText(AllUtils.times(bean.getW_time()));

        holder.content.setDesc(bean.getContent(), bean.isopen());

        holder.content.setOnNoticeListener(new OnNoticeListener() {
            @Override
            public void setNoticeListener(int type, int resId, String txt) {
                if ("true".equals(txt)) {
                    bean.setIsopen(true);
                } else {
                    ((MyDynamic) context).setSelection(position);

                    bean.setIsopen(false);
                }
            }
        });

        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goDetailFragment(bean);
            }
        });

        if ("0".equals(bean.getPosition())) {
            holder.position.setVisibility(View.GONE);
        } else {
            holder.position.setVisibility(View.VISIBLE);
            holder.position.setText(bean.getPosition());
        }

        if ("1".equals(bean.getIs_owner())) {
            holder.is_owner.setVisibility(View.VISIBLE);
            holder.is_owner.setOnClickListener(new DeleteDynamicOnClick(position,
                    bean.getTopic_id()));
        } else {
            holder.is_owner.setVisibility(View.GONE);
        }

        // 图片
        final List<String> imgs = bean.getImgs();

        List<FriendCircleZanBean> zanlist = bean.getThumbs_up_users();
        List<FriendCircleChatBean> chatlist = bean.getReply();

        // This is at least 1 here, because getItemViewType sends posts without images to other row
        // types.
        int picsize = imgs.size();
        int chatsize = chatlist.size();
        int zansize = zanlist.size();

        if (chatsize > 0 || zansize > 0) {
            holder.xiaosanjiao.setVisibility(View.VISIBLE);
            // 存在评论或点赞
            if (chatsize > 0 && zansize > 0) {
                // 显示横线
                holder.xian.setVisibility(View.VISIBLE);
            } else {
                holder.xian.setVisibility(View.GONE);
            }

            if (zansize > 0) {
                holder.zanall.setVisibility(View.VISIBLE);

                String values = "";

                for (int i = 0; i < zansize; i++) {
                    String nickName = zanlist.get(i).getNikename();
                    if (TextUtils.isEmpty(nickName)) {
                        nickName = zanlist.get(i).getUsername();
                    }

                    values += nickName + ",";
                }

                holder.zan.setText(values.substring(0, values.length() - 1));

            } else {
                holder.zanall.setVisibility(View.GONE);
            }

            if (chatsize > 0) {
                holder.listview.setVisibility(View.VISIBLE);

                FriendCircleChatAdapter chatAdapter = new FriendCircleChatAdapter(context,
                        chatlist);
                holder.listview.setAdapter(chatAdapter);

                chatAdapter.setEdit(new Edit() {
                    @Override
                    public void setEdit(int index, boolean isEdit, FriendCircleChatBean chatBean) {
                        if (isEdit) {
                            // 我的消息
                            DeleteChat(position, index, chatBean);
                        } else {
                            Chat(position, "", chatBean);
                        }
                    }
                });
            } else {
                holder.listview.setVisibility(View.GONE);
            }
        } else {
            // 不存在评论
            holder.xiaosanjiao.setVisibility(View.GONE);

            holder.xian.setVisibility(View.GONE);

            holder.listview.setVisibility(View.GONE);

            holder.zanall.setVisibility(View.GONE);
        }

        // A single image is shown on its own at a computed size. Two or more images go into the
        // grid instead.
        if (1 == picsize) {
            holder.img.setVisibility(View.VISIBLE);

            holder.gridviewimg.setVisibility(View.GONE);

            ViewGroup.LayoutParams lp = holder.img.getLayoutParams();

            // The bean's width and height must be numeric strings, because they are parsed with
            // Float.parseFloat.
            float width = Float.parseFloat(bean.getWidth());
            float height = Float.parseFloat(bean.getHeight());

            // A tall image is scaled down to a fixed height with its aspect ratio kept. For
            // example, if dip2px(250) returns 750 and the image is 600x900, the scale is 750/900
            // and the width becomes 500.
            float f = AllUtils.px2dip(context, height);

            if (f > 250) {
                // 图片高
                float h = AllUtils.dip2px(context, 250);

                float j = h / height;

                float k = width * j;

                lp.width = (int) k;

                lp.height = (int) h;
            } else {
                // An image whose converted height is 250 or less is shown at its stated width and
                // height, used directly as pixels.
                lp.width = (int) width;

                lp.height = (int) height;
            }

            holder.img.setLayoutParams(lp);

            GlideUtil.showImg(context, imgs.get(0), holder.img);

            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the Photo viewer at index 0 with a single LocationBean holding this
                    // image's screen position and size. Photo receives the bounds of the thumbnail
                    // that was tapped.
                    List<LocationBean> locationList = new ArrayList<LocationBean>();

                    LocationBean locationBean = new LocationBean();

                    int[] location1 = new int[2];

                    holder.img.getLocationOnScreen(location1);

                    locationBean.setLocationX(location1[0]);
                    locationBean.setLocationY(location1[1]);
                    locationBean.setWidth(v.getWidth());
                    locationBean.setHeight(v.getHeight());

                    locationList.add(locationBean);

                    Intent intent = new Intent(context, Photo.class);
                    intent.putExtra("images", (ArrayList<String>) imgs);
                    intent.putExtra("position", 0);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("locationlist", (Serializable) locationList);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        } else {
            holder.img.setVisibility(View.GONE);

            holder.gridviewimg.setVisibility(View.VISIBLE);

            // Two images use two columns and pass true to FriendCircleImgAdapter. Three or more
            // use three columns and pass false.
            if (2 == picsize) {
                holder.gridviewimg.setNumColumns(2);

                FriendCircleImgAdapter imgadapter = new FriendCircleImgAdapter(context, imgs,
                        true);

                holder.gridviewimg.setAdapter(imgadapter);
            } else {
                holder.gridviewimg.setNumColumns(3);

                FriendCircleImgAdapter imgadapter = new FriendCircleImgAdapter(context, imgs,
                        false);

                holder.gridviewimg.setAdapter(imgadapter);
            }

            // A new click listener is attached each bind with this post's grid and image list, so
            // a recycled grid never opens another post's images.
            holder.gridviewimg.setOnItemClickListener(new ImgOnItemClick(holder.gridviewimg, imgs));
        }

        holder.pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editPop(v, position, bean.getTopic_id(), bean.getIs_thumbs_up());
            }
        });
    }

    /**
     * Binds a video post: the same steps as setData, plus the player setup for the first video.
     */
    private void setData2(ViewHolder2 holder, final int position) {
        final FriendCircleBean bean = list.get(position);

        String img = bean.getAvatar();

        GlideUtil.showImg(context, img, holder.avatar);

        if (!TextUtils.isEmpty(bean.getNickname())) {
            holder.nickname.setText(bean.getNickname());
        } else {
            holder.nickname.setText(bean.getUsername());
        }

        holder.w_time.setText(AllUtils.times(bean.getW_time()));

        // Video posts may carry no caption; the content view is then cleared.
        if (!TextUtils.isEmpty(bean.getContent())) {
            holder.content.setDesc(bean.getContent(), bean.isopen());
        } else {
            holder.content.setDesc("", false);
        }

        holder.content.setOnNoticeListener(new OnNoticeListener() {
            @Override
            public void setNoticeListener(int type, int resId, String txt) {
                if ("true".equals(txt)) {
                    bean.setIsopen(true);
                } else {
                    ((MyDynamic) context).setSelection(position);

                    bean.setIsopen(false);
                }
            }
        });

        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goDetailFragment(bean);
            }
        });

        if ("0".equals(bean.getPosition())) {
            holder.position.setVisibility(View.GONE);
        } else {
            holder.position.setVisibility(View.VISIBLE);
            holder.position.setText(bean.getPosition());
        }

        List<FriendCircleVideoBean> videos = bean.getVideos();

        // Only the first video is shown. The list is never empty here, because the TYPE_3 check
        // requires at least one video.
        FriendCircleVideoBean videoBean = videos.get(0);

        // Passes the video URL and a preview image URL, with an empty string and false for the
        // last two arguments.
        holder.player.setUp(videoBean.getVideo(), videoBean.getImg(), "", false);

        if ("1".equals(bean.getIs_owner())) {
            holder.is_owner.setVisibility(View.VISIBLE);
            holder.is_owner.setOnClickListener(new DeleteDynamicOnClick(position,
                    bean.getTopic_id()));
        } else {
            holder.is_owner.setVisibility(View.GONE);
        }

        List<FriendCircleZanBean> zanlist = bean.getThumbs_up_users();
        List<FriendCircleChatBean> chatlist = bean.getReply();

        int chatsize = chatlist.size();
        int zansize = zanlist.size();

        if (chatsize > 0 || zansize > 0) {
            holder.xiaosanjiao.setVisibility(View.VISIBLE);
            // 存在评论或点赞
            if (chatsize > 0 && zansize > 0) {
                // 显示横线
                holder.xian.setVisibility(View.VISIBLE);
            } else {
                holder.xian.setVisibility(View.GONE);
            }

            if (zansize > 0) {
                holder.zanall.setVisibility(View.VISIBLE);

                String values = "";

                for (int i = 0; i < zansize; i++) {
                    String nickName = zanlist.get(i).getNikename();
                    if (TextUtils.isEmpty(nickName)) {
                        nickName = zanlist.get(i).getUsername();
                    }

                    values += nickName + ",";
                }

                holder.zan.setText(values.substring(0, values.length() - 1));

            } else {
                holder.zanall.setVisibility(View.GONE);
            }

            if (chatsize > 0) {
                holder.listview.setVisibility(View.VISIBLE);

                FriendCircleChatAdapter chatAdapter = new FriendCircleChatAdapter(context,
                        chatlist);
                holder.listview.setAdapter(chatAdapter);

                chatAdapter.setEdit(new Edit() {
                    @Override
                    public void setEdit(int index, boolean isEdit, FriendCircleChatBean chatBean) {
                        if (isEdit) {
                            // 我的消息
                            DeleteChat(position, index, chatBean);
                        } else {
                            Chat(position, "", chatBean);
                        }
                    }
                });
            } else {
                holder.listview.setVisibility(View.GONE);
            }
        } else {
            // 不存在评论
            holder.xiaosanjiao.setVisibility(View.GONE);

            holder.xian.setVisibility(View.GONE);

            holder.listview.setVisibility(View.GONE);

            holder.zanall.setVisibility(View.GONE);
        }

        holder.pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editPop(v, position, bean.getTopic_id(), bean.getIs_thumbs_up());
            }
        });
    }

    /**
     * Binds a shared post: the same steps as setData, plus a share card built from share_info.
     */
    private void setData3(ViewHolder3 holder, final int position) {
        final FriendCircleBean bean = list.get(position);

        String img = bean.getAvatar();
        GlideUtil.showImg(context, img, holder.avatar);

        if (!TextUtils.isEmpty(bean.getNickname())) {
            holder.nickname.setText(bean.getNickname());
        } else {
            holder.nickname.setText(bean.getUsername());
        }

        holder.w_time.setText(AllUtils.times(bean.getW_time()));

        // share_info is turned into JSON text with Gson and parsed back into a JSONObject, so its
        // "head", "image_url" and "url" keys can be read by name whatever type the bean declares.
        String jsonShare = new Gson().toJson(bean.getShare_info());
        try {
            final JSONObject sharedata = new JSONObject(jsonShare);
            holder.sharetext.setText(sharedata.getString("head"));
            GlideUtil.showImg(context, sharedata.getString("image_url"),
                    holder.shareimg);
            // Tapping the share card passes the shared "url" value to QrCodeUtils.parseQrCode. The
            // value is read again at tap time from the captured JSONObject.
            holder.fenxiangLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    QrCodeUtils qu = QrCodeUtils.createInstance(context);
                    try {
                        qu.parseQrCode(sharedata.getString("url"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e1) {
            // If a key is missing, the exception is printed and the share views after it are not
            // set. Binding of the other views still goes on below.
            e1.printStackTrace();
        }
        holder.content.setDesc(bean.getContent(), bean.isopen());
        holder.content.setOnNoticeListener(new OnNoticeListener() {
            @Override
            public void setNoticeListener(int type, int resId, String txt) {
                if ("true".equals(txt)) {
                    bean.setIsopen(true);
                } else {
                    ((MyDynamic) context).setSelection(position);
                    bean.setIsopen(false);
                }
            }
        });

        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goDetailFragment(bean);
            }
        });

        if ("0".equals(bean.getPosition())) {
            holder.position.setVisibility(View.GONE);
        } else {
            holder.position.setVisibility(View.VISIBLE);
            holder.position.setText(bean.getPosition());
        }

        if ("1".equals(bean.getIs_owner())) {
            holder.is_owner.setVisibility(View.VISIBLE);
            holder.is_owner.setOnClickListener(new DeleteDynamicOnClick(position,
                    bean.getTopic_id()));
        } else {
            holder.is_owner.setVisibility(View.GONE);
        }

        List<FriendCircleZanBean> zanlist = bean.getThumbs_up_users();
        List<FriendCircleChatBean> chatlist = bean.getReply();

        int chatsize = chatlist.size();
        int zansize = zanlist.size();

        if (chatsize > 0 || zansize > 0) {
            holder.xiaosanjiao.setVisibility(View.VISIBLE);
            // 存在评论或点赞
            if (chatsize > 0 && zansize > 0) {
                // 显示横线
                holder.xian.setVisibility(View.VISIBLE);
            } else {
                holder.xian.setVisibility(View.GONE);
            }

            if (zansize > 0) {
                holder.zanall.setVisibility(View.VISIBLE);

                String values = "";

                for (int i = 0; i < zansize; i++) {
                    String nickName = zanlist.get(i).getNikename();
                    if (TextUtils.isEmpty(nickName)) {
                        nickName = zanlist.get(i).getUsername();
                    }
                    values += nickName + ",";
                }

                holder.zan.setText(values.substring(0, values.length() - 1));

            } else {
                holder.zanall.setVisibility(View.GONE);
            }

            if (chatsize > 0) {
                holder.listview.setVisibility(View.VISIBLE);

                FriendCircleChatAdapter chatAdapter = new FriendCircleChatAdapter(context,
                        chatlist);
                holder.listview.setAdapter(chatAdapter);

                chatAdapter.setEdit(new Edit() {
                    @Override
                    public void setEdit(int index, boolean isEdit, FriendCircleChatBean chatBean) {
                        if (isEdit) {
                            // 我的消息
                            DeleteChat(position, index, chatBean);
                        } else {
                            Chat(position, "", chatBean);
                        }
                    }
                });
            } else {
                holder.listview.setVisibility(View.GONE);
            }
        } else {
            // 不存在评论
            holder.xiaosanjiao.setVisibility(View.GONE);

            holder.xian.setVisibility(View.GONE);

            holder.listview.setVisibility(View.GONE);

            holder.zanall.setVisibility(View.GONE);
        }

        holder.pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editPop(v, position, bean.getTopic_id(), bean.getIs_thumbs_up());
            }
        });
    }

    /**
     * Only acts while isEdit is true. The user's own post opens MyDynamic with uid and username.
     * Anyone else's opens a single-chat detail screen.
     */
    private void goDetailFragment(FriendCircleBean bean) {
        if (isEdit) {
            // Authorship is decided by comparing the logged-in account's user name with the post's
            // username.
            if (AppApplication.getInstance().getAccount().getUserName().equals(bean.getUsername())) {
                Intent intent = new Intent(context, MyDynamic.class);
                intent.putExtra("uid", bean.getUid());
                intent.putExtra("username", bean.getUsername());
                context.startActivity(intent);
            } else {
                // The target screen is named by its full class name and reached through
                // ActivityRouter. The Chat object built from the poster's uid and username is its
                // argument.
                Chat chat = new Chat(0, bean.getUid(), bean.getUsername());
                ActivityRouter.startPContentActivity(context, "messager.app.im.ui.fragment.detial.single.DetailFragment", chat);
            }
        }
    }

    /**
     * 删除我的评论
     *
     * @param position
     */
    private void DeleteChat(final int position, final int index, final FriendCircleChatBean bean) {
        // The request is sent only after the user confirms. Choosing No just closes the dialog.
        final MyAlertDialog dialog = new MyAlertDialog(context, "确认删除我的评论?");

        dialog.show();

        dialog.setonclick(new MyAlertDialog.Onclick() {

            @Override
            public void Yes() {
                dialog.dismiss();

                Map<String, String> params = new HashMap<String, String>();
                // The server-side reply is identified by reply_id. position and index are passed
                // along separately so the listener can find the post and the reply inside that
                // post's reply list.
                params.put("id", bean.getReply_id());

                if (null != lisense) {
                    lisense.onDeleteMyReplay(params, position, index);
                }
            }

            @Override
            public void No() {

                dialog.dismiss();
            }

        });
    }

    /**
     * Opens the like/comment menu next to the tapped button. Each tap builds a new PopupWindow,
     * which is not stored in a field.
     */
    private void editPop(final View v, final int position, final String id, final String iszan) {
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.friendcircle_item_pop, null);

        // 赞
        TextView tvzan = (TextView) contentView.findViewById(R.id.zan);

        final ImageView xinimg = (ImageView) contentView.findViewById(R.id.xinimg);

        // Wrapped size means the menu is as large as its content. Focus, a transparent background
        // and outside-touch dismissal are set next, so a tap outside the menu closes it.
        final PopupWindow pop = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // 使其聚集
        pop.setFocusable(true);

        pop.setAnimationStyle(R.style.friendcircleeditpop);

        // 设置允许在外点击消失
        pop.setOutsideTouchable(true);

        // 设置背景
        pop.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));

        // 设置可触摸
        pop.setTouchable(true);

        pop.update();

        int[] location = new int[2];

        v.getLocationOnScreen(location);

        // Placed 130 dp to the left of the button at the button's top edge. For example, with the
        // button at x = 900 and dip2px(130) returning 390, the menu's left edge is at 510.
        int x = location[0] - AllUtils.dip2px(context, 130);

        int y = location[1];

        pop.showAtLocation(v, Gravity.NO_GRAVITY, x, y);

        // An is_thumbs_up value of "1" shows one string and any other value shows the other. The
        // click handler below makes the same split between unlike and like.
        if ("1".equals(iszan)) {
            tvzan.setText(context.getString(R.string.app_string_363));
        } else {
            tvzan.setText(context.getString(R.string.app_string_364));
        }

        // Plays the scale animation on xinimg and sends an unlike if iszan is "1", otherwise a
        // like, with the post's topic id. The menu is left open after this, and iszan keeps its
        // bind-time value until the row is bound again.
        contentView.findViewById(R.id.dianzan).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AnimatorUtil.setScalse(xinimg);

                Map<String, String> params = new HashMap<String, String>();
                params.put("id", id);

                if ("1".equals(iszan)) {
                    if (null != lisense) {
                        lisense.onCloseZan(params, position);
                    }
                } else {
                    if (null != lisense) {
                        lisense.onZanClick(params, position);
                    }
                }

            }
        });

        contentView.findViewById(R.id.pinglun).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Closes the menu before opening the comment popup, so only one of the two windows
                // is showing at a time.
                pop.dismiss();

                Chat(position, id, null);
            }
        });
    }

    /**
     * Opens the comment box at the bottom of the screen. An empty id means a reply to the reply in
     * chatBean, which must then be non-null. Any other id is the topic id of the post being
     * commented on, and chatBean may then be null.
     */
    private void Chat(final int position, final String id, final FriendCircleChatBean bean) {

        View contentView = LayoutInflater.from(context).inflate(
                R.layout.pinglun_pop, null);

        final EditText editText = (EditText) contentView.findViewById(R.id.chattext);

        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);

        editText.requestFocus();

        if ("".equals(id)) {
            //回复评论

            String name;

            if (!TextUtils.isEmpty(bean.getFrom_nickname())) {
                name = bean.getFrom_nickname();
            } else {
                name = bean.getFrom_username();
            }

            // The hint names the author of the reply being answered, using the same
            // nickname-then-username fallback.
            editText.setHint(context.getString(R.string.app_string_365) + name + "：");
        } else {
            // 评论说说

            String name;

            // The hint names the author of the post, read from the list at the captured position.
            if (!TextUtils.isEmpty(list.get(position).getNickname())) {
                name = list.get(position).getNickname();
            } else {
                name = list.get(position).getUsername();
            }

            editText.setHint(context.getString(R.string.app_string_366) + name + "：");
        }

        final Button go = (Button) contentView.findViewById(R.id.go);

        final InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        // Overwrites the stored field, so setClearChatPop always closes the latest comment popup.
        // The last constructor argument makes the window focusable so the EditText can receive
        // typing.
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setAnimationStyle(R.style.dialogAnim);

        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));

        popupWindow.setFocusable(true);

        popupWindow.setOutsideTouchable(true);

        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);

        // setSoftInputMode keeps a single value, so this later ADJUST_RESIZE call is the mode in
        // effect.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);

        // Hides the keyboard however the popup is closed, whether by sending or by touching
        // outside.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        });

        // Asks for the keyboard 300 ms after showAtLocation, on a Timer thread, once the popup's
        // EditText has been shown and focused.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                inputManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
            }
        }, 300);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // The send button is enabled only while the text is non-empty, so an empty comment
            // cannot be submitted once typing has started.
            @Override
            public void afterTextChanged(Editable s) {
                if ("".equals(editText.getText().toString())) {
                    go.setEnabled(false);
                } else {
                    go.setEnabled(true);
                }
            }
        });

        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> params = new HashMap<String, String>();

                // Both modes send "content". A reply adds the answered reply's reply_id, and a
                // post comment adds the topic id under "id".
                if ("".equals(id)) {
                    // 回复评论
                    params.put("content", editText.getText().toString());
                    params.put("reply_id", bean.getReply_id());
                } else {
                    // 评论说说
                    params.put("content", editText.getText().toString());
                    params.put("id", id);
                }

                // Hides the keyboard and closes the popup before handing off to the listener. The
                // dismiss listener also hides the keyboard a second time.
                inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);

                popupWindow.dismiss();

                if (null != lisense) {
                    // The same callback is used for post comments and replies; the listener tells
                    // them apart by the keys in the map.
                    lisense.replyCircle(params, position);
                }
            }
        });
    }

    /**
     * 删除我的动态
     */
    private class DeleteDynamicOnClick implements View.OnClickListener {

        /**
         * Row position and topic id captured when the row was bound. They are passed on unchanged
         * to onDeleteCircle after the user confirms.
         */
        private int position;

        private String id;

        private DeleteDynamicOnClick(int position, String id) {
            this.position = position;
            this.id = id;
        }

        @Override
        public void onClick(View v) {
            // Acts only when the click comes from the is_owner view, which is the only view this
            // listener is attached to in the code here.
            if (v.getId() == R.id.is_owner) {
                final MyAlertDialog dialog = new MyAlertDialog(context, "确认删除我的动态?");

                dialog.show();

                dialog.setonclick(new MyAlertDialog.Onclick() {

                    @Override
                    public void Yes() {
                        dialog.dismiss();

                        if (null != lisense) {
                            // The map is built only when a listener exists. The dialog has already
                            // been dismissed either way.
                            Map<String, String> parames = new HashMap<String, String>();

                            parames.put("id", id);

                            lisense.onDeleteCircle(parames, position);
                        }
                    }

                    @Override
                    public void No() {
                        dialog.dismiss();
                    }
                });
            }
        }
    }

    /**
     * 图片点击
     */
    private class ImgOnItemClick implements AdapterView.OnItemClickListener {

        /**
         * The grid whose child views give the thumbnail positions, and the image URLs passed to
         * the Photo viewer.
         */
        private NoScrollGridView gridviewimg;

        private List<String> imgs;

        private ImgOnItemClick(NoScrollGridView gridviewimg, List<String> imgs) {
            this.gridviewimg = gridviewimg;
            this.imgs = imgs;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            List<LocationBean> locationList = new ArrayList<LocationBean>();

            int imagecount = imgs.size();

            // Builds one LocationBean per image in image order, from the grid child at the same
            // index. Photo thus gets the on-screen bounds of every thumbnail, not just the one
            // that was tapped.
            for (int i = 0; i < imagecount; i++) {
                LocationBean locationBean = new LocationBean();

                int[] location1 = new int[2];

                View v = gridviewimg.getChildAt(i);
                v.getLocationOnScreen(location1);

                locationBean.setLocationX(location1[0]);
                locationBean.setLocationY(location1[1]);
                locationBean.setWidth(v.getWidth());
                locationBean.setHeight(v.getHeight());

                locationList.add(locationBean);
            }

            Intent intent = new Intent(context, Photo.class);
            intent.putExtra("images", (ArrayList<String>) imgs);
            // The tapped cell's index tells the viewer which image to open first among the full
            // list.
            intent.putExtra("position", position);
            Bundle bundle = new Bundle();
            bundle.putSerializable("locationlist", (Serializable) locationList);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * Caches the views of friendcircle_item, the text-only row, so rebinding skips findViewById.
     */
    private class ViewHolder {
        private TextView nickname, w_time, zan, is_owner, position;

        private ImageView avatar, pop, xiaosanjiao;

        private NoScrollListView listview;

        private View xian;

        private LinearLayout zanall;

        private CollapsibleTextView content;
    }

    /**
     * Views of friendcircle1_item: the shared row views plus the single image view and the image
     * grid.
     */
    private class ViewHolder1 {
        private TextView nickname, w_time, zan, is_owner, position;

        private ImageView avatar, pop, xiaosanjiao, img;

        private NoScrollListView listview;

        private View xian;

        private LinearLayout zanall;

        private CollapsibleTextView content;

        private NoScrollGridView gridviewimg;
    }

    /**
     * Views of friendcircle2_item: the shared row views plus the video player.
     */
    private class ViewHolder2 {
        private TextView nickname, w_time, zan, is_owner, position;

        private ImageView avatar, pop, xiaosanjiao;

        private JCVideoPlayer player;

        private NoScrollListView listview;

        private View xian;

        private LinearLayout zanall;

        private CollapsibleTextView content;
    }

    /**
     * Views of friendcircle3_item: the shared row views plus the share card's image, text and
     * clickable container.
     */
    private class ViewHolder3 {
        private TextView nickname, w_time, zan, is_owner, position, sharetext;

        private ImageView avatar, pop, xiaosanjiao, shareimg;

        private JCVideoPlayer player;

        private NoScrollListView listview;

        private View xian;

        private LinearLayout zanall, fenxiangLinearLayout;
        private CollapsibleTextView content;
    }

    /**
     * 监听
     */
    public interface OnFriendCircleLisense {
        /**
         * 回复朋友说说
         */
        public void replyCircle(Map parames, int position);

        /**
         * 赞
         *
         * @param params
         * @param position
         */
        public void onZanClick(Map params, int position);

        /**
         * 取消赞
         *
         * @param params
         * @param position
         */
        public void onCloseZan(Map params, int position);

        /**
         * 删除动态
         *
         * @param parames
         * @param position
         */
        public void onDeleteCircle(Map parames, int position);

        /**
         * 删除我的评论
         *
         * @param position
         */
        public void onDeleteMyReplay(Map params, int position, int index);
    }
}
