/*
 * Builds, once when the class is first initialized, two insertion-ordered maps from a localized
 * emoticon text tag to a drawable resource id, plus two lists of chat function entries, and serves
 * them through static lookups. Every map key is a string read through the Context from
 * Injection.provideContext(), so incoming text must match the resource strings as they resolved at
 * that moment. The int constants choose which table a call reads: getImgByName turns one tag into
 * a drawable id or -1, getEmojiMap hands back a whole map, and getEmojiList hands back the group
 * or non-group function list. isCustomEmoji only checks a text prefix and never touches the
 * tables.
 */
package messager.app.im.utils;

import android.content.Context;

import common.app.Injection;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import messager.app.R;
import messager.app.im.pojo.EmojiFunction;

public class EmotionUtils {

    /**
     * Type selectors passed to getImgByName, getEmojiMap and getEmojiList; each method handles
     * only some of them, and a value it does not handle yields -1, EMPTY_MAP or a new empty list
     * respectively.
     */
    public static final int EMOTION_CLASSIC_ALL = 0;
    public static final int EMOTION_CLASSIC_TYPE = 1;
    public static final int EMOTION_FUNCTION = 2;
    public static final int EMOTION_CLASSIC_DM_TYPE = 3;

    /**
     * Returned by getEmojiMap for selectors that have no map of their own (EMOTION_CLASSIC_ALL,
     * EMOTION_FUNCTION or any other value); nothing in this class puts entries into it.
     */
    public static LinkedHashMap<String, Integer> EMPTY_MAP = new LinkedHashMap<>();
    /**
     * Filled from the daih_ string and drawable resources in the static block; LinkedHashMap
     * iterates its entries in that insertion order.
     */
    public static LinkedHashMap<String, Integer> EMOTION_DM_MAP = new LinkedHashMap<>();
    /**
     * Maps each f_static_ string resource value to the drawable of the same name; getImgByName
     * reads it first for EMOTION_CLASSIC_ALL, and callers of getEmojiMap iterate it in insertion
     * order.
     */
    public static LinkedHashMap<String, Integer> EMOTION_CLASSIC_MAP = new LinkedHashMap<>();

    /**
     * Non-group function entries, assigned in the static block; the JVM finishes that block before
     * any static method or field of this class can be used, so callers never see it null.
     */
    public static ArrayList<EmojiFunction> EMOJI_FUNCTION;
    /**
     * Group counterpart of EMOJI_FUNCTION, chosen by getEmojiList when its group flag is true.
     */
    public static ArrayList<EmojiFunction> EMOJI_GROUP_FUNCTION;

    static {
        // Runs once per class loader, at first use of the class. Every key below is resolved
        // through this Context at that moment, so if the strings later resolve differently (for
        // example after a locale change), the maps still hold the old text and lookups with the
        // new text miss.
        Context context = Injection.provideContext();
        // Each put pairs a string resource with the drawable resource of the same name. If two
        // resources yield the same text, the later put replaces the value but keeps the first
        // entry's position, so the map size counts distinct strings, not put calls.
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_000), R.drawable.f_static_000);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_001), R.drawable.f_static_001);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_002), R.drawable.f_static_002);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_003), R.drawable.f_static_003);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_004), R.drawable.f_static_004);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_004), R.drawable.f_static_004);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_005), R.drawable.f_static_005);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_006), R.drawable.f_static_006);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_007), R.drawable.f_static_007);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_008), R.drawable.f_static_008);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_009), R.drawable.f_static_009);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_010), R.drawable.f_static_010);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_011), R.drawable.f_static_011);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_012), R.drawable.f_static_012);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_013), R.drawable.f_static_013);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_014), R.drawable.f_static_014);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_015), R.drawable.f_static_015);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_016), R.drawable.f_static_016);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_017), R.drawable.f_static_017);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_018), R.drawable.f_static_018);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_019), R.drawable.f_static_019);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_020), R.drawable.f_static_020);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_021), R.drawable.f_static_021);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_022), R.drawable.f_static_022);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_023), R.drawable.f_static_023);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_024), R.drawable.f_static_024);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_025), R.drawable.f_static_025);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_026), R.drawable.f_static_026);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_027), R.drawable.f_static_027);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_028), R.drawable.f_static_028);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_029), R.drawable.f_static_029);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_030), R.drawable.f_static_030);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_031), R.drawable.f_static_031);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_032), R.drawable.f_static_032);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_033), R.drawable.f_static_033);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_034), R.drawable.f_static_034);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_035), R.drawable.f_static_035);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_036), R.drawable.f_static_036);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_037), R.drawable.f_static_037);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_038), R.drawable.f_static_038);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_039), R.drawable.f_static_039);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_040), R.drawable.f_static_040);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_041), R.drawable.f_static_041);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_042), R.drawable.f_static_042);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_043), R.drawable.f_static_043);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_044), R.drawable.f_static_044);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_045), R.drawable.f_static_045);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_046), R.drawable.f_static_046);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_047), R.drawable.f_static_047);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_048), R.drawable.f_static_048);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_049), R.drawable.f_static_049);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_050), R.drawable.f_static_050);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_051), R.drawable.f_static_051);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_052), R.drawable.f_static_052);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_053), R.drawable.f_static_053);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_054), R.drawable.f_static_054);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_055), R.drawable.f_static_055);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_056), R.drawable.f_static_056);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_057), R.drawable.f_static_057);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_058), R.drawable.f_static_058);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_059), R.drawable.f_static_059);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_060), R.drawable.f_static_060);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_061), R.drawable.f_static_061);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_062), R.drawable.f_static_062);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_063), R.drawable.f_static_063);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_064), R.drawable.f_static_064);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_065), R.drawable.f_static_065);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_066), R.drawable.f_static_066);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_067), R.drawable.f_static_067);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_068), R.drawable.f_static_068);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_069), R.drawable.f_static_069);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_070), R.drawable.f_static_070);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_071), R.drawable.f_static_071);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_072), R.drawable.f_static_072);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_073), R.drawable.f_static_073);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_074), R.drawable.f_static_074);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_075), R.drawable.f_static_075);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_076), R.drawable.f_static_076);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_077), R.drawable.f_static_077);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_078), R.drawable.f_static_078);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_079), R.drawable.f_static_079);

        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_081), R.drawable.f_static_081);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_088), R.drawable.f_static_088);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_083), R.drawable.f_static_083);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_084), R.drawable.f_static_084);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_085), R.drawable.f_static_085);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_086), R.drawable.f_static_086);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_087), R.drawable.f_static_087);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_088), R.drawable.f_static_088);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_089), R.drawable.f_static_089);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_090), R.drawable.f_static_090);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_091), R.drawable.f_static_091);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_092), R.drawable.f_static_092);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_093), R.drawable.f_static_093);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_094), R.drawable.f_static_094);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_095), R.drawable.f_static_095);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_096), R.drawable.f_static_096);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_097), R.drawable.f_static_097);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_098), R.drawable.f_static_098);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_099), R.drawable.f_static_099);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_100), R.drawable.f_static_100);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_101), R.drawable.f_static_101);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_102), R.drawable.f_static_102);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_103), R.drawable.f_static_103);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_104), R.drawable.f_static_104);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_105), R.drawable.f_static_105);
        EMOTION_CLASSIC_MAP.put(context.getString(R.string.f_static_106), R.drawable.f_static_106);

        // Separate table, addressed alone by EMOTION_CLASSIC_DM_TYPE and consulted second for
        // EMOTION_CLASSIC_ALL.
        EMOTION_DM_MAP.put(context.getString(R.string.daih_001), R.drawable.daih_001);
        EMOTION_DM_MAP.put(context.getString(R.string.daih_002), R.drawable.daih_002);
        EMOTION_DM_MAP.put(context.getString(R.string.daih_003), R.drawable.daih_003);
        EMOTION_DM_MAP.put(context.getString(R.string.daih_004), R.drawable.daih_004);
        EMOTION_DM_MAP.put(context.getString(R.string.daih_005), R.drawable.daih_005);
        EMOTION_DM_MAP.put(context.getString(R.string.daih_006), R.drawable.daih_006);
        EMOTION_DM_MAP.put(context.getString(R.string.daih_007), R.drawable.daih_007);
        EMOTION_DM_MAP.put(context.getString(R.string.daih_008), R.drawable.daih_008);
        EMOTION_DM_MAP.put(context.getString(R.string.daih_009), R.drawable.daih_009);
        EMOTION_DM_MAP.put(context.getString(R.string.daih_010), R.drawable.daih_010);
        EMOTION_DM_MAP.put(context.getString(R.string.daih_011), R.drawable.daih_011);
        EMOTION_DM_MAP.put(context.getString(R.string.daih_012), R.drawable.daih_012);
        EMOTION_DM_MAP.put(context.getString(R.string.daih_013), R.drawable.daih_013);
        EMOTION_DM_MAP.put(context.getString(R.string.daih_014), R.drawable.daih_014);
        EMOTION_DM_MAP.put(context.getString(R.string.daih_015), R.drawable.daih_015);
        EMOTION_DM_MAP.put(context.getString(R.string.daih_016), R.drawable.daih_016);
        EMOTION_DM_MAP.put(context.getString(R.string.daih_017), R.drawable.daih_017);
        EMOTION_DM_MAP.put(context.getString(R.string.daih_018), R.drawable.daih_018);
        EMOTION_DM_MAP.put(context.getString(R.string.daih_019), R.drawable.daih_019);
        EMOTION_DM_MAP.put(context.getString(R.string.daih_020), R.drawable.daih_020);
        EMOTION_DM_MAP.put(context.getString(R.string.daih_021), R.drawable.daih_021);
        EMOTION_DM_MAP.put(context.getString(R.string.daih_022), R.drawable.daih_022);
        EMOTION_DM_MAP.put(context.getString(R.string.daih_023), R.drawable.daih_023);
        EMOTION_DM_MAP.put(context.getString(R.string.daih_024), R.drawable.daih_024);
        EMOTION_DM_MAP.put(context.getString(R.string.daih_025), R.drawable.daih_025);
        EMOTION_DM_MAP.put(context.getString(R.string.daih_026), R.drawable.daih_026);
        EMOTION_DM_MAP.put(context.getString(R.string.daih_027), R.drawable.daih_027);
        EMOTION_DM_MAP.put(context.getString(R.string.daih_028), R.drawable.daih_028);
        EMOTION_DM_MAP.put(context.getString(R.string.daih_029), R.drawable.daih_029);
        EMOTION_DM_MAP.put(context.getString(R.string.daih_030), R.drawable.daih_030);
        EMOTION_DM_MAP.put(context.getString(R.string.daih_031), R.drawable.daih_031);
        EMOTION_DM_MAP.put(context.getString(R.string.daih_032), R.drawable.daih_032);
        EMOTION_DM_MAP.put(context.getString(R.string.daih_033), R.drawable.daih_033);
        EMOTION_DM_MAP.put(context.getString(R.string.daih_034), R.drawable.daih_034);
        EMOTION_DM_MAP.put(context.getString(R.string.daih_035), R.drawable.daih_035);
        EMOTION_DM_MAP.put(context.getString(R.string.daih_036), R.drawable.daih_036);
        EMOTION_DM_MAP.put(context.getString(R.string.daih_037), R.drawable.daih_037);
        EMOTION_DM_MAP.put(context.getString(R.string.daih_038), R.drawable.daih_038);
        EMOTION_DM_MAP.put(context.getString(R.string.daih_039), R.drawable.daih_039);
        EMOTION_DM_MAP.put(context.getString(R.string.daih_040), R.drawable.daih_040);
        EMOTION_DM_MAP.put(context.getString(R.string.daih_041), R.drawable.daih_041);
        EMOTION_DM_MAP.put(context.getString(R.string.daih_042), R.drawable.daih_042);
        EMOTION_DM_MAP.put(context.getString(R.string.daih_043), R.drawable.daih_043);
        EMOTION_DM_MAP.put(context.getString(R.string.daih_044), R.drawable.daih_044);
        EMOTION_DM_MAP.put(context.getString(R.string.daih_045), R.drawable.daih_045);
        EMOTION_DM_MAP.put(context.getString(R.string.daih_046), R.drawable.daih_046);
        EMOTION_DM_MAP.put(context.getString(R.string.daih_047), R.drawable.daih_047);
        EMOTION_DM_MAP.put(context.getString(R.string.daih_048), R.drawable.daih_048);
        EMOTION_DM_MAP.put(context.getString(R.string.daih_049), R.drawable.daih_049);
        EMOTION_DM_MAP.put(context.getString(R.string.daih_050), R.drawable.daih_050);

        // Both lists are created before any add, and the order of the add calls below is the order
        // in which getEmojiList's callers receive the entries.
        EMOJI_FUNCTION = new ArrayList<>();
        EMOJI_GROUP_FUNCTION = new ArrayList<>();


        // Each entry carries a string tag, a selector drawable id and a localized label. The
        // non-group list has eight entries: the first five (camera through location) match the
        // group list, followed by transfer, voiceCall and videoCall.
        EMOJI_FUNCTION.add(new EmojiFunction("camera", R.drawable.chat_takepic_selector, context.getString(R.string.chat_takepic)));
        EMOJI_FUNCTION.add(new EmojiFunction("image", R.drawable.chat_image_selector, context.getString(R.string.chat_image)));
        EMOJI_FUNCTION.add(new EmojiFunction("redpackt", R.drawable.chat_red_packet_selector, context.getString(R.string.chat_red_packet)));
        EMOJI_FUNCTION.add(new EmojiFunction("file", R.drawable.chat_file_selector, context.getString(R.string.chat_file)));
        EMOJI_FUNCTION.add(new EmojiFunction("location", R.drawable.chat_location_selector, context.getString(R.string.chat_location)));
        EMOJI_FUNCTION.add(new EmojiFunction("transfer", R.drawable.chat_transfer_selector, context.getString(R.string.chat_transfer)));
        EMOJI_FUNCTION.add(new EmojiFunction("voiceCall", R.drawable.chat_voice_call_selector, context.getString(R.string.chat_voice_call)));
        EMOJI_FUNCTION.add(new EmojiFunction("videoCall", R.drawable.chat_video_call_selector, context.getString(R.string.chat_video_call)));

        // The group list has seven entries: the same first five tags as EMOJI_FUNCTION, then
        // collect and metting in place of transfer and the two call entries.
        EMOJI_GROUP_FUNCTION.add(new EmojiFunction("camera", R.drawable.chat_takepic_selector, context.getString(R.string.chat_takepic)));
        EMOJI_GROUP_FUNCTION.add(new EmojiFunction("image", R.drawable.chat_image_selector, context.getString(R.string.chat_image)));
        EMOJI_GROUP_FUNCTION.add(new EmojiFunction("redpackt", R.drawable.chat_red_packet_selector, context.getString(R.string.chat_red_packet)));
        EMOJI_GROUP_FUNCTION.add(new EmojiFunction("file", R.drawable.chat_file_selector, context.getString(R.string.chat_file)));
        EMOJI_GROUP_FUNCTION.add(new EmojiFunction("location", R.drawable.chat_location_selector, context.getString(R.string.chat_location)));
        EMOJI_GROUP_FUNCTION.add(new EmojiFunction("collect", R.drawable.chat_collect_selector, context.getString(R.string.chat_collect)));
        EMOJI_GROUP_FUNCTION.add(new EmojiFunction("metting", R.drawable.chat_metting_selector, context.getString(R.string.chat_metting)));


    }


    /**
     * Resolves a tag to a drawable id from the selected table. Example: with EMOTION_CLASSIC_ALL
     * and a tag that exists only in EMOTION_DM_MAP, the first get returns null, the fallback finds
     * the tag and its id is returned. A tag in neither map, or the EMOTION_FUNCTION selector, ends
     * with null and returns -1.
     */
    public static int getImgByName(int type, String imgName) {
        Integer integer = null;
        // Only three selectors have cases here; EMOTION_FUNCTION and unknown values skip the
        // switch and leave integer null.
        switch (type) {
            case EMOTION_CLASSIC_ALL:
                integer = EMOTION_CLASSIC_MAP.get(imgName);
                // Falls back to the second table when the first has no entry or holds a negative
                // value. A hit in the first table always wins, so a tag present in both resolves
                // to the f_static_ drawable.
                if (integer == null || integer < 0) {
                    integer = EMOTION_DM_MAP.get(imgName);
                }
                break;
            case EMOTION_CLASSIC_TYPE:
                integer = EMOTION_CLASSIC_MAP.get(imgName);
                break;
            case EMOTION_CLASSIC_DM_TYPE:
                integer = EMOTION_DM_MAP.get(imgName);
                break;
        }
        // Unboxes only non-null values; -1 is the not-found result that callers must check for
        // before using the value as a resource id.
        return integer == null ? -1 : integer;
    }

    /**
     * Returns the static map instance itself, not a copy, so any change a caller makes is seen by
     * getImgByName and by every later caller. EMOTION_CLASSIC_ALL is not merged here: like
     * EMOTION_FUNCTION, it falls through to EMPTY_MAP.
     */
    public static LinkedHashMap<String, Integer> getEmojiMap(int type) {
        switch (type) {
            case EMOTION_CLASSIC_TYPE:
                return EMOTION_CLASSIC_MAP;
            case EMOTION_CLASSIC_DM_TYPE:
                return EMOTION_DM_MAP;
        }
        return EMPTY_MAP;
    }

    /**
     * Returns a raw ArrayList: the two shared lists hold EmojiFunction elements, while the
     * fallback is an empty untyped list. The group flag matters only when type is
     * EMOTION_FUNCTION.
     */
    public static ArrayList getEmojiList(int type, boolean group) {
        switch (type) {
            case EMOTION_FUNCTION:
                if (group) {
                    return EMOJI_GROUP_FUNCTION;
                } else {
                    return EMOJI_FUNCTION;
                }
        }
        // A fresh list on every call, unlike the shared lists above, so adding to it affects
        // nothing else.
        return new ArrayList();
    }

    /**
     * Prefix test only, with no table lookup: "[emoji_custom_7]" and even "[emoji_custom_" alone
     * return true, "[emoji_custom7]" returns false, and null returns false instead of throwing.
     */
    public static boolean isCustomEmoji(String pkName) {
        return pkName != null && pkName.startsWith("[emoji_custom_");
    }


}
