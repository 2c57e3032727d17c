/*
 * Wraps the fragment_rest_pwd layout so callers get typed, non-null references to its views
 * instead of repeated findViewById calls. Both inflate overloads end in bind. bind looks up every
 * required id in a fixed order, and it either builds an instance or throws naming the first id it
 * could not find. All fields are final and set once in the private constructor, so the views an
 * instance exposes never change.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class FragmentRestPwdBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot; bind casts the view it is given to LinearLayout, so
     * the layout's top element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnLeft;

    @NonNull
    public final EditText resetPwd;

    @NonNull
    public final EditText resetPwd2;

    @NonNull
    public final ImageView resetPwd2Eye;

    @NonNull
    public final RelativeLayout resetPwd2Lin;

    @NonNull
    public final ImageView resetPwdEye;

    @NonNull
    public final RelativeLayout resetPwdLin;

    @NonNull
    public final Button resetPwdOk;

    @NonNull
    public final RelativeLayout weichatLoginTopbar;

    /**
     * Private, so instances come only from bind, which has already checked every argument for null
     * before calling this.
     */
    private FragmentRestPwdBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnLeft,
            @NonNull EditText resetPwd, @NonNull EditText resetPwd2, @NonNull ImageView resetPwd2Eye,
            @NonNull RelativeLayout resetPwd2Lin, @NonNull ImageView resetPwdEye,
            @NonNull RelativeLayout resetPwdLin, @NonNull Button resetPwdOk,
            @NonNull RelativeLayout weichatLoginTopbar) {
        this.rootView = rootView;
        this.btnLeft = btnLeft;
        this.resetPwd = resetPwd;
        this.resetPwd2 = resetPwd2;
        this.resetPwd2Eye = resetPwd2Eye;
        this.resetPwd2Lin = resetPwd2Lin;
        this.resetPwdEye = resetPwdEye;
        this.resetPwdLin = resetPwdLin;
        this.resetPwdOk = resetPwdOk;
        this.weichatLoginTopbar = weichatLoginTopbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRestPwdBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the XML root are not resolved against any
        // container; use the three-argument form when the parent is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRestPwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false and attaches by hand afterwards, so bind receives the
        // layout root rather than the parent, while the parent still supplies layout params. When
        // attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_rest_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRestPwdBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // A full pass returns from inside this labeled block, so the code after it runs only after
        // a break. Example: if btn_left and reset_pwd are found but reset_pwd2 is not, id holds
        // R.id.reset_pwd2 when the block exits, and the message names that id.
        missingId: {
            id = R.id.btn_left;
            ImageView btnLeft = rootView.findViewById(id);
            if (btnLeft == null) {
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

            id = R.id.reset_pwd2_eye;
            ImageView resetPwd2Eye = rootView.findViewById(id);
            if (resetPwd2Eye == null) {
                break missingId;
            }

            id = R.id.reset_pwd2_lin;
            RelativeLayout resetPwd2Lin = rootView.findViewById(id);
            if (resetPwd2Lin == null) {
                break missingId;
            }

            id = R.id.reset_pwd_eye;
            ImageView resetPwdEye = rootView.findViewById(id);
            if (resetPwdEye == null) {
                break missingId;
            }

            id = R.id.reset_pwd_lin;
            RelativeLayout resetPwdLin = rootView.findViewById(id);
            if (resetPwdLin == null) {
                break missingId;
            }

            id = R.id.reset_pwd_ok;
            Button resetPwdOk = rootView.findViewById(id);
            if (resetPwdOk == null) {
                break missingId;
            }

            id = R.id.weichat_login_topbar;
            RelativeLayout weichatLoginTopbar = rootView.findViewById(id);
            if (weichatLoginTopbar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a LinearLayout, even
            // when every child id was found.
            return new FragmentRestPwdBinding((LinearLayout) rootView, btnLeft, resetPwd, resetPwd2,
                    resetPwd2Eye, resetPwd2Lin, resetPwdEye, resetPwdLin, resetPwdOk,
                    weichatLoginTopbar);
        }
        // getResourceName turns the numeric id into its package:type/entry name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
