/*
 * Stand-in (stubs/backend/) for the app's server, which can't be had here: an HTTP server on
 * loopback (the JDK's com.sun.net.httpserver) that speaks the app's protocol. A request body is
 * {"data": <AES of the JSON>}; the answer is the AES-encrypted envelope
 * {"isOK", "ErrorCode", "ErrorMsg", "RstData", "RstMsg"}. Requests are routed by the paths of
 * Contants.APIURL. It keeps in memory what the app writes and answers reads from that and from
 * seed.json. SMS codes are not sent anywhere: they wait in an outbox that smsOutbox reads.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hacker.okhttputil.ContantsParams;
import com.hacker.okhttputil.SignUtils;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
    private static final String AES = "AES/ECB/PKCS5Padding";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer server;
    private final List<JsonObject> accounts = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final JsonObject seed;
    private final JsonElement contacts;
    /** 会话令牌 -> 帐号 */
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    /** 会话令牌 -> 下发的会话密钥 */
    private final Map<String, String> sessionKeys = new ConcurrentHashMap<>();
    private final Map<String, String> outbox = new ConcurrentHashMap<>();
    private final List<String> feedbacks = new ArrayList<>();
    private final List<String> tvLogins = new ArrayList<>();
    /** 筛查人/机构 -> 应用最近查过问卷状态的订单 */
    private final Map<String, String> questionnaireOrders = new ConcurrentHashMap<>();
    /** 网页经应用报来的日志 */
    private final List<String> logs = new ArrayList<>();

    private BackendServer(int port) throws IOException {
        seed = JsonParser.parseReader(new InputStreamReader(
                BackendServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            accounts.add(e.getAsJsonObject());
        }
        contacts = seed.get("contacts");
        // 预约记录的日期相对今天：就诊日 daysFromNow 天后，支付期从一小时前到就诊前一天
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd");
        java.text.SimpleDateFormat time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        for (JsonElement e : seed.getAsJsonArray("appointments")) {
            JsonObject a = e.getAsJsonObject();
            long visit = now + a.get("daysFromNow").getAsLong() * 24 * 3600 * 1000;
            a.addProperty("registrationDate", day.format(new java.util.Date(visit)));
            a.addProperty("payStartTime", time.format(new java.util.Date(now - 3600 * 1000)));
            a.addProperty("payEndTime", time.format(new java.util.Date(visit - 24 * 3600 * 1000)));
            a.addProperty("payTimeExpire", time.format(new java.util.Date(visit - 24 * 3600 * 1000)));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
    }

    /** 在本机回环地址上启动；port 为 0 时取空闲端口 */
    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(port);
        backend.server.start();
        return backend;
    }

    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    /** 网页经应用报来的日志 */
    public List<String> logs() {
        return logs;
    }

    /** 收到的意见反馈 */
    public List<String> feedbacks() {
        return feedbacks;
    }

    /** 已确认登录的电视端二维码 */
    public List<String> tvLogins() {
        return tvLogins;
    }

    /** 种子居民的帐号记录（应用改过的字段也在其中） */
    public JsonObject account(String mobile) {
        return findAccount("Mobile", mobile);
    }

    /** 预约记录（应用改过的状态也在其中） */
    public JsonObject appointment(String appointmentCode) {
        JsonArray found = where(seed.getAsJsonArray("appointments"), "appointmentCode", appointmentCode);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    /** 签约申请（应用改过的状态也在其中） */
    public JsonObject signApply(String lsh) {
        return where(seed.getAsJsonArray("signApplies"), "lsh", lsh).get(0).getAsJsonObject();
    }

    /** 该手机号绑定的设备 */
    public JsonArray equips(String mobile) {
        return where(seed.getAsJsonArray("equips"), "owner", mobile);
    }

    /** 该手机号绑定的智能手环 */
    public JsonArray bracelets(String mobile) {
        return where(seed.getAsJsonArray("bracelets"), "owner", mobile);
    }

    /** 两癌筛查的一张表：persons、mchis、orders、answers */
    public JsonArray twoCancer(String table) {
        return seed.getAsJsonObject("twoCancer").getAsJsonArray(table);
    }

    /** 居民已同意的授权单号 */
    public List<String> grantedAuthorizations(String mobile) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : where(seed.getAsJsonArray("authCodes"), "grantedBy", mobile)) {
            out.add(str(e.getAsJsonObject(), "authSN"));
        }
        return out;
    }

    /** 该手机号提交的签约 */
    public JsonArray hseSigns(String mobile) {
        return where(seed.getAsJsonArray("hseSigns"), "owner", mobile);
    }

    /** 证件号码为 zjhm 的个人档案，没有为 null */
    public JsonObject signArchive(String zjhm) {
        JsonArray found = where(seed.getAsJsonObject("familySign").getAsJsonArray("archives"), "zjhm", zjhm);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    /** 该手机号的家庭组 */
    public JsonArray families(String mobile) {
        return where(seed.getAsJsonArray("families"), "owner", mobile);
    }

    /** 测试自己的调用：付款完成，订单为支付成功 */
    public void markPaid(String appointmentCode) {
        appointment(appointmentCode).addProperty("payStatus", 2);
    }

    /** 发往该手机号的最后一条验证码 */
    public String smsOutbox(String mobile) {
        return outbox.get(mobile);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().substring("/api/".length());
            String query = ex.getRequestURI().getRawQuery();
            for (Contants.APIURL api : Contants.APIURL.values()) {
                // 带查询串的接口按“路径?查询串”整体匹配
                Map<String, String> vars = match(api.getPath(), api.getPath().contains("?") && query != null ? path + "?" + query : path);
                if (vars != null) {
                    route(ex, api, vars);
                    return;
                }
            }
            if (path.startsWith("download/")) {
                // 新版本的安装包：只是有内容的文件，供下载
                byte[] apk = ("APK " + path.substring("download/".length()) + "\n").getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(200, apk.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(apk);
                }
                return;
            }
            if (path.equals("static/privacy.html")) {
                // 隐私政策页：种子数据中的正文
                byte[] page = ("<html><head><meta charset=\"utf-8\"><title>隐私政策</title></head><body><h3>隐私政策</h3><p>"
                        + seed.get("privacy").getAsString() + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                ex.sendResponseHeaders(200, page.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(page);
                }
                return;
            }
            if (path.startsWith("Articles/") || path.startsWith("OAuth/")) {
                routeNewApi(ex, path);
                return;
            }
            reply(ex, 404, "not found");
        } catch (Exception e) {
            e.printStackTrace();
            reply(ex, 500, String.valueOf(e));
        }
    }

    private void route(HttpExchange ex, Contants.APIURL api, Map<String, String> vars) throws Exception {
        String token = ex.getRequestHeaders().getFirst("Bear");
        JsonObject req = readBody(ex);
        switch (api) {
            case GET_GETAREAS:
            case GET_GETORGS:
            case GET_GETVACCINES:
            case GET_GETSCHEDULES:
            case GET_SCHEDULEPERIODS:
            case GET_TWOCANCERPERSONS:
            case POST_CREATETWOCANCERPERSON:
            case POST_UPDATETWOCANCERPERSON:
            case GET_DELETETWOCANCERPERSON:
            case GET_MCHISDATA:
            case GET_MCHISDICTIONARY:
            case GET_ADDRESSCODE:
            case POST_SAVEMCHISDATA:
            case POST_SUBMITORDER:
            case GET_ORDERS:
            case GET_ORDER:
            case GET_CANCERORDER:
            case POST_GETQUESTIONNAIRE:
            case POST_SUBQUESTIONNAIRE:
            case POST_VERIFYQUESTIONNAIRE: {
                JsonObject account = token == null ? null : sessions.get(token);
                envelope(ex, api, token, account == null ? fail(403, "未登录") : twoCancer(api, str(account, "Mobile"), vars, req));
                return;
            }
            case GET_FAMILIESDATAIL:
            case POST_GETGRDAQYXX:
            case POST_USERREGISTE:
            case POST_ADDRESSIINFO:
            case POST_GETHOSPITALLIST:
            case POST_LISTDOCTORTEAM:
            case POST_GETFWBXX:
            case POST_BASETIME:
            case GET_GETFWPC:
            case POST_SAVESIGNSAPPLY: {
                JsonObject account = token == null ? null : sessions.get(token);
                envelope(ex, api, token, account == null ? fail(403, "未登录") : familySign(api, str(account, "Mobile"), vars, req));
                return;
            }
            case GET_USERSYS_SENDMOBILECODE: {
                String code = String.format("%06d", RANDOM.nextInt(1000000));
                outbox.put(vars.get("mobile"), code);
                envelope(ex, api, token, ok(null));
                return;
            }
            case POST_USERSYS_LOGINFORCODE: {
                JsonObject account = findAccount("Mobile", str(req, "mobile"));
                if (account == null || !str(account, "Name").equals(str(req, "userName"))) {
                    envelope(ex, api, token, fail(1001, "用户不存在"));
                } else if (!str(req, "captcha").equals(outbox.get(str(req, "mobile")))) {
                    envelope(ex, api, token, fail(1002, "验证码错误"));
                } else {
                    outbox.remove(str(req, "mobile"));
                    envelope(ex, api, token, ok(login(account)));
                }
                return;
            }
            case GET_USERSYS_LOGINFORTOKEN: {
                JsonObject account = findAccount("userSysToken", vars.get("userSysToken"));
                envelope(ex, api, token, account == null ? fail(1003, "登录已过期，请重新登录") : ok(login(account)));
                return;
            }
            case GET_USER_INFO: {
                JsonObject account = token == null ? null : sessions.get(token);
                envelope(ex, api, token, account == null ? fail(403, "未登录") : ok(account));
                return;
            }
            case GET_APP_STARTIMG:
                envelope(ex, api, token, ok(null));
                return;
            case GET_LISTCONTACTS:
                envelope(ex, api, token, ok(contacts));
                return;
            case POST_BARMENUS: {
                // 菜单版本与客户端所存相同时只回答“无更新”
                JsonObject menus = seed.getAsJsonObject("menus");
                JsonObject rst = new JsonObject();
                boolean update = !str(menus, "version").equals(str(req, "version"));
                rst.addProperty("update", update);
                rst.addProperty("version", str(menus, "version"));
                rst.add("entry", update ? menus.get("entry") : new JsonArray());
                envelope(ex, api, token, ok(rst));
                return;
            }
            case GET_NEWS:
                envelope(ex, api, token, ok(first(seed.getAsJsonArray("news"), vars.get("count"))));
                return;
            case GET_LISTCITIZENDISCOUNT:
                envelope(ex, api, token, ok(first(seed.getAsJsonArray("citizenDiscounts"), vars.get("num"))));
                return;
            case GET_LISTACTIVITY:
                envelope(ex, api, token, ok(first(seed.getAsJsonArray("banners"), vars.get("num"))));
                return;
            case GET_NEWESTBPANDBS: {
                JsonObject account = token == null ? null : sessions.get(token);
                if (account == null) {
                    envelope(ex, api, token, fail(403, "未登录"));
                    return;
                }
                // 健康数据中最新的几条（新注册的居民还没有）
                JsonObject history = account.has("healthHistory") ? account.getAsJsonObject("healthHistory") : new JsonObject();
                JsonObject rst = new JsonObject();
                for (String[] kind : new String[][]{{"BSList", "bs"}, {"BPList", "bp"}}) {
                    JsonArray readings = history.has(kind[1]) ? history.getAsJsonArray(kind[1]) : new JsonArray();
                    rst.add(kind[0], first(GSON.toJsonTree(timed(readings, "testTime")).getAsJsonArray(), vars.get("count")));
                }
                envelope(ex, api, token, ok(rst));
                return;
            }
            case GET_GETWEBURL: {
                JsonElement page = seed.getAsJsonObject("webUrls").get(vars.get("code"));
                envelope(ex, api, token, page == null ? fail(404, "该服务暂未开通") : ok(page));
                return;
            }
            case POST_REGISTUSERV2: {
                String mobile = str(req, "mobile");
                if (!str(req, "code").equals(outbox.get(mobile))) {
                    envelope(ex, api, token, fail(1002, "验证码错误"));
                } else if (findAccount("Mobile", mobile) != null) {
                    envelope(ex, api, token, fail(1006, "该手机号已注册，请直接登录"));
                } else {
                    outbox.remove(mobile);
                    JsonObject account = new JsonObject();
                    int id = 1001 + accounts.size();
                    account.addProperty("UserId", id);
                    account.addProperty("Name", str(req, "name"));
                    account.addProperty("Mobile", mobile);
                    account.addProperty("Confirmed", false);
                    account.addProperty("ImID", "im" + id);
                    account.addProperty("userSysToken", randomString(24));
                    JsonObject health = new JsonObject();
                    health.add("BSList", new JsonArray());
                    health.add("BPList", new JsonArray());
                    account.add("healthData", health);
                    accounts.add(account);
                    envelope(ex, api, token, ok(login(account)));
                }
                return;
            }
            case POST_SENDMOBILECODE: {
                // 实名认证的短信验证码，发往帐号的手机号
                JsonObject account = token == null ? null : sessions.get(token);
                if (account == null) {
                    envelope(ex, api, token, fail(403, "未登录"));
                } else {
                    outbox.put(str(account, "Mobile"), String.format("%06d", RANDOM.nextInt(1000000)));
                    JsonObject rst = ok(null);
                    rst.addProperty("RstMsg", "验证码已发送");
                    envelope(ex, api, token, rst);
                }
                return;
            }
            case POST_VERIFICATIONBYHEALTH: {
                JsonObject account = token == null ? null : sessions.get(token);
                if (account == null) {
                    envelope(ex, api, token, fail(403, "未登录"));
                } else if (!str(req, "vCode").equals(outbox.get(str(account, "Mobile")))) {
                    envelope(ex, api, token, fail(1002, "验证码错误"));
                } else {
                    outbox.remove(str(account, "Mobile"));
                    account.addProperty("Confirmed", true);
                    account.addProperty("Name", str(req, "userName"));
                    account.addProperty("IdNo", str(req, "identity"));
                    account.addProperty("Pin", str(req, "identity"));
                    // 身份证第 17 位：奇数为男
                    String pin = str(req, "identity");
                    account.addProperty("Gender", pin.length() == 18 && (pin.charAt(16) - '0') % 2 == 1 ? "男" : "女");
                    keepAddress(account, str(req, "regionId"), str(req, "streetId"), str(req, "address"));
                    // 所选的健康信息随帐号保存，用户信息中为 Tags
                    account.add("Tags", req.has("tags") ? req.get("tags") : new JsonArray());
                    envelope(ex, api, token, ok(null));
                }
                return;
            }
            case GET_LHJK_LISTHOSPITALS:
                envelope(ex, api, token, ok(seed.get("hospitals")));
                return;
            case POST_QUERYINOUTPATIENTRECORDS:
                envelope(ex, api, token, ok(where(seed.getAsJsonArray("visits"), "yljgdm", str(req, "UnifiedOrgCode"))));
                return;
            case POST_QUERYINSPECTIONSSIMPLERESULTLIST:
                envelope(ex, api, token, ok(where(where(seed.getAsJsonArray("reports"), "yljgdm", str(req, "UnifiedOrgCode")),
                        "jzlsh", str(req, "mjzh"))));
                return;
            case POST_QUERYINSPECTIONDETAILS:
                // 一次就诊的某一份检验报告（jcxm 为报告名）的结果
                envelope(ex, api, token, ok(where(where(where(seed.getAsJsonArray("inspectionDetails"), "yljgdm", str(req, "UnifiedOrgCode")),
                        "bgdh", str(req, "bgdh")), "jcxm", str(req, "jcxm"))));
                return;
            case POST_QUERYEXAMINATIONREPORTS:
                envelope(ex, api, token, ok(where(where(seed.getAsJsonArray("examinationReports"), "yljgdm", str(req, "UnifiedOrgCode")),
                        "jzlsh", str(req, "jzlsh"))));
                return;
            case GET_CLASSIFLIST: {
                // 该身份证号的专项档案分类
                JsonArray classifs = new JsonArray();
                for (JsonElement e : where(seed.getAsJsonArray("archives"), "IdNo", vars.get("IdentityNo"))) {
                    if (!classifs.contains(e.getAsJsonObject().get("key"))) {
                        classifs.add(e.getAsJsonObject().get("key"));
                    }
                }
                envelope(ex, api, token, ok(classifs));
                return;
            }
            case GET_ARCHIVESLISTBYCLASSIF: {
                JsonObject account = token == null ? null : sessions.get(token);
                if (account == null) {
                    envelope(ex, api, token, fail(403, "未登录"));
                    return;
                }
                JsonArray archives = where(where(where(seed.getAsJsonArray("archives"), "IdNo", str(account, "IdNo")),
                        "key", vars.get("Classif")), "doctorId", vars.get("doctorId"));
                envelope(ex, api, token, ok(archives));
                return;
            }
            case GET_ALL_ANALYSISINDEX:
                envelope(ex, api, token, ok(seed.get("analyses")));
                return;
            case GET_ANALYSISRSTURL: {
                boolean found = where(seed.getAsJsonArray("analyses"), "code", vars.get("code")).size() > 0;
                envelope(ex, api, token, found ? ok(new com.google.gson.JsonPrimitive("http://localhost/h5/analysis/" + vars.get("code")))
                        : fail(404, "暂无评估结果"));
                return;
            }
            case GET_HEALTH_DOCMENT:
            case GET_LOADAPOPLEXYRISKURL:
            case GET_GETNUCLEICURL:
            case GET_JOBHEALTHURL:
            case POST_HOSPITALAPTWEB: {
                // 居民本人的网页：地址中带其身份证号
                JsonObject account = token == null ? null : sessions.get(token);
                if (account == null) {
                    envelope(ex, api, token, fail(403, "未登录"));
                    return;
                }
                String key = api == Contants.APIURL.GET_HEALTH_DOCMENT ? "docment" : api == Contants.APIURL.GET_LOADAPOPLEXYRISKURL ? "apoplexy"
                        : api == Contants.APIURL.GET_GETNUCLEICURL ? "nucleic" : api == Contants.APIURL.GET_JOBHEALTHURL ? "jobhealth" : "yygh";
                JsonElement page = seed.getAsJsonObject("webUrls").get(key);
                String url = (page.isJsonObject() ? str(page.getAsJsonObject(), "url") : page.getAsString()).replace("${idno}", str(account, "Pin"));
                if (api == Contants.APIURL.GET_HEALTH_DOCMENT || api == Contants.APIURL.GET_LOADAPOPLEXYRISKURL) {
                    envelope(ex, api, token, ok(new com.google.gson.JsonPrimitive(url)));
                } else {
                    JsonObject rst = new JsonObject();
                    rst.addProperty("url", url);
                    rst.addProperty("userAgent", "");
                    envelope(ex, api, token, ok(rst));
                }
                return;
            }
            case GET_LISTQUESTIONNAIRES: {
                // 居民（按身份证号）做过的调查问卷
                JsonObject account = token == null ? null : sessions.get(token);
                envelope(ex, api, token, account == null ? fail(403, "未登录")
                        : ok(where(seed.getAsJsonArray("questionnaires"), "Identity", str(account, "Pin"))));
                return;
            }
            case GET_LASTEST_VERSION_FNFO: {
                // 分享下载：最新版本安装包的地址
                JsonObject latest = seed.getAsJsonObject("appVersion");
                JsonObject rst = new JsonObject();
                rst.addProperty("version", str(latest, "version"));
                rst.addProperty("share", baseUrl() + "download/" + str(latest, "file"));
                envelope(ex, api, token, ok(rst));
                return;
            }
            case ChangeMobile: {
                JsonObject account = token == null ? null : sessions.get(token);
                if (account == null) {
                    envelope(ex, api, token, fail(403, "未登录"));
                } else if (!str(req, "captcha").equals(outbox.get(str(req, "newMobile")))) {
                    envelope(ex, api, token, fail(1002, "验证码错误"));
                } else if (findAccount("Mobile", str(req, "newMobile")) != null) {
                    envelope(ex, api, token, fail(1003, "该手机号已注册"));
                } else {
                    outbox.remove(str(req, "newMobile"));
                    account.addProperty("Mobile", str(req, "newMobile"));
                    envelope(ex, api, token, ok(null));
                }
                return;
            }
            case POST_RECORDLOG:
                logs.add(str(req, "logLevel") + " " + str(req, "logMessage"));
                envelope(ex, api, token, ok(null));
                return;
            case GET_DATAS_LEYUNWEBURL:
                envelope(ex, api, token, ok(seed.getAsJsonObject("webUrls").get("leyun")));
                return;
            case POST_LISTAPPOINTMENTS: {
                JsonObject account = token == null ? null : sessions.get(token);
                if (account == null) {
                    envelope(ex, api, token, fail(403, "未登录"));
                    return;
                }
                // 第 page 页（从 0 起），每页 size 条
                JsonArray mine = where(seed.getAsJsonArray("appointments"), "appointmentMobile", str(account, "Mobile"));
                int size = req.get("size").getAsInt();
                int from = req.get("page").getAsInt() * size;
                JsonArray page = new JsonArray();
                for (int i = from; i < mine.size() && i < from + size; i++) {
                    page.add(mine.get(i));
                }
                envelope(ex, api, token, ok(page));
                return;
            }
            case GET_LHJK_APPOINTMENTBYID: {
                JsonArray found = where(seed.getAsJsonArray("appointments"), "id", vars.get("orderId"));
                envelope(ex, api, token, found.size() == 0 ? fail(404, "预约记录不存在") : ok(found.get(0)));
                return;
            }
            case POST_LHJK_CANCELAPPOINTMENT: {
                JsonObject order = appointment(str(req, "UnifiedOrgCode"), str(req, "AppointmentCode"));
                if (order == null) {
                    envelope(ex, api, token, fail(404, "预约记录不存在"));
                } else if (order.get("operationStatus").getAsInt() != 0 || order.get("payStatus").getAsInt() == 2) {
                    envelope(ex, api, token, fail(1010, "该预约已不能取消"));
                } else {
                    order.addProperty("operationStatus", 1);
                    envelope(ex, api, token, ok(null));
                }
                return;
            }
            case GET_LHJK_HOSPITAL: {
                JsonArray found = where(seed.getAsJsonArray("hospitals"), "unifiedOrgCode", vars.get("unifiedOrgCode"));
                envelope(ex, api, token, found.size() == 0 ? fail(404, "医院不存在") : ok(found.get(0)));
                return;
            }
            case POST_APPOINTPayAPPLY: {
                JsonArray found = where(seed.getAsJsonArray("appointments"), "id", str(req, "orderId"));
                JsonObject order = found.size() == 0 ? null : found.get(0).getAsJsonObject();
                if (order == null) {
                    envelope(ex, api, token, fail(404, "预约记录不存在"));
                    return;
                }
                long fee = Math.round((order.get("regFee").getAsDouble() + order.get("medicalFee").getAsDouble()) * 100);
                if (req.get("amount").getAsLong() != fee) {
                    envelope(ex, api, token, fail(1011, "支付金额与订单不符"));
                    return;
                }
                if (order.get("payStatus").getAsInt() == 2) {
                    envelope(ex, api, token, fail(1012, "该预约已支付"));
                    return;
                }
                // 下单后订单为支付中；是否付款只由测试调用 markPaid 决定
                order.addProperty("payStatus", 1);
                JsonObject wx = new JsonObject();
                wx.addProperty("webURL", "http://localhost/h5/pay/" + str(order, "id"));
                wx.addProperty("referer", "http://localhost");
                JsonObject rst = new JsonObject();
                rst.addProperty("payStatus", 1);
                rst.addProperty("payType", str(req, "payType"));
                rst.addProperty("callbackUrl", "http://localhost/h5/pay/callback");
                rst.add("wxPayRS", wx);
                envelope(ex, api, token, ok(rst));
                return;
            }
            case POST_APPOINTPayQUERY: {
                JsonObject order = appointment(str(req, "unifiedOrgCode"), str(req, "appointmentCode"));
                if (order == null) {
                    envelope(ex, api, token, fail(404, "预约记录不存在"));
                } else {
                    JsonObject rst = new JsonObject();
                    rst.add("payStatus", order.get("payStatus"));
                    envelope(ex, api, token, ok(rst));
                }
                return;
            }
            case GET_FAMILY_LOADFAMILIES: {
                JsonObject account = token == null ? null : sessions.get(token);
                envelope(ex, api, token, account == null ? fail(403, "未登录")
                        : ok(where(seed.getAsJsonArray("families"), "owner", str(account, "Mobile"))));
                return;
            }
            case POST_FAMILY_CREATEFAMILY: {
                JsonObject account = token == null ? null : sessions.get(token);
                if (account == null) {
                    envelope(ex, api, token, fail(403, "未登录"));
                    return;
                }
                JsonArray families = seed.getAsJsonArray("families");
                if (where(where(families, "owner", str(account, "Mobile")), "f_RemarkName", vars.get("f_name")).size() > 0) {
                    envelope(ex, api, token, fail(1020, "已存在相同名称的家庭组"));
                    return;
                }
                JsonObject family = new JsonObject();
                family.addProperty("owner", str(account, "Mobile"));
                family.addProperty("f_ID", "F" + (1001 + families.size()));
                family.addProperty("f_RemarkName", vars.get("f_name"));
                families.add(family);
                // 建组的人是组内第一位成员
                JsonObject owner = new JsonObject();
                owner.addProperty("f_ID", str(family, "f_ID"));
                owner.addProperty("name", str(account, "Name"));
                owner.addProperty("cardType", "01");
                owner.addProperty("cardNo", str(account, "IdNo"));
                owner.addProperty("mobile", "86" + str(account, "Mobile"));
                seed.getAsJsonObject("familySign").getAsJsonArray("members").add(owner);
                envelope(ex, api, token, ok(family));
                return;
            }
            case POST_GETAPPLYSIGNSLIST: {
                JsonObject account = token == null ? null : sessions.get(token);
                envelope(ex, api, token, account == null ? fail(403, "未登录")
                        : ok(where(seed.getAsJsonArray("signApplies"), "owner", str(account, "Mobile"))));
                return;
            }
            case POST_REMOVESIGNSAPPLY: {
                // 只有待审核的申请可以取消
                JsonArray found = where(seed.getAsJsonArray("signApplies"), "lsh", str(req, "qysqlsh"));
                JsonObject apply = found.size() == 0 ? null : found.get(0).getAsJsonObject();
                if (apply == null) {
                    envelope(ex, api, token, fail(404, "签约申请不存在"));
                } else if (!"1".equals(str(apply, "ztbm"))) {
                    envelope(ex, api, token, fail(1030, "该申请已不能取消"));
                } else {
                    apply.addProperty("ztbm", "4");
                    apply.addProperty("ztmc", "已取消");
                    envelope(ex, api, token, ok(null));
                }
                return;
            }
            case POST_GETLYBYLSH:
                envelope(ex, api, token, ok(where(seed.getAsJsonArray("performances"), "qysqlsh", str(req, "qysqlsh"))));
                return;
            case GET_EQUIP_LIST: {
                JsonObject account = token == null ? null : sessions.get(token);
                envelope(ex, api, token, account == null ? fail(403, "未登录")
                        : ok(where(seed.getAsJsonArray("equips"), "owner", str(account, "Mobile"))));
                return;
            }
            case GET_EQUIP_INFO: {
                JsonArray found = where(seed.getAsJsonArray("equipCatalog"), "Id", query(ex, "deviceCode"));
                envelope(ex, api, token, found.size() == 0 ? fail(404, "未找到该设备") : ok(found.get(0)));
                return;
            }
            case ADD_EQUIP_INFO: {
                JsonObject account = token == null ? null : sessions.get(token);
                JsonArray found = where(seed.getAsJsonArray("equipCatalog"), "Id", query(ex, "deviceCode"));
                if (account == null) {
                    envelope(ex, api, token, fail(403, "未登录"));
                } else if (found.size() == 0) {
                    envelope(ex, api, token, fail(404, "未找到该设备"));
                } else if (!query(ex, "channal").matches("\\d+")) {
                    // 多通道设备没选通道
                    envelope(ex, api, token, fail(1041, "请选择要绑定的通道"));
                } else if (where(where(seed.getAsJsonArray("equips"), "SkuId", query(ex, "deviceCode")), "Channels", query(ex, "channal")).size() > 0) {
                    envelope(ex, api, token, fail(1040, "该设备已被绑定"));
                } else {
                    JsonObject device = found.get(0).getAsJsonObject();
                    JsonObject equip = new JsonObject();
                    equip.addProperty("owner", str(account, "Mobile"));
                    equip.addProperty("SkuId", str(device, "Id"));
                    equip.addProperty("DevName", str(device, "Name"));
                    equip.addProperty("DevType", str(device, "Type"));
                    equip.addProperty("Brand", str(device, "Brand"));
                    equip.addProperty("Manufacturer", str(device, "Manufacturer"));
                    equip.addProperty("Specification", str(device, "Specification"));
                    equip.addProperty("Channels", Integer.parseInt(query(ex, "channal")));
                    equip.addProperty("BindDate", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
                    seed.getAsJsonArray("equips").add(equip);
                    envelope(ex, api, token, ok(device));
                }
                return;
            }
            case DEL_EQUIP_INFO: {
                JsonObject account = token == null ? null : sessions.get(token);
                JsonArray equips = seed.getAsJsonArray("equips");
                JsonArray found = account == null ? new JsonArray() : where(where(where(equips, "owner", str(account, "Mobile")),
                        "SkuId", query(ex, "deviceCode")), "Channels", query(ex, "channel"));
                if (found.size() == 0) {
                    envelope(ex, api, token, fail(404, "设备不存在"));
                } else {
                    equips.remove(found.get(0));
                    envelope(ex, api, token, ok(null));
                }
                return;
            }
            case GET_LOADCHILDANDSELFINFO: {
                JsonObject account = token == null ? null : sessions.get(token);
                JsonArray found = account == null ? new JsonArray() : where(seed.getAsJsonArray("vaccineFiles"), "owner", str(account, "Mobile"));
                envelope(ex, api, token, account == null ? fail(403, "未登录") : ok(found.size() == 0 ? null : found.get(0)));
                return;
            }
            case GET_LOADCHILDINFO:
            case GET_LOADADULTINFO: {
                JsonElement records = seed.getAsJsonObject("vaccinations").get(vars.containsKey("childCode") ? vars.get("childCode") : vars.get("adultCode"));
                envelope(ex, api, token, ok(records == null ? new JsonArray() : records));
                return;
            }
            case POST_DATAS_LISTDEVICEBP:
            case POST_DATAS_LISTDEVICEHEARTRATE:
            case POST_DATAS_LISTDEVICETEMPETURE:
            case GET_LOADBRACELETSET:
            case POST_CREATEBRACELETSET:
            case GET_BRACELET_SUBMITBRACELETORDER:
            case GET_NEWESTLOCATION:
            case GET_LISTLOCATIONBYTIME: {
                JsonObject account = token == null ? null : sessions.get(token);
                String code = vars.containsKey("deviceId") ? vars.get("deviceId")
                        : req.has("deviceId") ? str(req, "deviceId") : query(ex, "deviceId");
                JsonArray found = account == null ? new JsonArray()
                        : where(where(seed.getAsJsonArray("bracelets"), "owner", str(account, "Mobile")), "deviceCode", code);
                envelope(ex, api, token, found.size() == 0 ? fail(404, "设备不存在")
                        : bracelet(api, found.get(0).getAsJsonObject(), vars, req, ex));
                return;
            }
            case POST_DATAS_LISTHEALTHDATA: {
                // 居民某项健康数据中测量日在 [testTimeFrom, testTimeTo) 的，按时间先后
                JsonObject account = token == null ? null : sessions.get(token);
                JsonArray out = new JsonArray();
                JsonObject history = account == null ? null : account.getAsJsonObject("healthHistory");
                if (history != null && history.has(vars.get("type"))) {
                    List<JsonObject> readings = timed(history.getAsJsonArray(vars.get("type")), "testTime");
                    java.util.Collections.reverse(readings);
                    for (JsonObject r : readings) {
                        String day = str(r, "testTime").substring(0, 10);
                        if (day.compareTo(str(req, "testTimeFrom")) >= 0 && day.compareTo(str(req, "testTimeTo")) < 0) {
                            out.add(r);
                        }
                    }
                }
                envelope(ex, api, token, account == null ? fail(403, "未登录") : ok(out));
                return;
            }
            case POST_VERIFYAUTHURL: {
                // 医生出示的授权码：有效时答复授权单号和申请人
                JsonArray found = where(seed.getAsJsonArray("authCodes"), "authCode", str(req, "authCode"));
                JsonObject auth = new JsonObject();
                if (found.size() > 0) {
                    auth.addProperty("authSN", str(found.get(0).getAsJsonObject(), "authSN"));
                    auth.addProperty("operator", str(found.get(0).getAsJsonObject(), "operator"));
                }
                envelope(ex, api, token, found.size() == 0 ? fail(404, "授权码无效或已过期") : ok(auth));
                return;
            }
            case POST_CONFIRMAUTH: {
                JsonObject account = token == null ? null : sessions.get(token);
                JsonArray found = where(seed.getAsJsonArray("authCodes"), "authSN", str(req, "authSN"));
                if (account == null || found.size() == 0) {
                    envelope(ex, api, token, fail(404, "授权单不存在"));
                } else {
                    found.get(0).getAsJsonObject().addProperty("grantedBy", str(account, "Mobile"));
                    envelope(ex, api, token, ok(null));
                }
                return;
            }
            case GET_LISTHSESERVICEPACKAGEBYINSTITUIONID:
                envelope(ex, api, token, ok(where(seed.getAsJsonArray("servicePackages"), "INSTITUTION_ID", vars.get("ServerAreaId"))));
                return;
            case GET_HSESERVICEBAGLISTBYPACKAGEID:
                envelope(ex, api, token, ok(where(seed.getAsJsonArray("serviceBags"), "SERVICE_PACKAGE_ID", vars.get("PackageId"))));
                return;
            case GET_GETSYSTIME:
                envelope(ex, api, token, ok(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date())));
                return;
            case POST_CANSIGNPACKAGEITEM:
            case POST_GREATEHSESIGNINFO: {
                // 同一服务包在同一时段只能签一次
                JsonObject account = token == null ? null : sessions.get(token);
                JsonArray signs = seed.getAsJsonArray("hseSigns");
                if (account == null) {
                    envelope(ex, api, token, fail(403, "未登录"));
                } else if (api == Contants.APIURL.POST_CANSIGNPACKAGEITEM) {
                    boolean signed = where(where(where(signs, "owner", str(account, "Mobile")), "packageId", str(req, "PackageId")),
                            "fromTime", str(req, "FromTime").replace(".", "-")).size() > 0;
                    envelope(ex, api, token, signed ? fail(1, "您在该时段已签约此服务包") : ok(null));
                } else {
                    JsonObject sign = req.deepCopy();
                    sign.addProperty("owner", str(account, "Mobile"));
                    sign.addProperty("packageId", str(req.getAsJsonArray("Packages").get(0).getAsJsonObject(), "Id"));
                    sign.addProperty("fromTime", str(req, "FromTime"));
                    // 签约申请记录（SignApplyHistory）：待团队审核
                    sign.addProperty("SignId", "S" + (1001 + signs.size()));
                    sign.addProperty("State", "请求");
                    sign.addProperty("SignTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
                    sign.addProperty("ServiceGroupId", str(req, "ServerGroupId"));
                    for (JsonElement c : contacts.getAsJsonArray()) {
                        JsonObject group = c.getAsJsonObject().getAsJsonObject("serviceGroup");
                        if (str(group, "Id").equals(str(req, "ServerGroupId"))) {
                            for (String field : new String[]{"ServiceAreaId", "ServiceAreaName", "LeaderName", "LeaderId"}) {
                                sign.add(field, group.get(field));
                            }
                            sign.add("ServiceGroupName", group.get("Name"));
                        }
                    }
                    signs.add(sign);
                    envelope(ex, api, token, ok(null));
                }
                return;
            }
            case GET_SIGNED_LISTAPPLICATIONS:
            case GET_LOADUSERAPPLICATIONBYSID:
            case GET_LISTSIGNSERVICEPRICE:
            case GET_LOADAGREEMENT_BYSINGID:
            case GET_LISTFAMILYMEMBERBYSIGNID:
            case POST_SIGNED_CANCELAPPLICATION:
            case GET_SOCIALPAY_GETSOCIALPAYMENT:
            case GET_ACCOUNTS_SENDPAYCODE:
            case POST_SOCIALPAY_SUBMITSOCIALPAY: {
                JsonObject account = token == null ? null : sessions.get(token);
                envelope(ex, api, token, account == null ? fail(403, "未登录") : signApplication(api, account, vars, req, ex));
                return;
            }
            case POST_VIEWAGREEMENT: {
                // 协议模板：甲方为居民，乙方为签约的团队及其服务区域
                JsonObject account = token == null ? null : sessions.get(token);
                JsonObject team = null;
                for (JsonElement t : contacts.getAsJsonArray()) {
                    if (str(t.getAsJsonObject().getAsJsonObject("serviceGroup"), "Id").equals(vars.get("group_id"))) {
                        team = t.getAsJsonObject().getAsJsonObject("serviceGroup");
                    }
                }
                if (account == null || team == null) {
                    envelope(ex, api, token, account == null ? fail(403, "未登录") : fail(404, "团队不存在"));
                    return;
                }
                JsonObject agreement = new JsonObject();
                agreement.addProperty("Content", "<p>家庭医生签约服务协议</p><p>甲方：${firstParty}</p><p>乙方：${secondParty}（${areaAddress}）</p>"
                        .replace("${firstParty}", str(account, "Name")).replace("${secondParty}", str(team, "Name"))
                        .replace("${areaAddress}", str(team, "RegionName") + str(team, "ServiceAreaName")));
                envelope(ex, api, token, ok(agreement));
                return;
            }
            case GET_REGIONS:
                envelope(ex, api, token, ok(seed.get("regions")));
                return;
            case GET_STEET:
                envelope(ex, api, token, ok(where(seed.getAsJsonArray("streets"), "RegionId", vars.get("regionid"))));
                return;
            case GET_SIGNED_GETSERVICEGROUPS: {
                JsonArray groups = new JsonArray();
                for (JsonElement c : contacts.getAsJsonArray()) {
                    groups.add(c.getAsJsonObject().get("serviceGroup"));
                }
                envelope(ex, api, token, ok(groups));
                return;
            }
            case GET_SIGNED_LISTDOCTORSANDGROUPINFOBYGROUPID:
            case POST_SIGNED_LISTDOCTORS_DOCID: {
                // 团队及其医生：按团队编号，或按其中一位医生的编号
                JsonObject found = null;
                for (JsonElement c : contacts.getAsJsonArray()) {
                    JsonObject team = c.getAsJsonObject();
                    boolean match = vars.containsKey("groupId") ? str(team.getAsJsonObject("serviceGroup"), "Id").equals(vars.get("groupId"))
                            : where(team.getAsJsonArray("doctors"), "imId", vars.get("doc_id")).size() > 0;
                    if (match) {
                        found = team;
                    }
                }
                envelope(ex, api, token, found == null ? fail(404, "未找到该医生团队") : ok(found));
                return;
            }
            case GET_LISTBRACELETDEVICE: {
                JsonObject account = token == null ? null : sessions.get(token);
                envelope(ex, api, token, account == null ? fail(403, "未登录")
                        : ok(where(seed.getAsJsonArray("bracelets"), "owner", str(account, "Mobile"))));
                return;
            }
            case GET_BINDBRACELET: {
                // 出厂的手环编码才能绑定，一只手环只能绑给一个人
                JsonObject account = token == null ? null : sessions.get(token);
                String code = query(ex, "code");
                JsonArray bracelets = seed.getAsJsonArray("bracelets");
                if (account == null) {
                    envelope(ex, api, token, fail(403, "未登录"));
                } else if (!seed.getAsJsonArray("braceletCodes").contains(new com.google.gson.JsonPrimitive(code))) {
                    envelope(ex, api, token, fail(404, "设备编码无效"));
                } else if (where(bracelets, "deviceCode", code).size() > 0) {
                    envelope(ex, api, token, fail(1042, "该手环已被绑定"));
                } else {
                    JsonObject bracelet = new JsonObject();
                    bracelet.addProperty("owner", str(account, "Mobile"));
                    bracelet.addProperty("deviceCode", code);
                    bracelet.addProperty("isOnline", false);
                    bracelet.addProperty("customName", query(ex, "name"));
                    bracelet.addProperty("bindTime", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
                    JsonObject readings = new JsonObject();
                    for (String kind : new String[]{"bp", "hr", "tp"}) {
                        readings.add(kind, new JsonArray());
                    }
                    bracelet.add("readings", readings);
                    bracelet.add("track", new JsonArray());
                    bracelet.add("commands", new JsonArray());
                    bracelets.add(bracelet);
                    envelope(ex, api, token, ok(null));
                }
                return;
            }
            case GET_DELETEBRACELET: {
                JsonObject account = token == null ? null : sessions.get(token);
                JsonArray bracelets = seed.getAsJsonArray("bracelets");
                JsonArray found = account == null ? new JsonArray()
                        : where(where(bracelets, "owner", str(account, "Mobile")), "deviceCode", query(ex, "code"));
                if (found.size() == 0) {
                    envelope(ex, api, token, fail(404, "设备不存在"));
                } else {
                    bracelets.remove(found.get(0));
                    envelope(ex, api, token, ok(null));
                }
                return;
            }
            case LOGOUT: {
                if (token != null) {
                    sessions.remove(token);
                }
                envelope(ex, api, token, ok(null));
                return;
            }
            case CreateFeedback: {
                JsonObject account = token == null ? null : sessions.get(token);
                if (account == null) {
                    envelope(ex, api, token, fail(403, "未登录"));
                } else {
                    feedbacks.add(vars.get("content"));
                    envelope(ex, api, token, ok(null));
                }
                return;
            }
            case GET_LISTEDUCATIONTYPES:
                envelope(ex, api, token, ok(seed.get("educations")));
                return;
            case POST_ACCOUNTS_CHANGEADDRESS: {
                JsonObject account = token == null ? null : sessions.get(token);
                if (account == null) {
                    envelope(ex, api, token, fail(403, "未登录"));
                } else if (where(where(seed.getAsJsonArray("streets"), "RegionId", str(req, "regionId")), "Id", str(req, "serviceAreaId")).size() == 0) {
                    envelope(ex, api, token, fail(1005, "所在区或街道不存在"));
                } else {
                    keepAddress(account, str(req, "regionId"), str(req, "serviceAreaId"), str(req, "subAddress"));
                    envelope(ex, api, token, ok(null));
                }
                return;
            }
            case POST_ACCOUNTS_CHANGEEDUCATION: {
                JsonObject account = token == null ? null : sessions.get(token);
                String id = query(ex.getRequestURI().getRawQuery()).get("educationId");
                JsonObject education = null;
                for (JsonElement e : seed.getAsJsonArray("educations")) {
                    if (str(e.getAsJsonObject(), "id").equals(id)) {
                        education = e.getAsJsonObject();
                    }
                }
                if (account == null || education == null) {
                    envelope(ex, api, token, fail(1004, "学历不存在"));
                } else {
                    account.addProperty("EducationId", id);
                    account.addProperty("EducationName", str(education, "name"));
                    envelope(ex, api, token, ok(null));
                }
                return;
            }
            case ChangeNickName:
            case ChangeNameOnly: {
                JsonObject account = token == null ? null : sessions.get(token);
                if (account == null) {
                    envelope(ex, api, token, fail(403, "未登录"));
                } else {
                    account.addProperty(api == Contants.APIURL.ChangeNickName ? "Nick" : "Name", vars.get("name"));
                    envelope(ex, api, token, ok(null));
                }
                return;
            }
            case POST_TV_TVCOMMITLOGIN: {
                // 电视端的二维码：$$Ttv^...^生成时间^...$$，三分钟内有效
                String barCode = str(req, "barCode");
                String[] parts = barCode.split("\\^");
                boolean fresh = parts.length >= 7 && System.currentTimeMillis() - Long.parseLong(parts[5]) <= 3 * 60 * 1000;
                if (token == null || sessions.get(token) == null || !fresh) {
                    envelope(ex, api, token, fail(1005, "二维码已失效"));
                } else {
                    tvLogins.add(barCode);
                    envelope(ex, api, token, ok(null));
                }
                return;
            }
            case GET_EXTRA_LOADAPPVERSION: {
                JsonObject latest = seed.getAsJsonObject("appVersion");
                JsonObject rst = new JsonObject();
                rst.addProperty("hasNew", !str(latest, "version").equals(str(req, "appVersion")));
                rst.addProperty("forceUpdate", false);
                rst.addProperty("silence", false);
                rst.addProperty("description", str(latest, "description"));
                rst.addProperty("url", baseUrl() + "download/" + str(latest, "file"));
                envelope(ex, api, token, ok(rst));
                return;
            }
            default:
                reply(ex, 404, "not found");
        }
    }

    /** 新接口（ResponseNewEntity：code、message、data）：健康教育的栏目、文章 */
    private void routeNewApi(HttpExchange ex, String path) throws Exception {
        String token = ex.getRequestHeaders().getFirst("Bear");
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        JsonObject req = readBody(ex);
        JsonObject rst = new JsonObject();
        if (path.equals("Articles/Columns")) {
            JsonArray columns = new JsonArray();
            for (JsonElement c : seed.getAsJsonArray("articleColumns")) {
                if (str(c.getAsJsonObject(), "categoryCode").equals(query.get("categoryCode"))) {
                    columns.add(c);
                }
            }
            rst.addProperty("code", 200);
            rst.add("data", columns);
        } else if (path.equals("Articles/Search")) {
            // 按分类（categoryId 为栏目的 categoryCode，空为全部）、栏目和标题关键字过滤，按页返回
            long colId = req.has("colId") && !req.get("colId").isJsonNull() ? req.get("colId").getAsLong() : 0;
            String keyword = str(req, "query");
            String category = query.containsKey("categoryId") ? query.get("categoryId") : "";
            java.util.Set<Long> columnsOfCategory = new java.util.HashSet<>();
            for (JsonElement c : seed.getAsJsonArray("articleColumns")) {
                if (category.isEmpty() || str(c.getAsJsonObject(), "categoryCode").equals(category)) {
                    columnsOfCategory.add(c.getAsJsonObject().get("id").getAsLong());
                }
            }
            JsonArray records = new JsonArray();
            for (JsonElement a : seed.getAsJsonArray("articles")) {
                JsonObject article = a.getAsJsonObject();
                if (columnsOfCategory.contains(article.get("articleColumn").getAsLong())
                        && (colId == 0 || article.get("articleColumn").getAsLong() == colId)
                        && str(article, "title").contains(keyword)) {
                    records.add(article);
                }
            }
            int size = req.has("size") ? req.get("size").getAsInt() : 10;
            int current = req.has("current") ? Math.max(req.get("current").getAsInt(), 1) : 1;
            JsonArray page = new JsonArray();
            for (int i = (current - 1) * size; i < records.size() && i < current * size; i++) {
                page.add(records.get(i));
            }
            JsonObject pages = new JsonObject();
            pages.add("records", page);
            rst.addProperty("code", 200);
            rst.add("data", pages);
        } else {
            rst.addProperty("code", 404);
            rst.addProperty("message", "not found");
        }
        String key = token == null ? null : sessionKeys.get(token);
        reply(ex, 200, SignUtils.aesEncrypt(GSON.toJson(rst), "utf-8", AES, key != null ? key : ContantsParams.AESKEY, ""));
    }

    /** 请求地址中查询参数 name 的值，没有则为空串 */
    private static String query(HttpExchange ex, String name) throws Exception {
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals(name)) {
                    return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                }
            }
        }
        return "";
    }

    /** 签约申请（线上）：记录、详情、服务包、协议、家庭成员、撤销，以及社保缴费（缴费是计费服务：只记下申请，不会自己变为已付） */
    private JsonObject signApplication(Contants.APIURL api, JsonObject account, Map<String, String> vars, JsonObject req, HttpExchange ex) throws Exception {
        JsonArray mine = where(seed.getAsJsonArray("hseSigns"), "owner", str(account, "Mobile"));
        if (api == Contants.APIURL.GET_SIGNED_LISTAPPLICATIONS) {
            return ok(mine);
        }
        if (api == Contants.APIURL.GET_ACCOUNTS_SENDPAYCODE) {
            outbox.put(query(ex, "moblie"), String.format("%06d", RANDOM.nextInt(1000000)));
            return ok(null);
        }
        // 签约编号：路径里唯一的变量，否则在查询串或请求正文里
        String sid = !vars.isEmpty() ? vars.values().iterator().next()
                : api == Contants.APIURL.GET_SOCIALPAY_GETSOCIALPAYMENT ? query(ex, "sid") : str(req, "signNO");
        JsonArray found = where(mine, "SignId", sid);
        if (found.size() == 0) {
            return fail(404, "签约申请不存在");
        }
        JsonObject sign = found.get(0).getAsJsonObject();
        switch (api) {
            case GET_LOADUSERAPPLICATIONBYSID:
                return ok(sign);
            case GET_LISTSIGNSERVICEPRICE: {
                // 所签服务包的服务包历史：其下各服务包（bag）及服务项
                JsonArray packages = new JsonArray();
                JsonObject history = new JsonObject();
                JsonArray bags = new JsonArray();
                for (JsonElement b : where(seed.getAsJsonArray("serviceBags"), "SERVICE_PACKAGE_ID", str(sign, "packageId"))) {
                    JsonObject bag = b.getAsJsonObject().deepCopy();
                    bag.add("HSEServiceItemHistoryList", bag.remove("ServiceItemList"));
                    for (JsonElement item : bag.getAsJsonArray("HSEServiceItemHistoryList")) {
                        item.getAsJsonObject().addProperty("BRIEF", str(item.getAsJsonObject(), "NAME"));
                    }
                    bags.add(bag);
                }
                history.add("HSEServicebagshistoryList", bags);
                packages.add(history);
                return ok(packages);
            }
            case GET_LOADAGREEMENT_BYSINGID: {
                JsonObject agreement = new JsonObject();
                agreement.addProperty("content", "<p>家庭医生签约服务协议</p><p>甲方：" + str(sign, "FirstPartySignName") + "</p><p>乙方："
                        + str(sign, "ServiceGroupName") + "</p><p>服务期：" + str(sign, "FromTime") + "至" + str(sign, "ToTime") + "</p>");
                return ok(agreement);
            }
            case GET_LISTFAMILYMEMBERBYSIGNID: {
                JsonArray members = new JsonArray();
                if (sign.has("Members") && sign.get("Members").isJsonArray()) {
                    for (JsonElement m : sign.getAsJsonArray("Members")) {
                        JsonObject member = new JsonObject();
                        member.add("Name", m.getAsJsonObject().get("UserName"));
                        member.add("RelationshipDictCode", m.getAsJsonObject().get("DictCode"));
                        members.add(member);
                    }
                }
                return ok(members);
            }
            case POST_SIGNED_CANCELAPPLICATION:
                if (!"请求".equals(str(sign, "State"))) {
                    return fail(1060, "该申请已不能撤销");
                }
                sign.addProperty("State", "撤销");
                return ok(null);
            case GET_SOCIALPAY_GETSOCIALPAYMENT: {
                // 金额以分计，全部由社保个人账户支付
                int total = (int) Math.round(Double.parseDouble(str(sign, "CurrentMoney").isEmpty() ? "0" : str(sign, "CurrentMoney")) * 100);
                JsonObject bill = new JsonObject();
                bill.addProperty("pay", "待付款".equals(str(sign, "State")));
                bill.addProperty("noPayReason", "待付款".equals(str(sign, "State")) ? "" : "该签约不需缴费");
                bill.addProperty("cashShouldPay", 0);
                bill.addProperty("personShouldPay", total);
                bill.addProperty("socialShouldPay", 0);
                bill.addProperty("subsidyShouldPay", 0);
                bill.addProperty("totalPay", total);
                return ok(bill);
            }
            case POST_SOCIALPAY_SUBMITSOCIALPAY: {
                if (!str(req, "VCode").equals(outbox.get(str(req, "mobile")))) {
                    return fail(1061, "验证码错误");
                }
                // 计费服务的替身：扣款申请只记下，签约仍待付款
                sign.add("payRequest", req);
                JsonObject rst = ok(null);
                rst.addProperty("RstMsg", "缴费申请已提交");
                return rst;
            }
            default:
                return fail(404, "not found");
        }
    }

    /** 家庭医生签约（线下）：家庭组成员、个人档案与登记、签约地址、机构、团队、服务包、服务期、频次和签约申请 */
    private JsonObject familySign(Contants.APIURL api, String mobile, Map<String, String> vars, JsonObject req) {
        JsonObject fs = seed.getAsJsonObject("familySign");
        JsonArray archives = fs.getAsJsonArray("archives");
        switch (api) {
            case GET_FAMILIESDATAIL:
                if (where(families(mobile), "f_ID", vars.get("f_id")).size() == 0) {
                    return fail(404, "家庭组不存在");
                }
                return ok(where(fs.getAsJsonArray("members"), "f_ID", vars.get("f_id")));
            case POST_GETGRDAQYXX: {
                // 没有档案时 RstData 为空
                JsonArray found = where(where(archives, "zjlxdm", str(req, "zjlxdm")), "zjhm", str(req, "zjhm"));
                return ok(found.size() == 0 ? null : found.get(0));
            }
            case POST_USERREGISTE: {
                if (str(req, "zjhm").isEmpty() || str(req, "jzdxqbm").isEmpty()) {
                    return fail(1040, "证件号码和签约地址不能为空");
                }
                JsonArray found = where(where(archives, "zjlxdm", str(req, "zjlxdm")), "zjhm", str(req, "zjhm"));
                JsonObject archive = found.size() == 0 ? null : found.get(0).getAsJsonObject();
                if (archive == null) {
                    archive = new JsonObject();
                    archive.addProperty("zjlxdm", str(req, "zjlxdm"));
                    archive.addProperty("zjhm", str(req, "zjhm"));
                    archive.add("qyJlxx", new JsonArray());
                    archive.add("daGrJbxx", new JsonObject());
                    archive.getAsJsonObject("daGrJbxx").addProperty("grdaid", "DA" + (1001 + archives.size()));
                    archive.getAsJsonObject("daGrJbxx").addProperty("jtdaid", "JT" + (1001 + archives.size()));
                    archives.add(archive);
                }
                JsonObject da = archive.getAsJsonObject("daGrJbxx");
                for (String field : new String[]{"xm", "zjlxdm", "zjhm", "xbdm", "csrq", "sjhm", "czlxdm", "jzdssbm", "jzddsbm",
                        "jzdxqbm", "jzdjdbm", "jzdjwcbm"}) {
                    da.addProperty(field, str(req, field));
                }
                return ok(archive);
            }
            case POST_ADDRESSIINFO:
                return ok(where(fs.getAsJsonArray("addresses"), "sjdzbm", str(req, "sjdzbm")));
            case POST_GETHOSPITALLIST: {
                // 不给区时为全市的机构
                JsonArray cityOrgs = where(fs.getAsJsonArray("orgs"), "cityCode", str(req, "cityCode"));
                return ok(str(req, "regionCode").isEmpty() ? cityOrgs : where(cityOrgs, "regionCode", str(req, "regionCode")));
            }
            case POST_LISTDOCTORTEAM:
                return ok(where(fs.getAsJsonArray("teams"), "jgdm", str(req, "jgdm")));
            case POST_GETFWBXX:
                if (where(where(fs.getAsJsonArray("teams"), "jgdm", str(req, "jgbm")), "tddm", str(req, "tddm")).size() == 0) {
                    return fail(404, "该团队不在此机构");
                }
                return ok(fs.get("packages"));
            case POST_BASETIME: {
                // 从今天起签一年或两年
                JsonArray list = new JsonArray();
                java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA);
                for (int years = 1; years <= 2; years++) {
                    java.util.Calendar end = java.util.Calendar.getInstance();
                    end.add(java.util.Calendar.YEAR, years);
                    end.add(java.util.Calendar.DAY_OF_MONTH, -1);
                    JsonObject time = new JsonObject();
                    time.addProperty("dateType", String.valueOf(years));
                    time.addProperty("startDate", day.format(new java.util.Date()));
                    time.addProperty("endDate", day.format(end.getTime()));
                    time.addProperty("desc", years + "年（" + str(time, "startDate") + "至" + str(time, "endDate") + "）");
                    list.add(time);
                }
                JsonObject base = new JsonObject();
                base.add("list", list);
                JsonArray rst = new JsonArray();
                rst.add(base);
                return ok(rst);
            }
            case GET_GETFWPC:
                return ok(fs.get("frequencies"));
            case POST_SAVESIGNSAPPLY: {
                // 申请记为待审核；签约记录列表按 owner 列出
                JsonArray applies = seed.getAsJsonArray("signApplies");
                JsonObject apply = new JsonObject();
                apply.addProperty("owner", mobile);
                apply.addProperty("lsh", "SQ" + (1001 + applies.size()));
                for (String field : new String[]{"grdaid", "xm", "qyjgdm", "qytddm", "qytdmc", "zjg"}) {
                    apply.addProperty(field, str(req, field));
                }
                apply.addProperty("ztbm", "1");
                apply.addProperty("ztmc", "待审核");
                apply.addProperty("xybz", "0");
                // 服务包按其在服务包目录中的类别记为基础或个性化
                JsonArray jcFwb = new JsonArray();
                JsonArray gxhFwb = new JsonArray();
                for (JsonElement e : req.getAsJsonArray("qyfwb")) {
                    JsonObject fwb = new JsonObject();
                    for (String field : new String[]{"fwbid", "fwbbm", "fwbmc", "fwbjg", "fwbjgbm", "fwbjgfs"}) {
                        fwb.add(field, e.getAsJsonObject().get(field));
                    }
                    boolean personalized = where(fs.getAsJsonObject("packages").getAsJsonArray("gxhFwb"), "id", str(fwb, "fwbid")).size() > 0;
                    (personalized ? gxhFwb : jcFwb).add(fwb);
                }
                apply.add("jcFwb", jcFwb);
                apply.add("gxhFwb", gxhFwb);
                applies.add(apply);
                JsonObject rst = new JsonObject();
                rst.addProperty("qysqlsh", str(apply, "lsh"));
                return ok(rst);
            }
            default:
                return fail(404, "not found");
        }
    }

    /** 两癌筛查：机构、项目、排班、筛查人、妇幼档案、订单和问卷 */
    private JsonObject twoCancer(Contants.APIURL api, String mobile, Map<String, String> vars, JsonObject req) {
        JsonObject tc = seed.getAsJsonObject("twoCancer");
        JsonArray persons = tc.getAsJsonArray("persons");
        JsonArray orders = tc.getAsJsonArray("orders");
        switch (api) {
            case GET_GETAREAS:
                return ok(tc.get("areas"));
            case GET_GETORGS: {
                // 推荐机构，或某地区的机构；第 page 页（从 1 起）
                JsonArray orgs = "1".equals(vars.get("recommend")) ? where(tc.getAsJsonArray("orgs"), "recommend", "1")
                        : where(tc.getAsJsonArray("orgs"), "area", vars.get("area"));
                int size = Integer.parseInt(vars.get("size"));
                int from = (Integer.parseInt(vars.get("page")) - 1) * size;
                JsonArray page = new JsonArray();
                for (int i = from; i < orgs.size() && i < from + size; i++) {
                    page.add(orgs.get(i));
                }
                return ok(page);
            }
            case GET_GETVACCINES:
                return ok(vars.get("page").equals("1") ? where(where(tc.getAsJsonArray("vaccines"), "organId", vars.get("organId")),
                        "type", vars.get("type")) : new JsonArray());
            case GET_GETSCHEDULES: {
                // 明天起三天的排班
                JsonArray schedules = new JsonArray();
                java.util.Calendar day = java.util.Calendar.getInstance();
                for (int i = 1; i <= 3; i++) {
                    day.add(java.util.Calendar.DAY_OF_MONTH, 1);
                    JsonObject schedule = new JsonObject();
                    schedule.addProperty("scheduleId", i);
                    schedule.addProperty("scheduleDate", new java.text.SimpleDateFormat("yyyy-MM-dd").format(day.getTime()));
                    schedule.addProperty("scheduleWeek", new java.text.SimpleDateFormat("EEEE", java.util.Locale.CHINA).format(day.getTime()));
                    schedules.add(schedule);
                }
                return ok(schedules);
            }
            case GET_SCHEDULEPERIODS:
                return ok(tc.get("periods"));
            case GET_TWOCANCERPERSONS:
                return ok(where(persons, "owner", mobile));
            case POST_CREATETWOCANCERPERSON:
            case POST_UPDATETWOCANCERPERSON: {
                if (!str(req, "code").equals(outbox.get(str(req, "mobile")))) {
                    return fail(1001, "验证码错误");
                }
                JsonObject person = api == Contants.APIURL.POST_CREATETWOCANCERPERSON ? new JsonObject()
                        : byId(where(persons, "owner", mobile), str(req, "id"));
                if (person == null) {
                    return fail(404, "筛查人不存在");
                }
                if (api == Contants.APIURL.POST_CREATETWOCANCERPERSON) {
                    person.addProperty("owner", mobile);
                    person.addProperty("id", "p" + (persons.size() + 1) + RANDOM.nextInt(1000));
                    persons.add(person);
                }
                for (String field : new String[]{"name", "identityId", "mobile", "address"}) {
                    person.addProperty(field, str(req, field));
                }
                String id = str(req, "identityId");
                person.addProperty("age", id.length() < 10 ? 0
                        : java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - Integer.parseInt(id.substring(6, 10)));
                person.addProperty("gender", id.length() < 17 ? "" : (id.charAt(16) - '0') % 2 == 0 ? "女" : "男");
                return ok(null);
            }
            case GET_DELETETWOCANCERPERSON: {
                JsonObject person = byId(where(persons, "owner", mobile), vars.get("id"));
                if (person == null) {
                    return fail(404, "筛查人不存在");
                }
                persons.remove(person);
                return ok(null);
            }
            case GET_MCHISDATA: {
                // 没有档案时给一份空白档案
                JsonArray found = where(tc.getAsJsonArray("mchis"), "idcard", vars.get("cardNo"));
                JsonObject record = found.size() > 0 ? found.get(0).getAsJsonObject() : new JsonObject();
                if (found.size() == 0) {
                    for (String field : new String[]{"domicileAddr", "teamNo", "height", "weight", "prov", "city", "county", "town",
                            "village", "cyc", "checkIdentity", "mensesAge", "menopause", "menopauseAge", "delivery", "deliveryAge",
                            "lactation", "breastfeedingTime", "nation", "nationality"}) {
                        record.addProperty(field, "");
                    }
                }
                return ok(record);
            }
            case GET_MCHISDICTIONARY:
                return ok(tc.get("dictionary"));
            case GET_ADDRESSCODE:
                return ok(where(tc.getAsJsonArray("addresses"), "PNODE", vars.get("pnode")));
            case POST_SAVEMCHISDATA: {
                JsonArray records = tc.getAsJsonArray("mchis");
                JsonArray found = where(records, "idcard", str(req, "idcard"));
                JsonObject record = found.size() > 0 ? found.get(0).getAsJsonObject() : new JsonObject();
                if (found.size() == 0) {
                    record.addProperty("sysId", "M" + (records.size() + 1));
                    records.add(record);
                }
                for (Map.Entry<String, JsonElement> e : req.entrySet()) {
                    if (!e.getKey().equals("sysId")) {
                        record.add(e.getKey(), e.getValue());
                    }
                }
                return ok(saved(record));
            }
            case POST_SUBMITORDER: {
                JsonObject mchis = req.getAsJsonObject("MchisOrder");
                JsonObject person = byId(where(persons, "owner", mobile), str(req, "vacUserId"));
                JsonObject vaccine = byId(tc.getAsJsonArray("vaccines"), str(req, "vacId"));
                JsonArray period = where(tc.getAsJsonArray("periods"), "id", str(req, "timeId"));
                if (person == null || vaccine == null || period.size() == 0) {
                    return fail(400, "预约信息有误");
                }
                // 约一个号，该时段少一个
                int left = Integer.parseInt(str(period.get(0).getAsJsonObject(), "leftCnt"));
                if (left <= 0) {
                    return fail(400, "该时段已约满");
                }
                period.get(0).getAsJsonObject().addProperty("leftCnt", String.valueOf(left - 1));
                JsonObject order = new JsonObject();
                order.addProperty("owner", mobile);
                order.addProperty("id", String.valueOf(9100 + orders.size()));
                order.addProperty("sysId", str(mchis, "sysId"));
                order.addProperty("healthNo", str(mchis, "health_no"));
                order.addProperty("status", 1);
                order.addProperty("vacUserId", str(person, "id"));
                order.addProperty("vacUserName", str(person, "name"));
                order.addProperty("vacUserAge", str(person, "age"));
                order.addProperty("vacUserTel", str(person, "mobile"));
                order.addProperty("vacUserCard", str(person, "identityId"));
                order.addProperty("vacUserGender", str(person, "gender"));
                order.addProperty("vacUserAddr", str(person, "address"));
                order.addProperty("organId", str(req, "organId"));
                order.addProperty("organName", str(req, "organName"));
                order.addProperty("vacName", str(vaccine, "name"));
                order.addProperty("orderDate", str(mchis, "orderDate"));
                JsonObject p = period.get(0).getAsJsonObject();
                order.addProperty("time", str(p, "startTime") + "-" + str(p, "endTime"));
                order.addProperty("createTime", System.currentTimeMillis());
                orders.add(order);
                return ok(saved(order));
            }
            case GET_ORDERS: {
                // 状态在 sts 中的订单，新的在前
                List<String> sts = java.util.Arrays.asList(vars.get("sts").split(","));
                JsonArray mine = new JsonArray();
                for (JsonElement e : where(orders, "owner", mobile)) {
                    if (sts.contains(str(e.getAsJsonObject(), "status"))) {
                        mine.add(view(e.getAsJsonObject()));
                    }
                }
                List<JsonElement> sorted = new ArrayList<>();
                mine.forEach(sorted::add);
                sorted.sort((a, b) -> Long.compare(b.getAsJsonObject().get("createTime").getAsLong(), a.getAsJsonObject().get("createTime").getAsLong()));
                int size = Integer.parseInt(vars.get("size"));
                int from = (Integer.parseInt(vars.get("page")) - 1) * size;
                JsonArray page = new JsonArray();
                for (int i = from; i < sorted.size() && i < from + size; i++) {
                    page.add(sorted.get(i));
                }
                return ok(page);
            }
            case GET_ORDER:
            case GET_CANCERORDER: {
                JsonObject order = byId(where(orders, "owner", mobile), vars.get("orderId"));
                if (order == null) {
                    return fail(404, "订单不存在");
                }
                if (api == Contants.APIURL.GET_ORDER) {
                    return ok(view(order));
                }
                if (order.get("status").getAsInt() != 1) {
                    return fail(400, "该预约不能取消");
                }
                order.addProperty("status", 6);
                return ok(null);
            }
            case POST_GETQUESTIONNAIRE:
                return ok(tc.getAsJsonObject("questionnaires").get(str(req, "classify")));
            case POST_SUBQUESTIONNAIRE: {
                JsonObject answer = new JsonObject();
                for (String field : new String[]{"userId", "organId", "classify", "totalScore"}) {
                    answer.addProperty(field, str(req, field));
                }
                // 答卷不带订单号：属于应用刚查过问卷状态的那张订单
                answer.addProperty("orderId", questionnaireOrders.get(str(req, "userId") + "/" + str(req, "organId")));
                answer.add("questions", req.get("questions"));
                tc.getAsJsonArray("answers").add(answer);
                return ok(null);
            }
            default: {
                // 这张订单的问卷是否已填：classify1 为知识问卷，classify2 为满意度调查
                questionnaireOrders.put(str(req, "userId") + "/" + str(req, "organId"), str(req, "orderId"));
                JsonArray mine = where(where(where(tc.getAsJsonArray("answers"), "userId", str(req, "userId")), "organId", str(req, "organId")),
                        "orderId", str(req, "orderId"));
                JsonObject verify = new JsonObject();
                verify.addProperty("classify1", where(mine, "classify", "1").size() > 0 ? 1 : 0);
                verify.addProperty("classify2", where(mine, "classify", "2").size() > 0 ? 1 : 0);
                return ok(verify);
            }
        }
    }

    /** 手环（设备替身）：测量数据、位置、设置和收到的指令 */
    private JsonObject bracelet(Contants.APIURL api, JsonObject device, Map<String, String> vars, JsonObject req, HttpExchange ex) throws Exception {
        switch (api) {
            case POST_DATAS_LISTDEVICEBP:
            case POST_DATAS_LISTDEVICEHEARTRATE:
            case POST_DATAS_LISTDEVICETEMPETURE: {
                // count 为 1 时只要最新一条，否则为 from 到 to（不含）之间的，新的在前
                String kind = api == Contants.APIURL.POST_DATAS_LISTDEVICEBP ? "bp"
                        : api == Contants.APIURL.POST_DATAS_LISTDEVICEHEARTRATE ? "hr" : "tp";
                List<JsonObject> readings = timed(device.getAsJsonObject("readings").getAsJsonArray(kind), "testTime");
                JsonArray out = new JsonArray();
                for (JsonObject r : readings) {
                    String day = str(r, "testTime").substring(0, 10);
                    if (req.get("count").getAsInt() == 1 ? out.size() == 0
                            : day.compareTo(str(req, "from")) >= 0 && day.compareTo(str(req, "to")) < 0) {
                        out.add(r);
                    }
                }
                return ok(out);
            }
            case GET_LOADBRACELETSET:
                return ok(device.get("set"));
            case POST_CREATEBRACELETSET:
                // 保存时没送的设置项保留原值
                if (!device.has("set")) {
                    device.add("set", new JsonObject());
                }
                for (Map.Entry<String, JsonElement> e : req.entrySet()) {
                    device.getAsJsonObject("set").add(e.getKey(), e.getValue());
                }
                return ok(null);
            case GET_BRACELET_SUBMITBRACELETORDER:
                device.getAsJsonArray("commands").add(query(ex, "orderType"));
                return ok(null);
            case GET_NEWESTLOCATION: {
                List<JsonObject> track = timed(device.getAsJsonArray("track"), "time");
                JsonArray out = new JsonArray();
                if (!track.isEmpty()) {
                    out.add(track.get(0));
                }
                return ok(out);
            }
            default: {
                // 轨迹按时间先后：第一个点是起点
                JsonArray out = new JsonArray();
                List<JsonObject> track = timed(device.getAsJsonArray("track"), "time");
                java.util.Collections.reverse(track);
                for (JsonObject p : track) {
                    if (str(p, "time").compareTo(vars.get("startTime")) >= 0 && str(p, "time").compareTo(vars.get("endTime")) <= 0) {
                        out.add(p);
                    }
                }
                return ok(out);
            }
        }
    }

    /** 带时间的记录：daysAgo 天前（缺省今天），at 为那天已过去时间的比例（今天为到此刻为止的），换算成时间写入 field，新的在前 */
    private static List<JsonObject> timed(JsonArray list, String field) {
        java.util.Calendar today = java.util.Calendar.getInstance();
        long now = today.getTimeInMillis();
        today.set(java.util.Calendar.HOUR_OF_DAY, 0);
        today.set(java.util.Calendar.MINUTE, 0);
        today.set(java.util.Calendar.SECOND, 0);
        today.set(java.util.Calendar.MILLISECOND, 0);
        long start = today.getTimeInMillis();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            int daysAgo = r.has("daysAgo") ? r.get("daysAgo").getAsInt() : 0;
            long dayStart = start - daysAgo * 24L * 3600 * 1000;
            long at = dayStart + (long) (r.get("at").getAsDouble() * (daysAgo == 0 ? now - start : 24L * 3600 * 1000 - 1000));
            r.addProperty(field, new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(at)));
            out.add(r);
        }
        out.sort((a, b) -> str(b, field).compareTo(str(a, field)));
        return out;
    }

    /** 订单返回给客户端的样子：带机构、项目，预约日为毫秒 */
    private JsonObject view(JsonObject order) {
        JsonObject tc = seed.getAsJsonObject("twoCancer");
        JsonObject out = order.deepCopy();
        long day = 24L * 3600 * 1000;
        if (order.has("daysFromNow")) {
            out.addProperty("date", System.currentTimeMillis() + order.get("daysFromNow").getAsLong() * day);
            out.addProperty("createTime", System.currentTimeMillis() + (order.get("daysFromNow").getAsLong() - 7) * day);
        } else {
            try {
                out.addProperty("date", new java.text.SimpleDateFormat("yyyyMMddHHmmss").parse(str(order, "orderDate")).getTime());
            } catch (java.text.ParseException e) {
                out.addProperty("date", order.get("createTime").getAsLong());
            }
        }
        out.add("orgnEntity", byId(tc.getAsJsonArray("orgs"), str(order, "organId")));
        JsonArray vaccine = where(where(tc.getAsJsonArray("vaccines"), "organId", str(order, "organId")), "name", str(order, "vacName"));
        out.add("vacVaccineEntity", vaccine.size() == 0 ? null : vaccine.get(0));
        return out;
    }

    /** 保存后的答复：只带 sysId */
    private static JsonObject saved(JsonObject record) {
        JsonObject saved = new JsonObject();
        saved.addProperty("sysId", str(record, "sysId"));
        return saved;
    }

    private static JsonObject byId(JsonArray list, String id) {
        JsonArray found = where(list, "id", id);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    /** 医院的一条预约记录 */
    private JsonObject appointment(String unifiedOrgCode, String appointmentCode) {
        JsonArray found = where(where(seed.getAsJsonArray("appointments"), "unifiedOrgCode", unifiedOrgCode),
                "appointmentCode", appointmentCode);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    /** 列表中 field 等于 value 的项 */
    /** 居民的地址：区、街道的编码和名称（名称由编码查得），详细地址 */
    private void keepAddress(JsonObject account, String regionId, String streetId, String address) {
        account.addProperty("Region", regionId);
        account.addProperty("StreetId", streetId);
        account.addProperty("Address", address);
        for (JsonElement r : where(seed.getAsJsonArray("regions"), "Code", regionId)) {
            account.addProperty("RegionName", str(r.getAsJsonObject(), "Name"));
        }
        for (JsonElement t : where(seed.getAsJsonArray("streets"), "Id", streetId)) {
            account.addProperty("StreetName", str(t.getAsJsonObject(), "Name"));
        }
    }

    private static JsonArray where(JsonArray list, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            if (str(e.getAsJsonObject(), field).equals(value)) {
                out.add(e);
            }
        }
        return out;
    }

    /** 列表的前 n 项 */
    private static JsonArray first(JsonArray list, String n) {
        JsonArray out = new JsonArray();
        int count = n == null ? list.size() : Integer.parseInt(n);
        for (int i = 0; i < list.size() && i < count; i++) {
            out.add(list.get(i));
        }
        return out;
    }

    private static Map<String, String> query(String rawQuery) throws Exception {
        Map<String, String> q = new ConcurrentHashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    q.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                }
            }
        }
        return q;
    }

    /** 登录成功：新的会话令牌和会话密钥 */
    private JsonObject login(JsonObject account) {
        String token = randomString(32);
        String appKey = randomString(16);
        sessions.put(token, account);
        sessionKeys.put(token, appKey);
        JsonObject rst = new JsonObject();
        rst.addProperty("uid", str(account, "UserId"));
        rst.addProperty("token", token);
        rst.addProperty("userSysToken", str(account, "userSysToken"));
        rst.addProperty("accid", str(account, "ImID"));
        rst.addProperty("acctoken", "im-" + randomString(12));
        rst.addProperty("appKey", appKey);
        return rst;
    }

    private JsonObject findAccount(String field, String value) {
        for (JsonObject a : accounts) {
            if (value != null && value.equals(str(a, field))) {
                return a;
            }
        }
        return null;
    }

    /** 应答所用的密钥：与客户端 JsonCallBack 的选择一致 */
    private String responseKey(Contants.APIURL api, String token) {
        switch (api) {
            case POST_USERSYS_LOGINFORCODE:
            case GET_USERSYS_LOGINFORTOKEN:
            case GET_ACCOUNTS_LOGINFROMFAMILY:
            case POST_LOGINBYLINGXI:
            case GET_USERSYS_SENDMOBILECODE:
            case GET_CREATEIDENTIFICATION:
            case GET_EXTRA_LOADAPPVERSION:
            case GET_LASTEST_VERSION_FNFO:
            case POST_REGISTUSERV2:
            // 退出登录：应用发出请求后即换回默认密钥，用它读答复
            case LOGOUT:
                return ContantsParams.DEFAULTAESKEY;
            default:
                String key = token == null ? null : sessionKeys.get(token);
                return key != null ? key : ContantsParams.AESKEY;
        }
    }

    /** 请求正文 {"data": 密文}：依次试默认密钥、当前密钥和各会话密钥 */
    private JsonObject readBody(HttpExchange ex) throws IOException {
        String body = readAll(ex.getRequestBody());
        if (body.trim().isEmpty()) {
            return new JsonObject();
        }
        JsonObject wrapper = JsonParser.parseString(body).getAsJsonObject();
        if (!wrapper.has("data")) {
            return wrapper;
        }
        String data = wrapper.get("data").getAsString();
        List<String> keys = new ArrayList<>();
        keys.add(ContantsParams.DEFAULTAESKEY);
        keys.add(ContantsParams.AESKEY);
        keys.addAll(sessionKeys.values());
        for (String key : keys) {
            try {
                JsonElement json = JsonParser.parseString(SignUtils.aesDecrypt(data, "utf-8", AES, key, ""));
                if (json.isJsonObject()) {
                    return json.getAsJsonObject();
                }
            } catch (Exception ignored) {
                // 不是这个密钥
            }
        }
        throw new IOException("request body can't be decrypted");
    }

    private JsonObject ok(Object rstData) {
        JsonObject o = new JsonObject();
        o.addProperty("isOK", true);
        o.addProperty("ErrorCode", 0);
        o.addProperty("ErrorMsg", "");
        o.add("RstData", GSON.toJsonTree(rstData));
        o.addProperty("RstMsg", "");
        return o;
    }

    private JsonObject fail(int code, String msg) {
        JsonObject o = ok(null);
        o.addProperty("isOK", false);
        o.addProperty("ErrorCode", code);
        o.addProperty("ErrorMsg", msg);
        return o;
    }

    private void envelope(HttpExchange ex, Contants.APIURL api, String token, JsonObject envelope) throws Exception {
        reply(ex, 200, SignUtils.aesEncrypt(GSON.toJson(envelope), "utf-8", AES, responseKey(api, token), ""));
    }

    private static void reply(HttpExchange ex, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** 路径模板 {xxx} 与实际路径匹配，返回各变量；不匹配为 null */
    static Map<String, String> match(String template, String path) throws Exception {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{([^}]+)\\}").matcher(template);
        StringBuilder regex = new StringBuilder();
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]*)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(template.substring(last)));
        Matcher pm = Pattern.compile(regex.toString()).matcher(path);
        if (!pm.matches()) {
            return null;
        }
        Map<String, String> vars = new ConcurrentHashMap<>();
        for (int i = 0; i < names.size(); i++) {
            // 路径中的“+”就是加号（只有查询串里它才代表空格）
            vars.put(names.get(i), URLDecoder.decode(pm.group(i + 1).replace("+", "%2B"), "UTF-8"));
        }
        return vars;
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static String randomString(int length) {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789";
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return sb.toString();
    }
}
