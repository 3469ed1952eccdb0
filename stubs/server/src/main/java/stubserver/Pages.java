// Part of the stand-in for the app's backend server: the web pages the app opens in WebViews
// (built from the store, calling the app's JS bridges qyreader / zqreader / QYOnLinePaperController)
// and the files behind URLs in the data (generated PNG images, one-page PDFs, the page images a
// document is read by, book NCX and EPUB; a small MP4 clip from the resources).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.StubServer.Refuse;
import stubserver.StubServer.Req;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static stubserver.Api.eq;
import static stubserver.Api.jsonObjects;
import static stubserver.Api.o;
import static stubserver.Store.arr;
import static stubserver.Store.num;
import static stubserver.Store.str;

final class Pages {
    static final class Out {
        final String type; final byte[] data; final String redirect;
        Out(String type, byte[] data, String redirect) { this.type = type; this.data = data; this.redirect = redirect; }
    }

    private final Store st;
    private final Api api;
    private final String base;

    Pages(Store st, Api api) { this.st = st; this.api = api; this.base = st.base; }

    Out serve(Req q) {
        String p = q.path;
        try {
            if (p.startsWith("img/")) return new Out("image/png", png(p), null);
            if (p.startsWith("pdf/") && !q.s("p").isEmpty()) return new Out("image/png", pageImage(q.i("w", 0), q.i("h", 0), q.i("p", 1)), null);
            if (p.startsWith("pdf/")) return new Out("application/pdf", pdf(p.substring(4)), null);
            if (p.startsWith("video/")) return new Out("video/mp4", clip(), null);
            if (p.startsWith("apk/")) return new Out("application/vnd.android.package-archive", zip(java.util.Collections.singletonList(new String[]{"README.txt", "stub apk " + p})), null);
            if (p.startsWith("files/")) {
                String[] s = p.split("/");
                Store.Blob b = s.length > 1 ? st.blobs.get(parseInt(s[1])) : null;
                return b == null ? null : new Out(b.type, b.data, null);
            }
            if (p.startsWith("book/")) {
                String name = p.substring(5);
                JsonObject b = st.by("books", "bookId", name.replaceAll("\\..*", ""));
                if (b == null) return null;
                if (name.endsWith(".ncx")) return new Out("application/x-dtbncx+xml;charset=UTF-8", utf8(ncx(b)), null);
                if (name.endsWith(".epub")) return new Out("application/epub+zip", epub(b), null);
                return null;
            }
            if (!p.startsWith("lqsw_website/")) return null;
            String[] seg = p.split("/");
            // the exam and activity pages as the app opens them: their URL, then the user's segments
            // (exam: staffId/staffPhone/staffName/enterpriseId; activity: department or activity id/staffId/account/staffName/enterpriseId)
            if (seg.length > 2 && seg[1].equals("onlinePaper")) {
                q.p.put("id", seg[2]);
                q.p.put("account", seg.length > 3 ? str(st.by("users", "id", seg[3]), "account") : "");
                return page(onlinePaper(q));
            }
            if (seg.length > 2 && seg[1].equals("volActivity")) {
                q.p.put("f", "volActivities");
                q.p.put("id", seg[2]);
                q.p.put("account", seg.length > 5 ? seg[5] : "");
                return page(detail(q));
            }
            switch (p.substring("lqsw_website/".length())) {
                case "index.html": return page(index(q));
                case "detail.do": return page(detail(q));
                case "joinActivity.do": return joinActivity(q);
                case "yellowPage.do": return page(yellowPage());
                case "toTrainChapterList.do": return page(trainChapters(q));
                case "studyChapter.do": return studyChapter(q);
                case "toExamInfoById.do": return page(examInfo(q));
                case "submitExam.do": return submitExam(q);
                case "onlinePaper.do": return page(onlinePaper(q));
                case "submitPaper.do": return submitPaper(q);
                case "vote.do": return page(vote(q));
                case "voteSubmit.do": return voteSubmit(q);
                case "assessPage.do": return page(assessPage(q));
                case "assessSubmit.do": return assessSubmit(q);
                case "feedBackIndex.do": return page(feedBack(q));
                case "saveFeedBack.do": return saveFeedBack(q);
                case "qryGiveFeedBackList.do": return page(feedBackList(q));
                default: return null;
            }
        } catch (Refuse r) {
            return page(html("提示", "<p class=err>" + esc(r.getMessage()) + "</p><p><a href='javascript:history.back()'>返回</a></p>"));
        }
    }

    // ------------------------------------------------------------------ html helpers

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    static String enc(String s) { return URLEncoder.encode(s == null ? "" : s, StandardCharsets.UTF_8); }

    static String js(String s) { return "'" + (s == null ? "" : s.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n")) + "'"; }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width,initial-scale=1'>"
                + "<title>" + esc(title) + "</title><style>body{font-family:sans-serif;margin:12px;color:#333}h1{font-size:20px}"
                + ".item{border-bottom:1px solid #ddd;padding:8px 0}.meta{color:#999;font-size:12px}.err{color:#e5383a}"
                + "button{background:#e5383a;color:#fff;border:0;padding:8px 16px;border-radius:4px;margin:4px 0}"
                + "textarea,input[type=text]{width:100%;box-sizing:border-box}</style></head><body><h1>" + esc(title) + "</h1>"
                + body + "</body></html>";
    }

    static Out page(String html) { return new Out("text/html;charset=UTF-8", utf8(html), null); }

    static Out redirect(String url) { return new Out("text/plain", new byte[0], url); }

    static byte[] utf8(String s) { return s.getBytes(StandardCharsets.UTF_8); }

    static int parseInt(String s) {
        try { return Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return -1; }
    }

    String user(Req q) {
        String a = st.cids.get(q.s("cid"));
        return a != null ? a : q.s("account");
    }

    JsonObject needUser(Req q) {
        JsonObject u = st.user(user(q));
        if (u == null) throw new Refuse(1001, "账号不存在，请重新登录");
        return u;
    }

    static String hidden(String k, String v) { return "<input type=hidden name='" + esc(k) + "' value='" + esc(v) + "'>"; }

    /**
     * Attachment button: the app's QYOnLinePaperController.closePage(json) opens it by fileType
     * (0 PDF, 1 image, 2 video, 3 and up a document shown by page images).
     */
    static String attachment(String fileUrl, int pages, int fileType) {
        if (fileUrl.isEmpty()) return "";
        String name = fileUrl.substring(fileUrl.lastIndexOf('/') + 1);
        String data = o("fileSize", "", "fileType", fileType, "fileUrl", fileUrl, "documentId", "", "originalExt", name.substring(name.lastIndexOf('.') + 1),
                "originalName", name, "originalSize", 0, "pages", Math.max(1, pages),
                "pdfFileUrl", fileUrl).toString();
        return "<p><a href='" + esc(fileUrl) + "' onclick=\"if(window.QYOnLinePaperController){QYOnLinePaperController.closePage("
                + esc(js(data)) + ");return false;}\">查看附件</a> " + esc(name) + "</p>";
    }

    // ------------------------------------------------------------------ generic detail / index / lists

    private static final List<String> DETAIL_FAMILIES = List.of("news", "partyAffairs", "infoBulletins", "liabilities",
            "learningExperiences", "notifications", "volActivities", "headlines", "nodes", "partyActivities");

    String detail(Req q) {
        String f = q.s("f");
        if (!DETAIL_FAMILIES.contains(f)) throw new Refuse(1008, "页面不存在");
        JsonObject r = st.by(f, "id", q.s("id"));
        if (r == null) throw new Refuse(1008, "内容不存在");
        String a = q.s("account");
        StringBuilder b = new StringBuilder();
        String time = str(r, "publishTime").isEmpty() ? str(r, "createTime") : str(r, "publishTime");
        b.append("<p class=meta>").append(esc(time)).append(' ').append(esc(str(r, "deptName"))).append(esc(str(r, "source"))).append("</p>");
        if (!str(r, "coverUrl").isEmpty()) b.append("<p><img width=120 src='").append(esc(str(r, "coverUrl"))).append("'></p>");
        if ("nodes".equals(f)) {
            b.append("<p>").append(esc(str(r, "oneTarget") + " / " + str(r, "twoTarget") + " / " + str(r, "threeTarget") + " / " + str(r, "fourTarget")))
                    .append("</p><p>计划完成：").append(esc(str(r, "planDoneTime"))).append("，责任领导：").append(esc(str(r, "dutyLeader"))).append("</p>");
        }
        if ("volActivities".equals(f)) {
            b.append("<p>地点：").append(esc(str(r, "address"))).append("<br>时间：").append(esc(str(r, "beginTime"))).append(" ~ ")
                    .append(esc(str(r, "endTime"))).append("<br>已报名：").append(arr(r, "members").size()).append("人</p>");
        }
        b.append("<div>").append(esc(str(r, "content")).replace("\n", "<br>")).append("</div>");
        b.append(attachment(str(r, "fileUrl"), num(r, "pages").intValue(), 0));
        for (JsonObject x : jsonObjects(arr(r, "attachments"))) b.append(attachment(str(x, "fileUrl"), num(x, "pages").intValue(), num(x, "fileType").intValue()));
        if ("volActivities".equals(f) && !a.isEmpty()) {
            b.append(Api.contains(arr(r, "members"), a) ? "<p>您已报名</p>" : "<form method=post action='" + base + "lqsw_website/joinActivity.do'>" + hidden("id", str(r, "id"))
                    + hidden("account", a) + "<button>我要报名</button></form>");
        }
        if ("news".equals(f) || "headlines".equals(f)) {
            List<JsonObject> cs = st.find("comments", c -> eq(c, "targetType", "2") && eq(c, "targetValue", str(r, "id")));
            b.append("<h3>评论（").append(cs.size()).append("）</h3>");
            for (JsonObject c : cs) {
                b.append("<div class=item>").append(esc(api.displayName(st.user(str(c, "account"))))).append("：")
                        .append(esc(str(c, "content"))).append("</div>");
            }
        }
        String title = str(r, "title").isEmpty() ? str(r, "activityName").isEmpty() ? str(r, "nodesName") : str(r, "activityName") : str(r, "title");
        return html(title, b.toString());
    }

    Out joinActivity(Req q) {
        JsonObject r = st.by("volActivities", "id", q.s("id"));
        if (r == null) throw new Refuse(1008, "活动不存在");
        JsonObject u = needUser(q);
        com.google.gson.JsonArray m = arr(r, "members");
        if (!Api.contains(m, str(u, "account"))) m.add(str(u, "account"));
        r.add("members", m);
        return redirect(base + "lqsw_website/detail.do?f=volActivities&id=" + str(r, "id") + "&account=" + enc(str(u, "account")));
    }

    String index(Req q) {
        StringBuilder b = new StringBuilder();
        for (JsonObject c : st.list("newsClasses")) {
            b.append("<h3>").append(esc(str(c, "classifyName"))).append("</h3>");
            for (JsonObject n : st.find("news", n -> eq(n, "classifyId", str(c, "id")))) {
                String path = "detail.do?f=news&id=" + str(n, "id");
                b.append("<div class=item><a href='").append(esc(path)).append("' onclick=\"if(window.zqreader){zqreader.openNewsDetail(")
                        .append(esc(js(path))).append(");return false;}\">").append(esc(str(n, "title"))).append("</a><div class=meta>")
                        .append(esc(str(n, "createTime"))).append("</div></div>");
            }
        }
        return html(str(st.config, "enterpriseName") + "动态", b.toString());
    }

    String yellowPage() {
        StringBuilder b = new StringBuilder();
        for (JsonObject y : st.list("yellowPage")) {
            b.append("<div class=item>").append(esc(str(y, "name"))).append("<br><a href='tel:").append(esc(str(y, "phone"))).append("'>")
                    .append(esc(str(y, "phone"))).append("</a> <span class=meta>").append(esc(str(y, "address"))).append("</span></div>");
        }
        return html("黄页", b.toString());
    }

    // ------------------------------------------------------------------ trainings and exams

    String trainChapters(Req q) {
        JsonObject t = st.by("trainings", "trainId", q.s("trainId"));
        if (t == null) throw new Refuse(1008, "培训不存在");
        String a = user(q), cid = q.s("cid");
        StringBuilder b = new StringBuilder("<p class=meta>讲师：" + esc(str(t, "lecturerName")) + " · " + esc(str(t, "typeName")) + "</p><p>"
                + esc(str(t, "longIntro").isEmpty() ? str(t, "shortIntro") : str(t, "longIntro")) + "</p>");
        for (JsonObject c : jsonObjects(arr(t, "chapters"))) {
            boolean done = st.first("trainStudy", s -> eq(s, "account", a) && eq(s, "trainId", str(t, "trainId")) && eq(s, "chapterId", str(c, "id"))) != null;
            String call = "if(window.qyreader){qyreader.setCourseInfo(" + String.join(",", js(base + "lqsw_website/toTrainChapterList.do?trainId=" + str(t, "trainId")),
                    js("1"), js("10"), js(str(c, "id")), js(str(c, "name")), js(str(t, "shortIntro")), js(str(t, "lecturerName")),
                    js(str(t, "typeName")), js(str(t, "hasExam")), js(""), js("")) + ")}";
            b.append("<details class=item ontoggle=\"").append(esc(call)).append("\"><summary>").append(esc(str(c, "name")))
                    .append(done ? " ✔" : "").append("</summary><p>").append(esc(str(c, "content"))).append("</p>")
                    .append(done ? "<p class=meta>已学习</p>" : "<form method=post action='studyChapter.do'>" + hidden("trainId", str(t, "trainId"))
                            + hidden("chapterId", str(c, "id")) + hidden("cid", cid) + hidden("account", a) + "<button>完成学习</button></form>")
                    .append("</details>");
        }
        if (!str(t, "evaluationId").isEmpty() && !"0".equals(str(t, "evaluationId"))) {
            b.append("<p><a href='toExamInfoById.do?evaluationId=").append(esc(str(t, "evaluationId"))).append("&cid=").append(esc(enc(cid)))
                    .append("&account=").append(esc(enc(a))).append("'>参加考试</a></p>");
        }
        b.append("<button onclick=\"if(window.qyreader){qyreader.goBack()}else{history.back()}\">返回</button>");
        return html(str(t, "name"), b.toString());
    }

    Out studyChapter(Req q) {
        JsonObject u = needUser(q);
        JsonObject t = st.by("trainings", "trainId", q.s("trainId"));
        if (t == null || jsonObjects(arr(t, "chapters")).stream().noneMatch(c -> eq(c, "id", q.s("chapterId")))) throw new Refuse(1008, "章节不存在");
        String a = str(u, "account");
        if (st.first("trainStudy", s -> eq(s, "account", a) && eq(s, "trainId", q.s("trainId")) && eq(s, "chapterId", q.s("chapterId"))) == null) {
            st.add("trainStudy", o("account", a, "trainId", q.s("trainId"), "chapterId", q.s("chapterId"), "createTime", Store.now()));
        }
        return redirect(base + "lqsw_website/toTrainChapterList.do?trainId=" + enc(q.s("trainId")) + "&cid=" + enc(q.s("cid")) + "&account=" + enc(a));
    }

    /** Radio-button form for questions [{id,title,options[],answer}] */
    static String questionForm(List<JsonObject> qs) {
        StringBuilder b = new StringBuilder();
        int i = 1;
        for (JsonObject qu : qs) {
            b.append("<div class=item><p>").append(i++).append(". ").append(esc(str(qu, "title"))).append("</p>");
            int k = 0;
            for (JsonElement op : arr(qu, "options")) {
                b.append("<label><input type=radio name='q_").append(esc(str(qu, "id"))).append("' value='").append(k++).append("'> ")
                        .append(esc(op.getAsString())).append("</label><br>");
            }
            b.append("</div>");
        }
        return b.toString();
    }

    /** {right, score} for posted answers against questions, score scaled to total. */
    static int[] grade(Req q, List<JsonObject> qs, int total) {
        int right = 0;
        for (JsonObject qu : qs) if (q.s("q_" + str(qu, "id")).equals(str(qu, "answer"))) right++;
        return new int[]{right, qs.isEmpty() ? 0 : right * total / qs.size()};
    }

    String examInfo(Req q) {
        JsonObject e = st.by("exams", "evaluationId", q.s("evaluationId"));
        if (e == null) throw new Refuse(1008, "考试不存在");
        String a = user(q);
        JsonObject last = null;
        for (JsonObject r : st.find("examResults", r -> eq(r, "account", a) && eq(r, "evaluationId", str(e, "evaluationId")))) last = r;
        StringBuilder b = new StringBuilder("<p>" + esc(str(e, "shortIntro")) + "</p><p class=meta>共" + arr(e, "questions").size() + "题，满分"
                + str(e, "score") + "分，及格" + str(e, "passScore") + "分，限时" + num(e, "limitTime").intValue() / 60 + "分钟</p>"); // limitTime in seconds
        if (last != null) {
            b.append("<p>上次成绩：").append(str(last, "userScore")).append("分（答对").append(str(last, "rightNum")).append("题）</p>");
        }
        if (last == null || !"n".equals(str(e, "examRepeatFlag"))) {
            b.append("<form method=post action='submitExam.do'>").append(hidden("evaluationId", str(e, "evaluationId")))
                    .append(hidden("cid", q.s("cid"))).append(hidden("account", a)).append(hidden("start", String.valueOf(System.currentTimeMillis())))
                    .append(questionForm(jsonObjects(arr(e, "questions")))).append("<button>交卷</button></form>");
        }
        b.append("<button onclick=\"if(window.qyreader){qyreader.goBack()}else{history.back()}\">返回</button>");
        return html(str(e, "title"), b.toString());
    }

    Out submitExam(Req q) {
        JsonObject u = needUser(q);
        JsonObject e = st.by("exams", "evaluationId", q.s("evaluationId"));
        if (e == null) throw new Refuse(1008, "考试不存在");
        List<JsonObject> qs = jsonObjects(arr(e, "questions"));
        int[] g = grade(q, qs, num(e, "score").intValue());
        long start = Api.parseLong(q.s("start"));
        st.add("examResults", o("account", str(u, "account"), "evaluationId", str(e, "evaluationId"), "userScore", g[1], "rightNum", g[0],
                "wrongNum", qs.size() - g[0], "handPaperTime", System.currentTimeMillis(),
                "usedTime", start > 0 ? (System.currentTimeMillis() - start) / 1000 : 0, "createTime", Store.now()));
        return redirect(base + "lqsw_website/toExamInfoById.do?evaluationId=" + enc(str(e, "evaluationId")) + "&cid=" + enc(q.s("cid"))
                + "&account=" + enc(str(u, "account")));
    }

    String onlinePaper(Req q) {
        JsonObject p = st.by("papers", "id", q.s("id"));
        if (p == null) throw new Refuse(1008, "试卷不存在");
        String a = q.s("account");
        JsonObject mine = st.first("paperAnswers", x -> eq(x, "paperId", str(p, "id")) && eq(x, "account", a));
        String close = "<button onclick=\"if(window.QYOnLinePaperController){QYOnLinePaperController.closePage('close')}else{history.back()}\">关闭</button>";
        if (mine != null) return html(str(p, "title"), "<p>您已交卷，得分：" + str(mine, "score") + "</p>" + close);
        if (num(p, "paperStatus").intValue() != 1) return html(str(p, "title"), "<p>考试" + (num(p, "paperStatus").intValue() == 0 ? "尚未开始" : "已结束") + "</p>" + close);
        return html(str(p, "title"), "<p class=meta>" + esc(str(p, "beginTime")) + " ~ " + esc(str(p, "endTime")) + "</p><form method=post action='" + base + "lqsw_website/submitPaper.do'>"
                + hidden("id", str(p, "id")) + hidden("account", a) + questionForm(jsonObjects(arr(p, "questions"))) + "<button>提交</button></form>" + close);
    }

    Out submitPaper(Req q) {
        JsonObject u = needUser(q);
        JsonObject p = st.by("papers", "id", q.s("id"));
        if (p == null) throw new Refuse(1008, "试卷不存在");
        String a = str(u, "account");
        if (st.first("paperAnswers", x -> eq(x, "paperId", str(p, "id")) && eq(x, "account", a)) == null) {
            int[] g = grade(q, jsonObjects(arr(p, "questions")), num(p, "totalScore").intValue());
            st.add("paperAnswers", o("paperId", str(p, "id"), "account", a, "score", g[1], "rightNum", g[0], "createTime", Store.now()));
        }
        return redirect(base + "lqsw_website/onlinePaper.do?id=" + str(p, "id") + "&account=" + enc(a));
    }

    // ------------------------------------------------------------------ votes and assessments

    String vote(Req q) {
        JsonObject v = st.by("votes", "id", q.s("id"));
        if (v == null) throw new Refuse(1008, "投票不存在");
        String a = q.s("account");
        List<JsonObject> ballots = st.find("ballots", b -> eq(b, "votingId", str(v, "id")));
        boolean voted = ballots.stream().anyMatch(b -> eq(b, "account", a));
        StringBuilder b = new StringBuilder("<p>" + esc(str(v, "votingDescription")) + "</p><form method=post action='voteSubmit.do'>"
                + hidden("id", str(v, "id")) + hidden("account", a));
        for (JsonObject c : jsonObjects(arr(v, "candidates"))) {
            long n = ballots.stream().filter(x -> Api.contains(arr(x, "ids"), str(c, "id"))).count();
            b.append("<div class=item><label><input type=checkbox name='c_").append(esc(str(c, "id"))).append("'").append(voted ? " disabled" : "")
                    .append("> ").append(esc(str(c, "votingName"))).append("</label> <span class=meta>").append(n).append("票</span><br>")
                    .append(esc(str(c, "introduce"))).append("</div>");
        }
        b.append(voted ? "<p>您已投票</p></form>" : "<button>投票</button></form>");
        return html(str(v, "title"), b.toString());
    }

    Out voteSubmit(Req q) {
        List<String> ids = new ArrayList<>();
        for (String k : q.p.keySet()) if (k.startsWith("c_")) ids.add(k.substring(2));
        api.castVote(q.s("account"), q.s("id"), String.join(",", ids));
        return redirect(base + "lqsw_website/vote.do?id=" + enc(q.s("id")) + "&account=" + enc(q.s("account")));
    }

    String assessPage(Req q) {
        JsonObject p = st.by("assessments", "id", q.s("id"));
        if (p == null) throw new Refuse(1008, "测评不存在");
        String a = q.s("account");
        StringBuilder b = new StringBuilder("<p>" + esc(str(p, "assessDescribe")) + "</p><p class=meta>截止：" + esc(str(p, "deadline")) + "；被测评人：");
        for (JsonObject c : jsonObjects(arr(p, "candidates"))) b.append(esc(str(c, "candidateName"))).append(' ');
        b.append("</p><form method=post action='assessSubmit.do'>").append(hidden("id", str(p, "id"))).append(hidden("account", a));
        for (JsonObject qu : jsonObjects(arr(p, "questions"))) {
            JsonObject ans = api.answerOf(a, str(p, "id"), str(qu, "id"));
            b.append("<div class=item><p>").append(esc(str(qu, "contentTitle"))).append("</p>");
            for (JsonObject op : jsonObjects(arr(qu, "options"))) {
                b.append("<label><input type=radio name='q_").append(esc(str(qu, "id"))).append("' value='").append(esc(str(op, "id"))).append("'")
                        .append(ans != null && eq(ans, "optionId", str(op, "id")) ? " checked" : "").append("> ").append(esc(str(op, "optionName")))
                        .append("</label> ");
            }
            b.append("</div>");
        }
        b.append("<button>提交测评</button></form>");
        return html(str(p, "assessTitle"), b.toString());
    }

    Out assessSubmit(Req q) {
        JsonObject p = st.by("assessments", "id", q.s("id"));
        if (p == null) throw new Refuse(1008, "测评不存在");
        com.google.gson.JsonArray answers = new com.google.gson.JsonArray();
        for (JsonObject qu : jsonObjects(arr(p, "questions"))) {
            if (q.s("q_" + str(qu, "id")).isEmpty()) continue;
            answers.add(o("assessId", str(p, "id"), "contentId", str(qu, "id"), "optionId", q.s("q_" + str(qu, "id")),
                    "candidateDTOS", Api.json(jsonObjects(arr(p, "candidates")))));
        }
        Req r = new Req("POST", "hzlqswserver/leaderAssess/putAssessAnswer.do");
        r.p.put("account", q.s("account"));
        r.p.put("optionDOS", answers.toString());
        api.call(r);
        return redirect(base + "lqsw_website/assessPage.do?id=" + str(p, "id") + "&account=" + enc(q.s("account")));
    }

    // ------------------------------------------------------------------ suggestions (feedback)

    String feedBack(Req q) {
        String a = q.s("account"), module = q.s("moduleId");
        String mine = base + "lqsw_website/qryGiveFeedBackList.do?account=" + enc(a);
        return html("意见建议", ("1".equals(q.s("ok")) ? "<p>提交成功，感谢您的建议！</p>" : "")
                + "<form method=post action='saveFeedBack.do'>" + hidden("account", a) + hidden("moduleId", module)
                + hidden("enterpriseId", q.s("enterpriseId")) + "<p>标题<input type=text name=title></p><p>内容<textarea name=content rows=6></textarea></p>"
                + "<p>联系方式<input type=text name=contact></p><button>提交</button></form>"
                + "<button onclick=\"if(window.qyreader){qyreader.openToOPinion()}else{location.href=" + esc(js(mine)) + "}\">我的意见</button>");
    }

    Out saveFeedBack(Req q) {
        JsonObject u = needUser(q);
        if (q.s("content").isEmpty()) throw new Refuse(1004, "请填写建议内容");
        st.add("suggestions", o("account", str(u, "account"), "title", q.s("title"), "content", q.s("content"), "contact", q.s("contact"),
                "moduleId", q.s("moduleId"), "reply", "", "createTime", Store.now()));
        return redirect(base + "lqsw_website/feedBackIndex.do?account=" + enc(str(u, "account")) + "&moduleId=" + enc(q.s("moduleId")) + "&ok=1");
    }

    String feedBackList(Req q) {
        String a = q.s("account");
        List<JsonObject> l = st.find("suggestions", s -> a.isEmpty() || eq(s, "account", a));
        l.sort(Api.byStr("createTime").reversed());
        StringBuilder b = new StringBuilder();
        if (l.isEmpty()) b.append("<p class=meta>暂无意见</p>");
        for (JsonObject s : l) {
            b.append("<div class=item><b>").append(esc(str(s, "title"))).append("</b><p>").append(esc(str(s, "content")))
                    .append("</p><div class=meta>").append(esc(str(s, "createTime"))).append(str(s, "reply").isEmpty() ? " 待回复" : " 回复：" + esc(str(s, "reply")))
                    .append("</div></div>");
        }
        return html("我的意见", b.toString());
    }

    // ------------------------------------------------------------------ generated files

    static byte[] png(String name) {
        int h = name.hashCode();
        BufferedImage im = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = im.createGraphics();
        g.setColor(new Color(0x80 | (h & 0x7f), 0x80 | ((h >> 8) & 0x7f), 0x80 | ((h >> 16) & 0x7f)));
        g.fillRect(0, 0, 64, 64);
        g.setColor(new Color(0xe5, 0x38, 0x3a));
        g.fillRect(8, 8, 48, 12);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { ImageIO.write(im, "png", out); } catch (IOException e) { throw new IllegalStateException(e); }
        return out.toByteArray();
    }

    /** A minimal valid one-page PDF with one line of text (ASCII only). */
    static byte[] pdf(String name) {
        String text = ("Stub document " + name).replaceAll("[^A-Za-z0-9 ._-]", "_");
        String stream = "BT /F1 18 Tf 50 780 Td (" + text + ") Tj ET";
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        int[] off = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            off[i] = b.length();
            b.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = b.length();
        b.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : off) b.append(String.format("%010d 00000 n \n", o));
        b.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** A playable one-second H.264 clip (32x32, in the resources), for every video URL. */
    static byte[] clip() {
        try (java.io.InputStream in = Pages.class.getClassLoader().getResourceAsStream("stubserver/clip.mp4")) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Page p of a document as the reader asks for it (w x h pixels, at most 1080 x 1920): a white
     * page with a title bar, lines of text and p marks in its foot that tell the page.
     */
    static byte[] pageImage(int w, int h, int p) {
        w = Math.max(16, Math.min(w, 1080));
        h = Math.max(16, Math.min(h, 1920));
        BufferedImage im = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = im.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, w, h);
        g.setColor(new Color(0xe5, 0x38, 0x3a));
        g.fillRect(w / 8, h / 12, w * 3 / 4, h / 30 + 1);
        g.setColor(Color.DARK_GRAY);
        for (int y = h / 6; y < h * 5 / 6; y += h / 24 + 1) g.fillRect(w / 10, y, w * 4 / 5, h / 80 + 1);
        for (int i = 0; i < p && i < 20; i++) g.fillRect(w / 2 + (i - p / 2) * (w / 40 + 2), h * 11 / 12, w / 40 + 1, w / 40 + 1);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { ImageIO.write(im, "png", out); } catch (IOException e) { throw new IllegalStateException(e); }
        return out.toByteArray();
    }

    /** The book's table of contents in the NCX form the app's XMLHelper reads (navPoint id = chapterId). */
    static String ncx(JsonObject b) {
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ncx xmlns=\"http://www.daisy.org/z3986/2005/ncx/\" version=\"2005-1\">"
                + "<head><meta name=\"dtb:uid\" content=\"book-" + esc(str(b, "bookId")) + "\"/></head><docTitle><text>" + esc(str(b, "name"))
                + "</text></docTitle><navMap>");
        int i = 1;
        for (JsonObject c : jsonObjects(arr(b, "chapters"))) {
            x.append("<navPoint id=\"").append(esc(str(c, "id"))).append("\" playOrder=\"").append(i++).append("\"><navLabel><text>")
                    .append(esc(str(c, "name"))).append("</text></navLabel><content src=\"chap").append(esc(str(c, "id"))).append(".xhtml\"/></navPoint>");
        }
        return x.append("</navMap></ncx>").toString();
    }

    /** A minimal EPUB 2 (mimetype stored first, container, OPF, NCX, one XHTML per chapter). */
    static byte[] epub(JsonObject b) {
        List<String[]> files = new ArrayList<>();
        files.add(new String[]{"META-INF/container.xml", "<?xml version=\"1.0\"?><container version=\"1.0\" xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\">"
                + "<rootfiles><rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/></rootfiles></container>"});
        StringBuilder manifest = new StringBuilder(), spine = new StringBuilder();
        for (JsonObject c : jsonObjects(arr(b, "chapters"))) {
            String id = "chap" + str(c, "id");
            files.add(new String[]{"OEBPS/" + id + ".xhtml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>"
                    + esc(str(c, "name")) + "</title></head><body><h2>" + esc(str(c, "name")) + "</h2><p>" + esc(str(c, "content")) + "</p></body></html>"});
            manifest.append("<item id=\"").append(id).append("\" href=\"").append(id).append(".xhtml\" media-type=\"application/xhtml+xml\"/>");
            spine.append("<itemref idref=\"").append(id).append("\"/>");
        }
        files.add(new String[]{"OEBPS/content.opf", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><package xmlns=\"http://www.idpf.org/2007/opf\" version=\"2.0\" unique-identifier=\"uid\">"
                + "<metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><dc:title>" + esc(str(b, "name")) + "</dc:title><dc:creator>" + esc(str(b, "author"))
                + "</dc:creator><dc:language>zh</dc:language><dc:identifier id=\"uid\">book-" + esc(str(b, "bookId")) + "</dc:identifier></metadata>"
                + "<manifest><item id=\"ncx\" href=\"toc.ncx\" media-type=\"application/x-dtbncx+xml\"/>" + manifest + "</manifest><spine toc=\"ncx\">"
                + spine + "</spine></package>"});
        files.add(new String[]{"OEBPS/toc.ncx", ncx(b)});
        return zip(files, "application/epub+zip");
    }

    static byte[] zip(List<String[]> files) { return zip(files, null); }

    private static byte[] zip(List<String[]> files, String mimetype) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            if (mimetype != null) {
                byte[] m = mimetype.getBytes(StandardCharsets.US_ASCII);
                ZipEntry e = new ZipEntry("mimetype");
                e.setMethod(ZipEntry.STORED);
                e.setSize(m.length);
                CRC32 crc = new CRC32();
                crc.update(m);
                e.setCrc(crc.getValue());
                z.putNextEntry(e);
                z.write(m);
                z.closeEntry();
            }
            for (String[] f : files) {
                z.putNextEntry(new ZipEntry(f[0]));
                z.write(f[1].getBytes(StandardCharsets.UTF_8));
                z.closeEntry();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
