/*
 * Exercises one-to-one chat end to end under Robolectric. Each test opens ChatActivity or a
 * ConversionFragment with the other account, then drives it by taps and typing or by feeding
 * EmojiFragment.onActivityResult directly. It then polls with await until the other account's
 * message store (count over otherSide()) or the chat adapter's own list shows the result. Media
 * comes from Robolectric shadows: ShadowMediaPlayer and ShadowMediaMetadataRetriever are told what
 * a file holds, and a ContentProvider registered under MediaStore.AUTHORITY lists one picture. The
 * helpers at the end write files and count the chat's messages by type.
 */
package messager.app.im.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;

import com.app.chat.ChatActivity;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;

import common.app.base.pay.webpay.WebPayActivity;
import common.app.im.event.Chat;
import common.app.im.model.db.DBHelper;
import common.app.pojo.FileInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import messager.app.im.ImTestBase;
import messager.app.im.ui.fragment.chat.ChatFragment;
import messager.app.im.ui.fragment.conversion.ConversionFragment;
import messager.app.im.ui.fragment.emoji.EmojiFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.tigase.messenger.chat.XsyMessage;

/**
 * One-to-one chat: a text from the other account is listed with its unread count and shows in the
 * chat screen; what I send there (text, sticker, picture, video, file, location) reaches the other;
 * a voice plays on a tap, and the chime when it ends; a product card from the other (a buyer) shows as a
 * card; a page's 联系卖家 opens the chat with its product card, which is sent to the seller.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest extends ImTestBase {

    @Test
    public void textFromTheOtherIsListedAndMyReplyReachesIt() {
        otherSends("你好，在吗");
        otherSends("有空吗");

        // 我的 → 聊天
        app.startActivity(new Intent(app, ChatActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        await("the conversation is listed", () -> host.texts().contains("有空吗"));
        assertTrue("two unread", host.texts().contains("2"));
        // Collections.frequency counts every visible text equal to 聊天; exactly one means a single
        // title bar. describe() puts the screen's contents in the failure message.
        assertEquals("one title bar:\n" + host.describe(), 1, java.util.Collections.frequency(host.texts(), "聊天"));

        host.tap("有空吗");
        // Lets the chat fragment come up before shown() fetches it.
        host.settle(1500);
        ConversionFragment chat = shown(ConversionFragment.class);
        await("the chat lists the texts", () -> hasMessage(chat, "你好，在吗") && hasMessage(chat, "有空吗"));

        host.type("et_cons_content", "收到");
        host.tap("iv_more_send");
        await("my reply is listed", () -> hasMessage(chat, "收到"));
        await("the other account receives my reply", () -> count(otherSide(), "body=?", "收到") == 1);

        host.back();
        host.settle(1500);
        shown(ChatFragment.class);
        // Reopening the list after reading must drop the badge: no visible text may be exactly 2.
        await("the list shows my reply as the last message, read", () -> host.texts().contains("收到")
                && !host.texts().contains("2"));
    }

    @Test
    public void stickerPictureVideoFileAndLocationReachTheOther() throws Exception {
        ConversionFragment chat = open(ConversionFragment.class, new Chat(Chat.CHATTYPE_SINGLE, other.innerAccount, other.nickName));
        // The chat's input child fragment, found by its simple class name as tag; the requests
        // below call its onActivityResult directly rather than going through the real camera,
        // picker or map.
        EmojiFragment input = (EmojiFragment) chat.getChildFragmentManager().findFragmentByTag(EmojiFragment.class.getSimpleName());

        // a sticker of the second emoji page is sent as its name
        String sticker = app.getString(messager.app.R.string.daih_001);
        // The grid built by stickerGrid holds only this name, so position 0 is the sticker.
        messager.app.im.ui.fragment.emoji.onclick.EmojiOnItemClick.getInstance(chat.getActivity())
                .getOnItemClickListener(messager.app.im.utils.EmotionUtils.EMOTION_CLASSIC_DM_TYPE)
                .onItemClick(stickerGrid(sticker), null, 0, 0);

        // the camera answers with a video and its first frame
        File video = new File(app.getFilesDir(), "clip.mp4");
        // The clip only has to exist with some length; its bytes are zeros.
        write(video, new byte[2048]);
        // The extras carry the clip's path, its kind and the path of a JPEG written by picture()
        // as its first frame.
        input.onActivityResult(2, Activity.RESULT_OK, new Intent().putExtra("path", video.getPath())
                .putExtra("mimeType", "video").putExtra("thumPath", picture(app, "first.jpg").getPath()));
        // the file picker leaves a file to send
        File doc = new File(app.getFilesDir(), "报价单.txt");
        write(doc, "报价".getBytes("UTF-8"));
        // The picker's result intent carries nothing, so the file to send is the FileInfo row
        // inserted here into DBHelper's dao.
        FileInfo info = new FileInfo();
        info.fileName = doc.getName();
        info.filePath = doc.getPath();
        info.fileSize = doc.length();
        DBHelper.getInstance().getFileInfoDao().insert(info);
        input.onActivityResult(4, Activity.RESULT_OK, new Intent());
        // the map answers with a place while the three uploads still run
        input.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("latitude", 30.6574)
                .putExtra("longitude", 104.0659).putExtra("city", "天府广场"));
        // a photo: 拍照 in the panel, then a tap on the camera view
        host.tap("iv_more_send");
        host.settle(800);
        host.tap("拍照");
        host.settle(800);
        // allow() is called after each settle so that a pending permission request is granted
        // before the next wait.
        host.allow();
        await("the camera opens", () -> host.top() instanceof com.app.my.recording.RecordVideo);
        host.settle(800);
        host.tap("jcameraview");

        await("the sticker arrives", () -> count(otherSide(), "body=?", sticker) == 1);
        // Each of the four item types must arrive exactly once. itemTypes() is built into the
        // description, so a failure lists what did arrive.
        await("picture, video, file and location arrive " + itemTypes(), () -> count(otherSide(), "item_type=?", "3") == 1
                && count(otherSide(), "item_type=?", "4") == 1 && count(otherSide(), "item_type=?", "2") == 1
                && count(otherSide(), "item_type=?", "1") == 1);
        host.back();
        host.settle(500);
        // A fresh fragment reloads the chat from history, so the check covers stored messages and
        // not just the rows added while sending.
        ConversionFragment again = open(ConversionFragment.class, new Chat(Chat.CHATTYPE_SINGLE, other.innerAccount, other.nickName));
        await("all are in my chat history", () -> types(again, XsyMessage.Type.IMAGE) == 1 && types(again, XsyMessage.Type.VIDEO) == 1
                && types(again, XsyMessage.Type.FILE) == 1 && types(again, XsyMessage.Type.LOCATION) == 1);
        // The only text message in this test is the sticker, sent as its name.
        assertEquals(1, types(again, XsyMessage.Type.TXT));
    }

    @Test
    public void placePickedOnTheMapReachesTheOther() throws Exception {
        openTheMap();
        host.tap("发送");
        // LIKE with wildcards, because the place's body holds more than the place name.
        await("the other account gets the place", () -> count(otherSide(), "body LIKE ?", "%天府广场附近%") == 1);
    }

    @Test
    public void placeFoundBySearchReachesTheOther() throws Exception {
        openTheMap();
        host.tap("search");
        await("the search opens", () -> host.top() instanceof common.app.mall.ChatMapSeachActivity);
        host.type("main_search_address", "春熙路");
        await("the place is found", () -> host.texts().contains("春熙路步行街"));
        host.tap("春熙路步行街");
        // After a search pick, the map must be back on top with the found name among its texts.
        await("the map heads its list with it", () -> host.top() instanceof common.app.mall.ChatMapActivity
                && host.texts().contains("春熙路"));
        host.tap("发送");
        await("the other account gets the place", () -> count(otherSide(), "body LIKE ?", "%春熙路%") == 1);
    }

    /**
     * In my chat with the other: + → 位置, and the map around me (the location client and geocoder
     * of an earlier test's map, whose screen was never closed, are gone as in a new app process).
     */
    private void openTheMap() throws Exception {
        // The location client and geocoder are static, so they outlive an earlier test's map;
        // nulling them makes the map build new ones.
        resetStatic(common.app.utils.LocationUtil.class, "mLocClient", null);
        resetStatic(common.app.utils.LocationUtil.class, "geoCoder", null);
        open(ConversionFragment.class, new Chat(Chat.CHATTYPE_SINGLE, other.innerAccount, other.nickName));
        host.tap("iv_more_send");
        host.settle(800);
        host.tap("位置");
        host.settle(800);
        host.allow();
        await("the map opens", () -> host.top() instanceof common.app.mall.ChatMapActivity);
        host.settle(800);
        // A second allow() covers a request the map itself may raise once it is open.
        host.allow();
        await("the map lists the places around me", () -> host.texts().contains("天府广场附近"));
    }

    @Test
    public void voiceMessagePlaysOnTap() throws Exception {
        File voice = new File(app.getFilesDir(), "voice.amr");
        write(voice, new byte[1024]);
        // the phone's player knows the clip: three seconds of sound
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // and the chime after it, the asset play_completed.mp3, given to it as a file descriptor: a second
        DataSource.setFileDescriptorTransform((fd, offset) -> "resources.ap_@" + offset);
        AssetFileDescriptor asset = app.getAssets().openFd("play_completed.mp3");
        DataSource chime = DataSource.toDataSource(asset.getFileDescriptor(), asset.getStartOffset(), asset.getLength());
        ShadowMediaPlayer.addMediaInfo(chime, new ShadowMediaPlayer.MediaInfo(1000, 0));
        ConversionFragment chat = open(ConversionFragment.class, new Chat(Chat.CHATTYPE_SINGLE, other.innerAccount, other.nickName));
        // The voice is sent through the repository with a length of 3, so no recording is needed.
        messager.app.im.model.ImDataRepository.getInstance().sendVoice(Chat.CHATTYPE_SINGLE, other.innerAccount, voice.getPath(), 3);
        await("the voice is listed", () -> types(chat, XsyMessage.Type.VOICE) == 1);
        host.tap("voice_bubble");
        // Passes only when the shared player is STARTED on the voice file itself, not on some
        // other source.
        await("it plays", () -> {
            MediaPlayer player = player();
            return player != null && shadowOf(player).getState() == ShadowMediaPlayer.State.STARTED
                    && DataSource.toDataSource(voice.getPath()).equals(shadowOf(player).getDataSource());
        });
        await("the chime plays when it ends", () -> {
            MediaPlayer player = player();
            return player != null && shadowOf(player).getState() == ShadowMediaPlayer.State.STARTED
                    && chime.equals(shadowOf(player).getDataSource());
        });
    }

    @Test
    public void videoFromTheFilePickerTellsItsLength() throws Exception {
        ConversionFragment chat = open(ConversionFragment.class, new Chat(Chat.CHATTYPE_SINGLE, other.innerAccount, other.nickName));
        EmojiFragment input = (EmojiFragment) chat.getChildFragmentManager().findFragmentByTag(EmojiFragment.class.getSimpleName());
        // the file picker leaves a video of 3 seconds (4 KB) to send; the phone knows its length and first frame
        File video = new File(app.getFilesDir(), "trip.mp4");
        write(video, new byte[4096]);
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        FileInfo info = new FileInfo();
        info.fileName = video.getName();
        info.filePath = video.getPath();
        info.fileSize = video.length();
        DBHelper.getInstance().getFileInfoDao().insert(info);
        input.onActivityResult(4, Activity.RESULT_OK, new Intent());
        await("the other account gets a video of 3 seconds", () -> count(otherSide(), "item_type=? AND oob_length=?", "4", "3") == 1);
    }

    @Test
    public void voiceThatCannotBeReadStopsPlaying() throws Exception {
        File voice = new File(app.getFilesDir(), "damaged.amr");
        write(voice, new byte[1024]);
        // the phone's player cannot read the clip, but plays the chime
        ShadowMediaPlayer.addException(DataSource.toDataSource(voice.getPath()), new java.io.IOException("Prepare failed."));
        DataSource.setFileDescriptorTransform((fd, offset) -> "resources.ap_@" + offset);
        AssetFileDescriptor asset = app.getAssets().openFd("play_completed.mp3");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(asset.getFileDescriptor(), asset.getStartOffset(), asset.getLength()),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        ConversionFragment chat = open(ConversionFragment.class, new Chat(Chat.CHATTYPE_SINGLE, other.innerAccount, other.nickName));
        messager.app.im.model.ImDataRepository.getInstance().sendVoice(Chat.CHATTYPE_SINGLE, other.innerAccount, voice.getPath(), 2);
        await("the voice is listed", () -> types(chat, XsyMessage.Type.VOICE) == 1);
        // The voice must reach the other account before its bubble is tapped, so the tap acts on a
        // stored, sent row.
        await("the other account gets the voice", () -> count(otherSide(), "item_type=?", "6") == 1);
        host.settle(1500);
        host.tap("voice_bubble");
        host.settle(800);
        // Passes only when the voice icon's drawable is not an AnimationDrawable 800 ms after the
        // tap.
        assertTrue("the voice icon shows it still plays", !(((android.widget.ImageView) host.find("voice_content")).getDrawable()
                instanceof android.graphics.drawable.AnimationDrawable));
    }

    @Test
    public void voiceKeyShowsTheTalkButton() {
        open(ConversionFragment.class, new Chat(Chat.CHATTYPE_SINGLE, other.innerAccount, other.nickName));
        host.tap("iv_talk_keyboard");
        host.settle(800);
        host.allow();
        // find() returns null until the view exists, so this waits for the talk button to be
        // inflated.
        await("the talk button shows", () -> host.find("bt_talk") != null);
    }

    @Test
    public void productCardFromTheBuyerIsShown() {
        Map<String, String> card = new HashMap<>();
        card.put("MSG_TYPE", "MESSAGE_PRODUCT_TYPE");
        // The share data is the product as JSON with an empty icon; the card must show its price,
        // 199.00.
        card.put("MESSAGE_SHARE_DATA", "{\"goodId\":\"7\",\"goodTitle\":\"蓝牙耳机\",\"goodPrice\":\"199.00\",\"goodICo\":\"\"}");
        otherSends("蓝牙耳机", card);
        open(ConversionFragment.class, new Chat(Chat.CHATTYPE_SINGLE, other.innerAccount, other.nickName));
        await("the card shows the product and its price", () -> host.find("goods_title") != null
                && host.texts().contains("199.00"));
    }

    @Test
    public void productCardFromThePagesContactTheSellerIsSent() {
        // The pay page is opened at the test server's base site.
        app.startActivity(new Intent(app, WebPayActivity.class).putExtra(WebPayActivity.KEY_URL, server.server().baseSite())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        await("the pay page is shown", () -> host.top() instanceof WebPayActivity && host.find("web") != null);
        // The argument joins the other's account, nickname and the product JSON with |, and is
        // passed to the page's androidapp.toChat.
        host.perform("page:androidapp.toChat=" + other.innerAccount + "|" + other.nickName
                + "|{\"goodId\":\"1\",\"goodTitle\":\"蓝牙耳机\",\"goodPrice\":\"299.00\",\"goodICo\":\"\"}");
        await("the chat shows the card to send", () -> host.find("goods_lcoal_send") != null
                && host.texts().contains("蓝牙耳机") && host.texts().contains("299.00"));
        host.tap("goods_lcoal_send");
        // The trailing quote in the pattern matches MESSAGE_PRODUCT_TYPE only where it ends a
        // quoted value in ext_data.
        await("the seller receives the card", () -> count(otherSide(), "body=? AND ext_data LIKE ?", "蓝牙耳机",
                "%MESSAGE_PRODUCT_TYPE\"%") == 1);
    }

    /**
     * The voices' player, shared by the chat's rows.
     */
    private static MediaPlayer player() {
        try {
            // mMediaPlayer is a private static field of MediaManager, so it is read by reflection
            // with a null receiver. It may be null before anything has played, which the await
            // lambdas allow for.
            java.lang.reflect.Field f = messager.app.im.ui.fragment.emoji.recoder.view.MediaManager.class.getDeclaredField("mMediaPlayer");
            f.setAccessible(true);
            return (MediaPlayer) f.get(null);
        } catch (ReflectiveOperationException e) {
            // A missing field fails the test outright instead of surfacing as a checked exception.
            throw new AssertionError(e);
        }
    }

    @Test
    public void pictureChosenInTheAlbumReachesTheOther() throws Exception {
        // Set before the provider is registered, because query() reads this static field on every
        // call.
        OnePictureMediaStore.picture = picture(app, "album.jpg");
        Robolectric.setupContentProvider(OnePictureMediaStore.class, MediaStore.AUTHORITY);
        open(ConversionFragment.class, new Chat(Chat.CHATTYPE_SINGLE, other.innerAccount, other.nickName));
        host.tap("iv_more_send");
        host.settle(800);
        host.tap("相册");
        host.settle(800);
        host.allow();
        await("the gallery opens", () -> host.top() instanceof PictureSelectorSupporterActivity);
        host.settle(800);
        host.allow();
        // The check button exists only once the gallery has listed the picture.
        await("the gallery lists the picture", () -> host.find("btnCheck") != null);
        host.tap("btnCheck");
        host.settle(800);
        host.tap("ps_tv_complete");
        await("the other account gets the picture", () -> count(otherSide(), "item_type=?", "3") == 1);
    }

    /**
     * The phone's media store (Robolectric has none), holding one picture for the gallery to list (over
     * 1 KB: the gallery leaves out smaller files).
     */
    public static class OnePictureMediaStore extends ContentProvider {
        /**
         * Static, so the test can set it before Robolectric creates the provider instance.
         */
        static File picture;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // One row whose columns follow the order the caller asked for.
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                String column = projection[i];
                // Each column is filled by name, and any other column gets 1L. For example, a
                // projection of _data, _size and width yields the path, the file's length and 640.
                row[i] = column.equals("_data") ? picture.getPath() : column.equals("mime_type") ? "image/jpeg"
                        : column.equals("_display_name") ? picture.getName() : column.equals("bucket_display_name") ? "Camera"
                        : column.equals("_size") ? picture.length() : column.equals("width") ? 640 : column.equals("height") ? 480
                        : column.equals("media_type") ? 1 : 1L;
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private String itemTypes() {
        StringBuilder sb = new StringBuilder();
        // All rows of the other side with two columns and no filter; try-with-resources closes the
        // cursor.
        try (android.database.Cursor c = app.getContentResolver().query(otherSide(), new String[]{"item_type", "body"}, null, null, null)) {
            // A null cursor is treated as no rows.
            while (c != null && c.moveToNext()) {
                sb.append(c.getInt(0)).append(':').append(c.getString(1)).append(' ');
            }
        }
        return sb.toString();
    }

    private android.widget.GridView stickerGrid(String name) {
        android.widget.GridView grid = new android.widget.GridView(app);
        // The adapter gets a one-item list, so whatever position is clicked in the grid, item 0 is
        // the named sticker.
        grid.setAdapter(new messager.app.im.ui.fragment.emoji.adapter.EmojiPhizAdapter(app,
                java.util.Collections.singletonList(name), 10, messager.app.im.utils.EmotionUtils.EMOTION_CLASSIC_DM_TYPE));
        return grid;
    }

    static File picture(android.content.Context app, String name) throws Exception {
        File f = new File(app.getFilesDir(), name);
        // A blank 640×480 bitmap, the same size the media store reports, saved as a JPEG at
        // quality 90.
        Bitmap b = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    private static void write(File f, byte[] data) throws Exception {
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(data);
        }
    }

    /**
     * Counts the adapter's messages of one type, skipping those for which ConversionUtils.isNoice
     * is true; the tests use it to require exactly one of each kind.
     */
    static int types(ConversionFragment chat, XsyMessage.Type type) {
        int n = 0;
        for (XsyMessage m : chat.getAdapter().getmMessages()) {
            if (m.getType() == type && !messager.app.im.ui.fragment.conversion.ConversionUtils.isNoice(m)) {
                n++;
            }
        }
        return n;
    }

    static boolean hasMessage(ConversionFragment chat, String body) {
        for (XsyMessage m : chat.getAdapter().getmMessages()) {
            // Rows without a body are skipped; the match is on the exact message text.
            if (m.getBody() != null && body.equals(m.getBody().getMessage())) {
                return true;
            }
        }
        return false;
    }
}
