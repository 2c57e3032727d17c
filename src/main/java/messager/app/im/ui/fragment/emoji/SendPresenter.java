/*
 * Presenter for a chat input panel that turns the view's send requests into calls on the shared
 * ImDataRepository, with one method per message kind. The constructor wires both ends together: it
 * stores the view, hands itself to the view through setPresenter and takes the repository
 * singleton. The text methods also clear the view's edit box and, when blockSend is set, add a
 * local notice built from the im_block string resource. The other send methods only forward their
 * arguments. sendFiles splits a picked list into sendImage, sendVideo or sendFile calls, one per
 * item.
 */
package messager.app.im.ui.fragment.emoji;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import common.app.pojo.FileInfo;
import common.app.utils.FileUtil;
import common.app.utils.FileUtils;
import common.app.utils.LogUtil;

import java.util.List;

import messager.app.R;
import messager.app.im.model.ImDataRepository;

import org.tigase.messenger.chat.XsyMessage;

public class SendPresenter implements SendContract.Presenter {
    private static final String TAG = "SendPresenter";

    /**
     * Set once in the constructor and cleared by unsubscribe. The text methods read it for
     * clearEditText and getContext, so they must run while the view is still attached.
     */
    private SendContract.View mView;
    @SuppressWarnings("unused")
    private boolean isBind = false;
    private ImDataRepository mRepository;

    public SendPresenter(SendContract.View view){
        this.mView = view;
        mView.setPresenter(this);
        mRepository = ImDataRepository.getInstance();
    }


    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        mView = null;
    }


    @Override
    public void sendText(int chatType, String to, String content, boolean blockSend) {
        LogUtil.i(TAG, to);
        mRepository.sendText(chatType, to, content);
        mView.clearEditText();
        if (blockSend) {
            mRepository.sendLocalNotice(chatType, to, mView.getContext().getString(R.string.im_block));
        }
    }

    @Override
    public void sendVoice(int chatType, String to, String voicePath, int time) {
        mRepository.sendVoice(chatType, to, voicePath, time);
    }

    @Override
    public void sendLocation(int chatType, String to, float latitude, float longitude, String address) {
        mRepository.sendLocation(chatType, to, latitude, longitude, address);
    }

    @Override
    public void sendImage(int chatType, String to, String imagePath, boolean isGif) {
        LogUtil.i(TAG, imagePath);
        mRepository.sendImage(chatType, to, imagePath, isGif);
    }


    @Override
    public void sendFile(int chatType, String to, String filePath) {
        mRepository.sendFile(chatType, to, filePath);
    }

    @Override
    public void sendMessage(XsyMessage message) {
        mRepository.sendMessage(message);
    }

    @Override
    public void sendVideo(int chatType, String to, String videoPath, String thumbnailPath, int duration) {
        mRepository.sendVideo(chatType, to, videoPath, thumbnailPath, duration);
    }

    /**
     * Items are handled one at a time in list order. An empty list sends nothing.
     */
    @Override
    public void sendFiles(int chatType, String to, List<FileInfo> files) {
        for(int i=0; i<files.size(); i++){
           FileInfo fileInfo = files.get(i);
            // Every item flagged isPhoto goes out as an image with isGif set to true, whatever its
            // extension.
            if(fileInfo.isPhoto){
                sendImage(chatType, to, fileInfo.getFilePath(), true);
            }else{
                // Only non-photo items reach this chain. Every branch except the video one ends in
                // sendFile, so an unmatched extension is also sent as a plain file.
                if(FileUtil.checkSuffix(fileInfo.getFilePath(), new String[]{"mp3"})){
                    sendFile(chatType, to, fileInfo.getFilePath());
                } else if(FileUtil.checkSuffix(fileInfo.getFilePath(), new String[]{"wmv", "rmvb", "avi", "mp4"})){
                    // For a video suffix a thumbnail is built: a frame taken from the file by
                    // getFrameAtTime is written out by FileUtils.saveBitmap, and the returned path
                    // is sent with the video.
                    MediaMetadataRetriever media=new MediaMetadataRetriever();
                    media.setDataSource(fileInfo.getFilePath());
                    Bitmap bitmap= media.getFrameAtTime();
                    String thumbPath = FileUtils.saveBitmap(bitmap);
                    String durationStr = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    // Missing duration metadata yields 0. Otherwise integer division keeps whole
                    // seconds, so "95400" becomes 95.
                    int duration = durationStr == null ? 0 : (int) (Long.parseLong(durationStr) / 1000);
                    Log.d("SendPresenter", "sendVideo()" + thumbPath + ", " + fileInfo.getFilePath());
                    // The duration read from the video's metadata, in milliseconds, is passed in
                    // the duration slot in seconds.
                    sendVideo(chatType,to, fileInfo.getFilePath(), thumbPath, duration);
                }else if(FileUtil.checkSuffix(fileInfo.getFilePath(), new String[]{"wav", "aac", "amr"})){
                    sendFile(chatType, to, fileInfo.getFilePath());
                }else if(FileUtil.checkSuffix(fileInfo.getFilePath(), new String[]{"doc", "docx", "dot"})){
                    sendFile(chatType, to, fileInfo.getFilePath());
                }else if(FileUtil.checkSuffix(fileInfo.getFilePath(), new String[]{"xls"})){
                    sendFile(chatType, to, fileInfo.getFilePath());
                }else if(FileUtil.checkSuffix(fileInfo.getFilePath(), new String[]{"pdf"})){
                    sendFile(chatType, to, fileInfo.getFilePath());
                }else if(FileUtil.checkSuffix(fileInfo.getFilePath(), new String[]{"ppt", "pptx"})){
                    sendFile(chatType, to, fileInfo.getFilePath());
                }else if(FileUtil.checkSuffix(fileInfo.getFilePath(), new String[]{"txt"})){
                    sendFile(chatType, to, fileInfo.getFilePath());
                }else if(FileUtil.checkSuffix(fileInfo.getFilePath(), new String[]{"zip"})){
                    sendFile(chatType, to, fileInfo.getFilePath());
                }else if(FileUtil.checkSuffix(fileInfo.getFilePath(), new String[]{"apk"})){
                    sendFile(chatType, to, fileInfo.getFilePath());
                }else{
                    sendFile(chatType, to, fileInfo.getFilePath());
                }
            }
        }
    }

    @Override
    public void sendYhjfText(int chatType, String to, String content, boolean blockSend, int showTime) {
        // Same flow as sendText, except that showTime is forwarded to the repository.
        mRepository.sendYhjfText(chatType, to, content, showTime);
        mView.clearEditText();
        if (blockSend) {
            mRepository.sendLocalNotice(chatType, to, mView.getContext().getString(R.string.im_block));
        }
    }

    @Override
    public void sendYhjfImage(int chatType, String to, String imagePath, boolean isGif, int showTime) {
        // Forwards showTime unchanged and, unlike the text variant, leaves the view untouched.
        mRepository.sendYhjfImage(chatType, to, imagePath, isGif, showTime);
    }

    @Override
    public void sendYhjfVoice(int chatType, String to, String voicePath, int time, String voiceChange, int showTime) {
        // voiceChange and showTime are passed straight through with the voice path and length.
        mRepository.sendYhjfVoice(chatType, to, voicePath, time, voiceChange, showTime);

    }

    @Override
    public void sendSelectGroupMemberText(int chatType, String to, String content, boolean blockSend, String atId) {
        LogUtil.i(TAG, to);
        // atId is handed to the repository together with the text; clearing the input
        // and the block notice match sendText.
        mRepository.sendSelectGroupMemberText(chatType, to, content, atId);
        mView.clearEditText();
        if (blockSend) {
            mRepository.sendLocalNotice(chatType, to, mView.getContext().getString(R.string.im_block));
        }
    }
}
