/*
 * Builds alphabetical lists of friends and group members as Observables that run under
 * RxSchedulers.io_main and emit once. Each entry with no cached firstPinyin gets one from
 * PinyinUtil applied to a display name, and the value is written back onto the entry, so the input
 * objects are changed. Entries whose first letter is A–Z or a–z are sorted by their own compareTo.
 * All other entries are relabelled "#" and appended after them in input order.
 */
package messager.app.im.utils;

import android.text.TextUtils;

import common.app.im.model.entity.Friends;
import common.app.im.model.entity.GroupMember;
import common.app.utils.PinyinUtil;
import common.app.utils.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SortUtil {

	//客戶联系人排序
	public static Observable<List<Friends>> sortFriends(List<Friends> mContacts) {
			return Observable.create(new ObservableOnSubscribe<List<Friends>>() {
			@Override
			public void subscribe(ObservableEmitter<List<Friends>> e) throws Exception {
					List<Friends> normalFriens = new ArrayList<>();
					List<Friends> otherFriens = new ArrayList<>();
					boolean isJingo = false;
					for (int i = 0; i < mContacts.size(); i++) {
							Friends friendsBean = mContacts.get(i);
							if (TextUtils.isEmpty(friendsBean.firstPinyin)) {
									// The remark name is used when present, otherwise the
									// nickname.
									friendsBean.firstPinyin = PinyinUtil.firstPinYin(PinyinUtil
													.formatAbbrToPinYin(TextUtils.isEmpty(friendsBean.remarkName) ?
																	friendsBean.nickName : friendsBean.remarkName));
							}

							if (TextUtils.isEmpty(friendsBean.firstPinyin)) {
									// Fallback for names that give no pinyin, so charAt(0) below
									// never meets an empty string.
									friendsBean.firstPinyin = "#";
							}
							//根据拼音首个字母对数据进行分组
							char charAt = friendsBean.firstPinyin.charAt(0);
							if ((charAt >= 'A' && charAt <= 'Z') || (charAt >= 'a' && charAt <= 'z')) {
									normalFriens.add(friendsBean);
							} else {
									// Digits, symbols and other non-Latin first characters are all
									// set to "#" so they share one label.
									friendsBean.firstPinyin = "#";
									otherFriens.add(friendsBean);
									isJingo = true;
							}
					}
					// Example: first letters B, 7, A end as the B and A entries in compareTo
					// order, followed by the 7 entry now labelled "#".
					Collections.sort(normalFriens);
					if (isJingo) {
							normalFriens.addAll(otherFriens);
					}
					otherFriens.clear();
					// Emits a new list that holds the same entry objects as the input.
					e.onNext(normalFriens);
			}
	}).compose(RxSchedulers.io_main());

	}

	//群成员排序
	public static Observable<List<GroupMember>> sortGroupMemeber(List<GroupMember> mContacts, boolean isAdd) {

			return Observable.create(new ObservableOnSubscribe<List<GroupMember>>() {
			@Override
			public void subscribe(ObservableEmitter<List<GroupMember>> e) throws Exception {
					List<GroupMember> normalFriens = new ArrayList<>();
					List<GroupMember> otherFriens = new ArrayList<>();
					boolean isJingo = false;
					for (int i = 0; i < mContacts.size(); i++) {
							GroupMember friendsBean = mContacts.get(i);
							// Role "0" is always skipped; isAdd also drops role "2" when true and
							// role "1" when false. A null role throws here, and Observable.create
							// passes the exception on as an error.
							if (isAdd) {
									if (friendsBean.role.equals("0") || friendsBean.role.equals("2")) {
										continue;
									}
							} else {
									if (friendsBean.role.equals("0") || friendsBean.role.equals("1")) {
										continue;
									}
							}
							if (TextUtils.isEmpty(friendsBean.firstPinyin)) {
									// Here the nickname is preferred, with userName as the
									// fallback.
									friendsBean.firstPinyin = PinyinUtil.firstPinYin(
													PinyinUtil.formatAbbrToPinYin(TextUtils.isEmpty(friendsBean.nickName) ? friendsBean.userName : friendsBean.nickName));
							}

							if (TextUtils.isEmpty(friendsBean.firstPinyin)) {
									friendsBean.firstPinyin = "#";
							}
							//根据拼音首个字母对数据进行分组
							char charAt = friendsBean.firstPinyin.charAt(0);
							if ((charAt >= 'A' && charAt <= 'Z') || (charAt >= 'a' && charAt <= 'z')) {
									normalFriens.add(friendsBean);
							} else {
									friendsBean.firstPinyin = "#";
									otherFriens.add(friendsBean);
									isJingo = true;
							}
					}
					Collections.sort(normalFriens);

					if (isJingo) {
							normalFriens.addAll(otherFriens);
					}
					otherFriens.clear();
					e.onNext(normalFriens);
			}
	}).compose(RxSchedulers.io_main());

	}
}
