/*
 * Binds the fragment_retrieve_pay_pwd layout, exposing two TextViews, two EditTexts, a Button and
 * a TitleBarView from common.app.ui.view. Callers either inflate through one of the overloads or
 * pass an existing root to bind. bind checks the six ids in declaration order and throws on the
 * first one that is absent, so any returned instance has every field set.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

import common.app.ui.view.TitleBarView;

public final class FragmentRetrievePayPwdBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView loginNumber;

    @NonNull
    public final EditText newPwd;

    @NonNull
    public final TextView retrieve4code;

    @NonNull
    public final EditText retrieveCode;

    @NonNull
    public final Button retrieveNext;

    @NonNull
    public final TitleBarView titleBar;

    /**
     * Private; bind is the only caller and passes the views positionally, so argument order must
     * match this signature.
     */
    private FragmentRetrievePayPwdBinding(@NonNull LinearLayout rootView,
            @NonNull TextView loginNumber, @NonNull EditText newPwd, @NonNull TextView retrieve4code,
            @NonNull EditText retrieveCode, @NonNull Button retrieveNext,
            @NonNull TitleBarView titleBar) {
        this.rootView = rootView;
        this.loginNumber = loginNumber;
        this.newPwd = newPwd;
        this.retrieve4code = retrieve4code;
        this.retrieveCode = retrieveCode;
        this.retrieveNext = retrieveNext;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRetrievePayPwdBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching; the root's layout_ attributes are then not applied against
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRetrievePayPwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and attaches separately, so bind gets the layout root itself. A
        // true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_retrieve_pay_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRetrievePayPwdBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.login_number;
            // findViewById is generic, so this assignment casts to TextView; a view of another
            // type under this id throws ClassCastException instead of reaching the null check.
            TextView loginNumber = rootView.findViewById(id);
            if (loginNumber == null) {
                break missingId;
            }

            id = R.id.newPwd;
            EditText newPwd = rootView.findViewById(id);
            if (newPwd == null) {
                break missingId;
            }

            id = R.id.retrieve4code;
            TextView retrieve4code = rootView.findViewById(id);
            if (retrieve4code == null) {
                break missingId;
            }

            id = R.id.retrieve_code;
            EditText retrieveCode = rootView.findViewById(id);
            if (retrieveCode == null) {
                break missingId;
            }

            id = R.id.retrieve_next;
            Button retrieveNext = rootView.findViewById(id);
            if (retrieveNext == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBarView titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout, even after all six
            // lookups succeed.
            return new FragmentRetrievePayPwdBinding((LinearLayout) rootView, loginNumber, newPwd,
                    retrieve4code, retrieveCode, retrieveNext, titleBar);
        }
        // Reached only through a break; id then holds the first missing id, and its resource name
        // goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
