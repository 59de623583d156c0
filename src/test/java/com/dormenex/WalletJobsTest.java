/*
 * Walks the wallet screens the way a user would: it clicks rows, starts each screen with the
 * intent the previous one built, and checks totals and lists against the server's seed and
 * records. The helpers at the end chain together. my starts the app, logs MEMBER in when no token
 * is stored, and opens a row of 我的. open follows a click to the next activity, choose and confirm
 * drive the type picker and the confirmation popup, and see polls a view's text. Money moves are
 * checked on screen and also in the server's member records through MallServer.s. PayTask.cashier
 * is static, so it is cleared after each test.
 */
package com.dormenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.dormenex.app.DormenexApp;
import com.dormenex.ui.MainActivity;
import com.dormenex.util.SharePreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import server.MallServer;

/** The wallet (issue 12): 我的 → 我的钱包 and the cash, 零钱, 整钱 and red-packet accounts, transfers, withdrawal, recharge, subsidy. */
public class WalletJobsTest extends AppTest {
    /**
     * The member who receives transfers; 13600000000 is used as a number with no member behind it.
     */
    private static final String OTHER = "13700000000";
    /**
     * The shortage toast, kept character for character, including its trailing quote and newline.
     */
    private static final String SHORT = "您的现金账户金额不足，请充值'\n";

    @After
    public void closeCashier() {
        // Clearing the static stub keeps the unpaid answer of rechargeLeftUnpaidStaysPending out
        // of later tests.
        PayTask.cashier = null;
    }

    @Test
    public void walletOverviewShowsEveryBalanceAndTheShenlingList() {
        Activity wallet = wallet();
        see(wallet, R.id.tv_cash_value, "1000.00元");
        see(wallet, R.id.tv_change_value, "200.00元");
        see(wallet, R.id.tv_envelopes_value, "150.00元");   // 平台 100 + 购买 0 + 回收 50
        see(wallet, R.id.tv_complete_value, "0元");
        see(wallet, R.id.tv_shengling_value, "0元");
        Activity list = open(wallet, R.id.my_shengling_rl);
        assertEquals("申领金账户消费明细", text(list, R.id.top_name));
        // The seed holds a single 申领金 record for MEMBER.
        assertEquals(1, rows(list).size());
    }

    @Test
    public void cashAccountTotalsAndConsumptionList() {
        Activity wallet = wallet();
        buy("5", "501", "511", "1");   // 168.00 from cash, 消费返利 16.80
        Activity cash = open(wallet, R.id.my_cash_rl);
        see(cash, R.id.tv_recharge_value, "0元");
        see(cash, R.id.tv_change_value, "100.00元");        // the seeded confirmed withdrawal
        see(cash, R.id.tv_income_value, "128.80元");        // 提成 82 + 返利 16.80 + 回收 30
        // The same 5.00 appears as the system item in the expenditure breakdown of
        // incomeCommissionAndExpenditureBreakdowns.
        see(cash, R.id.tv_expenditure_value, "5.00元");
        see(cash, R.id.tv_consumption_value, "168.00元");
        List<String> consumption = rows(open(cash, R.id.tv_consumption_notice));
        assertEquals(1, consumption.size());
        assertTrue(consumption.get(0).contains("购买 "));
    }

    @Test
    public void insideTransferMovesCashIntoZhengqian() {
        Activity inside = open(open(open(wallet(), R.id.my_cash_rl), R.id.my_accounts_tv), R.id.my_inside_rl);
        // Item 0 is taken without turning the wheel and gives 现金转整钱.
        choose(inside, 0);
        assertEquals("现金转整钱", text(inside, R.id.wd_payType_iv));
        fill(inside, R.id.wd_money_iv, "100");
        confirm(inside);
        // The screen finishes itself on success; the new balances are then read from a freshly
        // opened wallet.
        await(inside::isFinishing);
        Activity wallet = wallet();
        // 1000 − 100 = 900 cash, while 整钱 goes from the seeded 0 to 100.
        see(wallet, R.id.tv_cash_value, "900.00元");
        see(wallet, R.id.tv_complete_value, "100.00元");
    }

    @Test
    public void transferToAnotherMemberUnlessBalanceTooLowOrNoSuchMember() {
        Activity cash = open(wallet(), R.id.my_cash_rl);
        Activity external = open(open(cash, R.id.my_accounts_tv), R.id.my_external_rl);
        choose(external, 0);
        fill(external, R.id.wd_account_iv, OTHER);
        // 1000.01 is one cent above the seeded 1000.00 cash, so it must be refused.
        fill(external, R.id.wd_money_iv, "1000.01");
        confirm(external);
        awaitToast(SHORT);
        fill(external, R.id.wd_account_iv, "13600000000");
        fill(external, R.id.wd_money_iv, "100");
        confirm(external);
        awaitToast("您输入的会员不存在");
        // A refused transfer leaves the screen open, so the fields can be corrected and sent
        // again.
        assertFalse(external.isFinishing());
        // The amount is still 100 from the previous attempt; only the account is changed back.
        fill(external, R.id.wd_account_iv, OTHER);
        confirm(external);
        await(external::isFinishing);
        // OTHER ends with exactly 100.00 in xianjin, so neither refused attempt moved any money.
        assertEquals("100.00", MallServer.s(server.memberByName(OTHER), "xianjin"));

        Activity records = open(cash, R.id.tv_accounts_notice);
        see(records, R.id.tv_external_value, "100.00元");
        see(records, R.id.tv_inside_value, "0元");
        List<String> out = rows(open(records, R.id.my_external_rl));
        assertEquals(1, out.size());
        assertTrue(out.get(0).contains("转出给 " + OTHER));
        // Only the successful 100 left the cash account: 1000 − 100.
        see(wallet(), R.id.tv_cash_value, "900.00元");
    }

    @Test
    public void withdrawalNeedsATypeAndThenWaitsUnconfirmed() {
        Activity cash = open(wallet(), R.id.my_cash_rl);
        Activity withdraw = open(cash, R.id.my_put_forward_tv);
        fill(withdraw, R.id.wd_money_iv, "100");
        click(withdraw, R.id.btn_wd_save);
        // An amount alone is not enough; without a type the screen stops before any popup.
        awaitToast("请选择提现类型");
        // Item 1 needs one step of the wheel; choose does the drag.
        choose(withdraw, 1);
        assertEquals("客服手工提现", text(withdraw, R.id.wd_payType_iv));
        PopupWindow popup = confirm(withdraw);
        // The popup closes at the tap, and the withdrawal is then left unconfirmed on the server.
        await(() -> !popup.isShowing());

        cash = open(wallet(), R.id.my_cash_rl);
        // Here tv_change_value is the withdrawn total: the seeded confirmed 100 plus this 100.
        see(cash, R.id.tv_change_value, "200.00元");
        Activity records = open(cash, R.id.tv_put_forward_notice);
        List<String> waiting = rows(open(records, R.id.my_no_confirm_rl));
        assertEquals(1, waiting.size());
        assertTrue(waiting.get(0).contains("客服手工提现"));
        // The seeded withdrawal stays the only confirmed row.
        assertEquals(1, rows(open(records, R.id.my_confirm_rl)).size());
        // Cash already reads 900, so the unconfirmed amount is taken from the balance at once.
        see(wallet(), R.id.tv_cash_value, "900.00元");
    }

    @Test
    public void rechargeLeftUnpaidStaysPending() {
        AtomicReference<String> order = new AtomicReference<>();
        // The replaced cashier records the order string it is handed and answers with resultStatus
        // 6001, which the screen must take as not paid.
        PayTask.cashier = info -> {
            Map<String, String> unpaid = new HashMap<>();
            unpaid.put("resultStatus", "6001");
            order.set(info);
            return unpaid;
        };
        Activity cash = open(wallet(), R.id.my_cash_rl);
        Activity recharge = open(cash, R.id.my_recharge_tv);
        fill(recharge, R.id.wd_money_iv, "100");
        choose(recharge, 1);
        assertEquals("支付宝", text(recharge, R.id.wd_payType_iv));
        confirm(recharge);
        await(() -> order.get() != null);
        // The 100 that was typed is sent with two decimals.
        assertTrue(order.get().contains("total_amount=100.00"));
        // Running the main looper delivers the unpaid result; the screen must stay open rather
        // than finish.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(recharge.isFinishing());

        cash = open(wallet(), R.id.my_cash_rl);
        // Nothing counts as recharged and cash stays at 1000; the order remains only as one 待支付
        // record.
        see(cash, R.id.tv_recharge_value, "0元");
        List<String> records = rows(open(cash, R.id.tv_recharge_notice));
        assertEquals(1, records.size());
        assertTrue(records.get(0).contains("待支付"));
        see(wallet(), R.id.tv_cash_value, "1000.00元");
    }

    @Test
    public void incomeCommissionAndExpenditureBreakdowns() {
        Activity cash = open(wallet(), R.id.my_cash_rl);
        Activity income = open(cash, R.id.tv_income_notice);
        see(income, R.id.tv_trade_value, "0元");
        see(income, R.id.tv_rebate_value, "0元");
        // 82.00 = 50 + 20 + 12, the three commission kinds checked below.
        see(income, R.id.tv_extract_value, "82.00元");
        // These 30.00 are the 回收 part of the cash income total of 128.80.
        see(income, R.id.tv_zqbaoxiao_value, "30.00元");
        assertEquals(1, rows(open(income, R.id.tv_zqbaoxiao_notice)).size());

        Activity commission = open(income, R.id.tv_extract_notice);
        see(commission, R.id.tv_factory_value, "50.00元");
        see(commission, R.id.tv_business_value, "20.00元");
        see(commission, R.id.tv_member_value, "12.00元");
        List<String> member = rows(open(commission, R.id.tv_member_notice));
        assertEquals(1, member.size());
        assertTrue(member.get(0).contains("推荐会员消费提成"));

        Activity expenditure = open(cash, R.id.tv_expenditure_notice);
        see(expenditure, R.id.tv_sale_value, "0元");
        see(expenditure, R.id.tv_system_value, "5.00元");
    }

    @Test
    public void changeAccountTotalsListsAndTransferFromChange() {
        Activity wallet = wallet();
        buy("1", "101", "111", "2");   // 59.00 from 零钱, 零钱返利 6.00
        Activity change = open(wallet, R.id.my_change_rl);
        see(change, R.id.tv_consumption_value, "59.00元");
        see(change, R.id.tv_rebate_value, "6.00元");
        see(change, R.id.tv_reward_value, "0元");
        assertEquals(1, rows(open(change, R.id.tv_consumption_notice)).size());
        assertEquals(1, rows(open(change, R.id.tv_rebate_notice)).size());

        Activity transfer = open(change, R.id.my_transfer_tv);
        fill(transfer, R.id.wd_account_iv, OTHER);
        fill(transfer, R.id.wd_money_iv, "200");   // 零钱 holds 147.00 (cash would cover it)
        confirm(transfer);
        // Only 零钱 is checked: the cash shortage toast appears even though cash could cover the
        // 200.
        awaitToast(SHORT);
        sendToOther(transfer, "50");
        // Money sent from 零钱 lands in OTHER's lingqian, not in xianjin.
        assertEquals("50.00", MallServer.s(server.memberByName(OTHER), "lingqian"));

        Activity records = open(change, R.id.tv_transfer_notice);
        see(records, R.id.tv_external_value, "50.00元");
        assertEquals(1, rows(open(records, R.id.my_external_rl)).size());
        // 147 − 50 = 97.
        see(wallet(), R.id.tv_change_value, "97.00元");
    }

    @Test
    public void zhengqianAccountTotalsListsAndTransfer() {
        Activity wallet = wallet();
        buy("4", "401", "411", "1");   // 整钱返利 9.00
        Activity complete = open(wallet, R.id.my_complete_rl);
        see(complete, R.id.tv_rebate_value, "9.00元");
        see(complete, R.id.tv_baoxiao_value, "30.00元");
        assertEquals(1, rows(open(complete, R.id.tv_rebate_notice)).size());
        assertEquals(1, rows(open(complete, R.id.tv_baoxiao_notice)).size());

        sendToOther(open(complete, R.id.my_transfer_tv), "5");
        assertEquals("5.00", MallServer.s(server.memberByName(OTHER), "zhengqian"));

        Activity records = open(complete, R.id.tv_transfer_notice);
        see(records, R.id.tv_external_value, "5.00元");
        see(records, R.id.tv_inside_value, "0元");
        assertEquals(1, rows(open(records, R.id.my_external_rl)).size());
        // The seeded 0, plus the 9.00 rebate, minus the 5 sent, gives 4.00.
        see(wallet(), R.id.tv_complete_value, "4.00元");
    }

    @Test
    public void redPacketTransferListsAreTitledByDirection() {
        Activity records = open(open(wallet(), R.id.my_envelopes_rl), R.id.tv_transfer_notice);
        // One records screen opens both lists; only the title tells transfers out from transfers
        // in.
        assertEquals("红包转出明细", text(open(records, R.id.my_external_rl), R.id.top_name));
        assertEquals("红包转入明细", text(open(records, R.id.my_inside_rl), R.id.top_name));
    }

    @Test
    public void redPacketAccountTotalsListsAndTransfer() {
        Activity envelopes = open(wallet(), R.id.my_envelopes_rl);
        see(envelopes, R.id.tv_platform_value, "100.00元");
        see(envelopes, R.id.tv_rebate_value, "0元");
        see(envelopes, R.id.tv_hongbao_value, "50.00元");
        assertEquals(1, rows(open(envelopes, R.id.tv_platform_notice)).size());
        assertEquals(1, rows(open(envelopes, R.id.tv_hongbao_notice)).size());

        sendToOther(open(envelopes, R.id.my_transfer_tv), "30");
        // Red packets sent to OTHER land in hongbaohuishou.
        assertEquals("30.00", MallServer.s(server.memberByName(OTHER), "hongbaohuishou"));

        List<String> out = rows(open(open(envelopes, R.id.tv_transfer_notice), R.id.my_external_rl));
        assertEquals(1, out.size());
        assertTrue(out.get(0).contains("转出给 " + OTHER));
        // 150 − 30 = 120.
        see(wallet(), R.id.tv_envelopes_value, "120.00元");
    }

    @Test
    public void subsidyTakesMultiplesOfHundredWhilePlatformRedPacketsLast() {
        Activity subsidy = open(my(R.id.my_need_rl), R.id.my_subsidy_rl);
        // et_butie is filled in with 720 and its row is visible before anything is typed.
        see(subsidy, R.id.et_butie, "720");
        assertEquals(View.VISIBLE, subsidy.findViewById(R.id.rl_butie).getVisibility());

        String notHundreds = "请输入以100元为基数的金额，不可以输入50元，20元，10元等";
        fill(subsidy, R.id.et_money, "50");
        // Advancing the main looper three seconds lets the check on the typed amount run before
        // the toast is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(notHundreds, ShadowToast.getTextOfLatestToast());
        // Both toasts have the same text, so the count taken before the click is what shows that a
        // second, server-sent toast arrived.
        int toasts = ShadowToast.shownToastCount();
        click(subsidy, R.id.btn_receive);   // the client only warns; the server refuses
        await(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(notHundreds, ShadowToast.getTextOfLatestToast());

        fill(subsidy, R.id.et_money, "1000");   // would release 200, the platform red packets hold 100
        click(subsidy, R.id.btn_receive);
        awaitToast("平台红包不足");

        fill(subsidy, R.id.et_money, "300");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // 300 releases 60, one fifth, just as 1000 would release 200.
        assertEquals("60", text(subsidy, R.id.et_receive));
        // Draining starts queued by earlier screens means the next start checked is the subsidy
        // screen's own.
        while (shadowOf(subsidy).getNextStartedActivity() != null) {
            // earlier screens' starts
        }
        click(subsidy, R.id.btn_receive);
        await(() -> shadowOf(subsidy).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), next(subsidy).getComponent().getClassName());
        // Besides going back to MainActivity, the screen leaves the app's index field at 3.
        assertEquals(3, DormenexApp.getInstance().index);

        Activity wallet = wallet();
        // 1000 − 300 + 60 = 760: the 300 leave cash for 申领金, and the 60 released come back to cash
        // as the single transfer row below.
        see(wallet, R.id.tv_cash_value, "760.00元");
        see(wallet, R.id.tv_shengling_value, "300.00元");
        // 150 − 60: the released 60 come out of the platform red packets.
        see(wallet, R.id.tv_envelopes_value, "90.00元");
        List<String> moved = rows(open(open(wallet, R.id.my_cash_rl), R.id.my_transfer_rl));
        assertEquals(1, moved.size());
        assertTrue(moved.get(0).contains("领取补贴60.00元"));
    }

    // ---------------------------------------------------------------- helpers

    /** 我的 → 我的钱包. */
    /** Sends this amount to the other member from a transfer screen, and waits until it closes. */
    private static void sendToOther(Activity transfer, String money) {
        // The account is filled before the amount; the screen finishing is the only sign of
        // success that is waited for.
        fill(transfer, R.id.wd_account_iv, OTHER);
        fill(transfer, R.id.wd_money_iv, money);
        confirm(transfer);
        await(transfer::isFinishing);
    }

    private static Activity wallet() {
        // Each call opens 我的钱包 on a new screen, so balances are always read fresh.
        return my(R.id.my_money_rl);
    }

    /** Starts the app (logging the seed member in the first time), opens 我的 and the row. */
    private static Activity my(int row) {
        MainActivity main = startApp();
        // The token in the dormenex preferences shows whether a session exists; a test that loses
        // it is logged in again on the next call.
        if (SharePreferenceUtil.obtainSharePreference("dormenex", "token") == null) {
            login(MEMBER, PASSWORD);
        }
        click(main, R.id.myCenter);
        // The tab switch is a fragment transaction, and running it now puts the 我的 rows in place
        // before open clicks one.
        main.getSupportFragmentManager().executePendingTransactions();
        return open(main, row);
    }

    /** Clicks the view and starts the screen it asks for, with the intent it built. */
    private static Activity open(Activity from, int id) {
        click(from, id);
        // The started intent is only recorded, not followed, so the target is built here with that
        // intent and its extras.
        Intent intent = next(from);
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A class named in the intent but not found fails the test.
            throw new AssertionError(e);
        }
    }

    /** Waits for the view to show the text (fails with both texts). */
    private static void see(Activity a, int id, String want) {
        try {
            // If await gives up with an AssertionError, assertEquals rereads the view, so the
            // report shows the wanted text and the shown text.
            await(() -> want.equals(text(a, id)));
        } catch (AssertionError e) {
            assertEquals(want, text(a, id));
        }
    }

    /** Opens the type picker, turns it to the item and takes it (确定). */
    private static void choose(Activity a, int item) {
        click(a, R.id.wd_payType_rl);
        View picker = latestPopup().getContentView();
        View wheel = picker.findViewById(R.id.weight_pv);
        // Item 0 is the wheel's first entry and needs no drag. Larger items drag upward from y
        // 1000 by 200 pixels per step, so item 1 ends at 800.
        if (item > 0) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 1000, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 1000 - item * 200, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 1000 - item * 200, 0));
        }
        // performClick returns true only when a click listener ran, so the check fails if 确定 has
        // none.
        assertTrue(picker.findViewById(R.id.ok_weight_tv).performClick());
    }

    /** 确认 and then OK in the confirmation popup; returns the popup. */
    private static PopupWindow confirm(Activity a) {
        click(a, R.id.btn_wd_save);
        PopupWindow popup = latestPopup();
        // The popup must be showing after 确认; if it is not, the screen's own check stopped the
        // input before asking.
        assertTrue(popup.isShowing());
        assertTrue(popup.getContentView().findViewById(R.id.ok_btn).performClick());
        return popup;
    }

    @Test
    public void expiredSessionOnTheMemberCommissionListLogsOut() {
        Activity commission = open(open(open(wallet(), R.id.my_cash_rl), R.id.tv_income_notice), R.id.tv_extract_notice);
        // The client still holds its token, so the next request is the one that finds it rejected.
        server.tokens.clear();   // the server has ended the session
        open(commission, R.id.tv_member_notice);
        awaitToast("用户未登录或登录已过期");
        // The rejected token must also be removed from the preferences.
        assertNull(pref("token"));
    }

    @Test
    public void transferConfirmationClosesAtTheTapSoItIsSentOnce() {
        Activity external = open(open(open(wallet(), R.id.my_cash_rl), R.id.my_accounts_tv), R.id.my_external_rl);
        choose(external, 0);
        fill(external, R.id.wd_account_iv, OTHER);
        fill(external, R.id.wd_money_iv, "100");
        PopupWindow popup = confirm(external);
        assertFalse(popup.isShowing());   // before the reply: no second tap can send it again
        await(external::isFinishing);
        // Exactly 100.00 arrived, so one confirmation sent one transfer.
        assertEquals("100.00", MallServer.s(server.memberByName(OTHER), "xianjin"));
    }

    @Test
    public void saleDetailsOfEachAccountAndTheSubsidyBalanceOpenTheirLists() {
        Activity wallet = wallet();
        for (int account : new int[]{R.id.my_change_rl, R.id.my_complete_rl, R.id.my_envelopes_rl}) {
            // Each of the three accounts opens a sale list titled 自贸销售明细.
            assertEquals("自贸销售明细", text(open(open(wallet, account), R.id.tv_sale_notice), R.id.top_name));
        }
        Activity subsidy = open(my(R.id.my_need_rl), R.id.my_subsidy_rl);
        // btn_balance on the subsidy screen opens the list titled for transfers into the subsidy
        // account.
        assertEquals("转入补贴账户明细", text(open(subsidy, R.id.btn_balance), R.id.top_name));
    }

    @Test
    public void subsidyAmountBeyondIntOrWithDecimalsIsWorkedOut() {
        Activity subsidy = open(my(R.id.my_need_rl), R.id.my_subsidy_rl);
        // 3000000000 is above Integer.MAX_VALUE (2147483647), yet its fifth, 600000000, must still
        // be shown.
        fill(subsidy, R.id.et_money, "3000000000");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("600000000", text(subsidy, R.id.et_receive));
        // 150.5 is not a multiple of 100, so it gives the same warning as 50.
        fill(subsidy, R.id.et_money, "150.5");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("请输入以100元为基数的金额，不可以输入50元，20元，10元等", ShadowToast.getTextOfLatestToast());
    }
}
