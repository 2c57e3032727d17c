/*
 * Confirmation dialog shown before handing group ownership to another member. getInstance stores
 * the member name in the fragment arguments, onCreateView inflates the layout and binds the three
 * text views, and initViews reads the name back, fills in the warning text and wires the two
 * buttons. Confirming calls the optional IOk callback and then dismisses; cancelling only
 * dismisses. onStart sizes the window each time the dialog becomes visible.
 */
package messager.app.im.ui.dialog.group_owner;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import common.app.base.base.BaseDialogFragment;

import messager.app.R;

/**
 * 群主 确认对话框
 */

public class GroupOwnerFragment extends BaseDialogFragment {
    private static final String PARAM_TITLE = "param_title";

    TextView mGroupOwnerDialogTips;
    TextView mGroupOwnerDialogOk;
    TextView mGroupOwnerDialogCancel;
    private IOk mIOk;

    /**
     * The name goes into the arguments Bundle rather than a field, so it is still there if the
     * fragment is recreated.
     */
    public static GroupOwnerFragment getInstance(String title) {
        GroupOwnerFragment groupOwnerDialog = new GroupOwnerFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_TITLE, title);
        groupOwnerDialog.setArguments(bundle);
        return groupOwnerDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // safety check
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Width is 80% of the screen width, truncated to an int (a 1080 px wide screen gives
            // 864 px); height follows the content.
            dialog.getWindow().setLayout((int) (metrics.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_group_owner, container, false);
        mGroupOwnerDialogTips = (TextView) rootView.findViewById(R.id.group_owner_dialog_tips);
        mGroupOwnerDialogOk = (TextView) rootView.findViewById(R.id.group_owner_dialog_ok);
        mGroupOwnerDialogCancel = (TextView) rootView.findViewById(R.id.group_owner_dialog_cancel);
        return rootView;
    }

    public void setIOk(IOk iOk) {
        mIOk = iOk;
    }

    @Override
    protected void initViews() {
        Bundle argument = getArguments();
        // Without arguments there is no name to show, so the dialog closes and returns before any
        // view is touched.
        if (null == argument) {
            dismiss();return;
        }
        String title = argument.getString(PARAM_TITLE);

        mGroupOwnerDialogTips.setText("选择" + title + "为新群主，您将自动放弃群主身份");
        mGroupOwnerDialogOk.setOnClickListener(v -> {
            // The callback is optional; the dialog is dismissed whether or not one was set.
            if (null != mIOk) mIOk.isOK();
            dismiss();
        });
        mGroupOwnerDialogCancel.setOnClickListener(v -> dismiss());
    }

    @Override
    protected void initEvents() {
    }

    /**
     * Called only from the confirm button, never on cancel.
     */
    public interface IOk {
        void isOK();
    }
}
