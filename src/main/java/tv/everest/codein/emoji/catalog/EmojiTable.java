/*
 * Builds two static lookup tables that turn bracketed text codes such as "[hands]" or "[微笑]" into
 * Android drawable resource ids, for code that draws those codes as images. The public string
 * arrays hold the codes in groups, and a static initializer walks each group in order, pairing
 * each position with the next drawable in one running numbered sequence. The small map holds only
 * the seven basicCodes entries. The large map holds those same seven plus the ten numbered groups
 * from chineseSmileys through hazards. Both maps are filled once, when the class is first loaded,
 * and the two getters hand them out.
 */
package tv.everest.codein.emoji.catalog;

import java.util.HashMap;

import tv.everest.codein.R;

/**
 * Has only static state and static methods, so callers use the class name directly. The first use
 * of the class runs the initializer below, which makes 225 put calls: 7 for the basic map and 218
 * for the full map.
 */
public class EmojiTable {
    /**
     * Seven codes, read in array order by the initializer: position 0 goes to hands, 1 to rolling,
     * and so on up to 6 for smilling. Reordering this array without reordering the puts below
     * swaps which image each code shows. The maps keep the key strings they were given at load
     * time, so writing a new string into an array slot later does not change any map.
     */
    public static final String[] basicCodes = {"[hands]", "[rolling]", "[stuck]", "[tears]", "[heart]", "[face]", "[smilling]"};
    /**
     * First numbered group. Its 23 codes take emoji_0 through emoji_22, so the code at position i
     * maps to emoji_i. Each code keeps its square brackets, and a lookup must pass the whole
     * bracketed token with the exact same characters.
     */
    public static final String[] chineseSmileys = {"[微笑]", "[不愉快]", "[色]", "[得意]", "[白眼]", "[哭]", "[哭笑]", "[好吃]", "[惊讶]", "[汗]", "[哦]", "[亲]", "[大笑]", "[倒笑]", "[闭嘴]", "[滚地笑]", "[哈哈]", "[累]", "[可怜]", "[脸红]", "[飞吻]", "[捂嘴笑]", "[晕]"};
    /**
     * Numbering continues at emoji_23, so position i maps to emoji_(23 + i). For example, position
     * 5 maps to emoji_28.
     */
    public static final String[] chineseFaces = {"[坏笑]", "[撇嘴]", "[什么]", "[气愤]", "[骂人]", "[尬笑]", "[呲牙]", "[吐]", "[困惑]", "[气气]", "[惊爆]", "[抱抱]", "[哇]", "[难受]", "[失望]", "[开心]", "[放心]", "[爱]", "[尴尬]", "[财迷]", "[愉快]", "[流口水]", "[疲倦]"};
    /**
     * Offset 46. Position i maps to emoji_(46 + i), so the last position, 22, lands on emoji_68.
     */
    public static final String[] chineseMoods = {"[平常]", "[困]", "[睡觉]", "[惊恐]", "[发烧]", "[喷嚏]", "[受伤]", "[生病]", "[担心]", "[哭脸]", "[紧张]", "[憨笑]", "[笑脸]", "[吓]", "[书呆子]", "[不快]", "[不开心]", "[忧伤]", "[吐舌]", "[眨眼]", "[欣慰]", "[天使]", "[调皮]"};
    /**
     * Offset 69. The 23 codes cover emoji_69 through emoji_91.
     */
    public static final String[] chineseActions = {"[嘻嘻]", "[错愕]", "[头晕]", "[嘘]", "[醉]", "[思考]", "[傻子]", "[趴体]", "[无表情]", "[撒谎]", "[追星]", "[大便]", "[热]", "[冷]", "[OK]", "[爱你]", "[拜拜]", "[鼓掌]", "[打电话]", "[合十]", "[强]", "[弱]", "[握手]"};
    /**
     * Offset 92. The 23 codes cover emoji_92 through emoji_114.
     */
    public static final String[] gestures = {"[停止]", "[瓦肯]", "[耶]", "[中指]", "[强壮]", "[对拳]", "[好运]", "[举拳]", "[击掌]", "[招手]", "[左]", "[上]", "[右]", "[下]", "[指点]", "[拳右]", "[拳左]", "[摇滚]", "[非常OK]", "[不行]", "[介绍]", "[举手]", "[耸肩]"};
    /**
     * Offset 115. The 23 codes cover emoji_115 through emoji_137.
     */
    public static final String[] people = {"[捂脸]", "[悲伤]", "[剪发]", "[按摩]", "[公主]", "[王子]", "[学生]", "[警察]", "[魔法师]", "[圣诞老人]", "[宝宝]", "[小天使]", "[秃]", "[小丑]", "[魔鬼]", "[外星人]", "[骷髅]", "[狮子]", "[狗]", "[猫]", "[考拉]", "[猪]", "[熊]"};
    /**
     * Offset 138. The 23 codes cover emoji_138 through emoji_160.
     */
    public static final String[] objects = {"[机器人]", "[鬼魂]", "[龙]", "[太阳]", "[满月]", "[新月]", "[星星]", "[日出]", "[日落]", "[夜晚]", "[啤酒]", "[香槟]", "[红酒]", "[咖啡]", "[跳舞]", "[舞女]", "[兔女郎]", "[走路]", "[跑步]", "[悬浮]", "[谢罪]", "[恋爱]", "[亲亲]"};
    /**
     * Offset 161. The 23 codes cover emoji_161 through emoji_183.
     */
    public static final String[] placesAndTravel = {"[仙女]", "[美人鱼]", "[玫瑰]", "[凋谢]", "[中国]", "[的士]", "[巴士]", "[车]", "[自行车]", "[绵阳车]", "[地铁]", "[高铁]", "[飞机]", "[火箭]", "[行李]", "[加油]", "[家]", "[生日]", "[礼物]", "[蜡烛]", "[吻痕]", "[婚戒]", "[蛋糕]"};
    /**
     * Offset 184. The 23 codes cover emoji_184 through emoji_206.
     */
    public static final String[] symbols = {"[皇冠]", "[红包]", "[灯笼]", "[爆竹]", "[纪念]", "[药丸]", "[羊驼]", "[想法]", "[游戏]", "[email]", "[爆米花]", "[菠萝]", "[肉]", "[西瓜]", "[糖]", "[椰子]", "[饭]", "[洗澡]", "[自拍]", "[骨头]", "[救援]", "[看]", "[脑]"};
    /**
     * Last and shortest group: four codes that end the sequence at emoji_210. A code added here
     * gets an image only if a matching put with its own drawable is also added to the initializer.
     */
    public static final String[] hazards = {"[炸弹]", "[水枪]", "[闪电]", "[沙漏]"};
    /**
     * Keys come from basicCodes and values are R.drawable ids. HashMap iteration order does not
     * follow array order, so code that needs display order should walk basicCodes and look up each
     * code.
     */
    private static HashMap<String, Integer> basicIconIds = new HashMap<>();
    /**
     * Holds every basic and numbered code. get returns null for an unknown code, and unboxing that
     * null into an int throws NullPointerException, so callers should test for a missing key
     * first. If the same string were put twice, only the later drawable would be kept.
     */
    private static HashMap<String, Integer> allIconIds = new HashMap<>();

    static{
        // One cursor shared by every block. Each block resets it to 0 and moves it forward once
        // per put, so the number of puts in a block must equal its array's length. Too many puts
        // throw ArrayIndexOutOfBoundsException during class loading, which shows up as
        // ExceptionInInitializerError and leaves the class unusable. Too few puts leave the last
        // codes of that array with no entry.
        int index=0;
        // Post-increment reads the slot first and then advances the cursor. This put uses
        // basicCodes[0] and leaves index at 1; after the seventh put, index is 7.
        basicIconIds.put(basicCodes[index++], R.drawable.hands);
        basicIconIds.put(basicCodes[index++], R.drawable.rolling);
        basicIconIds.put(basicCodes[index++], R.drawable.stuck);
        basicIconIds.put(basicCodes[index++], R.drawable.tears);
        basicIconIds.put(basicCodes[index++], R.drawable.heart);
        basicIconIds.put(basicCodes[index++], R.drawable.face);
        basicIconIds.put(basicCodes[index++], R.drawable.smilling);

        // the full map also contains the basic emoji
        index = 0;
        // Puts the same seven pairs in the same order, so a basic code gives the same drawable
        // through either getter. The two maps are separate objects and are filled separately.
        allIconIds.put(basicCodes[index++], R.drawable.hands);
        allIconIds.put(basicCodes[index++], R.drawable.rolling);
        allIconIds.put(basicCodes[index++], R.drawable.stuck);
        allIconIds.put(basicCodes[index++], R.drawable.tears);
        allIconIds.put(basicCodes[index++], R.drawable.heart);
        allIconIds.put(basicCodes[index++], R.drawable.face);
        allIconIds.put(basicCodes[index++], R.drawable.smilling);
        // This reset has to come first. Without it, the first read would be chineseSmileys[7], and
        // every code in the group would be shifted by seven places.
        index = 0;
        // Position 0 pairs with emoji_0. From here on, the drawable number rises by one with each
        // put across all groups.
        allIconIds.put(chineseSmileys[index++], R.drawable.emoji_0);
        allIconIds.put(chineseSmileys[index++], R.drawable.emoji_1);
        allIconIds.put(chineseSmileys[index++], R.drawable.emoji_2);
        allIconIds.put(chineseSmileys[index++], R.drawable.emoji_3);
        allIconIds.put(chineseSmileys[index++], R.drawable.emoji_4);
        allIconIds.put(chineseSmileys[index++], R.drawable.emoji_5);
        allIconIds.put(chineseSmileys[index++], R.drawable.emoji_6);
        allIconIds.put(chineseSmileys[index++], R.drawable.emoji_7);
        allIconIds.put(chineseSmileys[index++], R.drawable.emoji_8);
        allIconIds.put(chineseSmileys[index++], R.drawable.emoji_9);
        allIconIds.put(chineseSmileys[index++], R.drawable.emoji_10);
        allIconIds.put(chineseSmileys[index++], R.drawable.emoji_11);
        allIconIds.put(chineseSmileys[index++], R.drawable.emoji_12);
        allIconIds.put(chineseSmileys[index++], R.drawable.emoji_13);
        allIconIds.put(chineseSmileys[index++], R.drawable.emoji_14);
        allIconIds.put(chineseSmileys[index++], R.drawable.emoji_15);
        allIconIds.put(chineseSmileys[index++], R.drawable.emoji_16);
        allIconIds.put(chineseSmileys[index++], R.drawable.emoji_17);
        allIconIds.put(chineseSmileys[index++], R.drawable.emoji_18);
        allIconIds.put(chineseSmileys[index++], R.drawable.emoji_19);
        allIconIds.put(chineseSmileys[index++], R.drawable.emoji_20);
        allIconIds.put(chineseSmileys[index++], R.drawable.emoji_21);
        allIconIds.put(chineseSmileys[index++], R.drawable.emoji_22);
         // Reset before a new group. Left at 23, the cursor would point past the end of
         // chineseFaces, and the first put would throw.
         index = 0;
        // Position 0 of this group takes emoji_23, the number right after the last one used by
        // chineseSmileys.
        allIconIds.put(chineseFaces[index++], R.drawable.emoji_23);
        allIconIds.put(chineseFaces[index++], R.drawable.emoji_24);
        allIconIds.put(chineseFaces[index++], R.drawable.emoji_25);
        allIconIds.put(chineseFaces[index++], R.drawable.emoji_26);
        allIconIds.put(chineseFaces[index++], R.drawable.emoji_27);
        allIconIds.put(chineseFaces[index++], R.drawable.emoji_28);
        allIconIds.put(chineseFaces[index++], R.drawable.emoji_29);
        allIconIds.put(chineseFaces[index++], R.drawable.emoji_30);
        allIconIds.put(chineseFaces[index++], R.drawable.emoji_31);
        allIconIds.put(chineseFaces[index++], R.drawable.emoji_32);
        allIconIds.put(chineseFaces[index++], R.drawable.emoji_33);
        allIconIds.put(chineseFaces[index++], R.drawable.emoji_34);
        allIconIds.put(chineseFaces[index++], R.drawable.emoji_35);
        allIconIds.put(chineseFaces[index++], R.drawable.emoji_36);
        allIconIds.put(chineseFaces[index++], R.drawable.emoji_37);
        allIconIds.put(chineseFaces[index++], R.drawable.emoji_38);
        allIconIds.put(chineseFaces[index++], R.drawable.emoji_39);
        allIconIds.put(chineseFaces[index++], R.drawable.emoji_40);
        allIconIds.put(chineseFaces[index++], R.drawable.emoji_41);
        allIconIds.put(chineseFaces[index++], R.drawable.emoji_42);
        allIconIds.put(chineseFaces[index++], R.drawable.emoji_43);
        allIconIds.put(chineseFaces[index++], R.drawable.emoji_44);
        allIconIds.put(chineseFaces[index++], R.drawable.emoji_45);

        // Same reset rule: each group is read from its own position 0.
        index = 0;
        // Worked example: "[平常]" at position 0 gets emoji_46, and "[调皮]" at position 22 gets
        // emoji_68.
        allIconIds.put(chineseMoods[index++], R.drawable.emoji_46);
        allIconIds.put(chineseMoods[index++], R.drawable.emoji_47);
        allIconIds.put(chineseMoods[index++], R.drawable.emoji_48);
        allIconIds.put(chineseMoods[index++], R.drawable.emoji_49);
        allIconIds.put(chineseMoods[index++], R.drawable.emoji_50);
        allIconIds.put(chineseMoods[index++], R.drawable.emoji_51);
        allIconIds.put(chineseMoods[index++], R.drawable.emoji_52);
        allIconIds.put(chineseMoods[index++], R.drawable.emoji_53);
        allIconIds.put(chineseMoods[index++], R.drawable.emoji_54);
        allIconIds.put(chineseMoods[index++], R.drawable.emoji_55);
        allIconIds.put(chineseMoods[index++], R.drawable.emoji_56);
        allIconIds.put(chineseMoods[index++], R.drawable.emoji_57);
        allIconIds.put(chineseMoods[index++], R.drawable.emoji_58);
        allIconIds.put(chineseMoods[index++], R.drawable.emoji_59);
        allIconIds.put(chineseMoods[index++], R.drawable.emoji_60);
        allIconIds.put(chineseMoods[index++], R.drawable.emoji_61);
        allIconIds.put(chineseMoods[index++], R.drawable.emoji_62);
        allIconIds.put(chineseMoods[index++], R.drawable.emoji_63);
        allIconIds.put(chineseMoods[index++], R.drawable.emoji_64);
        allIconIds.put(chineseMoods[index++], R.drawable.emoji_65);
        allIconIds.put(chineseMoods[index++], R.drawable.emoji_66);
        allIconIds.put(chineseMoods[index++], R.drawable.emoji_67);
        allIconIds.put(chineseMoods[index++], R.drawable.emoji_68);

         // Reset for chineseActions. The drawable numbers do not reset; they carry on from
         // emoji_68.
         index = 0;
        // "[嘻嘻]" at position 0 takes emoji_69. The last put in this block gives "[握手]" emoji_91.
        allIconIds.put(chineseActions[index++], R.drawable.emoji_69);
        allIconIds.put(chineseActions[index++], R.drawable.emoji_70);
        allIconIds.put(chineseActions[index++], R.drawable.emoji_71);
        allIconIds.put(chineseActions[index++], R.drawable.emoji_72);
        allIconIds.put(chineseActions[index++], R.drawable.emoji_73);
        allIconIds.put(chineseActions[index++], R.drawable.emoji_74);
        allIconIds.put(chineseActions[index++], R.drawable.emoji_75);
        allIconIds.put(chineseActions[index++], R.drawable.emoji_76);
        allIconIds.put(chineseActions[index++], R.drawable.emoji_77);
        allIconIds.put(chineseActions[index++], R.drawable.emoji_78);
        allIconIds.put(chineseActions[index++], R.drawable.emoji_79);
        allIconIds.put(chineseActions[index++], R.drawable.emoji_80);
        allIconIds.put(chineseActions[index++], R.drawable.emoji_81);
        allIconIds.put(chineseActions[index++], R.drawable.emoji_82);
        allIconIds.put(chineseActions[index++], R.drawable.emoji_83);
        allIconIds.put(chineseActions[index++], R.drawable.emoji_84);
        allIconIds.put(chineseActions[index++], R.drawable.emoji_85);
        allIconIds.put(chineseActions[index++], R.drawable.emoji_86);
        allIconIds.put(chineseActions[index++], R.drawable.emoji_87);
        allIconIds.put(chineseActions[index++], R.drawable.emoji_88);
        allIconIds.put(chineseActions[index++], R.drawable.emoji_89);
        allIconIds.put(chineseActions[index++], R.drawable.emoji_90);
        allIconIds.put(chineseActions[index++], R.drawable.emoji_91);

         // Reset for gestures.
         index = 0;
        // "[停止]" at position 0 takes emoji_92, and "[耸肩]" at position 22 ends the block on
        // emoji_114.
        allIconIds.put(gestures[index++], R.drawable.emoji_92);
        allIconIds.put(gestures[index++], R.drawable.emoji_93);
        allIconIds.put(gestures[index++], R.drawable.emoji_94);
        allIconIds.put(gestures[index++], R.drawable.emoji_95);
        allIconIds.put(gestures[index++], R.drawable.emoji_96);
        allIconIds.put(gestures[index++], R.drawable.emoji_97);
        allIconIds.put(gestures[index++], R.drawable.emoji_98);
        allIconIds.put(gestures[index++], R.drawable.emoji_99);
        allIconIds.put(gestures[index++], R.drawable.emoji_100);
        allIconIds.put(gestures[index++], R.drawable.emoji_101);
        allIconIds.put(gestures[index++], R.drawable.emoji_102);
        allIconIds.put(gestures[index++], R.drawable.emoji_103);
        allIconIds.put(gestures[index++], R.drawable.emoji_104);
        allIconIds.put(gestures[index++], R.drawable.emoji_105);
        allIconIds.put(gestures[index++], R.drawable.emoji_106);
        allIconIds.put(gestures[index++], R.drawable.emoji_107);
        allIconIds.put(gestures[index++], R.drawable.emoji_108);
        allIconIds.put(gestures[index++], R.drawable.emoji_109);
        allIconIds.put(gestures[index++], R.drawable.emoji_110);
        allIconIds.put(gestures[index++], R.drawable.emoji_111);
        allIconIds.put(gestures[index++], R.drawable.emoji_112);
        allIconIds.put(gestures[index++], R.drawable.emoji_113);
        allIconIds.put(gestures[index++], R.drawable.emoji_114);

         // Reset for people.
         index = 0;
        // "[捂脸]" at position 0 takes emoji_115, and "[熊]" at position 22 takes emoji_137.
        allIconIds.put(people[index++], R.drawable.emoji_115);
        allIconIds.put(people[index++], R.drawable.emoji_116);
        allIconIds.put(people[index++], R.drawable.emoji_117);
        allIconIds.put(people[index++], R.drawable.emoji_118);
        allIconIds.put(people[index++], R.drawable.emoji_119);
        allIconIds.put(people[index++], R.drawable.emoji_120);
        allIconIds.put(people[index++], R.drawable.emoji_121);
        allIconIds.put(people[index++], R.drawable.emoji_122);
        allIconIds.put(people[index++], R.drawable.emoji_123);
        allIconIds.put(people[index++], R.drawable.emoji_124);
        allIconIds.put(people[index++], R.drawable.emoji_125);
        allIconIds.put(people[index++], R.drawable.emoji_126);
        allIconIds.put(people[index++], R.drawable.emoji_127);
        allIconIds.put(people[index++], R.drawable.emoji_128);
        allIconIds.put(people[index++], R.drawable.emoji_129);
        allIconIds.put(people[index++], R.drawable.emoji_130);
        allIconIds.put(people[index++], R.drawable.emoji_131);
        allIconIds.put(people[index++], R.drawable.emoji_132);
        allIconIds.put(people[index++], R.drawable.emoji_133);
        allIconIds.put(people[index++], R.drawable.emoji_134);
        allIconIds.put(people[index++], R.drawable.emoji_135);
        allIconIds.put(people[index++], R.drawable.emoji_136);
        allIconIds.put(people[index++], R.drawable.emoji_137);

         // Reset for objects.
         index = 0;
        // "[机器人]" at position 0 takes emoji_138, and "[亲亲]" at position 22 takes emoji_160.
        allIconIds.put(objects[index++], R.drawable.emoji_138);
        allIconIds.put(objects[index++], R.drawable.emoji_139);
        allIconIds.put(objects[index++], R.drawable.emoji_140);
        allIconIds.put(objects[index++], R.drawable.emoji_141);
        allIconIds.put(objects[index++], R.drawable.emoji_142);
        allIconIds.put(objects[index++], R.drawable.emoji_143);
        allIconIds.put(objects[index++], R.drawable.emoji_144);
        allIconIds.put(objects[index++], R.drawable.emoji_145);
        allIconIds.put(objects[index++], R.drawable.emoji_146);
        allIconIds.put(objects[index++], R.drawable.emoji_147);
        allIconIds.put(objects[index++], R.drawable.emoji_148);
        allIconIds.put(objects[index++], R.drawable.emoji_149);
        allIconIds.put(objects[index++], R.drawable.emoji_150);
        allIconIds.put(objects[index++], R.drawable.emoji_151);
        allIconIds.put(objects[index++], R.drawable.emoji_152);
        allIconIds.put(objects[index++], R.drawable.emoji_153);
        allIconIds.put(objects[index++], R.drawable.emoji_154);
        allIconIds.put(objects[index++], R.drawable.emoji_155);
        allIconIds.put(objects[index++], R.drawable.emoji_156);
        allIconIds.put(objects[index++], R.drawable.emoji_157);
        allIconIds.put(objects[index++], R.drawable.emoji_158);
        allIconIds.put(objects[index++], R.drawable.emoji_159);
        allIconIds.put(objects[index++], R.drawable.emoji_160);

         // Reset for placesAndTravel.
         index = 0;
        // "[仙女]" at position 0 takes emoji_161, and "[蛋糕]" at position 22 takes emoji_183.
        allIconIds.put(placesAndTravel[index++], R.drawable.emoji_161);
        allIconIds.put(placesAndTravel[index++], R.drawable.emoji_162);
        allIconIds.put(placesAndTravel[index++], R.drawable.emoji_163);
        allIconIds.put(placesAndTravel[index++], R.drawable.emoji_164);
        allIconIds.put(placesAndTravel[index++], R.drawable.emoji_165);
        allIconIds.put(placesAndTravel[index++], R.drawable.emoji_166);
        allIconIds.put(placesAndTravel[index++], R.drawable.emoji_167);
        allIconIds.put(placesAndTravel[index++], R.drawable.emoji_168);
        allIconIds.put(placesAndTravel[index++], R.drawable.emoji_169);
        allIconIds.put(placesAndTravel[index++], R.drawable.emoji_170);
        allIconIds.put(placesAndTravel[index++], R.drawable.emoji_171);
        allIconIds.put(placesAndTravel[index++], R.drawable.emoji_172);
        allIconIds.put(placesAndTravel[index++], R.drawable.emoji_173);
        allIconIds.put(placesAndTravel[index++], R.drawable.emoji_174);
        allIconIds.put(placesAndTravel[index++], R.drawable.emoji_175);
        allIconIds.put(placesAndTravel[index++], R.drawable.emoji_176);
        allIconIds.put(placesAndTravel[index++], R.drawable.emoji_177);
        allIconIds.put(placesAndTravel[index++], R.drawable.emoji_178);
        allIconIds.put(placesAndTravel[index++], R.drawable.emoji_179);
        allIconIds.put(placesAndTravel[index++], R.drawable.emoji_180);
        allIconIds.put(placesAndTravel[index++], R.drawable.emoji_181);
        allIconIds.put(placesAndTravel[index++], R.drawable.emoji_182);
        allIconIds.put(placesAndTravel[index++], R.drawable.emoji_183);

         // Reset for symbols.
         index = 0;
        // "[皇冠]" at position 0 takes emoji_184, and "[脑]" at position 22 takes emoji_206.
        allIconIds.put(symbols[index++], R.drawable.emoji_184);
        allIconIds.put(symbols[index++], R.drawable.emoji_185);
        allIconIds.put(symbols[index++], R.drawable.emoji_186);
        allIconIds.put(symbols[index++], R.drawable.emoji_187);
        allIconIds.put(symbols[index++], R.drawable.emoji_188);
        allIconIds.put(symbols[index++], R.drawable.emoji_189);
        allIconIds.put(symbols[index++], R.drawable.emoji_190);
        allIconIds.put(symbols[index++], R.drawable.emoji_191);
        allIconIds.put(symbols[index++], R.drawable.emoji_192);
        allIconIds.put(symbols[index++], R.drawable.emoji_193);
        allIconIds.put(symbols[index++], R.drawable.emoji_194);
        allIconIds.put(symbols[index++], R.drawable.emoji_195);
        allIconIds.put(symbols[index++], R.drawable.emoji_196);
        allIconIds.put(symbols[index++], R.drawable.emoji_197);
        allIconIds.put(symbols[index++], R.drawable.emoji_198);
        allIconIds.put(symbols[index++], R.drawable.emoji_199);
        allIconIds.put(symbols[index++], R.drawable.emoji_200);
        allIconIds.put(symbols[index++], R.drawable.emoji_201);
        allIconIds.put(symbols[index++], R.drawable.emoji_202);
        allIconIds.put(symbols[index++], R.drawable.emoji_203);
        allIconIds.put(symbols[index++], R.drawable.emoji_204);
        allIconIds.put(symbols[index++], R.drawable.emoji_205);
        allIconIds.put(symbols[index++], R.drawable.emoji_206);

         // Reset for hazards, which has four entries, so exactly four puts follow.
         index = 0;
        // "[炸弹]" takes emoji_207 and "[沙漏]" takes emoji_210, the highest drawable number in the
        // table.
        allIconIds.put(hazards[index++], R.drawable.emoji_207);
        allIconIds.put(hazards[index++], R.drawable.emoji_208);
        allIconIds.put(hazards[index++], R.drawable.emoji_209);
        allIconIds.put(hazards[index++], R.drawable.emoji_210);
    }

    /**
     * Gives the seven-entry map of basic codes to drawable ids.
     */
    public static HashMap<String, Integer> getBasicIconMap(){
        // Returns the same map object on every call, not a copy. A put or remove by one caller
        // changes what every later caller sees.
        return basicIconIds;
    }

    /**
     * Gives the full map, which holds the basic codes and all ten numbered groups.
     */
    public static HashMap<String, Integer> getAllIconMap(){
        // Returns the shared map object itself, so changes made through it reach every other user
        // of the table.
        return allIconIds;
    }
}
