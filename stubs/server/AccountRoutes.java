/*
 * The app backend's routes (see MallServer) for the member's addresses
 * (huiyuan/dizhi…), real-name record (shiming…), uploads (tupian, video), password changes
 * (oldpassword, oldpasswords), direct members (member), the referral link and its QR (lianjie,
 * tuiguang), the member's own 自贸 goods (bianma, shangchuan, goodsguanli, goodsxiajia,
 * goodsshangjia, goodsmingxi) and the limited-time prize eggs (xianshijiangli, lingqujiangli, and
 * the prize fields of huiyuan/index).
 *
 * Tables: "shiming" (id, member, name, card, zhengcard, fancard, kaihuhang, yincard, phone, time);
 * "prize" (one egg a row: id, member, zu = the prize group, b = the egg's key, jiaoyi = the trade
 * it rewards, dengji "1"/"2" = first/second prize, money, lingqu "0"/"1"). Prize rows come from the
 * seed (no app action grants one); while a member has an unclaimed egg, index answers
 * gaoxianshi "1" with that group's figures, and a claimed egg pays its money into 零钱
 * (ledger kind lingqianjiangli).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static server.MallServer.*;
import static server.ShopRoutes.copy;
import static server.ShopRoutes.obj;

class AccountRoutes {

    /** The registration link a member hands out; its username becomes the referrer (tuijian) at zhuce. */
    static final String LINK = "http://www.mall.example/huiyuan.php/zhuce/index?username=";
    private static final String[] ADDRESS = {"name", "phone", "prov", "city", "count", "street", "youbian"};
    private static final String[] SHIMING = {"name", "card", "zhengcard", "fancard", "kaihuhang", "yincard", "phone"};
    private static final String[] GOODS = {"bianmatype", "bianma", "name", "hyguige", "hyyanse", "goodsstatus", "miaoshu",
            "xiangqing", "shop_pic", "picone", "pictwo", "picthree", "picfour", "picfive", "picsix", "picseven", "picnine", "video"};

    private final MallServer s;
    private int uploads, codes;

    private AccountRoutes(MallServer s) {
        this.s = s;
    }

    static void register(MallServer s) {
        AccountRoutes routes = new AccountRoutes(s);
        s.route("huiyuan/dizhilist", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject row : s.find("dizhi", "member", s(s.auth(r, "id"), "id"))) a.add(row);
            return s.ok(a);
        });
        s.route("huiyuan/dizhiadd", routes::dizhiadd);
        s.route("huiyuan/dizhiedit", r -> {
            JsonObject a = routes.own("dizhi", s.auth(r, null), r.p("id"), "地址不存在");
            copy(routes.address(r), a, ADDRESS);
            a.addProperty("username", r.p("name"));
            a.addProperty("youbian", r.p("youbian"));
            return s.reply("1", "修改成功", null);
        });
        s.route("huiyuan/dizhidelete", routes::dizhidelete);

        s.route("huiyuan/shiming", r -> {
            JsonObject row = s.one("shiming", "member", s(s.auth(r, "id"), "id"));
            if (row == null) throw fail("11", "未实名认证");
            return s.reply("10", "已实名认证", row);
        });
        s.route("huiyuan/shimingadd", r -> {
            JsonObject m = s.auth(r, "id");
            if (s.one("shiming", "member", s(m, "id")) != null) throw fail("2", "您已提交过实名认证");
            JsonObject row = routes.shiming(r);
            row.addProperty("member", s(m, "id"));
            row.addProperty("time", now());
            s.insert("shiming", row);
            return s.reply("1", "实名认证提交成功", null);
        });
        s.route("huiyuan/shimingedit", r -> {
            copy(routes.shiming(r), routes.own("shiming", s.auth(r, null), r.p("id"), "实名信息不存在"), SHIMING);
            return s.reply("1", "实名信息修改成功", null);
        });
        s.route("huiyuan/shimingdelete", r -> {
            s.remove("shiming", routes.own("shiming", s.auth(r, null), r.p("id"), "实名信息不存在"));
            return s.reply("1", "实名信息已删除", null);
        });
        s.route("huiyuan/tupian", routes::upload);
        s.route("huiyuan/video", routes::upload);

        s.route("huiyuan/oldpassword", r -> routes.password(r, "password", "登录密码修改成功"));
        s.route("huiyuan/oldpasswords", r -> routes.password(r, "passwords", "支付密码修改成功"));

        s.route("huiyuan/member", r -> {
            JsonObject m = s.auth(r, "id");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : s.find("members", "tuijian", s(m, "username"))) {
                rows.add(0, obj("username", s(x, "username"), "dengji", s(x, "dengji"), "time", s(x, "time")));
            }
            return s.ok(s.page(rows, r));
        });
        s.route("huiyuan/lianjie", r -> s.ok(LINK + s(s.auth(r, "id"), "username")));
        s.route("huiyuan/tuiguang", r -> s.ok(s.qr(LINK + s(s.auth(r, "id"), "username"))));

        s.route("huiyuan/bianma", routes::bianma);
        s.route("huiyuan/shangchuan", routes::shangchuan);
        s.route("huiyuan/goodsguanli", r -> {
            JsonObject m = s.auth(r, "id");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : s.find("goods", "type", "5", "username", s(m, "username"))) {
                JsonObject row = g.deepCopy();
                row.addProperty("kucun", ShopRoutes.onShelf(g) ? "1" : "0");
                rows.add(0, row);
            }
            return s.ok(s.page(rows, r));
        });
        s.route("huiyuan/goodsxiajia", r -> {
            routes.own("goods", s.auth(r, null), r.p("id"), "商品不存在").addProperty("shangjia", "0");
            return s.reply("1", "下架成功", null);
        });
        s.route("huiyuan/goodsshangjia", r -> {
            JsonObject g = routes.own("goods", s.auth(r, null), r.p("id"), "商品不存在");
            for (String st : new String[]{"0", "2", "1"}) {
                if (s.one("orders", "chanpinid", s(g, "id"), "status", st) != null) throw fail("2", "该商品已售出，不能再上架");
            }
            g.addProperty("shangjia", "1");
            return s.reply("1", "上架成功", null);
        });
        s.route("huiyuan/goodsmingxi", routes::goodsmingxi);

        Handler index = s.routes.get("huiyuan/index");
        s.route("huiyuan/index", r -> routes.prizeFields(r, index.handle(r)));
        s.route("huiyuan/xianshijiangli", r -> {
            JsonObject egg = routes.egg(r);
            return s.ok("恭喜您获得" + name(egg) + "：零钱" + s(egg, "money") + "元");
        });
        s.route("huiyuan/lingqujiangli", r -> {
            JsonObject egg = routes.egg(r);
            if (s(egg, "lingqu").equals("1")) throw fail("2", "该奖励已领取");
            s.credit(s.auth(r, "id"), "lingqian", d(egg, "money"), "lingqianjiangli", "限时奖励" + name(egg));
            egg.addProperty("lingqu", "1");
            return s.reply("1", "领取成功", s(egg, "money"));
        });
    }

    /** The row of the table with this id that belongs to the member (goods: his own 自贸 goods). */
    private JsonObject own(String table, JsonObject m, String id, String missing) {
        JsonObject row = table.equals("goods") ? s.one("goods", "id", id, "type", "5", "username", s(m, "username"))
                : s.one(table, "id", id, "member", s(m, "id"));
        if (row == null) throw fail("2", missing);
        return row;
    }

    private static void need(Req r, String... keys) {
        for (String k : keys) if (r.p(k).isEmpty()) throw fail("2", "请填写完整信息");
    }

    private static void mobile(Req r) {
        if (!r.p("phone").matches("1\\d{10}")) throw fail("2", "请输入正确的手机号");
    }

    // ---------------------------------------------------------------- addresses and real name

    /** The posted address fields, checked. */
    private JsonObject address(Req r) {
        need(r, "name", "phone", "prov", "city", "count", "street");
        mobile(r);
        JsonObject a = new JsonObject();
        for (String k : ADDRESS) a.addProperty(k, r.p(k));
        return a;
    }

    /** A new address becomes the member's default (moren "1"), the one checkout shows. */
    private JsonObject dizhiadd(Req r) {
        JsonObject m = s.auth(r, "id");
        JsonObject a = address(r);
        for (JsonObject old : s.find("dizhi", "member", s(m, "id"))) old.addProperty("moren", "0");
        a.addProperty("member", s(m, "id"));
        a.addProperty("username", r.p("name"));
        a.addProperty("moren", "1");
        a.addProperty("time", now());
        s.insert("dizhi", a);
        return s.reply("1", "添加成功", null);
    }

    /** Deleting the default address makes the member's first remaining one the default. */
    private JsonObject dizhidelete(Req r) {
        JsonObject m = s.auth(r, null);
        JsonObject a = own("dizhi", m, r.p("id"), "地址不存在");
        s.remove("dizhi", a);
        JsonObject first = s.one("dizhi", "member", s(m, "id"));
        if (s(a, "moren").equals("1") && first != null) first.addProperty("moren", "1");
        return s.reply("1", "删除成功", null);
    }

    private JsonObject shiming(Req r) {
        need(r, SHIMING);
        mobile(r);
        if (!r.p("card").matches("\\d{17}[\\dXx]|\\d{15}")) throw fail("2", "请输入正确的身份证号码");
        JsonObject row = new JsonObject();
        for (String k : SHIMING) row.addProperty(k, r.p(k));
        return row;
    }

    /** tupian / video: the file is kept and served at HOST/img/<name>; data is its URL. */
    private JsonObject upload(Req r) {
        if (r.file == null || r.file.length == 0) throw fail("2", "请选择要上传的文件");
        String ext = r.fileName == null || r.fileName.lastIndexOf('.') < 0 ? ""
                : r.fileName.substring(r.fileName.lastIndexOf('.')).replaceAll("[^.A-Za-z0-9]", "");
        String name = "up" + (++uploads) + ext;
        s.files.put(name, r.file);
        return s.reply("1", "上传成功", HOST + "/img/" + name);
    }

    /** The old one must match (else 12), then the new one ("passwordx") replaces it. */
    private JsonObject password(Req r, String field, String done) {
        JsonObject m = s.auth(r, "id");
        if (!s(m, field).equals(r.p("password"))) throw fail("12", "原密码填写错误");
        if (r.p("passwordx").isEmpty()) throw fail("2", "请输入新密码");
        m.addProperty(field, r.p("passwordx"));
        return s.reply("1", done, null);
    }

    // ---------------------------------------------------------------- the member's own goods

    /** A product code no goods uses and none issued before. */
    private JsonObject bianma(Req r) {
        String code;
        do code = String.format("ZM%04d", ++codes); while (s.one("goods", "bianma", code) != null);
        return s.ok(code);
    }

    /** The member's own product, on the shelf as a 自贸 goods (type "5") of his city. */
    private JsonObject shangchuan(Req r) {
        JsonObject m = s.auth(r, null);
        if (!s(m, "username").equals(r.p("username"))) throw fail("38", "登录信息与当前用户不符，请重新登录");
        need(r, "bianma", "name", "hyguige", "hyyanse", "yuanjia", "xianjia", "goodsstatus", "shop_pic");
        if (r.p("picone").isEmpty() || r.p("pictwo").isEmpty() || r.p("picthree").isEmpty()) throw fail("2", "请上传至少三张图片");
        if (s.one("goods", "bianma", r.p("bianma")) != null) throw fail("2", "商品编码已存在");
        double yuanjia, xianjia;
        try {
            yuanjia = Double.parseDouble(r.p("yuanjia"));
            xianjia = Double.parseDouble(r.p("xianjia"));
        } catch (NumberFormatException e) {
            throw fail("2", "请输入正确的价格");
        }
        if (yuanjia <= 0 || xianjia <= 0) throw fail("2", "请输入正确的价格");
        JsonObject g = obj("type", "5", "username", s(m, "username"), "dishi", s(m, "dishi"), "daohang", "",
                "shangjia", "1", "time", now());
        for (String k : GOODS) if (!r.p(k).isEmpty()) g.addProperty(k, r.p(k));
        put(g, "yuanjia", yuanjia);
        put(g, "xianjia", xianjia);
        s.insert("goods", g);
        return s.reply("1", "发布成功", null);
    }

    private static final String[] STATUS = {"待发货", "已完成", "已发货"};

    /** One line per sale of the member's own goods (a paid order, not cancelled), newest first. */
    private JsonObject goodsmingxi(Req r) {
        JsonObject m = s.auth(r, "id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : s.find("orders", "shopusername", s(m, "username"), "type", "5")) {
            int st = i(o, "status");
            if (st > 2) continue;
            rows.add(obj("content", s(o, "starttime") + " 售出 " + s(o, "shopname") + " " + s(o, "total") + "元，买家 "
                    + s(o, "username") + "（" + STATUS[st] + "）"));
        }
        Collections.reverse(rows);
        return s.ok(s.page(rows, r));
    }

    // ---------------------------------------------------------------- prize eggs

    private static String name(JsonObject egg) {
        return s(egg, "dengji").equals("1") ? "一等奖" : "二等奖";
    }

    /** The posted egg (zu, b) of the member. */
    private JsonObject egg(Req r) {
        JsonObject egg = s.one("prize", "member", s(s.auth(r, "id"), "id"), "zu", r.p("zu"), "b", r.p("b"));
        if (egg == null) throw fail("2", "奖励不存在");
        return egg;
    }

    /**
     * index: gaoxianshi "1" while the member has an unclaimed egg; then the figures of that egg's
     * group: the eggs' keys (zhong10, zhong11), the trades they reward (diyibi1, dierbi1), the
     * first and second prizes and their total.
     */
    private JsonObject prizeFields(Req r, JsonObject out) {
        if (!s(out, "code").equals("1")) return out;
        JsonObject m = s.auth(r, "id"), d = out.getAsJsonObject("data");
        JsonObject open = s.one("prize", "member", s(m, "id"), "lingqu", "0");
        if (open == null) return out;
        List<JsonObject> eggs = s.find("prize", "member", s(m, "id"), "zu", s(open, "zu"));
        double[] prize = new double[3];
        for (JsonObject e : eggs) prize[i(e, "dengji")] += d(e, "money");
        d.addProperty("gaoxianshi", "1");
        d.addProperty("zuu", s(open, "zu"));
        d.addProperty("zhong10", s(eggs.get(0), "b"));
        d.addProperty("zhong11", s(eggs.get(1), "b"));
        d.addProperty("diyibi1", s(eggs.get(0), "jiaoyi"));
        d.addProperty("dierbi1", s(eggs.get(1), "jiaoyi"));
        put(d, "yidengjiang1", prize[1]);
        put(d, "erdengjiang1", prize[2]);
        put(d, "zongjiner1", prize[1] + prize[2]);
        return out;
    }
}
