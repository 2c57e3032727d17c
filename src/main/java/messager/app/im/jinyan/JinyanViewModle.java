/*
 * Exposes group member listing, member search and JinYan setting and cancelling to the UI through
 * four LiveData fields, each filled by a callback from the ImDataRepository singleton. Each public
 * method starts one repository call and, when it answers, posts the result to the matching
 * LiveData. After a successful set or cancel, the callback also calls sendSpeakText, but only when
 * the current account exists and has a non-empty innerAccount. On either error hook, these two
 * methods post false.
 */
package messager.app.im.jinyan;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import common.app.AppApplication;
import common.app.im.base.NextSubscriber;
import common.app.im.model.entity.GroupMember;
import common.app.lg4e.entity.Account;
import common.app.mvvm.base.BaseViewModel;

import java.util.List;

import messager.app.im.model.ImDataRepository;

public class JinyanViewModle extends BaseViewModel {
    private ImDataRepository mRepository;
    /**
     * Observed by the UI; setValue may only be called on the main thread, so the repository
     * callbacks below must be delivered there.
     */
    public MutableLiveData<List<GroupMember>> getAllGroupNumber;
    public MutableLiveData<List<GroupMember>> searchGroupNumber;
    public MutableLiveData<Boolean> setGroupMemberJinYan;
    public MutableLiveData<Boolean> cancelGroupMemberJinYan;

    public JinyanViewModle(@NonNull Application application) {
        super(application);
        mRepository = ImDataRepository.getInstance();
        getAllGroupNumber = new MutableLiveData<>();
        searchGroupNumber = new MutableLiveData<>();
        setGroupMemberJinYan = new MutableLiveData<>();
        cancelGroupMemberJinYan = new MutableLiveData<>();
    }


    public void getAllGroupNumber(String gid) {
        mRepository.getAllGroupMembers(gid, new NextSubscriber<List<GroupMember>>() {
            @Override
            public void dealData(List<GroupMember> data) {
                getAllGroupNumber.setValue(data);
            }
        });
    }

    public void searchGroupNumber(String gid, String gN) {
        mRepository.searchGroupmember(gid, gN, new NextSubscriber<List<GroupMember>>() {
            @Override
            public void dealData(List<GroupMember> data) {
                searchGroupNumber.setValue(data);
            }
        });
    }

    public void setGroupMemberJinYan(final String gid, String gNumber, final String uid, String day) {
        // The day argument goes third, turned into a String by + "", and "1" is the flag this
        // method sends, against "0" in cancelGroupMemberJinYan.
        mRepository.memberSpeakSet(gid, gNumber, day + "", "1", new NextSubscriber<Boolean>() {
            public void dealData(Boolean data) {
                if (data) {
                   Account lg4eUser = AppApplication.getInstance().getAccount();
                   // Skips sendSpeakText when there is no account or its innerAccount is empty,
                   // but the result is still published below.
                   if(lg4eUser != null && !TextUtils.isEmpty(lg4eUser.innerAccount)) {
                       ImDataRepository.getInstance().sendSpeakText( 1, gid, gNumber, lg4eUser.innerAccount,  uid,    true, false);
                   }
                }
                // Published for both true and false, so observers also see a refused change as
                // false.
                setGroupMemberJinYan.setValue(data);
            }

            // Both error hooks post false, so an observer gets an answer whichever path reports
            // the failure.
            @Override
            protected void dealError(Throwable e) {
                super.dealError(e);
                setGroupMemberJinYan.setValue(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setGroupMemberJinYan.setValue(false);
            }
        });
    }


    /**
     * gNumber and uid go to memberSpeakSet and sendSpeakText in the same order as in
     * setGroupMemberJinYan.
     */
    public void cancelGroupMemberJinYan(final String gid, final String gNumber, final String uid) {
        // Here uid is the third argument and the flag is "0"; the success path mirrors
        // setGroupMemberJinYan but passes false to sendSpeakText.
        mRepository.memberSpeakSet(gid, gNumber, uid, "0", new NextSubscriber<Boolean>() {
            public void dealData(Boolean data) {
                if (data) {
                    Account lg4eUser = AppApplication.getInstance().getAccount();
                    if(lg4eUser != null && !TextUtils.isEmpty(lg4eUser.innerAccount)) {
                        ImDataRepository.getInstance().sendSpeakText( 1, gid, gNumber, lg4eUser.innerAccount,   uid, false, false);
                    }
                }
                cancelGroupMemberJinYan.setValue(data);
            }

            @Override
            protected void dealError(Throwable e) {
                super.dealError(e);
                cancelGroupMemberJinYan.setValue(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                cancelGroupMemberJinYan.setValue(false);
            }

        });
    }
}
