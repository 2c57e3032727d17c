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

/**
 * Presenter for the emoji/send panel: forwards each kind of outgoing message to ImDataRepository
 * and clears the view's input after text sends.
 */
public class SendPresenter implements SendContract.Presenter {
    private static final String TAG = "SendPresenter";

    private SendContract.View mView;
    @SuppressWarnings("unused")
    private boolean isBind = false;
    private ImDataRepository mRepository;

    /**
     * Registers itself with the view right away, so the view must be ready to accept setPresenter
     * during construction.
     */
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
        // After this, any call that touches mView (the text sends) throws a NullPointerException;
        // only the pure repository forwards remain usable.
        mView = null;
    }


    @Override
    public void sendText(int msgtype, String to, String msg, boolean blockSend) {
        LogUtil.i(TAG, to);
        mRepository.sendText(msgtype, to, msg);
        mView.clearEditText();
        // The message is still sent when blockSend is true; a local notice with the im_block text
        // is simply added after it.
        if (blockSend) {
            mRepository.sendLocalNotice(msgtype, to, mView.getContext().getString(R.string.im_block));
        }
    }

    @Override
    public void sendVoice(int msgtype, String to, String audioPath, int time) {
        mRepository.sendVoice(msgtype, to, audioPath, time);
    }

    @Override
    public void sendLocation(int msgtype, String to, float longitude, float latitude, String locationAddress) {
        mRepository.sendLocation(msgtype, to, longitude, latitude, locationAddress);
    }

    @Override
    public void sendImage(int msgtype, String to, String imagePath, boolean isGif) {
        LogUtil.i(TAG, imagePath);
        mRepository.sendImage(msgtype, to, imagePath, isGif);
    }


    @Override
    public void sendFile(int msgtype, String to, String filePath) {
        mRepository.sendFile(msgtype, to, filePath);
    }

    @Override
    public void sendMessage(XsyMessage message) {
        mRepository.sendMessage(message);
    }

    @Override
    public void sendVideo(int msgtype, String to, String videoPath, String thumbPath, int duration) {
        mRepository.sendVideo(msgtype, to, videoPath, thumbPath, duration);
    }

    /**
     * Sends each entry in list order. Photos go out as images with isGif always true, video
     * suffixes go out as videos with a thumbnail, and every other suffix goes out as a plain file.
     */
    @Override
    public void sendFiles(int msgtype, String to, List<FileInfo> files) {
        for(int i=0; i<files.size(); i++){
           FileInfo fileInfo = files.get(i);
            if(fileInfo.isPhoto){
                sendImage(msgtype, to, fileInfo.getFilePath(), true);
            }else{
                if(FileUtil.checkSuffix(fileInfo.getFilePath(), new String[]{"mp3"})){
                    sendFile(msgtype, to, fileInfo.getFilePath());
                } else if(FileUtil.checkSuffix(fileInfo.getFilePath(), new String[]{"wmv", "rmvb", "avi", "mp4"})){
                    // Takes a frame from the video itself so it can serve as the thumbnail; this
                    // runs on the calling thread, once per video.
                    MediaMetadataRetriever media=new MediaMetadataRetriever();
                    media.setDataSource(fileInfo.getFilePath());
                    Bitmap bitmap= media.getFrameAtTime();
                    String thumbPath = FileUtils.saveBitmap(bitmap);
                    String durationStr = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    int duration = durationStr == null ? 0 : (int) (Long.parseLong(durationStr) / 1000);
                    Log.d("SendPresenter", "sendVideo()" + thumbPath + ", " + fileInfo.getFilePath());
                    // The duration read from the video's metadata, in milliseconds, is passed in
                    // the duration slot in seconds.
                    sendVideo(msgtype,to, fileInfo.getFilePath(), thumbPath, duration);
                }else if(FileUtil.checkSuffix(fileInfo.getFilePath(), new String[]{"wav", "aac", "amr"})){
                    sendFile(msgtype, to, fileInfo.getFilePath());
                }else if(FileUtil.checkSuffix(fileInfo.getFilePath(), new String[]{"doc", "docx", "dot"})){
                    sendFile(msgtype, to, fileInfo.getFilePath());
                }else if(FileUtil.checkSuffix(fileInfo.getFilePath(), new String[]{"xls"})){
                    sendFile(msgtype, to, fileInfo.getFilePath());
                }else if(FileUtil.checkSuffix(fileInfo.getFilePath(), new String[]{"pdf"})){
                    sendFile(msgtype, to, fileInfo.getFilePath());
                }else if(FileUtil.checkSuffix(fileInfo.getFilePath(), new String[]{"ppt", "pptx"})){
                    sendFile(msgtype, to, fileInfo.getFilePath());
                }else if(FileUtil.checkSuffix(fileInfo.getFilePath(), new String[]{"txt"})){
                    sendFile(msgtype, to, fileInfo.getFilePath());
                }else if(FileUtil.checkSuffix(fileInfo.getFilePath(), new String[]{"zip"})){
                    sendFile(msgtype, to, fileInfo.getFilePath());
                }else if(FileUtil.checkSuffix(fileInfo.getFilePath(), new String[]{"apk"})){
                    sendFile(msgtype, to, fileInfo.getFilePath());
                }else{
                    sendFile(msgtype, to, fileInfo.getFilePath());
                }
            }
        }
    }

    @Override
    public void sendYhjfText(int msgtype, String to, String msg, boolean blockSend, int isShow) {
        // Same flow as sendText, except that isShow is forwarded to the repository.
        mRepository.sendYhjfText(msgtype, to, msg, isShow);
        mView.clearEditText();
        if (blockSend) {
            mRepository.sendLocalNotice(msgtype, to, mView.getContext().getString(R.string.im_block));
        }
    }

    @Override
    public void sendYhjfImage(int msgtype, String to, String imagePath, boolean isGif, int isShow) {
        mRepository.sendYhjfImage(msgtype, to, imagePath, isGif, isShow);
    }

    @Override
    public void sendYhjfVoice(int msgtype, String to, String audioPath, int time, String attachment, int isShow) {
        mRepository.sendYhjfVoice(msgtype, to, audioPath, time, attachment, isShow);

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
