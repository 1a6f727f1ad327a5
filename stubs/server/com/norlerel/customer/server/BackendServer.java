// Stand-in for the app's own HTTP backend (http://203.0.113.10|.1/interface/*.php) and for WeChat's sign-in API
// (https://api.weixin.qq.com/sns/...): a small in-memory server, written from the app's calls, seeded from seed.json.
package com.norlerel.customer.server;

/*
 * PROTOCOL. Requests: form POST (application/x-www-form-urlencoded, UTF-8; query parameters are read too) to
 * /interface/<name>.php with `action`. Replies: JSON with a string `code`: "201" ok, "202" no (more) data, "301" failure,
 * "304" token expired (swapped out: swap it and retry), "309" token unknown. Every reply also carries the form that
 * CooperationActivity reads: `status` "success" (201/202) or "failure" with `reason` ("令牌错误" on 304/309, which
 * R.string.token_err_str must equal). `data` is a JSON object or array. A [T] action needs a valid `token`; its user is
 * the token's user (a `userId` parameter is accepted but the token decides). Unmarked actions need no token; those
 * marked [G] also serve guests (any token) but answer 304 to a token that has been swapped out.
 *
 * token.php      swapToken {token}: 201 {token, userId} a new token, the old one answers 304 from now on (an old token may
 *                still be swapped, as the app does on 304); unknown token 309.
 * userLogin.php  userLogin {phone, password}: 201 {userId, token} | 301 unknown phone or wrong password.
 *                userQuickLogin {phone}: 201 {userId, token}; a new phone is registered on the spot. The SMS code is
 *                  checked on the app by the SMSSDK stand-in, so the server trusts the phone it is sent; 303 is
 *                  therefore never sent by this server.
 *                checkPhone {phone}: 201 not registered | 301 registered.
 *                register {phone, password (6+), isCompany, companyTrade, companySize, province, city}: 201 {userId} |
 *                  301 phone taken or bad input. The app then logs in with userLogin.
 *                resetPassword {phone, password (6+)}: 201 | 301 unknown phone or bad password. App logs in after.
 *                userThirdPartyLogin {openId, loginType}: 201 {userId, token}; a new openId gets an account with an empty
 *                  nickname and head, which the app fills from WeChat.
 *                userId is the phone for phone accounts and "wx<n>" for WeChat ones.
 * getPersonalInfo.php
 *                getUserPersonalInfo [T] {userId}: 201 data{head_url, user_nickname, user_email}.
 *                getLawyerPersonalInfo [T] {lawyerId}: 201 data{lawyer: lawyer_id, lawyer_name, lawyer_star, recommend_star,
 *                  lawyer_province, lawyer_city, head_id, lawyer_phone, lawyer_office, lawyer_professional_life,
 *                  lawyer_completed_order_number, lawyer_university, lawyer_degree, lawyer_self_introduction,
 *                  lawyer_register_time, is_authentication, lawyer_credential, lawyer_email, lawyer_online_state,
 *                  out_url, skill_1 (= skill_name = lawyer_skill_name), lawyer_head (= out_url)} | 301 unknown.
 *                getAllLawyerInfo [G] {lawyerSkill, lawyerCity ("不限" = any), sortMethod, pageNow (from 0)}: 201 data[lawyer]
 *                  20 a page | 202 page empty. sortMethod with "年" sorts by professional life, with "星"/"评"/"推荐"
 *                  by recommend_star, with "单"/"量" by completed orders, else seed order.
 *                recommendLawyers {recommendType lawsuit|nonLawsuit}: 201 data[lawyer] | 202.
 *                matchLawyers [G] {type (skill), city, professionalLife "1" under 5 years | "5" 5 to 10 | "10" 10 and more |
 *                  "不限"}: 201 data[lawyer] | 202.
 * usermodify.php getContactInformation [T]: 201 data{contactName, contactPhoneNumber, companyName}.
 *                resetUserHead [T] {imgHead Base64 JPEG, originalNameHead}: 201 {head_url} (served at /img/) | 301.
 *                resetNickName {nickName}, resetEmail {userEmail}, modifyContactName {contactName},
 *                modifyContactPhoneNumber {contactPhoneNumber}, modifyCompanyName {companyName} [T]: 201 | 301 empty.
 * order.php      Order: order_id, lawyer_id, lawyer_name, lawyer_head, product_type, product_name, total_fee ("x.00"),
 *                  order_state "00" unpaid | "11" in progress | "20" finished | "90" cancelled, is_commented "0"|"1",
 *                  create_time, pay_time, finish_time, cancel_time ("yyyy-MM-dd HH:mm:ss" or ""), pay_type.
 *                getMyOrder [T] {page (from 0), orderStatus allOrder | inProgress ("00", "11") | finished ("20") |
 *                  cancelled ("90")}: 201 data[order] newest first, 5 a page | 202 page empty.
 *                getMyOrderDetail [T] {orderId}: 201 data{order} | 301 not the user's.
 *                createOrder [T] {orderId (may be ""), lawyerId, productName, productType}: 201 data{order} a new "00"
 *                  order priced from the product (an orderId that is the user's unpaid order: 201 as it is) | 301.
 *                  The reply's order also carries what the pay SDKs are given: pay_info (Alipay's order string
 *                  out_trade_no="..."&subject="..."&total_fee="...") and WeChat's partner_id, prepay_id, nonce_str,
 *                  time_stamp, sign (a fresh prepay each time; nothing checks the sign).
 *                payOrder [T] {orderId, payType}: records the payment the app reports: "00" -> "11", 201 | 301.
 *                getUnionPayUrl [T] {orderId}: 201 data "<server>/interface/third_party/unionPay.php?orderId=.." | 301.
 *                cancelMyOrder [T] {orderId}: "00" -> "90"; confirmMyOrder: "11" -> "20"; deleteMyOrder: "20"/"90"
 *                  removed. 201 | 301 wrong state or not the user's.
 *                commentMyOrder [T] {orderId, qualityStar, attitudeStar "1".."5", commentContent}: on a "20" order not
 *                  yet commented: 201 | 301.
 *                getMyOrderComment [T] {orderId}: 201 data{comment} | 202 none. Comment: quality_star, attitude_star,
 *                  comment_content, comment_time, user_id, user_nickname, user_phone.
 *                getLawyerComment [T] {lawyerId}: 201 data{comment_no (count), comment_data[comment] newest first}.
 * third_party/unionPay.php (GET page, the UnionPay stand-in) ?orderId: the order and a pay form; POST {orderId, pay=1}
 *                pays it (payType unionpay) and calls unionObj.SetUnionPaySuccess() and OnUnionPaySuccess(orderId).
 * product.php    Product: id, name, image, brief_introduction, actual_price, unit, service_content; one lawyer:
 *                  lawyer_id, lawyer_name, out_url, lawyer_self_introduction; three (法律保障服务): major_/secondary_/
 *                  third_ + lawyer_id, lawyer_name, lawyer_head, lawyer_self_introduction, professional_life, skill_name.
 *                getLegalProtectionProduct / getNonLitigationProduct: 201 data[product] of type 法律保障服务 / 非诉讼业务.
 *                getProductDetail {productId (or productName, as the home buttons name theirs), productType}: 201
 *                  data{product} | 301.
 *                getRecommendProduct: 201 data[product + product_id, product_type, product_name,
 *                  product_brief_introduction, product_image].
 *                getRecommendLawyer: 201 data[lawyer + id], best recommend_star first.
 *                getElectricitySupplier: 201 data[{name, image}].
 * consult.php    Question status "1" open, "2" closed.
 *                checkQuestionStatus [T]: 201 data{question_id, question_status} of the latest question | 202 none.
 *                submitQuestion [T] {questionType, questionContent, province, city}: 201 data{question_id} | 301 one is open.
 *                closeQuestion [T] {isSatisfied, comment}: closes the open question, 201 | 301 none open.
 *                getLawyerCount [T]: 201 {count} lawyers who received the open question (same skill or city) | 301.
 * invoice.php    toGetInvoice [T]: 201 data[{order_id, total_fee, pay_time, product_name}] paid orders not yet invoiced.
 *                submitToGetInvoice [T] {orderId "id[,id..]", invoiceTitle, totalFee (their sum), province, city,
 *                  contactName, contactPhoneNumber, detailAddress}: 201 | 301.
 * banner.php     getBanner: 201 data[{photo_abstract, link_url, serial_num, out_url}].
 * checkVersion.php checkVersion {clientType}: 201 data{version_code, force_update, update_url, features} | 202.
 *                (release(versionCode, forceUpdate) publishes a newer client from a test; its download is not served.)
 * feedback.php   feedback [T] {content, clientType}: 201 | 301 empty.
 * userDemand.php cooperationBusiness [T] {demandType3, name, queryNumber, biaodiPrice, price, registerAddress,
 *                  serviceTime, isCompany}: 201 {message}.
 *                submitLawsuit [T] {lawsuitName, lawsuitDetail, contactName, contactPhoneNumber, province, city,
 *                  detailAddress}: 201 | 301 a field empty.
 * third_party/guoJing.php getGuojingLawCity: 201 data[{city}], message ["city"..] (cities of the seed offices).
 *                getGuojingLawAddress {city}: 201 data = message = [{office, address}] | 301 none in that city.
 *                submitReserveInformation [T] {name, registrationPhone, city, office, address, reserveTime}: 201 | 301
 *                  unknown office. (Also answered on third_party/partner.php.)
 * third_party/partner.php getReserveInformation [T]: 201 data{user_name, registration_phone, city, office, address,
 *                reserve_time} the latest | 202 none.
 * WeChat (GET):  /sns/oauth2/access_token ?appid&secret&code&grant_type: {access_token, expires_in, refresh_token,
 *                  openid = "wx_" + code, scope} | {errcode, errmsg} on an empty code.
 *                /sns/userinfo ?access_token&openid: {openid, nickname, sex, headimgurl} (sent without charset, as the
 *                  app reads it as ISO-8859-1 and re-decodes UTF-8) | {errcode, errmsg}.
 * Images (GET):  /img/<name>: an uploaded head, else a plain placeholder PNG. Seed paths "/img/.." get the server base.
 * (refuse("token.swapToken", "301") makes an endpoint's action answer that code from then on, for a test.)
 */

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer {
    static final int ORDER_PAGE = 5;
    static final int LAWYER_PAGE = 20;
    static final String TOKEN_ERROR = "令牌错误";
    static final String LEGAL = "法律保障服务";
    static final String WX_PARTNER = "1000000001";
    static final String[] TEAM = {"major_", "secondary_", "third_"};
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final HttpServer http;
    private final String base;
    private final JsonObject seed;
    private final Map<String, JsonObject> lawyers = new LinkedHashMap<>();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();   // every token issued -> userId
    private final Map<String, String> current = new HashMap<>();  // userId -> its one valid token
    private final Map<String, String> wechat = new HashMap<>();   // WeChat access_token -> openid
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final List<JsonObject> comments = new ArrayList<>();
    private final List<JsonObject> questions = new ArrayList<>();
    private final List<JsonObject> invoices = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final List<JsonObject> demands = new ArrayList<>();
    private final List<JsonObject> reservations = new ArrayList<>();
    private final Map<String, String> refused = new HashMap<>();  // "endpoint.action" -> the code it answers
    private int seq;

    /** A reply that ends an action early (bad token, failed check). */
    static class Fail extends RuntimeException {
        final JsonObject reply;

        Fail(JsonObject reply) {
            super(reply.get("code").getAsString(), null, false, false);
            this.reply = reply;
        }
    }

    private BackendServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        try (Reader in = new InputStreamReader(BackendServer.class.getResourceAsStream("seed.json"), UTF_8)) {
            seed = GSON.fromJson(in, JsonObject.class);
        }
        for (JsonElement e : seed.getAsJsonArray("lawyers")) {
            JsonObject l = e.getAsJsonObject();
            String id = s(l, "lawyer_id");
            put(l, "id", id, "head_id", id, "lawyer_phone", id, "is_authentication", "1", "skill_name", s(l, "skill_1"),
                    "lawyer_skill_name", s(l, "skill_1"), "out_url", "/img/lawyer_" + id + ".png", "lawyer_head", "/img/lawyer_" + id + ".png");
            lawyers.put(id, l);
        }
        for (JsonElement e : seed.getAsJsonArray("products")) {
            e.getAsJsonObject().addProperty("image", "/img/product_" + s(e.getAsJsonObject(), "id") + ".png");
        }
        withBase(seed);
        http.createContext("/", this::handle);
    }

    /** The order tabs by the states they show; allOrder shows all. */
    private static final Map<String, List<String>> ORDER_TABS = Map.of("inProgress", List.of("00", "11"),
            "finished", List.of("20"), "cancelled", List.of("90"));

    public static BackendServer start() {
        try {
            BackendServer server = new BackendServer();
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    /** Publishes a new version of the Android client (clientType 1): what checkVersion answers from now on. */
    public synchronized void release(String versionCode, String forceUpdate) {
        put(seed.getAsJsonObject("versions").getAsJsonObject("1"), "version_code", versionCode, "force_update", forceUpdate,
                "update_url", base + "/download/customer-" + versionCode + ".apk");
    }

    /** From now on the endpoint's action ("token.swapToken") answers the code, as a backend that refuses it. */
    public synchronized void refuse(String action, String code) {
        refused.put(action, code);
    }

    /** A copy of the account kept for the user id, or null: what the server stored. */
    public synchronized JsonObject account(String userId) {
        JsonObject u = users.get(userId);
        return u == null ? null : u.deepCopy();
    }

    private void withBase(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                JsonElement v = f.getValue();
                if (v.isJsonPrimitive() && v.getAsString().startsWith("/img/")) {
                    f.setValue(new JsonPrimitive(base + v.getAsString()));
                } else {
                    withBase(v);
                }
            }
        } else if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(this::withBase);
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> p = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        parse(new String(ex.getRequestBody().readAllBytes(), UTF_8), p);
        String type = "application/json; charset=UTF-8";
        int status = 200;
        byte[] body;
        try {
            if (path.startsWith("/img/")) {
                type = path.endsWith(".jpg") ? "image/jpeg" : "image/png";
                body = image(path.substring(5));
            } else if (path.startsWith("/sns/")) {
                type = "application/json";
                body = GSON.toJson(weChat(path, p)).getBytes(UTF_8);
            } else if (path.equals("/interface/third_party/unionPay.php")) {
                type = "text/html; charset=UTF-8";
                body = unionPay(p).getBytes(UTF_8);
            } else if (path.startsWith("/interface/") && path.endsWith(".php")) {
                JsonObject reply;
                try {
                    reply = answer(path.substring(11, path.length() - 4), p.getOrDefault("action", ""), p);
                } catch (Fail f) {
                    reply = f.reply;
                }
                body = GSON.toJson(reply).getBytes(UTF_8);
            } else {
                status = 404;
                body = "{}".getBytes(UTF_8);
            }
        } catch (RuntimeException e) {
            status = 500;
            body = e.toString().getBytes(UTF_8);
            type = "text/plain; charset=UTF-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) into.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
    }

    private JsonObject answer(String endpoint, String action, Map<String, String> p) {
        if (refused.containsKey(endpoint + "." + action)) return reply(refused.get(endpoint + "." + action));
        switch (endpoint + "." + action) {
            case "token.swapToken": {
                String userId = tokens.get(p.getOrDefault("token", ""));
                if (userId == null) return reply("309");
                return login(userId);
            }
            case "userLogin.userLogin": {
                JsonObject u = byField("phone", p.get("phone"));
                if (u == null || s(u, "password").isEmpty() || !s(u, "password").equals(p.get("password"))) {
                    return fail("手机号或密码错误");
                }
                return login(s(u, "user_id"));
            }
            case "userLogin.userQuickLogin": {
                JsonObject u = byField("phone", need(p, "phone"));
                return login(s(u != null ? u : newUser(p.get("phone"), "", ""), "user_id"));
            }
            case "userLogin.checkPhone":
                return byField("phone", need(p, "phone")) == null ? reply("201") : fail("手机号已注册");
            case "userLogin.register": {
                if (byField("phone", need(p, "phone")) != null) return fail("手机号已注册");
                String password = password(p);
                JsonObject u = newUser(p.get("phone"), "", "");
                u.addProperty("password", password);
                for (String k : new String[]{"isCompany", "companyTrade", "companySize", "province", "city"}) {
                    u.addProperty(k, p.getOrDefault(k, ""));
                }
                return put(reply("201"), "userId", s(u, "user_id"));
            }
            case "userLogin.resetPassword": {
                JsonObject u = byField("phone", need(p, "phone"));
                if (u == null) return fail("手机号未注册");
                u.addProperty("password", password(p));
                return reply("201");
            }
            case "userLogin.userThirdPartyLogin": {
                String openId = need(p, "openId");
                JsonObject u = byField("open_id", openId);
                return login(s(u != null ? u : newUser("", openId, p.getOrDefault("loginType", "")), "user_id"));
            }
            case "getPersonalInfo.getUserPersonalInfo":
                return ok(pick(user(p), "head_url", "user_nickname", "user_email"));
            case "getPersonalInfo.getLawyerPersonalInfo":
                user(p);
                return ok(lawyer(p.get("lawyerId")));
            case "getPersonalInfo.getAllLawyerInfo": {
                guest(p);
                String sort = p.getOrDefault("sortMethod", "");
                String key = sort.contains("年") ? "lawyer_professional_life"
                        : sort.matches(".*[星评荐].*") ? "recommend_star"
                        : sort.matches(".*[单量].*") ? "lawyer_completed_order_number" : null;
                List<JsonObject> found = lawyers(l -> any(p.get("lawyerSkill"), s(l, "skill_1"))
                        && (any(p.get("lawyerCity"), s(l, "lawyer_city")) || any(p.get("lawyerCity"), s(l, "lawyer_province"))));
                if (key != null) found.sort(Comparator.comparingDouble((JsonObject l) -> Double.parseDouble(s(l, key))).reversed());
                return page(found, p.get("pageNow"), LAWYER_PAGE);
            }
            case "getPersonalInfo.recommendLawyers":
                return rows(lawyers(l -> s(l, "recommend").equals(p.get("recommendType"))));
            case "getPersonalInfo.matchLawyers": {
                guest(p);
                String life = p.getOrDefault("professionalLife", "不限");
                int from = life.matches("\\d+") ? Integer.parseInt(life) : 0, to = from == 1 ? 4 : from == 5 ? 10 : 99;
                return rows(lawyers(l -> any(p.get("type"), s(l, "skill_1"))
                        && any(p.get("city"), s(l, "lawyer_city"))
                        && Integer.parseInt(s(l, "lawyer_professional_life")) >= from
                        && Integer.parseInt(s(l, "lawyer_professional_life")) <= to));
            }
            case "usermodify.getContactInformation":
                return ok(pick(user(p), "contactName", "contactPhoneNumber", "companyName"));
            case "usermodify.resetUserHead": {
                JsonObject u = user(p);
                byte[] jpeg;
                try {
                    jpeg = Base64.getMimeDecoder().decode(need(p, "imgHead"));
                } catch (IllegalArgumentException e) {
                    return fail("头像数据错误");
                }
                String name = "head_" + s(u, "user_id") + "_" + (++seq) + ".jpg";
                images.put(name, jpeg);
                u.addProperty("head_url", base + "/img/" + name);
                return put(reply("201"), "head_url", s(u, "head_url"));
            }
            case "usermodify.resetNickName":
                return modify(p, "nickName", "user_nickname");
            case "usermodify.resetEmail":
                return modify(p, "userEmail", "user_email");
            case "usermodify.modifyContactName":
                return modify(p, "contactName", "contactName");
            case "usermodify.modifyContactPhoneNumber":
                return modify(p, "contactPhoneNumber", "contactPhoneNumber");
            case "usermodify.modifyCompanyName":
                return modify(p, "companyName", "companyName");
            case "order.getMyOrder": {
                String userId = s(user(p), "user_id");
                List<String> states = ORDER_TABS.getOrDefault(p.get("orderStatus"), Collections.emptyList());
                List<JsonObject> mine = orders.values().stream().filter(o -> s(o, "user_id").equals(userId)
                        && (states.isEmpty() || states.contains(s(o, "order_state")))).collect(Collectors.toList());
                Collections.reverse(mine);
                return page(mine, p.get("page"), ORDER_PAGE);
            }
            case "order.getMyOrderDetail":
                return ok(order(p, null));
            case "order.createOrder": {
                JsonObject u = user(p);
                JsonObject old = orders.get(p.getOrDefault("orderId", ""));
                if (old != null) {
                    return s(old, "user_id").equals(s(u, "user_id")) && s(old, "order_state").equals("00") ? ok(payable(old)) : fail("订单不能支付");
                }
                JsonObject product = null;
                for (JsonElement e : seed.getAsJsonArray("products")) {
                    JsonObject pr = e.getAsJsonObject();
                    if (s(pr, "name").equals(p.get("productName")) && s(pr, "type").equals(p.get("productType"))) product = pr;
                }
                if (product == null) return fail("产品不存在");
                JsonObject l = lawyers.get(p.getOrDefault("lawyerId", ""));
                if (l == null) l = lawyers.get(product.getAsJsonArray("lawyers").get(0).getAsString());
                String id = p.getOrDefault("orderId", "").isEmpty() ? LocalDateTime.now().format(DateTimeFormatter.ofPattern("MMddHHmmss")) + (++seq) : p.get("orderId");
                JsonObject o = put(pick(l, "lawyer_id", "lawyer_name", "lawyer_head"), "order_id", id, "user_id", s(u, "user_id"),
                        "product_type", s(product, "type"), "product_name", s(product, "name"), "total_fee", s(product, "actual_price"),
                        "order_state", "00", "is_commented", "0", "create_time", now(), "pay_time", "", "finish_time", "",
                        "cancel_time", "", "pay_type", "", "invoiced", "");
                orders.put(id, o);
                return ok(payable(o));
            }
            case "order.payOrder":
                pay(order(p, "00"), p.getOrDefault("payType", ""));
                return reply("201");
            case "order.getUnionPayUrl":
                return ok(new JsonPrimitive(base + "/interface/third_party/unionPay.php?orderId=" + s(order(p, "00"), "order_id")));
            case "order.cancelMyOrder":
                return move(order(p, "00"), "90", "cancel_time");
            case "order.confirmMyOrder":
                return move(order(p, "11"), "20", "finish_time");
            case "order.deleteMyOrder": {
                JsonObject o = order(p, null);
                if (!s(o, "order_state").equals("20") && !s(o, "order_state").equals("90")) return fail("订单不能删除");
                orders.remove(s(o, "order_id"));
                return reply("201");
            }
            case "order.commentMyOrder": {
                JsonObject u = user(p);
                JsonObject o = order(p, "20");
                String q = p.getOrDefault("qualityStar", ""), a = p.getOrDefault("attitudeStar", "");
                if (!s(o, "is_commented").equals("0") || !q.matches("[1-5]") || !a.matches("[1-5]")) return fail("不能评价");
                comments.add(0, put(pick(o, "order_id", "lawyer_id"), "quality_star", q, "attitude_star", a,
                        "comment_content", need(p, "commentContent"), "comment_time", now(), "user_id", s(u, "user_id"),
                        "user_nickname", s(u, "user_nickname"), "user_phone", s(u, "phone")));
                o.addProperty("is_commented", "1");
                return reply("201");
            }
            case "order.getMyOrderComment": {
                String orderId = s(order(p, null), "order_id");
                return comments.stream().filter(c -> s(c, "order_id").equals(orderId)).findFirst()
                        .map(BackendServer::ok).orElse(reply("202"));
            }
            case "order.getLawyerComment": {
                user(p);
                JsonArray list = new JsonArray();
                comments.stream().filter(c -> s(c, "lawyer_id").equals(p.get("lawyerId"))).forEach(list::add);
                JsonObject data = put(new JsonObject(), "comment_no", String.valueOf(list.size()));
                data.add("comment_data", list);
                return ok(data);
            }
            case "product.getLegalProtectionProduct":
                return ok(products(pr -> s(pr, "type").equals(LEGAL)));
            case "product.getNonLitigationProduct":
                return ok(products(pr -> s(pr, "type").equals("非诉讼业务")));
            case "product.getProductDetail": {
                JsonArray found = products(pr -> (s(pr, "id").equals(p.get("productId")) || s(pr, "name").equals(p.get("productName")))
                        && s(pr, "type").equals(p.get("productType")));
                return found.size() == 0 ? fail("产品不存在") : ok(found.get(0));
            }
            case "product.getRecommendProduct": {
                JsonArray found = products(pr -> pr.get("recommend").getAsBoolean());
                for (JsonElement e : found) {
                    for (String k : new String[]{"id", "type", "name", "brief_introduction", "image"}) {
                        e.getAsJsonObject().addProperty("product_" + k, s(e.getAsJsonObject(), k));
                    }
                }
                return ok(found);
            }
            case "product.getRecommendLawyer": {
                List<JsonObject> best = lawyers(l -> true);
                best.sort(Comparator.comparingDouble((JsonObject l) -> Double.parseDouble(s(l, "recommend_star"))).reversed());
                return rows(best);
            }
            case "product.getElectricitySupplier":
                return ok(seed.getAsJsonArray("suppliers"));
            case "consult.checkQuestionStatus": {
                JsonObject q = question(user(p), false);
                return q == null ? reply("202") : ok(pick(q, "question_id", "question_status"));
            }
            case "consult.submitQuestion": {
                JsonObject u = user(p);
                if (question(u, true) != null) return fail("已有进行中的咨询");
                need(p, "questionContent");
                JsonObject q = put(record(questions, u, p, "questionType", "questionContent", "province", "city"),
                        "question_id", String.valueOf(++seq), "question_status", "1");
                return ok(pick(q, "question_id"));
            }
            case "consult.closeQuestion": {
                JsonObject q = question(user(p), true);
                if (q == null) return fail("没有进行中的咨询");
                put(q, "question_status", "2", "isSatisfied", p.getOrDefault("isSatisfied", ""), "comment", p.getOrDefault("comment", ""));
                return reply("201");
            }
            case "consult.getLawyerCount": {
                JsonObject q = question(user(p), true);
                if (q == null) return fail("没有进行中的咨询");
                return put(reply("201"), "count", String.valueOf(lawyers(l -> s(l, "skill_1").equals(s(q, "questionType"))
                        || city(s(l, "lawyer_city")).equals(city(s(q, "city")))).size()));
            }
            case "invoice.toGetInvoice": {
                String userId = s(user(p), "user_id");
                JsonArray list = new JsonArray();
                orders.values().stream().filter(o -> s(o, "user_id").equals(userId) && !s(o, "pay_time").isEmpty()
                        && s(o, "invoiced").isEmpty()).forEach(o -> list.add(pick(o, "order_id", "total_fee", "pay_time", "product_name")));
                return ok(list);
            }
            case "invoice.submitToGetInvoice": {
                JsonObject u = user(p);
                BigDecimal sum = BigDecimal.ZERO;
                List<JsonObject> picked = new ArrayList<>();
                for (String id : need(p, "orderId").split(",")) {
                    JsonObject o = orders.get(id.trim());
                    if (o == null || !s(o, "user_id").equals(s(u, "user_id")) || s(o, "pay_time").isEmpty()
                            || !s(o, "invoiced").isEmpty()) return fail("订单不能开票");
                    sum = sum.add(new BigDecimal(s(o, "total_fee")));
                    picked.add(o);
                }
                if (sum.compareTo(new BigDecimal(need(p, "totalFee"))) != 0) return fail("金额不符");
                String invoiceId = String.valueOf(++seq);
                put(record(invoices, u, p, "orderId", "invoiceTitle", "totalFee", "province", "city", "contactName", "contactPhoneNumber",
                        "detailAddress"), "invoice_id", invoiceId);
                picked.forEach(o -> o.addProperty("invoiced", invoiceId));
                return reply("201");
            }
            case "banner.getBanner": {
                List<JsonObject> list = new ArrayList<>();
                seed.getAsJsonArray("banners").forEach(e -> list.add(e.getAsJsonObject()));
                list.sort(Comparator.comparingInt(b -> Integer.parseInt(s(b, "serial_num"))));
                return rows(list);
            }
            case "checkVersion.checkVersion": {
                JsonObject v = seed.getAsJsonObject("versions").getAsJsonObject(p.getOrDefault("clientType", ""));
                return v == null ? reply("202") : ok(v);
            }
            case "feedback.feedback": {
                JsonObject u = user(p);
                need(p, "content");
                record(feedback, u, p, "content", "clientType");
                return reply("201");
            }
            case "userDemand.cooperationBusiness": {
                record(demands, user(p), p, "demandType3", "name", "queryNumber", "biaodiPrice", "price", "registerAddress",
                        "serviceTime", "isCompany");
                return put(reply("201"), "message", "提交成功，我们会尽快与您联系");
            }
            case "userDemand.submitLawsuit": {
                JsonObject u = user(p);
                String[] fields = {"lawsuitName", "lawsuitDetail", "contactName", "contactPhoneNumber", "province", "city", "detailAddress"};
                for (String k : fields) need(p, k);
                record(demands, u, p, fields).addProperty("demandType3", "lawsuit");
                return reply("201");
            }
            case "third_party/guoJing.getGuojingLawCity": {
                JsonArray data = new JsonArray(), names = new JsonArray();
                seed.getAsJsonArray("offices").forEach(e -> {
                    if (!names.contains(e.getAsJsonObject().get("city"))) {
                        names.add(e.getAsJsonObject().get("city"));
                        data.add(pick(e.getAsJsonObject(), "city"));
                    }
                });
                JsonObject r = ok(data);
                r.add("message", names);
                return r;
            }
            case "third_party/guoJing.getGuojingLawAddress": {
                JsonArray list = offices(p.get("city"), null);
                if (list.size() == 0) return fail("该城市暂无办理机构");
                JsonObject r = ok(list);
                r.add("message", list);
                return r;
            }
            case "third_party/guoJing.submitReserveInformation":
            case "third_party/partner.submitReserveInformation": {
                JsonObject u = user(p);
                String name = need(p, "name"), phone = need(p, "registrationPhone"), time = need(p, "reserveTime");
                if (offices(p.get("city"), p.get("office")).size() == 0) return fail("办理机构不存在");
                put(record(reservations, u, p, "city", "office", "address"), "user_name", name, "registration_phone", phone,
                        "reserve_time", time);
                return reply("201");
            }
            case "third_party/partner.getReserveInformation": {
                String userId = s(user(p), "user_id");
                for (int i = reservations.size() - 1; i >= 0; i--) {
                    if (s(reservations.get(i), "user_id").equals(userId)) return ok(reservations.get(i));
                }
                return reply("202");
            }
            default:
                return fail("未知请求 " + endpoint + ".php " + action);
        }
    }

    // ---- replies

    static JsonObject reply(String code) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        boolean good = code.equals("201") || code.equals("202");
        r.addProperty("status", good ? "success" : "failure");
        if (!good) r.addProperty("reason", code.equals("301") ? "操作失败" : TOKEN_ERROR);
        return r;
    }

    static JsonObject ok(JsonElement data) {
        JsonObject r = reply("201");
        r.add("data", data);
        return r;
    }

    static JsonObject fail(String reason) {
        JsonObject r = reply("301");
        r.addProperty("reason", reason);
        return r;
    }

    static JsonObject rows(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return list.isEmpty() ? reply("202") : ok(a);
    }

    static JsonObject page(List<JsonObject> list, String page, int size) {
        int from = Integer.parseInt(page == null || page.isEmpty() ? "0" : page) * size;
        return rows(from >= list.size() ? List.of() : list.subList(from, Math.min(list.size(), from + size)));
    }

    // ---- users and tokens

    private JsonObject user(Map<String, String> p) {
        String token = p.getOrDefault("token", "");
        String userId = tokens.get(token);
        if (userId == null) throw new Fail(reply("309"));
        if (!token.equals(current.get(userId))) throw new Fail(reply("304"));
        return users.get(userId);
    }

    /** [G]: guests pass; a token that has been swapped out answers 304. */
    private void guest(Map<String, String> p) {
        String userId = tokens.get(p.getOrDefault("token", ""));
        if (userId != null && !p.get("token").equals(current.get(userId))) throw new Fail(reply("304"));
    }

    private JsonObject login(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        current.put(userId, token);
        return put(reply("201"), "userId", userId, "token", token);
    }

    private JsonObject newUser(String phone, String openId, String loginType) {
        String id = phone.isEmpty() ? "wx" + (100000 + ++seq) : phone;
        JsonObject u = put(new JsonObject(), "user_id", id, "phone", phone, "password", "", "open_id", openId, "login_type", loginType,
                "user_nickname", phone, "user_email", "", "head_url", "", "contactName", "", "contactPhoneNumber", phone, "companyName", "");
        users.put(id, u);
        return u;
    }

    private JsonObject byField(String field, String value) {
        return users.values().stream().filter(u -> s(u, field).equals(value)).findFirst().orElse(null);
    }

    private static String password(Map<String, String> p) {
        String pwd = p.getOrDefault("password", "");
        if (pwd.length() < 6) throw new Fail(fail("密码至少6位"));
        return pwd;
    }

    private JsonObject modify(Map<String, String> p, String param, String field) {
        user(p).addProperty(field, need(p, param));
        return reply("201");
    }

    // ---- orders, questions, records

    /** The token user's order named by orderId, in the given state unless null. */
    private JsonObject order(Map<String, String> p, String state) {
        String userId = s(user(p), "user_id");
        JsonObject o = orders.get(p.getOrDefault("orderId", ""));
        if (o == null || !s(o, "user_id").equals(userId)) throw new Fail(fail("订单不存在"));
        if (state != null && !s(o, "order_state").equals(state)) throw new Fail(fail("订单状态不符"));
        return o;
    }

    private static JsonObject move(JsonObject order, String state, String timeField) {
        put(order, "order_state", state, timeField, now());
        return reply("201");
    }

    /** A copy of the order with the pay parameters of the createOrder reply. */
    private static JsonObject payable(JsonObject order) {
        String id = s(order, "order_id"), nonce = UUID.randomUUID().toString().replace("-", "");
        String prepay = "wx" + id + nonce.substring(0, 8), time = String.valueOf(System.currentTimeMillis() / 1000);
        return put(order.deepCopy(), "pay_info", "out_trade_no=\"" + id + "\"&subject=\"" + s(order, "product_name")
                + "\"&total_fee=\"" + s(order, "total_fee") + "\"", "partner_id", WX_PARTNER, "prepay_id", prepay, "nonce_str", nonce,
                "time_stamp", time, "sign", UUID.nameUUIDFromBytes((prepay + nonce + time).getBytes(UTF_8)).toString().replace("-", ""));
    }

    private static void pay(JsonObject order, String payType) {
        move(order, "11", "pay_time");
        order.addProperty("pay_type", payType);
    }

    private JsonObject question(JsonObject user, boolean openOnly) {
        for (int i = questions.size() - 1; i >= 0; i--) {
            JsonObject q = questions.get(i);
            if (s(q, "user_id").equals(s(user, "user_id"))) return !openOnly || s(q, "question_status").equals("1") ? q : null;
        }
        return null;
    }

    private static JsonObject record(List<JsonObject> into, JsonObject user, Map<String, String> p, String... fields) {
        JsonObject r = new JsonObject();
        r.addProperty("user_id", s(user, "user_id"));
        for (String k : fields) r.addProperty(k, p.getOrDefault(k, ""));
        r.addProperty("create_time", now());
        into.add(r);
        return r;
    }

    // ---- seed lookups

    private JsonObject lawyer(String id) {
        JsonObject l = lawyers.get(id == null ? "" : id);
        if (l == null) throw new Fail(fail("律师不存在"));
        return l;
    }

    private List<JsonObject> lawyers(Predicate<JsonObject> which) {
        return lawyers.values().stream().filter(which).collect(Collectors.toList());
    }

    private JsonArray products(Predicate<JsonObject> which) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("products")) {
            JsonObject seedProduct = e.getAsJsonObject();
            if (!which.test(seedProduct)) continue;
            JsonObject pr = seedProduct.deepCopy();
            pr.remove("lawyers");
            JsonArray team = seedProduct.getAsJsonArray("lawyers");
            for (int i = 0; i < team.size(); i++) {
                JsonObject l = lawyers.get(team.get(i).getAsString());
                String pre = s(pr, "type").equals(LEGAL) ? TEAM[i] : "";
                for (String k : new String[]{"lawyer_id", "lawyer_name", "lawyer_head", "lawyer_self_introduction"}) pr.addProperty(pre + k, s(l, k));
                pr.addProperty(pre + "professional_life", s(l, "lawyer_professional_life"));
                pr.addProperty(pre + "skill_name", s(l, "skill_1"));
                pr.addProperty(pre + "out_url", s(l, "out_url"));
            }
            out.add(pr);
        }
        return out;
    }

    private JsonArray offices(String city, String office) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("offices")) {
            JsonObject o = e.getAsJsonObject();
            if (city(s(o, "city")).equals(city(city)) && (office == null || s(o, "office").equals(office))) out.add(pick(o, "office", "address"));
        }
        return out;
    }

    // ---- WeChat, UnionPay page, images

    private JsonObject weChat(String path, Map<String, String> p) {
        JsonObject r = new JsonObject();
        if (path.equals("/sns/oauth2/access_token") && !p.getOrDefault("code", "").isEmpty()) {
            String token = UUID.randomUUID().toString().replace("-", "");
            wechat.put(token, "wx_" + p.get("code"));
            put(r, "access_token", token, "expires_in", "7200", "refresh_token", UUID.randomUUID().toString().replace("-", ""),
                    "openid", wechat.get(token), "scope", "snsapi_userinfo");
        } else if (path.equals("/sns/userinfo") && wechat.containsKey(p.getOrDefault("access_token", ""))
                && wechat.get(p.get("access_token")).equals(p.get("openid"))) {
            String openId = p.get("openid");
            put(r, "openid", openId, "nickname", "微信用户" + openId.substring(Math.max(3, openId.length() - 4)), "sex", "1",
                    "headimgurl", base + "/img/wechat_" + openId + ".png");
        } else {
            put(r, "errcode", "40029", "errmsg", "invalid code or token");
        }
        return r;
    }

    private String unionPay(Map<String, String> p) {
        JsonObject o = orders.get(p.getOrDefault("orderId", ""));
        if (o == null) return "<html><body>订单不存在</body></html>";
        if ("1".equals(p.get("pay")) && s(o, "order_state").equals("00")) {
            pay(o, "unionpay");
            return "<html><body>支付成功<script>window.unionObj.SetUnionPaySuccess();window.unionObj.OnUnionPaySuccess('"
                    + s(o, "order_id") + "');</script></body></html>";
        }
        return "<html><head><meta charset=\"UTF-8\"><title>银联支付</title></head><body><p>" + s(o, "product_name") + "</p><p>"
                + s(o, "total_fee") + " 元</p><form method=\"post\"><input type=\"hidden\" name=\"orderId\" value=\"" + s(o, "order_id")
                + "\"><input type=\"hidden\" name=\"pay\" value=\"1\"><button type=\"submit\">确认支付</button></form></body></html>";
    }

    private byte[] image(String name) {
        if (images.containsKey(name)) return images.get(name);
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics g = img.getGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.35f, 0.9f));
        g.fillRect(0, 0, 64, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    // ---- small helpers

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Sets key/value pairs on o and returns it. */
    static JsonObject put(JsonObject o, String... pairs) {
        for (int i = 0; i < pairs.length; i += 2) o.addProperty(pairs[i], pairs[i + 1]);
        return o;
    }

    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) r.addProperty(k, s(o, k));
        return r;
    }

    static String need(Map<String, String> p, String key) {
        String v = p.getOrDefault(key, "").trim();
        if (v.isEmpty()) throw new Fail(fail("缺少" + key));
        return v;
    }

    /** "不限" or empty matches anything; else the names match, with or without a trailing 市. */
    static boolean any(String wanted, String value) {
        return wanted == null || wanted.isEmpty() || wanted.equals("不限") || city(wanted).equals(city(value));
    }

    static String city(String name) {
        return name == null ? "" : name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }
}
