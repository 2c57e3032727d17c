/*
 * Searches the messages of one conversation for the typed text and pages through the hits. The
 * conversation id comes in as the parameter string. mEMMessages is shared with
 * ConversionSearchPresenter and ConSearchAdapter, so the presenter rewrites it in place and calls
 * showData to refresh the list.
 */
package messager.app.im.ui.fragment.con_search;

import android.view.View;

import common.app.base.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import messager.app.databinding.FragmentConversionSearchBinding;
import messager.app.im.ui.fragment.con_search.adapter.ConSearchAdapter;

import org.tigase.messenger.chat.XsyMessage;

public class ConversionSearchFragment extends BaseFragment<ConversionSearchContract.Presenter, FragmentConversionSearchBinding> implements ConversionSearchContract.View {
    private String mConversionId;
    private List<XsyMessage> mEMMessages;
    private ConSearchAdapter mConSearchAdapter;
    /**
     * Set by the page-up button so that page-down is allowed afterwards even when fewer than 50
     * hits are shown.
     */
    private boolean hasUp =false;

    @Override
    protected void getBundleData(boolean isSaveInstance) {
        super.getBundleData(true);
        if (mParamData instanceof String)
            mConversionId = (String) mParamData;
    }

    @Override
    protected void initView(android.view.View view) {
        super.initView(view);
        mEMMessages = new ArrayList<>();
        new ConversionSearchPresenter(this, mEMMessages);
        mConSearchAdapter = new ConSearchAdapter(mEMMessages, mActivity, mPresenter);
        mBinding.conSearchList.setAdapter(mConSearchAdapter);
        mBinding.conSearchBack.setOnClickListener(v -> mActivity.finish());
        mBinding.conSearchCancel.setOnClickListener(v -> {
            mPresenter.getSearchContent(mConversionId, mBinding.conSearchTxt.getText().toString().trim());
        });
        mBinding.pageUp.setOnClickListener(v -> {
            int size = mEMMessages.size();
            // Page-up needs at least two hits. It searches downward from the time of the
            // second-last hit, for example index 48 of a 50-item page.
            if (size > 1) {
                hasUp =true;
                XsyMessage message = mEMMessages.get(size - 2);
                mPresenter.getDownSearchContent(mConversionId, mBinding.conSearchTxt.getText().toString().trim(), message.getMsgTime());
            }
        });
        mBinding.pageDown.setOnClickListener(v -> {
            int size = mEMMessages.size();
            // Page-down runs on a full page of 50, which is the search limit, or after a page-up.
            // It searches upward from the second hit, or from the only hit when just one is shown.
            if (size == 50||(hasUp&&size > 0)) {
                hasUp =false;
                XsyMessage message =( size > 1)?mEMMessages.get(1):mEMMessages.get(0);
                mPresenter.getUpSearchContent(mConversionId, mBinding.conSearchTxt.getText().toString().trim(), message.getMsgTime());
            }
        });
    }

    @Override
    public void showData() {
        mConSearchAdapter.notifyDataSetChanged();
    }
}
