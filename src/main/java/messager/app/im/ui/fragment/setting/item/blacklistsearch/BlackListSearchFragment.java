/*
 * Lets the user search the black list while typing and open a found user's detail page. Each text
 * change sends the trimmed query to the presenter, which passes results back through showBlackList
 * into the list adapter. An empty query clears the list without calling the presenter. Tapping a
 * result builds a Chat from that user and opens DetailFragment with it.
 */
package messager.app.im.ui.fragment.setting.item.blacklistsearch;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import common.app.base.base.BaseFragment;
import common.app.im.event.Chat;
import common.app.im.model.entity.BlackUser;

import java.util.List;

import messager.app.databinding.FragmentBlackListSearchBinding;
import messager.app.im.ui.fragment.detial.single.DetailFragment;
import messager.app.im.ui.fragment.setting.item.blacklistsearch.adapter.BlackListSearchAdapter;

public class BlackListSearchFragment
        extends BaseFragment<BlackListSearchContract.Presenter, FragmentBlackListSearchBinding>
        implements BlackListSearchContract.View {
    private BlackListSearchAdapter mBlackListSearchAdapter;

    @Override
    protected void initView(android.view.View view) {
        super.initView(view);
        mBinding.blackSearchButton.setVisibility(android.view.View.GONE);
        mBlackListSearchAdapter = new BlackListSearchAdapter(mActivity);
        // The presenter's constructor calls setPresenter on this view, which fills mPresenter
        // before the text watcher can use it.
        new BlackListSearchPresenter(this);
        mBinding.blackSearchList.setAdapter(mBlackListSearchAdapter);

        mBinding.blackSearchBack.setOnClickListener(v -> mActivity.finish());

        mBinding.blackSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field's current text rather than s and trims it, so a query made only
                // of spaces counts as empty.
                String text = mBinding.blackSearchContent.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    mPresenter.searchBlackList(text);
                } else {
                    mBlackListSearchAdapter.setBlackUsers(null);
                }
            }
        });

        // The search list has no header row, so the click position indexes the adapter's list
        // directly.
        mBinding.blackSearchList.setOnItemClickListener((parent, view1, position, id) -> {
            BlackUser blackUser = (BlackUser) mBlackListSearchAdapter.getItem(position);
            Chat userInfo = new Chat(0, blackUser.getAccount(), blackUser.getNickName(), blackUser.avatar);
            targetFragment4P(DetailFragment.class.getName(), userInfo);
        });
    }

    @Override
    public void showBlackList(List<BlackUser> list) {
        mBlackListSearchAdapter.setBlackUsers(list);
    }
}
