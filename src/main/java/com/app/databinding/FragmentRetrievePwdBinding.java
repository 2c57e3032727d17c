/*
 * Binds the fragment_retrieve_pwd layout, the largest binding here, with twenty-six child views
 * plus the root. These are TextViews, EditTexts, five LinearLayout containers, two ImageViews, a
 * Button and a RelativeLayout top bar. Every one of them is required: bind resolves them in
 * alphabetical id order and stops at the first that is absent. As a result, a layout variant that
 * drops even one of them, such as email_find_lin, cannot be bound. The inflate overloads only
 * build the view tree and defer to bind.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class FragmentRetrievePwdBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind requires it to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView ask1;

    @NonNull
    public final TextView ask2;

    @NonNull
    public final TextView ask3;

    @NonNull
    public final EditText daan1;

    @NonNull
    public final EditText daan2;

    @NonNull
    public final EditText daan3;

    @NonNull
    public final TextView emailFind;

    /**
     * emailFindLin, loginTitleRel, mibaoFindLin, mibaoFindTwo and phoneFindLin are all typed
     * LinearLayout, so each of those ids must name a LinearLayout or a subclass in the XML.
     */
    @NonNull
    public final LinearLayout emailFindLin;

    @NonNull
    public final TextView emailRetrieve4code;

    @NonNull
    public final LinearLayout loginTitleRel;

    @NonNull
    public final TextView mibaoFind;

    @NonNull
    public final LinearLayout mibaoFindLin;

    @NonNull
    public final LinearLayout mibaoFindTwo;

    @NonNull
    public final TextView phoneFind;

    @NonNull
    public final LinearLayout phoneFindLin;

    @NonNull
    public final ImageView registBack;

    @NonNull
    public final TextView remark;

    @NonNull
    public final TextView retrieve4code;

    /**
     * An ImageView, unlike retrieve4code and emailRetrieve4code, which are TextViews; changing any
     * of these types in the XML means changing the matching field and lookup here.
     */
    @NonNull
    public final ImageView retrieve4codeEmail;

    @NonNull
    public final EditText retrieveCode;

    @NonNull
    public final EditText retrieveEmail;

    @NonNull
    public final EditText retrieveEmailCode;

    @NonNull
    public final EditText retrieveMibao;

    @NonNull
    public final Button retrieveNext;

    @NonNull
    public final EditText retrievePhone;

    /**
     * The same id name is bound as a RelativeLayout in FragmentRestPwdBinding too, so the two
     * layouts must agree on its type for both bindings to work.
     */
    @NonNull
    public final RelativeLayout weichatLoginTopbar;

    /**
     * Twenty-seven positional arguments from bind; many share a type, so swapping two EditText or
     * TextView arguments would still compile but would put views in the wrong fields.
     */
    private FragmentRetrievePwdBinding(@NonNull LinearLayout rootView, @NonNull TextView ask1,
            @NonNull TextView ask2, @NonNull TextView ask3, @NonNull EditText daan1,
            @NonNull EditText daan2, @NonNull EditText daan3, @NonNull TextView emailFind,
            @NonNull LinearLayout emailFindLin, @NonNull TextView emailRetrieve4code,
            @NonNull LinearLayout loginTitleRel, @NonNull TextView mibaoFind,
            @NonNull LinearLayout mibaoFindLin, @NonNull LinearLayout mibaoFindTwo,
            @NonNull TextView phoneFind, @NonNull LinearLayout phoneFindLin,
            @NonNull ImageView registBack, @NonNull TextView remark, @NonNull TextView retrieve4code,
            @NonNull ImageView retrieve4codeEmail, @NonNull EditText retrieveCode,
            @NonNull EditText retrieveEmail, @NonNull EditText retrieveEmailCode,
            @NonNull EditText retrieveMibao, @NonNull Button retrieveNext,
            @NonNull EditText retrievePhone, @NonNull RelativeLayout weichatLoginTopbar) {
        this.rootView = rootView;
        this.ask1 = ask1;
        this.ask2 = ask2;
        this.ask3 = ask3;
        this.daan1 = daan1;
        this.daan2 = daan2;
        this.daan3 = daan3;
        this.emailFind = emailFind;
        this.emailFindLin = emailFindLin;
        this.emailRetrieve4code = emailRetrieve4code;
        this.loginTitleRel = loginTitleRel;
        this.mibaoFind = mibaoFind;
        this.mibaoFindLin = mibaoFindLin;
        this.mibaoFindTwo = mibaoFindTwo;
        this.phoneFind = phoneFind;
        this.phoneFindLin = phoneFindLin;
        this.registBack = registBack;
        this.remark = remark;
        this.retrieve4code = retrieve4code;
        this.retrieve4codeEmail = retrieve4codeEmail;
        this.retrieveCode = retrieveCode;
        this.retrieveEmail = retrieveEmail;
        this.retrieveEmailCode = retrieveEmailCode;
        this.retrieveMibao = retrieveMibao;
        this.retrieveNext = retrieveNext;
        this.retrievePhone = retrievePhone;
        this.weichatLoginTopbar = weichatLoginTopbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRetrievePwdBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for no parent and no attaching, which leaves the root's layout_ attributes
        // unresolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRetrievePwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and then adds the root itself, so bind always sees the layout root.
        // When attachToParent is true, parent must not be null, because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_retrieve_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRetrievePwdBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Only the first missing id is ever reported. Example: if every view through
        // mibao_find_two is found but phone_find is absent, the break leaves id equal to
        // R.id.phone_find. Later lookups such as retrieve_phone are never attempted, so a second
        // missing id stays hidden until the first is restored.
        missingId: {
            id = R.id.ask1;
            // The generic findViewById casts to TextView on assignment, so a view of the wrong
            // type throws ClassCastException here rather than taking the null branch.
            TextView ask1 = rootView.findViewById(id);
            if (ask1 == null) {
                break missingId;
            }

            id = R.id.ask2;
            TextView ask2 = rootView.findViewById(id);
            if (ask2 == null) {
                break missingId;
            }

            id = R.id.ask3;
            TextView ask3 = rootView.findViewById(id);
            if (ask3 == null) {
                break missingId;
            }

            id = R.id.daan1;
            EditText daan1 = rootView.findViewById(id);
            if (daan1 == null) {
                break missingId;
            }

            id = R.id.daan2;
            EditText daan2 = rootView.findViewById(id);
            if (daan2 == null) {
                break missingId;
            }

            id = R.id.daan3;
            EditText daan3 = rootView.findViewById(id);
            if (daan3 == null) {
                break missingId;
            }

            id = R.id.email_find;
            TextView emailFind = rootView.findViewById(id);
            if (emailFind == null) {
                break missingId;
            }

            id = R.id.email_find_lin;
            LinearLayout emailFindLin = rootView.findViewById(id);
            if (emailFindLin == null) {
                break missingId;
            }

            id = R.id.email_retrieve4code;
            TextView emailRetrieve4code = rootView.findViewById(id);
            if (emailRetrieve4code == null) {
                break missingId;
            }

            id = R.id.login_title_rel;
            LinearLayout loginTitleRel = rootView.findViewById(id);
            if (loginTitleRel == null) {
                break missingId;
            }

            id = R.id.mibao_find;
            TextView mibaoFind = rootView.findViewById(id);
            if (mibaoFind == null) {
                break missingId;
            }

            id = R.id.mibao_find_lin;
            LinearLayout mibaoFindLin = rootView.findViewById(id);
            if (mibaoFindLin == null) {
                break missingId;
            }

            id = R.id.mibao_find_two;
            LinearLayout mibaoFindTwo = rootView.findViewById(id);
            if (mibaoFindTwo == null) {
                break missingId;
            }

            id = R.id.phone_find;
            TextView phoneFind = rootView.findViewById(id);
            if (phoneFind == null) {
                break missingId;
            }

            id = R.id.phone_find_lin;
            LinearLayout phoneFindLin = rootView.findViewById(id);
            if (phoneFindLin == null) {
                break missingId;
            }

            id = R.id.regist_back;
            ImageView registBack = rootView.findViewById(id);
            if (registBack == null) {
                break missingId;
            }

            // findViewById searches the root and its whole subtree, so any descendant with this id
            // satisfies the lookup, not just a direct child.
            id = R.id.remark;
            TextView remark = rootView.findViewById(id);
            if (remark == null) {
                break missingId;
            }

            id = R.id.retrieve4code;
            TextView retrieve4code = rootView.findViewById(id);
            if (retrieve4code == null) {
                break missingId;
            }

            id = R.id.retrieve4code_email;
            ImageView retrieve4codeEmail = rootView.findViewById(id);
            if (retrieve4codeEmail == null) {
                break missingId;
            }

            id = R.id.retrieve_code;
            EditText retrieveCode = rootView.findViewById(id);
            if (retrieveCode == null) {
                break missingId;
            }

            id = R.id.retrieve_email;
            EditText retrieveEmail = rootView.findViewById(id);
            if (retrieveEmail == null) {
                break missingId;
            }

            id = R.id.retrieve_email_code;
            EditText retrieveEmailCode = rootView.findViewById(id);
            if (retrieveEmailCode == null) {
                break missingId;
            }

            id = R.id.retrieve_mibao;
            EditText retrieveMibao = rootView.findViewById(id);
            if (retrieveMibao == null) {
                break missingId;
            }

            id = R.id.retrieve_next;
            Button retrieveNext = rootView.findViewById(id);
            if (retrieveNext == null) {
                break missingId;
            }

            id = R.id.retrieve_phone;
            EditText retrievePhone = rootView.findViewById(id);
            if (retrievePhone == null) {
                break missingId;
            }

            id = R.id.weichat_login_topbar;
            RelativeLayout weichatLoginTopbar = rootView.findViewById(id);
            if (weichatLoginTopbar == null) {
                break missingId;
            }

            // Reached only when all twenty-six lookups succeed; the root cast still throws
            // ClassCastException if the root is not a LinearLayout.
            return new FragmentRetrievePwdBinding((LinearLayout) rootView, ask1, ask2, ask3, daan1,
                    daan2, daan3, emailFind, emailFindLin, emailRetrieve4code, loginTitleRel,
                    mibaoFind, mibaoFindLin, mibaoFindTwo, phoneFind, phoneFindLin, registBack,
                    remark, retrieve4code, retrieve4codeEmail, retrieveCode, retrieveEmail,
                    retrieveEmailCode, retrieveMibao, retrieveNext, retrievePhone,
                    weichatLoginTopbar);
        }
        // Runs only after a break, with id set to the first absent view, and turns it into a
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
