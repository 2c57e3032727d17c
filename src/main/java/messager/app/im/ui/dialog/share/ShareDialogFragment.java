/*
 * Bottom sheet that lists share options and reports the chosen row. It then closes itself.
 */
package messager.app.im.ui.dialog.share;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import common.app.RxBus;

import java.util.ArrayList;

import messager.app.databinding.DilaogShareBinding;
import messager.app.im.event.ShareNotice;

/**
 * 邀请好友的分享方式（底部弹出的列表）：点第 i 项发出 ShareNotice(postion = getFragment 的 type, type = i)，
 * 由打开它的界面决定分享到微信还是 QQ。
 */
public class ShareDialogFragment extends BottomSheetDialogFragment {

    /**
     * Keys into the arguments Bundle. Arguments survive fragment recreation, unlike constructor
     * parameters.
     */
    private static final String PARAM_TYPE = "PARAM_TYPE";
    private static final String PARAM_DATA = "PARAM_DATA";

    private DilaogShareBinding mBinding;

    /**
     * @param type  {@link ShareNotice#WEIXIN} 或 {@link ShareNotice#QQ}
     * @param items 列表文字
     */
    public static ShareDialogFragment getFragment(int type, ArrayList<String> items) {
        ShareDialogFragment fragment = new ShareDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PARAM_TYPE, type);
        bundle.putStringArrayList(PARAM_DATA, items);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DilaogShareBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // Missing arguments default to WEIXIN and an empty list, so the sheet still opens.
        final int type = args == null ? ShareNotice.WEIXIN : args.getInt(PARAM_TYPE);
        ArrayList<String> items = args == null ? null : args.getStringArrayList(PARAM_DATA);
        if (items == null) {
            items = new ArrayList<>();
        }
        mBinding.shareDialogContent.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, items));
        mBinding.shareDialogContent.setOnItemClickListener((parent, v, position, id) -> {
            // position is the index in items, because the list has no header rows.
            RxBus.getInstance().post(new ShareNotice(type, position));
            dismiss();
        });
    }
}
