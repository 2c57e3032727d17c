/*
 * Declares nine no-argument boolean setting queries and one long[] getter; implementers decide
 * where the values come from.
 */
package messager.app.im.utils;

public interface GlobalSettingsProvider {

    boolean isDisturbPattern();

    boolean isEnter4SendMsg();

    boolean isVoiceOpen();

    boolean isVibrateOpen();

    boolean isSNoticeOpen();

    boolean isRNoticeOpen();

    boolean isReceiver2VoiceOpen();

    boolean canTalkStrange();

    boolean autoTransfer();

    long[] getDisturbPatternTime();

}
