/*
 * Holds the server's base address and the relative endpoint paths the app requests, as public
 * static final strings with no behaviour. Each path starts with either "index/" or "huiyuan/" and
 * has no leading slash, so it is meant to follow BASE_URL, whose trailing slash supplies the
 * separator. Constant names do not always match their paths, and a few paths are held by more than
 * one constant, so search by value when tracing which screen calls an endpoint.
 */
package com.dormenex.api;

/**
 * Every member is a compile-time constant, so callers get the string inlined at build time; after
 * a value changes, its callers must be recompiled to pick it up.
 */
public class UrlConfig {

    /**
     * Ends in a slash, so appending a path such as INDEX_INDEX yields "accept.php/index/index"
     * with exactly one separator; a leading slash on a path would double it.
     */
    public static final String BASE_URL = "https://www.shop-api.example/accept.php/";


    /**
     * These paths sit under the "index/" segment, unlike the account and wallet paths below, which
     * sit under "huiyuan/".
     */
    public static final String INDEX_INDEX = "index/index";//首页
    public static final String INDEX_SEARCH = "index/search";//地址搜索
    public static final String INDEX_QUYU = "index/quyu";
    public static final String INDEX_LIST = "index/lists";//商城列表
    public static final String INDEX_XIANGQING = "index/xiangqing";//详情


    /**
     * Names here differ from the path text: USER_LOGIN maps to "huiyuan/denglu" and REG to
     * "huiyuan/zhuce", so search for the value as well as the name.
     */
    public static final String USER_LOGIN = "huiyuan/denglu";//登录
    public static final String REG = "huiyuan/zhuce";//注册
    public static final String HUIYUAN_TUIJIANSHANGJIA = "huiyuan/tuijianshangjia";//推荐商家
    public static final String HUIYUAN_TUIJIANHUIYUAN = "huiyuan/tuijianhuiyuan";//推荐会员

    /**
     * HUIYUAN_HUIMINGBUTIE holds "huiyuan/butie", while HUIYUAN_BUTIE below holds
     * "huiyuan/zhuanrubutie", so pick these two by value rather than by name.
     */
    public static final String HUIYUAN_HUIMINGBUTIE = "huiyuan/butie";        // 会名补贴
    public static final String HUIYUAN_SHENLINGJIN = "huiyuan/shenlingjin";    //申领金
    public static final String HUIYUAN_HONGBAO = "huiyuan/hongbao";        // 补贴到红包

    public static final String HUIYUAN_BUTIE = "huiyuan/zhuanrubutie";    //红包转入补贴
    public static final String HUIYUAN_SHENBUTTIE = "huiyuan/shenbutie";    //申请补贴

    public static final String HUIYUAN_HUISHOUMINGXI = "huiyuan/huishou_mingxi";//红包回收明细

    public static final String HUIYUAN_XIAOFEIFANLI = "huiyuan/xiaofeifanli";    // 消费返利
    public static final String HUIYUAN_XIAOFEI = "huiyuan/xiaofei";
    public static final String HUIYUAN_HONGBAOHUISHOU = "huiyuan/hongbaohuishou";

    public static final String HUIYUAN_PURCHASE = "huiyuan/purchase";//商城积分流水
    public static final String HUIYUAN_YIGOUMAI = "huiyuan/yigoumai";//已购买商品
    /**
     * Despite its HUIYUAN_ prefix, this path is under "index/", not "huiyuan/".
     */
    public static final String HUIYUAN_ZIMAO = "index/zimao";
    public static final String HUIYUAN_ZIMAOPURCHASE = "huiyuan/zimaopurchase";
    public static final String HUIYUAN_GOODSGUANLI = "huiyuan/goodsguanli";//代销商品管理

    public static final String HUIYUAN_TUIGUANG = "huiyuan/tuiguang";//推广管理
    public static final String HUIYUAN_VIDEO = "huiyuan/video";
    public static final String HUIYUAN_TUPIAN = "huiyuan/tupian";
    public static final String HUIYUAN_SHANGCHUAN = "huiyuan/shangchuan";

    public static final String HUIYUAN_QUXIAO = "huiyuan/quxiao";
    public static final String HUIYUAN_QUREN = "huiyuan/queren";
    public static final String HUIYUAN_JIESUAN = "huiyuan/jiesuan";
    public static final String HUIYUAN_DELETE = "huiyuan/delete";


    public static final String HUIYUAN_TUIJIANTICHENG = "huiyuan/tuijianticheng";//推荐提成

    public static final String HUIYUAN_GOODSXIAJIA = "huiyuan/goodsxiajia";

    public static final String HUIYUAN_TUIJIANCHANGJIA = "huiyuan/tuijianchangjia";

    public static final String HUIYUAN_XIANSHIJIANGLI = "huiyuan/xianshijiangli";    //限时奖励
    public static final String HUIYUAN_LINGQUJIANGLI = "huiyuan/lingqujiangli";

    /**
     * HUIYUAN_GOUWUCHE and HUIYUAN_ZIMAOGOUWUCHE are separate endpoints, as are HUIYUAN_GWCJIESUAN
     * and HUIYUAN_ZIMAOJIESUAN.
     */
    public static final String HUIYUAN_GOUWUCHE = "huiyuan/gouwuche";    //购物车
    public static final String HUIYUAN_GOUWUCHEDEL = "huiyuan/gouwuchedelete";    //删除购物车里商品
    public static final String HUIYUAN_DAISHOUHUO = "huiyuan/daishouhuo";    //待收货
    public static final String HUIYUAN_ADDGOUWUCHE = "huiyuan/addgouwuche";    //添加购物车
    public static final String HUIYUAN_GWCJIESUAN = "huiyuan/gouwuchejiesuan";    //购物车结算
    public static final String HUIYUAN_ZIMAOGOUWUCHE = "huiyuan/zimaogouwuche";
    public static final String HUIYUAN_ZIMAOJIESUAN = "huiyuan/zimaojiesuan";
    public static final String HUIYUAN_NEIZHUANZHANG = "huiyuan/neizhuanzhang";
    public static final String HUIYUAN_SETTLEMENT = "huiyuan/settlement";
    public static final String HUIYUAN_WAIZHUANZHANG = "huiyuan/waizhuanzhang";
    public static final String HUIYUAN_ALIPAY_SETTL = "huiyuan/zhifusettlement";
    public static final String HUIYUAN_ALIPAY_ZIMAO = "huiyuan/zhifu_zimao_jiesuan";
    /**
     * Holds the same path as HUIYUAN_CHONGZHI further down, so both constants reach one endpoint.
     */
    public static final String HUIYUAN_ALIPAY_CHONGZHI = "huiyuan/chongzhi";//充值
    public static final String HUIYUAN_ALIPAY_CZJS = "huiyuan/zhifujiesuan";
    /**
     * HUIYUAN_ZHIFUPSW ("passwords") and HUIYUAN_OLDPSWPAY ("oldpasswords") are separate paths
     * from HUIYUAN_OLDPSW's "oldpassword"; the last two differ only by a final s.
     */
    public static final String HUIYUAN_ZHIFUPSW = "huiyuan/passwords";
    public static final String HUIYUAN_OLDPSWPAY = "huiyuan/oldpasswords";

    public static final String HUIYUAN_INDEX = "huiyuan/index";//个人中心首页
    public static final String HUIYUAN_QIANBAO = "huiyuan/qianbao";//我的钱包
    public static final String HUIYUAN_XIANJIN = "huiyuan/xianjin";//积分现金
    public static final String HUIYUAN_SHUORU = "huiyuan/xianjinshouru";//现金收入
    /**
     * HUIYUAN_MINUS and HUIYUAN_PLUS are plain paths like the rest; no arithmetic happens in this
     * class.
     */
    public static final String HUIYUAN_MINUS = "huiyuan/minus";//减法
    public static final String HUIYUAN_ZHUANCHU = "huiyuan/xianjinzhuanchu";//现金转出
    public static final String HUIYUAN_PLUS = "huiyuan/plus";//加法
    public static final String HUIYUAN_ZHUANRU = "huiyuan/xianjinzhuanru";//现金转入
    public static final String HUIYUAN_ZHENGQIAN = "huiyuan/zhengqian";//积分整钱
    public static final String HUIYUAN_ZHENGQIANZHUANCHU = "huiyuan/zhengqianzhuanchu";//整钱转出
    public static final String HUIYUAN_ZHENGQIANZHUANRU = "huiyuan/zhengqianzhuanru";//整钱转入
    public static final String HUIYUAN_LINGQIAN = "huiyuan/lingqian";//积分零钱
    public static final String HUIYUAN_ZHENGQIANBAOXIAO = "huiyuan/zhengqian_baoxiao";
    public static final String HUIYUAN_ZHENGQIANFANLI = "huiyuan/zhengqianfanli";//整钱返利
    public static final String HUIYUAN_LINGQIANZHUANRU = "huiyuan/lingqianzhuanru";//零钱转入
    public static final String HUIYUAN_ZHENGQIANZHUANGZHNAG = "huiyuan/zhengqianzhuanzhang";//整钱转至零钱
    public static final String HUIYUAN_LINGQIANZHUANCHU = "huiyuan/lingqianzhuanchu";//零钱转出
    public static final String HUIYUAN_LINGQIANFANLI = "huiyuan/lingqianfanli";//零钱返利
    public static final String HUIYUAN_LINGQIANJIANGLI = "huiyuan/lingqianjiangli";//零钱奖励
    public static final String HUIYUAN_LINGQIANZHUANZHANG = "huiyuan/lingqianzhuanzhang";//零钱转账
    public static final String HUIYUAN_LINGQIANXIAOFEI = "huiyuan/lingqianxiaofei";//零钱消费
    public static final String HUIYUAN_HONGBAOZHUANRU = "huiyuan/hongbaozhuanru";//红包转入
    public static final String HUIYUAN_HONGBAOBUTIE = "huiyuan/hongbaobutie";//补贴红包
    public static final String HUIYUAN_HONGBAOZHUANCHU = "huiyuan/hongbaozhuanchu";//红包转出
    public static final String HUIYUAN_HONGBAOFANLI = "huiyuan/hongbaofanli";//红包返利
    public static final String HUIYUAN_SHIMING = "huiyuan/shiming";//实名认证
    public static final String HUIYUAN_SHIMINGADD = "huiyuan/shimingadd";//实名认证添加
    public static final String HUIYUAN_SHIMINGDEL = "huiyuan/shimingdelete";//实名认证删除
    public static final String HUIYUAN_SHIMINGEDIT = "huiyuan/shimingedit";//实名认证编辑
    public static final String HUIYUAN_DIZHILIST = "huiyuan/dizhilist";//地址列表
    public static final String HUIYUAN_DIZHIADD = "huiyuan/dizhiadd";//地址添加
    public static final String HUIYUAN_DIZHIDEL = "huiyuan/dizhidelete";//地址删除
    public static final String HUIYUAN_DIZHIEDIT = "huiyuan/dizhiedit";//地址编辑
    public static final String HUIYUAN_TIXIANWEIQUEREN = "huiyuan/tixianweiqueren";
    public static final String HUIYUAN_TIXIANQUEREN = "huiyuan/tixianyiqueren";
    public static final String HUIYUAN_MEMBER = "huiyuan/member";
    /**
     * Same value as HUIYUAN_TIXIAN below, so either name sends a request to one path.
     */
    public static final String HUIYUAN_TIXIAM = "huiyuan/tixian";
    public static final String HUIYUAN_OLDPSW = "huiyuan/oldpassword";//旧密码验证
    public static final String HUIYUAN_ZHUANZHANG = "huiyuan/zhuanzhangjilu";//转账
    public static final String HUIYUAN_ZHIFUBAOREC = "huiyuan/zhifubaorecord";
    public static final String HUIYUAN_TIXIAN = "huiyuan/tixian";//提现


    /**
     * Both SHOP_ constants live under "index/", next to HUIYUAN_ constants that live under
     * "huiyuan/".
     */
    public static final String SHOP_SHANGCHENGLIST = "index/shangchenglist";  //公司商城
    public static final String SHOP_INDEX = "index/shangcheng";  //积分商城
    public static final String HUIYUAN_ZIMAOHUOKUAN = "huiyuan/zimaohuokuan";
    public static final String HUIYUAN_FAHUO = "huiyuan/fahuo";    //发货管理
    public static final String HUIYUAN_DAIFAHUO = "huiyuan/daifahuo";    //待发货

    public static final String HUIYUAN_BANBEN = "huiyuan/banben";    //检查新版本

    public static final String HUIYUAN_HUIYUANDFHUO = "huiyuan/huiyuandfhuo";    //待发货管理
    public static final String HUIYUAN_HUIYUANYFHUO = "huiyuan/huiyuanyfhuo";    //已发货管理
    public static final String HUIYUAN_HUIYUANYQXIAO = "huiyuan/huiyuanyqxiao";    //已取消管理
    public static final String HUIYUAN_YIQUXIAO = "huiyuan/yiquxiao";    //我的已取消需发货订单管理
    public static final String HUIYUAN_HYDINGDAN = "huiyuan/hydingdan";
    public static final String HUIYUAN_ZHICHU = "huiyuan/zhichu";    //钱包支出流水
    public static final String HUIYUAN_GOODSMINGXI = "huiyuan/goodsmingxi";    //商品信息
    public static final String HUIYUAN_GOODSSHANGJIA = "huiyuan/goodsshangjia";    //代销商品上架
    public static final String HUIYUAN_LIAMJIE = "huiyuan/lianjie";
    public static final String HUIYUAN_BIANMA = "huiyuan/bianma";    //激活码
    /**
     * Duplicates the value of HUIYUAN_ALIPAY_CHONGZHI.
     */
    public static final String HUIYUAN_CHONGZHI = "huiyuan/chongzhi";
    public static final String HUIYUAN_CHONGZHIJILU = "huiyuan/chongzhijilu";    //充值记录
    /**
     * TUIJIAM has no HUIYUAN_ prefix, yet its path is under "huiyuan/".
     */
    public static final String TUIJIAM = "huiyuan/tuijian";    //我的推荐码

}
