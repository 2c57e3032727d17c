/*
 * Shows a search box for a group's circle articles and opens the result screen on the search key.
 * A non-empty, trimmed keyword is stored on the ImGroup passed in, and that same object is handed
 * to SearchResultFragment. A blank keyword only shows a prompt.
 */
package messager.app.im.ui.fragment.group.circle.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import common.app.base.base.BaseFragment;
import common.app.base.view.TopBackBar;
import common.app.im.model.entity.ImGroup;

import messager.app.R;

public class SearchArticleFragment extends BaseFragment {
    TopBackBar mTitleBar;
    EditText mSearchText;
    
    private ImGroup mGroup;
    
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_search_article;
    }
    
    @Override
    protected void getBundleData(boolean isUpdateUI) {
        super.getBundleData(true);
        
        // Only an ImGroup parameter is kept; any other parameter leaves mGroup unset, and the
        // search action then depends on it.
        if (mParamData instanceof ImGroup) {
            mGroup = (ImGroup) mParamData;
        }
    }
    
    @Override
    protected void initView(View view) {
        super.initView(view);
    
        mTitleBar = (TopBackBar) view.findViewById(R.id.title_bar);
        mSearchText = (EditText) view.findViewById(R.id.search_text);
        // The left button closes the whole hosting activity, not just this fragment.
        mTitleBar.setLeftTv(view1 -> mActivity.finish())
        .setMiddleTv(R.string.search, R.color.default_titlebar_title_color);
        mSearchText.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // Only the keyboard's search action is handled; other editor actions and hardware key
            // events pass through untouched.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String text = mSearchText.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    // The keyword travels on the group object, so the result screen reads it from
                    // there rather than from a separate argument.
                    mGroup.searchKeyWord = text;
                    targetFragment4P(SearchResultFragment.class.getName(), mGroup);
                } else {
                    showMsg(getString(R.string.g_circle_enter_keyword));
                }
            }
            // Returning false leaves the event unconsumed, so the default editor-action handling
            // still runs after this listener.
            return false;
        });
    }
}
