/*
 * Supplies fixed, in-memory lists of article records, each holding an image URL string, a title, a
 * second text field and a relative .txt path, for a RecyclerView adapter that understands
 * MultiItemEntity. Every static getter builds a brand-new ArrayList of newly constructed records
 * on each call, so calls share no state and a caller may sort, filter or change the returned list
 * or its records without affecting later calls. The lists overlap in content: getData repeats
 * every record of getData1 and four of getData4, but as separate objects built from separate
 * literals. Serializable lets a record be written and read whole with Java serialization.
 */
package com.obronix.diary.album.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * equals and hashCode are not overridden, so two records with identical field values (such as the
 * duplicates between getData and getData4) are unequal unless they are the same object, which
 * affects contains, indexOf and any set or map keyed by records. No serialVersionUID is declared,
 * so Java derives one from the class shape, and adding, removing or renaming a field changes it,
 * which makes already-serialized records unreadable.
 */
public class ArticleModel implements MultiItemEntity, Serializable {

    /**
     * Holds a complete URL string in every shown record, query parameters included, stored
     * verbatim with no parsing or encoding here.
     */
    public String img;
    /**
     * In the article getters this is the headline text; in getMY it carries a quotation instead.
     */
    public String title;
    /**
     * In the article getters it holds a string of digits such as "6187", kept as text and never
     * parsed here, so ordering by it needs an explicit Integer.parseInt, because comparing the
     * strings puts "11051" before "5156". In getMY it holds a name that credits the quotation in
     * title instead, so code reading this field cannot assume digits.
     */
    public String title2;
    /**
     * Always a relative path of the form folder/name.txt; the folders used are room, inter,
     * coffee, bar and t. Nothing in this class opens the path, and one path can back several
     * records: every getMY record uses room/t7.txt.
     */
    public String filePath;


    /**
     * Stores each argument as given, with no null or format checks, so a null reaches the public
     * field and whatever reads it. All four parameters are String, so swapping, for example, title
     * and title2 at a call site still compiles and only shows up on screen.
     */
    public ArticleModel(String img, String title, String title2,String filePath) {
        this.img = img;
        this.title = title;
        this.title2 = title2;
        this.filePath = filePath;
    }

    /**
     * Returns 18 records in a fixed order: room t5 and t6, then all eight inter records (t1 to
     * t8), then the six t records (t1 to t6), then room t3 and t4. For example index 0 is
     * room/t5.txt, index 2 is inter/t1.txt and index 17 is room/t4.txt; positions are the same on
     * every call because the list is rebuilt from the same literals.
     */
    public static List<ArticleModel> getData() {
        List<ArticleModel> list = new ArrayList<>();
        // These first two records have the same values as the last two of getData4 but are
        // separate objects, so editing text here does not change them there.
        list.add(new ArticleModel("https://pic3.zhimg.com/80/v2-898e1870782cf76f870f0fd998f71e56_720w.jpg", "搭讪饭店服务员的正确姿势", "6187","room/t5.txt"));
        list.add(new ArticleModel("http://i1.go2yd.com/image.php?url=0K369weSIc", "撩妹技巧：约饭攻略", "5396","room/t6.txt"));
        list.add(new ArticleModel("https://t12.baidu.com/it/u=1731804854,3012506815&fm=173&app=25&f=JPEG?w=640&h=401&s=B2306A27515153CE1A1DB1F70300C069", "网上和女孩聊天，懂得用这三个小套路，她会主动送上门", "5156","inter/t1.txt"));
        list.add(new ArticleModel("https://pics2.baidu.com/feed/fcfaaf51f3deb48f5e99ede6406ead2f2cf5788a.jpeg?token=db73b7e4c938aa265b32a9361294d162", "网上和女生聊天套路，与女生聊天的幽默套路", "7320","inter/t2.txt"));
        list.add(new ArticleModel("https://pics5.baidu.com/feed/0df3d7ca7bcb0a46da30934bf32aa02d6b60af00.jpeg?token=1d85d34a3505b7290a1f701da68d9ab3", "网上泡妹子聊天套路大全，微信聊天套路分享", "11051","inter/t3.txt"));
        list.add(new ArticleModel("https://pic3.zhimg.com/v2-3ee3b391a0910818e65eb8b7e9f12f20_1440w.jpg?source=172ae18b", "想要快速拉近关系，撩妹子开场白技巧都有哪些？", "6589","inter/t4.txt"));
        list.add(new ArticleModel("https://pics7.baidu.com/feed/6d81800a19d8bc3e59bfbc7df5a6191ba9d34581.jpeg?token=e03916cdee65596f26efbd114f95b8da&s=36121DCFF8B25E96502599290300D002", "网上聊天撩妹技巧，一定要学会这6点！", "7812","inter/t5.txt"));
        list.add(new ArticleModel("https://img0.baidu.com/it/u=2865511101,817174417&fm=253&fmt=auto&app=138&f=PNG?w=500&h=334", "四种最常见有效的网聊开场技巧", "8265","inter/t6.txt"));
        list.add(new ArticleModel("https://image.mingjun2008.com/upload/2020-09-14/fcc19479192029079da169d125387822.jpg", "网聊技巧开场白-和女生聊天的技巧", "7386","inter/t7.txt"));
        list.add(new ArticleModel("http://www.bsca.cn/bookpic/image/20201118/20201118104988188818.jpg", "跟女生网上的聊天技巧,网上追女孩子的技巧", "9267","inter/t8.txt"));
        // Records from the t folder appear only in this getter; no other list returns them.
        list.add(new ArticleModel("https://pics0.baidu.com/feed/6609c93d70cf3bc77819d6afe597cda6cc112af2.jpeg?token=dcd488233187ad4b654b7b5c5924c2bc","3个聊天技巧，稳步提升你的沟通能力，不做把天聊死的闭嘴族","7403","t/t1.txt"));
        list.add(new ArticleModel("https://pics1.baidu.com/feed/d833c895d143ad4bbcbfb22a8fc1eba6a60f0697.jpeg?token=0962a5fc10cc808bef1ab84c6115fa27","在这个阶段，男人离你越近，越可能是渣男｜感情里的分寸感","5651","t/t2.txt"));
        list.add(new ArticleModel("https://img1.baidu.com/it/u=1365755778,1025467148&fm=253&fmt=auto&app=120&f=JPEG?w=640&h=445","和女孩子的聊天技巧 让女孩子从此心里多了一个你","7569","t/t3.txt"));
        list.add(new ArticleModel("https://img2.baidu.com/it/u=3531682208,239425305&fm=253&fmt=auto&app=138&f=JPEG?w=640&h=400","泡妞秘籍之万能的聊天技巧与话术","1120","t/t4.txt"));
        list.add(new ArticleModel("https://img2.baidu.com/it/u=2840398674,2242446878&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=729","日常聊天话术有哪些？教你几个实用的聊天小技巧 ","4844","t/t5.txt"));
        list.add(new ArticleModel("https://img2.baidu.com/it/u=224444356,2877111402&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=889","跟女孩子聊什么话题 这五点让你们话题不断","4104","t/t6.txt"));
        // Same values as the third and fourth records of getData4, again as separate objects.
        list.add(new ArticleModel("https://pics0.baidu.com/feed/30adcbef76094b36c4de1299fe5c08df8c109d88.jpeg?token=14da007f10738a46f82531ea131776a8","餐厅吃饭遇到美女，该如何上前搭讪？四招过后让你摆脱单身贵族","4711","room/t3.txt"));
        list.add(new ArticleModel("https://pics2.baidu.com/feed/faedab64034f78f083479d8b46aa1b53b2191c9e.jpeg?token=1ebecb72fe8c8eada855bc04c4104183&s=FF03DB094E42665DDA1861BF0300C062","6个可复制的聊天套路","8423","room/t4.txt"));
        return list;
    }

    /**
     * Returns the eight inter records, with the same values and order as indices 2 to 9 of
     * getData. Because both getters repeat the literals, changing one of these articles means
     * editing it in both places to keep the two lists consistent.
     */
    public static List<ArticleModel> getData1() {
        List<ArticleModel> list = new ArrayList<>();
        list.add(new ArticleModel("https://t12.baidu.com/it/u=1731804854,3012506815&fm=173&app=25&f=JPEG?w=640&h=401&s=B2306A27515153CE1A1DB1F70300C069", "网上和女孩聊天，懂得用这三个小套路，她会主动送上门", "5156","inter/t1.txt"));
        list.add(new ArticleModel("https://pics2.baidu.com/feed/fcfaaf51f3deb48f5e99ede6406ead2f2cf5788a.jpeg?token=db73b7e4c938aa265b32a9361294d162", "网上和女生聊天套路，与女生聊天的幽默套路", "7320","inter/t2.txt"));
        list.add(new ArticleModel("https://pics5.baidu.com/feed/0df3d7ca7bcb0a46da30934bf32aa02d6b60af00.jpeg?token=1d85d34a3505b7290a1f701da68d9ab3", "网上泡妹子聊天套路大全，微信聊天套路分享", "11051","inter/t3.txt"));
        list.add(new ArticleModel("https://pic3.zhimg.com/v2-3ee3b391a0910818e65eb8b7e9f12f20_1440w.jpg?source=172ae18b", "想要快速拉近关系，撩妹子开场白技巧都有哪些？", "6589","inter/t4.txt"));
        list.add(new ArticleModel("https://pics7.baidu.com/feed/6d81800a19d8bc3e59bfbc7df5a6191ba9d34581.jpeg?token=e03916cdee65596f26efbd114f95b8da&s=36121DCFF8B25E96502599290300D002", "网上聊天撩妹技巧，一定要学会这6点！", "7812","inter/t5.txt"));
        list.add(new ArticleModel("https://img0.baidu.com/it/u=2865511101,817174417&fm=253&fmt=auto&app=138&f=PNG?w=500&h=334", "四种最常见有效的网聊开场技巧", "8265","inter/t6.txt"));
        list.add(new ArticleModel("https://image.mingjun2008.com/upload/2020-09-14/fcc19479192029079da169d125387822.jpg", "网聊技巧开场白-和女生聊天的技巧", "7386","inter/t7.txt"));
        list.add(new ArticleModel("http://www.bsca.cn/bookpic/image/20201118/20201118104988188818.jpg", "跟女生网上的聊天技巧,网上追女孩子的技巧", "9267","inter/t8.txt"));
        return list;
    }

    /**
     * Returns seven records whose paths run coffee/t1.txt to coffee/t7.txt in order; none of them
     * appear in getData or any other list here.
     */
    public static List<ArticleModel> getData2() {
        List<ArticleModel> list = new ArrayList<>();
        list.add(new ArticleModel("https://pics4.baidu.com/feed/241f95cad1c8a78642a21e142bef4b3b71cf5008.jpeg?token=dccfbdac4b560e5a7704a7bdd7ebccf6&s=F9A9B1553E5346CC458439E603003020", "在咖啡店如何搭讪女生？咖啡店搭讪女生的方法和技巧", "9582","coffee/t1.txt"));
        list.add(new ArticleModel("https://exp-picture.cdn.bcebos.com/32a127723d03bbea39a289fcea43d7d4493154b8.jpg?x-bce-process=image%2Fresize%2Cm_lfit%2Cw_500%2Climit_1%2Fquality%2Cq_80", "咖啡厅搭讪技 让你与妹子的距离更近一步", "7925","coffee/t2.txt"));
        list.add(new ArticleModel("https://pic2.zhimg.com/80/v2-ea5b6c584f3c9c66754817b678ed35ed_720w.jpg", "拾光情感: 如何在咖啡店优雅的搭讪男生", "8160","coffee/t3.txt"));
        list.add(new ArticleModel("https://img2.baidu.com/it/u=3299814082,2852629985&fm=253&fmt=auto&app=120&f=JPEG?w=640&h=360", "6刷《天道》才看懂肖亚文在咖啡厅遇到搭讪的男人，意味着什么", "5861","coffee/t4.txt"));
        list.add(new ArticleModel("https://pics6.baidu.com/feed/5d6034a85edf8db1a6c1e3b6a12e0250574e7403.jpeg?token=6951e85b63fad644ff019201d2dce2dc&s=7E3A0DC7792000968084F12203006051", "如何在咖啡厅搭讪妹子？这样做80%成功！", "5597","coffee/t5.txt"));
        list.add(new ArticleModel("http://p7.itc.cn/images01/20200924/fa6d40cfed274e828094ba809b9d1afd.jpeg", "在咖啡馆怎么成功搭讪？ ", "6219","coffee/t6.txt"));
        list.add(new ArticleModel("http://p0.itc.cn/images01/20200614/28faba225bd04e11b1e0dc7650f07bc3.jpeg", "咖啡厅里的美女怎么搭讪？ ", "6824","coffee/t7.txt"));
        return list;
    }

    /**
     * Returns seven records whose paths run bar/t1.txt to bar/t7.txt in order; like getData2,
     * these are unique to this getter.
     */
    public static List<ArticleModel> getData3() {
        List<ArticleModel> list = new ArrayList<>();
        list.add(new ArticleModel("https://t10.baidu.com/it/u=2432129229,1267128399&fm=173&app=25&f=JPEG?w=450&h=300&s=6141F3040C4398D68EE50A9203001086", "在酒吧如何搭讪女生？看完别说不会", "17125","bar/t1.txt"));
        list.add(new ArticleModel("https://exp-picture.cdn.bcebos.com/cd93a566515985403b7c2151b5a23a42a17ac4e8.jpg?x-bce-process=image%2Fresize%2Cm_lfit%2Cw_500%2Climit_1%2Fformat%2Cf_jpg%2Fquality%2Cq_80", "酒吧搭讪技巧", "18130","bar/t2.txt"));
        list.add(new ArticleModel("https://pics2.baidu.com/feed/c2cec3fdfc039245470d17477d6cdbc67c1e253f.jpeg?token=fdcf76caf39536f8344849efd664ec94&s=84E541A65D5695D20871B99C03005004", "一个人在酒吧夜店该如何搭讪，我来手把手教你撩", "17800","bar/t3.txt"));
        list.add(new ArticleModel("https://pic4.zhimg.com/80/v2-e149bb8f623ebc5a87e6fc6c6b4230f7_720w.jpg", "怎么在酒吧搭讪美女（新手必看）", "15649","bar/t4.txt"));
        list.add(new ArticleModel("https://t11.baidu.com/it/u=1141656769,2747352917&fm=173&app=25&f=JPEG?w=535&h=700&s=15B07D374B234615405CA9CF03004021", "“酒吧搭讪”，需要做好哪些准备？", "13480","bar/t5.txt"));
        list.add(new ArticleModel("https://t10.baidu.com/it/u=1810861131,501857958&fm=173&app=25&f=JPEG?w=560&h=373&s=741816D7D1317F9EB245ADFF0300403B", "酒吧撩妹技巧都有哪些？以下几点告诉你", "16103","bar/t6.txt"));
        list.add(new ArticleModel("https://img2.baidu.com/it/u=290573648,2379842425&fm=253&fmt=auto&app=138&f=JPG?w=500&h=333", "酒吧如何搭讪加微信 把妹技巧总结来了", "17981","bar/t7.txt"));
        return list;
    }

    /**
     * Returns the six room records t1 to t6 in file order. getData holds t5 and t6 at its start
     * and t3 and t4 at its end, so the same records sit at different indices in the two lists, and
     * an index taken from one list must not be used on the other.
     */
    public static List<ArticleModel> getData4() {
        List<ArticleModel> list = new ArrayList<>();
        list.add(new ArticleModel("https://pic1.zhimg.com/80/v2-d15e0bf88547d8ad8085228b43989d50_720w.jpg?source=1940ef5c", "如何在餐厅和妹子搭讪？", "4681","room/t1.txt"));
        list.add(new ArticleModel("https://pic1.zhimg.com/80/v2-fd51db2772a902b59c849c4bc7a69510_720w.jpg", "跟女生搭讪：教你怎么在餐厅搭讪喜欢的女生！", "5710","room/t2.txt"));
        list.add(new ArticleModel("https://pics0.baidu.com/feed/30adcbef76094b36c4de1299fe5c08df8c109d88.jpeg?token=14da007f10738a46f82531ea131776a8", "餐厅吃饭遇到美女，该如何上前搭讪？四招过后让你摆脱单身贵族", "4711","room/t3.txt"));
        list.add(new ArticleModel("https://pics2.baidu.com/feed/faedab64034f78f083479d8b46aa1b53b2191c9e.jpeg?token=1ebecb72fe8c8eada855bc04c4104183&s=FF03DB094E42665DDA1861BF0300C062", "6个可复制的聊天套路", "8423","room/t4.txt"));
        list.add(new ArticleModel("https://pic3.zhimg.com/80/v2-898e1870782cf76f870f0fd998f71e56_720w.jpg", "搭讪饭店服务员的正确姿势", "6187","room/t5.txt"));
        list.add(new ArticleModel("http://i1.go2yd.com/image.php?url=0K369weSIc", "撩妹技巧：约饭攻略", "5396","room/t6.txt"));
        return list;
    }

    /**
     * Returns 32 records in which title is a quotation and title2 the name credited with it,
     * unlike the article lists where title2 is digits. Every record uses the same filePath,
     * room/t7.txt, so a screen that opens filePath shows the same text whichever record is chosen;
     * telling records apart needs title or img.
     */
    public static List<ArticleModel> getMY() {
        List<ArticleModel> list = new ArrayList<>();
        list.add(new ArticleModel("https://img2.baidu.com/it/u=1984817750,351137699&fm=253&fmt=auto&app=138&f=JPEG?w=460&h=460", "那些疯狂到认为自己可以改变世界的人通常会这样做", "史蒂夫·乔布斯","room/t7.txt"));
        list.add(new ArticleModel("https://img2.baidu.com/it/u=2853997086,2764228874&fm=253&fmt=auto&app=120&f=JPEG?w=508&h=756", "我很坚强，有野心，我确切地知道我想要什么。如果那让我很讨厌，那就好。", "麦当娜","room/t7.txt"));
        list.add(new ArticleModel("https://img9.doubanio.com/img/author/raw/public/1541147260.54.jpg", "有野心的人不会给别人别人以为的诅咒", "戴安娜·赛特菲尔德","room/t7.txt"));
        list.add(new ArticleModel("https://img2.baidu.com/it/u=474072104,443098386&fm=253&fmt=auto&app=138&f=JPEG?w=286&h=313", "梦想，想像力和希望实现这些梦想的人的勇气充满希望", "乔纳斯·索尔克","room/t7.txt"));
        list.add(new ArticleModel("https://photocdn.sohu.com/kistar/fengmian/809/809192/809192_ver_big.jpg", "野心不是一个人会做的，而是一个人会做的，因为没有行动的野心就是幻想", "迈克尔·布莱恩特","room/t7.txt"));
        list.add(new ArticleModel("https://img1.baidu.com/it/u=1195903815,3033804014&fm=253&fmt=auto&app=138&f=JPEG?w=307&h=500", "一个没有野心的人就像一只美丽的蠕虫，它可以蠕动，但不能飞翔", "利·沃德·比彻","room/t7.txt"));
        list.add(new ArticleModel("https://img0.baidu.com/it/u=3034047938,345057614&fm=253&fmt=auto&app=138&f=JPEG?w=667&h=500", "过去属于死神，未来属于你自己", "雪莱","room/t7.txt"));
        list.add(new ArticleModel("https://img1.baidu.com/it/u=1975497861,3520785072&fm=253&fmt=auto&app=138&f=JPEG?w=157&h=220", "迟些总比不做为好", "乔桑","room/t7.txt"));
        list.add(new ArticleModel("https://img2.baidu.com/it/u=3333762011,1610881761&fm=253&fmt=auto&app=138&f=JPEG?w=400&h=488", "各种蠢事，在每天阅读好书的影响下，仿佛烤在火上一样，渐渐熔化", "雨果","room/t7.txt"));
        list.add(new ArticleModel("https://img2.baidu.com/it/u=2404660996,3633131965&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=502", "工作上的信用是最好的财富。没有信用积累的青年，非成为失败者不可", "池田在作","room/t7.txt"));
        list.add(new ArticleModel("https://img0.baidu.com/it/u=2447243348,2912496668&fm=253&fmt=auto&app=138&f=JPEG?w=309&h=400", "大祸过后，必有大福", "歌德","room/t7.txt"));
        list.add(new ArticleModel("https://img0.baidu.com/it/u=1777853081,3736019882&fm=253&fmt=auto&app=120&f=JPEG?w=641&h=801", "老骥伏枥，志在千里；烈士暮年，壮心不已", "曹操","room/t7.txt"));
        list.add(new ArticleModel("https://bkimg.cdn.bcebos.com/pic/0d338744ebf81a4c510fe3bf2e797759252dd42a0833?x-bce-process=image/resize,m_lfit,w_536,limit_1/format,f_jpg", "走自己的路让别人去说吧", "但丁","room/t7.txt"));
        list.add(new ArticleModel("https://img1.baidu.com/it/u=1569382712,1954366169&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=723", "生活的理想，就是为了理想的生活", "张闻天","room/t7.txt"));
        list.add(new ArticleModel("https://img2.baidu.com/it/u=243936986,4207414960&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=653", "古之立大事者，不惟有超世之才，亦必有坚忍不拔之志", "苏轼","room/t7.txt"));
        list.add(new ArticleModel("https://img1.baidu.com/it/u=34963162,3878597592&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=634", "生当作人杰，死亦为鬼雄，至今思项羽，不肯过江东", "李清照","room/t7.txt"));
        list.add(new ArticleModel("https://bkimg.cdn.bcebos.com/pic/d043ad4bd11373f0a4b0924fa40f4bfbfaed0456?x-bce-process=image/resize,m_lfit,w_536,limit_1/format,f_jpg", "真理的旅行，是不用入境证的", "约里奥·居里","room/t7.txt"));
        list.add(new ArticleModel("https://img2.baidu.com/it/u=1068498144,468342324&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=800", "先相信你自己，然后别人才会相信你", "屠格涅夫","room/t7.txt"));
        list.add(new ArticleModel("https://img2.baidu.com/it/u=2105028786,2932160931&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=646", "人的天职在勇于探索真理", "哥白尼","room/t7.txt"));
        list.add(new ArticleModel("https://img0.baidu.com/it/u=2582928118,3199188346&fm=253&fmt=auto&app=138&f=JPEG?w=400&h=420", "求知是人类的本性", "亚里士多德","room/t7.txt"));
        list.add(new ArticleModel("https://img0.baidu.com/it/u=2620073619,2925750120&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=655", "青少年是一个美好而又是一去不可再得的时期，是将来一切光明和幸福的开端", "加里宁","room/t7.txt"));
        list.add(new ArticleModel("https://img0.baidu.com/it/u=111901304,3160470417&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=489", "谦以待人，虚以接物", "鲁迅","room/t7.txt"));
        list.add(new ArticleModel("https://img0.baidu.com/it/u=3606989914,256847020&fm=253&fmt=auto&app=138&f=JPEG?w=447&h=500", "最漂亮的聘礼就是才干", "巴尔扎克","room/t7.txt"));
        list.add(new ArticleModel("https://img2.baidu.com/it/u=1639290059,1471576211&fm=253&fmt=auto&app=120&f=JPEG?w=400&h=519", "自信是成功的第一要诀", "爱默生","room/t7.txt"));
        list.add(new ArticleModel("https://img1.baidu.com/it/u=1160126104,3667324623&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=614", "成功使结果而不是目的", "福楼拜","room/t7.txt"));
        list.add(new ArticleModel("https://img0.baidu.com/it/u=3305889431,2620745503&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=613", "人是自身幸福的设计师", "培根","room/t7.txt"));
        list.add(new ArticleModel("https://img0.baidu.com/it/u=1044103212,539958033&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=856", "己所不欲，勿施于人", "孔子","room/t7.txt"));
        list.add(new ArticleModel("https://img2.baidu.com/it/u=1647800585,4278079628&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=661", "万事皆由人的意志创造", "普劳图斯","room/t7.txt"));
        list.add(new ArticleModel("https://img0.baidu.com/it/u=2634661188,3809685781&fm=253&fmt=auto&app=138&f=JPEG?w=640&h=456", "人固有一逝世，或重于泰山，或轻于鸿毛", "司马迁","room/t7.txt"));
        list.add(new ArticleModel("https://img2.baidu.com/it/u=1010809757,2602305449&fm=253&fmt=auto&app=120&f=JPEG?w=800&h=961", "最大的希望产生于最大的悲惨境遇中", "罗素","room/t7.txt"));
        list.add(new ArticleModel("https://img1.baidu.com/it/u=2778968321,937328351&fm=253&fmt=auto&app=138&f=JPEG?w=465&h=500", "常求有利别人，不求有利自己", "谢觉哉","room/t7.txt"));
        list.add(new ArticleModel("https://img0.baidu.com/it/u=1989738948,3111836830&fm=253&fmt=auto&app=138&f=JPEG?w=380&h=474", "一个人应当奋斗，奋斗使有力量的", "罗曼罗兰","room/t7.txt"));
        return list;
    }

    /**
     * The library's multi-type adapters read this value to choose a layout per item. It is the
     * constant 0 for every instance, whatever getter produced it, so all records map to one
     * layout; giving lists distinct types would need a new field or constructor parameter, since
     * no current field marks which list a record came from.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
