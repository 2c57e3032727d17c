/*
 * Shows one comment with its paged replies and lets the user like, reply to and delete either the
 * comment or a reply. Every server call builds a TreeMap of parameters, goes through ArticleApi,
 * switches to the main thread and is tracked in one CompositeDisposable that is cleared on
 * destroy. A status of 1 counts as success, and anything else shows the server's info text as a
 * toast. The header comment is kept in mInfoBean and the replies in comList, a list shared with
 * FindCommandAdapter, so changes to comList appear once the adapter is notified. The page counter
 * is shared by pull-to-refresh, load-more and the reloads after a new reply.
 */
package common.app.article;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.google.gson.Gson;

import common.app.R;
import common.app.base.fragment.mall.catcherror.BaseSubscriber;
import common.app.base.fragment.mall.model.BaseEntity;
import common.app.databinding.ActivityFindcommantdetailBinding;
import common.app.mall.BaseActivity;
import common.app.mall.util.ToastUtil;
import common.app.pojo.BaseCommandBean;
import common.app.pojo.CommandEntity;
import common.app.ui.view.PullToRefreshLayout;
import common.app.utils.AllUtils;
import common.app.utils.GlideUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CommantDetailActivity extends BaseActivity<ActivityFindcommantdetailBinding> implements View.OnClickListener {


    private ArticleApi mApi = new ArticleApi();
    private Gson gson = new Gson();
    private CompositeDisposable mDisposable = new CompositeDisposable();


    /**
     * Id of the comment shown, read from the "id" intent extra; it keys the detail, reply-list,
     * new-reply, delete and header-like requests.
     */
    private String commandId;
    /**
     * Header comment from the last detail response; it stays null until getData succeeds, and the
     * like, reply-count and click handlers read it, so they depend on a detail response having
     * arrived first.
     */
    private CommandEntity mInfoBean;

    private FindCommandDialog mDialog;

    /**
     * Replies shown by the list; the adapter holds this same list object, so it is changed in
     * place and never reassigned.
     */
    private List<CommandEntity> comList = new ArrayList<>();
    private FindCommandAdapter commandAdapter;

    /**
     * Next reply page to request, starting at 1; it advances only after a non-empty page arrives
     * and is set back to 1 to reload from the top.
     */
    private int page = 1;

    @Override
    protected void initView() {

        commandId = getIntent().getStringExtra("id");
        mBinding.tvTitle.setText(getString(R.string.evaluation_details));

        commandAdapter = new FindCommandAdapter(this, comList);
        // Row actions from the adapter: 1 toggles a like on the reply, 2 opens the dialog to
        // answer that reply's author, 3 deletes the reply after the adapter's own confirmation
        // dialog. The reply is looked up in comList by position at click time.
        commandAdapter.SetOnClick(new FindCommandAdapter.OnClick() {
            @Override
            public void Onclick(int position, int act) {
                if (act == 1) {
                    addZanReply(position, comList.get(position).getId());//点赞
                } else if (act == 2) {
                    mDialog.show(1, comList.get(position).getNickname(), comList.get(position).getId());//回复
                } else if (act == 3) {
                    delRel(position, comList.get(position).getId());//删除
                }
            }
        });

        // Pull-down restarts at page 1, while pull-up requests the current page, which already
        // points past the last non-empty page loaded.
        mBinding.refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                page = 1;
                getCommandList();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                getCommandList();
            }
        });
        mBinding.findCommandList.setAdapter(commandAdapter);

        // Text for a reply to the header comment goes to addReply; text for an answer to a reply
        // arrives with that reply's id and goes to addReplyReply. The dialog is dismissed before
        // either request is sent.
        mDialog = new FindCommandDialog(this);
        mDialog.SetSendCom(new FindCommandDialog.SendCom() {
            @Override
            public void sendCom(String txt) {
                mDialog.dismiss();
                addReply(txt);//评论
            }

            @Override
            public void sendReply(String id, String txt) {
                mDialog.dismiss();
                addReplyReply(id, txt);//回复评论
            }
        });


        mBinding.imgBack.setOnClickListener(this);
        mBinding.dianzan.setOnClickListener(this);
        mBinding.zanNum.setOnClickListener(this);
        mBinding.commandReply.setOnClickListener(this);
        mBinding.commandDel.setOnClickListener(this);

        mBinding.fabiaohuifu.setOnClickListener(this);
    }


    /**
     * Fetches the header and a page of replies each time the screen comes to the front, so both
     * the first start and every return reload the data.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    @Override
    public void initData() {

    }

    /**
     * Requests the comment detail by id and, on success, converts the untyped data into a
     * CommandEntity by a round trip through JSON, then fills the header views. The reply list is
     * requested right after, without waiting for this response.
     */
    private void getData() {
        Map<String, Object> map = new TreeMap<String, Object>();
        map.put("id", commandId);
        myProgressDialog.show();
        mApi.getCommandDetail(map).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseEntity>(this, mDisposable) {
            @Override
            public void onNexts(BaseEntity baseEntity) {
                myProgressDialog.dismiss();
                if (baseEntity.getStatus() == 1) {
                    mInfoBean = gson.fromJson(gson.toJson(baseEntity.getData()), CommandEntity.class);
                    GlideUtil.showImg(CommantDetailActivity.this, mInfoBean.getLogo(), mBinding.avatar);
                    mBinding.nickname.setText(mInfoBean.getNickname());

                    // Defaults are set first and overwritten only when is_ilike is 1, so the liked
                    // icon and blue count show only for a liked comment and grey is used
                    // otherwise.
                    mBinding.dianzan.setImageResource(R.mipmap.wallet_find_nogood);
                    mBinding.zanNum.setTextColor(0xff666666);
                    if (mInfoBean.getIs_ilike() == 1) {
                        mBinding.dianzan.setImageResource(R.mipmap.wallet_find_good);
                        mBinding.zanNum.setTextColor(0xff4a76d6);
                    }
                    mBinding.zanNum.setText(mInfoBean.getLike_num() + "");

                    // With replies the button shows the count followed by the reply label on a
                    // tinted background, so 3 replies give "3" plus the label; with none it shows
                    // only the label on white.
                    if (mInfoBean.getReply_num() > 0) {
                        mBinding.commandReply.setBackgroundResource(R.drawable.lin_f6f7fa_bg);
                        mBinding.commandReply.setText(mInfoBean.getReply_num() + getString(R.string.reply));
                    } else {
                        mBinding.commandReply.setBackgroundResource(R.color.white);
                        mBinding.commandReply.setText(getString(R.string.reply));
                    }

                    // The delete button is hidden first and shown only when is_i is 1.
                    mBinding.commandDel.setVisibility(View.GONE);
                    if (mInfoBean.getIs_i() == 1) {
                        mBinding.commandDel.setVisibility(View.VISIBLE);
                    }
                    mBinding.wTime.setText(AllUtils.getTimeFormatText(mInfoBean.getW_time() + ""));
                    mBinding.content.setText(mInfoBean.getContent());


                } else {
                    ToastUtil.showToast(baseEntity.getInfo());
                }
            }
        });
        getCommandList();

    }

    /**
     * Loads one page of replies for commandId. Whether the pull layout is told that a refresh or a
     * load-more finished depends on page before it is advanced, with code 0 on a response and 1 on
     * an error.
     */
    private void getCommandList() {
        Map<String, Object> map = new TreeMap<String, Object>();
        map.put("id", commandId);
        map.put("page", page);
        myProgressDialog.show();
        mApi.getCommandReplyList(map).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseEntity>(this, mDisposable) {
            @Override
            public void onNexts(BaseEntity baseEntity) {
                myProgressDialog.dismiss();
                if (page == 1) {
                    mBinding.refreshView.refreshFinish(0);
                } else {
                    mBinding.refreshView.loadmoreFinish(0);
                }
                if (baseEntity.getStatus() == 1) {
                    // The reply page arrives wrapped in BaseCommandBean, whose own data field
                    // holds the list.
                    List<CommandEntity> list = gson.fromJson(gson.toJson(baseEntity.getData()), BaseCommandBean.class).getData();
                    // Page 1 replaces the list and later pages append. Example: page 1 returns 10
                    // rows, so comList holds 10 and page becomes 2; a pull-up then requests page 2
                    // and appends its rows. An empty or null page adds nothing and leaves page
                    // unchanged, so the next pull-up asks for the same page again.
                    if (page == 1) {
                        comList.clear();
                    }
                    if (list != null && list.size() > 0) {
                        page++;
                        // Rows are added only from a non-empty page, so a null list adds nothing.
                        comList.addAll(list);
                    }

                    // With no rows the empty-state text replaces the list; the adapter is notified
                    // only when rows exist.
                    if (comList == null || comList.size() < 1) {
                        mBinding.nodatatxt.setVisibility(View.VISIBLE);
                        mBinding.findCommandList.setVisibility(View.GONE);
                    } else {
                        mBinding.nodatatxt.setVisibility(View.GONE);
                        mBinding.findCommandList.setVisibility(View.VISIBLE);
                        commandAdapter.notifyDataSetChanged();
                    }


                } else {
                    ToastUtil.showToast(baseEntity.getInfo());
                }
            }

            // On a failed request the layout is still released from its refresh or load-more
            // state, reported with code 1.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (page == 1) {
                    mBinding.refreshView.refreshFinish(1);
                } else {
                    mBinding.refreshView.loadmoreFinish(1);
                }
            }
        });
    }


    /**
     * Posts a new reply to the header comment. On success the local reply count rises by one and
     * is shown without refetching the header, then the replies reload from page 1 so the new one
     * appears.
     */
    private void addReply(String content) {
        Map<String, Object> map = new TreeMap<String, Object>();
        map.put("content", content);
        map.put("id", commandId);
        myProgressDialog.show();
        mApi.addCommandReply(map).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseEntity>(this, mDisposable) {
            @Override
            public void onNexts(BaseEntity baseEntity) {
                myProgressDialog.dismiss();
                if (baseEntity.getStatus() == 1) {
                    page = 1;
                    mInfoBean.setReply_num(mInfoBean.getReply_num() + 1);
                    mBinding.commandReply.setText(mInfoBean.getReply_num() + getString(R.string.reply));
                    getCommandList();
                } else {
                    ToastUtil.showToast(baseEntity.getInfo());
                }
            }
        });
    }

    /**
     * Posts an answer to the reply with the given id; success is handled as in addReply, so it
     * also counts toward the header's reply total and reloads from page 1.
     */
    private void addReplyReply(String id, String content) {
        Map<String, Object> map = new TreeMap<String, Object>();
        map.put("content", content);
        map.put("id", id);
        myProgressDialog.show();
        mApi.addCommandReplyReply(map).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseEntity>(this, mDisposable) {
            @Override
            public void onNexts(BaseEntity baseEntity) {
                myProgressDialog.dismiss();
                if (baseEntity.getStatus() == 1) {
                    page = 1;
                    mInfoBean.setReply_num(mInfoBean.getReply_num() + 1);
                    mBinding.commandReply.setText(mInfoBean.getReply_num() + getString(R.string.reply));
                    getCommandList();
                } else {
                    ToastUtil.showToast(baseEntity.getInfo());
                }
            }
        });
    }


    /**
     * Deletes the header comment itself and, on success, closes the screen, since nothing is left
     * to show.
     */
    private void delCom() {
        Map<String, Object> map = new TreeMap<>();
        map.put("id", commandId);
        myProgressDialog.show();
        mApi.delCommand(map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseEntity>(this, mDisposable) {
                    @Override
                    public void onNexts(BaseEntity baseEntity) {
                        myProgressDialog.dismiss();
                        if (baseEntity.getStatus() == 1) {
                            finish();
                        } else {
                            ToastUtil.showToast(baseEntity.getInfo());
                        }
                    }
                });

    }


    /**
     * Deletes one reply by its id and, on success, removes the row at the position captured when
     * it was clicked, then redraws the list.
     */
    private void delRel(int position, String id) {
        Map<String, Object> map = new TreeMap<>();
        map.put("id", id);
        myProgressDialog.show();
        mApi.delCommandReply(map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseEntity>(this, mDisposable) {
                    @Override
                    public void onNexts(BaseEntity baseEntity) {
                        myProgressDialog.dismiss();
                        if (baseEntity.getStatus() == 1) {
                            comList.remove(position);
                            commandAdapter.notifyDataSetChanged();
                            initData();
                        } else {
                            ToastUtil.showToast(baseEntity.getInfo());
                        }
                    }
                });

    }

    /**
     * Sends a like of type "remark" for the header comment; replies use the same request with type
     * "reply". On success the local state flips: is_ilike 0 becomes 1 with the count up by one and
     * the liked style, and 1 becomes 0 with the count down by one and the grey style.
     */
    private void addZan() {
        Map<String, Object> map = new TreeMap<String, Object>();
        map.put("type", "remark");
        map.put("id", commandId);
        myProgressDialog.show();
        mApi.getAddArticleLike(map).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseEntity>(this, mDisposable) {
            @Override
            public void onNexts(BaseEntity baseEntity) {
                myProgressDialog.dismiss();
                if (baseEntity.getStatus() == 1) {
                    if (mInfoBean.getIs_ilike() == 0) {
                        mInfoBean.setIs_ilike(1);
                        mInfoBean.setLike_num(mInfoBean.getLike_num() + 1);
                        mBinding.dianzan.setImageResource(R.mipmap.wallet_find_good);
                        mBinding.zanNum.setTextColor(0xff4a76d6);
                    } else {
                        mInfoBean.setIs_ilike(0);
                        mInfoBean.setLike_num(mInfoBean.getLike_num() - 1);
                        mBinding.dianzan.setImageResource(R.mipmap.wallet_find_nogood);
                        mBinding.zanNum.setTextColor(0xff666666);
                    }
                } else {
                    ToastUtil.showToast(baseEntity.getInfo());
                }
            }
        });
    }


    /**
     * Toggles the like on the reply at position in comList. The response carries no new state, so
     * the flag and count are flipped locally, as when a reply with 4 likes that is not yet liked
     * becomes liked with 5, and then the whole list is redrawn.
     */
    private void addZanReply(int position, String id) {
        Map<String, Object> map = new TreeMap<String, Object>();
        map.put("type", "reply");
        map.put("id", id);
        myProgressDialog.show();
        mApi.getAddArticleLike(map).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseEntity>(this, mDisposable) {
            @Override
            public void onNexts(BaseEntity baseEntity) {
                myProgressDialog.dismiss();
                if (baseEntity.getStatus() == 1) {
                    if (comList.get(position).getIs_ilike() == 0) {
                        comList.get(position).setIs_ilike(1);
                        comList.get(position).setLike_num(comList.get(position).getLike_num() + 1);
                    } else {
                        comList.get(position).setIs_ilike(0);
                        comList.get(position).setLike_num(comList.get(position).getLike_num() - 1);

                    }
                    commandAdapter.notifyDataSetChanged();

                } else {
                    ToastUtil.showToast(baseEntity.getInfo());
                }
            }
        });
    }

    /**
     * Header clicks. A like from the header proceeds only when the comment is not yet liked. The
     * publish button opens the dialog in mode 0 with an empty name and id. Deleting the header
     * comment asks for confirmation before delCom runs.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.zan_num || id == R.id.dianzan) {
            if (mInfoBean.getIs_ilike() == 1) {
                return;
            }
            addZan();
        } else if (id == R.id.command_reply) {
            if (mInfoBean.getReply_num() > 0) {
                return;
            }
        } else if (id == R.id.fabiaohuifu) {
            mDialog.show(0, "", "");
        } else if (id == R.id.command_del) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getString(R.string.delete_this_comment));
            builder.setCancelable(true);
            builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    delCom();
                }
            });
            builder.setNegativeButton(getString(R.string.cancel), null);
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    /**
     * Clearing the disposable drops pending requests, so their callbacks no longer touch this
     * activity's views after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDisposable != null) {
            mDisposable.clear();
        }
    }
}
