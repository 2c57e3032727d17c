/*
 * Binds the fragment_set_pwd layout, exposing four EditTexts, a LinearLayout, a Button and a
 * TopBackBar from common.app.base.view. bind looks up the seven ids in order and returns a fully
 * populated instance, or it throws naming the first missing id. Both inflate overloads end in
 * bind.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class FragmentSetPwdBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText payPwd;

    @NonNull
    public final LinearLayout paypwdLayout;

    @NonNull
    public final EditText repayPwd;

    @NonNull
    public final EditText resetPwd;

    @NonNull
    public final EditText resetPwd2;

    @NonNull
    public final Button resetPwdOk;

    /**
     * Uses the fully qualified type instead of an import; bind assigns the lookup to the same
     * type, so the view under reset_pwd_topbar must be a TopBackBar.
     */
    @NonNull
    public final common.app.base.view.TopBackBar resetPwdTopbar;

    /**
     * Private; payPwd, repayPwd, resetPwd and resetPwd2 are all EditText, so only the positional
     * order of the call in bind keeps each field on its own view.
     */
    private FragmentSetPwdBinding(@NonNull LinearLayout rootView, @NonNull EditText payPwd,
            @NonNull LinearLayout paypwdLayout, @NonNull EditText repayPwd,
            @NonNull EditText resetPwd, @NonNull EditText resetPwd2, @NonNull Button resetPwdOk,
            @NonNull common.app.base.view.TopBackBar resetPwdTopbar) {
        this.rootView = rootView;
        this.payPwd = payPwd;
        this.paypwdLayout = paypwdLayout;
        this.repayPwd = repayPwd;
        this.resetPwd = resetPwd;
        this.resetPwd2 = resetPwd2;
        this.resetPwdOk = resetPwdOk;
        this.resetPwdTopbar = resetPwdTopbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root's layout_ attributes are not resolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSetPwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and attaches by hand, so bind gets the layout root. A true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_set_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSetPwdBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Example: if pay_pwd and paypwd_layout are found but repay_pwd is not, the block exits
        // with id equal to R.id.repay_pwd, and the message names it.
        missingId: {
            id = R.id.pay_pwd;
            EditText payPwd = rootView.findViewById(id);
            if (payPwd == null) {
                break missingId;
            }

            id = R.id.paypwd_layout;
            LinearLayout paypwdLayout = rootView.findViewById(id);
            if (paypwdLayout == null) {
                break missingId;
            }

            id = R.id.repay_pwd;
            EditText repayPwd = rootView.findViewById(id);
            if (repayPwd == null) {
                break missingId;
            }

            id = R.id.reset_pwd;
            EditText resetPwd = rootView.findViewById(id);
            if (resetPwd == null) {
                break missingId;
            }

            id = R.id.reset_pwd2;
            EditText resetPwd2 = rootView.findViewById(id);
            if (resetPwd2 == null) {
                break missingId;
            }

            id = R.id.reset_pwd_ok;
            Button resetPwdOk = rootView.findViewById(id);
            if (resetPwdOk == null) {
                break missingId;
            }

            id = R.id.reset_pwd_topbar;
            common.app.base.view.TopBackBar resetPwdTopbar = rootView.findViewById(id);
            if (resetPwdTopbar == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout, even after every lookup
            // has succeeded.
            return new FragmentSetPwdBinding((LinearLayout) rootView, payPwd, paypwdLayout, repayPwd,
                    resetPwd, resetPwd2, resetPwdOk, resetPwdTopbar);
        }
        // Reached only after a break; id holds the first missing view's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
