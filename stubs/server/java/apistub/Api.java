// Stand-in for the app's API server (http://lessons.example/): one method per endpoint of
// com.quavifen.jiaotongketang.base.http.ApiServer, answering from the state in Store with the JSON keys the
// app's bean classes read.
package apistub;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Api {
    /** Pay-channel settings of this stand-in (the billing services themselves are stand-ins that answer unpaid). */
    static final String WX_APP_ID = "wx-stub-app";
    static final String WX_MCH_ID = "1900000001";
    static final String ALI_APP_ID = "2021000000000001";
    static final String PAY_KEY = "apistub-pay-key";

    static final String NOT_LOGGED_IN = "尚未登录或登录已过期，请重新登录";

    /** One parsed request: form and query fields. */
    static class Req {
        final Map<String, String> p = new LinkedHashMap<>();

        String get(String name) {
            String v = p.get(name);
            return v == null ? "" : v.trim();
        }
    }

    /** What a handler answers: data, message and (for login) the token. */
    static class Result {
        Object data;
        String message = "success";
        String token;
    }

    static class ApiError extends RuntimeException {
        final String code;

        ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final Store s;

    Api(Store s) {
        this.s = s;
    }

    // ---- helpers

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static Result ok(Object data) {
        Result r = new Result();
        r.data = data;
        return r;
    }

    static Result ok(Object data, String message) {
        Result r = ok(data);
        r.message = message;
        return r;
    }

    static ApiError fail(String message) {
        return new ApiError("1", message);
    }

    private Store.User auth(Req r) {
        Store.User u = s.userByToken(r.get("token"));
        if (u == null) throw new ApiError("100", NOT_LOGGED_IN);
        return u;
    }

    private Store.User optUser(Req r) {
        return s.userByToken(r.get("token"));
    }

    private static int page(Req r) {
        try {
            return Math.max(1, Integer.parseInt(r.get("page")));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private static <T> List<T> pageOf(List<T> all, Req r) {
        int from = (page(r) - 1) * Store.PAGE_SIZE;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + Store.PAGE_SIZE)));
    }

    private static String need(Req r, String name, String message) {
        String v = r.get(name);
        if (v.isEmpty()) throw fail(message);
        return v;
    }

    private static boolean isPhone(String phone) {
        return phone.matches("1\\d{10}");
    }

    private String profName(String id) {
        String n = s.cat.professionName.get(id);
        return n == null ? "" : n;
    }

    /** Sorts catalogue items: order "1" newest first, "2" most bought/viewed first, else as listed. */
    private <T extends Catalog.Item> List<T> sorted(List<T> items, String order, final int type) {
        List<T> list = new ArrayList<>(items);
        if ("1".equals(order)) {
            list.sort((a, b) -> b.createTime.compareTo(a.createTime));
        } else if ("2".equals(order)) {
            list.sort(Comparator.comparingInt((T a) -> -(a.hot + s.paidCount(type, a.id))));
        }
        return list;
    }

    // ---- account

    Result register(Req r) {
        String phone = need(r, "phone", "请输入手机号");
        String password = need(r, "password", "请输入密码");
        if (!isPhone(phone)) throw fail("手机号格式不正确");
        if (!password.equals(r.get("confirmPassword"))) throw fail("两次输入的密码不一致");
        if (s.userByPhone(phone) != null) throw fail("该手机号已注册");
        String why = s.useCode(phone, "0", r.get("code"));
        if (why != null) throw fail(why);
        s.addUser(phone, password);
        return ok(null, "注册成功");
    }

    Result login(Req r) {
        String phone = need(r, "phone", "请输入手机号");
        Store.User u = s.userByPhone(phone);
        if (u == null) throw fail("该手机号未注册");
        if (!u.password.equals(r.get("password"))) throw fail("账号或密码错误");
        Result res = ok(null, "登录成功");
        res.token = s.issueToken(u);
        return res;
    }

    Result sendCode(Req r) {
        String phone = need(r, "phone", "请输入手机号");
        String type = r.get("sendType");
        if (!isPhone(phone)) throw fail("手机号格式不正确");
        boolean registered = s.userByPhone(phone) != null;
        if ("0".equals(type) || "3".equals(type)) {
            if (registered) throw fail("该手机号已注册");
        } else if ("1".equals(type)) {
            if (!registered) throw fail("该手机号未注册");
        } else {
            throw fail("验证码类型错误");
        }
        sms(phone, type, s.sendCode(phone, type));
        return ok(null, "验证码已发送");
    }

    /** The SMS service stand-in: the code goes to the console. */
    static void sms(String phone, String type, String code) {
        System.out.println("[apistub SMS] phone=" + phone + " sendType=" + type + " code=" + code);
    }

    Result sendCodeToBind(Req r) {
        Store.User u = auth(r);
        sms(u.phone, "2", s.sendCode(u.phone, "2"));
        return ok(null, "验证码已发送至" + Store.mask(u.phone));
    }

    Result resetPassword(Req r) {
        String phone = need(r, "phone", "请输入手机号");
        String password = need(r, "password", "请输入新密码");
        Store.User u = s.userByPhone(phone);
        if (u == null) throw fail("该手机号未注册");
        if (!password.equals(r.get("confirmPassword"))) throw fail("两次输入的密码不一致");
        String why = s.useCode(phone, "1", r.get("code"));
        if (why != null) throw fail(why);
        u.password = password;
        return ok(null, "密码已重置");
    }

    Result userInfo(Req r) {
        Store.User u = auth(r);
        return ok(m("Phone", u.phone, "Avatar", u.avatar, "NickName", u.nickName, "RealName", u.realName,
                "IDCard", u.idCard));
    }

    Result editPhone(Req r) {
        Store.User u = auth(r);
        String newPhone = need(r, "newPhone", "请输入新手机号");
        if (!isPhone(newPhone)) throw fail("手机号格式不正确");
        if (s.userByPhone(newPhone) != null) throw fail("该手机号已注册");
        String why = s.useCode(u.phone, "2", r.get("code"));
        if (why != null) throw fail("原手机号" + why);
        why = s.useCode(newPhone, "3", r.get("newCode"));
        if (why != null) throw fail("新手机号" + why);
        u.phone = newPhone;
        return ok(null, "手机号修改成功");
    }

    Result editNickName(Req r) {
        Store.User u = auth(r);
        u.nickName = need(r, "nickName", "请输入昵称");
        return ok(null, "修改成功");
    }

    Result editRealName(Req r) {
        Store.User u = auth(r);
        String realName = need(r, "realName", "请输入真实姓名");
        String idCard = need(r, "idCard", "请输入身份证号");
        u.realName = realName;
        u.idCard = idCard;
        return ok(null, "修改成功");
    }

    /** The avatar comes as Base64 (optionally a data: URL); it is stored and served under /upload/avatar/. */
    Result editAvatar(Req r) {
        Store.User u = auth(r);
        String data = need(r, "avatar", "请选择头像");
        int comma = data.indexOf(',');
        if (data.startsWith("data:") && comma > 0) data = data.substring(comma + 1);
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(data);
        } catch (IllegalArgumentException e) {
            throw fail("头像数据格式错误");
        }
        String ext = imageExt(bytes);
        if (ext == null) throw fail("头像数据格式错误");
        u.avatar = s.storeUpload("avatar", ext, bytes);
        return ok(null, "头像修改成功");
    }

    private static String imageExt(byte[] b) {
        if (b.length > 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "png";
        if (b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) return "jpg";
        if (b.length > 6 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') return "gif";
        if (b.length > 12 && b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F' && b[8] == 'W') return "webp";
        return null;
    }

    Result cancelAccount(Req r) {
        Store.User u = auth(r);
        String why = s.useCode(u.phone, "2", r.get("code"));
        if (why != null) throw fail(why);
        s.removeUser(u);
        return ok(null, "账号已注销");
    }

    // ---- home, news, professions

    Result homeData(Req r) {
        List<Object> banner = new ArrayList<>();
        for (Catalog.Banner b : s.cat.banners) banner.add(m("ImgPath", b.img, "Title", b.title));
        List<Catalog.News> latest = sorted(s.cat.news, "1", 0);
        List<Object> news = new ArrayList<>();
        for (Catalog.News n : latest.subList(0, Math.min(5, latest.size()))) news.add(newsItem(n));
        List<Object> audition = new ArrayList<>();
        for (Catalog.Audition a : s.cat.auditions.subList(0, Math.min(4, s.cat.auditions.size()))) {
            audition.add(m("AuditionId", a.id, "Title", a.title, "ImgPath", a.img, "ProfessionName", profName(a.prof),
                    "NumView", String.valueOf(s.auditionViews.get(a.id)), "ChapterId", a.chapterId));
        }
        List<Object> floor = new ArrayList<>();
        for (Catalog.Profession p : s.cat.professions) {
            List<Object> items = new ArrayList<>();
            for (Catalog.Named c : p.children) items.add(m("ProfessionId", c.id, "ProfessionName", c.name));
            List<Object> courses = new ArrayList<>();
            for (Catalog.Course c : s.cat.courses) {
                if (courses.size() < 4 && s.cat.inProfession(c.prof, p.id)) {
                    courses.add(m("CourseId", c.id, "Title", c.title, "ImgPath", c.img, "Price", s.coursePrice(c),
                            "ProfessionName", profName(c.prof)));
                }
            }
            floor.add(m("ProfessionId", p.id, "ProfessionName", p.name, "ProfessionItem", items, "CourseList", courses));
        }
        return ok(m("Banner", banner, "News", news, "Audition", audition, "Floor", floor));
    }

    private Map<String, Object> newsItem(Catalog.News n) {
        return m("NewsId", n.id, "Title", n.title, "ImgPath", n.img, "CreateTime", n.createTime);
    }

    Result newsBanner(Req r) {
        List<Object> list = new ArrayList<>();
        for (Catalog.Banner b : s.cat.newsBanners) list.add(m("ImgPath", b.img, "Title", b.title));
        return ok(list);
    }

    Result newsList(Req r) {
        List<Object> list = new ArrayList<>();
        for (Catalog.News n : sorted(s.cat.news, "1", 0))
            if (s.cat.inProfession(n.prof, r.get("professid"))) list.add(newsItem(n));
        return ok(pageOf(list, r));
    }

    Result newsDetail(Req r) {
        Catalog.News n = s.cat.newsById.get(r.get("id"));
        if (n == null) throw fail("资讯不存在");
        return ok(m("NewsId", n.id, "Title", n.title, "CreateTime", n.createTime, "Body", n.body));
    }

    Result professionList(Req r) {
        List<Object> list = new ArrayList<>();
        for (Catalog.Profession p : s.cat.professions) {
            List<Object> kids = new ArrayList<>();
            for (Catalog.Named c : p.children)
                kids.add(m("ProfessionId", c.id, "ParentId", p.id, "ProfessionName", c.name));
            list.add(m("ProfessionId", p.id, "ParentId", "0", "ProfessionName", p.name, "ProfessList", kids));
        }
        return ok(list);
    }

    // ---- courses, questions on courses

    Result courseList(Req r) {
        String title = r.get("title");
        List<Object> list = new ArrayList<>();
        for (Catalog.Course c : sorted(s.cat.courses, r.get("order"), 1)) {
            if (!s.cat.inProfession(c.prof, r.get("professid")) || !c.title.contains(title)) continue;
            list.add(m("CourseId", c.id, "ImgPath", c.img, "Title", c.title, "ProfessionName", profName(c.prof),
                    "Price", s.coursePrice(c)));
        }
        return ok(pageOf(list, r));
    }

    Result courseDetail(Req r) {
        Catalog.Course c = s.cat.courseById.get(r.get("id"));
        if (c == null) throw fail("课程不存在");
        Store.User u = optUser(r);
        boolean all = true;
        List<Object> chapters = new ArrayList<>();
        for (Catalog.Chapter ch : c.chapters) {
            boolean buy = s.chapterBought(u, ch.id);
            all &= buy;
            List<Object> notes = new ArrayList<>();
            for (Catalog.Note n : ch.notes)
                notes.add(m("ChapterId", ch.id, "Title", n.title, "IsFree", n.free, "FilePath", n.file));
            chapters.add(m("ChapterId", ch.id, "Title", ch.title, "Price", ch.price,
                    "SubjectCount", String.valueOf(s.qBySource.get("C:" + ch.id).size()), "IsBuy", buy,
                    "ChapterNoteList", notes));
        }
        return ok(m("CourseId", c.id, "Title", c.title, "ImgPath", c.img, "Price", s.coursePrice(c),
                "KeepDays", c.keepDays, "SuitCrowd", c.suitCrowd, "Body", c.body, "IsLogin", u != null,
                "IsAllBuy", u != null && all, "IsCollection", s.collected(u, 1, c.id), "ChapterList", chapters));
    }

    Result courseQuestion(Req r) {
        String courseId = r.get("id");
        List<Store.Ask> mine = new ArrayList<>();
        for (Store.Ask a : s.asks) if (a.courseId.equals(courseId)) mine.add(a);
        mine.sort((a, b) -> b.time.compareTo(a.time));
        List<Object> list = new ArrayList<>();
        for (Store.Ask a : mine)
            list.add(m("QuestionId", String.valueOf(a.id), "Body", a.body, "Time", a.time, "Reply", a.reply, "Phone", a.phone));
        return ok(pageOf(list, r));
    }

    Result courseAsk(Req r) {
        Store.User u = auth(r);
        Catalog.Course c = s.cat.courseById.get(r.get("id"));
        if (c == null) throw fail("课程不存在");
        Store.Ask a = new Store.Ask();
        a.body = need(r, "body", "请输入问题内容");
        a.id = s.nextAskId();
        a.userId = u.id;
        a.courseId = c.id;
        a.phone = Store.mask(u.phone);
        a.time = Store.now();
        a.reply = "";
        s.asks.add(a);
        return ok(null, "提问成功");
    }

    Result myQuestion(Req r) {
        Store.User u = auth(r);
        List<Object> list = new ArrayList<>();
        for (int i = s.asks.size() - 1; i >= 0; i--) {
            Store.Ask a = s.asks.get(i);
            if (a.userId != u.id) continue;
            list.add(m("Title", s.cat.courseById.get(a.courseId).title, "Body", a.body, "CreateTime", a.time,
                    "Reply", a.reply));
        }
        return ok(pageOf(list, r));
    }

    // ---- materials, auditions

    Result materialList(Req r) {
        String title = r.get("title");
        List<Object> list = new ArrayList<>();
        for (Catalog.Material mt : sorted(s.cat.materials, r.get("order"), 2)) {
            if (!s.cat.inProfession(mt.prof, r.get("professid")) || !mt.title.contains(title)) continue;
            list.add(m("MaterialId", mt.id, "Title", mt.title, "Price", mt.price, "ImgPath", mt.img,
                    "ProfessionName", profName(mt.prof)));
        }
        return ok(pageOf(list, r));
    }

    Result materialDetail(Req r) {
        Catalog.Material mt = s.cat.materialById.get(r.get("id"));
        if (mt == null) throw fail("资料不存在");
        Store.User u = optUser(r);
        return ok(m("MaterialId", mt.id, "Title", mt.title, "ImgPath", mt.img, "Price", mt.price,
                "SuitCrowd", mt.suitCrowd, "Body", mt.body, "IsLogin", u != null,
                "IsCollection", s.collected(u, 2, mt.id), "IsBuy", s.materialBought(u, mt.id), "FilePath", mt.file));
    }

    Result auditionList(Req r) {
        List<Catalog.Audition> all = new ArrayList<>(s.cat.auditions);
        String order = r.get("order");
        if ("1".equals(order)) all.sort((a, b) -> b.createTime.compareTo(a.createTime));
        else if ("2".equals(order)) all.sort(Comparator.comparingInt((Catalog.Audition a) -> -s.auditionViews.get(a.id)));
        List<Object> list = new ArrayList<>();
        for (Catalog.Audition a : all) {
            if (!s.cat.inProfession(a.prof, r.get("professid"))) continue;
            list.add(m("AuditionId", a.id, "Title", a.title, "ImgPath", a.img, "ProfessionName", profName(a.prof),
                    "NumView", String.valueOf(s.auditionViews.get(a.id)), "ChapterId", a.chapterId));
        }
        return ok(pageOf(list, r));
    }

    /** Each detail request counts as one view. */
    Result auditionDetail(Req r) {
        Catalog.Audition a = s.cat.auditionById.get(r.get("id"));
        if (a == null) throw fail("试听课不存在");
        int views = s.auditionViews.get(a.id) + 1;
        s.auditionViews.put(a.id, views);
        return ok(m("Title", a.title, "IsLogin", optUser(r) != null, "FilePath", a.file, "NumView", String.valueOf(views)));
    }

    // ---- papers and exams

    Result paperTypeList(Req r) {
        List<Object> list = new ArrayList<>();
        for (Catalog.Named t : s.cat.paperTypes) list.add(m("PaperTypeId", t.id, "PaperTypeName", t.name));
        return ok(list);
    }

    Result paperForList(Req r) {
        List<Object> list = new ArrayList<>();
        for (Catalog.PaperFor f : s.cat.paperFors)
            list.add(m("PaperForId", f.id, "PaperForName", f.name, "ProfessionId", f.professionId));
        return ok(list);
    }

    private int totalScore(String source) {
        int n = 0;
        for (Store.QItem it : s.qBySource.get(source)) n += it.q.score;
        return n;
    }

    Result paperList(Req r) {
        String type = r.get("paperType"), paperFor = r.get("paperFor");
        List<Object> list = new ArrayList<>();
        for (Catalog.Paper p : s.cat.papers) {
            if (!s.cat.inProfession(p.prof, r.get("professId"))) continue;
            if (!type.isEmpty() && !type.equals(p.type)) continue;
            if (!paperFor.isEmpty() && !paperFor.equals(p.paperFor)) continue;
            list.add(m("PaperId", p.id, "Title", p.title, "ImgPath", p.img, "Price", p.price,
                    "TotalNum", String.valueOf(s.qBySource.get("P:" + p.id).size()),
                    "TotalScore", String.valueOf(totalScore("P:" + p.id)), "ProfessionName", profName(p.prof)));
        }
        return ok(pageOf(list, r));
    }

    Result paperDetail(Req r) {
        Catalog.Paper p = s.cat.paperById.get(r.get("id"));
        if (p == null) throw fail("试卷不存在");
        Store.User u = optUser(r);
        return ok(m("PaperId", p.id, "Title", p.title, "ImgPath", p.img, "Price", p.price, "Brief", p.brief,
                "TotalNum", String.valueOf(s.qBySource.get("P:" + p.id).size()),
                "TotalScore", String.valueOf(totalScore("P:" + p.id)), "Body", p.body, "IsLogin", u != null,
                "IsCollection", s.collected(u, 4, p.id), "IsBuy", s.paperBought(u, p.id),
                "PaperType", s.cat.paperTypeName.get(p.type), "KeepDays", p.keepDays));
    }

    /** The paper or chapter source the user may answer, checked against the purchases. */
    private String examSource(Store.User u, String paperId) {
        if (s.cat.paperById.get(paperId) == null) throw fail("试卷不存在");
        if (!s.paperBought(u, paperId)) throw fail("请先购买该试卷");
        return "P:" + paperId;
    }

    private String exerciseSource(Store.User u, String chapterId) {
        if (s.cat.chapterById.get(chapterId) == null) throw fail("章节不存在");
        if (!s.chapterBought(u, chapterId)) throw fail("请先购买该章节");
        if (s.qBySource.get("C:" + chapterId).isEmpty()) throw fail("此章节没有练习题");
        return "C:" + chapterId;
    }

    private Map<String, Object> examBean(String source, Store.Attempt a) {
        int right = 0, wrong = 0, score = 0;
        List<Store.QItem> items = s.qBySource.get(source);
        for (Store.QItem it : items) {
            String g = Store.grade(it.q, a.answers.get(it.id));
            if ("1".equals(g)) {
                right++;
                score += it.q.score;
            } else if ("2".equals(g)) {
                wrong++;
            }
        }
        boolean paper = source.startsWith("P:");
        String id = source.substring(2);
        Catalog.Paper p = paper ? s.cat.paperById.get(id) : null;
        return m("ChapterId", paper ? "" : id, "Title", s.sourceTitle(source), "StartTime", a.startTime,
                "SubTime", a.subTime, "TotalNum", items.size(), "IsFinish", a.finished, "PaperId", paper ? id : "",
                "TotalScore", String.valueOf(totalScore(source)),
                "PaperType", paper ? s.cat.paperTypeName.get(p.type) : "", "GetScore", String.valueOf(score),
                "RightNum", right, "WrongNum", wrong);
    }

    /** One question of the paper or chapter (the one with card id "id", the first when no id is sent) and the answer card. */
    private Map<String, Object> subjectBean(String source, Store.Attempt a, String id) {
        List<Store.QItem> items = s.qBySource.get(source);
        Store.QItem cur = items.get(0);
        List<Object> card = new ArrayList<>();
        int done = 0;
        for (Store.QItem it : items) {
            if (String.valueOf(it.id).equals(id)) cur = it;
            String g = Store.grade(it.q, a == null ? null : a.answers.get(it.id));
            if (!"0".equals(g)) done++;
            card.add(m("Id", it.id, "Status", g));
        }
        if (!id.isEmpty() && !String.valueOf(cur.id).equals(id)) throw fail("题目不存在");
        String your = a == null ? null : a.answers.get(cur.id);
        return subject(cur.q, your == null ? "" : your, done, card);
    }

    private static Map<String, Object> subject(Catalog.Question q, String yourAnswer, int done, List<Object> card) {
        List<Object> options = new ArrayList<>();
        for (List<String> o : q.options) options.add(m("NoChar", o.get(0), "Name", o.get(1), "Img", o.size() > 2 ? o.get(2) : ""));
        return m("SubjectType", q.type, "Title", q.title, "Answer", q.answer, "Body", q.body == null ? "" : q.body,
                "YourAnswer", yourAnswer, "DoneNum", String.valueOf(done), "CardList", card, "ItemList", options);
    }

    Result exam(Req r) {
        Store.User u = auth(r);
        String source = examSource(u, r.get("paperId"));
        return ok(examBean(source, s.attempt(u, source, true)));
    }

    Result examSubject(Req r) {
        Store.User u = auth(r);
        String source = examSource(u, r.get("paperId"));
        return ok(subjectBean(source, s.attempt(u, source, true), r.get("id")));
    }

    Result exercises(Req r) {
        Store.User u = auth(r);
        String source = exerciseSource(u, r.get("chapterId"));
        return ok(examBean(source, s.attempt(u, source, true)));
    }

    Result exercisesSubject(Req r) {
        Store.User u = auth(r);
        String source = exerciseSource(u, r.get("chapterId"));
        return ok(subjectBean(source, s.attempt(u, source, true), r.get("id")));
    }

    /** Saves the answer to the question with card id "id"; finish=1 hands the paper in and collects wrong answers. */
    Result saveAnswer(Req r, boolean paper) {
        Store.User u = auth(r);
        Store.QItem it;
        try {
            it = s.qById.get(Integer.parseInt(r.get("id")));
        } catch (NumberFormatException e) {
            it = null;
        }
        if (it == null || it.source.startsWith("P:") != paper) throw fail("题目不存在");
        String source = paper ? examSource(u, it.source.substring(2)) : exerciseSource(u, it.source.substring(2));
        Store.Attempt a = s.attempt(u, source, true);
        if (a.finished) throw fail("已交卷，请重做后再作答");
        String answer = r.get("answer");
        if (answer.isEmpty()) a.answers.remove(it.id);
        else a.answers.put(it.id, answer);
        if ("1".equals(r.get("finish"))) {
            a.finished = true;
            a.subTime = Store.now();
            s.collectWrong(u, source, a);
            return ok(null, "交卷成功");
        }
        return ok(null, "保存成功");
    }

    Result examReset(Req r) {
        Store.User u = auth(r);
        s.resetAttempt(u, examSource(u, r.get("paperId")));
        return ok(null, "已重置");
    }

    Result exercisesReset(Req r) {
        Store.User u = auth(r);
        s.resetAttempt(u, exerciseSource(u, r.get("chapterId")));
        return ok(null, "已重置");
    }

    private Map<String, Object> practiceItem(Store.User u, String source) {
        Store.Attempt a = s.attempt(u, source, false);
        int status = a == null ? 0 : a.finished ? 2 : 1;
        int right = 0, wrong = 0;
        if (a != null) {
            for (Store.QItem it : s.qBySource.get(source)) {
                String g = Store.grade(it.q, a.answers.get(it.id));
                if ("1".equals(g)) right++;
                else if ("2".equals(g)) wrong++;
            }
        }
        boolean paper = source.startsWith("P:");
        return m("PaperId", paper ? source.substring(2) : "", "TotalScore", totalScore(source),
                "ChapterId", paper ? "" : source.substring(2), "Title", s.sourceTitle(source),
                "TotalNum", s.qBySource.get(source).size(), "Status", status, "RightCount", right, "WrongCount", wrong);
    }

    Result myExam(Req r) {
        Store.User u = auth(r);
        List<Object> list = new ArrayList<>();
        for (Catalog.Paper p : s.cat.papers) if (s.paperBought(u, p.id)) list.add(practiceItem(u, "P:" + p.id));
        return ok(pageOf(list, r));
    }

    Result myExercises(Req r) {
        Store.User u = auth(r);
        List<Object> list = new ArrayList<>();
        for (Catalog.Course c : s.cat.courses) {
            for (Catalog.Chapter ch : c.chapters) {
                if (s.chapterBought(u, ch.id) && !s.qBySource.get("C:" + ch.id).isEmpty())
                    list.add(practiceItem(u, "C:" + ch.id));
            }
        }
        return ok(pageOf(list, r));
    }

    // ---- wrong-question sets

    private Store.WrongSet wrongSet(Store.User u, String wrongId) {
        Store.WrongSet w = s.wrongSet(u, wrongId);
        if (w == null) throw fail("错题集不存在");
        return w;
    }

    Result myWrong(Req r) {
        Store.User u = auth(r);
        List<Object> list = new ArrayList<>();
        for (Store.WrongSet w : s.wrongSets.values()) {
            if (w.userId == u.id)
                list.add(m("WrongId", String.valueOf(w.id), "Title", w.title, "TotalNum", String.valueOf(w.items.size())));
        }
        return ok(pageOf(list, r));
    }

    /**
     * type "1" starts a redo (clears the previous redo's answers, and drops the questions a finished redo answered
     * right, so a mastered set is left empty); "0" only looks.
     */
    Result wrong(Req r) {
        Store.User u = auth(r);
        Store.WrongSet w = wrongSet(u, r.get("wrongId"));
        if ("1".equals(r.get("type"))) {
            if (w.finished) {
                List<Store.QItem> left = new ArrayList<>();
                for (int i = 0; i < w.items.size(); i++)
                    if (!"1".equals(Store.grade(w.items.get(i).q, w.answers.get(i)))) left.add(w.items.get(i));
                w.items = left;
            }
            w.answers.clear();
            w.finished = false;
        }
        return ok(m("Title", w.title, "TotalNum", String.valueOf(w.items.size())));
    }

    Result wrongSubject(Req r) {
        Store.User u = auth(r);
        Store.WrongSet w = wrongSet(u, r.get("wrongId"));
        if (w.items.isEmpty()) throw fail("错题集为空");
        int cur = 0, done = 0;
        List<Object> card = new ArrayList<>();
        for (int i = 0; i < w.items.size(); i++) {
            int cardId = Store.wrongCardId(w, i);
            if (String.valueOf(cardId).equals(r.get("id"))) cur = i;
            String g = Store.grade(w.items.get(i).q, w.answers.get(i));
            if (!"0".equals(g)) done++;
            card.add(m("Id", cardId, "Status", g));
        }
        String your = w.answers.get(cur);
        return ok(subject(w.items.get(cur).q, your == null ? "" : your, done, card));
    }

    Result wrongSaveAnswer(Req r) {
        Store.User u = auth(r);
        int cardId;
        try {
            cardId = Integer.parseInt(r.get("id"));
        } catch (NumberFormatException e) {
            throw fail("题目不存在");
        }
        Store.WrongSet w = s.wrongSet(u, String.valueOf(cardId / 1000));
        int index = cardId % 1000 - 1;
        if (w == null || index < 0 || index >= w.items.size()) throw fail("题目不存在");
        if (w.finished) throw fail("已交卷，请重做后再作答");
        String answer = r.get("answer");
        if (answer.isEmpty()) w.answers.remove(index);
        else w.answers.put(index, answer);
        if ("1".equals(r.get("finish"))) {
            w.finished = true;
            return ok(null, "交卷成功");
        }
        return ok(null, "保存成功");
    }

    Result wrongResult(Req r) {
        Store.User u = auth(r);
        Store.WrongSet w = wrongSet(u, r.get("wrongId"));
        int right = 0, wrong = 0, none = 0;
        for (int i = 0; i < w.items.size(); i++) {
            String g = Store.grade(w.items.get(i).q, w.answers.get(i));
            if ("1".equals(g)) right++;
            else if ("2".equals(g)) wrong++;
            else none++;
        }
        return ok(m("Title", w.title, "IsFinish", w.finished, "RightNum", String.valueOf(right),
                "WrongNum", String.valueOf(wrong), "NoneNum", String.valueOf(none)));
    }

    // ---- collections

    Result collection(Req r) {
        Store.User u = auth(r);
        String id = r.get("id");
        int type;
        try {
            type = Integer.parseInt(r.get("type"));
        } catch (NumberFormatException e) {
            throw fail("收藏类型错误");
        }
        boolean exists;
        switch (type) {
            case 1: exists = s.cat.courseById.containsKey(id); break;
            case 2: exists = s.cat.materialById.containsKey(id); break;
            case 3: exists = s.cat.sceneById.containsKey(id); break;
            case 4: exists = s.cat.paperById.containsKey(id); break;
            default: throw fail("收藏类型错误");
        }
        if (!exists) throw fail("收藏对象不存在");
        return ok(null, s.toggleCollect(u, type, id) ? "收藏成功" : "已取消收藏");
    }

    Result myCollection(Req r) {
        Store.User u = auth(r);
        String type = r.get("type");
        List<Object> list = new ArrayList<>();
        for (int i = s.collects.size() - 1; i >= 0; i--) {
            Store.Collect c = s.collects.get(i);
            if (c.userId != u.id || !String.valueOf(c.type).equals(type)) continue;
            switch (c.type) {
                case 1: {
                    Catalog.Course co = s.cat.courseById.get(c.id);
                    list.add(m("ProId", co.id, "Title", co.title, "ImgPath", co.img, "ProfessionName", profName(co.prof),
                            "Price", s.coursePrice(co), "CreateTime", c.time));
                    break;
                }
                case 2: {
                    Catalog.Material mt = s.cat.materialById.get(c.id);
                    list.add(m("ProId", mt.id, "Title", mt.title, "ImgPath", mt.img, "ProfessionName", profName(mt.prof),
                            "Price", mt.price, "CreateTime", c.time));
                    break;
                }
                case 3: {
                    Catalog.Scene sc = s.cat.sceneById.get(c.id);
                    list.add(m("ProId", sc.id, "SceneId", sc.id, "Title", sc.title, "Brief", sc.brief, "ImgPath", sc.img,
                            "ProfessionName", profName(sc.prof), "Price", sc.price, "CreateTime", c.time));
                    break;
                }
                default: {
                    Catalog.Paper p = s.cat.paperById.get(c.id);
                    list.add(m("ProId", p.id, "Title", p.title, "ImgPath", p.img, "ProfessionName", profName(p.prof),
                            "Price", p.price, "CreateTime", c.time));
                    break;
                }
            }
        }
        return ok(pageOf(list, r));
    }

    // ---- my courses and materials

    Result myCourse(Req r) {
        Store.User u = auth(r);
        List<Object> list = new ArrayList<>();
        for (Catalog.Course c : s.cat.courses) {
            boolean any = false;
            for (Catalog.Chapter ch : c.chapters) any |= s.chapterBought(u, ch.id);
            if (any) list.add(m("CourseId", c.id, "Title", c.title, "ImgPath", c.img, "ProfessionName", profName(c.prof)));
        }
        return ok(pageOf(list, r));
    }

    Result myMaterial(Req r) {
        Store.User u = auth(r);
        List<Object> list = new ArrayList<>();
        for (Catalog.Material mt : s.cat.materials) {
            if (s.materialBought(u, mt.id))
                list.add(m("MaterialId", mt.id, "Title", mt.title, "ImgPath", mt.img, "ProfessionName", profName(mt.prof)));
        }
        return ok(pageOf(list, r));
    }

    // ---- on-site teaching

    Result sceneList(Req r) {
        List<Object> list = new ArrayList<>();
        for (Catalog.Scene sc : s.cat.scenes) {
            if (s.cat.inProfession(sc.prof, r.get("professid")))
                list.add(m("SceneId", sc.id, "Title", sc.title, "Brief", sc.brief, "CreateTime", sc.createTime));
        }
        return ok(pageOf(list, r));
    }

    Result sceneDetail(Req r) {
        Catalog.Scene sc = s.cat.sceneById.get(r.get("id"));
        if (sc == null) throw fail("现场教学不存在");
        Store.User u = optUser(r);
        int booked = s.paidCount(3, sc.id);
        for (Store.Booking b : s.bookings) if (b.sceneId.equals(sc.id)) booked++;
        return ok(m("SceneId", sc.id, "Title", sc.title, "Price", sc.price, "SuitCrowd", sc.suitCrowd, "Body", sc.body,
                "Expert", sc.expert, "Address", sc.address, "Direction", sc.direction, "StartTime", sc.startTime,
                "EndTime", sc.endTime, "Status", sc.status, "IsLogin", u != null, "IsCollection", s.collected(u, 3, sc.id),
                "IsBuy", s.sceneBought(u, sc.id), "ImgPath", sc.img, "BuyNum", String.valueOf(booked)));
    }

    Result sceneContact(Req r) {
        Store.User u = auth(r);
        Catalog.Scene sc = s.cat.sceneById.get(r.get("id"));
        if (sc == null) throw fail("现场教学不存在");
        Store.Booking b = new Store.Booking();
        b.company = need(r, "Company", "请填写预约单位");
        b.contactName = need(r, "ContactName", "请填写联系人");
        b.contactTel = need(r, "ContactTel", "请填写联系电话");
        b.contactDate = need(r, "ContactDate", "请选择预约时间");
        for (Store.Booking x : s.bookings) if (x.userId == u.id && x.sceneId.equals(sc.id)) throw fail("已预约过该现场教学");
        b.userId = u.id;
        b.sceneId = sc.id;
        b.createTime = Store.now();
        s.bookings.add(b);
        return ok(null, "预约成功");
    }

    Result myScene(Req r) {
        Store.User u = auth(r);
        List<Object> list = new ArrayList<>();
        for (int i = s.bookings.size() - 1; i >= 0; i--) {
            Store.Booking b = s.bookings.get(i);
            if (b.userId != u.id) continue;
            list.add(m("SceneId", b.sceneId, "Title", s.cat.sceneById.get(b.sceneId).title, "Company", b.company,
                    "ContactDate", b.contactDate, "ContactName", b.contactName, "ContactTel", b.contactTel));
        }
        return ok(pageOf(list, r));
    }

    // ---- orders and pay parameters

    private Result orderId(Store.Order o) {
        return ok(m("orderid", o.id), "下单成功");
    }

    Result createCourseOrder(Req r) {
        Store.User u = auth(r);
        Catalog.Course c = s.cat.courseById.get(r.get("courseId"));
        if (c == null) throw fail("课程不存在");
        List<String> wanted = new ArrayList<>();
        for (String id : r.get("chapterids").split(",")) {
            id = id.trim();
            if (id.isEmpty()) continue;
            Catalog.Chapter ch = s.cat.chapterById.get(id);
            if (ch == null || s.cat.courseOfChapter.get(id) != c) throw fail("章节不存在");
            if (!s.chapterBought(u, id) && !wanted.contains(id)) wanted.add(id);
        }
        if (wanted.isEmpty()) throw fail("请选择未购买的章节");
        return orderId(s.createOrder(u, 1, c.id, wanted, Store.now()));
    }

    Result createMaterialOrder(Req r) {
        Store.User u = auth(r);
        String id = r.get("materialId");
        if (!s.cat.materialById.containsKey(id)) throw fail("资料不存在");
        if (s.materialBought(u, id)) throw fail("已购买该资料");
        return orderId(s.createOrder(u, 2, id, Collections.<String>emptyList(), Store.now()));
    }

    Result createPaperOrder(Req r) {
        Store.User u = auth(r);
        String id = r.get("paperId");
        if (!s.cat.paperById.containsKey(id)) throw fail("试卷不存在");
        if (s.paperBought(u, id)) throw fail("已购买该试卷");
        return orderId(s.createOrder(u, 4, id, Collections.<String>emptyList(), Store.now()));
    }

    Result createSceneOrder(Req r) {
        Store.User u = auth(r);
        String id = r.get("sceneId");
        if (!s.cat.sceneById.containsKey(id)) throw fail("现场教学不存在");
        if (s.paid(u, 3, id)) throw fail("已购买该现场教学");
        return orderId(s.createOrder(u, 3, id, Collections.<String>emptyList(), Store.now()));
    }

    private Store.Order ownOrder(Store.User u, String orderId) {
        Store.Order o = s.order(u, orderId);
        if (o == null) throw fail("订单不存在");
        return o;
    }

    private Store.Order payable(Req r) {
        Store.User u = auth(r);
        Store.Order o = ownOrder(u, r.get("orderId"));
        if (!"1".equals(o.status)) throw fail("该订单不是待支付状态");
        return o;
    }

    Result orderPay(Req r) {
        Store.Order o = payable(r);
        List<Object> items = new ArrayList<>();
        for (String[] it : o.items) items.add(m("Title", it[0], "Price", it[1]));
        return ok(m("OrderId", o.id, "OrderNo", o.orderNo, "OrderType", String.valueOf(o.type), "ProId", o.proId,
                "Amount", o.amount, "ItemList", items, "Title", o.title));
    }

    /** WeChat pay parameters of the order, signed with this stand-in's key (the pay itself is a stand-in). */
    Result orderPayByWx(Req r) {
        Store.Order o = payable(r);
        o.payWay = "2";
        String nonce = Store.randomHex(16);
        // The prepay id is made up here from the current time and the order number. In a WeChat
        // app payment, the prepay id comes from WeChat Pay's unified-order answer to the server.
        String prepayId = "wx" + Store.now().replaceAll("[^0-9]", "") + o.orderNo;
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String sign = digest("MD5", "appid=" + WX_APP_ID + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid="
                + WX_MCH_ID + "&prepayid=" + prepayId + "&timestamp=" + timestamp + "&key=" + PAY_KEY).toUpperCase();
        return ok(m("APPID", WX_APP_ID, "MCHID", WX_MCH_ID, "NonceStr", nonce, "PrepayId", prepayId, "Sign", sign,
                "Timestamp", timestamp));
    }

    /** Alipay order string of the order, signed with this stand-in's key. */
    Result orderPayByAli(Req r) {
        Store.Order o = payable(r);
        o.payWay = "1";
        String content = "app_id=" + ALI_APP_ID + "&biz_content={\"out_trade_no\":\"" + o.orderNo
                + "\",\"total_amount\":\"" + o.amount + "\",\"subject\":\"" + o.title
                + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}&charset=utf-8&method=alipay.trade.app.pay"
                + "&sign_type=RSA2&timestamp=" + Store.now() + "&version=1.0";
        // The sign is a hex SHA-256 digest of the content with the key appended, although
        // sign_type says RSA2. Alipay defines RSA2 as a SHA256withRSA signature made with the
        // merchant's private key and Base64-encoded, and the values in the order string are
        // URL-encoded there.
        return ok(content + "&sign=" + digest("SHA-256", content + PAY_KEY));
    }

    private static String digest(String alg, String text) {
        try {
            byte[] d = MessageDigest.getInstance(alg).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Object> orderItem(Store.Order o) {
        return m("OrderId", o.id, "OrderNo", o.orderNo, "Title", o.title, "Amount", o.amount, "Status", o.status,
                "OrderType", o.type, "ProId", o.proId);
    }

    Result myOrder(Req r) {
        Store.User u = auth(r);
        String status = r.get("orderStatus");
        List<Object> list = new ArrayList<>();
        for (int i = s.orders.size() - 1; i >= 0; i--) {
            Store.Order o = s.orders.get(i);
            if (o.userId == u.id && (status.isEmpty() || status.equals(o.status))) list.add(orderItem(o));
        }
        return ok(pageOf(list, r));
    }

    Result orderCancel(Req r) {
        Store.User u = auth(r);
        Store.Order o = ownOrder(u, r.get("orderId"));
        if (!"1".equals(o.status)) throw fail("该订单不能取消");
        o.status = "0";
        return ok(null, "订单已取消");
    }

    Result orderDetail(Req r) {
        Store.User u = auth(r);
        Store.Order o = ownOrder(u, r.get("orderId"));
        List<Object> items = new ArrayList<>();
        for (String[] it : o.items) items.add(m("Title", it[0], "Price", it[1]));
        return ok(m("OrderId", o.id, "OrderNo", o.orderNo, "Title", o.title, "Amount", o.amount,
                "CreateTime", o.createTime, "PayWay", o.payWay, "Status", o.status, "ItemList", items));
    }

    // ---- invoices

    Result myInvoice(Req r) {
        Store.User u = auth(r);
        List<Object> list = new ArrayList<>();
        for (int i = s.orders.size() - 1; i >= 0; i--) {
            Store.Order o = s.orders.get(i);
            if (o.userId == u.id && "2".equals(o.status)) {
                list.add(m("OrderId", o.id, "OrderNo", o.orderNo, "Title", o.title, "InvoiceStatus", o.invoiceStatus));
            }
        }
        return ok(pageOf(list, r));
    }

    Result invoiceDetail(Req r) {
        Store.User u = auth(r);
        Store.Order o = ownOrder(u, r.get("OrderId"));
        if (o.invoice == null) throw fail("该订单未申请发票");
        return ok(new LinkedHashMap<String, Object>(o.invoice));
    }

    private static final List<String> INVOICE_FIELDS = Arrays.asList("UserType", "InvoiceType", "InvoiceTitle",
            "TaxpayerNumber", "OpenBank", "BankAccount", "Address", "Name", "Phone");

    Result invoiceApply(Req r) {
        Store.User u = auth(r);
        Store.Order o = ownOrder(u, r.get("OrderId"));
        if (!"2".equals(o.status)) throw fail("订单未支付，不能申请发票");
        if (!"0".equals(o.invoiceStatus)) throw fail("该订单已申请发票");
        need(r, "InvoiceTitle", "请填写发票抬头");
        Map<String, String> inv = new LinkedHashMap<>();
        for (String f : INVOICE_FIELDS) inv.put(f, r.get(f));
        o.invoice = inv;
        o.invoiceStatus = "1";
        return ok(null, "申请已提交");
    }

    // ---- feedback and FAQ

    Result feedBack(Req r) {
        Store.User u = auth(r);
        Store.Feedback f = new Store.Feedback();
        f.userId = u.id;
        f.title = need(r, "title", "请填写反馈标题");
        f.body = need(r, "body", "请填写反馈内容");
        f.createTime = Store.now();
        f.reply = "";
        s.feedbacks.add(f);
        return ok(null, "反馈已提交");
    }

    Result myFeedBack(Req r) {
        Store.User u = auth(r);
        List<Object> list = new ArrayList<>();
        for (int i = s.feedbacks.size() - 1; i >= 0; i--) {
            Store.Feedback f = s.feedbacks.get(i);
            if (f.userId != u.id) continue;
            list.add(m("Title", f.title, "Body", f.body, "CreateTime", f.createTime, "Reply", f.reply,
                    "IsReply", !f.reply.isEmpty()));
        }
        return ok(pageOf(list, r));
    }

    Result faq(Req r) {
        List<Object> list = new ArrayList<>();
        for (Catalog.Faq f : s.cat.faq) list.add(m("Title", f.title, "Body", f.body));
        return ok(pageOf(list, r));
    }

    /** Dispatches by the lower-cased path. Null when no endpoint has this path. */
    Result call(String path, Req r) {
        switch (path.toLowerCase()) {
            case "/api/home/register": return register(r);
            case "/api/home/login": return login(r);
            case "/api/home/sendcode": return sendCode(r);
            case "/api/user/sendcode": return sendCodeToBind(r);
            case "/api/home/resetpassword": return resetPassword(r);
            case "/api/home/scenecontact": return sceneContact(r);
            case "/api/home/homedata": return homeData(r);
            case "/api/home/newsbanner": return newsBanner(r);
            case "/api/home/newslist": return newsList(r);
            case "/api/home/newsdetail": return newsDetail(r);
            case "/api/home/professionlist": return professionList(r);
            case "/api/home/courselist": return courseList(r);
            case "/api/home/coursedetail": return courseDetail(r);
            case "/api/home/coursequestion": return courseQuestion(r);
            case "/api/home/courseask": return courseAsk(r);
            case "/api/home/materiallist": return materialList(r);
            case "/api/home/materialdetail": return materialDetail(r);
            case "/api/home/auditionlist": return auditionList(r);
            case "/api/home/auditiondetail": return auditionDetail(r);
            case "/api/home/papertypelist": return paperTypeList(r);
            case "/api/home/paperlist": return paperList(r);
            case "/api/home/paperdetail": return paperDetail(r);
            case "/api/home/paperforlist": return paperForList(r);
            case "/api/home/scenelist": return sceneList(r);
            case "/api/home/scenedetail": return sceneDetail(r);
            case "/api/user/exam": return exam(r);
            case "/api/user/examsaveanswer": return saveAnswer(r, true);
            case "/api/user/examsubject": return examSubject(r);
            case "/api/user/examreset": return examReset(r);
            case "/api/user/myexam": return myExam(r);
            case "/api/user/exercises": return exercises(r);
            case "/api/user/exercisessubject": return exercisesSubject(r);
            case "/api/user/exercisessaveanswer": return saveAnswer(r, false);
            case "/api/user/exercisesreset": return exercisesReset(r);
            case "/api/user/myexercises": return myExercises(r);
            case "/api/user/wrong": return wrong(r);
            case "/api/user/mywrong": return myWrong(r);
            case "/api/user/wrongresult": return wrongResult(r);
            case "/api/user/wrongsaveanswer": return wrongSaveAnswer(r);
            case "/api/user/wrongsubject": return wrongSubject(r);
            case "/api/user/collection": return collection(r);
            case "/api/user/mycollection": return myCollection(r);
            case "/api/user/faq": return faq(r);
            case "/api/user/userinfo": return userInfo(r);
            case "/api/user/editphone": return editPhone(r);
            case "/api/user/editnickname": return editNickName(r);
            case "/api/user/editrealname": return editRealName(r);
            case "/api/user/editavatar": return editAvatar(r);
            case "/api/user/usercancel": return cancelAccount(r);
            case "/api/user/myinvoice": return myInvoice(r);
            case "/api/user/invoicedetail": return invoiceDetail(r);
            case "/api/user/invoiceapply": return invoiceApply(r);
            case "/api/user/feedback": return feedBack(r);
            case "/api/user/myfeedback": return myFeedBack(r);
            case "/api/user/mymaterial": return myMaterial(r);
            case "/api/user/mycourse": return myCourse(r);
            case "/api/user/myquestion": return myQuestion(r);
            case "/api/user/myorder": return myOrder(r);
            case "/api/user/ordercancel": return orderCancel(r);
            case "/api/user/orderdetail": return orderDetail(r);
            case "/api/user/myscene": return myScene(r);
            case "/api/user/createorderbycource": return createCourseOrder(r);
            case "/api/user/createorderbymaterial": return createMaterialOrder(r);
            case "/api/user/createorderbypaper": return createPaperOrder(r);
            case "/api/user/createorderbyscene": return createSceneOrder(r);
            case "/api/user/orderpay": return orderPay(r);
            case "/api/user/orderpaybywx": return orderPayByWx(r);
            case "/api/user/orderpaybyali": return orderPayByAli(r);
            default: return null;
        }
    }
}
