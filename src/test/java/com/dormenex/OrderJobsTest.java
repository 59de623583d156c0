/*
 * Drives the app's order screens under Robolectric against the MallServer that AppTest starts, and
 * then checks what the server stored: member balances, orders, cart rows and goods stock. Each
 * test starts the app and logs in through the login screen. It then builds orders through the
 * cart, buy-now or the API, and steps through the pay popups, order lists and detail screens. The
 * private helpers wait for replies before each step. Switching user means calling login again,
 * because login clears the preferences that hold the session. The static PayTask.cashier hook is
 * the only state kept between tests, and it is reset after each one.
 */
package com.dormenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.alipay.sdk.app.PayTask;
import com.dormenex.adapter.OrderRVAdapter;
import com.dormenex.bean.orderBean;
import com.dormenex.ui.GoodsDetialActivity;
import com.dormenex.ui.MainActivity;
import com.dormenex.ui.OrderDetialActivity;
import com.dormenex.ui.OrderSubmitActivity;
import com.dormenex.ui.my.Address.AddressListActivity;
import com.dormenex.ui.my.MemberOrderActivity;
import com.dormenex.ui.my.OrderListActivity;

import org.junit.After;
import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import server.MallServer;

/** Issue 10, orders: checkout paid from a balance, the pay gates, Alipay left unpaid, my orders, the seller's shipping. */
public class OrderJobsTest extends AppTest {

    @After
    public void noCashier() {
        // PayTask.cashier is static, so a hook that a test installed but never consumed would
        // otherwise still be in place for the next test.
        PayTask.cashier = null;
    }

    @Test
    public void cartCheckoutPaidFromCashWithThePayPassword() {
        startApp();
        login(MEMBER, PASSWORD);
        // The member starts with 1000.00 cash and 200.00 in the change balance, so this order
        // should leave 1000.00 - 59.00 = 941.00 cash and 200.00 + 6.00 = 206.00 change.
        addToCart("1", "0");   // T恤 59.00, 零钱 rebate 6.00
        OrderSubmitActivity submit = checkOutTheCart();
        // The cart path fills the address by itself, which the buy-now test below relies on not
        // happening.
        assertTrue(text(submit, R.id.tv_address_value).contains("中山东路1号"));   // the default address
        assertEquals("59.00元", text(submit, R.id.tv_payable_value));
        assertEquals("6.00元", text(submit, R.id.tv_rebate_lingqian_value));
        // btn_cash is the cash way; the server should record the order with zhifufangshi 1 and
        // status 0.
        payWith(submit, PAY_PASSWORD, R.id.btn_cash);
        awaitStarted(submit, MainActivity.class);
        assertEquals("941.00", member("xianjin"));
        assertEquals("206.00", member("lingqian"));
        assertEquals("0", order("status"));
        assertEquals("1", order("zhifufangshi"));
        // A paid cart checkout removes the ticked cart rows on the server.
        assertTrue(server.find("cart").isEmpty());
    }

    @Test
    public void buyNowNeedsAnAddressAndIsPaidFromLingqian() {
        startApp();
        login(MEMBER, PASSWORD);
        GoodsDetialActivity detail = open("1", "0");
        // img_jia raises the quantity from 1 to 2, so the payable amount becomes 2 × 59.00 =
        // 118.00.
        click(detail, R.id.img_jia);   // 2 pieces
        click(detail, R.id.btn_buy);
        OrderSubmitActivity submit = start(OrderSubmitActivity.class, next(detail));
        await(() -> text(submit, R.id.tv_payable_value).equals("118.00元"));
        // Buy-now comes with no address, so tapping pay first must stop at the toast instead of
        // opening the password popup.
        click(submit, R.id.rl_pay);
        awaitToast("请选择收货地址");
        click(submit, R.id.rl_address);
        Intent pick = next(submit);
        AddressListActivity list = start(AddressListActivity.class, pick);
        RecyclerView rows = list.findViewById(R.id.common_address_list);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        assertTrue(row(rows, 0).findViewById(R.id.ll_address).performClick());
        // The address list and the order screen are built separately, so the list's result intent
        // is handed back by hand, using the intent that started the list.
        shadowOf(submit).receiveResult(pick, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertTrue(text(submit, R.id.tv_address_value).contains("中山东路1号"));

        // btn_change pays from the change balance, so the cash stays at 1000.00.
        payWith(submit, PAY_PASSWORD, R.id.btn_change);
        awaitStarted(submit, MainActivity.class);
        assertEquals("1000.00", member("xianjin"));
        assertEquals("94.00", member("lingqian"));   // 200 - 118 + 12 rebate
        assertEquals("2", order("shopnum"));
        assertEquals("118.00", order("total"));
        assertEquals("0", order("status"));
        // Two pieces leave the first colour's remaining stock at 48.
        assertEquals("48", stock("1"));
    }

    @Test
    public void payGatesStopEmptyOrWrongPasswordAndTooLowBalance() {
        startApp();
        login(MEMBER, PASSWORD);
        addToCart("3", "4");   // 耳机 199.00
        addToCart("1", "0");   // and a T恤: 258.00, more than the 200.00 零钱
        OrderSubmitActivity submit = checkOutTheCart();
        assertEquals("258.00元", text(submit, R.id.tv_payable_value));
        // Clicking OK with the password field still empty must only show the toast.
        click(submit, R.id.rl_pay);
        PopupWindow password = latestPopup();
        assertTrue(password.getContentView().findViewById(R.id.btn_ok).performClick());
        awaitToast("请输入支付秘密");
        ((EditText) password.getContentView().findViewById(R.id.et_password)).setText("123456");
        assertTrue(password.getContentView().findViewById(R.id.btn_ok).performClick());
        awaitToast("支付密码错误");
        assertEquals(password, latestPopup());   // no payment choice offered

        // Now the password is right, but 258.00 exceeds the 200.00 change balance. The refusal
        // must leave no order, both cart rows and the balance untouched.
        payWith(submit, PAY_PASSWORD, R.id.btn_change);
        awaitToast("零钱余额不足");
        assertFalse(started(submit, MainActivity.class));
        assertEquals("200.00", member("lingqian"));
        assertTrue(server.find("orders").isEmpty());
        assertEquals(2, server.find("cart").size());
    }

    @Test
    public void alipayAnswersUnpaidAndTheOrderStaysUnpaid() throws Exception {
        startApp();
        login(MEMBER, PASSWORD);
        addToCart("1", "0");
        OrderSubmitActivity submit = checkOutTheCart();
        // the stand-in's own answer; the test only notes the order string and the paying thread
        AtomicReference<String> orderInfo = new AtomicReference<>();
        AtomicReference<Thread> payer = new AtomicReference<>();
        // The hook records the order string and the thread it runs on. It clears itself first so
        // that it acts once, then answers through payV2.
        PayTask.cashier = info -> {
            orderInfo.set(info);
            payer.set(Thread.currentThread());
            PayTask.cashier = null;
            return new PayTask(null).payV2(info, true);
        };
        payWith(submit, PAY_PASSWORD, R.id.btn_alipay);
        // The pay call runs off the main thread, so the test waits for the hook, joins that
        // thread, and then idles the looper so the answer reaches the screen.
        await(() -> payer.get() != null);
        payer.get().join();
        shadowOf(Looper.getMainLooper()).idle();   // the answer reaches the screen
        assertTrue(orderInfo.get().contains("total_amount=59.00"));
        assertFalse(started(submit, MainActivity.class));   // stays on the order, not sent to 我的
        assertFalse(submit.isFinishing());
        // An unpaid Alipay order is kept with status 5 rather than the 0 of a paid order. The cash
        // and the cart row stay as they were.
        assertEquals("5", order("status"));
        assertEquals("1000.00", member("xianjin"));
        assertEquals(1, server.find("cart").size());
    }

    @Test
    public void myOrdersByStatusAndCancelRefunds() {
        startApp();
        login(MEMBER, PASSWORD);
        // Cash after checkout: 1000.00 - 59.00 - 128.00 + 8.00 = 821.00.
        paidOrders("1", "2");   // T恤 59.00 and 绿茶 128.00 (8.00 cash reward)
        RecyclerView toShip = orderList(myCenterRow(R.id.rl_deliver));
        await(() -> toShip.getAdapter().getItemCount() == 2);
        // Row 0 is the newest order, the tea box bought second.
        View newest = row(toShip, 0);
        assertEquals("待发货", text(newest, R.id.tv_order_type));
        assertEquals("高山绿茶礼盒", text(newest, R.id.tv_seller_name));

        OrderDetialActivity detail = detail(toShip, newest);
        assertEquals("取消订单", text(detail, R.id.btn_send));
        assertEquals("￥128.00", text(detail, R.id.tv_money_value));
        assertEquals("河北省石家庄市长安区中山东路1号", text(detail, R.id.tv_address_value));
        // Cancelling from the detail opens the order list on the cancelled type, which holds just
        // this one order.
        click(detail, R.id.btn_send);
        Intent cancelled = awaitStarted(detail, OrderListActivity.class);
        assertEquals("yiquxiao", cancelled.getStringExtra("order_type"));
        RecyclerView list = orderList(cancelled);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("已取消", text(row(list, 0), R.id.tv_order_type));
        // 821.00 + 128.00 - 8.00 = 941.00, and the tea's stock is restored.
        assertEquals("941.00", member("xianjin"));   // price back, reward taken back
        assertEquals("20", stock("2"));
        // Only the T-shirt order is left waiting for shipment.
        RecyclerView left = orderList(myCenterRow(R.id.rl_deliver));
        await(() -> left.getAdapter().getItemCount() == 1);
    }

    @Test
    public void sellerShipsAndTheBuyerConfirmsReceipt() {
        startApp();
        login(MEMBER, PASSWORD);
        paidOrders("1");
        // login clears the preferences first, so this switches the session to the seller.
        login("13800000000", "123456");
        MemberOrderActivity seller = start(MemberOrderActivity.class, myCenterRow(R.id.my_order_rl));
        RecyclerView toShip = ((MemberOrderActivity.MyPagerAdapter) ((ViewPager) seller.findViewById(R.id.vPager))
                .getAdapter()).mListViews.get(0).findViewById(R.id.rv_order_fra);   // 待发货
        await(() -> toShip.getAdapter() != null && toShip.getAdapter().getItemCount() == 1);
        OrderDetialActivity detail = detail(toShip, row(toShip, 0));
        // The seller's tab passes ershou 1, which makes the detail offer shipping instead of
        // cancelling.
        assertEquals("1", detail.getIntent().getStringExtra("ershou"));
        assertEquals("我要发货", text(detail, R.id.btn_send));
        // Confirming the courier popup with both fields empty is refused with a toast.
        click(detail, R.id.btn_send);   // the courier popup, left empty
        assertTrue(latestPopup().getContentView().findViewById(R.id.btn_ok).performClick());
        awaitToast("请填写快递公司和快递单号");
        ship(toShip);

        login(MEMBER, PASSWORD);
        RecyclerView toReceive = orderList(myCenterRow(R.id.rl_collect));
        await(() -> toReceive.getAdapter().getItemCount() == 1);
        OrderDetialActivity mine = detail(toReceive, row(toReceive, 0));
        // The shipping line joins the courier name and number that ship typed, with a colon.
        assertEquals("顺丰:SF123", text(mine, R.id.tv_send_value));
        assertEquals("确认收货", text(mine, R.id.btn_send));
        click(mine, R.id.btn_send);
        Intent bought = awaitStarted(mine, OrderListActivity.class);
        assertEquals("yigoumai", bought.getStringExtra("order_type"));
        RecyclerView list = orderList(bought);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("已购买", text(row(list, 0), R.id.tv_order_type));

        // The delete route is wrapped so the test can see which order id the seller's delete
        // sends.
        login("13800000000", "123456");   // the seller's detail of the received order asks to delete it, not to ship
        AtomicReference<String> asked = new AtomicReference<>();
        MallServer.Handler delete = server.routes.get("huiyuan/delete");
        server.routes.put("huiyuan/delete", r -> {
            asked.set(r.p("id"));
            return delete.handle(r);
        });
        String id = server.find("orders").get(0).get("id").getAsString();
        OrderDetialActivity sold = start(OrderDetialActivity.class,
                new Intent().putExtra("orderid", id).putExtra("ershou", "1"));   // as 会员订单's 详情
        await(() -> text(sold, R.id.btn_send).equals("删除订单"));
        PopupWindow before = latestPopup();
        click(sold, R.id.btn_send);
        await(() -> id.equals(asked.get()));
        // No new popup appears: the delete request goes straight to the server.
        assertSame(before, latestPopup());
    }

    /** The cart tab, everything ticked, 结算: the order page once its preview has arrived. */
    private static OrderSubmitActivity checkOutTheCart() {
        // A fresh MainActivity is built for each checkout, so the cart tab loads the server's
        // current cart.
        MainActivity main = startApp();
        click(main, R.id.cart);
        View cart = visibleFragment(main).getView();
        RecyclerView rows = cart.findViewById(R.id.rv_shopcart);
        // The cart's rows come from a reply, so it waits for them before ticking them all.
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        assertTrue(cart.findViewById(R.id.iv_shopcart).performClick());   // 全选
        assertTrue(cart.findViewById(R.id.btn_settlement).performClick());
        // next(main) is the intent that 结算 started, and it is built into the order screen by hand.
        OrderSubmitActivity submit = start(OrderSubmitActivity.class, next(main));
        // An address on screen shows that the order preview reply has arrived.
        await(() -> !text(submit, R.id.tv_address_value).isEmpty());
        return submit;
    }

    /** 付款, the pay password, then the payment way in the popup that the right password opens. */
    private static void payWith(OrderSubmitActivity submit, String password, int way) {
        shadowOf(submit).clearNextStartedActivities();   // earlier starts (login's MainActivity)
        click(submit, R.id.rl_pay);
        PopupWindow window = latestPopup();
        ((EditText) window.getContentView().findViewById(R.id.et_password)).setText(password);
        assertTrue(window.getContentView().findViewById(R.id.btn_ok).performClick());
        // The right password replaces the password popup with the payment-way popup, so the test
        // waits until a different popup is showing.
        await(() -> latestPopup() != window && latestPopup().isShowing());
        assertFalse(window.isShowing());
        assertTrue(latestPopup().getContentView().findViewById(way).performClick());
    }

    /** One paid order per goods (default spec and colour), checked out from the cart with cash. */
    private static void paidOrders(String... goods) {
        for (String g : goods) {
            // Goods 2 is opened with type 1 and every other goods with type 0, the extra the lists
            // pass for each.
            addToCart(g, g.equals("2") ? "1" : "0");
        }
        OrderSubmitActivity submit = checkOutTheCart();
        payWith(submit, PAY_PASSWORD, R.id.btn_cash);
        // Reaching MainActivity means the payment went through.
        awaitStarted(submit, MainActivity.class);
    }

    /** Taps a row of the 我的 tab and gives the intent it starts. */
    private static Intent myCenterRow(int id) {
        // The 我的 tab is reached through the bottom bar of a fresh MainActivity, and that
        // fragment's row starts the screen.
        MainActivity main = startApp();
        click(main, R.id.myCenter);
        assertTrue(visibleFragment(main).getView().findViewById(id).performClick());
        return next(main);
    }

    private static RecyclerView orderList(Intent intent) {
        // The list's rows load asynchronously, so callers wait on its adapter count.
        return start(OrderListActivity.class, intent).findViewById(R.id.rv_order_fra);
    }

    /** 详情 of a list row: the order detail once loaded. */
    private static OrderDetialActivity detail(RecyclerView list, View row) {
        // The row's context is the activity hosting the list, which is the one that started the
        // detail.
        assertTrue(row.findViewById(R.id.tv_detail).performClick());
        OrderDetialActivity detail = start(OrderDetialActivity.class, next((Activity) list.getContext()));
        await(() -> !text(detail, R.id.tv_order_value).isEmpty());
        // Starts left over from loading are dropped, so a later awaitStarted sees only what the
        // detail button starts.
        shadowOf(detail).clearNextStartedActivities();
        return detail;
    }

    private String member(String field) {
        // Reads the member's server record by login name, so it sees balances that no screen has
        // shown yet.
        return server.memberByName(MEMBER).get(field).getAsString();
    }

    /** A field of the first order. */
    private String order(String field) {
        // Callers either have only one order or care only about the first stored one.
        return server.find("orders").get(0).get(field).getAsString();
    }

    /** The stock of the goods' first colour. */
    private String stock(String goods) {
        // Only the first colour is read, and the tests buy in the default colour.
        return server.one("goods", "id", goods).getAsJsonArray("colours").get(0).getAsJsonObject().get("shengyu").getAsString();
    }

    @Test
    public void memberOrdersPageOnAndEachTabStartsAtItsFirstPage() {
        startApp();
        login(MEMBER, PASSWORD);
        for (int i = 0; i < 12; i++) {
            // buy places each order through the API and asserts code 1. Twelve orders fill one
            // page of 10 and part of a second page.
            buy("1", "101", "111", "1");   // twelve T恤 from the root member's shop
        }
        login("13800000000", "123456");
        MemberOrderActivity seller = start(MemberOrderActivity.class, new Intent());
        List<View> tabs = ((MemberOrderActivity.MyPagerAdapter) ((ViewPager) seller.findViewById(R.id.vPager))
                .getAdapter()).mListViews;
        RecyclerView toShip = tabs.get(0).findViewById(R.id.rv_order_fra);   // 待发货
        await(() -> orders(tabs.get(0)).size() == 10);
        // Loading more appends the second page of 2 to the first 10.
        pull(tabs.get(0), true);   // the second page joins the first
        await(() -> orders(tabs.get(0)).size() == 12);
        // Shipping one order moves it to the waiting-to-receive tab, which then holds exactly 1.
        ship(toShip);

        click(seller, R.id.tv02);   // 待收货, from its first page
        await(() -> orders(tabs.get(1)).size() == 1);
        Object shown = orders(tabs.get(1)).get(0);
        pull(tabs.get(1), false);   // refreshed, the same one order
        // A refresh replaces the tab's list with newly parsed objects, so the first item changes
        // identity while the count stays 1.
        await(() -> orders(tabs.get(1)).get(0) != shown);
        assertEquals(1, orders(tabs.get(1)).size());
    }

    /** The orders a tab of 会员订单 shows. */
    private static List<orderBean.orderinfo> orders(View tab) {
        RecyclerView list = tab.findViewById(R.id.rv_order_fra);
        // Before the first reply the adapter is null, and an empty list lets the await conditions
        // poll without failing.
        return list.getAdapter() == null ? new ArrayList<>() : ((OrderRVAdapter) list.getAdapter()).GetDateList();
    }

    /** Drags a tab's list down (refresh) or, scrolled to its end, up (load more), past the pull's trigger. */
    private static void pull(View tab, boolean up) {
        RecyclerView list = tab.findViewById(R.id.rv_order_fra);
        // Loading more only triggers at the list's end and refreshing only at its start, and
        // idling applies the scroll.
        list.scrollToPosition(up ? list.getAdapter().getItemCount() - 1 : 0);
        shadowOf(Looper.getMainLooper()).idle();
        View layout = tab.findViewById(R.id.refreshLayout);
        int step = up ? -1 : 1;
        // With up true, step is -1 and the y values are 300, 270 and -30, a 330-pixel drag; with
        // up false they are 300, 330 and 630.
        float[] ys = {300, 300 + 30 * step, 300 + 330 * step};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // The fourth event, UP, reuses the last y through Math.min(i, 2), so the finger lifts
            // where the drag ended.
            layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, actions[i], 100, ys[Math.min(i, 2)], 0));
        }
        // Advancing the clock by 200 ms lets the pull finish and fire its load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));   // the pull ends
    }

    /** The seller ships the list's first order from its detail, with a courier. */
    private static void ship(RecyclerView list) {
        OrderDetialActivity detail = detail(list, row(list, 0));
        click(detail, R.id.btn_send);
        View courier = latestPopup().getContentView();
        ((EditText) courier.findViewById(R.id.tv_kuaidi_value)).setText("顺丰");
        ((EditText) courier.findViewById(R.id.tv_kuaidi_no)).setText("SF123");
        assertTrue(courier.findViewById(R.id.btn_ok).performClick());
        // A successful shipment sends the detail on to the order list, which the test waits for.
        awaitStarted(detail, OrderListActivity.class);
    }
}
