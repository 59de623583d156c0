/*
 * The app backend's routes (see MallServer) for the wallets. The balances
 * (huiyuan/qianbao, hongbao) and the totals of each account, moving money (neizhuanzhang: cash to
 * 整钱 or 零钱; waizhuanzhang: to another member), the withdrawal request (tixian), the recharge
 * (chongzhi, left pending: payment is the Alipay stand-in's, which answers unpaid), the subsidy
 * (shenbutie, butie) and every paged detail list (MyDetailBean).
 *
 * Every list is the member's ledger rows of one kind (kind = the list's path name), newest first;
 * every total is a sum over those rows or a balance. Rows written here: transfers write both
 * sides (xxxzhuanchu / xxxzhuanru), a withdrawal writes tixianweiqueren (and zhifubaorecord when
 * to Alipay), a recharge writes chongzhijilu marked zhifu "0" (unpaid, not in the total), the
 * subsidy writes zhuanrubutie and hongbaobutie. Kinds no action of the app writes (commissions,
 * red-packet recycling, 整钱报销, 申领金, confirmed withdrawals, expenditure) come from the seed.
 */
package server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static server.MallServer.*;
import static server.ShopRoutes.obj;

class WalletRoutes {

    /** The ledger kinds, each a paged list at huiyuan/<kind>. */
    private static final String[] LISTS = {"zimaohuokuan", "xiaofeifanli", "tuijianchangjia", "tuijianshangjia",
            "tuijianhuiyuan", "xiaofei", "zhuanrubutie", "xianjinzhuanru", "xianjinzhuanchu", "chongzhijilu",
            "tixianweiqueren", "tixianyiqueren", "zhifubaorecord", "lingqianxiaofei", "lingqianfanli",
            "lingqianjiangli", "lingqianzhuanru", "lingqianzhuanchu", "zhengqianfanli", "zhengqianzhuanru",
            "zhengqianzhuanchu", "zhengqian_baoxiao", "hongbaozhuanru", "hongbaobutie", "hongbaozhuanchu",
            "hongbaofanli", "huishou_mingxi", "hongbaohuishou", "shenlingjin"};
    // waizhuanzhang type -> the wallet both sides use, the sender's kind, the recipient's kind
    private static final String[][] WAI = {null, {"xianjin", "xianjinzhuanchu", "xianjinzhuanru"},
            {"lingqian", "lingqianzhuanchu", "lingqianzhuanru"}, {"zhengqian", "zhengqianzhuanchu", "zhengqianzhuanru"},
            {"hongbaohuishou", "hongbaozhuanchu", "hongbaozhuanru"}};
    private static final String COMMISSION = "tuijianchangjia+tuijianshangjia+tuijianhuiyuan";

    private final MallServer s;

    private WalletRoutes(MallServer s) {
        this.s = s;
    }

    static void register(MallServer s) {
        WalletRoutes routes = new WalletRoutes(s);
        for (String kind : LISTS) s.route("huiyuan/" + kind, r -> routes.list(r, kind));

        s.route("huiyuan/qianbao", r -> {
            JsonObject m = s.auth(r, "id");
            JsonObject d = obj("xianjin", s(m, "xianjin"), "lingqian", s(m, "lingqian"), "zhengqian", s(m, "zhengqian"),
                    "suodingxianjin", s(m, "suodingxianjin"));
            put(d, "hongbao", d(m, "hbpingtai") + d(m, "hbgoumai") + d(m, "hongbaohuishou"));
            return s.ok(d);
        });
        s.route("huiyuan/hongbao", r -> {
            JsonObject m = s.auth(r, "id");
            return s.ok(obj("hbpingtai", s(m, "hbpingtai"), "hbgoumai", s(m, "hbgoumai"), "hongbaohuishou", s(m, "hongbaohuishou")));
        });
        routes.sums("xianjin", "chongzhi=chongzhijilu", "tixian=tixianweiqueren+tixianyiqueren",
                "shouru=" + COMMISSION + "+zimaohuokuan+xiaofeifanli+huishou_mingxi", "zhichu=zcxiaoshoufanli+zcxitong",
                "xiaofei=xiaofei");
        routes.sums("lingqian", "lqxiaofei=lingqianxiaofei", "lqfanli=lingqianfanli", "lqjiangli=lingqianjiangli");
        routes.sums("zhengqian", "zqxiaofei=zhengqian_baoxiao", "zqfanli=zhengqianfanli");
        routes.sums("xianjinshouru", "srtuijiantc=" + COMMISSION, "zimao=zimaohuokuan", "xiaofeifanli=xiaofeifanli",
                "xianjinhuishou=huishou_mingxi");
        routes.sums("tuijianticheng", "srtuijianchangjia=tuijianchangjia", "srtuijianshangjia=tuijianshangjia",
                "srtuijianhuiyuan=tuijianhuiyuan");
        routes.sums("zhichu", "zcxiaoshoufanli=zcxiaoshoufanli", "zcxitong=zcxitong");
        routes.sums("zhuanzhangjilu", "weizhuan=xianjinzhuanchu", "weizhuanru=xianjinzhuanru");
        routes.sums("lingqianzhuanzhang", "lqzhuanru=lingqianzhuanru", "lqzhuanchu=lingqianzhuanchu");
        routes.sums("zhengqianzhuanzhang", "zqzhuanru=zhengqianzhuanru", "zqzhuanchu=zhengqianzhuanchu");

        s.route("huiyuan/neizhuanzhang", routes::neizhuanzhang);
        s.route("huiyuan/waizhuanzhang", routes::waizhuanzhang);
        s.route("huiyuan/tixian", routes::tixian);
        s.route("huiyuan/chongzhi", routes::chongzhi);
        s.route("huiyuan/shenbutie", r -> {
            JsonObject m = s.auth(r, "id");
            return s.ok(obj("jiangli", s(m, "butie").isEmpty() ? "0" : s(m, "butie")));
        });
        s.route("huiyuan/butie", routes::butie);
    }

    // ---------------------------------------------------------------- lists and totals

    /** The member's rows of one kind as MyDetailBean rows {content}, newest first, paged. */
    private JsonObject list(Req r, String kind) {
        JsonObject m = s.auth(r, "id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject l : s.find("ledger", "member", s(m, "id"), "kind", kind)) rows.add(0, obj("content", s(l, "content")));
        return s.ok(s.page(rows, r));
    }

    /** The sum of the member's rows of these kinds; an unpaid recharge (zhifu "0") counts nothing. */
    private double sum(JsonObject m, String... kinds) {
        double t = 0;
        for (String k : kinds) {
            for (JsonObject l : s.find("ledger", "member", s(m, "id"), "kind", k)) {
                if (!s(l, "zhifu").equals("0")) t += d(l, "amount");
            }
        }
        return t;
    }

    /** A totals route: each spec "field=kind+kind" is a field of data. */
    private void sums(String path, String... spec) {
        s.route("huiyuan/" + path, r -> {
            JsonObject m = s.auth(r, "id");
            JsonObject d = new JsonObject();
            for (String f : spec) put(d, f.split("=")[0], sum(m, f.split("=")[1].split("\\+")));
            return s.ok(d);
        });
    }

    // ---------------------------------------------------------------- moving money

    /** The posted money: a number above 0, to the cent; else 2. */
    private static double amount(Req r) {
        try {
            double a = Double.parseDouble(r.p("money"));
            if (a > 0 && !Double.isInfinite(a)) return Math.round(a * 100) / 100.0;
        } catch (NumberFormatException e) {
            // falls through
        }
        throw fail("2", "请输入正确的金额");
    }

    /** Takes the amount from a wallet, 14 when it holds less. */
    private static void take(JsonObject m, String wallet, double a) {
        if (d(m, wallet) < a - 0.001) throw fail("14", "余额不足，请充值");
        put(m, wallet, d(m, wallet) - a);
    }

    /** Cash to 整钱 (fangshi 1) or 零钱 (2) of the same member. */
    private JsonObject neizhuanzhang(Req r) {
        JsonObject m = s.auth(r, "id");
        String to = r.p("fangshi").equals("1") ? "zhengqian" : r.p("fangshi").equals("2") ? "lingqian" : null;
        if (to == null) throw fail("2", "请选择转账类型");
        double a = amount(r);
        take(m, "xianjin", a);
        put(m, to, d(m, to) + a);
        String what = to.equals("zhengqian") ? "现金转整钱" : "现金转零钱";
        s.log(s(m, "id"), "xianjinzhuanchu", a, what);
        s.log(s(m, "id"), to + "zhuanru", a, what);
        return s.reply("15", "转账成功", null);
    }

    /** From one of the sender's wallets (type 1 cash, 2 零钱, 3 整钱, 4 red packets) to the same wallet of member "name". */
    private JsonObject waizhuanzhang(Req r) {
        JsonObject m = s.auth(r, "id");
        int t = r.pi("type", 0);
        if (t < 1 || t > 4) throw fail("2", "转账失败");
        double a = amount(r);
        JsonObject to = s.memberByName(r.p("name"));
        if (to == null) throw fail("13", "您输入的会员不存在");
        if (s(to, "id").equals(s(m, "id"))) throw fail("2", "不能转账给自己");
        String[] w = WAI[t];
        take(m, w[0], a);
        put(to, w[0], d(to, w[0]) + a);
        s.log(s(m, "id"), w[1], a, "转出给 " + s(to, "username"));
        s.log(s(to, "id"), w[2], a, "来自 " + s(m, "username") + " 转入");
        return s.reply("15", "转账成功", null);
    }

    private static String alipay(String prefix, JsonObject row, double total, String subject) {
        return ShopRoutes.alipay(prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + s(row, "id"),
                total, subject);
    }

    /** The ledger row just written. */
    private JsonObject last() {
        return s.table("ledger").get(s.table("ledger").size() - 1).getAsJsonObject();
    }

    /**
     * A withdrawal request (type 1 客服手工提现, 2 提现到支付宝 "name" with note "beizhu", 3 微信): the
     * cash falls, the request waits unconfirmed; 41, with an Alipay order string for type 2.
     * Without money posted it is the pre-check: 7 when the member has no real-name record.
     */
    private JsonObject tixian(Req r) {
        JsonObject m = s.auth(r, "id");
        if (!r.params.containsKey("money")) {
            Handler shiming = s.routes.get("huiyuan/shiming");
            String code;
            try {
                code = shiming == null ? "" : s(shiming.handle(r), "code");
            } catch (Fail f) {
                code = f.code;
            }
            if (!code.equals("10")) throw fail("7", "请先完成实名认证");
            return s.reply("1", "可以提现", null);
        }
        String t = r.p("type");
        String how = t.equals("1") ? "客服手工提现" : t.equals("2") ? "提现到支付宝 " + r.p("name") + "（" + r.p("beizhu") + "）"
                : t.equals("3") ? "提现到微信" : null;
        if (how == null) throw fail("2", "请选择提现类型");
        double a = amount(r);
        take(m, "xianjin", a);
        s.log(s(m, "id"), "tixianweiqueren", a, how + " 待确认");
        if (!t.equals("2")) return s.reply("41", "提现申请已提交", null);
        s.log(s(m, "id"), "zhifubaorecord", a, how + " 待确认");
        return s.reply("41", "提现申请已提交", alipay("T", last(), a, "现金提现"));
    }

    /** A recharge of money: a pending row and an Alipay order string; no balance changes until paid. */
    private JsonObject chongzhi(Req r) {
        JsonObject m = s.auth(r, "id");
        if (r.p("money").isEmpty()) throw fail("2", "请输入充值金额");
        double a = amount(r);
        s.log(s(m, "id"), "chongzhijilu", a, "支付宝充值（待支付）");
        JsonObject row = last();
        row.addProperty("zhifu", "0");
        return s.reply("1", "请在支付宝中完成支付", alipay("C", row, a, "现金充值"));
    }

    /**
     * 惠民补贴: money (a multiple of 100) goes from cash into the subsidy account (锁定现金); the
     * member's platform red packets release money/100×20 into cash (16 when they hold less).
     */
    private JsonObject butie(Req r) {
        JsonObject m = s.auth(r, "id");
        double a = amount(r);
        if (a % 100 != 0) throw fail("2", "请输入以100元为基数的金额，不可以输入50元，20元，10元等");
        double get = a / 100 * 20;
        if (d(m, "hbpingtai") < get - 0.001) throw fail("16", "平台红包不足");
        take(m, "xianjin", a);
        put(m, "xianjin", d(m, "xianjin") + get);
        put(m, "suodingxianjin", d(m, "suodingxianjin") + a);
        put(m, "hbpingtai", d(m, "hbpingtai") - get);
        s.log(s(m, "id"), "zhuanrubutie", a, "现金转入补贴账户（领取补贴" + m(get) + "元）");
        s.log(s(m, "id"), "hongbaobutie", -get, "惠民补贴转现金");
        m.addProperty("butie", "1");
        return s.reply("1", "补贴已领取", null);
    }
}
