/*
 * Wraps the chat settings endpoints as Observables: one reads the blacklist, one reads the current
 * settings, and every other method posts to the same settings-write path with one flag set to 1 or
 * 0. Each toggle pair differs only in that value, so a new switch means copying a pair with a new
 * key. Nothing is stored here and no request runs until the returned Observable is subscribed.
 */
package messager.app.im.model.net.im_setting;

import com.google.gson.reflect.TypeToken;

import common.app.im.model.base.RequstData;
import common.app.im.model.entity.BlackUser;
import common.app.im.model.entity.ImSetting;

import io.reactivex.Observable;

import java.util.List;

import messager.app.im.model.net.ImNetContract;

public class ImSettingImpl implements ImNetContract.ISetting, ISettingConstant {
    @Override
    public Observable<List<BlackUser>> getBlackUser() {
        // The blacklist goes through getResponseBody with a TypeToken to keep the List element
        // type, whereas the settings calls below use getImResponseBody.
        return RequstData.getResponseBody(S_GET_BLACK_LIST, new TypeToken<List<BlackUser>>() {
        });
    }

    @Override
    public Observable<ImSetting> getImSeeting() {
        return RequstData.getImResponseBody(S_GET_SETTING, ImSetting.class);
    }

    @Override
    public Observable<Boolean> setRNoticeOpen() {
        // Only is_rec_msg is sent; the other setting keys are left out of this request.
        return RequstData.getImResponseBody(S_SET_SETTING, new String[]{"is_rec_msg"}, new String[]{"1"}, Boolean.class);
    }

    @Override
    public Observable<Boolean> setRNoticeClose() {
        return RequstData.getImResponseBody(S_SET_SETTING, new String[]{"is_rec_msg"}, new String[]{"0"}, Boolean.class);
    }

    @Override
    public Observable<Boolean> setSNoticeOpen() {
        return RequstData.getImResponseBody(S_SET_SETTING, new String[]{"is_show_msg"}, new String[]{"1"}, Boolean.class);
    }

    @Override
    public Observable<Boolean> setSNoticeClose() {
        return RequstData.getImResponseBody(S_SET_SETTING, new String[]{"is_show_msg"}, new String[]{"0"}, Boolean.class);
    }

    @Override
    public Observable<Boolean> setVoiceAvailableOpen() {
        return RequstData.getImResponseBody(S_SET_SETTING, new String[]{"is_voice"}, new String[]{"1"}, Boolean.class);
    }

    @Override
    public Observable<Boolean> setVoiceAvailableClose() {
        return RequstData.getImResponseBody(S_SET_SETTING, new String[]{"is_voice"}, new String[]{"0"}, Boolean.class);
    }

    @Override
    public Observable<Boolean> setVibrateAvailableOpen() {
        return RequstData.getImResponseBody(S_SET_SETTING, new String[]{"is_vibrate"}, new String[]{"1"}, Boolean.class);
    }

    @Override
    public Observable<Boolean> setVibrateAvailableClose() {
        return RequstData.getImResponseBody(S_SET_SETTING, new String[]{"is_vibrate"}, new String[]{"0"}, Boolean.class);
    }

    @Override
    public Observable<Boolean> disturbPattern(long beginTime, long endTime) {
        // Turns do-not-disturb on and sends both bounds as decimal strings, e.g. beginTime 1320
        // and endTime 480 become 1320 and 480; nothing here checks their order.
        return RequstData.getImResponseBody(S_SET_SETTING, new String[]{"is_not_disturb", "not_disturb_begin", "not_disturb_end"}, new String[]{"1", String.valueOf(beginTime), String.valueOf(endTime)}, Boolean.class);
    }

    @Override
    public Observable<Boolean> disturbPattern() {
        // The no-argument overload switches the mode off and sends no begin or end time.
        return RequstData.getImResponseBody(S_SET_SETTING, new String[]{"is_not_disturb"}, new String[]{"0"}, Boolean.class);
    }

    @Override
    public Observable<Boolean> setReceiver2VoiceOpen() {
        // is_receiver_voice follows the same 1 for open, 0 for close pattern as the other flags.
        return RequstData.getImResponseBody(S_SET_SETTING, new String[]{"is_receiver_voice"}, new String[]{"1"}, Boolean.class);
    }

    @Override
    public Observable<Boolean> setReceiver2VoiceClose() {
        return RequstData.getImResponseBody(S_SET_SETTING, new String[]{"is_receiver_voice"}, new String[]{"0"}, Boolean.class);
    }

    @Override
    public Observable<Boolean> setEnter4SendMsgOpen() {
        return RequstData.getImResponseBody(S_SET_SETTING, new String[]{"is_enter_msg"}, new String[]{"1"}, Boolean.class);
    }

    @Override
    public Observable<Boolean> setEnter4SendMsgClose() {
        return RequstData.getImResponseBody(S_SET_SETTING, new String[]{"is_enter_msg"}, new String[]{"0"}, Boolean.class);
    }
}
