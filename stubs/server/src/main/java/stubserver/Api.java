// Part of the stand-in for the app's backend server: the table of API paths (all POST) and the
// generic list/detail/count/write helpers they are built from. Every answer comes from the store.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import stubserver.StubServer.Part;
import stubserver.StubServer.Refuse;
import stubserver.StubServer.Req;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static stubserver.Store.arr;
import static stubserver.Store.num;
import static stubserver.Store.str;

final class Api {
    interface H { Object run(Req q); }

    private final Map<String, H> routes = new HashMap<>();
    private final Store st;
    private final String base;
    private final SecureRandom rnd = new SecureRandom();

    Api(Store st) {
        this.st = st;
        this.base = st.base;
        account(); scores(); shop(); partyApply(); chat(); notes(); books(); courses(); trainings();
        dashboards(); bulletins(); news(); reader(); instructions(); assessments(); questionnaires(); documents();
    }

    boolean has(String path) { return routes.containsKey(path); }

    Object call(Req q) { return routes.get(q.path).run(q); }

    private void S(String p, H h) { routes.put("hzlqswserver/" + p, h); }

    private void W(String p, H h) { routes.put("lqsw_website/" + p, h); }

    // ------------------------------------------------------------------ small helpers

    static JsonObject o(Object... kv) {
        JsonObject r = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) r.add((String) kv[i], json(kv[i + 1]));
        return r;
    }

    static JsonElement json(Object v) {
        if (v == null) return new JsonPrimitive("");
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return Shapes.num(((Number) v).doubleValue());
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Iterable) {
            JsonArray a = new JsonArray();
            for (Object x : (Iterable<?>) v) a.add(json(x));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    static JsonObject copy(JsonObject o) { return o.deepCopy(); }

    /** The logged-in user named by the form field "account". */
    JsonObject me(Req q) {
        String a = q.need("account");
        JsonObject u = st.user(a);
        if (u == null) throw new Refuse(1001, "账号不存在");
        return u;
    }

    String acct(Req q) { return q.s("account"); }

    JsonObject need(String family, String field, String value, String what) {
        JsonObject r = st.by(family, field, value);
        if (r == null) throw new Refuse(1008, what + "不存在");
        return r;
    }

    static boolean eq(JsonObject o, String f, String v) { return v.equals(str(o, f)); }

    /** Filters on field only when the parameter is given and some record carries that value. */
    static List<JsonObject> opt(List<JsonObject> l, String field, String v) {
        if (v.isEmpty() || "-1".equals(v)) return l;
        List<JsonObject> r = l.stream().filter(o -> eq(o, field, v)).collect(Collectors.toList());
        return r.isEmpty() && l.stream().noneMatch(o -> o.has(field)) ? l : r;
    }

    static boolean contains(JsonArray a, String v) {
        for (JsonElement e : a) if (e.isJsonPrimitive() && v.equals(e.getAsString())) return true;
        return false;
    }

    static List<String> strings(JsonArray a) {
        List<String> r = new ArrayList<>();
        for (JsonElement e : a) r.add(e.getAsString());
        return r;
    }

    static Comparator<JsonObject> byNum(String f) { return Comparator.comparing(o -> num(o, f)); }

    static Comparator<JsonObject> byStr(String f) { return Comparator.comparing(o -> str(o, f)); }

    /** One page of a list: items plus the page object {page,pageNum(size),totalNum,totalPage}. */
    static final class Pg {
        final List<JsonObject> items; final JsonObject po; final int page, size, total, pages;
        Pg(List<JsonObject> all, int page, int size) {
            this.size = size <= 0 ? 10 : size;
            this.page = page <= 0 ? 1 : page;
            total = all.size();
            pages = (total + this.size - 1) / this.size;
            int from = Math.min(total, (this.page - 1) * this.size);
            items = new ArrayList<>(all.subList(from, Math.min(total, from + this.size)));
            po = o("page", this.page, "pageNum", this.size, "totalNum", total, "totalPage", pages);
        }
        JsonObject flat(String key, JsonArray list) {
            return o(key, list, "currentPage", page, "pageSize", size, "totalNum", total, "totalPage", pages);
        }
    }

    static Pg pg(List<JsonObject> all, Req q, String pageKey, String sizeKey) {
        return new Pg(all, q.i(pageKey, 1), q.i(sizeKey, 10));
    }

    /** {listKey: shaped items, pageKey: page object} */
    static JsonObject paged(Pg p, String shape, Function<JsonObject, JsonObject> map, String listKey, String pageKey) {
        JsonArray a = new JsonArray();
        for (JsonObject x : p.items) a.add(Shapes.fill(shape, map.apply(x)));
        return o(listKey, a, pageKey, p.po);
    }

    static JsonArray shaped(String shape, List<JsonObject> l, Function<JsonObject, JsonObject> map) {
        JsonArray a = new JsonArray();
        for (JsonObject x : l) a.add(Shapes.fill(shape, map.apply(x)));
        return a;
    }

    String img(String name) { return base + "img/" + name + ".png"; }

    /** htmlUrl of a record: its own, or the server's detail page for it. */
    String page(String family, JsonObject r, String account) {
        String u = str(r, "htmlUrl");
        if (!u.isEmpty()) return u;
        return base + "lqsw_website/detail.do?f=" + family + "&id=" + str(r, "id") + (account.isEmpty() ? "" : "&account=" + account);
    }

    String saveFile(Part p) {
        int id = st.addBlob(p.type, p.data);
        String n = p.filename.replace('\\', '/');
        n = n.substring(n.lastIndexOf('/') + 1).replaceAll("[^A-Za-z0-9._-]", "_");
        return base + "files/" + id + "/" + (n.isEmpty() ? "file" : n);
    }

    List<String> saveFiles(Req q, Predicate<String> partName) {
        List<String> urls = new ArrayList<>();
        for (Map.Entry<String, List<Part>> e : q.files.entrySet()) {
            if (partName.test(e.getKey())) for (Part p : e.getValue()) urls.add(saveFile(p));
        }
        return urls;
    }

    String code() { return String.valueOf(100000 + rnd.nextInt(900000)); }

    String token() { return Long.toHexString(rnd.nextLong() & Long.MAX_VALUE) + Long.toHexString(System.nanoTime()); }

    boolean marked(String kind, String account, String id) {
        return st.first("marks", m -> eq(m, "kind", kind) && eq(m, "account", account) && eq(m, "target", id)) != null;
    }

    boolean mark(String kind, String account, String id) {
        if (marked(kind, account, id)) return false;
        st.add("marks", o("kind", kind, "account", account, "target", id, "createTime", Store.now()));
        return true;
    }

    JsonObject dept(String id) { return st.by("depts", "id", id); }

    String deptName(JsonObject rec) { return str(dept(str(rec, "deptId")), "deptName"); }

    String displayName(JsonObject u) {
        String n = str(u, "nickName");
        return n.isEmpty() ? str(u, "staffName") : n;
    }

    static JsonArray parseArray(String s) {
        try {
            JsonElement e = new JsonParser().parse(s);
            if (e.isJsonArray()) return e.getAsJsonArray();
            JsonArray a = new JsonArray();
            if (e.isJsonObject()) a.add(e);
            return a;
        } catch (RuntimeException ex) {
            throw new Refuse(1004, "参数格式错误：" + s);
        }
    }

    // ------------------------------------------------------------------ A: accounts and profile

    JsonObject userOut(JsonObject u) {
        JsonObject r = copy(u);
        r.addProperty("staffId", str(u, "id"));
        r.addProperty("userScoreSum", Math.round(balance(str(u, "account"))));
        r.addProperty("enterpriseId", "10000268");
        r.addProperty("department", deptName(u));
        r.addProperty("departmentNo", str(u, "deptId"));
        if (str(u, "cardNum").isEmpty()) r.addProperty("cardNum", str(u, "account"));
        return Shapes.fill("User", r);
    }

    private void account() {
        S("userLogin.do", q -> {
            String a = q.need("account"), pw = q.need("password");
            JsonObject u = st.user(a);
            if (u == null) throw new Refuse(1001, "账号不存在");
            if (!pw.equalsIgnoreCase(str(u, "password"))) throw new Refuse(1002, "密码错误");
            u.addProperty("token", token());
            u.addProperty("key", token());
            u.addProperty("status", "1");
            if (str(u, "accId").isEmpty()) u.addProperty("accId", "im" + str(u, "account"));
            u.addProperty("lastLogin", Store.now());
            return userOut(u);
        });
        routes.put("registerAccount.do", q -> {
            String a = q.need("account"), pw = q.need("password");
            if (st.user(a) != null) throw new Refuse(1005, "该账号已注册");
            JsonObject firstDept = st.list("depts").isEmpty() ? new JsonObject() : st.list("depts").get(0);
            st.add("users", o("account", a, "cardNum", a, "password", pw.toLowerCase(), "staffName", q.s("username"),
                    "nickName", q.s("nickname"), "sex", q.s("sex"), "homeTown", q.s("homeTown"), "govDuty", "1",
                    "userType", "5", "isPush", "y", "isPartyBatch", "0", "deptId", str(firstDept, "id"),
                    "accId", "im" + a, "createTime", Store.now()));
            return "注册成功";
        });
        S("getVerificationCode.do", q -> {
            String a = q.need("account"), type = q.s("msgType").isEmpty() ? "1" : q.s("msgType");
            if ("1".equals(type) && st.user(a) != null) throw new Refuse(1005, "该账号已注册");
            String c = code();
            st.codes.put(type + "|" + a, c);
            return c;
        });
        S("checkVerificationCode.do", q -> {
            String a = q.need("account"), c = q.need("verificationCode"), type = q.s("msgType").isEmpty() ? "1" : q.s("msgType");
            if (!c.equals(st.codes.get(type + "|" + a))) throw new Refuse(1006, "验证码错误");
            return "验证成功";
        });
        S("resetPasswordFirstStep.do", q -> {
            String a = q.need("account");
            if (resetUser(a) == null) throw new Refuse(1001, "账号不存在");
            String c = code();
            st.codes.put("reset|" + a, c);
            return c;
        });
        S("resetPasswordSecondStep.do", q -> {
            checkReset(q);
            return "验证成功";
        });
        S("resetPasswordThirdStep.do", q -> {
            JsonObject u = checkReset(q);
            u.addProperty("password", q.need("newPassword").toLowerCase());
            st.codes.remove("reset|" + q.s("account"));
            return "密码重置成功";
        });
        S("modPassword.do", q -> {
            JsonObject u = me(q);
            String old = q.need("oldPassword"), nw = q.need("newPassword");
            if (!old.equalsIgnoreCase(str(u, "password"))) throw new Refuse(1002, "原密码错误");
            u.addProperty("password", nw.toLowerCase());
            return 1;
        });
        S("modCXAccountInfo.do", q -> {
            JsonObject u = me(q);
            Set<String> locked = Set.of("id", "account", "cardNum", "password", "token", "key", "accId", "govDuty");
            for (JsonElement e : parseArray(q.need("modifyJson"))) {
                if (!e.isJsonObject()) continue;
                for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                    if (!f.getValue().isJsonNull() && !locked.contains(f.getKey())) u.add(f.getKey(), f.getValue());
                }
            }
            return 1;
        });
        S("uploadUserImage.do", q -> {
            JsonObject u = me(q);
            List<String> urls = saveFiles(q, n -> n.equals("imageData"));
            if (urls.isEmpty()) urls = saveFiles(q, n -> true);
            if (urls.isEmpty()) throw new Refuse(1004, "缺少必填参数：imageData");
            u.addProperty("headImage", urls.get(0));
            return urls.get(0);
        });
        S("qryAccountInfo.do", q -> {
            JsonObject u = copy(me(q));
            u.addProperty("deptName", deptName(u));
            return Shapes.fill("PostalDetails", u);
        });
        S("qryUserDept.do", q -> {
            JsonObject d = dept(str(me(q), "deptId"));
            return Shapes.fill("PersonalInfo", o("link_man", str(d, "linkMan"), "link_adress", str(d, "linkAddress"),
                    "name", str(d, "deptName"), "phone", str(d, "phone")));
        });
        S("getUserIsPush.do", q -> "n".equals(str(me(q), "isPush")) ? "n" : "y");
        S("setUserIsPush.do", q -> {
            JsonObject u = me(q);
            String v = q.s("isPush");
            if (!"y".equals(v) && !"n".equals(v)) v = "n".equals(str(u, "isPush")) ? "y" : "n";
            u.addProperty("isPush", v);
            return "设置成功";
        });
        S("saveHuaweiUserToken.do", q -> {
            JsonObject u = me(q);
            String t = q.need("token");
            u.addProperty("huaweiToken", t);
            st.add("pushTokens", o("account", str(u, "account"), "token", t, "createTime", Store.now()));
            return "保存成功";
        });
        S("qryNewVersion.do", q -> {
            JsonObject v = copy(st.config.getAsJsonObject("version"));
            String mine = q.s("versionCode").replaceAll("\\D", ""), latest = str(v, "versionCode2").replaceAll("\\D", "");
            boolean newer = !latest.isEmpty() && !mine.isEmpty() && Long.parseLong(latest) > Long.parseLong(mine);
            v.addProperty("hasNewVersion", newer ? "y" : "n");
            return Shapes.fill("Version", v);
        });
    }

    private JsonObject resetUser(String a) {
        JsonObject u = st.user(a);
        return u != null ? u : st.first("users", x -> eq(x, "staffPhone", a));
    }

    private JsonObject checkReset(Req q) {
        String a = q.need("account"), c = q.need("verifyCode");
        if (!c.equals(st.codes.get("reset|" + a))) throw new Refuse(1006, "验证码错误");
        JsonObject u = resetUser(a);
        if (u == null) throw new Refuse(1001, "账号不存在");
        return u;
    }

    // ------------------------------------------------------------------ B: score ledger, ranks, honours

    double earned(String account) {
        return st.find("scores", s -> eq(s, "account", account)).stream().mapToDouble(s -> num(s, "score")).sum();
    }

    double balance(String account) {
        return earned(account) - st.find("orders", x -> eq(x, "account", account)).stream().mapToDouble(x -> num(x, "cost")).sum();
    }

    /** Users passing the filter, ranked by earned points; isUser marks the caller. */
    List<JsonObject> ranking(Predicate<JsonObject> filter, String me) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject u : st.find("users", filter)) {
            String a = str(u, "account");
            r.add(o("id", str(u, "id"), "account", a, "name", str(u, "staffName"), "staffName", str(u, "staffName"),
                    "staff_name", str(u, "staffName"), "sysName", deptName(u), "score", earned(a), "isUser", a.equals(me) ? "y" : "n"));
        }
        r.sort(byNum("score").reversed());
        for (int i = 0; i < r.size(); i++) { r.get(i).addProperty("rank", i + 1); r.get(i).addProperty("userRank", i + 1); }
        return r;
    }

    static int rankOf(List<JsonObject> ranked) {
        for (JsonObject r : ranked) if (eq(r, "isUser", "y")) return num(r, "rank").intValue();
        return 0;
    }

    List<JsonObject> myScores(String a) {
        List<JsonObject> l = st.find("scores", s -> eq(s, "account", a));
        l.sort(byStr("createTime").reversed());
        return l;
    }

    JsonObject postScore(String a, List<JsonObject> shown, JsonObject po) {
        List<JsonObject> all = myScores(a);
        Function<Integer, Double> sum = t -> all.stream().filter(s -> num(s, "type").intValue() == t).mapToDouble(s -> num(s, "score")).sum();
        List<JsonObject> xx = all.stream().filter(s -> num(s, "type").intValue() == 3).collect(Collectors.toList());
        JsonArray items = shaped("ScoreItem", shown, x -> x);
        return Shapes.fill("PostScore", o("totalScore", earned(a), "scoreList", items, "list", items, "pageObject", po,
                "extra", o("basicScore", sum.apply(1), "extraScore", sum.apply(2),
                        "xxqgScore", o("xxqgScoreList", shaped("ScoreItem", xx, x -> x), "xxqgTotalScore", sum.apply(3)))));
    }

    private void scores() {
        S("scoreRecord/scoreRecordList.do", q -> {
            String a = str(me(q), "account");
            Pg p = pg(myScores(a), q, "pageNum", "pageSize");
            return postScore(a, p.items, p.po);
        });
        S("scoreRecord/qryZJYZPersonScore.do", q -> {
            String a = str(me(q), "account");
            return postScore(a, myScores(a), new Pg(myScores(a), 1, 1000).po);
        });
        S("scoreRecord/qryZJYZScoreRecord.do", q -> {
            String a = str(me(q), "account");
            List<JsonObject> l = myScores(a);
            if (q.i("type", 0) > 0) l = l.stream().filter(s -> num(s, "type").intValue() == q.i("type", 0)).collect(Collectors.toList());
            return shaped("CreditsLog", l, s -> o("activityName", str(s, "name"), "score", num(s, "score")));
        });
        S("scoreRecord/userScoreSum.do", q -> String.valueOf(Math.round(balance(str(me(q), "account")))));
        S("scoreRecord/qryZJYZCenterRankDepartmentList.do", q -> {
            JsonObject u = me(q);
            return shaped("Rank", ranking(x -> eq(x, "deptId", str(u, "deptId")), str(u, "account")), x -> x);
        });
        S("scoreRecord/qryZJYZCenterRankEnterpriseList.do", q -> shaped("Rank", ranking(x -> true, str(me(q), "account")), x -> x));
        S("scoreRecord/qryZJYZCenterRankUserInfo.do", q -> {
            JsonObject u = me(q);
            String a = str(u, "account");
            List<JsonObject> all = ranking(x -> true, a), mine = ranking(x -> eq(x, "deptId", str(u, "deptId")), a);
            int rank = rankOf(all), branchRank = rankOf(mine);
            long score = Math.round(earned(a));
            String org = str(st.config, "enterpriseName");
            JsonObject head = o("qryStatus", 1, "id", str(u, "id"), "account", a, "name", str(u, "staffName"), "staff_name", str(u, "staffName"),
                    "rank", rank, "systemRank", rank, "score", score, "partyBranchName", deptName(u), "partyBranchRank", branchRank,
                    "partyOrganizationName", org, "partyOrganizationRank", rank);
            JsonObject r = copy(head);
            r.add("header", head);
            r.add("list", json(all));
            r.add("partyBranchList", json(mine));
            r.add("partyOrganizationList", json(all));
            r.add("userInfo", o("name", str(u, "staffName"), "partyBranchName", deptName(u), "partyBranchRank", branchRank,
                    "partyOrganizationName", org, "partyOrganizationRank", rank, "score", score));
            return Shapes.fill("AccRanking", r);
        });
        S("scoreRecord/qryDeptScoreRanking.do", q -> {
            JsonObject u = me(q);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject d : st.list("depts")) {
                String id = str(d, "id");
                double s = st.find("users", x -> eq(x, "deptId", id)).stream().mapToDouble(x -> earned(str(x, "account"))).sum();
                l.add(o("id", id, "dept_id", id, "name", str(d, "deptName"), "deptName", str(d, "deptName"), "score", s,
                        "isUser", id.equals(str(u, "deptId")) ? "y" : "n"));
            }
            l.sort(byNum("score").reversed());
            JsonObject header = new JsonObject();
            for (int i = 0; i < l.size(); i++) {
                l.get(i).addProperty("rank", i + 1);
                if (eq(l.get(i), "isUser", "y")) header = l.get(i);
            }
            return Shapes.fill("OpenParty", o("list", json(l), "header", header));
        });
        S("personHonor/queryPersonHonorList.do", q -> {
            JsonObject u = me(q);
            return shaped("Honor", st.find("honors", h -> eq(h, "account", str(u, "account"))), h -> {
                JsonObject r = copy(h);
                r.addProperty("userId", str(u, "id"));
                return r;
            });
        });
        S("qryStaffDeclareList.do", q -> {
            JsonObject u = me(q);
            JsonArray l = shaped("Declare", st.find("declares", d -> eq(d, "account", str(u, "account"))), d -> {
                JsonObject r = copy(d);
                r.addProperty("staffId", num(u, "id"));
                r.addProperty("staffName", str(u, "staffName"));
                r.addProperty("deptId", str(u, "deptId"));
                return r;
            });
            return o("list", l, "msg", l.size() == 0 ? "暂无申报记录" : "");
        });
        S("partyAffairs/partyAffairsList.do", q -> {
            Pg p = pg(st.list("partyAffairs"), q, "pageNum", "pageSize");
            JsonObject r = paged(p, "OpenItem", x -> {
                JsonObject c = copy(x);
                c.addProperty("htmlUrl", page("partyAffairs", x, acct(q)));
                return c;
            }, "list", "pageObject");
            r.add("header", Shapes.fill("OpenHeader", new JsonObject()));
            return r;
        });
    }

    // ------------------------------------------------------------------ C: points shop

    JsonObject goodsOut(JsonObject g) {
        JsonObject r = copy(g);
        r.addProperty("goodsId", str(g, "id"));
        return r;
    }

    JsonObject orderOut(JsonObject x) {
        JsonObject r = copy(x);
        r.addProperty("goodsScore", str(x, "cost"));
        return Shapes.fill("Order", r);
    }

    private void shop() {
        S("qryCXPartyBuildingRedeemHomePage.do", q -> {
            String a = str(me(q), "account");
            Map<String, JsonObject> types = new LinkedHashMap<>();
            for (JsonObject g : opt(st.list("goods"), "type", q.s("type"))) {
                JsonObject t = types.computeIfAbsent(str(g, "typeId"), k -> o("typeId", k, "typeName", str(g, "typeName"), "goodsList", new JsonArray()));
                t.getAsJsonArray("goodsList").add(goodsOut(g));
                t.addProperty("goodsNum", t.getAsJsonArray("goodsList").size());
            }
            return Shapes.fill("ShopHome", o("userScore", balance(a), "typeList", json(new ArrayList<>(types.values()))));
        });
        S("qryCXPartyBuildingRedeemGoodsList.do", q -> {
            String a = str(me(q), "account");
            List<JsonObject> l = opt(st.list("goods"), "typeId", q.s("typeId"));
            return Shapes.fill("MoreGoods", o("userScore", balance(a), "goodsList", shaped("Goods", l, this::goodsOut)));
        });
        S("qryCXPartyBuildingRedeemGoodsInfo.do", q -> {
            String a = str(me(q), "account");
            JsonObject r = goodsOut(need("goods", "id", q.need("goodsId"), "商品"));
            r.addProperty("userScore", balance(a));
            return Shapes.fill("GoodsDetail", r);
        });
        S("createCXPartyBuildingExchangeOrder.do", q -> {
            JsonObject u = me(q);
            String a = str(u, "account");
            JsonObject g = st.by("goods", "id", q.need("goodsId"));
            int n = Math.max(1, q.i("goodsNum", 1));
            if (g == null) return Shapes.fill("OrderReturn", o("sign_status", 2, "sign_rst", "商品已下架"));
            double cost = num(g, "goodsScore") * n;
            if (num(g, "restNum") < n) return Shapes.fill("OrderReturn", o("sign_status", 4, "sign_rst", "库存不足"));
            if (balance(a) < cost) return Shapes.fill("OrderReturn", o("sign_status", 3, "sign_rst", "积分不足"));
            int type = q.i("type", 0);
            if (type == 1 && (q.s("consigneeName").isEmpty() || q.s("linkPhone").isEmpty() || q.s("consigneeAddress").isEmpty())) {
                return Shapes.fill("OrderReturn", o("sign_status", 5, "sign_rst", "请填写收货人、电话和地址"));
            }
            g.addProperty("restNum", num(g, "restNum").intValue() - n);
            String no = "EX" + System.currentTimeMillis();
            JsonObject order = st.add("orders", o("account", a, "goodsId", str(g, "id"), "goodsName", str(g, "goodsName"),
                    "goodsPhoto", str(g, "goodsPhoto"), "goodsNum", n, "cost", cost, "orderType", type, "orderStatus", "3",
                    "orderNo", no, "exchangeNo", no.substring(no.length() - 6), "consigneeName", q.s("consigneeName"),
                    "linkPhone", q.s("linkPhone"), "consigneeAddress", q.s("consigneeAddress"), "createTime", Store.now()));
            return Shapes.fill("OrderReturn", o("exchangeNo", str(order, "exchangeNo"), "orderId", str(order, "id"),
                    "sign_status", 1, "sign_rst", "兑换成功"));
        });
        S("qryCXPartyBuildingUserOrderInfo.do", q -> orderOut(need("orders", "id", q.need("orderId"), "订单")));
        S("confirmCXPartyBuildingOrder.do", q -> {
            JsonObject u = me(q), x = need("orders", "id", q.need("orderId"), "订单");
            if (!eq(x, "account", str(u, "account"))) throw new Refuse(1011, "无权操作该订单");
            x.addProperty("orderStatus", "1");
            x.addProperty("finishTime", Store.now());
            return Shapes.fill("SignResult", o("sign_rst", "确认收货成功", "sign_status", 1, "userName", str(u, "staffName")));
        });
        S("qryCXPartyBuildingUserRecord.do", q -> {
            String a = str(me(q), "account");
            List<JsonObject> orders = st.find("orders", x -> eq(x, "account", a));
            orders.sort(byStr("createTime").reversed());
            if (q.i("type", 0) == 1) {
                return shaped("ScoreHistory", orders, x -> o("goodsName", str(x, "goodsName"), "goodsPhoto", str(x, "goodsPhoto"),
                        "score", num(x, "cost"), "orderId", str(x, "id"), "orderType", str(x, "orderType"), "status", str(x, "orderStatus")));
            }
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject s : myScores(a)) l.add(o("score", num(s, "score"), "title", str(s, "name"), "createTime", str(s, "createTime")));
            for (JsonObject x : orders) l.add(o("score", -num(x, "cost"), "title", "兑换" + str(x, "goodsName"), "createTime", str(x, "createTime")));
            l.sort(byStr("createTime").reversed());
            return shaped("ScoreDetail", l, x -> x);
        });
    }

    // ------------------------------------------------------------------ D: join-party applications

    JsonObject applicationOf(String account) {
        JsonObject r = null;
        for (JsonObject x : st.find("applications", x -> eq(x, "account", account))) r = x;
        return r;
    }

    private void partyApply() {
        S("intoPartyApplycation.do", q -> {
            JsonObject x = applicationOf(str(me(q), "account"));
            // no application yet: the app expects controlName and reason to be absent (null)
            if (x == null) return o("applyId", -1, "controlStatus", 0, "flowInfos", new JsonArray());
            List<String> steps = strings(st.config.getAsJsonArray("applyFlow"));
            int step = num(x, "step").intValue(), status = num(x, "controlStatus").intValue();
            List<JsonObject> flow = new ArrayList<>();
            for (int i = 0; i < steps.size(); i++) {
                int fs = i < step || status == 1 ? 1 : i == step && status == 2 ? 2 : 0;
                flow.add(o("flowName", steps.get(i), "flowStatus", fs, "flowType", i, "sortNum", i + 1));
            }
            return Shapes.fill("PushData", o("applyId", str(x, "id"), "controlName", steps.get(Math.min(step, steps.size() - 1)),
                    "controlStatus", status, "flowInfos", json(flow), "reason", str(x, "reason")));
        });
        S("intoModifyJoinPartyInfoPage.do", q -> {
            JsonObject x = need("applications", "id", q.need("applyId"), "申请");
            JsonObject r = copy(x);
            r.addProperty("picUrls", String.join(",", strings(arr(x, "pics"))));
            return Shapes.fill("PushChange", r);
        });
        S("applyJoinPartyBuilding.do", q -> {
            JsonObject u = me(q);
            List<String> pics = saveFiles(q, n -> true);
            st.add("applications", o("account", str(u, "account"), "applierName", q.need("applierName"),
                    "applierPhone", q.need("applierPhone"), "content", q.s("content"), "pics", json(pics), "step", 1,
                    "controlStatus", 0, "reason", "", "createTime", Store.now()));
            return "提交成功";
        });
        S("modifyJoinPartyApplicationInfo.do", q -> {
            JsonObject u = me(q), x = need("applications", "id", q.need("applyId"), "申请");
            if (!eq(x, "account", str(u, "account"))) throw new Refuse(1011, "无权修改该申请");
            for (String k : new String[]{"applierName", "applierPhone", "content"}) if (!q.s(k).isEmpty()) x.addProperty(k, q.s(k));
            List<String> pics = saveFiles(q, n -> true);
            if (!pics.isEmpty()) x.add("pics", json(pics));
            x.addProperty("step", 1);
            x.addProperty("controlStatus", 0);
            x.addProperty("reason", "");
            x.addProperty("updateTime", Store.now());
            return "修改成功";
        });
    }

    // ------------------------------------------------------------------ I, J, K: comments, topics, messages, contacts

    JsonObject commentOut(JsonObject c, boolean reply) {
        JsonObject u = st.user(str(c, "account")), to = st.user(str(c, "toAccount"));
        return o("commentId", str(c, "id"), "commentType", reply ? 1 : 0, "commentUserAccount", str(c, "account"),
                "commentUserHeadImage", str(u, "headImage"), "commentUserId", num(u, "id"), "commentUserNickName", displayName(u),
                "content", str(c, "content"), "createTime", num(c, "createTime"), "isFinal", "y", "objId", str(c, "targetValue"),
                "replyCommentId", num(c, "parentId"), "replyCommentUserAccount", reply ? str(c, "toAccount") : "",
                "replyCommentUserHeadImage", reply ? str(to, "headImage") : "", "replyCommentUserId", reply ? str(to, "id") : "",
                "replyCommentUserNickName", reply ? displayName(to) : "", "type", 0);
    }

    List<JsonObject> relatedToMe(String a) {
        List<JsonObject> l = st.find("comments", c -> eq(c, "toAccount", a) && !eq(c, "account", a));
        l.sort(byNum("createTime").reversed());
        return l;
    }

    /** An article's comments: the app writes and reads them under targetType "2" and "7" alike, kept as "2". */
    static String commentType(String targetType) {
        return "7".equals(targetType) ? "2" : targetType;
    }

    Object addComment(Req q) {
        JsonObject u = me(q);
        String type = commentType(q.need("targetType")), target = q.need("targetValue"), content = q.need("content");
        String parent = "0", to = q.s("targetUserAccount");
        if (!q.s("commentId").isEmpty()) {
            JsonObject p = need("comments", "id", q.s("commentId"), "评论");
            parent = num(p, "parentId").intValue() > 0 ? str(p, "parentId") : str(p, "id");
            if (to.isEmpty()) to = str(p, "account");
        }
        if (to.isEmpty() && "6".equals(type)) to = str(st.by("topics", "id", target), "account");
        if (to.isEmpty() && !q.s("targetUserId").isEmpty()) to = str(st.by("users", "id", q.s("targetUserId")), "account");
        st.add("comments", o("targetType", type, "targetValue", target, "account", str(u, "account"), "content", content,
                "createTime", System.currentTimeMillis(), "parentId", parent, "toAccount", to, "read", false));
        return "评论成功";
    }

    JsonObject topicOut(JsonObject t, String viewer) {
        JsonObject u = st.user(str(t, "account"));
        List<String> imgs = strings(arr(t, "images"));
        return o("type", imgs.isEmpty() ? 0 : 1, "authorHeaderImage", str(u, "headImage"), "authorName", displayName(u),
                "commentNum", st.find("comments", c -> eq(c, "targetType", "6") && eq(c, "targetValue", str(t, "id"))).size(),
                "content", str(t, "content"), "id", str(t, "id"), "imageList", String.join(",", imgs),
                "publishTime", Store.time(num(t, "createTime").longValue()), "autorRole", str(u, "userType"),
                "imageSizeList", imgs.stream().map(x -> "64*64").collect(Collectors.joining(",")), "authorId", str(u, "id"),
                "isZan", false, "isTop", "y".equals(str(t, "isTop")), "showMore", 0);
    }

    private void chat() {
        S("qryEnterpriseYellowPage.do", q -> Shapes.fill("YellowPage", o("url", base + "lqsw_website/yellowPage.do")));
        S("createTeam.do", q -> {
            JsonObject u = me(q);
            String name = q.need("teamName"), m = q.s("memberUids");
            List<String> members = m.startsWith("[") ? strings(parseArray(m)) : List.of(m.split(","));
            JsonObject t = st.add("teams", o("name", name, "owner", str(u, "account"), "ownerAccId", str(u, "accId"),
                    "members", json(members), "allowPerson", q.s("allowPerson"), "createTime", Store.now()));
            // registered with the IM service as well: owner and members by their IM accounts
            List<String> im = new ArrayList<>(List.of(str(u, "accId")));
            for (String id : members) {
                JsonObject member = st.by("users", "id", id);
                if (member != null) im.add(str(member, "accId"));
            }
            t.add("imMembers", json(im));
            return "创建成功，群号" + str(t, "id");
        });
        // Not a path of the app: the teams registered with the IM service, which the IM stand-in
        // (stubs/libs NimHub) reads as the IM cloud would hold them.
        S("imTeams.do", q -> json(st.list("teams").stream().map(t -> o("tid", str(t, "id"), "tname", str(t, "name"),
                "owner", str(t, "ownerAccId"), "members", arr(t, "imMembers"))).collect(Collectors.toList())));
        S("qryMemberListByTeamId.do", q -> {
            String id = q.need("teamId");
            Set<String> members = new LinkedHashSet<>();
            for (JsonObject t : st.find("teams", t -> eq(t, "id", id) || eq(t, "ownerAccId", id) || contains(arr(t, "members"), id))) {
                members.add(str(t, "ownerAccId"));
                members.addAll(strings(arr(t, "members")));
            }
            return json(new ArrayList<>(members)).toString();
        });
        S("qryMsgsByPosition.do", q -> {
            String a = acct(q);
            Pg p = pg(opt(st.list("messages"), "position", q.s("position")), q, "pageNum", "length");
            JsonObject r = paged(p, "Msg", m -> {
                JsonObject c = copy(m);
                c.addProperty("msgId", str(m, "id"));
                c.addProperty("msgViewId", str(m, "id"));
                c.addProperty("isRead", marked("msg", a, str(m, "id")) ? "y" : "n");
                return c;
            }, "msgsViewsList", "page");
            return Shapes.fill("MessageBean", r);
        });
        S("qryCommentList.do", q -> {
            String type = commentType(q.need("targetType")), target = q.need("targetValue");
            long cursor = q.p.containsKey("currentCommentTime") ? parseLong(q.s("currentCommentTime")) : 0;
            int len = q.i("length", 100);
            List<JsonObject> all = st.find("comments", c -> eq(c, "targetType", type) && eq(c, "targetValue", target));
            List<JsonObject> top = all.stream().filter(c -> num(c, "parentId").intValue() == 0)
                    .filter(c -> cursor <= 0 || num(c, "createTime") < cursor)
                    .sorted(byNum("createTime").reversed()).limit(len <= 0 ? 100 : len).collect(Collectors.toList());
            return shaped("Comment", top, c -> {
                JsonObject r = commentOut(c, false);
                List<JsonObject> replies = all.stream().filter(x -> eq(x, "parentId", str(c, "id"))).sorted(byNum("createTime")).collect(Collectors.toList());
                r.add("commentDtoListDto", json(replies.stream().map(x -> commentOut(x, true)).collect(Collectors.toList())));
                return r;
            });
        });
        S("qryCommentPraiseNum.do", q -> {
            String type = commentType(q.need("targetType")), target = q.need("targetValue");
            int comments = st.find("comments", c -> eq(c, "targetType", type) && eq(c, "targetValue", target)).size();
            int collects = "1".equals(type) ? st.find("shelf", s -> eq(s, "bookId", target)).size() : 0;
            return Shapes.fill("CommentCount", o("collectNum", collects, "commentNum", comments));
        });
        S("addComment.do", this::addComment);
        S("deleteTopic.do", q -> {
            JsonObject u = me(q), t = need("topics", "id", q.need("topicId"), "话题");
            if (!eq(t, "account", str(u, "account"))) throw new Refuse(1011, "只能删除自己发布的话题");
            st.list("topics").remove(t);
            st.list("comments").removeIf(c -> eq(c, "targetType", "6") && eq(c, "targetValue", str(t, "id")));
            return "删除成功";
        });
        S("addTopic.do", q -> {
            JsonObject u = me(q);
            List<String> imgs = saveFiles(q, n -> n.startsWith("image"));
            if (q.s("content").isEmpty() && imgs.isEmpty()) throw new Refuse(1004, "缺少必填参数：content");
            st.add("topics", o("account", str(u, "account"), "content", q.s("content"), "images", json(imgs),
                    "createTime", System.currentTimeMillis()));
            return "发布成功";
        });
        S("qryTopicList.do", q -> {
            String a = acct(q);
            List<JsonObject> l = "1".equals(q.s("releaseType")) ? st.find("topics", t -> eq(t, "account", a)) : new ArrayList<>(st.list("topics"));
            l.sort(byNum("createTime").reversed());
            Pg p = pg(l, q, "page", "pageNum");
            JsonObject r = paged(p, "Topic", t -> topicOut(t, a), "contentList", "pageDto");
            return Shapes.fill("TopicColumn", r);
        });
        S("qryEnterpriseAddressBookList.do", q -> {
            List<JsonObject> groups = new ArrayList<>(st.list("addrGroups"));
            groups.sort(byNum("sortNum"));
            JsonArray gl = shaped("AbGroup", groups, g -> {
                JsonObject r = copy(g);
                r.add("addressBookList", shaped("Contact", st.find("contacts", c -> eq(c, "groupId", str(g, "groupId"))), c -> c));
                r.addProperty("isFinal", st.first("addrGroups", x -> eq(x, "parentId", str(g, "groupId"))) == null ? "y" : "n");
                return r;
            });
            return o("groupList", gl, "lastTimeStamp", System.currentTimeMillis());
        });
        S("qryEnterpriseGroupLevelist.do", q -> shaped("GroupTree", groupTree("0"), x -> x));
        S("qryReplyRelateMeCount.do", q -> {
            String a = str(me(q), "account");
            return Shapes.fill("AboutMe", o("num", relatedToMe(a).stream().filter(c -> !"true".equals(str(c, "read"))).count()));
        });
        S("qryCommentRelateMeList.do", q -> {
            String a = str(me(q), "account");
            long cursor = parseLong(q.s("currentCommentTime"));
            int len = q.i("length", 5);
            List<JsonObject> l = relatedToMe(a).stream().filter(c -> cursor <= 0 || num(c, "createTime") < cursor)
                    .limit(len <= 0 ? 5 : len).collect(Collectors.toList());
            return shaped("MeComment", l, c -> {
                JsonObject u = st.user(str(c, "account"));
                JsonObject t = "6".equals(str(c, "targetType")) ? st.by("topics", "id", str(c, "targetValue")) : null;
                JsonObject parent = st.by("comments", "id", str(c, "parentId"));
                JsonObject author = st.user(t != null ? str(t, "account") : a);
                return o("commentId", str(c, "id"), "commentUserAccount", str(u, "account"), "commentUserHeadImage", str(u, "headImage"),
                        "commentUserId", str(u, "id"), "commentUserNickName", displayName(u), "content", str(c, "content"),
                        "createTime", num(c, "createTime"), "topicId", str(c, "targetValue"),
                        "topicContent", t != null ? str(t, "content") : str(parent, "content"),
                        "topicImgList", t != null ? String.join(",", strings(arr(t, "images"))) : "",
                        "topicNickName", displayName(author), "authorRole", str(author, "userType"));
            });
        });
        S("readReplyRelateMe.do", q -> {
            String a = str(me(q), "account");
            int n = 0;
            for (JsonObject c : relatedToMe(a)) if (!"true".equals(str(c, "read"))) { c.addProperty("read", true); n++; }
            return "已读" + n + "条";
        });
    }

    List<JsonObject> groupTree(String parent) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject g : st.find("addrGroups", g -> eq(g, "parentId", parent))) {
            r.add(o("dataType", 0, "epId", 10000268, "groupId", str(g, "groupId"), "isDelete", "n", "groupName", str(g, "name"),
                    "levelNum", str(g, "levelNum"), "parentId", parent, "sortNum", str(g, "sortNum"), "list", json(groupTree(str(g, "groupId")))));
        }
        return r;
    }

    static long parseLong(String s) {
        try { return Long.parseLong(s.trim()); } catch (NumberFormatException e) { return 0; }
    }

    // ------------------------------------------------------------------ J: study notes

    JsonObject noteOut(JsonObject n, String viewer) {
        JsonObject u = st.user(str(n, "account")), to = st.user(str(n, "replyAccount"));
        JsonArray likes = arr(n, "likes");
        long ts = num(n, "createTime").longValue();
        return o("content", str(n, "content"), "createTime", Store.time(ts), "createTimeStamp", ts, "enterpriseId", 10000268,
                "headImgUrl", str(u, "headImage"), "id", str(n, "id"), "isLike", contains(likes, viewer) ? 1 : 0,
                "isStick", num(n, "isStick"), "isUser", eq(n, "account", viewer) ? 1 : 0, "likeCount", likes.size(),
                "name", displayName(u), "photoUrls", String.join(",", strings(arr(n, "photos"))),
                "replyCount", st.find("notes", r -> eq(r, "type", "1") && eq(r, "subjectId", str(n, "id"))).size(),
                "replySubjectId", num(n, "subjectId"), "replyUserId", num(to, "id"), "replyUserName", displayName(to),
                "score", likes.size(), "tag", str(n, "tag"), "type", num(n, "type"), "userId", num(u, "id"), "showMore", 0);
    }

    int likesReceived(String a) {
        return st.find("notes", n -> eq(n, "account", a)).stream().mapToInt(n -> arr(n, "likes").size()).sum();
    }

    private void notes() {
        S("studyNotes/addFXStudyNotesInfo.do", q -> {
            JsonObject u = me(q);
            String type = q.s("type").isEmpty() ? "0" : q.s("type"), content = q.need("content");
            JsonObject n = o("account", str(u, "account"), "type", type, "content", content, "createTime", System.currentTimeMillis(),
                    "likes", new JsonArray(), "isStick", 0);
            if ("1".equals(type)) {
                JsonObject subject = need("notes", "id", q.need("subjectId"), "笔记");
                n.addProperty("subjectId", str(subject, "id"));
                String to = str(st.by("users", "id", q.s("replyUserId")), "account");
                n.addProperty("replyAccount", to.isEmpty() ? str(subject, "account") : to);
            } else {
                n.addProperty("tag", q.s("tag"));
                n.add("photos", json(saveFiles(q, x -> true)));
            }
            st.add("notes", n);
            return "添加成功";
        });
        S("studyNotes/qryFXStudyNotesList.do", q -> {
            String a = acct(q), tag = q.s("tag");
            List<JsonObject> l = st.find("notes", n -> eq(n, "type", "0")
                    && (tag.isEmpty() || "0".equals(tag) || "-1".equals(tag) || eq(n, "tag", tag)));
            Comparator<JsonObject> order = "1".equals(q.s("orderType"))
                    ? Comparator.comparing((JsonObject n) -> arr(n, "likes").size()).reversed()
                    : byNum("createTime").reversed();
            l.sort(byNum("isStick").reversed().thenComparing(order));
            Pg p = pg(l, q, "pageNum", "pageSize");
            JsonObject r = paged(p, "Note", n -> noteOut(n, a), "studyNotesList", "pageObject");
            r.addProperty("haveLike", likesReceived(a));
            // 1 once the account has published a note this month (one note a month)
            java.time.YearMonth month = java.time.YearMonth.now();
            r.addProperty("isRelease", st.first("notes", n -> eq(n, "account", a) && eq(n, "type", "0")
                    && java.time.YearMonth.from(java.time.Instant.ofEpochMilli(num(n, "createTime").longValue())
                    .atZone(java.time.ZoneId.systemDefault())).equals(month)) != null ? 1 : 0);
            return Shapes.fill("StudyNote", r);
        });
        S("studyNotes/qryFXStudyNotesTagList.do", q -> Shapes.fill("Tags", o("tagList", st.config.get("noteTags"))));
        S("studyNotes/fxStudyNotesLike.do", q -> {
            String a = str(me(q), "account");
            JsonObject n = need("notes", "id", q.need("id"), "笔记");
            JsonArray likes = arr(n, "likes");
            n.add("likes", likes);
            if ("1".equals(q.s("type"))) {
                for (int i = likes.size() - 1; i >= 0; i--) if (a.equals(likes.get(i).getAsString())) likes.remove(i);
                return "取消点赞成功";
            }
            if (!contains(likes, a)) likes.add(a);
            return "点赞成功";
        });
        S("studyNotes/qryFXStudyNotesDetail.do", q -> {
            String a = acct(q);
            JsonObject n = need("notes", "id", q.need("id"), "笔记");
            List<JsonObject> replies = st.find("notes", r -> eq(r, "type", "1") && eq(r, "subjectId", str(n, "id")));
            replies.sort(byNum("createTime"));
            return Shapes.fill("NoteDetail", o("haveLike", likesReceived(a), "studyNotesInfo", noteOut(n, a),
                    "replyList", json(replies.stream().map(r -> noteOut(r, a)).collect(Collectors.toList()))));
        });
    }

    // ------------------------------------------------------------------ E: books, catalogue, shelf

    JsonObject bookOut(JsonObject b) {
        JsonObject r = copy(b);
        JsonArray ch = arr(b, "chapters");
        String id = str(b, "bookId");
        r.addProperty("id", id);
        r.addProperty("ncxUrl", base + "book/" + id + ".ncx");
        r.addProperty("totalChapters", ch.size());
        r.addProperty("firstChapterId", ch.size() > 0 ? str(ch.get(0).getAsJsonObject(), "id") : "0");
        int words = 0;
        for (JsonElement c : ch) words += str(c.getAsJsonObject(), "content").length();
        r.addProperty("wordCount", words);
        r.addProperty("readNum", st.find("shelf", s -> eq(s, "bookId", id)).size());
        JsonObject col = st.first("bookColumns", c -> contains(arr(c, "bookIds"), id));
        if (col != null) { r.addProperty("columnId", str(col, "columnId")); r.addProperty("columnName", str(col, "columnName")); }
        r.addProperty("firstSortName", str(st.by("bookSorts", "id", str(b, "firstSortId")), "name"));
        r.addProperty("secondSortName", str(st.by("bookSorts", "id", str(b, "secondSortId")), "name"));
        r.remove("chapters");
        return r;
    }

    List<JsonObject> booksIn(JsonArray ids) {
        List<JsonObject> r = new ArrayList<>();
        for (String id : strings(ids)) { JsonObject b = st.by("books", "bookId", id); if (b != null) r.add(b); }
        return r;
    }

    JsonObject bookItem(JsonObject b) {
        JsonObject r = bookOut(b);
        r.addProperty("id", str(b, "bookId"));
        return r;
    }

    JsonObject bookTypeList(List<JsonObject> l, Req q) {
        Pg p = pg(l, q, "pageNum", "length");
        return Shapes.fill("BookTypeList", paged(p, "Book", this::bookOut, "bookInfoList", "page"));
    }

    static boolean like(String hay, String needle) { return needle.isEmpty() || hay.toLowerCase().contains(needle.toLowerCase()); }

    private void books() {
        S("qryBookInfoById.do", q -> Shapes.fill("Book", bookOut(need("books", "bookId", q.need("bookId"), "书籍"))));
        S("qryBookSortList.do", q -> shaped("Book", st.find("bookSorts", s -> num(s, "parentId") == 0), s -> {
            JsonObject r = o("sortId", str(s, "id"), "firstSortId", str(s, "id"), "name", str(s, "name"), "firstSortName", str(s, "name"),
                    "logoUrl", str(s, "imgUrl"), "picUrl", str(s, "imgUrl"), "backColor", str(s, "backColor"), "parentId", 0, "level", "1");
            r.add("subSortList", json(st.find("bookSorts", c -> eq(c, "parentId", str(s, "id"))).stream().map(c ->
                    o("sortId", str(c, "id"), "secondSortId", str(c, "id"), "firstSortId", str(s, "id"), "name", str(c, "name"),
                            "secondSortName", str(c, "name"), "firstSortName", str(s, "name"), "logoUrl", str(c, "imgUrl"),
                            "parentId", str(s, "id"), "level", "2")).collect(Collectors.toList())));
            return r;
        }));
        // the book hall's columns (at most length), each with its books as one-cell grid items (layout 1)
        S("qryBooksList.do", q -> {
            List<JsonObject> cols = new ArrayList<>(st.list("bookColumns"));
            cols.sort(byNum("sequence"));
            return shaped("Book", cols.stream().limit(q.i("length", 10) <= 0 ? 10 : q.i("length", 10)).collect(Collectors.toList()), c -> {
                JsonObject r = o("columnId", str(c, "columnId"), "columnName", str(c, "columnName"), "phoneIndexShowNum", num(c, "displayNum").intValue());
                r.add("bookInfos", json(booksIn(arr(c, "bookIds")).stream().map(b -> {
                    JsonObject x = bookOut(b);
                    x.addProperty("layout", 1);
                    return x;
                }).collect(Collectors.toList())));
                return r;
            });
        });
        S("qrySpecialInfoList.do", q -> shaped("Banner2", st.list("specials"), s -> {
            JsonObject r = copy(s);
            r.add("books", shaped("Book", booksIn(arr(s, "bookIds")), this::bookOut));
            return r;
        }));
        S("qryBooksByColumnId.do", q -> {
            JsonObject c = need("bookColumns", "columnId", q.need("columnId"), "栏目");
            return bookTypeList(booksIn(arr(c, "bookIds")), q);
        });
        S("qryBookListBySort.do", q -> {
            String f = q.s("firstSortId"), s = q.s("secondSortId");
            return bookTypeList(st.find("books", b -> (f.isEmpty() || "0".equals(f) || eq(b, "firstSortId", f))
                    && (s.isEmpty() || "0".equals(s) || eq(b, "secondSortId", s))), q);
        });
        S("qryBooksByNameOrAuthur.do", q -> {
            String k = q.s("bookNameOrAuthor");
            return bookTypeList(st.find("books", b -> like(str(b, "name"), k) || like(str(b, "author"), k)), q);
        });
        S("bookSubject/bookSubjectList.do", q -> {
            Pg p = new Pg(st.list("bookSubjects"), 1, 100);
            return Shapes.fill("BookBanner", paged(p, "IdImg", x -> x, "list", "pageObject"));
        });
        S("bookSubject/bookSubject.do", q -> {
            JsonObject s = need("bookSubjects", "id", q.need("subjectId"), "专题");
            return Shapes.fill("ItemList", paged(pg(booksIn(arr(s, "bookIds")), q, "pageNum", "pageSize"), "Item", this::bookItem, "list", "pageObject"));
        });
        S("bookColumn/bookColumnList.do", q -> {
            List<JsonObject> cols = new ArrayList<>(st.list("bookColumns"));
            cols.sort(byNum("sequence"));
            return Shapes.fill("SonBean", paged(pg(cols, q, "pageNum", "pageSize"), "PLSF", c -> {
                JsonObject r = copy(c);
                r.add("bookList", json(booksIn(arr(c, "bookIds")).stream().map(this::bookItem).collect(Collectors.toList())));
                return r;
            }, "list", "pageObject"));
        });
        S("bookColumn/enterColumn.do", q -> {
            JsonObject c = need("bookColumns", "columnId", q.need("columnId"), "栏目");
            return Shapes.fill("ItemList", paged(pg(booksIn(arr(c, "bookIds")), q, "pageNum", "pageSize"), "Item", this::bookItem, "list", "pageObject"));
        });
    }

    // ------------------------------------------------------------------ F: courses and videos

    JsonObject courseOut(JsonObject c) {
        JsonObject r = copy(c);
        r.addProperty("name", str(c, "courseName"));
        r.addProperty("classTypeName", str(st.by("courseTypes", "id", str(c, "classifyId")), "name"));
        r.addProperty("enterpriseId", 10000268);
        r.addProperty("isDel", "n");
        r.remove("sections");
        return r;
    }

    List<JsonObject> coursesWhere(Predicate<JsonObject> p) { return st.find("courses", p); }

    private void courses() {
        H detail = q -> {
            JsonObject c = need("courses", "id", q.need("courseId"), "课程");
            List<JsonObject> secs = new ArrayList<>();
            for (JsonElement e : arr(c, "sections")) {
                JsonObject s = copy(e.getAsJsonObject());
                s.addProperty("courseId", str(c, "id"));
                if (str(s, "coverUrl").isEmpty()) s.addProperty("coverUrl", str(c, "coverUrl"));
                s.addProperty("createTime", str(c, "createTime"));
                secs.add(s);
            }
            return Shapes.fill("VideoList", o("courseDO", courseOut(c), "sectionCourseDOList", json(secs)));
        };
        S("sectioncourse/SectionCourseList.do", detail);
        S("course/courseTypeList.do", q -> Shapes.fill("ClassifyVideo", o("list", json(courseTypes("0")))));
        S("course/courseByMinId.do", q -> {
            String id = q.need("classid");
            return Shapes.fill("ClassifyVideo", o("list", json(coursesWhere(c -> eq(c, "classifyId", id)).stream().map(this::courseOut).collect(Collectors.toList()))));
        });
        S("course/choicecourseList.do", q -> {
            List<JsonObject> cols = new ArrayList<>(st.list("courseColumns"));
            cols.sort(byNum("sequence"));
            return Shapes.fill("SonBean", paged(pg(cols, q, "pageNum", "pageSize"), "PLSF", col -> {
                JsonObject r = copy(col);
                r.add("courseList", json(coursesWhere(c -> eq(c, "columnid", str(col, "columnId"))).stream().map(this::courseOut).collect(Collectors.toList())));
                return r;
            }, "list", "pageObject"));
        });
        S("course/subjectcourseList.do", q -> shaped("CourseSubject", st.list("courseSubjects"), s -> {
            JsonObject r = copy(s);
            r.addProperty("courseIds", String.join(",", strings(arr(s, "courseIds"))));
            r.addProperty("enterpriseId", 10000268);
            return r;
        }));
        S("course/courseListbysubject.do", q -> {
            JsonObject s = need("courseSubjects", "id", q.need("subjectId"), "专题");
            List<String> ids = strings(arr(s, "courseIds"));
            return Shapes.fill("ItemList", paged(pg(coursesWhere(c -> ids.contains(str(c, "id"))), q, "pageNum", "pageSize"), "Item", this::courseOut, "list", "pageObject"));
        });
        S("course/courseListbycolumnt.do", q -> {
            String id = q.need("columnId");
            return Shapes.fill("ItemList", paged(pg(coursesWhere(c -> eq(c, "columnid", id)), q, "pageNum", "pageSize"), "Item", this::courseOut, "list", "pageObject"));
        });
        S("sectioncourse/sectionCourseByNameOrLet.do", q -> {
            String k = q.s("name");
            List<JsonObject> l = coursesWhere(c -> like(str(c, "courseName"), k)
                    || arr(c, "sections").size() > 0 && strings(sectionNames(c)).stream().anyMatch(n -> like(n, k)));
            return Shapes.fill("SonBean", paged(new Pg(l, 1, 100), "PLSF", this::courseOut, "list", "pageObject"));
        });
        H record = q -> {
            String a = str(me(q), "account");
            int n = 0;
            for (JsonElement e : parseArray(q.need("lengthJson"))) {
                if (!e.isJsonObject()) continue;
                JsonObject r = copy(e.getAsJsonObject());
                r.addProperty("account", a);
                r.addProperty("createTime", Store.now());
                st.add("records", r);
                n++;
            }
            return "记录成功" + n + "条";
        };
        S("addUserRecord.do", record);
        S("training/recordList.do", q -> {
            String a = str(me(q), "account");
            List<JsonObject> l = new ArrayList<>();
            if (q.i("type", 1) == 1) {
                for (JsonObject s : st.find("shelf", s -> eq(s, "account", a))) {
                    JsonObject b = st.by("books", "bookId", str(s, "bookId"));
                    if (b == null) continue;
                    List<String> ids = arr(b, "chapters").size() == 0 ? List.of() : chapterIds(b);
                    int idx = ids.indexOf(str(s, "chapterId")) + 1;
                    l.add(o("coverUrl", str(b, "logoUrl"), "id", str(b, "bookId"), "name", str(b, "name"), "chapterIndex", idx,
                            "percent", ids.isEmpty() ? "0%" : (idx * 100 / ids.size()) + "%"));
                }
            } else {
                Map<String, Set<String>> seen = new LinkedHashMap<>();
                for (JsonObject r : st.find("records", r -> eq(r, "account", a) && !eq(r, "type", "1"))) {
                    seen.computeIfAbsent(str(r, "contentId"), k -> new LinkedHashSet<>()).add(str(r, "chapterId"));
                }
                for (Map.Entry<String, Set<String>> e : seen.entrySet()) {
                    JsonObject c = st.by("courses", "id", e.getKey());
                    if (c == null) continue;
                    int total = Math.max(1, arr(c, "sections").size());
                    l.add(o("coverUrl", str(c, "coverUrl"), "id", str(c, "id"), "name", str(c, "courseName"),
                            "chapterIndex", e.getValue().size(), "percent", Math.min(100, e.getValue().size() * 100 / total) + "%"));
                }
            }
            return Shapes.fill("StudyRecord", o("list", json(pg(l, q, "pageNum", "pageSize").items)));
        });
    }

    JsonArray sectionNames(JsonObject c) {
        JsonArray a = new JsonArray();
        for (JsonElement e : arr(c, "sections")) a.add(str(e.getAsJsonObject(), "sectionName"));
        return a;
    }

    List<String> chapterIds(JsonObject b) {
        List<String> r = new ArrayList<>();
        for (JsonElement e : arr(b, "chapters")) r.add(str(e.getAsJsonObject(), "id"));
        return r;
    }

    List<JsonObject> courseTypes(String parent) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject t : st.find("courseTypes", t -> eq(t, "primaryId", parent))) {
            JsonObject x = copy(t);
            List<JsonObject> kids = courseTypes(str(t, "id"));
            List<JsonObject> own = coursesWhere(c -> eq(c, "classifyId", str(t, "id")));
            x.add("courseTypeDOList", json(kids));
            x.add("courseDOList", json(own.stream().map(this::courseOut).collect(Collectors.toList())));
            x.addProperty("countCourse", own.size() + kids.stream().mapToInt(k -> num(k, "countCourse").intValue()).sum());
            x.addProperty("enterpriseId", 10000268);
            r.add(x);
        }
        return r;
    }

    // ------------------------------------------------------------------ G: trainings and exams (lqsw_website)

    String cidAccount(Req q) {
        String a = st.cids.get(q.s("cid"));
        return a != null ? a : acct(q);
    }

    JsonObject trainOut(JsonObject t, String a) {
        JsonObject r = copy(t);
        String id = str(t, "trainId");
        JsonArray ch = arr(t, "chapters");
        Set<String> done = st.find("trainStudy", s -> eq(s, "trainId", id) && eq(s, "account", a)).stream()
                .map(s -> str(s, "chapterId")).collect(Collectors.toSet());
        JsonArray list = new JsonArray();
        for (JsonElement e : ch) {
            JsonObject c = e.getAsJsonObject();
            list.add(o("trainId", id, "chapterId", str(c, "id"), "name", str(c, "name"), "shortIntro", str(c, "shortIntro"),
                    "coverImg1", str(t, "coverImg1"), "percent", done.contains(str(c, "id")) ? 100 : 0, "chapterNum", ch.size()));
        }
        r.add("chapterEvaluaList", list);
        r.addProperty("chapterNum", ch.size());
        r.addProperty("learnerNum", st.find("trainStudy", s -> eq(s, "trainId", id)).stream().map(s -> str(s, "account")).distinct().count());
        r.addProperty("hasStudy", done.isEmpty() ? "n" : "y");
        r.addProperty("percent", ch.size() == 0 ? 0 : done.size() * 100 / ch.size());
        // epoch milliseconds: the app's study record parses studyTime as a number
        r.addProperty("studyTime", done.isEmpty() ? "" : String.valueOf(java.sql.Timestamp.valueOf(
                str(st.first("trainStudy", s -> eq(s, "trainId", id) && eq(s, "account", a)), "createTime")).getTime()));
        r.remove("chapters");
        return r;
    }

    JsonObject examOut(JsonObject e, String a) {
        JsonObject r = copy(e);
        String id = str(e, "evaluationId");
        List<JsonObject> results = st.find("examResults", x -> eq(x, "evaluationId", id));
        JsonObject mine = null;
        for (JsonObject x : results) if (eq(x, "account", a)) mine = x;
        r.addProperty("examItemNum", arr(e, "questions").size());
        r.addProperty("examTotalNum", arr(e, "questions").size());
        r.addProperty("userNum", results.stream().map(x -> str(x, "account")).distinct().count());
        r.addProperty("examUserNum", results.size());
        r.addProperty("joinedExam", mine != null);
        r.addProperty("name", str(e, "title"));
        if (mine != null) {
            for (String k : new String[]{"userScore", "rightNum", "wrongNum", "handPaperTime", "usedTime"}) r.add(k, mine.get(k));
        }
        r.remove("questions");
        return r;
    }

    JsonObject trainPage(Pg p, String key, Function<JsonObject, JsonObject> map) {
        return Shapes.fill("TrainPage", p.flat(key, json(p.items.stream().map(map).collect(Collectors.toList())).getAsJsonArray()));
    }

    private void trainings() {
        W("trainIndexForClient.do", q -> {
            String a = acct(q), cid = "c" + token();
            st.cids.put(cid, a);
            JsonArray mods = new JsonArray();
            boolean first = true;
            for (JsonElement m : st.config.getAsJsonArray("trainModules")) {
                JsonObject x = copy(m.getAsJsonObject());
                x.addProperty("isChecked", first);
                first = false;
                mods.add(Shapes.fill("Module", x));
            }
            return Shapes.fill("TrainIndex", o("cid", cid, "moduleList", mods));
        });
        W("queryTrainBannerList.do", q -> shaped("Banner2", st.list("trainBanners"), b -> b));
        W("qryTrainList.do", q -> {
            String a = cidAccount(q);
            return trainPage(pg(opt(st.list("trainings"), "type", q.s("type")), q, "pageNum", "length"), "trainList", t -> trainOut(t, a));
        });
        W("queryUserStudyRecord.do", q -> {
            String a = cidAccount(q);
            Set<String> ids = st.find("trainStudy", s -> eq(s, "account", a)).stream().map(s -> str(s, "trainId")).collect(Collectors.toSet());
            return trainPage(pg(st.find("trainings", t -> ids.contains(str(t, "trainId"))), q, "pageNum", "length"), "trainList", t -> trainOut(t, a));
        });
        W("queryExamList.do", q -> {
            String a = cidAccount(q);
            return trainPage(pg(st.list("exams"), q, "pageNum", "length"), "examList", e -> examOut(e, a));
        });
        W("queryMyExamList.do", q -> {
            String a = cidAccount(q);
            Set<String> ids = st.find("examResults", x -> eq(x, "account", a)).stream().map(x -> str(x, "evaluationId")).collect(Collectors.toSet());
            return trainPage(pg(st.find("exams", e -> ids.contains(str(e, "evaluationId"))), q, "pageNum", "length"), "examList", e -> examOut(e, a));
        });
        W("qryTrainSearchList.do", q -> {
            String a = cidAccount(q), k = q.s("trainName");
            return trainPage(pg(st.find("trainings", t -> like(str(t, "name"), k) || like(str(t, "lecturerName"), k)), q, "pageNum", "length"),
                    "trainList", t -> trainOut(t, a));
        });
    }

    // ------------------------------------------------------------------ P: target / task dashboards

    List<JsonObject> nodes(Predicate<JsonObject> p) { return st.find("nodes", p); }

    /** Counts over target nodes: submitted, not submitted, red lamps, ratio in percent. */
    JsonObject stat(List<JsonObject> l) {
        long sub = l.stream().filter(n -> eq(n, "submitStatus", "1")).count();
        long red = l.stream().filter(n -> eq(n, "lampStatus", "2")).count();
        int ratio = l.isEmpty() ? 0 : (int) (sub * 100 / l.size());
        return o("totalSubmitNode", l.size(), "totalNode", l.size(), "submitNode", sub, "notSubmitNode", l.size() - sub,
                "redLampNum", red, "submitRatio", ratio, "deptRatio", ratio);
    }

    JsonObject deptStat(JsonObject d, List<JsonObject> l) {
        JsonObject r = stat(l);
        r.addProperty("deptId", str(d, "id"));
        r.addProperty("deptName", str(d, "deptName"));
        r.addProperty("dutyDeptName", str(d, "deptName"));
        r.addProperty("dutyLeader", str(d, "linkMan"));
        return r;
    }

    /** The units of a unit type: the app's "0" is 乡镇/园区 (the depts' "2"), "1" 县直单位; none gives all. */
    List<JsonObject> depts(String unitType) {
        String t = "0".equals(unitType) ? "2" : unitType;
        return t.isEmpty() ? st.list("depts") : st.find("depts", d -> eq(d, "unitType", t));
    }

    /** The dashboards' task kinds ("type" 0..3), which the nodes hold as their twoTarget. */
    static final List<String> KINDS = List.of("党建重点任务", "发展重点任务", "本单位重点任务", "履职带动");

    /** Whether the node is of the request's task kind (any node when the request names none). */
    static boolean ofKind(JsonObject n, Req q) {
        String t = q.s("type");
        return !t.matches("[0-3]") || eq(n, "twoTarget", KINDS.get(Integer.parseInt(t)));
    }

    JsonObject nodeOut(JsonObject n) {
        JsonObject r = copy(n);
        r.addProperty("nodeId", str(n, "id"));
        r.addProperty("deptName", deptName(n));
        r.addProperty("dutyDeptName", deptName(n));
        r.addProperty("doneStatus", str(n, "workStatus"));
        r.addProperty("doneTime", str(n, "realityDoneTime"));
        r.addProperty("targetId", str(n, "id"));
        r.addProperty("targetName", str(n, "fourTarget"));
        r.addProperty("enterpriseId", "10000268");
        r.addProperty("isDel", "n");
        return r;
    }

    JsonObject gradeOut(JsonObject g) {
        JsonObject r = copy(g);
        r.addProperty("deptName", deptName(g));
        r.addProperty("enterpriseId", "10000268");
        r.addProperty("finalScore", num(g, "yearTargetScore") + num(g, "courseManageScore") + num(g, "democraticAppraisalScore")
                + num(g, "addScore") - num(g, "subtractScore"));
        return r;
    }

    List<JsonObject> gradeGroups(String nameType) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        Set<String> units = depts(nameType).stream().map(d -> str(d, "id")).collect(Collectors.toSet());
        for (JsonObject g : st.list("grades")) {
            if (!units.contains(str(g, "deptId"))) continue;
            JsonObject d = dept(str(g, "deptId"));
            JsonObject grp = groups.computeIfAbsent(str(d, "propertyId"), k -> o("propertyId", k, "propertyName", str(d, "propertyName"),
                    "deptList", new JsonArray(), "yearGradeDOList", new JsonArray()));
            grp.getAsJsonArray("deptList").add(gradeOut(g));
            grp.getAsJsonArray("yearGradeDOList").add(gradeOut(g));
            grp.addProperty("deptNum", grp.getAsJsonArray("deptList").size());
        }
        return new ArrayList<>(groups.values());
    }

    JsonObject supervisionCounts(List<JsonObject> l) {
        long notFeedback = l.stream().filter(s -> eq(s, "status", "0")).count();
        long outTime = l.stream().filter(s -> eq(s, "status", "2")).count();
        long done = l.stream().filter(s -> eq(s, "status", "1")).count();
        int notDone = l.isEmpty() ? 0 : (int) ((l.size() - done) * 100 / l.size());
        return o("superviseTotalNum", l.size(), "notFeedbackNum", notFeedback, "outTimeNum", outTime, "notDoneRatio", notDone,
                "deptSuperviseTotalNum", l.size(), "deptNotFeedBackNum", notFeedback, "deptNotFeedbackNum", notFeedback,
                "deptOutTimeNum", outTime, "deptNotDoneRatio", notDone);
    }

    private void dashboards() {
        S("yearTarget/queryYearUnitGroupList.do", q -> shaped("GradeGroup", gradeGroups(q.s("nameType")), x -> x));
        S("yearGrade/queryLeaderYearGradeList.do", q -> {
            if (q.p.containsKey("nameType") || !q.p.containsKey("sort")) return shaped("GradeGroup", gradeGroups(q.s("nameType")), x -> x);
            List<JsonObject> l = st.list("grades").stream().map(this::gradeOut).sorted(byNum("finalScore").reversed()).collect(Collectors.toList());
            if ("1".equals(q.s("sort"))) java.util.Collections.reverse(l);
            return shaped("YearGrade", l, x -> x);
        });
        S("yearGrade/queryUnitYearGradeList.do", q -> {
            String d = str(me(q), "deptId");
            return shaped("YearGrade", st.find("grades", g -> eq(g, "deptId", d)), this::gradeOut);
        });
        S("yearGrade/queryGradeDetailList.do", q -> {
            String d = q.need("deptId");
            return shaped("GradeDetail", opt(st.find("gradeDetails", g -> eq(g, "deptId", d)), "type", q.s("queryType")), g -> {
                JsonObject r = copy(g);
                r.addProperty("dutyDeptId", d);
                r.addProperty("enterpriseId", "10000268");
                return r;
            });
        });
        S("indexPage/queryRedLampRankingList.do", q -> {
            List<JsonObject> l = depts(q.s("unitType")).stream().map(d -> deptStat(d, nodes(n -> eq(n, "deptId", str(d, "id")) && ofKind(n, q))))
                    .sorted(byNum("redLampNum").reversed()).collect(Collectors.toList());
            return shaped("Bean", l, x -> x);
        });
        S("indexPage/queryRedLampRankingDetailList.do", q -> {
            String d = q.need("deptId");
            return Shapes.fill("RedDetail", paged(pg(nodes(n -> eq(n, "deptId", d) && eq(n, "lampStatus", "2") && ofKind(n, q)), q, "pageNum", "pageSize"),
                    "Bean", this::nodeOut, "list", "pageObject"));
        });
        S("indexPage/queryThreeTargets.do", q -> {
            Set<String> ids = depts(q.s("unitType")).stream().map(d -> str(d, "id")).collect(Collectors.toSet());
            Set<String> t = new LinkedHashSet<>();
            for (JsonObject n : nodes(n -> ids.contains(str(n, "deptId")) && ofKind(n, q))) t.add(str(n, "threeTarget"));
            return shaped("ThreeTargetMenu", t.stream().map(x -> o("threeTarget", x)).collect(Collectors.toList()), x -> x);
        });
        S("indexPage/queryThreeTargetsList.do", q -> {
            Set<String> ids = depts(q.s("unitType")).stream().map(d -> str(d, "id")).collect(Collectors.toSet());
            String three = q.s("threeTarget"), dn = q.s("deptName");
            List<JsonObject> l = nodes(n -> ids.contains(str(n, "deptId")) && (three.isEmpty() || eq(n, "threeTarget", three))
                    && like(deptName(n), dn) && ofKind(n, q));
            return Shapes.fill("ThreeTargetDetail", o("list", paged(pg(l, q, "pageNum", "pageSize"), "Target", this::nodeOut, "list", "pageObject"),
                    "ratio", stat(l)));
        });
        S("indexPage/queryPartyBuildIndex.do", q -> {
            // red lamps per unit; done ratios per three-level target of the unit type's nodes of this kind
            Function<String, List<JsonObject>> stats = ut -> depts(ut).stream()
                    .map(d -> deptStat(d, nodes(n -> eq(n, "deptId", str(d, "id")) && ofKind(n, q)))).collect(Collectors.toList());
            Function<String, List<JsonObject>> ratios = ut -> {
                Set<String> ids = depts(ut).stream().map(d -> str(d, "id")).collect(Collectors.toSet());
                Map<String, List<JsonObject>> by = new LinkedHashMap<>();
                for (JsonObject n : nodes(n -> ids.contains(str(n, "deptId")) && ofKind(n, q))) by.computeIfAbsent(str(n, "threeTarget"), k -> new ArrayList<>()).add(n);
                List<JsonObject> l = new ArrayList<>();
                for (Map.Entry<String, List<JsonObject>> e : by.entrySet()) {
                    JsonObject r = stat(e.getValue());
                    r.addProperty("threeTarget", e.getKey());
                    l.add(r);
                }
                return l;
            };
            Function<List<JsonObject>, List<JsonObject>> byRatio = l -> l.stream().sorted(byNum("submitRatio").reversed()).collect(Collectors.toList());
            Function<List<JsonObject>, List<JsonObject>> byRed = l -> l.stream().sorted(byNum("redLampNum").reversed()).collect(Collectors.toList());
            return Shapes.fill("PartyBeanList", o("countyNodesDoneRatioList", json(byRatio.apply(ratios.apply("1"))), "countyNodesRedLampRankingList", json(byRed.apply(stats.apply("1"))),
                    "townsNodesDoneRatioList", json(byRatio.apply(ratios.apply("2"))), "townsNodesRedLampRankingList", json(byRed.apply(stats.apply("2")))));
        });
        S("supervise/querySuperviseNum.do", q -> Shapes.fill("Supervision", supervisionCounts(st.list("supervises"))));
        S("supervise/queryUnitSuperviseNum.do", q -> {
            JsonObject d = dept(str(me(q), "deptId"));
            JsonObject r = supervisionCounts(st.find("supervises", s -> eq(s, "deptId", str(d, "id"))));
            r.addProperty("deptId", str(d, "id"));
            r.addProperty("deptName", str(d, "deptName"));
            return Shapes.fill("Supervision", r);
        });
        S("supervise/queryDeptSuperviseNum.do", q -> shaped("Supervision", st.list("depts"), d -> {
            JsonObject r = supervisionCounts(st.find("supervises", s -> eq(s, "deptId", str(d, "id"))));
            r.addProperty("deptId", str(d, "id"));
            r.addProperty("deptName", str(d, "deptName"));
            return r;
        }));
        S("supervise/queryDeptSuperviseList.do", q -> {
            String d = q.need("deptId");
            return shaped("SuperviseItem", st.find("supervises", s -> eq(s, "deptId", d)), s -> s);
        });
        S("supervise/queryDeptSuperviseDetail.do", q -> {
            JsonObject s = need("supervises", "id", q.need("superviseId"), "督办事项");
            JsonObject r = supervisionCounts(st.find("supervises", x -> eq(x, "deptId", str(s, "deptId"))));
            for (Map.Entry<String, JsonElement> e : s.entrySet()) if (!e.getKey().equals("id")) r.add(e.getKey(), e.getValue());
            r.addProperty("deptName", deptName(s));
            return Shapes.fill("Supervision", r);
        });
        H perTarget = q -> {
            String dept = q.path.contains("Unit") ? str(me(q), "deptId") : "";
            Map<String, List<JsonObject>> by = new LinkedHashMap<>();
            for (JsonObject n : nodes(n -> dept.isEmpty() || eq(n, "deptId", dept))) by.computeIfAbsent(str(n, "oneTarget"), k -> new ArrayList<>()).add(n);
            List<JsonObject> l = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> e : by.entrySet()) {
                JsonObject r = dept.isEmpty() ? stat(e.getValue()) : deptStat(dept(dept), e.getValue());
                r.addProperty("targetOneTarget", e.getKey());
                l.add(r);
            }
            return shaped("ProcessManager", l, x -> x);
        };
        S("courseManage/queryOneTargetNodeStatisticalList.do", perTarget);
        S("courseManage/queryOneTargetUnitNodeStatisticalList.do", perTarget);
        S("courseManage/queryOneTargetDeptNodeStatisticalList.do", q -> {
            String t = q.s("oneTargetName");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject d : st.list("depts")) {
                List<JsonObject> ns = nodes(n -> eq(n, "deptId", str(d, "id")) && (t.isEmpty() || eq(n, "oneTarget", t)));
                if (ns.isEmpty()) continue;
                JsonObject r = deptStat(d, ns);
                r.addProperty("targetOneTarget", t);
                l.add(r);
            }
            return shaped("ProcessManager", l, x -> x);
        });
        S("courseManage/queryOneTargetDeptNodeList.do", q -> {
            String d = q.need("deptId"), t = q.s("oneTargetName");
            return shaped("NodeUnit", nodes(n -> eq(n, "deptId", d) && (t.isEmpty() || eq(n, "oneTarget", t))), this::nodeOut);
        });
        S("courseManage/queryOneTargetDeptNodeDetail.do", q -> Shapes.fill("NodeUnit", nodeOut(need("nodes", "id", q.need("nodeId"), "节点"))));
        S("courseManage/queryCourseDeductType.do", q -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : st.config.getAsJsonArray("deductTypes")) {
                JsonObject t = copy(e.getAsJsonObject());
                t.addProperty("totalNum", st.find("deducts", d -> eq(d, "type", str(t, "type"))).size());
                l.add(t);
            }
            return shaped("Category", l, x -> x);
        });
        S("courseManage/queryCourseDeductTypeDetail.do", q -> {
            String dn = q.s("deptName");
            List<JsonObject> l = st.find("deducts", d -> like(deptName(d), dn));
            return Shapes.fill("DeductDetail", paged(pg(opt(l, "type", q.s("type")), q, "pageNum", "pageSize"), "Deduct", d -> {
                JsonObject r = copy(d);
                r.addProperty("deptName", deptName(d));
                r.addProperty("dutyDeptName", deptName(d));
                return r;
            }, "list", "pageObject"));
        });
        S("yearTarget/queryDeptYearTargetList.do", q -> {
            String d = q.s("deptId");
            return shaped("Target", nodes(n -> (d.isEmpty() || "0".equals(d) || eq(n, "deptId", d))
                    && (q.s("oneTarget").isEmpty() || eq(n, "oneTarget", q.s("oneTarget")))
                    && (q.s("twoTarget").isEmpty() || eq(n, "twoTarget", q.s("twoTarget")))
                    && (q.s("threeTarget").isEmpty() || eq(n, "threeTarget", q.s("threeTarget")))
                    && like(str(n, "fourTarget"), q.s("fourTarget"))), this::nodeOut);
        });
        S("yearTarget/queryTopYearTargetList.do", q -> shaped("TopYearTarget", st.list("nodes"), n -> {
            JsonObject r = nodeOut(n);
            r.addProperty("assessDeptName", deptName(n));
            return r;
        }));
        S("yearTarget/queryLeadershipList.do", q -> {
            Pg p = pg(nodes(n -> !str(n, "dutyLeader").isEmpty()), q, "pageNum", "pageSize");
            JsonObject r = paged(p, "News", n -> {
                JsonObject x = nodeOut(n);
                x.addProperty("title", str(n, "nodesName"));
                x.addProperty("isNews", 0);
                x.addProperty("htmlUrl", page("nodes", n, acct(q)));
                x.addProperty("createTime", str(n, "planDoneTime"));
                return x;
            }, "list", "pageObject");
            r.add("extra", o("studyNotes", new JsonArray()));
            return Shapes.fill("NewsPage", r);
        });
    }

    // ------------------------------------------------------------------ L, M, N: bulletins, activities, votes, papers

    JsonObject bulletinOut(String family, JsonObject b, String a) {
        JsonObject r = copy(b);
        r.addProperty("htmlUrl", page(family, b, a));
        r.addProperty("pushTime", str(b, "publishTime"));
        r.addProperty("hasFile", str(b, "fileUrl").isEmpty() ? "n" : "y");
        r.addProperty("plainText", str(b, "content"));
        return r;
    }

    JsonObject bulletinPage(String family, List<JsonObject> l, Req q) {
        List<JsonObject> s = new ArrayList<>(l);
        s.sort(byNum("isStick").reversed().thenComparing(byStr("publishTime").reversed()));
        return Shapes.fill("BulletinPage", paged(pg(s, q, "pageNum", "pageSize"), "Bulletin", b -> bulletinOut(family, b, acct(q)), "list", "pageObject"));
    }

    JsonObject voteOut(JsonObject v, String a) {
        JsonObject r = copy(v);
        String id = str(v, "id");
        List<JsonObject> ballots = st.find("ballots", b -> eq(b, "votingId", id));
        JsonObject mine = ballots.stream().filter(b -> eq(b, "account", a)).findFirst().orElse(null);
        r.addProperty("vote", mine != null);
        r.addProperty("isSubmit", mine != null ? 1 : 0);
        r.addProperty("voterCount", ballots.size());
        r.addProperty("voterId", a);
        r.addProperty("voterVoteTime", str(mine, "createTime"));
        r.addProperty("url", base + "lqsw_website/vote.do?id=" + id + "&account=" + a);
        r.addProperty("state", Store.now().compareTo(str(v, "endTime")) > 0 ? "已结束" : "进行中");
        r.remove("candidates");
        return r;
    }

    JsonObject paperOut(JsonObject p, String a) {
        JsonObject r = copy(p);
        JsonObject mine = st.first("paperAnswers", x -> eq(x, "paperId", str(p, "id")) && eq(x, "account", a));
        r.addProperty("examUrl", base + "lqsw_website/onlinePaper/" + str(p, "id")); // the app adds the user's path segments
        r.addProperty("isSubmit", mine != null ? 1 : 0);
        r.addProperty("score", num(mine, "score"));
        return r;
    }

    private void bulletins() {
        S("infoBulletin/infoBulletinList.do", q -> bulletinPage("infoBulletins", opt(st.list("infoBulletins"), "infoType", q.s("infoType")), q));
        S("liability/qryLiabilityList.do", q -> bulletinPage("liabilities", st.list("liabilities"), q));
        S("learningExperience/learningExperienceList.do", q -> bulletinPage("learningExperiences", st.list("learningExperiences"), q));
        S("liability/qryLiabilityDetail.do", q -> {
            String a = str(me(q), "account");
            JsonObject l = need("liabilities", "id", q.need("liabilityId"), "责任书");
            boolean signed = marked("liability", a, str(l, "id"));
            return Shapes.fill("LiabilityDetail", o("liabilityDO", o("htmlUrl", page("liabilities", l, a), "signStatus", signed ? 1 : 0),
                    "msg", signed ? "已签订" : "未签订"));
        });
        S("liability/signLiability.do", q -> {
            String a = str(me(q), "account");
            JsonObject l = need("liabilities", "id", q.need("liabilityId"), "责任书");
            return Shapes.fill("Msg1", o("msg", mark("liability", a, str(l, "id")) ? "签订成功" : "您已签订过该责任书"));
        });
        S("schedule/scheduleList.do", q -> Shapes.fill("PartyWorld", paged(new Pg(st.list("schedules"), 1, 1000), "Schedule", s -> s, "list", "pageObject")));
        // branch activities of a meeting kind (type -1: all), latest first
        S("partyActivity/partyActivityList.do", q -> {
            List<JsonObject> l = new ArrayList<>(opt(st.list("partyActivities"), "type", q.s("type")));
            l.sort(byStr("beginTime").reversed());
            return Shapes.fill("PartyActs", paged(pg(l, q, "pageNum", "pageSize"), "PartyAct",
                    x -> { JsonObject r = copy(x); r.addProperty("htmlUrl", page("partyActivities", x, acct(q))); return r; }, "list", "pageObject"));
        });
        // commendation ranking: everyone by earned points, with the titles awarded (commendTitles)
        S("commend/commendList.do", q -> {
            List<JsonObject> all = ranking(x -> true, str(me(q), "account"));
            for (JsonObject r : all) {
                r.addProperty("deptName", str(r, "sysName"));
                r.addProperty("title", num(st.by("commendTitles", "account", str(r, "account")), "title"));
            }
            JsonObject mine = all.stream().filter(r -> eq(r, "isUser", "y")).findFirst().orElse(new JsonObject());
            JsonObject page = paged(pg(all, q, "pageNum", "pageSize"), "Commend", x -> x, "list", "pageObject");
            page.add("extra", o("myRank", mine));
            return Shapes.fill("Commends", page);
        });
        // the activity's page; the app adds the user's path segments
        S("voluntaryActivity/volActList.do", q -> Shapes.fill("Voluntary", paged(pg(st.list("volActivities"), q, "pageNum", "pageSize"), "VolItem",
                v -> { JsonObject r = copy(v); r.addProperty("htmlUrl", base + "lqsw_website/volActivity/" + str(v, "id")); return r; }, "list", "pageObject")));
        S("voluntaryActivity/volActListOfMine.do", q -> {
            String a = str(me(q), "account");
            return Shapes.fill("Voluntary", paged(pg(st.find("volActivities", v -> contains(arr(v, "members"), a)), q, "pageNum", "pageSize"), "VolItem",
                    v -> { JsonObject r = copy(v); r.addProperty("htmlUrl", base + "lqsw_website/volActivity/" + str(v, "id")); return r; }, "list", "pageObject"));
        });
        S("qryWishActivityList.do", q -> Shapes.fill("Wish", o("list", json(pg(opt(st.list("wishes"), "type", q.s("type")), q, "page", "length").items))));
        S("qryVotingList.do", q -> {
            String a = acct(q);
            return Shapes.fill("VoteList", o("activityVoting", json(pg(st.list("votes"), q, "pageNum", "length").items.stream()
                    .map(v -> voteOut(v, a)).collect(Collectors.toList()))));
        });
        S("qryVotingInfoById.do", q -> {
            String a = acct(q);
            JsonObject v = need("votes", "id", q.need("id"), "投票");
            List<JsonObject> ballots = st.find("ballots", b -> eq(b, "votingId", str(v, "id")));
            boolean voted = ballots.stream().anyMatch(b -> eq(b, "account", a));
            return shaped("VoteDetail", jsonObjects(arr(v, "candidates")), c -> {
                JsonObject r = copy(c);
                r.addProperty("isVote", voted);
                r.addProperty("votingFileThum", str(c, "votingFileUrl"));
                r.addProperty("totalVoting", ballots.stream().filter(b -> contains(arr(b, "ids"), str(c, "id"))).count());
                return r;
            });
        });
        S("insertVotingByUser.do", q -> castVote(str(me(q), "account"), q.need("votingId"), q.need("participantIds")));
        S("onlineTest/paperList.do", q -> {
            String a = acct(q);
            return Shapes.fill("OnlineExam", paged(pg(opt(st.list("papers"), "paperStatus", q.s("paperStatus")), q, "pageNum", "pageSize"),
                    "Paper", p -> paperOut(p, a), "list", "pageObject"));
        });
    }

    static List<JsonObject> jsonObjects(JsonArray a) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : a) if (e.isJsonObject()) r.add(e.getAsJsonObject());
        return r;
    }

    /** Stores one ballot; also used by the server's vote web page. */
    String castVote(String a, String votingId, String ids) {
        JsonObject v = need("votes", "id", votingId, "投票");
        if (st.user(a) == null) throw new Refuse(1001, "账号不存在");
        if (st.first("ballots", b -> eq(b, "votingId", votingId) && eq(b, "account", a)) != null) throw new Refuse(1007, "您已经投过票了");
        List<String> chosen = new ArrayList<>(new LinkedHashSet<>(List.of(ids.replace("[", "").replace("]", "").replace("\"", "").split("[,;]"))));
        chosen.removeIf(String::isBlank);
        if (chosen.isEmpty()) throw new Refuse(1004, "缺少必填参数：participantIds");
        int limit = num(v, "votingLimit").intValue();
        if (limit > 0 && chosen.size() > limit) throw new Refuse(1009, "最多只能投" + limit + "票");
        for (String c : chosen) {
            if (jsonObjects(arr(v, "candidates")).stream().noneMatch(x -> eq(x, "id", c.trim()))) throw new Refuse(1008, "候选人不存在：" + c);
        }
        st.add("ballots", o("votingId", votingId, "account", a, "ids", json(chosen), "createTime", Store.now()));
        return "投票成功";
    }

    // ------------------------------------------------------------------ H: news, headlines, banners

    JsonObject newsOut(JsonObject n, String a) {
        JsonObject r = copy(n);
        String url = page("news", n, a);
        r.addProperty("htmlUrl", url);
        r.addProperty("app_html_url", url);
        r.addProperty("appHtmlUrl", url);
        r.addProperty("contentUrl", url);
        JsonObject cls = st.by("newsClasses", "id", str(n, "classifyId"));
        r.addProperty("classifyName", str(cls, "classifyName"));
        r.add("newsClassifyDO", o("id", str(cls, "id"), "classifyId", str(cls, "id"), "classifyName", str(cls, "classifyName"), "title", str(cls, "classifyName")));
        r.addProperty("commentNum", String.valueOf(st.find("comments", c -> eq(c, "targetType", "2") && eq(c, "targetValue", str(n, "id"))).size()));
        r.addProperty("enterpriseId", 10000268);
        r.addProperty("isDel", "n");
        r.addProperty("isNews", 1);
        r.remove("content");
        return r;
    }

    JsonObject newsPage(List<JsonObject> l, Req q) {
        List<JsonObject> s = new ArrayList<>(l);
        s.sort(byStr("isStick").reversed().thenComparing(byStr("createTime").reversed()));
        JsonObject r = paged(pg(s, q, "pageNum", "pageSize"), "News", n -> newsOut(n, acct(q)), "list", "pageObject");
        r.add("extra", o("studyNotes", new JsonArray()));
        return Shapes.fill("NewsPage", r);
    }

    private void news() {
        H banners = q -> Shapes.fill("BannerList", o("list", shaped("BannerData", opt(st.list("banners"), "position", q.s("Id")), b -> b)));
        S("banner/bannerList.do", banners);
        S("headline/headlineList.do", q -> Shapes.fill("Headlines", o("list", json(pg(st.list("headlines"), q, "pageNum", "pageSize").items.stream().map(h -> {
            JsonObject r = copy(h);
            r.addProperty("htmlUrl", page("headlines", h, acct(q)));
            return r;
        }).collect(Collectors.toList())))));
        S("news/newstype.do", q -> {
            String c = q.s("classifyId");
            boolean top = "y".equals(q.s("isTop"));
            return newsPage(st.find("news", n -> (c.isEmpty() || "0".equals(c) || eq(n, "classifyId", c)) && (!top || eq(n, "isStick", "y"))), q);
        });
        S("news/fxNewsList.do", q -> newsPage(st.list("news"), q));
        S("news/newsList.do", q -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : st.list("newsClasses")) {
                List<JsonObject> items = st.find("news", n -> eq(n, "classifyId", str(c, "id")));
                JsonObject cls = o("id", str(c, "id"), "classifyId", str(c, "id"), "classifyName", str(c, "classifyName"),
                        "title", str(c, "classifyName"), "newsCount", items.size());
                JsonObject r = copy(cls);
                r.add("newsClassifyDO", cls);
                r.add("list", json(items.stream().map(n -> newsOut(n, acct(q))).collect(Collectors.toList())));
                l.add(r);
            }
            JsonObject r = paged(new Pg(l, 1, 100), "News", x -> x, "list", "pageObject");
            r.add("extra", o("studyNotes", new JsonArray()));
            return Shapes.fill("NewsPage", r);
        });
        S("news/newsbyid.do", q -> Shapes.fill("News", newsOut(need("news", "id", q.need("Id"), "资讯"), acct(q))));
        S("bubbleMsg/bubbleMsgList.do", q -> Shapes.fill("Bubbles", o("list", json(st.list("bubbles").stream()
                .limit(q.i("msgNum", 10) <= 0 ? 10 : q.i("msgNum", 10)).collect(Collectors.toList())))));
    }

    // ------------------------------------------------------------------ E (reader): shelf, chapters, download

    private void reader() {
        H addShelf = q -> {
            String a = str(me(q), "account");
            JsonObject b = need("books", "bookId", q.need("contentId"), "书籍");
            String chapter = q.s("chapterId");
            if (!chapterIds(b).contains(chapter)) chapter = chapterIds(b).isEmpty() ? "0" : chapterIds(b).get(0);
            JsonObject s = st.first("shelf", x -> eq(x, "account", a) && eq(x, "bookId", str(b, "bookId")));
            boolean isNew = s == null;
            if (isNew) s = st.add("shelf", o("account", a, "bookId", str(b, "bookId"), "createTime", System.currentTimeMillis()));
            JsonObject c = jsonObjects(arr(b, "chapters")).stream().filter(x -> eq(x, "id", q.s("chapterId"))).findFirst().orElse(null);
            s.addProperty("chapterId", chapter);
            s.addProperty("chapterName", c != null ? str(c, "name") : q.s("chapterName"));
            s.addProperty("fromType", q.s("fromType"));
            s.addProperty("isOnline", q.s("isOnline"));
            return isNew ? "加入书架成功" : "已在书架中，阅读记录已更新";
        };
        S("addReadBook.do", addShelf);
        S("qryBookRackList.do", q -> {
            String a = str(me(q), "account");
            List<JsonObject> l = st.find("shelf", s -> eq(s, "account", a));
            l.sort(byNum("createTime").reversed());
            Pg p = pg(l, q, "pageNum", "length");
            return Shapes.fill("BookRack", paged(p, "RackItem", s -> {
                JsonObject b = st.by("books", "bookId", str(s, "bookId"));
                int idx = chapterIds(b).indexOf(str(s, "chapterId"));
                return o("author", str(b, "author"), "bookId", str(b, "bookId"), "bookName", str(b, "name"), "bookType", str(b, "bookType"),
                        "chapterId", str(s, "chapterId"), "chapterIndex", Math.max(0, idx), "chapterName", str(s, "chapterName"),
                        "contentType", str(b, "content_type"), "coverTagPicUrl", str(b, "logoUrl"), "coverTagPicUrl2", str(b, "logoUrl"),
                        "cpName", str(b, "cpName"), "createTime", num(s, "createTime"), "id", str(s, "id"), "isOnline", str(s, "isOnline"),
                        "logoURL", str(b, "logoUrl"), "ncxUrl", base + "book/" + str(b, "bookId") + ".ncx");
            }, "readBookList", "page"));
        });
        S("delBookRack.do", q -> {
            String a = str(me(q), "account");
            List<String> ids = List.of(q.need("contentId").split(","));
            int before = st.list("shelf").size();
            st.list("shelf").removeIf(s -> eq(s, "account", a) && ids.contains(str(s, "bookId")));
            return "已移出书架" + (before - st.list("shelf").size()) + "本";
        });
        S("qryChapterInfo.do", q -> {
            JsonObject b = need("books", "bookId", q.need("contentId"), "书籍");
            List<JsonObject> ch = jsonObjects(arr(b, "chapters"));
            String id = q.need("chapterId");
            int i = 0;
            while (i < ch.size() && !eq(ch.get(i), "id", id)) i++;
            if (i == ch.size()) throw new Refuse(1008, "章节不存在");
            JsonObject c = ch.get(i), prev = i > 0 ? ch.get(i - 1) : null, next = i + 1 < ch.size() ? ch.get(i + 1) : null;
            return Shapes.fill("BookContent", o("chapterId", str(c, "id"), "chapterName", str(c, "name"), "content", str(c, "content"),
                    "isFree", "y", "prevChapterId", prev == null ? 0 : num(prev, "id"), "prevChapterName", str(prev, "name"),
                    "nextChapterId", next == null ? 0 : num(next, "id"), "nextChapterName", str(next, "name"),
                    "wordsCount", str(c, "content").length()));
        });
        S("downLoadContent.do", q -> {
            JsonObject b = need("books", "bookId", q.need("contentId"), "书籍");
            if ("n".equals(str(b, "allowDownload"))) throw new Refuse(1012, "该书籍不允许下载");
            byte[] epub = Pages.epub(b);
            return Shapes.fill("Download", o("fileSize", String.valueOf(epub.length), "fileType", "epub",
                    "url", base + "book/" + str(b, "bookId") + ".epub"));
        });
    }

    // ------------------------------------------------------------------ O: leader instructions, notifications, push

    JsonObject writtenOut(JsonObject w) {
        JsonObject r = copy(w);
        r.addProperty("createTime", str(w, "createTime"));
        return r;
    }

    private void instructions() {
        S("notification/notificationList.do", q -> {
            String a = acct(q);
            List<JsonObject> l = new ArrayList<>(st.list("notifications"));
            l.sort(byStr("publishTime").reversed());
            JsonObject r = paged(pg(l, q, "pageNum", "pageSize"), "NotifyItem", n -> {
                JsonObject x = copy(n);
                x.addProperty("htmlUrl", page("notifications", n, a));
                x.addProperty("isRead", marked("notify", a, str(n, "id")) ? "y" : "n");
                x.addProperty("hasFile", str(n, "fileUrl").isEmpty() && arr(n, "attachments").size() == 0 ? "n" : "y");
                return x;
            }, "list", "pageObject");
            r.add("extra", o("unReadCount", l.stream().filter(n -> !marked("notify", a, str(n, "id"))).count()));
            return Shapes.fill("Notify", r);
        });
        S("notification/setIsRead.do", q -> {
            String a = str(me(q), "account");
            JsonObject n = need("notifications", "id", q.need("id"), "通知");
            return mark("notify", a, str(n, "id")) ? "已读" : "已读过";
        });
        S("leaderWritten/unitList.do", q -> shaped("Unit", st.list("depts"), d -> o("deptId", str(d, "id"), "linkPhone", str(d, "phone"),
                "name", str(d, "deptName"), "FirstName", str(d, "firstName"))));
        S("leaderWritten/receiveWrittenList.do", q -> {
            String d = str(me(q), "deptId");
            List<JsonObject> l = st.find("writtens", w -> contains(arr(w, "deptIds"), d));
            l.sort(byStr("createTime").reversed());
            return Shapes.fill("Writtens", paged(pg(l, q, "pageNum", "pageSize"), "Written", this::writtenOut, "list", "pageObject"));
        });
        S("leaderWritten/writtenList.do", q -> {
            String a = str(me(q), "account");
            List<JsonObject> l = st.find("writtens", w -> eq(w, "account", a));
            l.sort(byStr("createTime").reversed());
            return Shapes.fill("Writtens", paged(pg(l, q, "pageNum", "pageSize"), "Written", this::writtenOut, "list", "pageObject"));
        });
        S("leaderWritten/submitWritten.do", q -> submitWritten(q, q.need("deptIds"), q.s("unitNames"), ""));
        S("leaderWritten/submitWrittenNode.do", q -> {
            JsonObject n = need("nodes", "id", q.need("nodeId"), "节点");
            String d = q.s("deptId").isEmpty() ? str(n, "deptId") : q.s("deptId");
            return submitWritten(q, d, q.s("unitName").isEmpty() ? deptName(n) : q.s("unitName"), str(n, "id"));
        });
    }

    Object submitWritten(Req q, String deptIds, String unitNames, String nodeId) {
        JsonObject u = me(q);
        List<String> voice = saveFiles(q, n -> n.equals("voice"));
        if (q.s("content").isEmpty() && voice.isEmpty()) throw new Refuse(1004, "缺少必填参数：content");
        List<String> ids = new ArrayList<>(List.of(deptIds.replace("[", "").replace("]", "").replace("\"", "").split(",")));
        ids.removeIf(String::isBlank);
        for (String d : ids) if (dept(d.trim()) == null) throw new Refuse(1008, "单位不存在：" + d);
        if (unitNames.isEmpty()) unitNames = ids.stream().map(d -> str(dept(d.trim()), "deptName")).collect(Collectors.joining(","));
        st.add("writtens", o("account", str(u, "account"), "content", q.s("content"), "deptIds", json(ids), "unitNames", unitNames,
                "nodeId", nodeId, "voiceUrl", voice.isEmpty() ? "" : voice.get(0), "createTime", Store.now()));
        return "提交成功";
    }

    // ------------------------------------------------------------------ N: cadre assessments

    /** The user's answer to one option of a question (the people put under it); any option when optionId is null. */
    JsonObject answerOf(String a, String assessId, String contentId, String optionId) {
        return st.first("assessAnswers", x -> eq(x, "account", a) && eq(x, "assessId", assessId) && eq(x, "contentId", contentId)
                && (optionId == null || eq(x, "optionId", optionId)));
    }

    JsonObject answerOf(String a, String assessId, String contentId) {
        return answerOf(a, assessId, contentId, null);
    }

    JsonObject projectOut(JsonObject p, String a) {
        JsonObject r = copy(p);
        List<JsonObject> qs = jsonObjects(arr(p, "questions"));
        long done = qs.stream().filter(qu -> answerOf(a, str(p, "id"), str(qu, "id"), null) != null).count();
        r.addProperty("submitStatus", !qs.isEmpty() && done == qs.size() ? "1" : "0");
        r.addProperty("assessDegree", String.valueOf(qs.isEmpty() ? 0 : done * 100 / qs.size()));
        r.addProperty("serverUrl", base + "lqsw_website/assessPage.do?id=" + str(p, "id") + "&account=" + a);
        r.addProperty("isDelete", "n");
        return r;
    }

    private void assessments() {
        S("leaderAssess/getAssessProjects.do", q -> {
            String a = acct(q);
            return Shapes.fill("AssessProjects", o("list", json(pg(st.list("assessments"), q, "pageNum", "pageSize").items.stream()
                    .map(p -> projectOut(p, a)).collect(Collectors.toList()))));
        });
        S("leaderAssess/getAssessNotice.do", q -> Shapes.fill("AssessNotice", o("noticeContent", str(st.config, "assessNotice"))));
        S("leaderAssess/getspecialAssesUrl.do", q -> Shapes.fill("AssessSpecial",
                o("serverUrl", str(projectOut(need("assessments", "id", q.need("assessId"), "测评"), acct(q)), "serverUrl"))));
        S("leaderAssess/getAssessLists.do", q -> {
            String a = acct(q);
            JsonObject p = need("assessments", "id", q.need("assessId"), "测评");
            String pid = str(p, "id");
            JsonArray cands = new JsonArray();
            for (JsonObject c : jsonObjects(arr(p, "candidates"))) {
                cands.add(o("candidateId", str(c, "candidateId"), "candidateName", str(c, "candidateName"), "userId", str(c, "candidateId"),
                        "userName", str(c, "candidateName"), "userHead", str(c, "userHead")));
            }
            JsonObject r = o("candidates", cands);
            for (String cat : new String[]{"de", "ji", "lian", "neng", "qin"}) {
                List<JsonObject> qs = new ArrayList<>();
                for (JsonObject qu : jsonObjects(arr(p, "questions"))) {
                    if (!eq(qu, "category", cat)) continue;
                    JsonObject ans = answerOf(a, pid, str(qu, "id"), null);
                    JsonArray opts = new JsonArray();
                    for (JsonObject op : jsonObjects(arr(qu, "options"))) {
                        JsonObject x = copy(op);
                        x.addProperty("assessId", pid);
                        x.addProperty("contentId", str(qu, "id"));
                        JsonObject chosen = answerOf(a, pid, str(qu, "id"), str(op, "id"));
                        x.add("judgeDOList", chosen != null ? arr(chosen, "candidateDTOS") : new JsonArray());
                        opts.add(x);
                    }
                    qs.add(o("assessId", pid, "contentTitle", str(qu, "contentTitle"), "id", str(qu, "id"),
                            "isSubmit", ans != null ? "y" : "n", "optionDOS", opts));
                }
                r.add(cat + "Lists", json(qs));
            }
            return Shapes.fill("AssessAll", r);
        });
        S("leaderAssess/putAssessAnswer.do", q -> {
            String a = str(me(q), "account");
            List<JsonObject> xs = jsonObjects(parseArray(q.need("optionDOS")));
            Set<String> questions = new LinkedHashSet<>();
            for (JsonObject x : xs) {
                JsonObject p = need("assessments", "id", str(x, "assessId"), "测评");
                String contentId = str(x, "contentId");
                if (jsonObjects(arr(p, "questions")).stream().noneMatch(qu -> eq(qu, "id", contentId))) throw new Refuse(1008, "题目不存在：" + contentId);
                questions.add(str(p, "id") + "/" + contentId);
            }
            // the answers sent replace the earlier answers to the same questions, one per option
            st.list("assessAnswers").removeIf(x -> eq(x, "account", a) && questions.contains(str(x, "assessId") + "/" + str(x, "contentId")));
            for (JsonObject x : xs) {
                st.add("assessAnswers", o("account", a, "assessId", str(need("assessments", "id", str(x, "assessId"), "测评"), "id"),
                        "contentId", str(x, "contentId"), "optionId", str(x, "optionId"),
                        "candidateDTOS", arr(x, "candidateDTOS"), "createTime", Store.now()));
            }
            return "提交成功，共" + questions.size() + "题";
        });
    }

    // ------------------------------------------------------------------ N: questionnaires

    JsonObject qAnswer(String a, String qid) {
        return st.first("qAnswers", x -> eq(x, "account", a) && eq(x, "questionnaireId", qid));
    }

    private void questionnaires() {
        S("qryQuestionnaireList.do", q -> {
            String a = acct(q), f = q.s("isFinished");
            List<JsonObject> l = st.find("questionnaires", x -> f.isEmpty() || ("y".equals(f) == (qAnswer(a, str(x, "id")) != null)));
            return shaped("Questionnaire", l, x -> {
                JsonObject r = copy(x);
                r.add("questionnaireUserInfo", o("isFinish", qAnswer(a, str(x, "id")) != null ? "y" : "n"));
                r.addProperty("questionnaireItemInfos", String.valueOf(arr(x, "items").size()));
                return r;
            });
        });
        S("intoQuestionnaire.do", q -> {
            String a = acct(q);
            JsonObject x = need("questionnaires", "id", q.need("questionnaireId"), "问卷");
            JsonObject ans = qAnswer(a, str(x, "id"));
            JsonObject info = copy(x);
            JsonArray items = new JsonArray();
            for (JsonObject it : jsonObjects(arr(x, "items"))) {
                JsonObject r = copy(it);
                JsonArray sel = new JsonArray();
                for (JsonObject s : jsonObjects(arr(ans, "selected"))) {
                    if (eq(s, "itemId", str(it, "id"))) {
                        sel.add(o("answer_content", str(s, "answerContent"), "file_type", str(s, "fileType"),
                                "item_type", str(s, "itemType"), "optionId", str(s, "optionId")));
                    }
                }
                r.add("optionSelectedInfos", sel);
                r.add("questionnaireItemOptionInfos", arr(it, "options"));
                items.add(r);
            }
            info.add("questionnaireItemInfos", items);
            info.add("questionnaireUserInfo", o("isFinish", ans != null ? "y" : "n"));
            return Shapes.fill("QDetail", o("isModify", "n", "questInfo", info, "requestTime", System.currentTimeMillis(), "total", items.size()));
        });
        S("finishQuetionnaire.do", q -> {
            String a = str(me(q), "account");
            JsonObject x = need("questionnaires", "id", q.need("questionnaireId"), "问卷");
            JsonArray sel = parseArray(q.need("selectedList"));
            JsonObject old = qAnswer(a, str(x, "id"));
            if (old != null) st.list("qAnswers").remove(old);
            st.add("qAnswers", o("account", a, "questionnaireId", str(x, "id"), "selected", sel, "createTime", Store.now()));
            return Shapes.fill("SubmitResult", o("status", "1", "tip", "提交成功，共" + sel.size() + "项"));
        });
    }

    // ------------------------------------------------------------------ L: documents (read / sign)

    private void documents() {
        W("qryKnowledgeDocumentList.do", q -> {
            String a = acct(q);
            long last = parseLong(q.s("lastOrderNum"));
            int len = q.i("length", 90);
            List<JsonObject> l = st.find("documents", d -> num(d, "orderNum") > last);
            l.sort(byNum("orderNum"));
            return shaped("OfficeDoc", l.stream().limit(len <= 0 ? 90 : len).collect(Collectors.toList()), d -> {
                JsonObject r = copy(d);
                boolean read = marked("doc-read", a, str(d, "documentId")) || marked("doc-sign", a, str(d, "documentId"));
                r.addProperty("isRead", read ? "y" : "n");
                return r;
            });
        });
        S("cxReadFile.do", q -> {
            String a = str(me(q), "account");
            JsonObject d = need("documents", "documentId", q.need("documentId"), "文件");
            boolean first = mark("doc-read", a, str(d, "documentId"));
            return Shapes.fill("ReadResult", o("sign_rst", first ? "阅读成功" : "已阅读", "sign_status", 1));
        });
        H sign = q -> {
            String a = str(me(q), "account");
            JsonObject d = need("documents", "documentId", q.need("documentId"), "文件");
            return mark("doc-sign", a, str(d, "documentId")) ? "签读成功" : "已签读";
        };
        W("isReadDocumentFile.do", sign);
        W("isNewReadDocumentFile.do", sign);
    }
}
