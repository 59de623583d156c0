/*
 * Exercises the app's member and goods flows under Robolectric. Each test starts screens, taps
 * views by id, follows the intent each tap starts into the next activity, and waits until the
 * screen shows what the server's data should produce. The server field holds the JSON store that
 * the screens load from. Tests read it to check what the app wrote, such as members and cart rows,
 * and edit it mid-test to see how open screens react. The private helpers pick a city, rebind
 * recycled rows, type a search and choose attribute options.
 */
package com.dormenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dormenex.shop.ShopMainActivity;
import com.dormenex.shop.fragment.ShopIndexfragment;
import com.dormenex.shop.fragment.ShopSortFragment;
import com.dormenex.ui.GoodsDetialActivity;
import com.dormenex.ui.GoodsListActivity;
import com.dormenex.ui.HuiyuanFuliActivity;
import com.dormenex.ui.LoginActivity;
import com.dormenex.ui.MainActivity;
import com.dormenex.ui.OrderSubmitActivity;
import com.dormenex.ui.RegActivity;
import com.dormenex.ui.SearchActivity;
import com.dormenex.ui.fragment.Indexfragment;
import com.dormenex.util.SharePreferenceUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lljjcoder.style.citylist.CityListSelectActivity;
import com.lljjcoder.style.citylist.bean.CityInfoBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;

/** Issue 10, members and goods: register and log in, log out, home and city, category, search, detail, add to cart, cart. */
public class ShopJobsTest extends AppTest {

    @Test
    public void registerThenLogInAndWrongPassword() {
        // With no session, tapping 我的 starts the login screen, so the path to registration runs
        // main, then login, then register.
        MainActivity main = startApp();
        click(main, R.id.myCenter);
        LoginActivity login = start(LoginActivity.class, next(main));
        click(login, R.id.btn_reg);
        RegActivity reg = start(RegActivity.class, next(login));
        await(() -> text(reg, R.id.tv_code).equals("13800000000"));   // the server's referrer
        fill(reg, R.id.et_phone, "13600000000");
        fill(reg, R.id.et_password, "654321");
        fill(reg, R.id.et_password1, "654321");
        click(reg, R.id.btn_reg);
        // Success shows up as the register screen starting LoginActivity, and only then is the
        // member expected in the server's store.
        awaitStarted(reg, LoginActivity.class);
        JsonObject m = server.memberByName("13600000000");
        assertEquals("13800000000", m.get("tuijian").getAsString());
        // Sending the same form again reuses the phone number just registered, so the server must
        // refuse it as a duplicate name.
        click(reg, R.id.btn_reg);
        awaitToast("该用户名已存在");

        // A fresh login screen with an empty intent gets the wrong password, 123456 against the
        // registered 654321.
        LoginActivity again = start(LoginActivity.class, new Intent());
        fill(again, R.id.et_login, "13600000000");
        fill(again, R.id.et_password, "123456");
        click(again, R.id.btn_login);
        awaitToast("用户名密码错误");
        // A failed login must leave no token in preferences.
        assertNull(pref("token"));
        login("13600000000", "654321");
        // A good login stores the member's server id under user_id.
        assertEquals(m.get("id").getAsString(), pref("user_id"));
    }

    @Test
    public void logoutPopupOfMyCenterClearsTheSession() {
        startApp();
        // Logging in before the second startApp means main opens with a stored session, so 我的
        // shows the member page and not the login screen.
        login(MEMBER, PASSWORD);
        MainActivity main = startApp();
        click(main, R.id.myCenter);
        // The exit row lives in the 我的 fragment's view, not in the activity's own layout.
        visibleFragment(main).getView().findViewById(R.id.my_exit_rl).performClick();
        PopupWindow popup = latestPopup();
        assertEquals("确定退出登录？", text(popup.getContentView(), R.id.is_content_tv));
        // Confirming must both drop the stored token and finish main.
        assertTrue(popup.getContentView().findViewById(R.id.ok_btn).performClick());
        assertNull(pref("token"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeShowsServerDataAndCityChangeShowsThatCitysGoods() {
        MainActivity main = startApp();
        Indexfragment home = (Indexfragment) visibleFragment(main);
        View v = home.getView();
        RecyclerView goods = v.findViewById(R.id.rv_index_fra);
        // The list fills only after the home request answers, so the test waits for the server's
        // five goods before it checks labels, banners and blocks.
        await(() -> goods.getAdapter().getItemCount() == 5);
        assertEquals("服装", text(v, R.id.tv_daohang1));
        assertEquals(3, home.images.size());
        // ll_add_new_goods gets one child view per block from the server, two here, and the first
        // is 今日推荐.
        ViewGroup blocks = v.findViewById(R.id.ll_add_new_goods);
        assertEquals(2, blocks.getChildCount());
        assertEquals("今日推荐", text(blocks.getChildAt(0), R.id.tv_bk_title));

        v.findViewById(R.id.tv_address).performClick();
        Intent pick = next(main);
        assertEquals(CityListSelectActivity.class.getName(), pick.getComponent().getClassName());
        // receiveResult hands main the result the city list would return, with a CityInfoBean
        // under the cityinfo extra.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("cityinfo", new CityInfoBean("北京市")));
        // The address label changes at once, but the goods list only changes once the reload for
        // 北京市 answers, hence the wait for its single item.
        assertEquals("北京市", text(v, R.id.tv_address));
        await(() -> goods.getAdapter().getItemCount() == 1);
        assertEquals("北京烤鸭礼盒", itemName(goods, 0));
    }

    @Test
    public void categoryTabReloadsForTheCityChosenOnHome() {
        MainActivity main = startApp();
        // The category tab is loaded first so that its list and adapter already exist before the
        // city changes.
        click(main, R.id.sort);
        RecyclerView goods = visibleFragment(main).getView().findViewById(R.id.rv_goods);
        await(() -> goods.getAdapter().getItemCount() == 5);
        click(main, R.id.index);
        pickCity(main, visibleFragment(main).getView(), "北京市");
        click(main, R.id.sort);
        // The same RecyclerView is checked after switching back, so the category tab must reload
        // its existing view for the new city, going from five goods to one.
        await(() -> goods.getAdapter().getItemCount() == 1);
        assertEquals("北京烤鸭礼盒", itemName(goods, 0));
    }

    @Test
    public void memberBenefitsPageListsTheCitysGoodsAndPrices() throws Exception {
        MainActivity main = startApp();
        // daohang10 on the home view opens the member benefits page.
        visibleFragment(main).getView().findViewById(R.id.daohang10).performClick();
        HuiyuanFuliActivity fuli = start(HuiyuanFuliActivity.class, next(main));
        // The shadow WebView reports the URL the activity loaded, and the page is then fetched
        // directly so its HTML can be checked.
        String url = shadowOf((WebView) fuli.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url.startsWith("https://"));   // a page with scripts comes over TLS
        url = url.replace("https://", "http://");   // the stand-in speaks plain HTTP
        String page = new String(fetch(url), StandardCharsets.UTF_8);
        assertTrue(page.contains("<title>会员福利</title>"));
        assertTrue(page.contains("<p>高山绿茶礼盒 128.00元</p>"));
        assertTrue(page.contains("<p>九成新山地自行车 300.00元</p>"));   // 自贸: its current price
        assertFalse(page.contains("北京烤鸭礼盒"));
        // The URL carries the home city 石家庄市, and swapping in 天津市 asks for a city with no benefit
        // goods.
        String none = new String(fetch(url.replace("石家庄市", "天津市")), StandardCharsets.UTF_8);
        assertTrue(none.contains("<p>天津市暂无福利商品</p>"));
    }

    @Test
    public void categoryEntryListsThatCategorysGoods() {
        startApp();
        login(MEMBER, PASSWORD);
        MainActivity main = startApp();
        View v = visibleFragment(main).getView();
        // The entry is tapped only once its label shows 食品 from the server, so the list it opens
        // is for that category.
        await(() -> text(v, R.id.tv_daohang2).equals("食品"));
        v.findViewById(R.id.daohang2).performClick();
        GoodsListActivity list = start(GoodsListActivity.class, next(main));
        RecyclerView goods = list.findViewById(R.id.rv_seller_fra);
        await(() -> goods.getAdapter().getItemCount() == 1);   // 石家庄市's 食品, not 北京市's
        assertEquals("高山绿茶礼盒", itemName(goods, 0));
    }

    @Test
    public void searchShowsMatchesNothingForNoMatchAndAsksForText() {
        startApp();
        login(MEMBER, PASSWORD);
        MainActivity main = startApp();
        visibleFragment(main).getView().findViewById(R.id.rl_search).performClick();
        SearchActivity search = start(SearchActivity.class, next(main));
        RecyclerView goods = search.findViewById(R.id.rv_index_fra);
        // Each search replaces the text, taps the button and waits for the list to match.
        search("绿茶", search);
        await(() -> goods.getAdapter().getItemCount() == 1);
        assertEquals("高山绿茶礼盒", itemName(goods, 0));
        search("烤鸭", search);   // only in 北京市
        await(() -> goods.getAdapter().getItemCount() == 0);
        // Empty text is turned away with a toast.
        search("", search);
        awaitToast("请输入搜索内容");
    }

    @Test
    public void detailWithChosenSpecAndColourGoesIntoTheCart() {
        startApp();
        login(MEMBER, PASSWORD);
        MainActivity main = startApp();
        RecyclerView home = visibleFragment(main).getView().findViewById(R.id.rv_index_fra);
        await(() -> home.getAdapter().getItemCount() > 0);
        // Row 0 is the first home good, and its tap must start the detail with goods id "1".
        assertTrue(row(home, 0).performClick());
        Intent open = next(main);
        assertEquals("1", open.getStringExtra("goods"));
        GoodsDetialActivity detail = start(GoodsDetialActivity.class, open);
        await(() -> text(detail, R.id.tv_name_value).equals("纯棉短袖T恤"));
        assertEquals("59.00元", text(detail, R.id.tv_market_value));
        assertEquals("库存50件", text(detail, R.id.tv_kucun));

        // tv_select opens the chooser popup for spec and colour.
        click(detail, R.id.tv_select);
        PopupWindow chose = latestPopup();
        choose(chose.getContentView().findViewById(R.id.rv_type), "L");
        choose(chose.getContentView().findViewById(R.id.rv_yanse), "黑色");
        assertTrue(chose.getContentView().findViewById(R.id.btn_ok).performClick());
        assertEquals("L", text(detail, R.id.tv_spec_value));
        assertEquals("黑色", text(detail, R.id.tv_type_value));
        // The stock label moves from the item's total of 50 to the 30 of the chosen L and 黑色 pair.
        assertEquals("库存30件", text(detail, R.id.tv_kucun));
        // One tap of img_jia raises the quantity from 1 to 2, which the cart row shows at the end.
        click(detail, R.id.img_jia);
        click(detail, R.id.btn_cart);
        // Adding to cart shows a second popup, and comparing it with chose tells it apart from the
        // chooser that is still the latest until then.
        await(() -> latestPopup() != chose && latestPopup().isShowing());
        assertTrue(latestPopup().getContentView().findViewById(R.id.btn_pay).performClick());   // 去结算

        // 去结算 starts MainActivity, whose visible fragment is then the cart.
        MainActivity cartTab = start(MainActivity.class, next(detail));
        RecyclerView rows = visibleFragment(cartTab).getView().findViewById(R.id.rv_shopcart);
        // The cart adapter may still be null until the cart request answers, so the wait checks
        // for null first.
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        View row = row(rows, 0);
        assertEquals("L/黑色", text(row, R.id.tv_goods_spec));
        assertEquals("2", text(row, R.id.et_goods_count));
    }

    @Test
    public void addToCartNeedsLoginAndStock() {
        startApp();
        // Without a session the detail still opens, but add-to-cart must start the login screen.
        GoodsDetialActivity out = open("3", "4");
        click(out, R.id.btn_cart);
        assertEquals(LoginActivity.class.getName(), next(out).getComponent().getClassName());
        login(MEMBER, PASSWORD);
        GoodsDetialActivity detail = open("3", "4");
        click(detail, R.id.tv_select);
        PopupWindow chose = latestPopup();
        // This colour has 2 left, and two img_jia taps take the quantity from 1 to 3. Adding is
        // therefore refused with the remaining count, and no cart row is stored.
        choose(chose.getContentView().findViewById(R.id.rv_yanse), "曜石黑");   // 2 left
        chose.getContentView().findViewById(R.id.btn_ok).performClick();
        click(detail, R.id.img_jia);
        click(detail, R.id.img_jia);
        click(detail, R.id.btn_cart);
        awaitToast("库存不足，仅剩2件");
        assertTrue(server.find("cart").isEmpty());
    }

    @Test
    public void cartQuantityChangesTheTotalAndDeleteRemovesTheRow() {
        startApp();
        login(MEMBER, PASSWORD);
        addToCart("1", "0");   // S 白色 59.00
        addToCart("2", "1");   // 250克 明前茶 128.00
        MainActivity main = startApp();
        click(main, R.id.cart);
        View cart = visibleFragment(main).getView();
        RecyclerView rows = cart.findViewById(R.id.rv_shopcart);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        TextView total = cart.findViewById(R.id.tv_shopcart_total);
        // Nothing is checked yet, so the total starts at ￥0.0.
        assertEquals("￥0.0", total.getText().toString());
        View first = row(rows, 0);
        // Checking the first row, the 59.00 tee, brings the total to ￥59.0.
        first.findViewById(R.id.ctv_goods).performClick();
        assertEquals("￥59.0", total.getText().toString());
        ((EditText) first.findViewById(R.id.et_goods_count)).setText("");   // cleared: counts on from the row's number
        // Counting on from 1 gives 2, so the total becomes 2 × 59.0 = 118.0.
        first.findViewById(R.id.tv_goods_add).performClick();
        await(() -> total.getText().toString().equals("￥118.0"));
        assertEquals("2", text(first, R.id.et_goods_count));
        // Going back to 1 gives ￥59.0 again, and the server's shopnum of 1 shows the change was
        // saved there too.
        first.findViewById(R.id.tv_goods_sub).performClick();
        await(() -> total.getText().toString().equals("￥59.0"));
        assertEquals("1", server.find("cart", "chanpinid", "1").get(0).get("shopnum").getAsString());

        // The delete icon on the second row, the tea, asks for confirmation before anything is
        // removed.
        row(rows, 1).findViewById(R.id.iv_goods_del).performClick();
        PopupWindow confirm = latestPopup();
        assertEquals("是否删除商品", text(confirm.getContentView(), R.id.is_content_tv));
        confirm.getContentView().findViewById(R.id.ok_btn).performClick();
        // Confirming restarts MainActivity, and the new instance's cart must hold only the tee.
        MainActivity again = start(MainActivity.class, awaitStarted(main, MainActivity.class));
        RecyclerView left = visibleFragment(again).getView().findViewById(R.id.rv_shopcart);
        await(() -> left.getAdapter() != null && left.getAdapter().getItemCount() == 1);
        assertEquals("纯棉短袖T恤", text(row(left, 0), R.id.tv_goods_name));
    }

    @Test
    public void recycledRowsShowOnlyTheirOwnItemsRows() {
        startApp();
        login(MEMBER, PASSWORD);
        addToCart("6", "5");   // 自贸 (its detail names it too): cart zone 5
        addToCart("1", "0");   // zone 1
        MainActivity main = startApp();
        RecyclerView home = visibleFragment(main).getView().findViewById(R.id.rv_index_fra);
        await(() -> home.getAdapter().getItemCount() == 5);   // types 0, 1, 4, 6, 5
        TextView market = row(home, 2).findViewById(R.id.tv_market_value);   // type 4: struck through
        // Before any rebind, the home list's market label carries the anti-alias flag.
        assertTrue((market.getPaintFlags() & Paint.ANTI_ALIAS_FLAG) != 0);
        // Binding position 2's holder to item 0, a type 0 good, must clear the strike-through that
        // type 4 set, so a reused row keeps no paint flag from its last item.
        rebind(home, 2, 0);
        assertEquals(0, market.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        View tea = rebind(home, 1, 0);   // type 1 shows red packet and reward, hides the current value
        // After rebinding, type 1's holder shows item 0's layout: current value shown, red packet
        // and reward hidden.
        assertEquals(View.VISIBLE, tea.findViewById(R.id.rl_current).getVisibility());
        assertEquals(View.GONE, tea.findViewById(R.id.rl_hongbao).getVisibility());
        assertEquals(View.GONE, tea.findViewById(R.id.rl_jiangli).getVisibility());
        // Position 4's holder, a type 5 good, rebound to item 1 must show the label 红包： and not
        // keep its own.
        assertEquals("红包：", text(rebind(home, 4, 1), R.id.tv_hongbao));   // 自贸 labels it 物品状态

        click(main, R.id.cart);
        RecyclerView rows = visibleFragment(main).getView().findViewById(R.id.rv_shopcart);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // Cart row 0 is the bike added first, which hides the current value, and the same holder
        // rebound to row 1 must show it again.
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.rl_current).getVisibility());   // the bike's
        assertEquals(View.VISIBLE, rebind(rows, 0, 1).findViewById(R.id.rl_current).getVisibility());
    }

    /** Binds the holder showing one position to another position's item, as scrolling reuses it. */
    @SuppressWarnings("unchecked")
    /** Picks a city on a home tab, as the city list hands it back. */
    private static void pickCity(Activity screen, View home, String city) {
        // Tapping the address starts the city list, and next(screen) then gives that intent so the
        // result can be delivered against it.
        home.findViewById(R.id.tv_address).performClick();
        shadowOf(screen).receiveResult(next(screen), Activity.RESULT_OK,
                new Intent().putExtra("cityinfo", new CityInfoBean(city)));
    }

    /**
     * The position must be laid out on screen, or findViewHolderForAdapterPosition gives null.
     */
    private static View rebind(RecyclerView rv, int from, int to) {
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(from);
        // Binding straight through the adapter skips scrolling, and the returned itemView is the
        // same object that showed the old position, so a test can check what the reused row shows
        // now.
        rv.getAdapter().onBindViewHolder(holder, to);
        return holder.itemView;
    }

    private static void search(String text, SearchActivity search) {
        // The search bar is found by child index: the bar is the first child of
        // main_search_layout, its first child is the text field and its second is the search
        // button.
        ViewGroup bar = (ViewGroup) ((ViewGroup) search.findViewById(R.id.main_search_layout)).getChildAt(0);
        ((EditText) bar.getChildAt(0)).setText(text);
        // performClick returns true only if a click listener ran, so this also checks that the
        // button is wired.
        assertTrue(bar.getChildAt(1).performClick());
    }

    /** Taps the option with this text in a ChoseColorWindow attribute list. */
    private static void choose(RecyclerView rv, String option) {
        // Options sit as TextView children of ll_attr_items in the list's first row, and the cast
        // assumes every child there is a TextView.
        LinearLayout items = row(rv, 0).findViewById(R.id.ll_attr_items);
        for (int i = 0; i < items.getChildCount(); i++) {
            if (((TextView) items.getChildAt(i)).getText().toString().equals(option)) {
                assertTrue(items.getChildAt(i).performClick());
                return;
            }
        }
        // An option that isn't there fails the test by name instead of tapping nothing.
        throw new AssertionError("no option " + option);
    }

    private static String itemName(RecyclerView rv, int position) {
        // The name is read from the view currently bound at that position.
        return text(row(rv, position), R.id.tv_goods_name);
    }

    @Test
    public void aHomeCategoryMissingFromOneLoadShowsWhenTheNextHasIt() {
        // daohang3 is taken out of the stored home data before the app starts, so the first home
        // load lacks that category.
        JsonObject nav = server.store.getAsJsonObject("home").getAsJsonObject("daohang");
        JsonElement third = nav.remove("daohang3");
        MainActivity main = startApp();
        View v = visibleFragment(main).getView();
        await(() -> text(v, R.id.tv_daohang1).equals("服装"));
        // A category missing from the load hides its entry.
        assertEquals(View.GONE, v.findViewById(R.id.daohang3).getVisibility());
        // Putting the category back and then changing city forces a fresh home load, which must
        // show the entry again with 数码 and not leave it gone.
        nav.add("daohang3", third);
        pickCity(main, v, "北京市");
        await(() -> text(v, R.id.tv_daohang3).equals("数码"));
        assertEquals(View.VISIBLE, v.findViewById(R.id.daohang3).getVisibility());
    }

    @Test
    public void cartAndBuyWaitForTheDetailAndMyCenterForTheLogin() throws Exception {
        MainActivity main = startApp();
        click(main, R.id.myCenter);
        // Before login, 我的 starts the login screen.
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
        login(MEMBER, PASSWORD);   // from the login screen that 我的 opened
        click(main, R.id.index);
        // Switching to the home tab and back to 我的 must show the member's grade and start no
        // second login.
        assertEquals(Indexfragment.class, visibleFragment(main).getClass());
        click(main, R.id.myCenter);
        View my = visibleFragment(main).getView();
        await(() -> !text(my, R.id.tv_grade).isEmpty());
        assertFalse(started(main, LoginActivity.class));
        ShopMainActivity shop = start(ShopMainActivity.class, new Intent().putExtra("shopid", "1"));
        // Clearing the dormenex preferences drops the session, so the shop's 我的 must ask for login
        // again.
        SharePreferenceUtil.clearSharePreference("dormenex");
        click(shop, R.id.myCenter);
        assertEquals(LoginActivity.class.getName(), next(shop).getComponent().getClassName());
        awaitStarted(shop, LoginActivity.class);   // and again when the server answers 请先登录 (code 5)
        login(MEMBER, PASSWORD);   // and so in the shop's 我的
        click(shop, R.id.index);
        // The shop's home tab is a ShopIndexfragment, the shop's own home view.
        assertEquals(ShopIndexfragment.class, visibleFragment(shop).getClass());
        click(shop, R.id.myCenter);
        View shopMy = visibleFragment(shop).getView();
        await(() -> !text(shopMy, R.id.tv_grade).isEmpty());
        assertFalse(started(shop, LoginActivity.class));

        CountDownLatch tapped = new CountDownLatch(1);
        // hold keeps the detail request unanswered until the latch is released, so both taps below
        // happen before any detail has loaded.
        hold(tapped, "index/xiangqing");
        GoodsDetialActivity early = start(GoodsDetialActivity.class, new Intent().putExtra("goods", "1").putExtra("type", "0"));
        // Earlier started intents are cleared so that the null check at the end concerns only
        // these two taps.
        shadowOf(early).clearNextStartedActivities();
        click(early, R.id.btn_cart);
        click(early, R.id.btn_buy);
        tapped.countDown();
        // Cart and buy must start nothing while the detail is missing, and once it arrives the
        // cart on the server is still empty.
        assertNull(shadowOf(early).getNextStartedActivity());
        await(() -> text(early, R.id.tv_name_value).equals("纯棉短袖T恤"));
        assertTrue(server.find("cart").isEmpty());
    }

    @Test
    public void cartEmptiedElsewhereLeavesNoTotalToCheckOut() {
        startApp();
        login(MEMBER, PASSWORD);
        addToCart("1", "0");
        MainActivity main = startApp();
        click(main, R.id.cart);
        View cart = visibleFragment(main).getView();
        RecyclerView rows = cart.findViewById(R.id.rv_shopcart);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        assertTrue(cart.findViewById(R.id.iv_shopcart).performClick());   // 全选
        assertEquals("￥59.0", text(cart, R.id.tv_shopcart_total));
        server.remove("cart", server.find("cart").get(0));   // checked out on another phone
        // Leaving the cart tab and coming back through the bottom bar makes it load again, now
        // from an empty server cart.
        click(main, R.id.index);
        assertEquals(Indexfragment.class, visibleFragment(main).getClass());
        assertTrue(((View) main.findViewById(R.id.iv_cart).getParent()).performClick());   // the cart's page has an id "cart" too
        await(() -> rows.getAdapter().getItemCount() == 0);
        // With no rows the total reads ￥0, with no decimal.
        assertEquals("￥0", text(cart, R.id.tv_shopcart_total));
        // Settlement with an empty cart must not start order submission.
        assertTrue(cart.findViewById(R.id.btn_settlement).performClick());
        assertFalse(started(main, OrderSubmitActivity.class));
    }

    @Test
    public void recreatedShopShowsOneTabAtATimeWithItsOwnGoods() {
        startApp();
        ActivityController<ShopMainActivity> c = Robolectric.buildActivity(ShopMainActivity.class,
                new Intent().putExtra("shopid", "1")).setup();
        c.recreate();   // e.g. turned, or restored after the process was killed
        ShopMainActivity shop = c.get();
        RecyclerView goods = visibleFragment(shop).getView().findViewById(R.id.rv_index_fra);
        // After recreate, exactly one fragment in the manager may be visible. Restored fragments
        // must not show on top of each other.
        assertEquals(1, shop.getSupportFragmentManager().getFragments().stream().filter(f -> !f.isHidden()).count());
        // The recreated home still loads the shop's five goods, and the sort tab then takes over.
        await(() -> goods.getAdapter().getItemCount() == 5);
        click(shop, R.id.sort);
        assertEquals(ShopSortFragment.class, visibleFragment(shop).getClass());
    }

    @Test
    public void shopHomeTakesACityAfterItsBannersAreGoneAndShowsANewCategory() {
        startApp();
        ActivityController<ShopMainActivity> before = Robolectric.buildActivity(ShopMainActivity.class,
                new Intent().putExtra("shopid", "1")).setup();
        RecyclerView earlier = visibleFragment(before.get()).getView().findViewById(R.id.rv_index_fra);
        // The first visit loads the shop home with its banners before the activity is torn down.
        await(() -> earlier.getAdapter().getItemCount() == 5);
        before.pause().stop().destroy();   // left the shop
        JsonObject stored = server.one("shops", "id", "1");
        stored.remove("lunbo");   // the shop takes its banners down
        ShopMainActivity shop = start(ShopMainActivity.class, new Intent().putExtra("shopid", "1"));
        View v = visibleFragment(shop).getView();
        RecyclerView goods = v.findViewById(R.id.rv_index_fra);
        await(() -> goods.getAdapter().getItemCount() == 5);
        // daohang5 is absent from the stored shop data, so its entry starts hidden.
        assertEquals(View.GONE, v.findViewById(R.id.daohang5).getVisibility());

        // The category is added to the same stored shop record, and the city pick reloads the home
        // without banners, which must show 美妆.
        stored.getAsJsonObject("daohang").addProperty("daohang5", "美妆");
        pickCity(shop, v, "北京市");
        await(() -> text(v, R.id.tv_daohang5).equals("美妆"));
        assertEquals(View.VISIBLE, v.findViewById(R.id.daohang5).getVisibility());
    }

    @Test
    public void shopCartTakesAClearedQuantityAndEndsAnExpiredSession() {
        startApp();
        login(MEMBER, PASSWORD);
        addToCart("1", "0");
        ShopMainActivity shop = start(ShopMainActivity.class, new Intent().putExtra("shopid", "1"));
        click(shop, R.id.cart);
        RecyclerView rows = visibleFragment(shop).getView().findViewById(R.id.rv_shopcart);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        View first = row(rows, 0);
        ((EditText) first.findViewById(R.id.et_goods_count)).setText("");
        first.findViewById(R.id.tv_goods_add).performClick();
        await(() -> text(first, R.id.et_goods_count).equals("2"));
        assertEquals("2", server.find("cart", "chanpinid", "1").get(0).get("shopnum").getAsString());

        server.tokens.clear();   // the session has expired on the server
        // Switching tabs makes the cart load again, and the server now refuses the token. The app
        // must show the toast, drop the stored token and finish the shop.
        click(shop, R.id.index);
        click(shop, R.id.cart);
        awaitToast("用户未登录或登录已过期");
        assertNull(pref("token"));
        assertTrue(shop.isFinishing());
    }

    @Test
    public void leavingTheShopBeforeItsHomeArrivesIsNoCrash() throws Exception {
        startApp();
        CountDownLatch left = new CountDownLatch(1);
        // The shop home request is held until the latch is released.
        hold(left, "index/shangcheng");
        Robolectric.buildActivity(ShopMainActivity.class, new Intent().putExtra("shopid", "1")).setup()
                .pause().stop().destroy();   // back before the shop's home has come
        // Releasing the latch after destroy lets the held answer arrive at a destroyed activity.
        // settle lets it be handled, and the test passes if nothing throws.
        left.countDown();
        settle();
    }
}
