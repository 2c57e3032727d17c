/*
 * Binds a list of skill-exchange posts. Each row shows an avatar, a name, a time and text, two
 * colored skill grids, a three-column image grid, a thumbs-up name row and a comment list, and the
 * adapter drives the actions on them. getView inflates or reuses a row, and setData rebinds every
 * part and sets listeners that capture that row's bean. Deleting a post, toggling thumbs-up,
 * commenting, replying, and deleting a comment or reply all send a flag map through
 * SkillDataRepository. On success the callback edits the bean's lists in place and refreshes the
 * view; otherwise it shows a toast built from the Result. The reply input popup is kept in
 * mPopupWindow so that setClearChatPop can close it from outside.
 */
package com.app.my.skill.adapter;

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
import android.widget.Toast;

import com.app.R;
import com.app.my.skill.bean.SkillCenterBean;
import com.app.my.skill.bean.SkillReplyBean;
import com.app.my.skill.model.SkillDataRepository;
import com.app.my.view.EmojiTextView;
import com.app.utils.AnimatorUtil;

import common.app.ActivityRouter;
import common.app.AppApplication;
import common.app.base.model.http.bean.Result;
import common.app.base.share.qr.QrCodeUtils;
import common.app.im.event.Chat;
import common.app.im.ui.view.ChatSpan;
import common.app.lg4e.entity.Account;
import common.app.my.Photo;
import common.app.my.beans.LocationBean;
import common.app.my.view.MyAlertDialog;
import common.app.ui.view.MyProgressDialog;
import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.NoScrollListView;
import common.app.utils.AllUtils;
import common.app.utils.GlideUtil;
import common.app.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class SkillCenterAdapter extends BaseAdapter {
    private final int TYPE_WORD = 0;
    private final int TYPE_IMG = 1;
    private final int TYPE_VIDEO = 2;
    private final int TYPE_SHARE = 3;
    private final int IMAG_LINE_MAX_NUM = 3;

    /**
     * The one repository instance is fetched when the adapter is created and is used for every
     * network action the adapter starts.
     */
    private SkillDataRepository mRepository = SkillDataRepository.getInstance();

    /**
     * The list comes from the caller and is not copied, so a post removed in onDel is also gone
     * from the caller's list.
     */
    private List<SkillCenterBean> mCenterBeanList;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * The account is read once at construction. Every ownership check compares its innerAccount
     * with a user_id, so that account and its innerAccount must be non-null.
     */
    private Account mLoginAccount;
    private MyProgressDialog mLoading;
    private InputMethodManager mInputManager; //软键盘管理类
    /**
     * Holds only the most recent comment or reply popup, because each showReplyPop call replaces
     * it.
     */
    private PopupWindow mPopupWindow;
    /**
     * One Toast is reused, so a new message replaces the text of the shown toast instead of
     * queuing another.
     */
    private Toast mToast;

    public SkillCenterAdapter(Context context, List<SkillCenterBean> centerBeanList) {
        this.mContext = context;
        this.mCenterBeanList = centerBeanList;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mLoginAccount = AppApplication.getInstance().getAccount();
        mLoading = new MyProgressDialog(mContext, mContext.getString(R.string.hold_on));
        mInputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE); //这是软键盘管理工具类
    }

    @Override
    public int getCount() {
        return mCenterBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return mCenterBeanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Does nothing if no reply popup has been created yet or if it is already closed.
     */
    public void setClearChatPop() {
        if (null != mPopupWindow && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;

        // The view lookups run once per inflated row and are stored in its tag, so reused rows
        // read them back from the tag.
        if (view == null) {

            holder = new ViewHolder();

            view = mLayoutInflater.inflate(R.layout.skill_center_item, null);
            holder.nickname = (TextView) view.findViewById(R.id.nickname);
            holder.canSkillGridview = (NoScrollGridView) view.findViewById(R.id.can_skill_gridview);
            holder.wantSkillGridview = (NoScrollGridView) view.findViewById(R.id.want_skill_gridview);
            holder.listview = (NoScrollListView) view.findViewById(R.id.listview);
            holder.xian = view.findViewById(R.id.xian);

            holder.zanall = (LinearLayout) view.findViewById(R.id.zanall);
            holder.pop = (ImageView) view.findViewById(R.id.pop);
            holder.xiaosanjiao = (ImageView) view.findViewById(R.id.xiaosanjiao);
            holder.zan = (TextView) view.findViewById(R.id.zan);
            holder.content = (EmojiTextView) view.findViewById(R.id.content);
            holder.w_time = (TextView) view.findViewById(R.id.w_time);
            holder.avatar = (ImageView) view.findViewById(R.id.avatar);
            holder.del_tv = (TextView) view.findViewById(R.id.del_tv);
            holder.position = (TextView) view.findViewById(R.id.position);
            holder.gridviewimg = (NoScrollGridView) view.findViewById(R.id.gridviewimg);
            holder.img = (ImageView) view.findViewById(R.id.img);


            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Every part is bound again on each call, because a reused row can still show another
        // post's state and listeners.
        setData(holder, i);

        return view;
    }

    private void setData(final ViewHolder holder, final int i) {

        // getItem indexes the list directly, so i must lie within the list's bounds.
        final SkillCenterBean item = (SkillCenterBean) getItem(i);

        String avatar = item.avatar;
        GlideUtil.showImg(mContext, avatar, holder.avatar);

        holder.nickname.setText(item.nickname);

        holder.w_time.setText(AllUtils.times(item.w_time));

        String contentStr = item.remark;

        // Only an exact empty string hides the text; a null remark is not equal to "" and takes
        // the visible branch.
        if ("".equals(contentStr)) {
            holder.content.setVisibility(View.GONE);
        } else {
            holder.content.setVisibility(View.VISIBLE);
            holder.content.setText(item.remark);
            // The text is set first so that checkContent can read it back from the view and return
            // a spanned version. The callback receives a kind and a url and sends the url to the
            // QR parser.
            holder.content.setText(ChatSpan.checkContent(holder.content.getText(), (kind, url) -> {
                if ("http" == kind) {
                    // 二维码解析
                    QrCodeUtils.createInstance(mContext).parseQrCode(url);
                }
            }));
        }

        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAvateClick(item);
            }
        });

        //  可以的特长列表
        SkillColorAdapter canSkillColorAdapter = new SkillColorAdapter(mContext, item.skill_goodat, R.array.skill_can_colors);
        holder.canSkillGridview.setAdapter(canSkillColorAdapter);

        //  想要的特长列表
        SkillColorAdapter wantSkillColorAdapter = new SkillColorAdapter(mContext, item.skill_want, R.array.skill_want_colors);
        holder.wantSkillGridview.setAdapter(wantSkillColorAdapter);

        // The delete listener is cleared in the other branch, because a reused row would otherwise
        // keep the delete action of an earlier post that belonged to the user.
        if (mLoginAccount.innerAccount.equals(item.user_id)) {
            //  我发的才有资格删除
            holder.del_tv.setVisibility(View.VISIBLE);
            holder.del_tv.setOnClickListener((v) -> {
                onDel(item);
            });
        } else {
            //  不显示删除字样，并且置空监听。
            holder.del_tv.setVisibility(View.GONE);
            holder.del_tv.setOnClickListener(null);
        }

        final List<String> images = item.image;    //跳转查看大图
        if (images != null && images.size() > 0) {

            // The column count is fixed at 3, whatever the number of images.
            final int numColumns = 3;       //固定列数
                int w = images.size();
                holder.gridviewimg.setVisibility(View.VISIBLE);

                holder.gridviewimg.setNumColumns(numColumns);
                List<String> imgs = new ArrayList<>();
                // Only non-empty addresses go to the viewer list; for example, ["a", "", "b"]
                // gives ["a", "b"].
                for (int j = 0; j < w; j++) {
                    //  只收集非空的图片地址
                    if (!TextUtils.isEmpty(images.get(j))) {
                        imgs.add(images.get(j));
                    }
                }
                holder.gridviewimg.setAdapter(new SkillCenterImgAdapter(mContext, images));
                holder.gridviewimg.setOnItemClickListener(new ImgOnItemClick(holder.gridviewimg, imgs));

        } else {
            holder.gridviewimg.setVisibility(View.GONE);
        }

        List<String> zanList = item.thumbsup;
        if (zanList != null && zanList.size() > 0) {

            int size = zanList.size();
            String zanstr = "";

            holder.zanall.setVisibility(View.VISIBLE);
            // Joins the names with a comma after each one: ["A", "B"] becomes "A,B,", and the
            // substring drops the last character to give "A,B". The list is non-empty here, so at
            // least one comma exists.
            for (int j = 0; j < size; j++) {
                zanstr += zanList.get(j) + ",";

            }
            holder.zan.setText(zanstr.substring(0, zanstr.length() - 1));
        } else {
            holder.zanall.setVisibility(View.GONE);
        }

        final List<SkillReplyBean> comment = item.comment;
        if (comment != null && comment.size() > 0) {

            holder.listview.setVisibility(View.VISIBLE);

            // A new reply adapter is made on each bind and wraps the bean's own comment list.
            // Adding to or removing from that list and then calling notifyDataSetChanged on this
            // adapter updates the nested list.
            final SkillCenterReplyAdapter replyAdapter = new SkillCenterReplyAdapter(mContext, comment);
            holder.listview.setAdapter(replyAdapter);
            holder.listview.setOnItemClickListener((parent, v, position, id) -> {

                // Tapping an entry of your own opens the delete confirmation. Otherwise, if you
                // wrote the post, a reply popup opens. In any other case the tap does nothing.
                SkillReplyBean replyBean = comment.get(position);
                if (mLoginAccount.innerAccount.equals(replyBean.user_id)) {
                    //  评论或者回复，弹出框说删除自己发出的回复
                    showDelReplyAlert(() -> {
                        // Type 1 is removed through commentOrDelComment under comment_id. Type 2
                        // is removed through replyOrDelReplay under reply_id, taking its value
                        // from the same comment_id field. Any other type sends nothing.
                        if (replyBean.type == 1) {
                            //  删除自己的评论
                            Map<String, String> map = new HashMap<>();
                            // Across these repository calls, flag "0" removes an entry and flag
                            // "1" adds one.
                            map.put("flag", "0");
                            map.put("comment_id", replyBean.comment_id);
                            mRepository.commentOrDelComment(map, (result) -> {
                                if (result != null && result.isSuccess()) {
                                    // Success edits only the nested list and refreshes only that
                                    // list, not the outer adapter.
                                    comment.remove(replyBean);
                                    replyAdapter.notifyDataSetChanged();
                                    showMsg(R.string.skill_exchange_del_success);
                                } else {
                                    showErrorResult(result);
                                }
                            });

                        } else if (replyBean.type == 2) {
                            //  删除回复
                            Map<String, String> map = new HashMap<>();
                            map.put("flag", "0");
                            map.put("reply_id", replyBean.comment_id);
                            mRepository.replyOrDelReplay(map, (result) -> {
                                if (result != null && result.isSuccess()) {
                                    comment.remove(replyBean);
                                    replyAdapter.notifyDataSetChanged();
                                    showMsg(R.string.skill_exchange_del_success);
                                } else {
                                    showErrorResult(result);
                                }
                            });

                        }
                    });
                } else if (mLoginAccount.innerAccount.equals(item.user_id)){
                    //  回复别人，前题是，自己是发布者
                    showReplyPop(v, true, replyBean.nickname, (content) -> {
                        Map<String, String> map = new HashMap<>();
                        map.put("flag", "1");
                        // The reply is sent under the comment_id of the tapped entry, and the
                        // typed text goes under content.
                        map.put("comment_id", replyBean.comment_id);
                        map.put("content", content);

                        mRepository.replyOrDelReplay(map, (result) -> {
                            if (result != null && result.isSuccess()) {
                                // The new reply is built locally from the login account, and the
                                // id returned by the server becomes its comment_id so that it can
                                // be deleted later. It is added to the end of the list.
                                SkillReplyBean resultBean = new SkillReplyBean();
                                resultBean.type = 2;
                                resultBean.content = content;
                                resultBean.user_id = mLoginAccount.innerAccount;
                                resultBean.nickname = mLoginAccount.nickName;
                                resultBean.to_nickanme = replyBean.nickname;
                                resultBean.comment_id = result.getData();
                                comment.add(resultBean);
                                replyAdapter.notifyDataSetChanged();
                                showMsg(R.string.skill_exchange_reply_success);
                            } else {
                                showErrorResult(result);
                            }
                        });
                    });
                }

            });

        } else {
            holder.listview.setVisibility(View.GONE);
        }
        // xiaosanjiao shows when at least one of the thumbs-up row and the comment list is
        // visible, and xian shows only when both are. For example, names with no comments leave
        // xiaosanjiao visible and xian gone.
        if (holder.zanall.getVisibility() != View.VISIBLE && holder.listview.getVisibility() != View.VISIBLE) {
            holder.xiaosanjiao.setVisibility(View.GONE);
            holder.xian.setVisibility(View.GONE);
        } else {
            holder.xiaosanjiao.setVisibility(View.VISIBLE);
            if (holder.zanall.getVisibility() == View.VISIBLE && holder.listview.getVisibility() == View.VISIBLE) {
                holder.xian.setVisibility(View.VISIBLE);
            } else {
                holder.xian.setVisibility(View.GONE);
            }
        }
        holder.pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is chosen from is_thumbs_up at the moment of the click, not when the
                // row was bound, so it reflects any toggle made since.
                String zanLabel = mContext.getString(R.string.skill_center_zan);
                if (item.is_thumbs_up == 1) {
                    //  1点过赞
                    zanLabel = mContext.getString(R.string.skill_center_cancel_zan);
                } else {
                    //  0没点过赞
                    zanLabel = mContext.getString(R.string.skill_center_zan);
                }
                showZanReplyPop(v, zanLabel, () -> {
                    //  点赞或者取消点赞
                    Map<String, String> map = new HashMap<>();

                    // is_thumbs_up is read again when the popup action runs, which picks cancel or
                    // add.
                    if (item.is_thumbs_up == 1) {
                        //  取消点赞
                        map.put("flag", "0");
                        map.put("skill_exchange_id", item.id);

                        mRepository.zanOrCancelZan(map, (result) -> {
                            if (result != null && result.isSuccess()) {
                                // Removes the first entry equal to the user's nickname. The local
                                // state changes only after the server reports success, and then
                                // the whole list rebinds.
                                item.thumbsup.remove(mLoginAccount.nickName);
                                item.is_thumbs_up = 0;
                                notifyDataSetChanged();
                            } else {
                                showErrorResult(result);
                            }
                        });
                    } else {
                        //  点赞
                        map.put("flag", "1");
                        map.put("skill_exchange_id", item.id);

                        mRepository.zanOrCancelZan(map, (result) -> {
                            if (result != null && result.isSuccess()) {
                                // A null thumbsup list is created first; the binding above allows
                                // a null list and then hides the likes row.
                                if (item.thumbsup == null) {
                                    item.thumbsup = new ArrayList<>();
                                }
                                // The user's nickname is added to the end, so the joined row shows
                                // it last.
                                item.thumbsup.add(mLoginAccount.nickName);
                                item.is_thumbs_up = 1;
                                notifyDataSetChanged();
                            } else {
                                showErrorResult(result);
                            }
                        });
                    }
                }, item.nickname, (content) -> {
                    //  content 是要评论的内容

                    Map<String, String> map = new HashMap<>();
                    map.put("flag", "1");
                    map.put("skill_exchange_id", item.id);
                    map.put("content", content);


                    mRepository.commentOrDelComment(map, (result) -> {
                        if (result != null && result.isSuccess()) {
                            SkillReplyBean replyBean = new SkillReplyBean();
                            replyBean.type = 1;
                            replyBean.content = content;
                            replyBean.user_id = mLoginAccount.innerAccount;
                            replyBean.nickname = mLoginAccount.nickName;
                            replyBean.to_nickanme = item.nickname;
                            // The id returned by the server is stored so that this comment can be
                            // deleted later under comment_id.
                            replyBean.comment_id = result.getData();
                            // item.comment is null for a post with no comments yet, so the list
                            // is created first.
                            if (item.comment == null) {
                                item.comment = new ArrayList<>();
                            }
                            item.comment.add(replyBean);
                            showMsg(R.string.skill_exchange_comment_success);
                            // The outer refresh rebinds the row, which builds a new reply adapter
                            // over the longer list and shows the list if it was hidden.
                            notifyDataSetChanged();
                        } else {
                            showErrorResult(result);
                        }
                    });

                });
            }
        });
    }

    /**
     * The detail screen is opened by a class name given as a string, and a Chat built from 0 and
     * the post's user_id and nickname is passed along.
     */
    private void onAvateClick(SkillCenterBean mData) {
        // 跳转个人信息详情
        ActivityRouter.startPContentActivity(mContext, "messager.app.im.ui.fragment.detial.single.DetailFragment",new Chat(0, mData.user_id, mData.nickname));
    }

    /**
     * @描述 删除发表的帖子
     */
    private void onDel(SkillCenterBean item) {
        // Asks for confirmation first. Yes closes the dialog and then requests deletion, and No
        // only closes it.
        final MyAlertDialog dialog = new MyAlertDialog(mContext,
                mContext.getString(R.string.skill_center_del_alert));
        dialog.show();
        dialog.setonclick(new MyAlertDialog.Onclick() {

            @Override
            public void Yes() {
                dialog.dismiss();

                String id = item.id;

                Map<String, String> map = new HashMap<>();
                map.put("skill_exchange_id", item.id);
                mRepository.delExchange(map, (result) -> {
                    if (result != null && result.isSuccess()) {
                        showMsg(R.string.skill_exchange_del_success);
                        // The bean is removed by identity from the shared list only after the
                        // server confirms, and then every row rebinds.
                        mCenterBeanList.remove(item);
                        SkillCenterAdapter.this.notifyDataSetChanged();
                    } else {
                        showErrorResult(result);
                    }
                });
            }

            @Override
            public void No() {
                dialog.dismiss();
            }

        });
    }

    /**
     * 点击删除回复
     */
    private void showDelReplyAlert(DelReplyConfirm confirm) {
        final MyAlertDialog dialog = new MyAlertDialog(mContext,
                mContext.getString(R.string.skill_center_del_reply_alert));
        dialog.show();
        dialog.setonclick(new MyAlertDialog.Onclick() {

            @Override
            public void Yes() {
                // The callback only starts an asynchronous request, so the dialog closes right
                // after it without waiting for the result.
                confirm.onConfirm();
                dialog.dismiss();
            }

            @Override
            public void No() {
                dialog.dismiss();
            }
        });
    }

    /**
     * 回复他人
     */
    private void showReplyPop(View v, boolean isReply, String nickname, InputCallBack back) {
        // isReply picks which hint format gets the nickname. The popup is focusable so that the
        // EditText can take typed input.
        final View pop = mLayoutInflater.inflate(R.layout.pinglun_pop, null);
        final EditText editText = (EditText) pop.findViewById(R.id.chattext);//评论输入框
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.requestFocus();

        if (isReply) {
            editText.setHint(String.format(mContext.getString(R.string.skill_center_reply_hint), nickname));
        } else {
            editText.setHint(String.format(mContext.getString(R.string.skill_center_comment_hint), nickname));
        }

        final Button go = (Button) pop.findViewById(R.id.go);//发送按钮
        // The popup is stored in the field so that setClearChatPop and the send button can close
        // it.
        mPopupWindow = new PopupWindow(pop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setAnimationStyle(R.style.dialogAnim);
        mPopupWindow.setBackgroundDrawable(
                new ColorDrawable(Color.parseColor("#00000000")));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setSoftInputMode(
                PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The popup is shown at the bottom of the window that contains v.
        mPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                LogUtil.d("log", "pop ondismiss");

                // Any dismissal, whether by sending or by a touch outside, hides the keyboard.
                mInputManager.hideSoftInputFromWindow(
                        editText.getWindowToken(), 0);
            }
        });
        // 延迟弹出软键盘
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                mInputManager.showSoftInput(editText, 0);
                timer.cancel();
            }
        }, 300);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send button is enabled only while the box holds text; until the first edit,
                // its state is whatever the layout sets.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    go.setEnabled(false);
                } else {
                    go.setEnabled(true);
                }
            }
        });

        go.setOnClickListener((gv) -> {
            String mEditString = editText.getText().toString();
            // The send handler checks for empty text itself, because the button may be enabled
            // before any text has been typed.
            if (TextUtils.isEmpty(mEditString)) {
                showMsg(R.string.skill_center_reply_error);
                return;
            }

            // The untrimmed text is handed to the callback, and the popup closes right away
            // without waiting for the server's reply.
            back.getInputContent(mEditString);

            //发送留言
            mInputManager.hideSoftInputFromWindow(
                    editText.getWindowToken(), 0);
            mPopupWindow.dismiss();
        });
    }

    /**
     * Opens a small action popup to the left of the anchor. x is the anchor's screen x minus 130
     * dp in pixels, and y is unchanged; for example, at density 2 an anchor at x = 900 gives 900 -
     * 260 = 640.
     */
    private void showZanReplyPop(View view, String zanLabel, ZanCallBack back, String toUser, InputCallBack replyCB) {
        View pop = mLayoutInflater.inflate(R.layout.skill_center_zan__pop, null);
        TextView mtv = (TextView) pop.findViewById(R.id.zan);
        ImageView mxinimg = (ImageView) pop.findViewById(R.id.xinimg);
        final PopupWindow popupWindow = new PopupWindow(pop,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.friendcircleeditpop);
        popupWindow.setBackgroundDrawable(
                new ColorDrawable(Color.parseColor("#00000000")));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.update();
        int[] location = new int[2];

        view.getLocationOnScreen(location);
        //参数一个view，x,y
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0] - AllUtils.dip2px(mContext, 130.0F),
                location[1]);

        mtv.setText(zanLabel);
        // The animation and the callback run only when a callback was given, but the popup closes
        // in every case.
        pop.findViewById(R.id.dianzan).setOnClickListener(v -> {
            if (back != null) {
                AnimatorUtil.setScalse(mxinimg);
                //  触发点赞或取消点赞
                back.onClick();
            }
            popupWindow.dismiss();
        });
        // Closes this popup and opens the input popup on the same anchor with isReply set to
        // false, so the comment hint shows toUser.
        pop.findViewById(R.id.pinglun).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                showReplyPop(view, false, toUser, replyCB);
            }
        });
    }


    /**
     * Run when the user confirms a reply deletion in showDelReplyAlert.
     */
    public interface DelReplyConfirm {
        void onConfirm();
    }

    /**
     * Receives the text that was typed when send was pressed.
     */
    public interface InputCallBack {
        void getInputContent(String content);
    }

    /**
     * Run when the thumbs-up action in the small popup is tapped.
     */
    public interface ZanCallBack {
        void onClick();
    }

    private void showMsg(int msgId) {
        showResult(mContext.getString(msgId));
    }

    /**
     * The first call creates the toast; later calls only replace its text and show it again.
     */
    private void showResult(String error) {
        if (mToast == null) {
            mToast = Toast.makeText(mContext, error, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(error);
        }
        mToast.show();
    }

    /**
     * Falls back to the generic message when the result is null or its info is empty, which covers
     * failed repository callbacks that pass null.
     */
    private void showErrorResult(Result error) {
        if (error != null && !TextUtils.isEmpty(error.getInfo())) {
            showResult(error.getInfo());
        } else {
            showResult(mContext.getString(R.string.error_unknow));
        }
    }

    /**
     * Caches one row's view lookups and is stored in that row's tag.
     */
    private class ViewHolder {

        private EmojiTextView content;
        private TextView nickname, w_time, zan, position;
        private NoScrollListView listview;
        private NoScrollGridView canSkillGridview; // 可以项目
        private NoScrollGridView wantSkillGridview; // 想要项目
        private NoScrollGridView gridviewimg;
        private ImageView img, avatar, xiaosanjiao, pop;
        private View xian;
        private TextView del_tv;
        private LinearLayout zanall;
    }

    /**
     * On a tap, collects the screen position and size of each image cell and starts Photo with the
     * addresses, the tapped position and those locations.
     */
    private class ImgOnItemClick implements AdapterView.OnItemClickListener {

        private List<String> imgs;
        private NoScrollGridView gridviewimg;

        private ImgOnItemClick(NoScrollGridView gridviewimg, List<String> imgs) {
            super();
            this.gridviewimg = gridviewimg;
            this.imgs = imgs;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            int[] locations = new int[2];

            List<LocationBean> locationlist = new ArrayList<>();
            // Entry i1 of the location list matches entry i1 of imgs, and its values come from
            // grid child i1.
            for (int i1 = 0; i1 < imgs.size(); i1++) {
                // GridView 需已完成布局，否则取到的位置和宽高可能不对
                LocationBean bean = new LocationBean();
                gridviewimg.getChildAt(i1).getLocationOnScreen(
                        locations);

                bean.setLocationX(locations[0]);
                bean.setLocationY(locations[1]);
                bean.setWidth(gridviewimg.getChildAt(i1).getWidth());
                bean.setHeight(gridviewimg.getChildAt(i1).getHeight());
                locationlist.add(bean);
            }

            Intent intent = new Intent(mContext, Photo.class);
            // The cast needs an ArrayList, and setData always builds imgs as one.
            intent.putExtra("images", (ArrayList<String>) imgs);
            intent.putExtra("position", position);
            Bundle bundle = new Bundle();
            // The locations go into a Bundle as a Serializable under locationlist, so the viewer
            // can match each image to its grid cell.
            bundle.putSerializable("locationlist", (ArrayList<LocationBean>) locationlist);
            intent.putExtras(bundle);
            mContext.startActivity(intent);


        }
    }
}
