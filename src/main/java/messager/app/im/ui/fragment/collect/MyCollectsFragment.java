/*
 * Shows the user's collected items in a vertical list and lets the user narrow it by a search
 * keyword or a type filter. Loading goes through MyCollectsPresenter, whose results arrive in
 * showCollects and replace the data list that the adapter also reads. When a non-empty String is
 * passed in as the parameter, the screen runs in selection mode: rows get checkboxes, and the
 * confirm button returns the one checked item to the calling activity under KEY_SELECT_CONTENT.
 */
package messager.app.im.ui.fragment.collect;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import common.app.base.base.BaseFragment;
import common.app.im.model.entity.ImCollectList;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

import messager.app.R;
import messager.app.databinding.FragmentMyCollectBinding;
import messager.app.im.CommonSearchActivity;
import messager.app.im.ui.fragment.collect.adapter.CollecrItemAdapter;
import messager.app.im.ui.fragment.collect.detail.CollectDetailFragment;

public class MyCollectsFragment extends BaseFragment<MyCollectsContract.Presenter, FragmentMyCollectBinding> implements MyCollectsContract.View {

    private static final String TAG = "MyCollectsFragment";
    CollecrItemAdapter mAdapter;
    List<ImCollectList> data = new ArrayList<>();
    /**
     * Empty means normal browsing; any non-empty String parameter switches on selection mode,
     * whatever its text.
     */
    String isSelectdMode = "";
    /**
     * 获取传递过来的参数
     */
    @Override
    protected void getBundleData(boolean isReload) {
        super.getBundleData(isReload);
        if (this.mParamData != null) {
            if (mParamData instanceof String) {
                isSelectdMode = (String) mParamData;
            }


        }
    }

    @Override
    protected void initView(android.view.View rootView) {
        super.initView(rootView);
        // The presenter registers itself through setPresenter in its constructor, and it has to
        // exist before getDatas and the filter listener call mPresenter.
        new MyCollectsPresenter(this);

        mAdapter = new CollecrItemAdapter(getContext(), data, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 100 is the code onActivityResult matches to read the returned
                // keyword.
                startActivityForResult(new Intent(getActivity(), CommonSearchActivity.class), 100);
            }
        });
        if (!TextUtils.isEmpty(isSelectdMode)) {
            mBinding.selectModeLayout.setVisibility(android.view.View.VISIBLE);
            mAdapter.setSelectedModel(true);
        }
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerCollect.setLayoutManager(manager);
        mBinding.recyclerCollect.setAdapter(mAdapter);
        mAdapter.setItemListener(new CollecrItemAdapter.onItemClickListener() {
            @Override
            public void onClick(ImCollectList item) {
                targetFragment4PForResult(CollectDetailFragment.class.getName(), item);
            }
        });
        // A type filter is requested with an empty keyword, so the request carries no earlier
        // search text.
        mAdapter.setFilterListener(filte -> mPresenter.getCollects("", filte));
        mBinding.titleBar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                mActivity.finish();
            }

            @Override
            public void rightClick() {

            }
        });
        mBinding.confirmBtn.setOnClickListener(v -> {
            ImCollectList selected = mAdapter.getSelected();
            // Without a checked row, the activity stays open and only a prompt is shown.
            if (selected == null) {
                showMsg(getString(R.string.ar_selecte_content));
                return;
            }
            Intent it = new Intent();
            it.putExtra(KEY_SELECT_CONTENT, selected);
            getActivity().setResult(Activity.RESULT_OK, it);
            getActivity().finish();
        });
        getDatas();
    }

    private void getDatas() {
        mPresenter.getCollects();
    }

    public static final String KEY_SELECT_CONTENT = "selectContent";

    @Override
    public void showCollects(List<ImCollectList> collectList) {
        // A null or empty result still clears the list, so the previous rows disappear and the
        // empty view shows instead.
        if(collectList!=null&&collectList.size()>0){
            data.clear();
            data.addAll(collectList);
            mAdapter.notifyDataSetChanged();
            mBinding.emptyView.setVisibility(View.GONE);
        }else {
            data.clear();
            mAdapter.notifyDataSetChanged();
            mBinding.emptyView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            if(data!=null){
                // A missing extra gives a null keyword, which is passed on to the adapter and the
                // presenter as is.
                String keyword = data.getStringExtra("keyword");
                mAdapter.setSearchText(keyword);
                mPresenter.getCollects(keyword, "");
            }

        } else if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            // A successful result for request code 1 reloads the full, unfiltered list.
            getDatas();
        }
    }
}
