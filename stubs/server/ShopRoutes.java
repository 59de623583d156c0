/*
 * The app backend's routes (see MallServer) for members (huiyuan/tuijian, zhuce,
 * denglu, banben, index), the goods (index/...), the cart, checkout paid from cash or 零钱 (or by
 * Alipay, left unpaid), the orders of buyers and sellers, and the 会员福利 page (fuli/index).
 *
 * Goods rows (table "goods"): catalogue goods belong to a shop ("shop" = shop id) and carry
 * "specs" (规格 rows: id, guige) and "colours" (颜色/类型 rows: id, yanse, shichang, money, jiangli,
 * hongbao, erxianjin, shengyu = stock, xiaoliang = sold); "type" is the price type the screens
 * switch on. Type "5" is a member's own goods (自贸): one piece, owner "username", price "xianjia".
 * Order status: "0" paid, awaiting shipping; "2" shipped; "1" received; "3" cancelled;
 * "5" awaiting an Alipay payment (no list shows it).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static server.MallServer.*;

class ShopRoutes {

    static final String[] BALANCES = {"xianjin", "lingqian", "zhengqian", "hbpingtai", "hbgoumai", "hongbaohuishou", "suodingxianjin"};
    // price type -> the cart row's "daqu" (adapter/ShopCartAdapter) and the order's "dingdan" (OrderDetialActivity)
    private static final String[] CART_DAQU = {"1", "2", "1", "4", "7", "5", "6", "8", "8"};
    private static final String[] DINGDAN = {"1", "1", "1", "4", "1", "1", "3", "5", "1"};
    // "jiangli": the wallet a reward goes to, 1 现金, 2 零钱, 3 整钱, 4 红包
    private static final String[] WALLET = {null, "xianjin", "lingqian", "zhengqian", "hbgoumai"};

    private final MallServer s;

    private ShopRoutes(MallServer s) {
        this.s = s;
    }

    static void register(MallServer s) {
        ShopRoutes routes = new ShopRoutes(s);
        s.route("huiyuan/tuijian", r -> {
            JsonArray a = new JsonArray();
            a.add(obj("username", s.store.get("root").getAsString()));
            return s.ok(a);
        });
        s.route("huiyuan/zhuce", routes::zhuce);
        s.route("huiyuan/denglu", routes::denglu);
        s.route("huiyuan/banben", r -> s.ok(s.store.get("version")));
        s.route("huiyuan/index", routes::index);

        s.route("index/index", r -> {
            JsonObject d = s.store.getAsJsonObject("home").deepCopy();
            d.add("goods", routes.list(g -> s(g, "dishi").equals(r.p("dishi"))));
            return s.ok(d);
        });
        s.route("index/quyu", routes::quyu);
        s.route("index/lists", r -> s.ok(routes.goods(g -> s(g, "dishi").equals(r.p("dishi")))));
        s.route("index/search", r -> s.ok(routes.goods(g -> s(g, "dishi").equals(r.p("dishi"))
                && (s(g, "name") + s(g, "miaoshu") + s(g, "bianma")).contains(r.p("search")))));
        s.route("index/shangcheng", routes::shangcheng);
        s.route("index/shangchenglist", r -> s.ok(routes.goods(g -> s(g, "shop").equals(r.p("id")))));
        s.route("index/xiangqing", routes::xiangqing);
        s.pages.put("index.php/fuli/index", routes::fuli);
        s.route("index/zimao", r -> {
            JsonObject g = s.one("goods", "id", r.p("goods"));
            if (g == null || !zimao(g) || !onShelf(g)) throw fail("2", "商品不存在或已下架");
            JsonObject d = new JsonObject();
            d.add("chanpin", chanpin(g));
            return s.ok(d);
        });

        s.route("huiyuan/addgouwuche", routes::addCart);
        s.route("huiyuan/zimaogouwuche", routes::addCart);
        s.route("huiyuan/gouwuche", r -> {
            JsonObject m = s.auth(r, "id");
            JsonArray a = new JsonArray();
            for (JsonObject row : s.find("cart", "member", s(m, "id"))) a.add(row);
            return s.ok(a);
        });
        s.route("huiyuan/plus", routes::count);
        s.route("huiyuan/minus", routes::count);
        s.route("huiyuan/gouwuchedelete", r -> {
            JsonObject row = routes.cartRow(s.auth(r, null), r.p("id"));
            s.remove("cart", row);
            return s.reply("1", "删除成功", s(row, "id"));
        });
        s.route("huiyuan/gouwuchejiesuan", routes::cartPreview);
        s.route("huiyuan/purchase", routes::purchase);
        s.route("huiyuan/zimaopurchase", routes::purchase);
        s.route("huiyuan/passwords", r -> {
            JsonObject m = s.auth(r, "hyid");
            if (!s(m, "passwords").equals(r.p("passwords"))) throw fail("2", "支付密码错误");
            return s.reply("1", "支付密码正确", null);
        });
        s.route("huiyuan/jiesuan", r -> routes.buy(r, true));
        s.route("huiyuan/zimaojiesuan", r -> routes.buy(r, true));
        s.route("huiyuan/zhifujiesuan", r -> routes.buy(r, false));
        s.route("huiyuan/zhifu_zimao_jiesuan", r -> routes.buy(r, false));
        s.route("huiyuan/settlement", r -> routes.settle(r, true));
        s.route("huiyuan/zhifusettlement", r -> routes.settle(r, false));

        // the buyer's lists by status, and the seller's (会员订单)
        String[][] lists = {{"yigoumai", "member", "1"}, {"daifahuo", "member", "0"}, {"daishouhuo", "member", "2"},
                {"yiquxiao", "member", "3"}, {"huiyuandfhuo", "seller", "0"}, {"huiyuanyfhuo", "seller", "2", "1"},
                {"huiyuanyqxiao", "seller", "3"}};
        for (String[] l : lists) {
            s.route("huiyuan/" + l[0], r -> {
                JsonObject m = s.auth(r, "id");
                List<String> st = Arrays.asList(l).subList(2, l.length);
                return s.ok(s.page(l[1].equals("member") ? routes.orders(o -> s(o, "member").equals(s(m, "id"))
                        && !s(o, "shanchu").equals("1") && st.contains(s(o, "status")))
                        : routes.orders(o -> s(o, "shopusername").equals(s(m, "username")) && st.contains(s(o, "status"))), r));
            });
        }
        s.route("huiyuan/hydingdan", routes::hydingdan);
        s.route("huiyuan/fahuo", routes::fahuo);
        s.route("huiyuan/quxiao", routes::quxiao);
        s.route("huiyuan/delete", r -> {
            JsonObject o = routes.buyerOrder(s.auth(r, null), r.p("id"), "1", "3");
            o.addProperty("shanchu", "1");
            return s.reply("1", "订单已删除", null);
        });
        s.route("huiyuan/queren", routes::queren);
    }

    // ---------------------------------------------------------------- members

    private JsonObject zhuce(Req r) {
        String name = r.p("username");
        if (name.isEmpty() || r.p("password").isEmpty()) throw fail("2", "注册失败");
        if (s.memberByName(name) != null) throw fail("3", "该用户名已存在");
        if (s.memberByName(r.p("tuijian")) == null) throw fail("4", "该推荐人不存在");
        JsonObject m = obj("username", name, "password", r.p("password"),
                "passwords", r.p("passwords").isEmpty() ? r.p("password") : r.p("passwords"),
                "dishi", r.p("dishi"), "tuijian", r.p("tuijian"), "dengji", "0", "time", now());
        for (String b : BALANCES) m.addProperty(b, "0");
        s.insert("members", m);
        return s.reply("1", "注册成功", s(m, "id"));
    }

    private JsonObject denglu(Req r) {
        JsonObject m = s.memberByName(r.p("name"));
        if (m == null) throw fail("8", "该用户不存在");
        if (!s(m, "password").equals(r.p("password"))) throw fail("9", "用户名密码错误");
        return s.reply("1", "登录成功", obj("id", s(m, "id"), "token", s.login(m), "username", s(m, "username"),
                "dishi", s(m, "dishi"), "dengji", s(m, "dengji")));
    }

    /** The personal centre: level, QR image of url + username, the buyer's order counts by status. */
    private JsonObject index(Req r) {
        if (r.p("id").isEmpty()) throw fail("5", "请先登录");
        JsonObject m = s.auth(r, "id");
        JsonObject d = obj("dengji", s(m, "dengji"), "erweima", s.qr(r.p("url") + s(m, "username")), "gaoxianshi", "0");
        String[][] badges = {{"ygmai", "1"}, {"dfhuo", "0"}, {"dshuo", "2"}, {"yqxiao", "3"}};
        for (String[] b : badges) {
            d.addProperty(b[0], String.valueOf(orders(o -> s(o, "member").equals(s(m, "id"))
                    && !s(o, "shanchu").equals("1") && s(o, "status").equals(b[1])).size()));
        }
        return s.ok(d);
    }

    // ---------------------------------------------------------------- goods

    static boolean zimao(JsonObject g) {
        return s(g, "type").equals("5");
    }

    static boolean onShelf(JsonObject g) {
        return s(g, "shangjia").equals("1");
    }

    private String seller(JsonObject g) {
        return zimao(g) ? s(g, "username") : s(s.one("shops", "id", s(g, "shop")), "username");
    }

    private static List<JsonObject> rows(JsonObject g, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (g.has(key)) for (JsonElement e : g.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    /** A goods list item (ShouyeBean.Goods): prices from the first colour row, stock summed. */
    private JsonObject item(JsonObject g) {
        JsonObject it = copy(g, new JsonObject(), "id", "name", "shop_pic", "bianma", "type", "time", "goodsstatus");
        it.addProperty("username", seller(g));
        if (zimao(g)) {
            copy(g, it, "yuanjia", "xianjia");
            it.addProperty("yuanzong", s(g, "yuanjia"));
            it.addProperty("xianzong", s(g, "xianjia"));
            it.addProperty("kucun", "1");
        } else {
            copy(rows(g, "colours").get(0), it, "shichang", "money", "hongbao", "erxianjin", "jiangli");
            int stock = 0;
            for (JsonObject c : rows(g, "colours")) stock += i(c, "shengyu");
            it.addProperty("kucun", String.valueOf(stock));
        }
        return it;
    }

    /** The on-shelf goods that pass the test, as list items. */
    private JsonArray list(Predicate<JsonObject> test) {
        JsonArray a = new JsonArray();
        for (JsonObject g : s.find("goods")) if (onShelf(g) && test.test(g)) a.add(item(g));
        return a;
    }

    /** {goods: [...]}, the shape of DaquBean and SearchBean. */
    private JsonObject goods(Predicate<JsonObject> test) {
        JsonObject d = new JsonObject();
        d.add("goods", list(test));
        return d;
    }

    /** 会员福利 (HuiyuanFuliActivity's WebView): the city's goods on the shelf, with their prices. */
    private String fuli(Req r) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>会员福利</title></head>"
                + "<body><h1>会员福利</h1>");
        JsonArray goods = list(g -> s(g, "dishi").equals(r.p("dizhi")));
        if (goods.size() == 0) b.append("<p>").append(html(r.p("dizhi"))).append("暂无福利商品</p>");
        for (JsonElement e : goods) {
            JsonObject it = e.getAsJsonObject();
            b.append("<p>").append(html(s(it, "name"))).append(" ")
                    .append(s(it, zimao(it) ? "xianzong" : "shichang")).append("元</p>");
        }
        return b.append("</body></html>").toString();
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private JsonObject quyu(Req r) {
        JsonObject d = goods(g -> s(g, "dishi").equals(r.p("dishi")) && s(g, "daohang").equals(r.p("daqu")));
        d.addProperty("daohang", r.p("daqu"));
        return s.ok(d);
    }

    /** A shop's home (ShouyeBean: its banners, categories, blocks, goods). */
    private JsonObject shangcheng(Req r) {
        JsonObject shop = s.one("shops", "id", r.p("id"));
        if (shop == null) throw fail("2", "店铺不存在");
        JsonObject d = shop.deepCopy();
        d.add("username", obj("username", s(shop, "username"), "mingzi", s(shop, "mingzi")));
        d.add("goods", list(g -> s(g, "shop").equals(s(shop, "id"))));
        if (!d.has("daohang")) d.add("daohang", new JsonObject());
        if (!d.has("bankuai")) d.add("bankuai", new JsonArray());
        return s.ok(d);
    }

    /** The goods row as GoodsDetialBean's chanpin (without its spec and colour rows). */
    private static JsonObject chanpin(JsonObject g) {
        JsonObject c = g.deepCopy();
        c.remove("specs");
        c.remove("colours");
        if (!c.has("xiangqing")) c.addProperty("xiangqing", "");
        return c;
    }

    /** A spec or colour row as the detail's variant, with the goods' price type. */
    private JsonObject variant(JsonObject g, JsonObject row) {
        JsonObject v = row.deepCopy();
        v.addProperty("type", s(g, "type"));
        v.addProperty("daohang", s(g, "daohang"));
        v.addProperty("username", seller(g));
        return v;
    }

    private JsonObject xiangqing(Req r) {
        JsonObject g = s.one("goods", "id", r.p("goods"));
        if (g == null || zimao(g) || !onShelf(g)) throw fail("2", "商品不存在或已下架");
        JsonObject shop = s.one("shops", "id", s(g, "shop"));
        List<JsonObject> specs = rows(g, "specs"), colours = rows(g, "colours");
        JsonObject d = new JsonObject();
        d.add("username", obj("id", s(shop, "id"), "username", s(shop, "username"), "mingzi", s(shop, "mingzi")));
        d.add("chanpin", chanpin(g));
        d.add("guige", variant(g, colours.get(0)));
        d.add("guigedetail", variant(g, specs.get(0)));
        JsonArray more = new JsonArray(), moreSpecs = new JsonArray();
        int sold = 0;
        for (JsonObject c : colours) {
            sold += i(c, "xiaoliang");
            if (c != colours.get(0)) more.add(variant(g, c));
        }
        for (JsonObject sp : specs.subList(1, specs.size())) moreSpecs.add(variant(g, sp));
        d.add("guigexunhuan", more);
        d.add("guigedetailxunhuan", moreSpecs);
        d.addProperty("zongxiaoliang", String.valueOf(sold));
        d.addProperty("xianjia", s(colours.get(0), i(g, "type") == 4 ? "money" : "shichang"));
        d.addProperty("yuanjia", s(colours.get(0), "shichang"));
        return s.ok(d);
    }

    // ---------------------------------------------------------------- lines, cart and checkout

    /**
     * num pieces of goods g in the chosen spec and colour, with the fields of a cart row and an
     * order: unit price (shopmoney; type 4 sells at "money", others at "shichang"), line total
     * (shoptotal), the reward "money" paid into the wallet "jiangli", and the red packet "hongbao".
     */
    private JsonObject line(JsonObject g, String guigeid, String yanseid, int num) {
        if (g == null || !onShelf(g)) throw fail("2", "商品不存在或已下架");
        if (num < 1) throw fail("2", "购买数量有误");
        int t = i(g, "type");
        JsonObject l = obj("chanpinid", s(g, "id"), "shopname", s(g, "name"), "type", s(g, "type"),
                "chanpintype", s(g, "type"), "daqu", CART_DAQU[t], "daohang", s(g, "daohang"), "dishi", s(g, "dishi"),
                "shopusername", seller(g), "shop", s(g, "shop"), "guigeid", guigeid, "yanseid", yanseid,
                "shopnum", String.valueOf(num));
        if (!s(g, "shop_pic").isEmpty()) l.addProperty("shoppic", s(g, "shop_pic"));
        double price, reward = 0, hongbao = 0, extra = 0;
        if (zimao(g)) {
            if (num != 1) throw fail("2", "该商品只有一件");
            price = d(g, "xianjia");
            reward = price; // the cart shows a 自贸 row's "money" as its price; jiangli 0 pays nothing
            l.addProperty("guige", s(g, "hyguige"));
            l.addProperty("yanse", s(g, "hyyanse"));
            l.addProperty("jiangli", "0");
        } else {
            JsonObject sp = byId(rows(g, "specs"), guigeid), c = byId(rows(g, "colours"), yanseid);
            if (sp == null || c == null) throw fail("2", "请选择商品规格和类型");
            if (i(c, "shengyu") < num) throw fail("2", "库存不足，仅剩" + s(c, "shengyu") + "件");
            price = d(c, t == 4 ? "money" : "shichang");
            hongbao = d(c, "hongbao") * num;
            extra = d(c, "erxianjin") * num;
            reward = t == 1 ? extra : t == 4 ? 0 : d(c, "money") * num;
            l.addProperty("guige", s(sp, "guige"));
            l.addProperty("yanse", s(c, "yanse"));
            l.addProperty("jiangli", s(c, "jiangli"));
        }
        put(l, "shopmoney", price);
        put(l, "xianjin", price);
        put(l, "shoptotal", price * num);
        put(l, "money", reward);
        put(l, "hongbao", hongbao);
        put(l, "erxianjin", extra);
        put(l, "ercixianjin", extra);
        return l;
    }

    /** The line of a buy (goods, guigeid, yanseid, sum posted); a member can't buy his own goods. */
    private JsonObject buyLine(JsonObject m, Req r) {
        JsonObject g = s.one("goods", "id", r.p("goods"));
        if (g != null && zimao(g)) {
            if (seller(g).equals(s(m, "username"))) throw fail("2", "不能购买自己发布的商品");
            return line(g, "", "", 1);
        }
        return line(g, r.p("guigeid"), r.p("yanseid"), r.pi("sum", 0));
    }

    /** addgouwuche / zimaogouwuche: only the user id is posted, no token. Same goods and variant merge. */
    private JsonObject addCart(Req r) {
        JsonObject m = s.one("members", "id", r.p("id"));
        if (m == null) throw fail("37", "请先登录");
        JsonObject l = buyLine(m, r);
        JsonObject row = s.one("cart", "member", s(m, "id"), "chanpinid", s(l, "chanpinid"),
                "guigeid", s(l, "guigeid"), "yanseid", s(l, "yanseid"));
        if (row == null) {
            l.addProperty("member", s(m, "id"));
            l.addProperty("username", s(m, "username"));
            l.addProperty("time", now());
            s.insert("cart", l);
        } else if (s(l, "type").equals("5")) {
            throw fail("2", "该商品已在购物车中");
        } else {
            JsonObject g = s.one("goods", "id", s(l, "chanpinid"));
            merge(row, line(g, s(l, "guigeid"), s(l, "yanseid"), i(row, "shopnum") + i(l, "shopnum")));
        }
        return s.reply("1", "已加入购物车", null);
    }

    private JsonObject cartRow(JsonObject m, String id) {
        JsonObject row = s.one("cart", "id", id, "member", s(m, "id"));
        if (row == null) throw fail("2", "购物车中没有该商品");
        return row;
    }

    /** plus / minus: the new quantity is posted; the reply is the new line total. */
    private JsonObject count(Req r) {
        JsonObject row = cartRow(s.auth(r, null), r.p("id"));
        merge(row, line(s.one("goods", "id", s(row, "chanpinid")), s(row, "guigeid"), s(row, "yanseid"), r.pi("num", 0)));
        return s.reply("1", "成功", s(row, "shoptotal"));
    }

    /** The posted cart rows ("[1, 2]") of the member, as fresh lines carrying the cart row id. */
    private List<JsonObject> cartLines(JsonObject m, Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : r.list("id")) {
            JsonObject row = cartRow(m, id);
            JsonObject l = line(s.one("goods", "id", s(row, "chanpinid")), s(row, "guigeid"), s(row, "yanseid"), i(row, "shopnum"));
            l.addProperty("id", id);
            l.addProperty("gouwucheid", id);
            out.add(l);
        }
        if (out.isEmpty()) throw fail("2", "请选择要结算的商品");
        return out;
    }

    /** gouwuchejiesuan: the chosen rows, the payable total, the rewards by kind and wallet, the default address. */
    private JsonObject cartPreview(Req r) {
        JsonObject m = s.auth(r, "hyid");
        List<JsonObject> lines = cartLines(m, r);
        Map<String, Double> sum = new LinkedHashMap<>();
        String[] w = {null, "xianjin", "lingqian", "zhengqian", "hongbao"};
        for (String cat : new String[]{"fan", "canyu", "jiang"}) {
            for (int j = 1; j <= 4; j++) if (j < 4 || cat.equals("jiang")) sum.put(cat + w[j] + "money", 0.0);
        }
        double total = 0, hongbao = 0;
        JsonArray cp = new JsonArray();
        for (JsonObject l : lines) {
            cp.add(l);
            total += d(l, "shoptotal");
            hongbao += d(l, "hongbao");
            int t = i(l, "type"), j = i(l, "jiangli");
            String key = (t == 0 ? "fan" : t == 3 ? "canyu" : "jiang") + (j >= 1 && j <= 4 ? w[j] : "") + "money";
            if (sum.containsKey(key)) sum.put(key, sum.get(key) + d(l, "money"));
        }
        JsonObject d = obj("type", s(lines.get(0), "type"), "xianjin", s(m, "xianjin"), "lingqian", s(m, "lingqian"),
                "zhengqian", s(m, "zhengqian"), "hongbao1", s(m, "hbgoumai"), "fanli", "0", "canyu", "0", "jiangli", "0");
        put(d, "money", total);
        put(d, "hongbao", hongbao);
        for (Map.Entry<String, Double> e : sum.entrySet()) {
            put(d, e.getKey(), e.getValue());
            String flag = e.getKey().startsWith("fan") ? "fanli" : e.getKey().startsWith("canyu") ? "canyu" : "jiangli";
            if (e.getValue() > 0) d.addProperty(flag, "1");
        }
        d.add("chanpin", cp);
        JsonObject a = defaultAddress(m);
        if (a != null) d.add("dizhi", a);
        return s.ok(d);
    }

    /** purchase / zimaopurchase: the preview of one goods bought now. */
    private JsonObject purchase(Req r) {
        JsonObject m = s.auth(r, "id");
        JsonObject l = buyLine(m, r);
        JsonObject d = obj("sum", s(l, "shopnum"), "type", s(l, "type"), "hongbao", s(l, "hongbao"),
                "shichang", s(l, "shoptotal"), "zong", s(l, "shoptotal"),
                "money", s(l, "money"));
        d.add("chanpin", obj("id", s(l, "chanpinid"), "name", s(l, "shopname"), "shop_pic", s(l, "shoppic")));
        d.add("goods", obj("guige", s(l, "guige")));
        d.add("yanse", obj("yanse", s(l, "yanse"), "jiangli", s(l, "jiangli"), "money", s(l, "money"),
                "hongbao", s(l, "hongbao"), "shichang", s(l, "shopmoney")));
        return s.ok(d);
    }

    /** The member's address marked moren "1", else his first one, else null. */
    private JsonObject defaultAddress(JsonObject m) {
        JsonObject a = s.one("dizhi", "member", s(m, "id"), "moren", "1");
        return a != null ? a : s.one("dizhi", "member", s(m, "id"));
    }

    private JsonObject address(JsonObject m, String id) {
        JsonObject a = s.one("dizhi", "id", id, "member", s(m, "id"));
        if (a == null) throw fail("2", "请选择收货地址");
        return a;
    }

    /** Takes the price from cash (fangshi 1) or 零钱 (2) and writes the consumption. */
    private void pay(JsonObject m, String fangshi, double amount, String what) {
        String w = fangshi.equals("1") ? "xianjin" : fangshi.equals("2") ? "lingqian" : null;
        if (w == null) throw fail("2", "请选择现金或零钱支付");
        if (d(m, w) < amount - 0.001) throw fail("14", (w.equals("xianjin") ? "现金" : "零钱") + "余额不足");
        put(m, w, d(m, w) - amount);
        s.log(s(m, "id"), w.equals("xianjin") ? "xiaofei" : "lingqianxiaofei", amount, "购买 " + what);
    }

    /** Stock (sign 1 takes, -1 puts back): the colour row's stock and sales, or a 自贸 goods' shelf. */
    private void stock(JsonObject o, int sign) {
        JsonObject g = s.one("goods", "id", s(o, "chanpinid"));
        if (zimao(g)) {
            g.addProperty("shangjia", sign > 0 ? "0" : "1");
            return;
        }
        JsonObject c = byId(rows(g, "colours"), s(o, "yanseid"));
        c.addProperty("shengyu", String.valueOf(i(c, "shengyu") - sign * i(o, "shopnum")));
        c.addProperty("xiaoliang", String.valueOf(i(c, "xiaoliang") + sign * i(o, "shopnum")));
    }

    /** The rewards the goods name (sign 1 on payment, -1 when the order is cancelled). */
    private void reward(JsonObject m, JsonObject o, int sign) {
        int j = i(o, "jiangli");
        String what = (sign > 0 ? "购买返利 " : "取消订单扣回返利 ") + s(o, "shopname");
        if (d(o, "money") > 0 && j >= 1 && j <= 4) {
            String kind = j == 1 ? "xiaofeifanli" : j == 2 ? (i(o, "type") == 0 ? "lingqianfanli" : "lingqianjiangli")
                    : j == 3 ? "zhengqianfanli" : "hongbaofanli";
            s.credit(m, WALLET[j], sign * d(o, "money"), kind, what);
        }
        if (d(o, "hongbao") > 0) s.credit(m, "hbgoumai", sign * d(o, "hongbao"), "hongbaofanli", what);
    }

    private JsonObject order(JsonObject m, JsonObject l, Req r, JsonObject a, String status) {
        JsonObject o = l.deepCopy();
        o.remove("id");
        copy(a, o, "name", "phone", "prov", "city", "count", "street");
        int t = i(l, "type");
        o.addProperty("member", s(m, "id"));
        o.addProperty("username", s(m, "username"));
        o.addProperty("total", s(l, "shoptotal"));
        o.addProperty("xianjin", s(l, "shoptotal"));
        o.addProperty("zhifufangshi", r.p("fangshi"));
        o.addProperty("dizhi", s(a, "id"));
        o.addProperty("liuyan", r.p("liuyan"));
        o.addProperty("status", status);
        o.addProperty("dingdan", DINGDAN[t]);
        o.addProperty("daqu", String.valueOf(t));
        o.addProperty("starttime", now());
        s.insert("orders", o);
        o.addProperty("indentid", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + s(o, "id"));
        return o;
    }

    /** The order string the app hands to Alipay's PayTask (also WalletRoutes' withdrawals and recharges). */
    static String alipay(String no, double total, String subject) {
        // The order string here is unsigned and puts out_trade_no, total_amount and subject
        // straight into the query with no URL encoding, and it has no charset, sign_type,
        // timestamp or version fields. Alipay's real app-pay order string carries those three
        // values inside a biz_content JSON parameter, includes those extra fields, and is signed,
        // so Alipay's PayTask would reject a string like this one.
        return "app_id=mall-stand-in&method=alipay.trade.app.pay&out_trade_no=" + no
                + "&total_amount=" + m(total) + "&subject=" + subject;
    }

    /** Buy one goods now: paid from a balance (jiesuan, zimaojiesuan) or left to Alipay (zhifu…). */
    private JsonObject buy(Req r, boolean paid) {
        JsonObject m = s.auth(r, "hyid");
        JsonObject l = buyLine(m, r);
        JsonObject a = address(m, r.p("dizhi"));
        if (!paid) {
            JsonObject o = order(m, l, r, a, "5");
            return s.reply("1", "请在支付宝中完成支付", alipay(s(o, "indentid"), d(o, "total"), s(o, "shopname")));
        }
        pay(m, r.p("fangshi"), d(l, "shoptotal"), s(l, "shopname"));
        stock(l, 1);
        reward(m, order(m, l, r, a, "0"), 1);
        return s.reply("1", "支付成功", null);
    }

    /** Check out cart rows: one order per row, paid from a balance (settlement) or left to Alipay. */
    private JsonObject settle(Req r, boolean paid) {
        JsonObject m = s.auth(r, "hyid");
        List<JsonObject> lines = cartLines(m, r);
        JsonObject a = address(m, r.p("dizhi"));
        double total = 0;
        for (JsonObject l : lines) total += d(l, "shoptotal");
        String no = "Z" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + s.table("orders").size();
        if (paid) pay(m, r.p("fangshi"), total, "购物车结算 " + lines.size() + "件商品");
        for (JsonObject l : lines) {
            JsonObject o = order(m, l, r, a, paid ? "0" : "5");
            o.addProperty("zongdingdan", no);
            if (paid) {
                stock(l, 1);
                reward(m, o, 1);
                s.remove("cart", cartRow(m, s(l, "gouwucheid")));
            }
        }
        return paid ? s.reply("1", "支付成功", null) : s.reply("1", "请在支付宝中完成支付", alipay(no, total, "购物车结算"));
    }

    // ---------------------------------------------------------------- orders

    /** Orders that pass the test, newest first. */
    private List<JsonObject> orders(Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : s.find("orders")) if (test.test(o)) out.add(o);
        Collections.reverse(out);
        return out;
    }

    private JsonObject buyerOrder(JsonObject m, String id, String... statuses) {
        JsonObject o = s.one("orders", "id", id, "member", s(m, "id"));
        if (o == null) throw fail("2", "订单不存在");
        if (!Arrays.asList(statuses).contains(s(o, "status"))) throw fail("2", "该订单当前不能进行此操作");
        return o;
    }

    private JsonObject hydingdan(Req r) {
        JsonObject m = s.auth(r, "hyid");
        JsonObject o = s.one("orders", "id", r.p("id"));
        if (o == null || !(s(o, "member").equals(s(m, "id")) || s(o, "shopusername").equals(s(m, "username")))) {
            throw fail("2", "订单不存在");
        }
        JsonObject d = obj("shopusername", s(o, "shopusername"), "dingdan", s(o, "dingdan"), "daqu", s(o, "daqu"));
        d.add("erweima", obj("erweima", s.qr(s(o, "shopusername"))));
        d.add("res", o);
        return s.ok(d);
    }

    /** The seller ships (status 0 -> 2) with courier and tracking number. */
    private JsonObject fahuo(Req r) {
        JsonObject m = s.auth(r, null);
        JsonObject o = s.one("orders", "id", r.p("id"), "shopusername", s(m, "username"));
        if (o == null) throw fail("2", "订单不存在");
        if (!s(o, "status").equals("0") || s(o, "dingdan").equals("4")) throw fail("2", "该订单不能发货");
        if (r.p("kuaidi").isEmpty() || r.p("danhao").isEmpty()) throw fail("2", "请填写快递公司和快递单号");
        o.addProperty("kuaidi", r.p("kuaidi"));
        o.addProperty("danhao", r.p("danhao"));
        o.addProperty("status", "2");
        return s.reply("1", "发货成功", null);
    }

    /** The buyer cancels a paid, unshipped order: the price goes back, the rewards and stock too. */
    private JsonObject quxiao(Req r) {
        JsonObject m = s.auth(r, null);
        JsonObject o = buyerOrder(m, r.p("id"), "0");
        if (s(o, "dingdan").equals("4")) throw fail("2", "该订单不能取消");
        String w = s(o, "zhifufangshi").equals("2") ? "lingqian" : "xianjin";
        put(m, w, d(m, w) + d(o, "total"));
        s.log(s(m, "id"), w.equals("xianjin") ? "xiaofei" : "lingqianxiaofei", -d(o, "total"), "取消订单退款 " + s(o, "shopname"));
        reward(m, o, -1);
        stock(o, -1);
        o.addProperty("status", "3");
        o.addProperty("endtime", now());
        return s.reply("1", "订单已取消", null);
    }

    /** The buyer confirms receipt (2 -> 1); a member's own goods pay the seller then. */
    private JsonObject queren(Req r) {
        JsonObject o = buyerOrder(s.auth(r, null), r.p("id"), "2");
        o.addProperty("status", "1");
        o.addProperty("endtime", now());
        if (s(o, "type").equals("5")) {
            s.credit(s.memberByName(s(o, "shopusername")), "xianjin", d(o, "total"), "zimaohuokuan", "自贸货款 " + s(o, "shopname"));
        }
        return s.reply("1", "已确认收货", null);
    }

    // ---------------------------------------------------------------- json helpers

    static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) if (kv[k + 1] != null) o.addProperty(kv[k], kv[k + 1]);
        return o;
    }

    /** Copies the non-empty fields named. */
    static JsonObject copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) if (!s(from, k).isEmpty()) to.addProperty(k, s(from, k));
        return to;
    }

    private static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) into.add(e.getKey(), e.getValue());
    }

    private static JsonObject byId(List<JsonObject> rows, String id) {
        for (JsonObject o : rows) if (s(o, "id").equals(id)) return o;
        return null;
    }
}
