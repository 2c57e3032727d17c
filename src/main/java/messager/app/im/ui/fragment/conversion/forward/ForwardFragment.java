/*
 * Lets the user pick a recent conversation or a search result as the target for forwarding
 * messages, a share card or an image. getBundleData turns the launch parameter into the static
 * mForardData. initView creates the presenter with two lists this fragment owns; the presenter
 * refills those lists and calls showData. Typing in the search box swaps the list's adapter, and
 * isSearch records which adapter's data a click should read. A click checks the mute or block
 * setting for that chat and then opens ForWardDialog with the chosen target.
 */
package messager.app.im.ui.fragment.conversion.forward;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import common.app.base.base.BaseFragment;
import common.app.im.event.Notice;
import common.app.im.model.entity.SearchEntity;
import common.app.im.pojo.ForwardBean;
import common.app.im.pojo.Share2Con;
import common.app.mall.util.ToastUtil;
import common.app.utils.LogUtil;
import common.app.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

import messager.app.R;
import messager.app.databinding.FragmentForwardBinding;
import messager.app.im.pojo.ForwardData;
import messager.app.im.pojo.NameIco;
import messager.app.im.ui.dialog.forward.ForWardDialog;
import messager.app.im.ui.fragment.contact.ContactFragment;
import messager.app.im.ui.fragment.conversion.forward.adapter.FSearchAdapter;
import messager.app.im.ui.fragment.conversion.forward.adapter.ForwardAdapter;
import messager.app.im.ui.fragment.new_chat.GroupChat;

import org.tigase.messenger.chat.XsyImConversation;
import org.tigase.messenger.chat.XsyMessage;

/**
 * @ 页面功能：转发;
 */


public class ForwardFragment extends BaseFragment<ForwardContract.Presenter, FragmentForwardBinding> implements ForwardContract.View {

    private static final String TAG = "ForwardFragment";
    private List<XsyImConversation> mConversationList;
    private ForwardAdapter mForwardAdapter;
    private FSearchAdapter mFSearchAdapter;
    private ArrayList<XsyMessage> mEMMessages = new ArrayList<>();
    private Share2Con mShare2Con = new Share2Con();
    private ForwardBean mForwardBean = new ForwardBean();
    /**
     * Static, so one value is shared by every instance. It is rebuilt in getBundleData and set to
     * null in onDestroyView.
     */
    public static ForwardData mForardData;
    /**
     * Set by the search box listener. It decides which adapter showData notifies and how an item
     * click reads its row.
     */
    private boolean isSearch;
    List<SearchEntity> mSearchEntities = new ArrayList<>();



    @Override
    public void succeed(Object o) {
        // Only a Notice whose mType is 8 closes the hosting activity; any other object is ignored.
        if (o instanceof Notice&&8==((Notice) o).mType){
            LogUtil.d("zzz","forward    "+mActivity.getClass().getName());
           mActivity.finish();
        }
    }

    /**
     * @desc: 从外部进入 ， 转发图片
     */
    public static Intent getImgShareIntent(Context context, String faceUrl) {
        // Wraps faceUrl in a ForwardBean of type 1; getBundleData later copies that type into
        // mForardData.
        ForwardBean forwardBean = new ForwardBean(1, faceUrl);
        return getParIntent(context, forwardBean, ForwardFragment.class.getName());
    }


    @Override
    protected boolean isNeedLogin() {
        return true;
    }

    @Override
    protected void getBundleData(boolean isAlert) {
        // Passes true to the base class whatever isAlert is.
        super.getBundleData(true);
        mForardData = new ForwardData();
        // Picks the forward type from the runtime class of the parameter. A list and a single
        // XsyMessage both become type 3 with a message list, Share2Con becomes type 4, and
        // ForwardBean keeps its own type. Any other parameter leaves the type unset.
        if (mParamData instanceof ArrayList) {
            mForardData.setType(3);
            mEMMessages = (ArrayList<XsyMessage>) mParamData;
        } else if (mParamData instanceof Share2Con) {
            mForardData.setType(4);
            mShare2Con = (Share2Con) mParamData;
        } else if (mParamData instanceof ForwardBean) {
            mForwardBean = (ForwardBean) mParamData;
            mForardData.setType(mForwardBean.getType());
        } else if (mParamData instanceof XsyMessage) {
            mForardData.setType(3);
            mEMMessages.add((XsyMessage) mParamData);
        }
        // All three payloads are always stored, so the ones not used keep the empty defaults from
        // the field initialisers.
        mForardData.setMessageList(mEMMessages);
        mForardData.setmShare2Con(mShare2Con);
        mForardData.setmForwardBean(mForwardBean);

    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // This same list object is handed to the presenter and the adapter. The presenter clears
        // and refills it rather than replacing it, so the adapter sees new data after a notify.
        mConversationList = new ArrayList<>();
        // The presenter's constructor calls setPresenter on this view, and mPresenter is read on
        // the very next line.
        new ForwardPresenter(this, mConversationList, mSearchEntities);
        mForwardAdapter = new ForwardAdapter(mActivity, mConversationList, mPresenter);
        mBinding.forwardLatestList.setAdapter(mForwardAdapter);
        mFSearchAdapter = new FSearchAdapter(mActivity, mSearchEntities);
        //获取聊天列表数据
        mPresenter.subscribe();
        //搜索框
        mBinding.forwardSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The text is trimmed, so a box holding only spaces counts as empty and brings
                // back the recent list.
                String trim = mBinding.forwardSearch.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    mBinding.forwardLatestList.setAdapter(mForwardAdapter);
                    mForwardAdapter.notifyDataSetChanged();
                    isSearch = false;
                } else {
                    mFSearchAdapter.setSearchContent(trim);
                    isSearch = true;
                    mBinding.forwardLatestList.setAdapter(mFSearchAdapter);
                    // The results arrive asynchronously. The presenter refills mSearchEntities and
                    // calls showData, which notifies mFSearchAdapter because isSearch is now true.
                    mPresenter.searchEntity(trim);
                }

            }
        });
        //返回
        mBinding.forwardBack.setOnClickListener(v -> {
            mActivity.finish();
        });
        // The button is hidden, so its click listener only fires if the view is made visible
        // again.
        mBinding.forwardMore.setVisibility(View.GONE);
        //开发中
        mBinding.forwardMore.setOnClickListener(v ->
        {
            Toast.makeText(mActivity, R.string.exploit, Toast.LENGTH_SHORT).show();
        });

        //创建普通群
        mBinding.forwardCreateNewGroup.setOnClickListener(v -> targetFragment(ContactFragment.class.getName()));
        //发起群聊
        mBinding.forwardCreatePicGroup.setOnClickListener(view1 -> startActivity(new Intent(getContext(), GroupChat.class)));

        mBinding.forwardLatestList.setOnItemClickListener((parent, view1, position, id) -> {
            boolean isGroup = false;
            String chatId;
            String name = "";
            String ico = "";
            if (isSearch) {
                SearchEntity items = (SearchEntity) mFSearchAdapter.getItem(position);
                int type = items.type;
                chatId = items.account;
                name = items.name;
                ico = items.ico;
                // Any non-zero type counts as a group. saveSearch in the presenter stores groups
                // as type 1 and friends as 0.
                if (items.type != 0) {
                    isGroup = true;

                }

            } else {
                XsyImConversation items = (XsyImConversation) mForwardAdapter.getItem(position);
                isGroup = items.isGroup();
                chatId = items.conversationId();
                String conversationId = items.singleConversationId();
                // The name and icon come from the map that setNameIco fills asynchronously. If
                // this row's info has not loaded yet, the click does nothing.
                NameIco nameIco = mForwardAdapter.getNameIcoArrayMap().get(conversationId);
                if (nameIco == null) {
                    return;
                }
                name = nameIco.name;
                ico = nameIco.ico;
            }
            if (isGroup) {
                // Groups check a per-chat mute setting and single chats check a per-chat block
                // setting. Either one stops the forward and shows a toast.
                if (SpUtil.getSpeakfSetting(chatId)) {
                    ToastUtil.showToast("您已被禁言");
                    return;
                }
            } else {
                if (SpUtil.getBlackSetting(chatId)) {
                    ToastUtil.showToast("您已被拉黑");
                    return;
                }
            }
            // Writes the target into the shared static mForardData, which already holds the
            // payload, and passes it to the dialog.
            mForardData.setChatId(chatId);
            mForardData.setName(name);
            mForardData.setLogo(ico);
            mForardData.setGroup(isGroup);
            ForWardDialog forWardDialog = ForWardDialog.newInstance(mForardData);
            forWardDialog.show(getChildFragmentManager(), forWardDialog.getClass().getSimpleName());
        });
    }

    @Override
    public void showData() {
        LogUtil.i("Error", mConversationList.toString() + "\t" + mSearchEntities.toString());
        // Notifies only the adapter currently attached to the list.
        if (isSearch) {
            mFSearchAdapter.notifyDataSetChanged();
        } else {
            mForwardAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the static holder so it does not outlive this view.
        mForardData=null;
    }
}
