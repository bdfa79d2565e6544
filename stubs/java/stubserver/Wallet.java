// Part of the backend stand-in (see BackendServer): balance, coins, bills, bank cards, coupons, pay password and
// payments. Third-party payments (WeChat, UnionPay, Alipay) never complete here; only the balance pays.
package stubserver;

import stubserver.BackendServer.Fail;
import stubserver.BackendServer.Q;
import stubserver.BackendServer.Row;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import static stubserver.BackendServer.newest;
import static stubserver.BackendServer.now;
import static stubserver.BackendServer.page;
import static stubserver.BackendServer.round2;

/**
 * Registers the wallet routes on the server through install, and each handler resolves the caller
 * with s.me, checks ownership by Fuid and reports problems by throwing Fail. Recharges and
 * purchases become pending rows in the payments table through charge, each holding an onPaid
 * callback. payBalance finds such a row by PayNo or foreignKeyid, checks the pay password and an
 * optional coupon, debits the balance, books a bill and then runs the callback. It refuses
 * recharges, so here a recharge row stays unpaid and its callback never runs. Each balance or coin
 * change is stored before its bill is booked, so a bill's TotalAmount is the amount after the
 * change.
 */
class Wallet {
    static final int RECHARGE = 1, ORDER = 2, FEE = 3, PENALTY = 4;
    final BackendServer s;

    Wallet(BackendServer s) { this.s = s; }

    /** Books an amount on a user's balance (AccountType 2) or coins (AccountType 1). */
    static void bill(BackendServer s, Row u, int account, double amount, String title) {
        String key = account == 1 ? "UserCoin" : "UserBalance";
        s.t("bills").add(new Row().with("BillId", s.id(), "TranId", s.seq, "TranNo", "B" + s.seq, "Fuid", u.i("Fuid"), "AccountType", account,
                "TranAmount", String.format("%+.2f", amount), "TranGoldAmount", account == 1 ? String.format("%+.2f", amount) : "0.00", "Islose", amount < 0,
                "Trantitle", title, "TotalAmount", String.format("%.2f", u.d(key)), "Addtime", now(), "From", 0));
    }

    /** A payment the user still has to make; onPaid runs once the balance has paid it. */
    static Row charge(BackendServer s, Row payer, int type, double amount, String title, Consumer<Row> onPaid) {
        int id = s.id();
        Row tx = new Row().with("ForeignKeyid", id, "TranTypeId", type, "PayNo", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id,
                "Amount", round2(amount), "Title", title, "Fuid", payer.i("Fuid"), "Paid", false, "AddTime", now(), "onPaid", onPaid);
        s.t("payments").add(tx);
        return tx;
    }

    static Row keys(Row tx) { return tx == null ? new Row().with("ForeignKeyid", 0, "TranTypeId", 0) : tx.pick("ForeignKeyid", "TranTypeId"); }

    Row tx(Q q, Row me) {
        Row tx = q.s("PayNo").isEmpty() ? s.find("payments", "ForeignKeyid", q.i("foreignKeyid")) : s.find("payments", "PayNo", q.s("PayNo"));
        if (tx == null || tx.i("Fuid") != me.i("Fuid")) throw new Fail("订单不存在");
        if (tx.b("Paid")) throw new Fail("订单已支付");
        return tx;
    }

    void checkPayPwd(Row me, String pwd) {
        if (me.s("PayPwd").isEmpty()) throw new Fail("请先设置支付密码");
        if (!me.s("PayPwd").equalsIgnoreCase(pwd)) throw new Fail("支付密码错误");
    }

    Row coupon(Row me, String winId, double amount) {
        Row c = s.find("coupons", "WinId", winId);
        if (c == null || c.i("fuid") != me.i("Fuid") || !c.s("UseTime").isEmpty()) throw new Fail("优惠券不可用");
        if (c.s("Deadline").compareTo(now()) < 0) throw new Fail("优惠券已过期");
        if (amount < c.d("full")) throw new Fail("未达到优惠券使用金额");
        return c;
    }

    Object payBalance(Q q, boolean withCoupon) {
        Row me = s.me(q), tx = tx(q, me);
        if (tx.i("TranTypeId") == RECHARGE) throw new Fail("充值不能使用余额支付");
        checkPayPwd(me, q.s("PayPwd"));
        Row c = withCoupon ? coupon(me, q.s("WinId"), tx.d("Amount")) : null;
        double amount = round2(Math.max(0, tx.d("Amount") - (c == null ? 0 : c.d("Quota"))));
        if (me.d("UserBalance") < amount) throw new Fail("余额不足");
        me.put("UserBalance", round2(me.d("UserBalance") - amount));
        bill(s, me, 2, -amount, tx.s("Title"));
        if (c != null) c.put("UseTime", now());
        tx.with("Paid", true, "PaidAmount", amount, "UpdateTime", now());
        ((Consumer<Row>) tx.get("onPaid")).accept(tx);
        q.msg = "支付成功";
        return (int) Math.round(amount * 100);
    }

    static String mask(String code) { return "尾号" + code.substring(Math.max(0, code.length() - 4)); }

    static boolean luhn(String n) {
        if (!n.matches("\\d{12,19}")) return false;
        int sum = 0;
        for (int i = 0; i < n.length(); i++) {
            int d = n.charAt(n.length() - 1 - i) - '0';
            if (i % 2 == 1 && (d *= 2) > 9) d -= 9;
            sum += d;
        }
        return sum % 10 == 0;
    }

    Row card(Q q, Row me) {
        Row c = s.find("banks", "BankId", q.i("BankId"));
        if (c == null || c.i("Fuid") != me.i("Fuid")) throw new Fail("银行卡不存在");
        return c;
    }

    Row bankRow(Row c) { return c.pick("BankId", "TypeId", "BankName", "BankHolder", "BankCode", "BankCode_Name", "IsDefault").with("Id", c.i("BankId")); }

    void saveCard(Q q, Row me, Row c) {
        Row type = s.refList("banks").stream().filter(b -> b.i("Id") == q.i("BankTypeId")).findFirst().orElseThrow(() -> new Fail("请选择银行"));
        String code = q.s("BankCode").replace(" ", "");
        if (!luhn(code)) throw new Fail("银行卡号不正确");
        if (me.i("IsRname") != 4) throw new Fail("请先完成实名认证");
        if (!q.s("BankHolder").equals(me.s("RealName"))) throw new Fail("持卡人须与实名认证姓名一致");
        boolean def = q.b("IsDefault") || s.where("banks", b -> b.i("Fuid") == me.i("Fuid") && b != c).isEmpty();
        if (def) s.where("banks", b -> b.i("Fuid") == me.i("Fuid")).forEach(b -> b.put("IsDefault", false));
        c.with("Fuid", me.i("Fuid"), "TypeId", type.i("Id"), "BankName", type.s("BankName"), "BankHolder", q.s("BankHolder"), "BankCode", code,
                "BankCode_Name", mask(code), "IsDefault", def);
    }

    static void install(BackendServer s) {
        Wallet w = new Wallet(s);
        s.on("User/MyWallet", q -> {
            Row me = s.me(q);
            return new Row().with("RM", me.i("UserTypeId") == 2, "UserBalance", me.d("UserBalance"), "IsPayPwd", !me.s("PayPwd").isEmpty());
        });
        s.on("User/MyUserCoin", q -> s.me(q).pick("UserCoin"));
        s.on("Finance/MyBillsList", q -> {
            Row me = s.me(q);
            return page(q, newest(s.where("bills", b -> b.i("Fuid") == me.i("Fuid") && (q.i("AccountType") == 0 || b.i("AccountType") == q.i("AccountType"))
                    && (q.s("Islose").isEmpty() || b.b("Islose") == q.b("Islose"))), "Addtime"));
        });
        s.on("User/SetPayPwd", q -> {
            Row me = s.me(q);
            if (!me.s("PayPwd").isEmpty()) throw new Fail("您已设置过支付密码");
            me.put("PayPwd", q.need("PayPwd", "请输入支付密码"));
            q.msg = "支付密码设置成功";
            return me.i("Fuid");
        });
        s.on("User/EditPayPwd", q -> {
            Row me = s.me(q);
            w.checkPayPwd(me, q.s("OldPayPwd"));
            me.put("PayPwd", q.need("PayPwd", "请输入新支付密码"));
            q.msg = "支付密码修改成功";
            return me.i("Fuid");
        });
        s.on("User/BackPayPwd", q -> {
            Row me = s.me(q);
            if (!q.s("MobilePhone").equals(me.s("MobilePhone")) || !s.verified.remove(me.s("MobilePhone") + "#2")) throw new Fail("请先验证手机号");
            me.put("PayPwd", q.need("PayPwd", "请输入支付密码"));
            q.msg = "支付密码已重置";
            return me.i("Fuid");
        });
        s.on("Finance/UserRecharge", q -> {
            Row me = s.me(q);
            double amount = q.d("Amount");
            boolean coin = q.i("RechargeType") == 1;
            if (amount <= 0) throw new Fail("请输入充值金额");
            return keys(charge(s, me, RECHARGE, amount, coin ? "信币充值" : "余额充值", tx -> {
                me.put(coin ? "UserCoin" : "UserBalance", me.d(coin ? "UserCoin" : "UserBalance") + amount);
                bill(s, me, coin ? 1 : 2, amount, tx.s("Title"));
            }));
        });
        s.on("Pay/TranPayView", q -> {
            Row tx = w.tx(q, s.me(q));
            return tx.pick("Amount", "PayNo", "Title");
        });
        s.on("Pay/PayBalance", q -> w.payBalance(q, false));
        s.on("Pay/CouponPayBalance", q -> w.payBalance(q, true));
        s.on("Pay/UnionPay", q -> {
            Row tx = w.tx(q, s.me(q));
            // UnionPay issues the TN from its own servers; this stub derives it from the hash of
            // PayNo instead.
            tx.put("TN", String.valueOf(tx.s("PayNo").hashCode() & 0x7fffffff));
            return tx.s("TN");
        });
        BackendServer.H wx = q -> {
            Row me = s.me(q), tx = w.tx(q, me);
            if (!q.s("WinId").isEmpty()) w.coupon(me, q.s("WinId"), tx.d("Amount"));
            String nonce = BackendServer.md5(tx.s("PayNo") + s.id()).substring(0, 16), ts = String.valueOf(System.currentTimeMillis() / 1000);
            // WeChat app payments carry the merchant's appid and partnerid and a sign computed
            // over the parameters with the merchant key; here both ids are empty and the sign
            // hashes only PayNo, nonce and timestamp, so these values are not ones WeChat would
            // issue.
            return new Row().with("appid", "", "partnerid", "", "prepayid", "wx" + tx.s("PayNo"), "package", "Sign=WXPay", "noncestr", nonce, "timestamp", ts,
                    "sign", BackendServer.md5(tx.s("PayNo") + nonce + ts).toUpperCase());
        };
        s.on("Pay/WechatAppyPayDo", wx);
        s.on("Pay/CouponWechatAppyPayDo", wx);
        s.on("Finance/UserWithdraw", q -> {
            Row me = s.me(q);
            double amount = round2(q.d("Amount"));
            Row c = s.find("banks", "BankId", q.i("UserBankId"));
            if (c == null || c.i("Fuid") != me.i("Fuid")) throw new Fail("请选择提现银行卡");
            if (amount <= 0) throw new Fail("请输入提现金额");
            w.checkPayPwd(me, q.s("PayPwd"));
            if (me.d("UserBalance") < amount) throw new Fail("余额不足");
            me.put("UserBalance", round2(me.d("UserBalance") - amount));
            bill(s, me, 2, -amount, "提现");
            s.t("withdrawals").add(new Row().with("WithId", s.id(), "Fuid", me.i("Fuid"), "WithAmount", amount, "BankName", c.s("BankName") + "(" + c.s("BankCode_Name") + ")",
                    "StatusId", 14, "StatusName", "处理中", "AddTime", now(), "UpdateTime", now(), "txtbody", q.s("txtbody")));
            q.msg = "提现申请已提交";
            return s.seq;
        });
        s.on("Finance/UserWithdrawList", q -> {
            Row me = s.me(q);
            return page(q, newest(s.where("withdrawals", x -> x.i("Fuid") == me.i("Fuid")), "AddTime"));
        });
        s.on("Finance/GetUserWithdraw", q -> {
            Row me = s.me(q), x = s.get("withdrawals", "WithId", q.i("WithId"), "提现记录不存在");
            if (x.i("Fuid") != me.i("Fuid")) throw new Fail("提现记录不存在");
            return x;
        });
        s.on("Finance/UserExchange", q -> {
            Row me = s.me(q);
            double amount = round2(q.d("TotalAmount"));
            if (amount <= 0) throw new Fail("请输入兑换金额");
            w.checkPayPwd(me, q.s("PayPwd"));
            if (me.d("UserBalance") < amount) throw new Fail("余额不足");
            me.with("UserBalance", round2(me.d("UserBalance") - amount), "UserCoin", round2(me.d("UserCoin") + amount));
            bill(s, me, 2, -amount, "兑换信币");
            bill(s, me, 1, amount, "余额兑换");
            q.msg = "兑换成功";
            return me.i("Fuid");
        });
        s.on("User/AddBankCode", q -> {
            Row me = s.me(q), c = new Row().with("BankId", s.id());
            w.saveCard(q, me, c);
            s.t("banks").add(c);
            q.msg = "添加成功";
            return c.i("BankId");
        });
        s.on("User/UpdateBankCode", q -> {
            Row me = s.me(q), c = w.card(q, me);
            w.saveCard(q, me, c);
            q.msg = "修改成功";
            return c.i("BankId");
        });
        s.on("User/DelBankCode", q -> {
            Row me = s.me(q), c = w.card(q, me);
            s.t("banks").remove(c);
            if (c.b("IsDefault")) s.where("banks", b -> b.i("Fuid") == me.i("Fuid")).stream().findFirst().ifPresent(b -> b.put("IsDefault", true));
            q.msg = "删除成功";
            return c.i("BankId");
        });
        s.on("User/MyBankCodeList", q -> {
            Row me = s.me(q);
            return s.where("banks", b -> b.i("Fuid") == me.i("Fuid")).stream().map(w::bankRow).collect(Collectors.toList());
        });
        s.on("User/MyBankInfo", q -> w.bankRow(w.card(q, s.me(q))));
        s.on("User/MyBankInfoIsDefault", q -> {
            Row me = s.me(q);
            List<Row> cards = s.where("banks", b -> b.i("Fuid") == me.i("Fuid") && (q.i("BankId") == 0 ? b.b("IsDefault") : b.i("BankId") == q.i("BankId")));
            if (cards.isEmpty()) throw new Fail("请先添加银行卡", 19, new Row());
            return w.bankRow(cards.get(0));
        });
        s.on("User/LookCarCoupon", q -> {
            Row me = s.me(q);
            return newest(s.where("coupons", c -> c.i("fuid") == me.i("Fuid")), "WinTime");
        });
        s.on("Order/UseCarCoupon", q -> {
            Row me = s.me(q);
            return s.where("coupons", c -> c.i("fuid") == me.i("Fuid") && c.s("UseTime").isEmpty() && c.s("Deadline").compareTo(now()) >= 0 && c.d("full") <= q.d("OrderPrice"));
        });
        s.on("User/InvitationList", q -> {
            Row me = s.me(q);
            return new Row().with("S", page(q, s.users.values().stream().filter(u -> u.i("Inviter") == me.i("Fuid")).map(u -> u.pick("HeadUrl", "NickName", "Fuid")
                    .with("Profit", round2(s.where("bills", b -> b.i("Fuid") == me.i("Fuid") && b.i("From") == u.i("Fuid")).stream()
                            .mapToDouble(b -> BackendServer.num(b.s("TranAmount"))).sum()))).collect(Collectors.toList())));
        });
        s.on("User/InviteeBillsList", q -> {
            Row invitee = s.user(q.s("Fuid"));
            return new Row().with("S", page(q, newest(s.where("bills", b -> b.i("Fuid") == invitee.i("Inviter") && b.i("From") == invitee.i("Fuid")), "Addtime")));
        });
    }
}
