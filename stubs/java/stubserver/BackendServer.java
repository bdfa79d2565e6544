// Stands in for the app's backend server: the HTTP API under /API/... (form posts, multipart uploads), the
// uploaded files and the reference pictures under /Upload/... of any host that is pointed here, and the QR code
// images of the QR image service (/api.php?text=...), with all state in memory and reference data from data.json
// on the class path.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class BackendServer {
    interface H { Object on(Q q) throws Exception; }

    static class Fail extends RuntimeException {
        final int err;
        final Object data;
        Fail(String msg) { this(msg, 0, null); }
        Fail(String msg, int err, Object data) { super(msg); this.err = err; this.data = data; }
    }

    /** One record; serialised by Gson as a JSON object whose keys are the bean field names. */
    static class Row extends LinkedHashMap<String, Object> {
        Row with(Object... kv) {
            for (int i = 0; i < kv.length; i += 2) put((String) kv[i], kv[i + 1]);
            return this;
        }
        String s(String k) { Object v = get(k); return v == null ? "" : v instanceof Double && (Double) v == Math.rint((Double) v) ? String.valueOf(((Double) v).longValue()) : v.toString(); }
        double d(String k) { Object v = get(k); return v instanceof Number ? ((Number) v).doubleValue() : num(s(k)); }
        int i(String k) { return (int) d(k); }
        boolean b(String k) { Object v = get(k); return v instanceof Boolean ? (Boolean) v : "true".equalsIgnoreCase(s(k)); }
        Row add(Map<String, Object> m) {
            putAll(m);
            return this;
        }
        Row pick(String... ks) {
            Row r = new Row();
            for (String k : ks) if (get(k) != null) r.put(k, get(k));
            return r;
        }
    }

    /** One request: its fields (form, multipart text parts and query), looked up whatever the key's case. */
    static class Q {
        final Map<String, String> f = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final Map<String, String> names = new HashMap<>();
        String msg = "操作成功";
        int rows = -1;
        String s(String k) { String v = f.get(k); return v == null ? "" : v.trim(); }
        double d(String k) { return num(s(k)); }
        int i(String k) { return (int) d(k); }
        boolean b(String k) { return "true".equalsIgnoreCase(s(k)) || "1".equals(s(k)); }
        String need(String k, String msg) { if (s(k).isEmpty()) throw new Fail(msg); return s(k); }
    }

    static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    static final String[] STATUS = {"未认证", "未认证", "审核中", "审核失败", "已审核"};
    static final SecureRandom RND = new SecureRandom();

    final HttpServer http;
    final JsonObject ref;
    final Map<String, H> api = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<Integer, Row> users = new LinkedHashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Set<String> verified = new HashSet<>();
    final Map<String, List<Row>> tables = new HashMap<>();
    int seq = 10000;

    BackendServer(int port) throws IOException {
        try (InputStreamReader in = new InputStreamReader(BackendServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            ref = GSON.fromJson(in, JsonObject.class);
        }
        userApi();
        Social.install(this);
        Trips.install(this);
        // The server binds only to the loopback address. Unlike a public backend, it can only be
        // reached from this machine or through a port forwarded to it.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    public static void main(String[] args) {
        BackendServer s = start(Integer.getInteger("xindi.server.port", 8080));
        PushServer.start(Integer.getInteger("xindi.socket.port", 8710));
        System.out.println("Backend running at http://127.0.0.1:" + s.port() + "/");
    }

    // ---------------------------------------------------------------- plumbing

    void on(String name, H h) { api.put(name, h); }

    synchronized int id() { return ++seq; }

    List<Row> t(String name) { return tables.computeIfAbsent(name, k -> new ArrayList<>()); }

    Row find(String table, String key, Object value) {
        for (Row r : t(table)) if (r.s(key).equals(String.valueOf(value))) return r;
        return null;
    }

    Row get(String table, String key, Object value, String missing) {
        Row r = find(table, key, value);
        if (r == null) throw new Fail(missing);
        return r;
    }

    List<Row> where(String table, Predicate<Row> p) { return t(table).stream().filter(p).collect(Collectors.toList()); }

    /** Reference rows of data.json as Rows (numbers stay numbers). */
    List<Row> refList(String name) { return GSON.fromJson(ref.get(name), new TypeToken<List<Row>>() {}.getType()); }

    Row refObj(String name) { return GSON.fromJson(ref.get(name), Row.class); }

    /** One page of rows (all of them when the request names no page); RowCount is the total. */
    static List<Row> page(Q q, List<Row> all) {
        int size = q.i("pagesize") > 0 ? q.i("pagesize") : q.s("page").isEmpty() ? Math.max(all.size(), 1) : 10, from = (Math.max(q.i("page"), 1) - 1) * size;
        q.rows = all.size();
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static List<Row> newest(List<Row> rows, String key) {
        List<Row> r = new ArrayList<>(rows);
        r.sort(Comparator.comparing((Row x) -> x.s(key)).reversed());
        return r;
    }

    static double num(String s) {
        try {
            return s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double round2(double v) { return Math.round(v * 100) / 100.0; }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Great-circle distance in metres. */
    static double metres(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2), dp = p2 - p1, dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Keeps an upload and returns its path relative to the host root (the app puts a host in front). */
    synchronized String store(byte[] data, String name) {
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg";
        String path = "Upload/" + (ext.matches("\\.(jpg|jpeg|png|gif)") ? "Image" : "File") + "/"
                + new SimpleDateFormat("yyyy/M/d").format(new Date()) + "/" + id() + ext.toLowerCase();
        uploads.put("/" + path, data);
        return path;
    }

    String storeBase64(String b64) {
        if (b64.isEmpty()) throw new Fail("图片不能为空");
        try {
            return store(Base64.getMimeDecoder().decode(b64), "image.jpg");
        } catch (IllegalArgumentException e) {
            throw new Fail("图片格式错误");
        }
    }

    boolean uploaded(String path) { return uploads.containsKey("/" + path); }

    /** A reference picture that data.json names, shipped beside it (a plain placeholder), or null. */
    static byte[] shipped(String path) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream(path)) {
            return in == null ? null : read(in);
        }
    }

    /** The QR code of a text as a PNG image (the QR image service that the app's QR screens load). */
    static byte[] qrCode(String text) throws IOException {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < m.getHeight(); y++)
                for (int x = 0; x < m.getWidth(); x++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (WriterException e) {
            throw new IOException(e);
        }
    }

    void handle(HttpExchange x) throws IOException {
        String path = URLDecoder.decode(x.getRequestURI().getRawPath(), "UTF-8").trim();
        byte[] out;
        int code = 200;
        String type = "application/json; charset=utf-8";
        if ("GET".equals(x.getRequestMethod()) && path.equals("/api.php")) {
            String query = x.getRequestURI().getRawQuery();
            out = qrCode(URLDecoder.decode(query == null ? "" : query.replaceFirst("^text=", ""), "UTF-8"));
            type = "image/png";
        } else if ("GET".equals(x.getRequestMethod())) {
            synchronized (this) { out = uploads.get(path); }
            if (out == null && path.startsWith("/Upload/")) out = shipped(path.substring(1));
            if (out == null) { code = 404; out = new byte[0]; }
            type = path.endsWith(".png") ? "image/png" : path.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
        } else {
            Q q = new Q();
            List<String[]> signed = new ArrayList<>();
            String query = x.getRequestURI().getRawQuery();
            if (query != null) form(query, signed);
            byte[] body = read(x.getRequestBody());
            String ct = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
            if (ct.startsWith("multipart/")) multipart(body, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""), signed, q);
            else form(new String(body, StandardCharsets.UTF_8), signed);
            for (String[] kv : signed) q.f.put(kv[0], kv[1]);
            String name = path.replaceFirst("^/*(API/)?", "");
            out = GSON.toJson(answer(name, q, signed)).getBytes(StandardCharsets.UTF_8);
        }
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream o = x.getResponseBody()) { o.write(out); }
    }

    synchronized Map<String, Object> answer(String name, Q q, List<String[]> signed) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("Success", false);
        r.put("Msg", "");
        r.put("ApiName", name.substring(name.lastIndexOf('/') + 1));
        H h = api.get(name);
        try {
            if (h == null) throw new Fail("接口不存在");
            TreeMap<String, String> sorted = new TreeMap<>();
            for (String[] kv : signed) if (!kv[0].equals("Sgin")) sorted.put(kv[0], kv[1]);
            if (!md5(sorted.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&"))).equals(q.f.get("Sgin")))
                throw new Fail("签名错误", 10001, null);
            Row u = users.get(q.i("Fuid"));
            if (u != null && !q.s("Fsbm").isEmpty() && q.s("Fsbm").equals(u.s("Fsbm")) && q.d("Lat") != 0 && q.d("Long") != 0) u.with("Lat", q.d("Lat"), "Long", q.d("Long"));
            Object data = h.on(q);
            r.put("Success", true);
            r.put("Msg", q.msg);
            r.put("ResultData", data);
            if (name.startsWith("OChat/")) r.put("resultData", data);
        } catch (Fail e) {
            r.put("Msg", e.getMessage());
            r.put("ResultData", e.data);
            r.put("ErrNum", e.err);
        } catch (Exception e) {
            e.printStackTrace();
            r.put("Msg", "服务器错误");
            r.put("ErrNum", 500);
        }
        r.putIfAbsent("ErrNum", 0);
        r.put("RowCount", q.rows >= 0 ? q.rows : r.get("ResultData") instanceof List ? ((List<?>) r.get("ResultData")).size() : 0);
        return r;
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    static void form(String s, List<String[]> into) throws IOException {
        for (String p : s.split("&")) {
            if (p.isEmpty()) continue;
            int eq = p.indexOf('=');
            into.add(new String[]{URLDecoder.decode(eq < 0 ? p : p.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(p.substring(eq + 1), "UTF-8")});
        }
    }

    static void multipart(byte[] body, String boundary, List<String[]> into, Q q) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            byte[] data = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length()).getBytes(StandardCharsets.ISO_8859_1);
            String name = attr(head, "name"), file = attr(head, "filename");
            if (name == null) continue;
            if (file == null) into.add(new String[]{name, new String(data, StandardCharsets.UTF_8)});
            else {
                q.files.put(name, data);
                q.names.put(name, new String(file.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    // ---------------------------------------------------------------- users

    Row me(Q q) {
        Row u = users.get(q.i("Fuid"));
        if (u == null || q.s("Fsbm").isEmpty() || !q.s("Fsbm").equals(u.s("Fsbm"))) throw new Fail("登录已失效,请重新登录", 10002, null);
        return u;
    }

    /** The user a request names by its Fuid, for read-only views that don't send a session. */
    Row who(Q q) { return users.get(q.i("Fuid")); }

    Row user(Object fuid) {
        Row u = users.get((int) num(String.valueOf(fuid)));
        if (u == null) throw new Fail("用户不存在");
        return u;
    }

    Row byPhone(String phone) {
        for (Row u : users.values()) if (u.s("MobilePhone").equals(phone)) return u;
        return null;
    }

    void checkCode(String phone, String type, String code) {
        if (code.isEmpty() || !code.equals(codes.get(phone + "#" + type))) throw new Fail("验证码错误");
        codes.remove(phone + "#" + type);
    }

    Row newUser(String phone, String pwd, Row inviter) {
        int fuid = id();
        Row u = new Row().with("Fuid", fuid, "MobilePhone", phone, "LoginPwd", pwd, "Fsbm", "", "NickName", "用户" + phone.substring(phone.length() - 4),
                "HeadUrl", "", "Sex", true, "US_City", "", "Signature", "", "IsRname", 1, "IsCard", 0, "IsCard_VL", 0, "IsQuasi", 0,
                "UserBalance", 0.0, "UserCoin", 0.0, "PayPwd", "", "UserTypeId", 1, "UserType", "普通用户", "Login_num", 0,
                "LoginTime", "", "Inviter", inviter == null ? 0 : inviter.i("Fuid"), "Addtime", now());
        users.put(fuid, u);
        for (Row c : refList("newUserCoupons")) {
            long end = System.currentTimeMillis() + c.i("days") * 86400000L;
            t("coupons").add(new Row().with("WinId", id(), "fuid", fuid, "WinName", c.s("WinName"), "WinTime", now(), "UseTime", "",
                    "Deadline", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(end)), "Quota", c.i("Quota"), "full", c.i("full")));
        }
        return u;
    }

    Row login(Row u) {
        u.with("LastTime", u.s("LoginTime").isEmpty() ? now() : u.s("LoginTime"), "LoginTime", now(), "Login_num", u.i("Login_num") + 1,
                "Fsbm", md5(u.s("Fuid") + RND.nextLong()));
        return u.pick("Fuid", "MobilePhone", "HeadUrl", "NickName", "IsRname", "IsCard", "UserBalance", "UserCoin", "UserTypeId", "UserType",
                "Fsbm", "LastTime", "Login_num", "LoginTime").with("Sex", sex(u), "IsRnameString", STATUS[u.i("IsRname")], "IsCardString", STATUS[u.i("IsCard")]);
    }

    static String sex(Row u) { return u.b("Sex") ? "男" : "女"; }

    static String years(String date) {
        if (date.length() < 4) return "";
        return String.valueOf(Math.max(0, Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date())) - (int) num(date.substring(0, 4))));
    }

    /** The profile fields that the index, order and release beans share. */
    Row card(Row u) {
        boolean car = u.i("IsCard_VL") == 4;
        String idc = u.s("IdCard");
        return u.pick("Fuid", "MobilePhone", "NickName", "HeadUrl", "US_City", "Signature", "Sex", "CartNumber", "Brandname", "Color_value")
                .with("IsRname", u.i("IsRname") == 4, "IsCard", u.i("IsCard") == 4, "IsTravel", car, "IsDriving", u.i("IsCard") == 4,
                        "Driving", u.i("IsCard") == 4 ? years(u.s("TheLicensingTime")) : "", "IsCartTime", car, "CartTime", car ? years(u.s("CartRegisterTime")) : "",
                        "IsCartSeries", car, "CartSeries", car ? u.s("Seriesname") : "", "IsCartNumber", car, "CartNumber", car ? u.s("CartNumber") : "",
                        "IsColor", car, "Color", car ? u.s("Color") : "", "Age", u.i("IsRname") == 4 && idc.length() == 18 ? years(idc.substring(6, 10)) : "",
                        "Praise", String.valueOf(Math.round(praise(u.i("Fuid")) * 100)),
                        "Friends_Num", friends(u.i("Fuid")).size(), "Follow_Num", follows(u.i("Fuid"), true).size(), "Fans_Num", follows(u.i("Fuid"), false).size());
    }

    double praise(int fuid) {
        List<Row> ev = where("evaluations", e -> e.i("DF_fuid") == fuid);
        return ev.isEmpty() ? 1 : ev.stream().filter(e -> e.i("Star") >= 4).count() / (double) ev.size();
    }

    // follow edges "a>b": a follows b; friends are mutual follows
    final Map<String, String> follow = new HashMap<>();

    List<Integer> follows(int fuid, boolean out) {
        List<Integer> r = new ArrayList<>();
        for (String e : follow.keySet()) {
            String[] ab = e.split(">");
            if (Integer.parseInt(ab[out ? 0 : 1]) == fuid) r.add(Integer.parseInt(ab[out ? 1 : 0]));
        }
        return r;
    }

    List<Integer> friends(int fuid) {
        return follows(fuid, true).stream().filter(o -> follow.containsKey(o + ">" + fuid)).collect(Collectors.toList());
    }

    static boolean idCardValid(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    Row city(Object id) {
        for (Row c : refList("cities")) if (c.s("ID").equals(String.valueOf(id)) || c.s("ShortName").equals(String.valueOf(id))) return c;
        return null;
    }

    Row province(Object id) {
        for (Row p : refList("provinces")) if (p.s("ID").equals(String.valueOf(id)) || p.s("ShortName").equals(String.valueOf(id))) return p;
        return null;
    }

    void userApi() {
        on("User/SendPhoneCode", q -> {
            String phone = q.s("MobilePhone"), type = q.s("SendType");
            if (!phone.matches("1[3-9]\\d{9}")) throw new Fail("手机号格式不正确");
            if (type.equals("1") && byPhone(phone) != null) throw new Fail("该手机号已注册");
            if (!type.equals("1") && byPhone(phone) == null) throw new Fail("该手机号未注册");
            String code = String.format("%06d", RND.nextInt(1000000));
            codes.put(phone + "#" + type, code);
            // A real SMS service would send the code to the phone as a text message. This stub
            // only prints it to the server's console, so the console log is the only place the
            // six-digit code can be read.
            System.out.println("SMS code for " + phone + " (SendType " + type + "): " + code);
            q.msg = "验证码已发送";
            return 60;
        });
        on("User/CheckUserNameISExist", q -> {
            Row u = byPhone(q.need("MobilePhone", "请输入手机号"));
            if (u == null) throw new Fail("该手机号可以注册", 0, 0);
            q.msg = "该手机号已注册";
            return u.i("Fuid");
        });
        on("User/Register", q -> {
            String phone = q.s("MobilePhone");
            if (byPhone(phone) != null) throw new Fail("该手机号已注册");
            q.need("LoginPwd", "请输入密码");
            checkCode(phone, "1", q.s("Code"));
            Row inviter = q.s("InvitCode").isEmpty() ? null : byPhone(q.s("InvitCode"));
            if (!q.s("InvitCode").isEmpty() && inviter == null) throw new Fail("邀请码不存在");
            Row u = newUser(phone, q.s("LoginPwd"), inviter);
            q.msg = "注册成功";
            return u.pick("Fuid", "MobilePhone", "HeadUrl", "NickName", "IsRname", "IsCard", "UserBalance", "UserCoin", "UserTypeId", "Fsbm").with("Sex", sex(u));
        });
        // a refused login still carries a ResultData: the login screen shows Msg only then
        on("User/UserLogin", q -> {
            Row u = byPhone(q.s("MobilePhone"));
            if (u == null) throw new Fail("该手机号未注册", 0, new Row());
            if (!u.s("LoginPwd").equalsIgnoreCase(q.s("LoginPwd"))) throw new Fail("密码错误", 0, new Row());
            q.msg = "登录成功";
            return login(u);
        });
        on("User/CodeUserLogin", q -> {
            Row u = byPhone(q.s("MobilePhone"));
            if (u == null) throw new Fail("该手机号未注册", 0, new Row());
            try {
                checkCode(q.s("MobilePhone"), "6", q.s("Code"));
            } catch (Fail e) {
                throw new Fail(e.getMessage(), 0, new Row());
            }
            q.msg = "登录成功";
            return login(u);
        });
        on("User/UserVerificationPhone", q -> {
            checkCode(q.s("MobilePhone"), q.s("SendType"), q.s("Code"));
            verified.add(q.s("MobilePhone") + "#" + q.s("SendType"));
            q.msg = "验证成功";
            return new Row().with("ID", q.s("MobilePhone"), "Code", q.s("Code"));
        });
        on("User/UserLoginPwdRetrieve", q -> {
            Row u = byPhone(q.s("MobilePhone"));
            if (u == null) throw new Fail("该手机号未注册");
            q.need("LoginPwd", "请输入密码");
            checkCode(q.s("MobilePhone"), "2", q.s("Code"));
            u.with("LoginPwd", q.s("LoginPwd"), "Fsbm", "");
            q.msg = "密码修改成功,请重新登录";
            return u.i("Fuid");
        });
        on("User/UserLoginPwdEdit", q -> {
            Row u = me(q);
            if (!u.s("LoginPwd").equalsIgnoreCase(q.s("OldLoginPwd")) && !u.s("LoginPwd").equalsIgnoreCase(q.s("OldPwd"))) throw new Fail("原密码错误");
            u.put("LoginPwd", q.need("LoginPwd", "请输入新密码"));
            q.msg = "密码修改成功";
            return u.i("Fuid");
        });
        on("User/MyIndex", q -> card(me(q)));
        on("User/OtherSideIndex", q -> {
            Row me = who(q), o = user(q.s("other_id"));
            int a = me == null ? 0 : me.i("Fuid"), b = o.i("Fuid");
            Row c = card(o);
            String memo = memo(a, b);
            return c.with("Memo_name", memo.isEmpty() ? o.s("NickName") : memo, "isFriends", follow.containsKey(a + ">" + b),
                    "isShield", shield(a, b).b("FriendsState"));
        });
        on("User/GetUserInfoByFuid", q -> {
            Row u = me(q);
            return u.pick("Fuid", "MobilePhone", "HeadUrl", "NickName", "IsRname", "IsCard", "IsCard_VL", "UserType", "UserTypeId", "Signature", "US_City", "IsQuasi")
                    .with("Sex", sex(u), "IsRnameString", STATUS[u.i("IsRname")], "IsCardString", STATUS[u.i("IsCard")],
                            "IsCard_VLString", STATUS[u.i("IsCard_VL")], "IsQuasiStrin", STATUS[u.i("IsQuasi")]);
        });
        on("User/UpdateUserInfoNickName", q -> {
            Row u = me(q);
            String n = q.need("NickName", "昵称不能为空");
            if (n.length() > 16) throw new Fail("昵称不能超过16个字");
            u.put("NickName", n);
            q.msg = "修改成功";
            return u.i("Fuid");
        });
        on("User/UpdateUserInfoSex", q -> {
            Row u = me(q);
            u.put("Sex", q.s("Sex").equals("1"));
            q.msg = "修改成功";
            return new Row().with("Sex", sex(u));
        });
        on("User/UpdateUserInfoHeadUrl", q -> {
            Row u = me(q);
            u.put("HeadUrl", storeBase64(q.s("HeadUrl")));
            q.msg = "头像修改成功";
            return u.pick("HeadUrl");
        });
        on("User/UpdateUserInfoSignature", q -> {
            Row u = me(q);
            if (q.s("Signature").length() > 100) throw new Fail("个人简介不能超过100个字");
            u.put("Signature", q.s("Signature"));
            q.msg = "修改成功";
            return u.pick("Signature");
        });
        on("User/UpdateUserInfoCity", q -> {
            Row u = me(q), p = province(q.s("ProvinceId")), c = city(q.s("CityId"));
            if (p == null || c == null || c.i("ProvinceId") != p.i("ID")) throw new Fail("请选择正确的地区");
            u.with("US_City", area(p.s("ShortName"), c.s("ShortName")), "ProvinceId", p.i("ID"), "CityId", c.i("ID"));
            q.msg = "修改成功";
            return u.pick("US_City");
        });
        on("User/LocationCity", q -> {
            Row u = me(q);
            if (u.s("US_City").isEmpty() && !q.s("CityName").isEmpty()) u.put("US_City", area(q.s("ProvinceName").replaceAll("[省市]$", ""), q.s("CityName").replaceAll("市$", "")));
            return u.pick("US_City");
        });
        on("User/UploadImg", q -> storeBase64(q.s("HeadUrl")));
        on("User/ActInfo", q -> refObj("activity").pick("ActiveInfoUrl", "ActivePictureUrl", "ChineseDescription", "EnglishHeadlines"));
        on("User/ActivityUrl", q -> new Row().with("_ActivityUrl", refObj("activity").s("ActivityUrl")));
        on("User/GetClause", q -> {
            for (Row c : refList("clauses")) if (c.s("Id").equals(q.s("Id"))) return c;
            throw new Fail("条款不存在");
        });
        on("User/ClauseList", q -> refList("clauses").stream().map(c -> c.pick("Id", "Title")).collect(Collectors.toList()));
        on("User/GetHelpList", q -> refList("help"));
        on("User/ContactUS", q -> refObj("contact"));
        on("User/ReportList", q -> refList("reportReasons"));
        on("User/Province", q -> refList("provinces"));
        on("User/City", q -> refList("cities").stream().filter(c -> c.s("ProvinceId").equals(q.s("ProvinceId")))
                .map(c -> c.pick("ID", "ProvinceId", "ShortName").with("CityShortName", c.s("ShortName"))).collect(Collectors.toList()));
        on("User/GetCityAll", q -> refList("cities").stream().map(c -> c.pick("ID", "ShortName", "ProvinceId", "CityFirst"))
                .sorted(Comparator.comparing(c -> c.s("CityFirst"))).collect(Collectors.toList()));
        on("User/GetCityIndex", q -> {
            List<Row> all = refList("cities");
            return new Row().with("list_RM", all.stream().filter(c -> c.b("Hot")).map(c -> c.pick("ID", "ShortName", "ProvinceId", "CityFirst")).collect(Collectors.toList()),
                    "list_SY", all.stream().map(c -> c.pick("ID", "ShortName", "ProvinceId", "CityFirst")).collect(Collectors.toList()));
        });
        on("User/GetCartBrand", q -> refList("carBrands").stream().map(b -> b.pick("Brandid", "Brandname")).collect(Collectors.toList()));
        on("User/GetCarSeries", q -> {
            for (Row b : refList("carBrands")) if (b.s("Brandid").equals(q.s("Brandid"))) return b.get("series");
            throw new Fail("品牌不存在");
        });
        on("User/GetCartColor", q -> refList("colors"));
        on("User/GetBankTypeAll", q -> refList("banks"));
        on("Order/GetSetting", q -> refObj("settings").s(q.s("Modular")));
        on("User/UpCrash", q -> {
            Row r = new Row().with("Id", id(), "Addtime", now());
            r.putAll(q.f);
            t("crashes").add(r);
            return new Row();
        });
        on("User/OpinionAdd", q -> {
            Row u = me(q);
            t("opinions").add(new Row().with("Id", id(), "Fuid", u.i("Fuid"), "Context", q.need("Context", "请输入反馈内容"), "Addtime", now()));
            q.msg = "感谢您的反馈";
            return 0;
        });
        certificationApi();
    }

    /** Puts a notice in a user's list and pushes it over the socket. */
    void notice(int to, int action, int type, String title, Row body) {
        t("notices").add(new Row().with("Id", id(), "Fuid", to, "JType", type, "JTitle", title, "Jtext", body.s("Msg"), "JContent", body.s("Msg"),
                "JAddtime", now(), "IsSee", false, "JId", action));
        PushServer.push(String.valueOf(to), action, GSON.toJson(body));
    }

    static String area(String province, String city) { return province.equals(city) || province.isEmpty() ? city : province + " " + city; }

    // memo names "a>b" and shield settings "a>b"
    final Map<String, String> memos = new HashMap<>();
    final Map<String, Row> shields = new HashMap<>();

    String memo(int a, int b) { return memos.getOrDefault(a + ">" + b, ""); }

    Row shield(int a, int b) { return shields.computeIfAbsent(a + ">" + b, k -> new Row().with("FriendsState", false, "IsLook", false)); }

    /** Name of b as a sees it. */
    String nameFor(int a, Row b) { String m = memo(a, b.i("Fuid")); return m.isEmpty() ? b.s("NickName") : m; }

    // ---------------------------------------------------------------- certification

    String image(Q q, String key) {
        String p = q.s(key).replaceFirst("^https?://[^/]+/", "");
        if (!uploaded(p)) throw new Fail("请上传证件照片");
        return p;
    }

    void certificationApi() {
        on("User/GetRnameIdCard", q -> {
            Row u = me(q);
            return u.pick("RealName", "IdCard", "FrontImg", "InverseImg").with("CheckTypeId", u.i("IsRname"), "Reason", u.s("RnameReason"),
                    "Sex", u.s("RealName").isEmpty() ? "" : sex(u));
        });
        H rname = q -> {
            Row u = me(q);
            if (u.i("IsRname") == 4) throw new Fail("您已通过实名认证");
            String name = q.need("TrueName", "请输入真实姓名"), idc = q.need("IdCard", "请输入身份证号").toUpperCase();
            u.with("RealName", name, "IdCard", idc, "FrontImg", image(q, "FrontImg"), "InverseImg", image(q, "InverseImg"), "Sex", q.s("Sex").equals("1") || q.s("Sex").equals("男"));
            boolean ok = idCardValid(idc) && (idc.charAt(16) - '0') % 2 == (u.b("Sex") ? 1 : 0);
            u.with("IsRname", ok ? 4 : 3, "RnameReason", ok ? "" : "身份证号码与性别校验不一致");
            q.msg = ok ? "实名认证已通过" : "实名认证未通过:" + u.s("RnameReason");
            return u.i("IsRname");
        };
        on("User/RnameIdCardAdd", rname);
        on("User/RnameIdCardEdit", rname);
        on("User/GetDrivingCardBean", q -> {
            Row u = me(q), r = new Row();
            for (String k : new String[]{"Shorter", "CityName", "Dr_TravelImg", "Brandname", "CartNumber", "Seriesname", "Color", "Booker", "CartRegisterTime",
                    "DriverName", "CardNo", "TheLicensingTime", "DriverImg", "TravelImg", "AttachedImg"}) r.put(k, u.s(k));
            return r.add(u.pick("NickName", "Province_Id", "HostCity_Id", "CartBrand", "CartModels_Id", "ColorId", "QuasiType"))
                    .with("CheckTypeId", u.i("IsCard"), "CheckType", STATUS[u.i("IsCard")], "Reason", u.s("CardReason"), "CheckTypeId_VL", u.i("IsCard_VL"));
        });
        H driving = q -> {
            Row u = me(q);
            if (u.i("IsRname") != 4) throw new Fail("请先完成实名认证");
            u.with("DriverName", q.need("DriverName", "请输入驾驶员姓名"), "CardNo", q.need("CardNo", "请输入驾驶证号").toUpperCase(),
                    "TheLicensingTime", q.need("TheLicensingTime", "请选择初次领证日期"), "QuasiType", q.i("QuasiType"),
                    "DriverImg", image(q, "DriverImg"), "Dr_TravelImg", image(q, "Dr_TravelImg"));
            String why = !u.s("DriverName").equals(u.s("RealName")) ? "驾驶员姓名与实名信息不一致" : !u.s("CardNo").matches("[0-9A-Z]{12,18}") ? "驾驶证号格式不正确" : "";
            u.with("IsCard", why.isEmpty() ? 4 : 3, "CardReason", why);
            q.msg = why.isEmpty() ? "驾照认证已通过" : "驾照认证未通过:" + why;
            return u.i("IsCard");
        };
        on("User/DrivingCardAdd", driving);
        on("User/DrivingCardEdit", driving);
        H travel = q -> {
            Row u = me(q);
            if (u.i("IsCard") != 4) throw new Fail("请先完成驾照认证");
            Row brand = null, series = null, color = null;
            for (Row b : refList("carBrands")) if (b.s("Brandid").equals(q.s("CartBrandId"))) brand = b;
            if (brand == null) throw new Fail("请选择车辆品牌");
            for (Row s : GSON.<List<Row>>fromJson(GSON.toJson(brand.get("series")), new TypeToken<List<Row>>() {}.getType())) if (s.s("Id").equals(q.s("CartModelId"))) series = s;
            for (Row c : refList("colors")) if (c.s("Id").equals(q.s("ColorId"))) color = c;
            Row p = province(q.s("Provinceld")), c = city(q.s("CityId"));
            if (series == null || color == null) throw new Fail("请选择车型和颜色");
            if (p == null) throw new Fail("请选择车牌省份");
            String plate = q.need("CartNumber", "请输入车牌号").toUpperCase();
            u.with("CartBrand", brand.i("Brandid"), "Brandname", brand.s("Brandname"), "CartModels_Id", series.i("Id"), "Seriesname", series.s("Seriesname"),
                    "ColorId", color.i("Id"), "Color", color.s("Color"), "Color_value", color.s("Color_value"), "Province_Id", p.i("ID"), "Shorter", p.s("Shorter"),
                    "HostCity_Id", c == null ? 0 : c.i("ID"), "CityName", c == null ? q.s("CityId") : c.s("ShortName"), "Booker", q.need("Booker", "请输入车辆所有人"),
                    "CartRegisterTime", q.need("CartregisterTime", "请选择注册日期"), "CartNumber", plate, "TravelImg", image(q, "TravelImg"), "AttachedImg", image(q, "AttachedImg"));
            boolean ok = plate.matches("[A-Z][A-Z0-9]{5,6}|" + p.s("Shorter") + "[A-Z][A-Z0-9]{5,6}");
            u.put("IsCard_VL", ok ? 4 : 3);
            q.msg = ok ? "行驶证认证已通过" : "车牌号格式不正确";
            return u.i("IsCard_VL");
        };
        on("User/TravelCardAdd", travel);
        on("User/TravelCardEdit", travel);
        on("User/RegionalManagerAdd", q -> {
            Row u = me(q);
            if (u.i("IsRname") != 4) throw new Fail("请先完成实名认证");
            if (!q.s("IDCard").equalsIgnoreCase(u.s("IdCard"))) throw new Fail("身份证号与实名信息不一致");
            if (u.i("UserTypeId") == 2) throw new Fail("您已是区域经理");
            u.with("RmCheckType", "已审核", "RmFullTime", String.valueOf(q.b("IsFullTime")), "UserTypeId", 2, "UserType", "区域经理");
            q.msg = "申请已通过";
            return u.i("Fuid");
        });
        on("User/GetRegionalManager", q -> {
            Row u = me(q);
            return new Row().with("MobilePhone", u.s("MobilePhone"), "CheckType", u.s("RmCheckType"), "IDCard", u.s("RmCheckType").isEmpty() ? "" : u.s("IdCard"),
                    "ProvinceId", u.s("ProvinceId"), "CityId", u.s("CityId"), "IsFullTime", u.s("RmFullTime"));
        });
    }
}
