package common.app.im.utils;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import common.app.AppApplication;

/**
 * 读取手机通讯录（姓名和手机号），读完回调一次。用法：getSupportLoaderManager().initLoader(id, args, contactData)。
 */
public class ContactData implements LoaderManager.LoaderCallbacks<Cursor> {

    public static class Contact {
        public String name;
        public String phone;
    }

    public interface OnContactsLoaded {
        void onLoaded(List<Contact> list);
    }

    private final OnContactsLoaded mListener;

    public ContactData(OnContactsLoaded listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(AppApplication.getContext(), ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
        Map<String, Contact> byPhone = new LinkedHashMap<>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                String name = cursor.getString(0);
                String phone = cursor.getString(1);
                if (TextUtils.isEmpty(phone)) continue;
                phone = phone.replaceAll("[^0-9+]", "");
                if (phone.startsWith("+86")) {
                    phone = phone.substring(3);
                }
                if (TextUtils.isEmpty(phone) || byPhone.containsKey(phone)) continue;
                Contact c = new Contact();
                c.name = TextUtils.isEmpty(name) ? phone : name;
                c.phone = phone;
                byPhone.put(phone, c);
            } while (cursor.moveToNext());
        }
        if (mListener != null) {
            mListener.onLoaded(new ArrayList<>(byPhone.values()));
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
    }
}
