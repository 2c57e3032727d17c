/*
 * Shows the messages stored in one collect item and lets the user copy, forward or delete them.
 * The item arrives as the fragment's parameter data. initView builds a CollectDetailPresenter,
 * which passes itself to setPresenter, and then initEvents wires a ConversionAdapter and asks
 * mPresenter for the messages and, for non-group chats, the contact. A long press on a bubble
 * opens ContextMenu with request code 3, and onActivityResult acts on the choice. The title bar's
 * right button asks for confirmation, deletes the item and then finishes the activity with
 * RESULT_OK.
 */
package messager.app.im.ui.fragment.collect.detail;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import common.app.base.base.BaseFragment;
import common.app.im.event.Chat;
import common.app.im.model.entity.Friends;
import common.app.im.model.entity.ImCollectList;
import common.app.my.view.MyAlertDialog;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

import messager.app.R;
import messager.app.databinding.FragmentCollectDetailBinding;
import messager.app.im.ui.dialog.conmenu.ContextMenu;
import messager.app.im.ui.fragment.conversion.ConversionPresenter;
import messager.app.im.ui.fragment.conversion.ConversionUtils;
import messager.app.im.ui.fragment.conversion.adapter.ConversionAdapter;
import messager.app.im.ui.fragment.conversion.forward.ForwardFragment;

import org.tigase.messenger.chat.XsyMessage;

public class CollectDetailFragment extends BaseFragment<CollectDetailContract.Presenter, FragmentCollectDetailBinding> implements CollectDetailContract.View {
    /**
     * Collect item taken from mParamData; it stays null when the parameter is of another type.
     */
    private ImCollectList mMyCollect;
    /**
     * Backing list that showMessages refills before passing it to the adapter.
     */
    private List<XsyMessage> mXsyMessages;
    private ConversionAdapter mAdapter;
    private ConversionPresenter mConversionPresenter;

    @Override
    protected void getBundleData(boolean isSaveInstance) {
        super.getBundleData(true);
        if (mParamData instanceof ImCollectList)
            mMyCollect = (ImCollectList) mParamData;
    }

    @Override
    protected void initView(android.view.View view) {
        super.initView(view);
        mXsyMessages = new ArrayList<>();
        mConversionPresenter = new ConversionPresenter(null);
        // The presenter's constructor passes itself to setPresenter, and initEvents then calls
        // mPresenter, so this line has to come before initEvents.
        new CollectDetailPresenter(this);

        mBinding.conversionTopbar.setText(mMyCollect.collectTitle);
        mBinding.conversionTopbar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                mActivity.finish();
            }

            @Override
            public void rightClick() {
                // Deletion is offered only when a collect item was supplied.
                if (mMyCollect != null) showDeleteAlert();
            }
        });
        initEvents();
    }

    private void initEvents() {
        Chat chat;
        // group chats are identified by the "@muc." part of the bare JID
        boolean isGroup = !TextUtils.isEmpty(mMyCollect.getBareJid()) && mMyCollect.getBareJid().contains("@muc.");
        // The first Chat argument is 1 for a group and 0 otherwise; both branches use the same uid
        // and title.
        if (isGroup){
            chat = new Chat(1, Chat.getUid(mMyCollect.getBareJid()), mMyCollect.collectTitle);
        }else{
            chat = new Chat(0, Chat.getUid(mMyCollect.getBareJid()), mMyCollect.collectTitle);
        }
        mAdapter = new ConversionAdapter(this, mConversionPresenter, chat);
        mAdapter.setIsCollect(true);
        mBinding.lvConList.setAdapter(mAdapter);

        mAdapter.setItemClickListener(new ConversionAdapter.MessageItemClickListener() {
            @Override
            public void onResendClick(XsyMessage message, int position) {
            }

            @Override
            public void onBubbleLongClick(XsyMessage message, int position) {
                XsyMessage.Type type = message.getType();
                int typeVal = type.ordinal();
                boolean isSend = ConversionUtils.isReceive(message);
                // Copy is offered only for text messages; for example, an image message gets
                // isCopy false.
                boolean isCopy = (type == XsyMessage.Type.TXT);
                //调用长按菜单
                Intent mIntent = new Intent(mActivity, ContextMenu.class);
                mIntent.putExtras(ContextMenu.getCollectBundle(position, typeVal, isSend, isCopy));
                // Request code 3 is matched in onActivityResult to pick up the chosen menu action.
                startActivityForResult(mIntent, 3);
            }

            @Override
            public boolean onBubbleClick(XsyMessage message, int position) {
                return false;
            }

            @Override
            public void onUserAvatarClick(String username) {
            }

            @Override
            public void onUserAvatarLongClick(String username, String nickName) {
            }
        });

        // All message ids of the item are sent as one string, and the repository resolves them.
        mPresenter.getMessages(mMyCollect.msgIds);
        // A contact lookup is made only when the chat is not a group.
        if (!chat.isGroup()) {
            mPresenter.getContact(chat.getId());
        }
    }

    private void showDeleteAlert() {
        MyAlertDialog dialog = new MyAlertDialog(getContext(), getString(R.string.im_del_colect_alert));
        dialog.setonclick(new MyAlertDialog.Onclick() {
            @Override
            public void Yes() {
                dialog.dismiss();
                // The dialog closes before the delete request; success arrives later through
                // deleteSuccess.
                mPresenter.deleteCollect(mMyCollect);
            }

            @Override
            public void No() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void showMessages(List<XsyMessage> messages) {
        // A null or empty result is ignored, so whatever the list already held stays on screen.
        if (messages != null && messages.size() > 0) {
            mXsyMessages.clear();
            mXsyMessages.addAll(messages);
            mAdapter.setMessages(mXsyMessages);
        }
    }


    @Override
    public void setFirendsInfo(Friends friends) {

    }

    @Override
    public void deleteSuccess() {
        showMsg(R.string.operating_successful);
        // RESULT_OK reports the removal to the activity that started this one.
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 copies the message body to the clipboard and result code 3 forwards the
        // message; other codes do nothing. The position is read from the MSG_POSITION extra, with
        // -1 when it is absent.
        if (requestCode == 3) {
            if (resultCode == 1) {
                int position = data.getIntExtra("MSG_POSITION", -1);
                XsyMessage MsgInfo = (XsyMessage) mAdapter.getItem(position);
                clipboardText(MsgInfo.getBody().getMessage());
            } else if (resultCode == 3) {
                int position = data.getIntExtra("MSG_POSITION", -1);
                XsyMessage MsgInfo = (XsyMessage) mAdapter.getItem(position);
                targetFragment4P(ForwardFragment.class.getName(), MsgInfo);
            }
        }
    }


}
