/*
 * Builds form parameters for member, wallet, order, cart, address, identity and shop requests,
 * then hands each set to HttpManager with a server path, so every public method is a one-shot
 * request wrapper. Each method creates a fresh HashMap, copies its arguments into it under the
 * server's key names, and calls postFullPath; the two file uploads call uploadPhpImg instead.
 * Every method returns void, so a response or failure reaches the caller only through the
 * HttpCallback it passed in. The class has no fields, so calls share no state here and need no set
 * order, though most endpoints expect a token and a member id the caller must already hold.
 * Arguments are not checked before sending, apart from the two empty-string tests in the
 * six-argument HuiyuaTixian.
 */
package com.dormenex.api;

import com.jady.retrofitclient.HttpManager;
import com.jady.retrofitclient.callback.HttpCallback;
import com.dormenex.bean.goodUploadBean;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class API {
    

    //推荐人
    public static void tuijian(HttpCallback httpCallback) {
        // Sends an empty map. This endpoint, like HuiyuaBianma and HuiyuanBanben further down,
        // takes no token or member id, so the caller needs no session values to use it.
        Map<String, Object> parameters = new HashMap<>();
        HttpManager.postFullPath("huiyuan/tuijian", parameters, httpCallback);
    }

    //立即注册
    public static void Reg(String tuijian, String username, String city, String password, String passwords, HttpCallback httpCallback) {
        // The city argument is sent under the key dishi, the same key the shopping index methods
        // use for a city. Both password and passwords are sent as given, and this method never
        // compares them.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("tuijian", tuijian);
        parameters.put("username", username);
        parameters.put("dishi", city);
        parameters.put("password", password);
        parameters.put("passwords", passwords);
        HttpManager.postFullPath("huiyuan/zhuce", parameters, httpCallback);
    }

    //立即登录
    public static void Login(String name, String password, HttpCallback httpCallback) {
        // Sends only name and password, with no token. This class keeps nothing from any response,
        // so the token and id that most other methods need must be held by the caller between
        // calls.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("name", name);
        parameters.put("password", password);
        HttpManager.postFullPath("huiyuan/denglu", parameters, httpCallback);
    }

    //会员个人中心
    public static void HuiyuanIndex(String token, String id, HttpCallback httpCallback) {
        // Besides token and id, a constant address string is sent under the key url. The username
        // query value is empty in the constant, and this method appends nothing to it, so it
        // reaches HttpManager exactly as written.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("url", "http://www.mall.example/huiyuan.php/shouyin/zhuanzhanghuiyuan?username=");
        HttpManager.postFullPath("huiyuan/index", parameters, httpCallback);
    }

    //钱包
    public static void HuiyuanQianbao(String token, String id, HttpCallback httpCallback) {
        // This has the same shape as the other wallet lookups that follow: two string keys and no
        // paging. HashMap accepts null values, so a null token or id is put into the map unchanged
        // rather than rejected here.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        HttpManager.postFullPath("huiyuan/qianbao", parameters, httpCallback);
    }

    //现金钱包
    public static void HuiyuanXianjin(String token, String id, HttpCallback httpCallback) {
        // Only the path differs from the wallet request above: this one uses huiyuan/xianjin, and
        // the next three use lingqian, hongbao and zhengqian.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        HttpManager.postFullPath("huiyuan/xianjin", parameters, httpCallback);
    }

    //领取钱包
    public static void HuiyuanLingqian(String token, String id, HttpCallback httpCallback) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        HttpManager.postFullPath("huiyuan/lingqian", parameters, httpCallback);
    }

    //红包钱包
    public static void HuiyuanHongbao(String token, String id, HttpCallback httpCallback) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        HttpManager.postFullPath("huiyuan/hongbao", parameters, httpCallback);
    }

    //证钱钱包
    public static void HuiyuanZhengqian(String token, String id, HttpCallback httpCallback) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        HttpManager.postFullPath("huiyuan/zhengqian", parameters, httpCallback);
    }

    //充值钱包
    public static void HuiyuanChongzhi(String token, String id, HttpCallback httpCallback) {
        // Posts only token and id to huiyuan/chongzhi. HuiyuaAlipayChongzhi later in the class
        // posts to the same path and adds a money key, so the two requests differ only in that
        // extra field.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        HttpManager.postFullPath("huiyuan/chongzhi", parameters, httpCallback);
    }


    //提现申请
    public static void HuiyuaTixian(String token, String id, HttpCallback httpCallback) {
        // Shares the huiyuan/tixian path with the six-argument HuiyuaTixian overload near the end.
        // This version sends just token and id, while the other adds type and money and, when
        // non-empty, name and beizhu.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        HttpManager.postFullPath("huiyuan/tixian", parameters, httpCallback);
    }

    //现金收入
    public static void HuiyuaShuoru(String token, String id, HttpCallback httpCallback) {
        // This is an unpaged request: only token and id go to huiyuan/xianjinshouru.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        HttpManager.postFullPath("huiyuan/xianjinshouru", parameters, httpCallback);
    }

    //自卖货款
    public static void HuiyuaZimaoHuokuan(String token, String id,int page,int pageSize, HttpCallback httpCallback) {
        // This is the first of the paged list requests. page and pageSize are ints that autobox to
        // Integer values in the Object map and are placed there exactly as given, with no check
        // for zero or negative numbers. For example, page 1 with pageSize 10 puts page=1 and
        // pageSize=10 beside token and id.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("page", page);
        parameters.put("pageSize", pageSize);
        HttpManager.postFullPath("huiyuan/zimaohuokuan", parameters, httpCallback);
    }

    //自购返利
    public static void HuiyuaXiaofeiFanli(String token, String id,int page,int pageSize, HttpCallback httpCallback) {
        // Same four keys as the paged request above, posted to huiyuan/xiaofeifanli.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("page", page);
        parameters.put("pageSize", pageSize);
        HttpManager.postFullPath("huiyuan/xiaofeifanli", parameters, httpCallback);
    }

    //推荐提成
    public static void HuiyuaTuijanTicheng(String token, String id, HttpCallback httpCallback) {
        // Unlike the commission lists that follow, this one takes no page or pageSize, so no
        // paging keys are sent.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        HttpManager.postFullPath("huiyuan/tuijianticheng", parameters, httpCallback);
    }

    //商家提成
    public static void HuiyuaTuijianChangjia(String token, String id,int page,int pageSize, HttpCallback httpCallback) {
        // Paged like the other commission lists. This one and the next differ only in path:
        // tuijianchangjia here, tuijianshangjia next.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("page", page);
        parameters.put("pageSize", pageSize);
        HttpManager.postFullPath("huiyuan/tuijianchangjia", parameters, httpCallback);
    }

    //店铺提成
    public static void HuiyuaTuijianShangjia(String token, String id,int page,int pageSize, HttpCallback httpCallback) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("page", page);
        parameters.put("pageSize", pageSize);
        HttpManager.postFullPath("huiyuan/tuijianshangjia", parameters, httpCallback);
    }

    //会员提成
    public static void HuiyuaTuijianHuiyuan(String token, String id,int page,int pageSize, HttpCallback httpCallback) {
        // Same paged shape, path huiyuan/tuijianhuiyuan.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("page", page);
        parameters.put("pageSize", pageSize);
        HttpManager.postFullPath("huiyuan/tuijianhuiyuan", parameters, httpCallback);
    }

    //支出记录
    public static void HuiyuaZhichu(String token, String id, HttpCallback httpCallback) {
        // Unpaged, unlike the consumption list right after it, which needs page and pageSize.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        HttpManager.postFullPath("huiyuan/zhichu", parameters, httpCallback);
    }

    //消费记录
    public static void HuiyuaXiaofei(String token, String id,int page,int pageSize, HttpCallback httpCallback) {
        // Paged list request; page and pageSize pass through unvalidated.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("page", page);
        parameters.put("pageSize", pageSize);
        HttpManager.postFullPath("huiyuan/xiaofei", parameters, httpCallback);
    }

    //领取补贴
    public static void HuiyuaButie(String token, String id,int page,int pageSize, HttpCallback httpCallback) {
        // This paged overload of HuiyuaButie posts to huiyuan/zhuanrubutie. The overload taking a
        // money string posts to huiyuan/butie instead, so Java picks the endpoint by argument
        // types: (token, id, 1, 20, cb) reaches this list, and (token, id, "5", cb) reaches the
        // conversion request.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("page", page);
        parameters.put("pageSize", pageSize);
        HttpManager.postFullPath("huiyuan/zhuanrubutie", parameters, httpCallback);
    }


    //转帐记录
    public static void HuiyuaZhuanzhang(String token, String id, HttpCallback httpCallback) {
        // This is the unpaged transfer summary for the cash wallet. The matching in and out lists
        // that follow are paged.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        HttpManager.postFullPath("huiyuan/zhuanzhangjilu", parameters, httpCallback);
    }

    //现金转入
    public static void HuiyuaZhuanru(String token, String id,int page,int pageSize, HttpCallback httpCallback) {
        // Cash transfers in and out use xianjinzhuanru and xianjinzhuanchu with identical paged
        // maps.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("page", page);
        parameters.put("pageSize", pageSize);
        HttpManager.postFullPath("huiyuan/xianjinzhuanru", parameters, httpCallback);
    }

    //现金转出
    public static void HuiyuaZhuanchu(String token, String id,int page,int pageSize, HttpCallback httpCallback) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("page", page);
        parameters.put("pageSize", pageSize);
        HttpManager.postFullPath("huiyuan/xianjinzhuanchu", parameters, httpCallback);
    }

    //充值记录
    public static void HuiyuaChongzhiJilu(String token, String id,int page,int pageSize, HttpCallback httpCallback) {
        // Recharge history, paged like the withdrawal lists that follow.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("page", page);
        parameters.put("pageSize", pageSize);
        HttpManager.postFullPath("huiyuan/chongzhijilu", parameters, httpCallback);
    }

    //提现未确认
    public static void HuiyuaTixianWeiqueren(String token, String id,int page,int pageSize, HttpCallback httpCallback) {
        // The unconfirmed and confirmed withdrawal lists send the same four keys and differ only
        // in path, tixianweiqueren versus tixianyiqueren.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("page", page);
        parameters.put("pageSize", pageSize);
        HttpManager.postFullPath("huiyuan/tixianweiqueren", parameters, httpCallback);
    }

    //提现已确认
    public static void HuiyuaTixianQuerren(String token, String id,int page,int pageSize, HttpCallback httpCallback) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("page", page);
        parameters.put("pageSize", pageSize);
        HttpManager.postFullPath("huiyuan/tixianyiqueren", parameters, httpCallback);
    }

    //充值已确认
    public static void HuiyuaZhifubaoRec(String token, String id,int page,int pageSize, HttpCallback httpCallback) {
        // Posts to zhifubaorecord; page and pageSize behave as in the other paged lists.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("page", page);
        parameters.put("pageSize", pageSize);
        HttpManager.postFullPath("huiyuan/zhifubaorecord", parameters, httpCallback);
    }

    //领取消费
    public static void HuiyuaLingqianXioafei(String token, String id,int page,int pageSize, HttpCallback httpCallback) {
        // The lingqian family starts here. Consumption, rebate and reward lists are paged, and
        // each sends the same four keys to its own path.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("page", page);
        parameters.put("pageSize", pageSize);
        HttpManager.postFullPath("huiyuan/lingqianxiaofei", parameters, httpCallback);
    }

    //领取返利
    public static void HuiyuaLingqianFanli(String token, String id,int page,int pageSize, HttpCallback httpCallback) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("page", page);
        parameters.put("pageSize", pageSize);
        HttpManager.postFullPath("huiyuan/lingqianfanli", parameters, httpCallback);
    }

    //领取奖励
    public static void HuiyuaLingqianJianli(String token, String id,int page,int pageSize, HttpCallback httpCallback) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("page", page);
        parameters.put("pageSize", pageSize);
        HttpManager.postFullPath("huiyuan/lingqianjiangli", parameters, httpCallback);
    }

    //领取转账
    public static void HuiyuaLingqianZhuanzhang(String token, String id, HttpCallback httpCallback) {
        // Unpaged, as are the matching transfer summaries for the cash and zhengqian wallets
        // (zhuanzhangjilu and zhengqianzhuanzhang). Their in and out lists are paged.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        HttpManager.postFullPath("huiyuan/lingqianzhuanzhang", parameters, httpCallback);
    }

    //领取转入
    public static void HuiyuaLingqianZhuanru(String token, String id,int page,int pageSize, HttpCallback httpCallback) {
        // Lingqian transfers in and out use lingqianzhuanru and lingqianzhuanchu with identical
        // paged maps.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("page", page);
        parameters.put("pageSize", pageSize);
        HttpManager.postFullPath("huiyuan/lingqianzhuanru", parameters, httpCallback);
    }

    //领取转出
    public static void HuiyuaLingqianZhuanchu(String token, String id,int page,int pageSize, HttpCallback httpCallback) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("page", page);
        parameters.put("pageSize", pageSize);
        HttpManager.postFullPath("huiyuan/lingqianzhuanchu", parameters, httpCallback);
    }

    //证钱返利
    public static void HuiyuaZhengqianfanli(String token, String id,int page,int pageSize, HttpCallback httpCallback) {
        // Paged rebate list for the zhengqian wallet.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("page", page);
        parameters.put("pageSize", pageSize);
        HttpManager.postFullPath("huiyuan/zhengqianfanli", parameters, httpCallback);
    }

    //证钱转账
    public static void HuiyuaZhengqianZhuanzhang(String token, String id, HttpCallback httpCallback) {
        // Unpaged: only token and id are sent.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        HttpManager.postFullPath("huiyuan/zhengqianzhuanzhang", parameters, httpCallback);
    }

    //证钱转入
    public static void HuiyuaZhengqianZhuanru(String token, String id,int page,int pageSize, HttpCallback httpCallback) {
        // Zhengqian transfers in and out mirror the lingqian pair above with their own paths.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("page", page);
        parameters.put("pageSize", pageSize);
        HttpManager.postFullPath("huiyuan/zhengqianzhuanru", parameters, httpCallback);
    }

    //证钱转出
    public static void HuiyuaZhengqianZhuanchu(String token, String id,int page,int pageSize, HttpCallback httpCallback) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("page", page);
        parameters.put("pageSize", pageSize);
        HttpManager.postFullPath("huiyuan/zhengqianzhuanchu", parameters, httpCallback);
    }

    //已购买
    public static void HuiyuaYigoumai(String token, String id,int page,int pageSize, HttpCallback httpCallback) {
        // The purchase-state lists (bought, awaiting shipment, awaiting receipt, cancelled) all
        // send the same paged map. Only the path picks which state is returned.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("page", page);
        parameters.put("pageSize", pageSize);
        HttpManager.postFullPath("huiyuan/yigoumai", parameters, httpCallback);
    }

    //待发货
    public static void HuiyuaDaifahuo(String token, String id,int page,int pageSize, HttpCallback httpCallback) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("page", page);
        parameters.put("pageSize", pageSize);
        HttpManager.postFullPath("huiyuan/daifahuo", parameters, httpCallback);
    }

    //待收货
    public static void HuiyuaDaiShouhuo(String token, String id,int page,int pageSize, HttpCallback httpCallback) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("page", page);
        parameters.put("pageSize", pageSize);
        HttpManager.postFullPath("huiyuan/daishouhuo", parameters, httpCallback);
    }

    //已取消
    public static void HuiyuaQuxiao(String token, String id,int page,int pageSize, HttpCallback httpCallback) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("page", page);
        parameters.put("pageSize", pageSize);
        HttpManager.postFullPath("huiyuan/yiquxiao", parameters, httpCallback);
    }
    //货物发货
    public static void HuiyuaFahuo(String token, String id,String kuaidi,String danhao, HttpCallback httpCallback) {
        // The courier and number strings go under kuaidi and danhao next to token and id. Neither
        // is checked for empty or null before sending.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("kuaidi", kuaidi);
        parameters.put("danhao", danhao);
        HttpManager.postFullPath("huiyuan/fahuo", parameters, httpCallback);
    }

    //待发货
    public static void HuiyuaDFhuo(String token, String id,int page,int pageSize, HttpCallback httpCallback) {
        // This is separate from HuiyuaDaifahuo above. It posts to huiyuandfhuo, and the next two
        // use huiyuanyfhuo and huiyuanyqxiao, so the two families of order lists hit different
        // server paths with identical maps.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("page", page);
        parameters.put("pageSize", pageSize);
        HttpManager.postFullPath("huiyuan/huiyuandfhuo", parameters, httpCallback);
    }

    //已发货
    public static void HuiyuaDYhuo(String token, String id,int page,int pageSize, HttpCallback httpCallback) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("page", page);
        parameters.put("pageSize", pageSize);
        HttpManager.postFullPath("huiyuan/huiyuanyfhuo", parameters, httpCallback);
    }

    //已取消
    public static void HuiyuaDYQxiao(String token, String id,int page,int pageSize, HttpCallback httpCallback) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("page", page);
        parameters.put("pageSize", pageSize);
        HttpManager.postFullPath("huiyuan/huiyuanyqxiao", parameters, httpCallback);
    }
    //地址列表
    public static void HuiyuaAddressList(String token, String id, HttpCallback httpCallback) {
        // Unpaged: the whole request is token and id.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        HttpManager.postFullPath("huiyuan/dizhilist", parameters, httpCallback);
    }
    //地址增加
    public static void HuiyuaAddressAdd(String token, String id,String name,String phone,String prov,String city,String county,String street,String youbian, HttpCallback httpCallback) {
        // The county argument is sent under the key count, not county; prov, city, street and
        // youbian keep their own names. All nine values are put in as given, so an empty street or
        // youbian still goes out as an empty string rather than being left out.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("name", name);
        parameters.put("phone", phone);
        parameters.put("prov", prov);
        parameters.put("city", city);
        parameters.put("count", county);
        parameters.put("street", street);
        parameters.put("youbian", youbian);
        HttpManager.postFullPath("huiyuan/dizhiadd", parameters, httpCallback);
    }
    //地址修改
    public static void HuiyuaAddressEdit(String token, String id,String name,String phone,String prov,String city,String county,String street,String youbian, HttpCallback httpCallback) {
        // Builds the same map as HuiyuaAddressAdd, with county again under count. Only the path,
        // dizhiedit, differs.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("name", name);
        parameters.put("phone", phone);
        parameters.put("prov", prov);
        parameters.put("city", city);
        parameters.put("count", county);
        parameters.put("street", street);
        parameters.put("youbian", youbian);
        HttpManager.postFullPath("huiyuan/dizhiedit", parameters, httpCallback);
    }
    //地址删除
    public static void HuiyuaAddressDel(String token, String id, HttpCallback httpCallback) {
        // Only token and id are sent, so the id value alone decides what dizhidelete acts on.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        HttpManager.postFullPath("huiyuan/dizhidelete", parameters, httpCallback);
    }
    //实名列表
    public static void HuiyuaShiMing(String token, String id, HttpCallback httpCallback) {
        // Unpaged identity lookup with token and id.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        HttpManager.postFullPath("huiyuan/shiming", parameters, httpCallback);
    }
    //实名添加
    public static void HuiyuaShiMingAdd(String token, String id,String name,String card,String zhengcard,String fancard,String kaihuhang,String yincard,String phone, HttpCallback httpCallback) {
        // zhengcard, fancard and yincard are sent as plain strings, like every other field. No
        // file is uploaded here, so any picture reference must already be a string the caller
        // holds.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("name", name);
        parameters.put("card", card);
        parameters.put("zhengcard", zhengcard);
        parameters.put("fancard", fancard);
        parameters.put("kaihuhang", kaihuhang);
        parameters.put("yincard", yincard);
        parameters.put("phone", phone);
        HttpManager.postFullPath("huiyuan/shimingadd", parameters, httpCallback);
    }

    //图片上传
    public static void ImgUpload(File file, HttpCallback httpCallback){
        // Only the path huiyuan/tupian, the File and the callback are handed to uploadPhpImg. No
        // token or id goes with the upload.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("file", "file");
        HttpManager.uploadPhpImg("huiyuan/tupian",file, httpCallback);
    }

    //实名编辑
    public static void HuiyuaShiMingEdit(String token, String id,String name,String card,String zhengcard,String fancard,String kaihuhang,String yincard,String phone, HttpCallback httpCallback) {
        // Builds the same nine keys as HuiyuaShiMingAdd, posted to shimingedit instead of
        // shimingadd.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("name", name);
        parameters.put("card", card);
        parameters.put("zhengcard", zhengcard);
        parameters.put("fancard", fancard);
        parameters.put("kaihuhang", kaihuhang);
        parameters.put("yincard", yincard);
        parameters.put("phone", phone);
        HttpManager.postFullPath("huiyuan/shimingedit", parameters, httpCallback);
    }

    //实名删除
    public static void HuiyuaShiMingDel(String token, String id, HttpCallback httpCallback) {
        // Token and id only, posted to shimingdelete.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        HttpManager.postFullPath("huiyuan/shimingdelete", parameters, httpCallback);
    }

    //密码修改
    public static void HuiyuaOldPsw(String token, String id, String password, String passwordx, HttpCallback httpCallback) {
        // password and passwordx are sent unchanged and are never compared; this method does no
        // hashing or length check.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("password", password);
        parameters.put("passwordx", passwordx);
        HttpManager.postFullPath("huiyuan/oldpassword", parameters, httpCallback);
    }


    //支付密码修改
    public static void HuiyuaOldPswPay(String token, String id, String password, String passwordx, HttpCallback httpCallback) {
        // Uses the same keys as the login-password change, posted to oldpasswords instead of
        // oldpassword. The trailing s is the only difference between the two paths.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("password", password);
        parameters.put("passwordx", passwordx);
        HttpManager.postFullPath("huiyuan/oldpasswords", parameters, httpCallback);
    }

    //他的会员
    public static void HuiyuaMember(String token, String id,int page,int pageSize, HttpCallback httpCallback) {
        // Paged member list with the standard four keys.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("page", page);
        parameters.put("pageSize", pageSize);
        HttpManager.postFullPath("huiyuan/member", parameters, httpCallback);
    }

    //商家连接
    public static void HuiyuaLianjie(String token, String id, HttpCallback httpCallback) {
        // Unpaged: token and id only.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        HttpManager.postFullPath("huiyuan/lianjie", parameters, httpCallback);
    }
    //我要推广
    public static void HuiyuaTuiguang(String token, String id, HttpCallback httpCallback) {
        // Like HuiyuanIndex, this includes a constant url string whose username value is empty.
        // The method sends it unmodified.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("url", "http://www.mall.example/huiyuan.php/zhuce/index?username=");
        HttpManager.postFullPath("huiyuan/tuiguang", parameters, httpCallback);
    }

    //编码类型
    public static void HuiyuaBianma(HttpCallback httpCallback) {
        // Empty map, like tuijian and HuiyuanBanben.
        Map<String, Object> parameters = new HashMap<>();
        HttpManager.postFullPath("huiyuan/bianma", parameters, httpCallback);
    }

    //会员商品上传
    public static void HuiyuaShangChuan(String token, String username,goodUploadBean bean, HttpCallback httpCallback) {
        // The bean must not be null: every field is read through its getters, so a null bean
        // throws NullPointerException before any request is made. Identity is sent as username
        // rather than id. Each getter's value, including nulls, is copied under its matching key,
        // such as hyguige, yuanjia, shop_pic, the numbered picture keys, video and goodsstatus.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("username", username);
        parameters.put("bianmatype", bean.getBianmatype());
        parameters.put("bianma", bean.getBianma());
        parameters.put("name", bean.getName());
        parameters.put("hyguige", bean.getHyguige());
        parameters.put("hyyanse", bean.getHyyanse());
        parameters.put("yuanjia", bean.getYuanjia());
        parameters.put("xianjia", bean.getXianjia());
        parameters.put("shop_pic",bean.getShop_pic());
        parameters.put("picone",bean.getPicone());
        parameters.put("pictwo",bean.getPictwo());
        parameters.put("picthree",bean.getPicthree());
        parameters.put("picfour",bean.getPicfour());
        parameters.put("picfive",bean.getPicfive());
        parameters.put("picsix",bean.getPicsix());
        parameters.put("picseven",bean.getPicseven());
        parameters.put("picnine",bean.getPicnine());
        parameters.put("miaoshu",bean.getMiaoshu());
        parameters.put("xiangqing", bean.getXiangqing());
        parameters.put("video", bean.getVideo());
        parameters.put("goodsstatus",bean.getGoodsstatus());
        HttpManager.postFullPath("huiyuan/shangchuan", parameters, httpCallback);
    }

    //商品管理
    public static void HuiyuaGoodsGuanli(String token, String id, int page,int pageSize,HttpCallback httpCallback) {
        // Paged goods list with the standard token, id, page and pageSize.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("page", page);
        parameters.put("pageSize", pageSize);
        HttpManager.postFullPath("huiyuan/goodsguanli", parameters, httpCallback);
    }

    //商品下架
    public static void HuiyuaGoodsXiajia(String token, String id, HttpCallback httpCallback) {
        // Delisting and relisting (the next method) take the same token and id and differ only in
        // path, goodsxiajia versus goodsshangjia.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        HttpManager.postFullPath("huiyuan/goodsxiajia", parameters, httpCallback);
    }

    //商品上架
    public static void HuiyuaGoodsShangjia(String token, String id, HttpCallback httpCallback) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        HttpManager.postFullPath("huiyuan/goodsshangjia", parameters, httpCallback);
    }

    //视频上传
    public static void VideoUpload(File file, HttpCallback httpCallback){
        // Same upload route as ImgUpload, but with the path huiyuan/video.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("file", "file");
        HttpManager.uploadPhpImg("huiyuan/video",file, httpCallback);
    }

    //外部转账提交申请
    public static void HuiyuaWaizhuanzhang(String token, String id, String type, String name, String money, HttpCallback httpCallback) {
        // money is a String, so the amount goes out exactly as typed, for example "12.50", with no
        // parsing or range check here. type and name are likewise unchecked.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("type", type);
        parameters.put("name", name);
        parameters.put("money", money);
        HttpManager.postFullPath("huiyuan/waizhuanzhang", parameters, httpCallback);
    }
    //内部转账提交申请
    public static void HuiyuaNeizhuanzhang(String token, String id, String fangshi, String money, HttpCallback httpCallback) {
        // fangshi and money are passed through unchanged; unlike the external transfer above, no
        // type or name is sent.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("fangshi", fangshi);
        parameters.put("money", money);
        HttpManager.postFullPath("huiyuan/neizhuanzhang", parameters, httpCallback);
    }

    //红包记录补贴
    public static void HuiyuaHongbaobutie(String token, String id,int page,int pageSize, HttpCallback httpCallback) {
        // Start of five paged hongbao record lists (butie, fanli, zhuanru, zhuanchu, huishou).
        // Each builds the same four-key map for its own path.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("page", page);
        parameters.put("pageSize", pageSize);
        HttpManager.postFullPath("huiyuan/hongbaobutie", parameters, httpCallback);
    }
    //红包记录返利
    public static void HuiyuaHongbaofanli(String token, String id,int page,int pageSize, HttpCallback httpCallback) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("page", page);
        parameters.put("pageSize", pageSize);
        HttpManager.postFullPath("huiyuan/hongbaofanli", parameters, httpCallback);
    }
    //红包记录转入
    public static void HuiyuaHongbaoZhuanru(String token, String id,int page,int pageSize, HttpCallback httpCallback) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("page", page);
        parameters.put("pageSize", pageSize);
        HttpManager.postFullPath("huiyuan/hongbaozhuanru", parameters, httpCallback);
    }
    //红包记录转出
    public static void HuiyuaHongbaoZhuanChu(String token, String id,int page,int pageSize, HttpCallback httpCallback) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("page", page);
        parameters.put("pageSize", pageSize);
        HttpManager.postFullPath("huiyuan/hongbaozhuanchu", parameters, httpCallback);
    }
    //红包记录回收
    public static void HuiyuaHongbaoHuishou(String token, String id,int page,int pageSize, HttpCallback httpCallback) {
        // Last of the hongbao record lists, posted to hongbaohuishou.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("page", page);
        parameters.put("pageSize", pageSize);
        HttpManager.postFullPath("huiyuan/hongbaohuishou", parameters, httpCallback);
    }

    //补贴转现金
    public static void HuiyuaButie(String token, String id,String money, HttpCallback httpCallback) {
        // This overload of the paged HuiyuaButie takes a String money instead of two ints and
        // posts to huiyuan/butie.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("money", money);
        HttpManager.postFullPath("huiyuan/butie", parameters, httpCallback);
    }

/*******************************购物*********************************************/
    //区域城市默认
    public static void Index(String city, HttpCallback httpCallback) {
        // Index, Index_List, Index_Xiangqing and Index_Zimao send no token. Index_Quyu,
        // IndexSearch, ShopIndex and ShopList include one. Here the city is the only parameter,
        // under dishi.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("dishi", city);
        HttpManager.postFullPath("index/index", parameters, httpCallback);
    }
    //区域城市
    public static void Index_Quyu(String token,String city,String quyu, HttpCallback httpCallback) {
        // The quyu argument is sent under the key daqu, and the city again under dishi.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("dishi", city);
        parameters.put("daqu", quyu);
        HttpManager.postFullPath("index/quyu", parameters, httpCallback);
    }
    //商品列表
    public static void Index_List(String city, HttpCallback httpCallback) {
        // Same single dishi key as Index, posted to index/lists.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("dishi", city);
        HttpManager.postFullPath("index/lists", parameters, httpCallback);
    }
    //商品详情
    public static void Index_Xiangqing(String id, HttpCallback httpCallback) {
        // The id argument is sent under the key goods, not id. Index_Zimao below does the same
        // with its own path.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("goods", id);
        HttpManager.postFullPath("index/xiangqing", parameters, httpCallback);
    }
    //自卖购物车
    public static void HuiyuaZimaoGouwuche(String id, String goods, HttpCallback httpCallback) {
        // Of the cart methods, only this one and HuiyuaGouwuche omit the token. Both send id and
        // goods as given.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("id", id);
        parameters.put("goods", goods);
        HttpManager.postFullPath("huiyuan/zimaogouwuche", parameters, httpCallback);
    }
    //自卖商品详情
    public static void Index_Zimao(String id, HttpCallback httpCallback) {
        // id travels as goods, as in Index_Xiangqing.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("goods", id);
        HttpManager.postFullPath("index/zimao", parameters, httpCallback);
    }
    //商品明细列表
    public static void HuiyuaGoodsMingxi(String token, String id, int page,int pageSize , HttpCallback httpCallback) {
        // Paged detail list with the standard four keys.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("page", page);
        parameters.put("pageSize", pageSize);
        HttpManager.postFullPath("huiyuan/goodsmingxi", parameters, httpCallback);
    }
    //购物车增加
    public static void HuiyuaGouwuche(String id, String goods,String guigeid,String yanseid,String sum, HttpCallback httpCallback) {
        // goods, guigeid, yanseid and sum are all strings passed through unchanged. No token is
        // sent.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("id", id);
        parameters.put("goods", goods);
        parameters.put("guigeid", guigeid);
        parameters.put("yanseid", yanseid);
        parameters.put("sum", sum);
        HttpManager.postFullPath("huiyuan/addgouwuche", parameters, httpCallback);
    }
    //购物车删除
    public static void HuiyuaGouwuCheDel(String token, String id, HttpCallback httpCallback) {
        // Token and id only, posted to gouwuchedelete.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        HttpManager.postFullPath("huiyuan/gouwuchedelete", parameters, httpCallback);
    }
    //购买数量增加
    public static void HuiyuaPurchase(String token, String id,String goods,String guigeid,String yanseid,String sum, HttpCallback httpCallback) {
        // Uses the same goods, guigeid, yanseid and sum keys as the cart add, but adds the token
        // and posts to purchase.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("goods", goods);
        parameters.put("guigeid", guigeid);
        parameters.put("yanseid", yanseid);
        parameters.put("sum", sum);
        HttpManager.postFullPath("huiyuan/purchase", parameters, httpCallback);
    }

    //自卖购买数量增加
    public static void HuiyuaZimaoPurchase(String token, String id,String goods, HttpCallback httpCallback) {
        // The self-sold variant sends only goods beside token and id, with no guigeid, yanseid or
        // sum.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("goods", goods);
        HttpManager.postFullPath("huiyuan/zimaopurchase", parameters, httpCallback);
    }

    //购物车选中结算
    public static void HuiyuaSettlement(String token, String hyid,List<String> id,String fangshi,String dizhi,String liuyan,String total,String hongbaototal, HttpCallback httpCallback) {
        // The member goes under hyid, while id carries the List of selected entries as a single
        // map value. The list is not split into separate keys here, so HttpManager decides its
        // wire form. total and hongbaototal are strings supplied by the caller and sent as given.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("hyid", hyid);
        parameters.put("id", id);
        parameters.put("fangshi", fangshi);
        parameters.put("dizhi", dizhi);
        parameters.put("liuyan", liuyan);
        parameters.put("total", total);
        parameters.put("hongbaototal", hongbaototal);
        HttpManager.postFullPath("huiyuan/settlement", parameters, httpCallback);
    }

    //购物车列表
    public static void HuiyuaGuowuche(String token, String id, HttpCallback httpCallback) {
        // Cart listing with token and id only.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        HttpManager.postFullPath("huiyuan/gouwuche", parameters, httpCallback);
    }
    //购物车增加
    public static void HuiyuaPlus(String token, String id,String num, HttpCallback httpCallback) {
        // num is a String. Plus and Minus send the same three keys and differ only in path.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("num", num);
        HttpManager.postFullPath("huiyuan/plus", parameters, httpCallback);
    }
    //购物车减少
    public static void HuiyuaMinus(String token, String id,String num, HttpCallback httpCallback) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("num", num);
        HttpManager.postFullPath("huiyuan/minus", parameters, httpCallback);
    }
    //购物车 结算
    public static void HuiyuaGwcJiesuan(String token, String hyid,List<String> id, HttpCallback httpCallback) {
        // Same hyid-plus-list shape as HuiyuaSettlement, without payment method, address, message
        // or totals.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("hyid", hyid);
        parameters.put("id", id);
        HttpManager.postFullPath("huiyuan/gouwuchejiesuan", parameters, httpCallback);
    }


    //结算
    public static void HuiyuaJieSuan(String token, String hyid,String goods,String guigeid,String yanseid,String sum,String fangshi,String dizhi,String liuyan, HttpCallback httpCallback) {
        // This direct checkout sends nine keys. Alipay_Czjs and Alipay_Zimao build exactly the
        // same nine, so they differ from this call only in path.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("hyid", hyid);
        parameters.put("goods", goods);
        parameters.put("guigeid", guigeid);
        parameters.put("yanseid", yanseid);
        parameters.put("sum", sum);
        parameters.put("fangshi", fangshi);
        parameters.put("dizhi", dizhi);
        parameters.put("liuyan", liuyan);
        HttpManager.postFullPath("huiyuan/jiesuan", parameters, httpCallback);
    }

    //自卖结算
    public static void HuiyuaZimaoJieSuan(String token, String hyid,String goods,String fangshi,String dizhi,String liuyan, HttpCallback httpCallback) {
        // Compared with HuiyuaJieSuan, this drops guigeid, yanseid and sum, leaving goods with
        // fangshi, dizhi and liuyan.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("hyid", hyid);
        parameters.put("goods", goods);
        parameters.put("fangshi", fangshi);
        parameters.put("dizhi", dizhi);
        parameters.put("liuyan", liuyan);
        HttpManager.postFullPath("huiyuan/zimaojiesuan", parameters, httpCallback);
    }

    //支付密码
    public static void HuiyuaZhifuPsw(String token, String hyid,String passwords, HttpCallback httpCallback) {
        // The payment password goes under passwords and the member under hyid. Both are plain map
        // values with no local hashing.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("hyid", hyid);
        parameters.put("passwords", passwords);
        HttpManager.postFullPath("huiyuan/passwords", parameters, httpCallback);
    }

    //首页搜索
    public static void IndexSearch(String token, String dishi, String search, HttpCallback httpCallback) {
        // Sends token, dishi and the search text unchanged; an empty search string is still sent.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("dishi", dishi);
        parameters.put("search", search);
        HttpManager.postFullPath("index/search", parameters, httpCallback);
    }

    //会员版本
    public static void HuiyuanBanben(HttpCallback httpCallback) {
        // Empty map; no session values are needed.
        Map<String, Object> parameters = new HashMap<>();
        HttpManager.postFullPath("huiyuan/banben", parameters, httpCallback);
    }

    //会员订单
    public static void HuiyuanHyDingdan(String token, String hyid, String id, HttpCallback httpCallback) {
        // Sends both hyid and id. The order actions below (quxiao, delete, queren) send only token
        // and id.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("hyid", hyid);
        parameters.put("id", id);
        HttpManager.postFullPath("huiyuan/hydingdan", parameters, httpCallback);
    }

    //会员取消
    public static void HuiyuanQuxiao(String token,String id, HttpCallback httpCallback) {
        // Cancel, delete and confirm build the same token-and-id map for different paths.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        HttpManager.postFullPath("huiyuan/quxiao", parameters, httpCallback);
    }

    //会员删除
    public static void HuiyuanDelete(String token,String id, HttpCallback httpCallback) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        HttpManager.postFullPath("huiyuan/delete", parameters, httpCallback);
    }

    //会员确认
    public static void HuiyuanQuren(String token,String id, HttpCallback httpCallback) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        HttpManager.postFullPath("huiyuan/queren", parameters, httpCallback);
    }

    //商城首页
    public static void ShopIndex(String token,String id, HttpCallback httpCallback) {
        // ShopIndex and ShopList send the same token and id; only the path under index/ differs.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        HttpManager.postFullPath("index/shangcheng", parameters, httpCallback);
    }
    //商城列表
    public static void ShopList(String token,String id, HttpCallback httpCallback) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        HttpManager.postFullPath("index/shangchenglist", parameters, httpCallback);
    }

    //神领金
    public static void HuiyuaShenlingjin(String token, String id ,int page,int pageSize, HttpCallback httpCallback) {
        // Paged list with the standard four keys.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("page", page);
        parameters.put("pageSize", pageSize);
        HttpManager.postFullPath("huiyuan/shenlingjin", parameters, httpCallback);
    }
    //回收记录
    public static void HuiyuaHuishouMingxi(String token,String id,int page,int pageSize, HttpCallback httpCallback) {
        // Paged recycling records, path huiyuan/huishou_mingxi.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("page", page);
        parameters.put("pageSize", pageSize);
        HttpManager.postFullPath("huiyuan/huishou_mingxi", parameters, httpCallback);
    }



    //支付宝加入充值结算
    public static void Alipay_Czjs(String token, String hyid,String goods,String guigeid,String yanseid,String sum,String fangshi,String dizhi,String liuyan, HttpCallback httpCallback) {
        // Same keys as HuiyuaJieSuan, posted to zhifujiesuan.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("hyid", hyid);
        parameters.put("goods", goods);
        parameters.put("guigeid", guigeid);
        parameters.put("yanseid", yanseid);
        parameters.put("sum", sum);
        parameters.put("fangshi", fangshi);
        parameters.put("dizhi", dizhi);
        parameters.put("liuyan", liuyan);
        HttpManager.postFullPath("huiyuan/zhifujiesuan", parameters, httpCallback);
    }

    //支付宝自卖入充值结算
    public static void Alipay_Zimao(String token, String hyid,String goods,String guigeid,String yanseid,String sum,String fangshi,String dizhi,String liuyan, HttpCallback httpCallback) {
        // Sends all nine keys, guigeid, yanseid and sum included, whereas HuiyuaZimaoJieSuan sends
        // six. The path is zhifu_zimao_jiesuan.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("hyid", hyid);
        parameters.put("goods", goods);
        parameters.put("guigeid", guigeid);
        parameters.put("yanseid", yanseid);
        parameters.put("sum", sum);
        parameters.put("fangshi", fangshi);
        parameters.put("dizhi", dizhi);
        parameters.put("liuyan", liuyan);
        HttpManager.postFullPath("huiyuan/zhifu_zimao_jiesuan", parameters, httpCallback);
    }

    //支付宝加入充值购物车结算
    public static void HuiyuaAlipaySettlement(String token, String hyid,List<String> id,String fangshi,String dizhi,String liuyan,String total,String hongbaototal, HttpCallback httpCallback) {
        // Same eight keys as HuiyuaSettlement, with the List under id, posted to zhifusettlement.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("hyid", hyid);
        parameters.put("id", id);
        parameters.put("fangshi", fangshi);
        parameters.put("dizhi", dizhi);
        parameters.put("liuyan", liuyan);
        parameters.put("total", total);
        parameters.put("hongbaototal", hongbaototal);
        HttpManager.postFullPath("huiyuan/zhifusettlement", parameters, httpCallback);
    }

    //支付宝充值
    public static void HuiyuaAlipayChongzhi(String token,String id,String money, HttpCallback httpCallback) {
        // Shares huiyuan/chongzhi with HuiyuanChongzhi; this call adds money as a string.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("money", money);
        HttpManager.postFullPath("huiyuan/chongzhi", parameters, httpCallback);
    }

    //提现
    public static void HuiyuaTixian(String token,String id,String type,String money,String name,String beizhu, HttpCallback httpCallback) {
        // type and money are always sent; name and beizhu are added only when they are non-empty.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("type", type);
        parameters.put("money", money);
        // isEmpty is called without a null check, so name and beizhu must be non-null: passing
        // null throws NullPointerException before any request goes out. An empty string leaves the
        // key out; for example, name "" with beizhu "x" sends token, id, type, money and beizhu
        // only.
        if (!name.isEmpty()){
            parameters.put("name", name);
        }
        if (!beizhu.isEmpty()){
            parameters.put("beizhu", beizhu);
        }
        HttpManager.postFullPath("huiyuan/tixian", parameters, httpCallback);
    }


    //证钱报销
    public static void HuiyuaZhengqianabaoxiao(String token,String id,int page,int pageSize, HttpCallback httpCallback) {
        // Paged list with the standard four keys, path zhengqian_baoxiao.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("page", page);
        parameters.put("pageSize", pageSize);
        HttpManager.postFullPath("huiyuan/zhengqian_baoxiao", parameters, httpCallback);
    }


    //显示奖励
    public static void HuiyuaXianshijiangl(String token,String id,String zu,String zhong, HttpCallback httpCallback) {
        // The zu argument keeps its own key, while zhong is sent under the key b. The next method
        // uses the same mapping.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("zu", zu);
        parameters.put("b", zhong);
        HttpManager.postFullPath("huiyuan/xianshijiangli", parameters, httpCallback);
    }

    //领取奖励
    public static void HuiyuaLingqujiangl(String token,String id,String zu,String zhong, HttpCallback httpCallback) {
        // Same four keys as HuiyuaXianshijiangl, with zhong again under b, posted to
        // lingqujiangli.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        parameters.put("zu", zu);
        parameters.put("b", zhong);
        HttpManager.postFullPath("huiyuan/lingqujiangli", parameters, httpCallback);
    }

    //领取补贴
    public static void HuiyuaShenbutie(String token,String id, HttpCallback httpCallback) {
        // Unpaged token-and-id request to shenbutie, a path distinct from those of both
        // HuiyuaButie overloads.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("id", id);
        HttpManager.postFullPath("huiyuan/shenbutie", parameters, httpCallback);
    }
}
