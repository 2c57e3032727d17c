/*
 * Maps an emoji-panel tab id to a new page fragment: classic emoji, animated emoji, or the
 * function page, which alone also receives isGroup. The factory is a lazily created synchronized
 * singleton.
 */
package messager.app.im.ui.fragment.emoji;

import common.app.base.base.BaseFragment;

import messager.app.im.utils.EmotionUtils;

/**
 * 表情面板各页的 Fragment：1 经典表情，3 动态表情，2 功能（相机、相册、红包……）。
 */
public class FragmentFactory {

    private static FragmentFactory sFactory;

    private FragmentFactory() {
    }

    public static synchronized FragmentFactory getSingleFactoryInstance() {
        if (sFactory == null) {
            sFactory = new FragmentFactory();
        }
        return sFactory;
    }

    /**
     * Returns a new fragment on every call and null for any unknown id.
     */
    public BaseFragment getFragment(int id, boolean isGroup) {
        switch (id) {
            case EmotionUtils.EMOTION_CLASSIC_TYPE:
                return EmojiContentFragment.newInstance(EmotionUtils.EMOTION_CLASSIC_TYPE);
            case EmotionUtils.EMOTION_FUNCTION:
                return EmojiFunctionFragment.newInstance(EmotionUtils.EMOTION_FUNCTION, isGroup);
            case EmotionUtils.EMOTION_CLASSIC_DM_TYPE:
                return EmojiPhizFragment.newInstance(EmotionUtils.EMOTION_CLASSIC_DM_TYPE);
            default:
                return null;
        }
    }
}
