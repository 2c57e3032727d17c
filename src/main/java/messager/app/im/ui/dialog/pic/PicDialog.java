/*
 * Dialog listing options for an image, built from a list of strings passed in the arguments.
 * onCreateView first reads that list, and the host activity is finished if the list is missing or
 * empty. initViews builds the PicAdapter over it, and initEvents maps taps on row 0 to save and
 * row 1 to scan. The PicItemClick receiver must be set through setOnClick before any row is
 * tapped.
 */
package messager.app.im.ui.dialog.pic;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import common.app.base.base.BaseDialogFragment;

import java.util.ArrayList;

import messager.app.R;
import messager.app.im.ui.fragment.pic.adapter.PicAdapter;

public class PicDialog extends BaseDialogFragment {

    private static final String PARAM_DATA = "PARAM_DATA";
    ListView mPicList;
    private ArrayList<String> mData;
    private PicAdapter mAdapter;
    private PicItemClick mOnClick;

    @Override
    public void onStart() {
        super.onStart();
        // safety check
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Width is 75% of the screen width (1080 px gives 810 px), and height wraps the list.
            dialog.getWindow().setLayout((int) (metrics.widthPixels * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * mAdapter is only created in initViews, so this must not be called before then.
     */
    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    public static PicDialog newInstance(ArrayList<String> data) {
        PicDialog picDialog = new PicDialog();
        Bundle data1 = new Bundle();
        data1.putStringArrayList(PARAM_DATA, data);
        picDialog.setArguments(data1);
        return picDialog;
    }

    /**
     * Finishes the whole host activity, not just the dialog. Because nothing reports the failure
     * back, onCreateView goes on to inflate the layout afterwards.
     */
    private void getBundleData() {
        Bundle bundle = getArguments();
        if (null == bundle) {
            mActivity.finish();
            return;
        }
        mData = bundle.getStringArrayList(PARAM_DATA);
        if (mData == null || mData.size() <= 0) {
            mActivity.finish();
            return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getBundleData();
        View v = inflater.inflate(R.layout.dialog_pic, container, false);
        mPicList = (ListView) v.findViewById(R.id.pic_list);
        // The base class's return value is ignored; the view inflated here is the one returned.
        super.onCreateView(inflater, container, savedInstanceState);
        return v;
    }


    @Override
    protected void initViews() {
        mAdapter = new PicAdapter(mActivity, mData);

        mPicList.setAdapter(mAdapter);
    }

    @Override
    protected void initEvents() {
        // Only the first two rows do anything, and any other position is ignored. mOnClick is used
        // without a null check.
        mPicList.setOnItemClickListener((parent, view, position, id) -> {
            if (position == 0) {
                mOnClick.save(view);
            } else if (1 == position) {
                mOnClick.scan(view);
            }
        });
    }

    public void setOnClick(PicItemClick onClick) {
        this.mOnClick = onClick;
    }

    public interface PicItemClick {
        void save(View view);
        void scan(View view);
    }
}
