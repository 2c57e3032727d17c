/*
 * Shows the device address book as a scrollable list with a letter index on the right. The
 * fragment creates the presenter and hands it the same ArrayList that backs the adapter. The
 * presenter fills that list and then calls showData, which hides the loading animation and
 * refreshes the adapter. Tapping an unregistered contact asks the presenter to send an SMS invite,
 * and the adapter's follow callback goes to doFocus. Dragging on the index scrolls the list to the
 * first contact whose firstPinyin equals the touched key.
 */
package messager.app.im.ui.fragment.contact.item.localcontact;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import common.app.base.base.BaseFragment;
import common.app.im.model.entity.LocalContact;
import common.app.utils.LogUtil;

import java.util.ArrayList;

import messager.app.R;
import messager.app.databinding.FragmentLocalContactBinding;
import messager.app.im.ui.fragment.contact.item.localcontact.adapter.LocalContactAdapter;
import messager.app.im.ui.view.RecyclerViewDivider;
import messager.app.im.ui.view.RightIndexView;

/**
 * 备注：本地通讯录
 */
public class LocalContactFragment extends BaseFragment<LocalContactContract.Presenter, FragmentLocalContactBinding> implements LocalContactContract.View {
    private static final String TAG = "LocalContactFragment";
    private AnimationDrawable mAnim;
    private LocalContactAdapter mContactAdapter;
    /**
     * Shared with the presenter and the adapter; the presenter clears and refills this instance,
     * so it must not be reassigned.
     */
    private ArrayList<LocalContact> mLocalContacts = new ArrayList<>();
    private ArrayList<String> firstList = new ArrayList<>();//右侧栏显示的字母表
    private LinearLayoutManager mLayoutManager;

    @Override
    protected void initView(View view) {
        super.initView(view);
        mBinding.localContactTopbar.setLeftTv(v -> mActivity.finish()).setMiddleTv(R.string.add_local_contact,R.color.default_titlebar_title_color);
        // The presenter's constructor registers itself through setPresenter on this fragment,
        // which is why mPresenter is used only after this line.
        new LocalContactPresenter(mLocalContacts, this);
        mContactAdapter = new LocalContactAdapter(mLocalContacts,mActivity);
        // Starts loading contacts; the results arrive later through showData.
        mPresenter.subscribe();

        // showLoading(false) stops the animation that this call stores in mAnim, so this must run
        // before showData does.
        showLoading(true);

        mLayoutManager = new LinearLayoutManager(mActivity);
        mBinding.lcoalContactRecyclerView.setLayoutManager(mLayoutManager);
        mBinding.lcoalContactRecyclerView.addItemDecoration(new RecyclerViewDivider(1, getResources().getColor(R.color.default_dividing_line), mActivity));
        mBinding.lcoalContactRecyclerView.setAdapter(mContactAdapter);

        mContactAdapter.setOnItemClickListener((pos, data) -> {
            // Only contacts with isRegister 0 react to a tap; a tap on a registered contact does
            // nothing here.
            if(data.isRegister == 0){
                //未注册
                mPresenter.sendShare2Phone(data.phone);
            }
        });

        iniRecyData();
    }

    private void showLoading(boolean isShow) {
        if (isShow) {
            mBinding.contactLoadingMsg.setVisibility(View.VISIBLE);
            mBinding.contactLoadingAnim.setImageResource(R.drawable.waitting);
            mAnim = (AnimationDrawable) mBinding.contactLoadingAnim.getDrawable();
            mAnim.start();

            mBinding.lcoalContactRecyclerView.setVisibility(View.GONE);
            mBinding.friendHeader.tvFriendsHeader.setVisibility(View.GONE);
            mBinding.lcoalContactVgRightContainer.setVisibility(View.GONE);
        } else {
            mAnim.stop();
            mBinding.contactLoadingMsg.setVisibility(View.GONE);
            mBinding.contactLoadingAnim.setVisibility(View.GONE);

            mBinding.lcoalContactRecyclerView.setVisibility(View.VISIBLE);
            mBinding.lcoalContactVgRightContainer.setVisibility(View.VISIBLE);
            // The header mirrors the first row. For example, a first contact with firstPinyin "B"
            // and isRegister 0 shows "B", while a first character outside A–Z and '#' hides the
            // header.
            if (mLocalContacts != null && mLocalContacts.size() > 0) {
                LocalContact contact = mLocalContacts.get(0);
                char topPinyin = contact.firstPinyin.trim().charAt(0);

                if ((topPinyin >= 'A' && topPinyin <= 'Z') || topPinyin == '#') {
                    mBinding.friendHeader.tvFriendsHeader.setVisibility(View.VISIBLE);
                } else {
                    mBinding.friendHeader.tvFriendsHeader.setVisibility(View.GONE);
                }
                mBinding.friendHeader.tvFriendsHeader.setText(contact.firstPinyin);

                // sortContact puts registered contacts at the top with firstPinyin "*", so a list
                // that starts with one keeps the header hidden.
                if (contact.isRegister == 1) {
                    //已注册
                    mBinding.friendHeader.tvFriendsHeader.setVisibility(View.GONE);
                }
            }
        }
    }

    private void iniRecyData() {
        mContactAdapter.setIFocus((view, item) -> mPresenter.doFocus(item));

        //初始化字母表
        firstList.add(getString(R.string.contact_up));
        // Index keys in order are the two string resources, then 'A' (code 65) through 'Z', then
        // "#", 29 entries in all; each key is matched literally against firstPinyin.
        firstList.add(getString(R.string.contact_star));
        for (int i = 0; i < 26; i++) {
            char a = (char) (65 + i);
            firstList.add(String.valueOf(a));
        }
        firstList.add("#");
        mBinding.lcoalContactVgRightContainer.setData(firstList);//注入数据源
        mBinding.lcoalContactVgRightContainer.setOnRightTouchMoveListener(new RightIndexView.OnRightTouchMoveListener() {
            @Override
            public void showTip(int position, String key, boolean isShow) {//参数1：代表右侧第几个group,2.代表中间提示的文本内容;3.是否需要显示中间提示文本
                if (isShow) {
                    mBinding.lcoalDefaultTabTextColorCenterTip.setVisibility(View.VISIBLE);
                    LogUtil.i(TAG, key);
                    mBinding.lcoalDefaultTabTextColorCenterTip.setText(key);
                } else {
                    mBinding.lcoalDefaultTabTextColorCenterTip.setVisibility(View.INVISIBLE);
                }

                // Finds the first row whose firstPinyin equals the key, which is the start of that
                // group because sortContact keeps each group together; with no match nothing
                // scrolls.
                for (int i = 0; i < mLocalContacts.size(); i++) {
                    if (mLocalContacts.get(i).firstPinyin.equals(key)) {
                        mBinding.lcoalContactRecyclerView.stopScroll();
                        // 第一个可见的ITEM标签
                        int firstVisible = mLayoutManager.findFirstVisibleItemPosition();
                        int lastVisible = mLayoutManager.findLastVisibleItemPosition();
                        // 真实的就是要这样移动
                        if (i <= firstVisible) {// 如果跳转的位置是自己看到
                            mBinding.lcoalContactRecyclerView.scrollToPosition(i);
                        } else if (i <= lastVisible) {// 如果在看到里最后的范围里
                            int top = mBinding.lcoalContactRecyclerView.getChildAt(i - firstVisible).getTop();
                            mBinding.lcoalContactRecyclerView.scrollBy(0, top);
                        } else {
                            // For a row below the screen, scrollToPosition scrolls only as far as
                            // needed, which leaves the row near the bottom.
                            mBinding.lcoalContactRecyclerView.scrollToPosition(i);
                        }
                        break;
                    }
                }

            }
        });
    }

    @Override
    public void showData() {
        // Called by the presenter after it has refilled the shared list.
        showLoading(false);
        mContactAdapter.notifyDataSetChanged();
    }
}
