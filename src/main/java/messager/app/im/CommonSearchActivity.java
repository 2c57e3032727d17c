/*
 * Lets the user type a search keyword and hands it back to the calling screen as a result, with a
 * history list below the input that is kept only in memory. Tapping search trims the text, records
 * it in the adapter, returns it under KEYWORD with RESULT_OK and closes the screen. Tapping a
 * history row only copies that keyword into the input, and the clean button empties the list. The
 * history lives in the adapter's list, which starts empty each time the screen is built.
 */
package messager.app.im;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import common.app.mall.BaseActivity;
import common.app.mall.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import messager.app.R;
import messager.app.databinding.ActivityCommonSearchBinding;

public class CommonSearchActivity extends BaseActivity<ActivityCommonSearchBinding> {
    /**
     * Extra key under which the chosen keyword is put in the result intent, so callers read it
     * back with the same key.
     */
    public static final String KEYWORD = "keyword";
    private SeachHistoryListAdapter mAdapter;

    @Override
    public void initView() {

        mBinding.backImg.setOnClickListener(view -> finish());

        // The click lambdas read mAdapter when clicked, not when registered, so assigning it
        // further down in initView is enough.
        mBinding.searchTv.setOnClickListener(view -> {
            String keyword = mBinding.editView.getText().toString().trim();
            // An empty keyword is skipped by addNewSearch, but the result is still sent with
            // RESULT_OK and an empty string.
            mAdapter.addNewSearch(keyword);
            Intent intent = new Intent();
            intent.putExtra(KEYWORD, keyword);
            setResult(RESULT_OK, intent);
            finish();
        });

        mBinding.cleanHistory.setOnClickListener(view -> {
            mAdapter.clearnHistory();
            ToastUtil.showToast(R.string.caozuo_success);
        });

        mAdapter = new SeachHistoryListAdapter(this);
        mBinding.seachHistoryList.setAdapter(mAdapter);
        mBinding.seachHistoryList.setOnItemClickListener((parent, view, position, id) -> {
            // Fills the input but does not search; the user still has to tap search.
            String keyWord = mAdapter.getKeyWord(position);
            mBinding.editView.setText(keyWord);
        });
    }

    public class SeachHistoryListAdapter extends BaseAdapter {

        private List<String> mDatas;
        private Context mContext;

        public SeachHistoryListAdapter(Context context) {
            mContext = context;
            mDatas = new ArrayList<>();
            initData();
        }

        private void initData() {
            mDatas.clear();
        }

        public String getKeyWord(int p) {
            return mDatas.get(p);
        }

        /**
         * Keeps the newest search first and each keyword only once. Example: with history [a, b],
         * searching b removes b to give [a], then inserts it at index 0 to give [b, a]; searching
         * c then gives [c, b, a].
         */
        private void addNewSearch(String keyword) {
            if (TextUtils.isEmpty(keyword)) {
                return;
            }
            if (mDatas.contains(keyword)) {
                mDatas.remove(keyword);
                mDatas.add(0, keyword);
            } else {
                mDatas.add(0, keyword);
            }
        }

        public void clearnHistory() {
            mDatas.clear();
        }

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public Object getItem(int position) {
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row view is inflated and its ViewHolder stored as the tag only when
            // convertView is null; otherwise the stored holder is reused, which saves a
            // findViewById on each bind.
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_chat_seach_history, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.seachText.setText(mDatas.get(position));
            return convertView;
        }

        class ViewHolder {
            TextView seachText;

            ViewHolder(View convertView) {
                seachText = (TextView) convertView.findViewById(R.id.seach_text);
            }
        }
    }
}
