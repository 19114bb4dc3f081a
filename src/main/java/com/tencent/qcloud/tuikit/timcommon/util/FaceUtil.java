/*
 * Maps bracketed face tokens of the form "[@custom...]" to drawable mipmap resources and exposes
 * the tokens in a fixed order. Two static blocks run in textual order when the class loads: the
 * first fills FACE_MAP, the second copies its keys into FACE_LIST. Callers look up a token's image
 * with getFaceImageRes and get the ordered token list from getFaceList. No state changes after
 * class loading.
 */
package com.tencent.qcloud.tuikit.timcommon.util;

import com.tencent.qcloud.tuikit.timcommon.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FaceUtil {

    /**
     * Insertion order is kept by LinkedHashMap, so iterating it yields face_001 through face_103
     * in the order the entries are put below. A plain HashMap would scramble the order of
     * FACE_LIST.
     */
    private static final Map<String, Integer> FACE_MAP = new LinkedHashMap<>();

    static {
        // Each key is the exact token text, brackets included, that getFaceImageRes must receive.
        // Reusing a key would overwrite the earlier entry, keep its original position, and shrink
        // the total below 103.
        FACE_MAP.put("[@custom微笑]", R.mipmap.face_001);
        FACE_MAP.put("[@custom色]", R.mipmap.face_002);
        FACE_MAP.put("[@custom发呆]", R.mipmap.face_003);
        FACE_MAP.put("[@custom抽烟]", R.mipmap.face_004);
        FACE_MAP.put("[@custom抠鼻]", R.mipmap.face_005);
        FACE_MAP.put("[@custom哭]", R.mipmap.face_006);
        FACE_MAP.put("[@custom发怒]", R.mipmap.face_007);
        FACE_MAP.put("[@custom呲牙]", R.mipmap.face_008);
        FACE_MAP.put("[@custom睡]", R.mipmap.face_009);
        FACE_MAP.put("[@custom害羞]", R.mipmap.face_010);
        FACE_MAP.put("[@custom调皮]", R.mipmap.face_011);
        FACE_MAP.put("[@custom晕]", R.mipmap.face_012);
        FACE_MAP.put("[@custom衰]", R.mipmap.face_013);
        FACE_MAP.put("[@custom闭嘴]", R.mipmap.face_014);
        FACE_MAP.put("[@custom指点]", R.mipmap.face_015);
        FACE_MAP.put("[@custom关注]", R.mipmap.face_016);
        FACE_MAP.put("[@custom搞定]", R.mipmap.face_017);
        FACE_MAP.put("[@custom胜利]", R.mipmap.face_018);
        FACE_MAP.put("[@custom无奈]", R.mipmap.face_019);
        FACE_MAP.put("[@custom打脸]", R.mipmap.face_020);
        FACE_MAP.put("[@custom大笑]", R.mipmap.face_021);
        FACE_MAP.put("[@custom哈欠]", R.mipmap.face_022);
        FACE_MAP.put("[@custom害怕]", R.mipmap.face_023);
        FACE_MAP.put("[@custom喜欢]", R.mipmap.face_024);
        FACE_MAP.put("[@custom困]", R.mipmap.face_025);
        FACE_MAP.put("[@custom疑问]", R.mipmap.face_026);
        FACE_MAP.put("[@custom伤心]", R.mipmap.face_027);
        FACE_MAP.put("[@custom鼓掌]", R.mipmap.face_028);
        FACE_MAP.put("[@custom得意]", R.mipmap.face_029);
        FACE_MAP.put("[@custom捂嘴]", R.mipmap.face_030);
        FACE_MAP.put("[@custom惊恐]", R.mipmap.face_031);
        FACE_MAP.put("[@custom思考]", R.mipmap.face_032);
        FACE_MAP.put("[@custom吐血]", R.mipmap.face_033);
        FACE_MAP.put("[@custom卖萌]", R.mipmap.face_034);
        FACE_MAP.put("[@custom嘘]", R.mipmap.face_035);
        FACE_MAP.put("[@custom生气]", R.mipmap.face_036);
        FACE_MAP.put("[@custom尴尬]", R.mipmap.face_037);
        FACE_MAP.put("[@custom笑哭]", R.mipmap.face_038);
        FACE_MAP.put("[@custom口罩]", R.mipmap.face_039);
        FACE_MAP.put("[@custom斜眼]", R.mipmap.face_040);
        FACE_MAP.put("[@custom酷]", R.mipmap.face_041);
        FACE_MAP.put("[@custom脸红]", R.mipmap.face_042);
        FACE_MAP.put("[@custom大叫]", R.mipmap.face_043);
        FACE_MAP.put("[@custom眼泪]", R.mipmap.face_044);
        FACE_MAP.put("[@custom见钱]", R.mipmap.face_045);
        // This key and the next are written as Unicode escapes; Java resolves them at compile
        // time, so lookups compare the resulting characters, not the escape text.
        FACE_MAP.put("[@custom\u561f]", R.mipmap.face_046);
        FACE_MAP.put("[@custom\u5413]", R.mipmap.face_047);
        FACE_MAP.put("[@custom开心]", R.mipmap.face_048);
        FACE_MAP.put("[@custom想哭]", R.mipmap.face_049);
        FACE_MAP.put("[@custom郁闷]", R.mipmap.face_050);
        FACE_MAP.put("[@custom互粉]", R.mipmap.face_051);
        FACE_MAP.put("[@custom赞]", R.mipmap.face_052);
        FACE_MAP.put("[@custom拜托]", R.mipmap.face_053);
        FACE_MAP.put("[@custom唇]", R.mipmap.face_054);
        FACE_MAP.put("[@custom粉]", R.mipmap.face_055);
        FACE_MAP.put("[@custom666]", R.mipmap.face_056);
        FACE_MAP.put("[@custom玫瑰]", R.mipmap.face_057);
        FACE_MAP.put("[@custom黄瓜]", R.mipmap.face_058);
        FACE_MAP.put("[@custom啤酒]", R.mipmap.face_059);
        FACE_MAP.put("[@custom无语]", R.mipmap.face_060);
        FACE_MAP.put("[@custom纠结]", R.mipmap.face_061);
        FACE_MAP.put("[@custom吐舌]", R.mipmap.face_062);
        FACE_MAP.put("[@custom差评]", R.mipmap.face_063);
        FACE_MAP.put("[@custom飞吻]", R.mipmap.face_064);
        FACE_MAP.put("[@custom再见]", R.mipmap.face_065);
        FACE_MAP.put("[@custom拒绝]", R.mipmap.face_066);
        FACE_MAP.put("[@custom耳机]", R.mipmap.face_067);
        FACE_MAP.put("[@custom抱抱]", R.mipmap.face_068);
        FACE_MAP.put("[@custom嘴]", R.mipmap.face_069);
        FACE_MAP.put("[@custom露牙]", R.mipmap.face_070);
        FACE_MAP.put("[@custom黄狗]", R.mipmap.face_071);
        FACE_MAP.put("[@custom灰狗]", R.mipmap.face_072);
        FACE_MAP.put("[@custom蓝狗]", R.mipmap.face_073);
        FACE_MAP.put("[@custom狗]", R.mipmap.face_074);
        FACE_MAP.put("[@custom脸黑]", R.mipmap.face_075);
        FACE_MAP.put("[@custom吃瓜]", R.mipmap.face_076);
        FACE_MAP.put("[@custom绿帽]", R.mipmap.face_077);
        FACE_MAP.put("[@custom汗]", R.mipmap.face_078);
        FACE_MAP.put("[@custom摸头]", R.mipmap.face_079);
        FACE_MAP.put("[@custom阴险]", R.mipmap.face_080);
        FACE_MAP.put("[@custom擦汗]", R.mipmap.face_081);
        FACE_MAP.put("[@custom瞪眼]", R.mipmap.face_082);
        FACE_MAP.put("[@custom疼]", R.mipmap.face_083);
        FACE_MAP.put("[@custom鬼脸]", R.mipmap.face_084);
        FACE_MAP.put("[@custom拇指]", R.mipmap.face_085);
        FACE_MAP.put("[@custom亲]", R.mipmap.face_086);
        FACE_MAP.put("[@custom大吐]", R.mipmap.face_087);
        FACE_MAP.put("[@custom高兴]", R.mipmap.face_088);
        FACE_MAP.put("[@custom敲打]", R.mipmap.face_089);
        FACE_MAP.put("[@custom加油]", R.mipmap.face_090);
        FACE_MAP.put("[@custom吐]", R.mipmap.face_091);
        FACE_MAP.put("[@custom握手]", R.mipmap.face_092);
        FACE_MAP.put("[@custom18禁]", R.mipmap.face_093);
        FACE_MAP.put("[@custom菜刀]", R.mipmap.face_094);
        FACE_MAP.put("[@custom威武]", R.mipmap.face_095);
        FACE_MAP.put("[@custom给力]", R.mipmap.face_096);
        FACE_MAP.put("[@custom爱心]", R.mipmap.face_097);
        FACE_MAP.put("[@custom心碎]", R.mipmap.face_098);
        FACE_MAP.put("[@custom便便]", R.mipmap.face_099);
        FACE_MAP.put("[@custom礼物]", R.mipmap.face_100);
        FACE_MAP.put("[@custom生日]", R.mipmap.face_101);
        FACE_MAP.put("[@custom喝彩]", R.mipmap.face_102);
        // This is the last of 103 entries, so FACE_LIST also holds 103 tokens; an entry added here
        // lands at the end of that list.
        FACE_MAP.put("[@custom雷]", R.mipmap.face_103);
    }

    /**
     * Returns null for any token not in the table, including null itself, which LinkedHashMap.get
     * accepts; because the result is an Integer, a caller that unboxes it to int without checking
     * gets a NullPointerException.
     */
    public static Integer getFaceImageRes(String key) {
        return FACE_MAP.get(key);
    }

    /**
     * Declared after the block that fills FACE_MAP, and its own filling block comes after that.
     * Moving the copying block above the FACE_MAP block would copy an empty map and leave the list
     * empty.
     */
    private static final List<String> FACE_LIST = new ArrayList<>();

    static {
        // Copies only the keys, in FACE_MAP iteration order; index 0 is the face_001 token and
        // index 102 is the face_103 token.
        for (Map.Entry<String, Integer> entry : FACE_MAP.entrySet()) {
            FACE_LIST.add(entry.getKey());
        }
    }

    /**
     * Returns the same list instance on every call rather than a copy, so all callers share one
     * list object.
     */
    public static List<String> getFaceList() {
        return FACE_LIST;
    }
}
