// Part of the backend stand-in (see BackendServer): trips. A release (OtId 1 parcel consign 顺路带, 2 designated
// driver 代驾, 3 free ride 顺风车, 4 car rental 租车) gets applications; each application runs through the statuses
// 22 quoted -> 18/23 accepted -> 25 on board -> 24 under way -> 20 payable -> 2 paid (a received parcel: 28 to rate)
// -> 5 done (21 cancelled).
package stubserver;

import stubserver.BackendServer.Fail;
import stubserver.BackendServer.H;
import stubserver.BackendServer.Q;
import stubserver.BackendServer.Row;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stubserver.BackendServer.metres;
import static stubserver.BackendServer.newest;
import static stubserver.BackendServer.now;
import static stubserver.BackendServer.page;
import static stubserver.BackendServer.round2;
import static stubserver.Wallet.ORDER;
import static stubserver.Wallet.charge;
import static stubserver.Wallet.keys;

/**
 * Registers the trip endpoints in install: publishing a release (after identity and licence checks
 * and a coin fee), listing open releases near a point, applying with an offer, and moving each
 * application through its statuses, with act checking the caller's part and the current status
 * before most changes. status keeps a release's own status in step with its order, except for free
 * rides (OtId 3) and the cancelled and quoted statuses. bill asks the payer through Wallet.charge,
 * whose callback holds the paid amount in Escrow; finish later credits it to the other party, plus
 * a commission to an inviter whose UserTypeId is 2. Most changes push a notice to the other party
 * with the per-kind action codes, and prices come from the "prices" section of the server's
 * reference data.
 */
class Trips {
    static final String[] KIND = {"", "顺路带", "代驾", "顺风车", "租车"};
    static final Map<Integer, String> STATUS = new HashMap<>();
    // socket action codes by event, one per OtId 1..4
    static final int[] APPLY = {2000, 3000, 7000, 6000}, ACCEPT = {2001, 3001, 7001, 6001}, REFUSE = {2006, 3006, 7004, 6002},
            START = {2002, 3003, 7001, 6004}, BILL = {2015, 3002, 7005, 6003}, DONE = {2003, 3002, 7006, 6002}, CANCEL = {2007, 3006, 7004, 6002};

    static {
        String[] n = {"17", "可申请", "18", "待接单", "2", "已付款", "5", "已完成", "20", "应付款", "21", "已取消", "22", "已报价", "23", "接驾中",
                "24", "行程中", "25", "已上车", "26", "拼车中", "28", "待评价"};
        for (int i = 0; i < n.length; i += 2) STATUS.put(Integer.parseInt(n[i]), n[i + 1]);
    }

    final BackendServer s;

    Trips(BackendServer s) { this.s = s; }

    Row rel(Object id) { return s.get("releases", "ReleaseId", BackendServer.num(String.valueOf(id)) > 0 ? (int) BackendServer.num(String.valueOf(id)) : -1, "行程不存在"); }

    Row app(Q q) { return s.get("applies", "ApplyId", q.i("ApplyId"), "订单不存在"); }

    int publisher(Row a) { return rel(a.i("ReleaseId")).i("FuId"); }

    int payer(Row a) { return a.i("OtId") == 3 ? a.i("Fuid") : publisher(a); }

    int other(Row a, int me) { return me == a.i("Fuid") ? publisher(a) : a.i("Fuid"); }

    /** Sets an order's status; a release taken by one order (all but free rides) follows it. */
    void status(Row a, int st) {
        a.with("StatusId", st, "UpdateTime", now());
        if (a.i("OtId") != 3 && st != 21 && st != 22) rel(a.i("ReleaseId")).with("StatusId", st, "UpdateTime", now());
    }

    /** Checks that the caller plays the given part (publisher or applicant) and the order is in one of the statuses. */
    Row act(Q q, boolean byPublisher, Integer... from) {
        Row me = s.me(q), a = app(q);
        if ((byPublisher ? publisher(a) : a.i("Fuid")) != me.i("Fuid")) throw new Fail("无权操作该订单");
        if (!Arrays.asList(from).contains(a.i("StatusId"))) throw new Fail("订单状态已变更,请刷新");
        return a;
    }

    void push(int to, int[] codes, Row a, String msg, Row tx) {
        Row o = s.users.get(other(a, to));
        s.notice(to, codes[a.i("OtId") - 1], 2, KIND[a.i("OtId")] + "消息", new Row().with("foreignKeyid", keys(tx).i("ForeignKeyid"), "TranTypeId",
                keys(tx).i("TranTypeId"), "ApplyId", a.i("ApplyId"), "ReleaseId", a.i("ReleaseId"), "fuid", o.i("Fuid"), "Success", true, "Msg", msg,
                "MobilePhone", o.s("MobilePhone"), "Phone", o.s("MobilePhone")));
    }

    /** Pays the held money to the payee, with the inviter's commission when the payer was invited by a regional manager. */
    void finish(Row a) {
        double amount = a.d("Escrow");
        if (amount <= 0) return;
        Row payee = s.users.get(other(a, payer(a))), p = s.users.get(payer(a)), inviter = s.users.get(p.i("Inviter"));
        payee.put("UserBalance", round2(payee.d("UserBalance") + amount));
        Wallet.bill(s, payee, 2, amount, KIND[a.i("OtId")] + "订单收入");
        if (inviter != null && inviter.i("UserTypeId") == 2) {
            double c = round2(amount * s.ref.get("inviteRate").getAsDouble());
            inviter.put("UserBalance", round2(inviter.d("UserBalance") + c));
            Wallet.bill(s, inviter, 2, c, "推广收益");
            s.t("bills").get(s.t("bills").size() - 1).put("From", p.i("Fuid"));
        }
        a.put("Escrow", 0.0);
    }

    /** Asks the payer for the order price; once paid the money is held and next runs. */
    Row bill(Row a, String title, Runnable next) {
        Row tx = charge(s, s.users.get(payer(a)), ORDER, a.d("OrderPrice"), title, t -> {
            a.with("Escrow", t.d("Amount"), "Paid", true);
            next.run();
            push(other(a, payer(a)), DONE, a, "对方已支付" + t.d("Amount") + "元", null);
        });
        a.put("Tx", tx.i("ForeignKeyid"));
        push(payer(a), BILL, a, "您有一笔" + KIND[a.i("OtId")] + "订单待支付:" + a.d("OrderPrice") + "元", tx);
        return tx;
    }

    double djPrice(double km, String city) {
        com.google.gson.JsonObject p = s.ref.getAsJsonObject("prices").getAsJsonObject("dj");
        double start = p.getAsJsonObject("cities").has(city.replaceAll("市$", "")) ? p.getAsJsonObject("cities").get(city.replaceAll("市$", "")).getAsDouble() : p.get("start").getAsDouble();
        return round2(start + Math.max(0, km - p.get("startKm").getAsDouble()) * p.get("perKm").getAsDouble());
    }

    Row metered(double km, int people) {
        com.google.gson.JsonObject p = s.ref.getAsJsonObject("prices").getAsJsonObject("freeRide");
        double full = round2(Math.max(p.get("minimum").getAsDouble(), km * p.get("perKm").getAsDouble()) * Math.max(people, 1));
        double rebate = round2(full * p.get("seatRebate").getAsDouble());
        return new Row().with("N_orderPrice", full, "Rebate", rebate, "OrderPrice", round2(full - rebate));
    }

    Row rentPrice(double km) {
        com.google.gson.JsonObject p = s.ref.getAsJsonObject("prices").getAsJsonObject("rent");
        int minutes = (int) Math.ceil(km / p.get("speedKmh").getAsDouble() * 60);
        double mileage = round2(km * p.get("perKm").getAsDouble()), time = round2(minutes * p.get("perMinute").getAsDouble());
        double far = round2(Math.max(0, km - p.get("longKm").getAsDouble()) * p.get("longFee").getAsDouble());
        return new Row().with("OfferPrice", round2(p.get("start").getAsDouble() + mileage + time + far), "Duration", minutes, "Distance", round2(km),
                "How_fee", time, "Mileage_fee", mileage, "Long_fee", far, "LongKM_fee", p.get("longKm").getAsInt());
    }

    // ---------------------------------------------------------------- views

    Row relRow(Row r, int viewer) {
        Row u = s.users.get(r.i("FuId")), c = s.card(u), mine = s.where("applies", a -> a.i("ReleaseId") == r.i("ReleaseId") && a.i("Fuid") == viewer && a.i("StatusId") != 21)
                .stream().findFirst().orElse(null);
        return c.add(r.pick("ReleaseId", "OrderName", "StatusId", "FuId", "SeatNum", "OtId", "StartLong", "StartLat", "StartAddress",
                "EndLong", "EndLat", "EndAddress", "StartTime", "TripMode", "TripModeTxt", "Addtime", "UpdateTime", "Remarks", "Weight"))
                .with("NickName", s.nameFor(viewer, u), "StatusName", STATUS.get(r.i("StatusId")), "OtIdTxt", KIND[r.i("OtId")], "OtIdName", KIND[r.i("OtId")],
                        "ApplyId", mine == null ? "" : mine.s("ApplyId"));
    }

    Row applyRow(Row a, int viewer) {
        Row r = rel(a.i("ReleaseId")), u = s.users.get(a.i("Fuid")), o = s.users.get(other(a, viewer));
        List<Row> ev = s.where("evaluations", e -> e.i("DF_fuid") == u.i("Fuid"));
        Row row = a.pick("ApplyId", "ReleaseId", "OtId", "OfferPrice", "StartPrice", "CheapPrice", "OtherPrice", "PeopleNum", "IsSeat", "StartLong", "StartLat",
                "StartAddress", "EndCartLong", "EndCartLat", "EndCartAddress", "StatusId", "Addtime", "UpdateTime", "OrderPrice", "Rebate", "Distance", "Remarks",
                "IsComment", "IsDriverComment");
        return row.with("Fuid", u.i("Fuid"), "NickName", s.nameFor(viewer, u), "HeadUrl", u.s("HeadUrl"), "Sex", u.b("Sex"), "MobilePhone", u.s("MobilePhone"),
                "StarLevel", ev.isEmpty() ? 5 : (int) Math.round(ev.stream().mapToInt(e -> e.i("Star")).average().orElse(5)),
                "CartBrand", u.s("Brandname"), "CartModels", u.s("Seriesname"), "CartColor", u.s("Color"), "CartColor_Value", u.s("Color_value"),
                "StatusName", a.i("StatusId") == 21 ? "已撤销" : STATUS.get(a.i("StatusId")), "OtIdName", KIND[a.i("OtId")], "OrderName", r.s("OrderName"), "OtherFuid", o.i("Fuid"),
                "EndAddress", r.s("EndAddress"), "StartCartAddress", a.s("StartAddress"), "StartTime", r.s("StartTime"),
                "StartAddress", a.s("StartAddress").isEmpty() ? r.s("StartAddress") : a.s("StartAddress"));
    }

    List<Row> near(Q q, int otId) {
        int me = s.who(q) == null ? 0 : s.who(q).i("Fuid");
        List<Row> open = s.where("releases", r -> r.i("OtId") == otId && r.i("StatusId") == 17
                && metres(q.d("Lat"), q.d("Long"), r.d("StartLat"), r.d("StartLong")) <= (q.d("distance") > 0 ? q.d("distance") : 3000000));
        open.sort(Comparator.comparingDouble(r -> metres(q.d("Lat"), q.d("Long"), r.d("StartLat"), r.d("StartLong"))));
        return page(q, open.stream().map(r -> relRow(r, me)).collect(Collectors.toList()));
    }

    Row detail(Q q, int otId) {
        Row r = rel(q.s("ReleaseId"));
        if (r.i("OtId") != otId) throw new Fail("行程不存在");
        return relRow(r, s.who(q) == null ? 0 : s.who(q).i("Fuid"));
    }

    // ---------------------------------------------------------------- publishing and applying

    H publish(int otId, String orderName) {
        return q -> {
            Row me = s.me(q);
            if (me.i("IsRname") != 4) throw new Fail("请先完成实名认证");
            if ((otId == 2 || otId == 3) && me.i("IsCard") != 4) throw new Fail("请先完成驾照认证");
            if (otId == 3 && me.i("IsCard_VL") != 4) throw new Fail("请先完成车辆认证");
            if (q.s("StartAddress").isEmpty() || q.s("EndAddress").isEmpty()) throw new Fail("请选择出发地和目的地");
            if (otId != 1 && q.s("StartTime").isEmpty()) throw new Fail("请选择出发时间");
            if (otId == 3 && q.i("SeatNum") <= 0) throw new Fail("请选择座位数");
            double fee = s.ref.getAsJsonObject("fees").get("OrderRelease").getAsDouble();
            if (fee > me.d("UserCoin"))
                throw new Fail("信币不足,请先支付发布费用", 0, keys(charge(s, me, Wallet.FEE, fee - me.d("UserCoin"), "发布费用", tx -> {
                    me.put("UserCoin", me.d("UserCoin") + tx.d("Amount"));
                    Wallet.bill(s, me, 1, tx.d("Amount"), "发布费用充值");
                })));
            if (fee > 0) {
                me.put("UserCoin", me.d("UserCoin") - fee);
                Wallet.bill(s, me, 1, -fee, "发布费用");
            }
            String mode = q.s("TripMode");
            Row r = new Row().with("ReleaseId", s.id(), "OtId", otId, "FuId", me.i("Fuid"), "OrderName", otId == 1 ? q.need("OrderName", "请填写物品名称") : orderName,
                    "StatusId", 17, "StartLong", q.d("StartLong"), "StartLat", q.d("StartLat"), "StartAddress", q.s("StartAddress"), "EndLong", q.d("EndLong"),
                    "EndLat", q.d("EndLat"), "EndAddress", q.s("EndAddress"), "StartTime", q.s("StartTime").replaceAll("\\s+", " "), "Remarks", q.s("Remarks"),
                    "SeatNum", q.i("SeatNum"), "Weight", q.d("Weight"), "TripMode", (int) BackendServer.num(mode),
                    "TripModeTxt", mode.isEmpty() ? "" : "1".equals(mode) ? "汽车" : "2".equals(mode) ? "飞机" : "3".equals(mode) ? "火车" : mode, "Addtime", now(), "UpdateTime", now());
            s.t("releases").add(r);
            if (otId == 2) for (Row d : s.users.values())
                if (d.i("IsCard") == 4 && d != me) s.notice(d.i("Fuid"), 8008, 2, "代驾消息", new Row().with("Msg", "附近有新的代驾订单:" + r.s("StartAddress"),
                        "ReleaseId", r.i("ReleaseId"), "Success", true, "Phone", me.s("MobilePhone"), "MobilePhone", me.s("MobilePhone")));
            q.msg = "发布成功";
            return keys(null).with("ReleaseId", r.i("ReleaseId"));
        };
    }

    Row apply(Q q, int otId, Row fields) {
        Row me = s.me(q), r = rel(q.s("ReleaseId"));
        if (r.i("OtId") != otId) throw new Fail("行程不存在");
        if (r.i("FuId") == me.i("Fuid")) throw new Fail("不能申请自己发布的行程");
        if (r.i("StatusId") != 17) throw new Fail("该行程已不可申请");
        if (me.i("IsRname") != 4) throw new Fail("请先完成实名认证");
        if ((otId == 2 || otId == 4) && me.i("IsCard") != 4) throw new Fail("请先完成驾照认证");
        if (otId == 4 && me.i("IsCard_VL") != 4) throw new Fail("请先完成车辆认证");
        if (!s.where("applies", a -> a.i("ReleaseId") == r.i("ReleaseId") && a.i("Fuid") == me.i("Fuid") && a.i("StatusId") != 21).isEmpty())
            throw new Fail("您已申请过该行程");
        Row a = new Row().with("ApplyId", s.id(), "ReleaseId", r.i("ReleaseId"), "OtId", otId, "Fuid", me.i("Fuid"), "StatusId", 22, "OfferPrice", 0.0,
                "StartPrice", 0.0, "CheapPrice", 1.0, "OtherPrice", 0.0, "PeopleNum", 1, "IsSeat", false, "StartLong", r.d("StartLong"), "StartLat", r.d("StartLat"),
                "StartAddress", r.s("StartAddress"), "EndCartLong", r.d("EndLong"), "EndCartLat", r.d("EndLat"), "EndCartAddress", r.s("EndAddress"),
                "Distance", round2(metres(r.d("StartLat"), r.d("StartLong"), r.d("EndLat"), r.d("EndLong")) / 1000), "Remarks", "", "Rebate", 0.0,
                "IsComment", false, "IsDriverComment", false, "Escrow", 0.0, "Addtime", now(), "UpdateTime", now());
        a.putAll(fields);
        if (a.d("OfferPrice") <= 0) throw new Fail("请输入报价");
        a.put("OrderPrice", a.d("OfferPrice"));
        s.t("applies").add(a);
        push(r.i("FuId"), APPLY, a, me.s("NickName") + "申请了您发布的" + KIND[otId] + "行程", null);
        q.msg = "申请成功";
        return a;
    }

    /** The publisher takes an offer: 1 then needs prepayment (18), 3 waits for boarding (18), 2 and 4 go to pick-up (23). */
    Object accept(Q q) {
        Row a = act(q, true, 22), r = rel(a.i("ReleaseId"));
        int otId = a.i("OtId");
        if (otId == 3) {
            int taken = s.where("applies", x -> x.i("ReleaseId") == r.i("ReleaseId") && !Arrays.asList(21, 22).contains(x.i("StatusId"))).stream().mapToInt(x -> x.i("PeopleNum")).sum();
            if (taken + a.i("PeopleNum") > r.i("SeatNum")) throw new Fail("座位已满");
            if (taken + a.i("PeopleNum") == r.i("SeatNum")) r.put("StatusId", 26);
        } else {
            for (Row x : s.where("applies", x -> x.i("ReleaseId") == r.i("ReleaseId") && x != a && x.i("StatusId") == 22)) {
                status(x, 21);
                push(x.i("Fuid"), REFUSE, x, "您的申请未被选择", null);
            }
        }
        status(a, otId == 1 || otId == 3 ? 18 : 23);
        push(a.i("Fuid"), ACCEPT, a, "您的" + KIND[otId] + "申请已被接受", null);
        q.msg = "已接受报价";
        return a.i("ApplyId");
    }

    /** Moves an order on; the applicant (or for free rides the driver) acts. */
    H step(boolean byPublisher, int to, String msg, Integer... from) {
        return q -> {
            Row a = act(q, byPublisher, from);
            if (a.get("Tx") != null && !a.b("Paid") && to == 24) throw new Fail("对方尚未支付");
            status(a, to);
            push(other(a, s.me(q).i("Fuid")), START, a, msg, null);
            q.msg = msg;
            return a.i("ApplyId");
        };
    }

    /** The service is over: prepaid orders wait for confirmation, others ask the payer for the price. */
    Object served(Row a) {
        status(a, 20);
        if (!a.b("Paid")) bill(a, KIND[a.i("OtId")] + "订单支付", () -> {
            status(a, 2);
            finish(a);
        });
        else {
            push(payer(a), DONE, a, "服务已完成,请确认", null);
            if (a.i("OtId") == 2) finish(a);
        }
        return a.i("ApplyId");
    }

    void install() {
        s.on("Order/TheDrivinPublish", publish(2, "代驾"));
        s.on("Order/FreeRideAdd", publish(3, "顺风车"));
        s.on("Order/FastCart", publish(4, "租车"));
        s.on("Order/ConsignRelease", q -> ((Row) publish(1, "").on(q)).i("ReleaseId"));
        s.on("Order/TheDrivinList", q -> near(q, 2));
        s.on("Order/FreeRideList", q -> near(q, 3));
        s.on("Order/GetFastCartList", q -> near(q, 4));
        s.on("Order/GetConsignReleaseList", q -> near(q, 1));
        s.on("Order/GetTheDrivin", q -> detail(q, 2));
        s.on("Order/GetFreeRideRelease", q -> detail(q, 3));
        s.on("Order/GetFastCart", q -> detail(q, 4));
        s.on("Order/GetConsignRelease", q -> detail(q, 1));
        s.on("Order/GetPeer", q -> {
            int me = s.who(q) == null ? 0 : s.who(q).i("Fuid");
            double range = q.d("Range") > 0 ? q.d("Range") : 5000;
            String day = q.s("StartTime").length() >= 10 ? q.s("StartTime").substring(0, 10) : "";
            return page(q, s.where("releases", r -> r.i("StatusId") == 17 && (q.i("Type") == 0 || r.i("OtId") == q.i("Type")) && r.i("FuId") != me
                    && metres(q.d("StartLat"), q.d("StartLong"), r.d("StartLat"), r.d("StartLong")) <= range
                    && metres(q.d("EndLat"), q.d("EndLong"), r.d("EndLat"), r.d("EndLong")) <= range && r.s("StartTime").startsWith(day))
                    .stream().map(r -> relRow(r, me)).collect(Collectors.toList()));
        });
        s.on("Order/EstimateAmount", q -> new Row().with("Price", djPrice(q.d("Distance"), q.s("CityName"))));
        s.on("Order/Metered", q -> metered(q.d("Distance"), q.i("PeopleNum")));
        s.on("Order/RentingCarPrice", q -> {
            double[] o = Arrays.stream((q.s("Origin") + ",0,0").split(",")).mapToDouble(BackendServer::num).toArray();
            double[] d = Arrays.stream((q.s("Destination") + ",0,0").split(",")).mapToDouble(BackendServer::num).toArray();
            return rentPrice(metres(o[1], o[0], d[1], d[0]) / 1000);
        });
        s.on("Order/GetEjectCoin", q -> s.ref.getAsJsonObject("fees").has(q.s("Parameter")) ? s.ref.getAsJsonObject("fees").get(q.s("Parameter")).getAsDouble() : 0);
        s.on("Order/OrderApply", q -> apply(q, 1, new Row().with("OfferPrice", q.d("OfferPrice"))).i("ApplyId"));
        s.on("Order/TheDrivin", q -> apply(q, 2, new Row().with("OfferPrice", q.d("OfferPrice"))).s("ApplyId"));
        s.on("Order/FastCartApply", q -> {
            Row r = rel(q.s("ReleaseId"));
            double km = q.d("Distance") > 0 ? q.d("Distance") : metres(r.d("StartLat"), r.d("StartLong"), r.d("EndLat"), r.d("EndLong")) / 1000;
            double cheap = q.d("CheapPrice") > 0 ? q.d("CheapPrice") : 1, start = q.d("Start_fee");
            if (start <= 0) throw new Fail("请输入最低费用");
            return apply(q, 4, new Row().with("CheapPrice", cheap, "StartPrice", start, "Distance", round2(km),
                    "OfferPrice", round2(Math.max(start, rentPrice(km).d("OfferPrice") * cheap)))).i("ApplyId");
        });
        s.on("Order/FreeRideApply", q -> {
            int people = Math.max(1, q.i("PeopleNum"));
            Row price = metered(q.d("Distance"), people);
            if (q.s("StartAddress").isEmpty() || q.s("EndCartAddress").isEmpty()) throw new Fail("请选择上车地点和目的地");
            return apply(q, 3, new Row().with("StartLong", q.d("StartLong"), "StartLat", q.d("StartLat"), "StartAddress", q.s("StartAddress"),
                    "EndCartLong", q.d("EndCartLong"), "EndCartLat", q.d("EndCartLat"), "EndCartAddress", q.s("EndCartAddress"), "Distance", q.d("Distance"),
                    "PeopleNum", people, "IsSeat", q.b("IsSeat"), "OtherPrice", q.d("ThanksFee"), "Remarks", q.s("OtherRemarks"), "Rebate", price.d("Rebate"),
                    "StartPrice", price.d("N_orderPrice"), "OfferPrice", round2(price.d("OrderPrice") + q.d("ThanksFee")))).i("ApplyId");
        });
        s.on("Order/ConfirmApplication", this::accept);
        s.on("Order/OrderTheDrivinAdd", q -> {
            accept(q);
            return keys(null);
        });
        s.on("Order/UserChoice", this::accept);
        s.on("Order/FreeRideOrder", this::accept);
        s.on("Order/ConfirmThrough", this::accept);
        s.on("Order/RefuseApply", q -> {
            Row a = act(q, true, 22);
            status(a, 21);
            push(a.i("Fuid"), REFUSE, a, "您的" + KIND[a.i("OtId")] + "申请已被拒绝", null);
            q.msg = "已拒绝";
            return a.i("ApplyId");
        });
        s.on("User/CancelQuotation", q -> {
            Row a = act(q, false, 22);
            status(a, 21);
            q.msg = "已撤销";
            return a.i("ApplyId");
        });
        s.on("User/CancelOffer", q -> {
            Row a = act(q, false, 22);
            if (q.d("OfferPrice") <= 0) throw new Fail("请输入报价");
            a.with("OfferPrice", q.d("OfferPrice"), "OrderPrice", q.d("OfferPrice"), "UpdateTime", now());
            q.msg = "报价已修改";
            return a.i("ApplyId");
        });
        s.on("User/CancelRelease", q -> {
            Row me = s.me(q), r = rel(q.s("ReleaseId"));
            if (r.i("FuId") != me.i("Fuid")) throw new Fail("无权操作该行程");
            if (r.i("StatusId") != 17 || !s.where("applies", a -> a.i("ReleaseId") == r.i("ReleaseId") && !Arrays.asList(21, 22).contains(a.i("StatusId"))).isEmpty())
                throw new Fail("行程已有订单进行中,不能撤销");
            r.with("StatusId", 21, "UpdateTime", now());
            for (Row a : s.where("applies", a -> a.i("ReleaseId") == r.i("ReleaseId") && a.i("StatusId") == 22)) {
                status(a, 21);
                push(a.i("Fuid"), CANCEL, a, "您申请的行程已被撤销", null);
            }
            q.msg = "撤销成功";
            return r.i("ReleaseId");
        });
        s.on("Order/UserOrderAdd", q -> {
            Row a = act(q, true, 18);
            if (a.get("Tx") != null) return keys(s.find("payments", "ForeignKeyid", a.i("Tx")));
            return keys(bill(a, "顺路带订单预付款", () -> status(a, 23)));
        });
        s.on("Order/PickupService", step(false, 24, "对方已取货出发", 23));
        s.on("Order/StartTrip", step(false, 24, "行程已开始", 23, 25));
        s.on("Order/ConfirmGetOn", step(false, 25, "乘客已上车", 18));
        s.on("Order/ConfirmFreeRide", step(true, 25, "车主已确认您上车", 18));
        s.on("Order/FreeRideStart", step(true, 24, "行程已开始", 25));
        s.on("Order/IsArrive", q -> {
            Row a = act(q, false, 23);
            if (a.i("OtId") != 2) throw new Fail("订单状态已变更,请刷新");
            status(a, 25);
            q.msg = "已到达,等待车主支付";
            bill(a, "代驾订单预付款", () -> status(a, 24));
            return a.i("ApplyId");
        });
        s.on("Order/ConfirmedService", q -> served(act(q, false, 24)));
        s.on("Order/ConfirmServed", q -> served(act(q, false, 24)));
        s.on("Order/FreeRideService", q -> {
            Row a = act(q, true, 24);
            Row price = metered(q.d("Distance") > 0 ? q.d("Distance") : a.d("Distance"), a.i("PeopleNum"));
            a.with("Distance", q.d("Distance"), "StartPrice", price.d("N_orderPrice"), "Rebate", price.d("Rebate"), "OrderPrice", round2(price.d("OrderPrice") + a.d("OtherPrice")));
            q.msg = "已送达";
            return served(a);
        });
        H receipt = q -> {
            Row a = act(q, true, 20);
            if (!a.b("Paid")) throw new Fail("订单尚未支付");
            status(a, a.i("OtId") == 1 ? 28 : 2);
            finish(a);
            push(a.i("Fuid"), DONE, a, KIND[a.i("OtId")] + "订单已完成", null);
            q.msg = "已确认完成";
            return a.i("ApplyId");
        };
        s.on("Order/ConfirmedReceipt", receipt);
        s.on("Order/ConfirmTrip", receipt);
        s.on("Order/CancelReceipt", q -> {
            Row me = s.me(q), r = rel(q.s("ReleaseId"));
            Row a = s.where("applies", x -> x.i("ReleaseId") == r.i("ReleaseId") && Arrays.asList(18, 22, 23, 25).contains(x.i("StatusId"))
                    && (x.i("Fuid") == me.i("Fuid") && r.i("FuId") == q.i("OtherId") || r.i("FuId") == me.i("Fuid") && x.i("Fuid") == q.i("OtherId")))
                    .stream().findFirst().orElseThrow(() -> new Fail("订单不存在或已开始,不能取消"));
            int other = other(a, me.i("Fuid"));
            double penalty = Arrays.asList(23, 25).contains(a.i("StatusId")) ? s.ref.getAsJsonObject("fees").get("CancelPenalty").getAsDouble() : 0;
            Row payer = s.users.get(payer(a)), o = s.users.get(other);
            double refund = a.d("Escrow"), fromRefund = payer == me ? Math.min(refund, penalty) : 0;
            if (refund > 0) {
                payer.put("UserBalance", round2(payer.d("UserBalance") + refund - fromRefund));
                Wallet.bill(s, payer, 2, refund - fromRefund, "订单退款");
            }
            if (fromRefund > 0) {
                o.put("UserBalance", round2(o.d("UserBalance") + fromRefund));
                Wallet.bill(s, o, 2, fromRefund, "取消订单违约金");
            }
            a.put("Escrow", 0.0);
            status(a, 21);
            if (a.i("OtId") != 3) r.put("StatusId", 17);
            push(other, CANCEL, a, "对方已取消订单", null);
            q.msg = "订单已取消";
            if (penalty - fromRefund <= 0) return keys(null);
            return keys(charge(s, me, Wallet.PENALTY, penalty - fromRefund, "取消行程订单-违约金", tx -> {
                o.put("UserBalance", round2(o.d("UserBalance") + tx.d("Amount")));
                Wallet.bill(s, o, 2, tx.d("Amount"), "取消订单违约金");
            }));
        });
        s.on("User/EvaluateAdd", q -> {
            Row me = s.me(q), a = app(q);
            boolean pub = publisher(a) == me.i("Fuid");
            if (!pub && a.i("Fuid") != me.i("Fuid")) throw new Fail("无权评价该订单");
            if (!Arrays.asList(2, 5, 20, 28).contains(a.i("StatusId")) || a.i("StatusId") == 20 && !a.b("Paid")) throw new Fail("订单完成后才能评价");
            if (a.b(pub ? "IsComment" : "IsDriverComment")) throw new Fail("您已评价过该订单");
            if (q.i("Star") < 1 || q.i("Star") > 5) throw new Fail("请选择评分");
            Row o = s.users.get(other(a, me.i("Fuid")));
            s.t("evaluations").add(new Row().with("EvaluateId", s.id(), "Fuid", me.i("Fuid"), "NickName", me.s("NickName"), "HeadUrl", me.s("HeadUrl"),
                    "DF_fuid", o.i("Fuid"), "DF_NickName", o.s("NickName"), "DF_HeadUrl", o.s("HeadUrl"), "ApplyId", a.i("ApplyId"), "OrderId", a.i("ReleaseId"),
                    "Context", q.s("Context"), "Star", q.i("Star"), "AddTime", now()));
            a.put(pub ? "IsComment" : "IsDriverComment", true);
            if (a.i("StatusId") == 20) finish(a);
            status(a, 5);
            q.msg = "评价成功";
            return a.i("ApplyId");
        });
        s.on("User/GetEvaluate", q -> {
            Row me = s.me(q);
            int who = q.i("OtherId") == 0 ? me.i("Fuid") : q.i("OtherId");
            List<Row> ev = newest(s.where("evaluations", e -> e.i("DF_fuid") == who), "AddTime");
            return new Row().with("PraiseRate", Math.round(s.praise(who) * 100), "Score", round2(ev.stream().mapToInt(e -> e.i("Star")).average().orElse(0)),
                    "EvaluateList", ev);
        });
        s.on("User/OrderReleaseList", q -> {
            Row me = s.me(q);
            return page(q, newest(s.where("releases", r -> r.i("FuId") == me.i("Fuid")), "Addtime").stream().map(r -> relRow(r, me.i("Fuid"))).collect(Collectors.toList()));
        });
        s.on("Order/ProposerNumber", q -> {
            Row me = s.me(q), r = rel(q.s("ReleaseId"));
            if (r.i("FuId") != me.i("Fuid")) throw new Fail("无权查看");
            return s.where("applies", a -> a.i("ReleaseId") == r.i("ReleaseId") && a.i("StatusId") != 21).stream().map(a -> applyRow(a, me.i("Fuid"))).collect(Collectors.toList());
        });
        s.on("User/OrderApplyList", q -> {
            Row me = s.me(q), r = rel(q.s("ReleaseId"));
            if (r.i("FuId") != me.i("Fuid")) throw new Fail("无权查看");
            return relRow(r, me.i("Fuid")).with("Role", true, "OrderApplyList", page(q, newest(s.where("applies", a -> a.i("ReleaseId") == r.i("ReleaseId")), "Addtime")
                    .stream().map(a -> applyRow(a, me.i("Fuid"))).collect(Collectors.toList())));
        });
        s.on("Order/FreeRideApplyList", q -> {
            Row me = s.me(q), r = rel(q.s("ReleaseId"));
            if (r.i("FuId") != me.i("Fuid")) throw new Fail("无权查看");
            return page(q, newest(s.where("applies", a -> a.i("ReleaseId") == r.i("ReleaseId") && a.i("StatusId") == 22), "Addtime").stream()
                    .map(a -> applyRow(a, me.i("Fuid"))).collect(Collectors.toList()));
        });
        s.on("Order/FreeRideOrderList", q -> {
            Row me = s.me(q), r = rel(q.s("ReleaseId"));
            if (r.i("FuId") != me.i("Fuid")) throw new Fail("无权查看");
            return page(q, s.where("applies", a -> a.i("ReleaseId") == r.i("ReleaseId") && !Arrays.asList(21, 22).contains(a.i("StatusId"))).stream()
                    .map(a -> applyRow(a, me.i("Fuid")).with("IsComment", a.b("IsComment") ? "True" : "False")).collect(Collectors.toList()));
        });
        s.on("User/MyOffer", q -> {
            Row me = s.me(q);
            return page(q, newest(s.where("applies", a -> a.i("Fuid") == me.i("Fuid")), "Addtime").stream().map(a -> applyRow(a, me.i("Fuid"))).collect(Collectors.toList()));
        });
        s.on("User/OrderOngoing", q -> orders(q, Arrays.asList(18, 20, 22, 23, 24, 25)));
        s.on("User/OrderCompleted", q -> orders(q, Arrays.asList(2, 5, 28)));
        s.on("Order/OrderApplyInfo", q -> info(q));
        s.on("User/OrderOngoingInfo", q -> {
            Row row = info(q), a = app(q);
            return row.with("Fuid", publisher(a), "OtherFuid", a.i("Fuid"), "EndCartAddress", a.s("EndCartAddress"));
        });
        s.on("Order/TravelMonitor", q -> {
            Row me = s.me(q);
            Row tx = newest(s.where("payments", t -> t.i("Fuid") == me.i("Fuid") && !t.b("Paid") && t.i("TranTypeId") != Wallet.RECHARGE), "AddTime").stream().findFirst().orElse(null);
            // nothing owed: no result, so the app opens no payment
            if (tx == null) return null;
            Row a = s.find("applies", "Tx", tx.i("ForeignKeyid"));
            return keys(tx).with("TranNo", tx.s("PayNo"), "Fuid", me.i("Fuid"), "OrderId", a == null ? 0 : a.i("ApplyId"),
                    "ReleaseId", a == null ? 0 : a.i("ReleaseId"), "OtId", a == null ? 0 : a.i("OtId"), "Driver_fuid", a == null ? 0 : other(a, me.i("Fuid")),
                    "Type", tx.i("TranTypeId"), "F_State", a == null ? 0 : a.i("StatusId"), "D_State", a == null ? 0 : a.i("StatusId"),
                    "AddTime", tx.s("AddTime"), "UpdateTime", now());
        });
    }

    List<Row> orders(Q q, List<Integer> statuses) {
        Row me = s.me(q);
        int f = me.i("Fuid");
        return page(q, newest(s.where("applies", a -> statuses.contains(a.i("StatusId")) && (q.i("type") == 2 ? publisher(a) == f : a.i("Fuid") == f)), "UpdateTime")
                .stream().map(a -> applyRow(a, f)).collect(Collectors.toList()));
    }

    Row info(Q q) {
        Row me = s.me(q), a = app(q), r = rel(a.i("ReleaseId"));
        int f = me.i("Fuid");
        if (a.i("Fuid") != f && r.i("FuId") != f) throw new Fail("订单不存在");
        Row o = s.users.get(other(a, f));
        return s.card(o).add(applyRow(a, f).pick("ApplyId", "ReleaseId", "OrderName", "OtId", "OtIdName", "OfferPrice", "CheapPrice", "StatusId", "StatusName",
                "OtherPrice", "StartPrice", "PeopleNum", "IsSeat", "StartCartAddress", "EndCartAddress", "EndCartLong", "EndCartLat", "Remarks", "Addtime",
                "OrderPrice", "Rebate", "Distance", "IsComment", "IsDriverComment"))
                .with("Role", r.i("FuId") == f, "OtherId", o.i("Fuid"), "Fuid", o.i("Fuid"), "Price", a.d("OrderPrice"), "StatusTxt", STATUS.get(a.i("StatusId")),
                        "StartTime", r.s("StartTime"), "StartLong", r.d("StartLong"), "StartLat", r.d("StartLat"), "StartAddress", r.s("StartAddress"),
                        "EndLong", r.d("EndLong"), "EndLat", r.d("EndLat"), "EndAddress", r.s("EndAddress"), "CartLong", o.d("Long"), "CartLat", o.d("Lat"));
    }

    static void install(BackendServer s) {
        new Trips(s).install();
        Wallet.install(s);
    }
}
