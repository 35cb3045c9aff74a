// Stand-in for the app's API server (http://lessons.example/): its in-memory state (users, tokens, SMS codes,
// orders, collections, exam attempts, wrong-question sets, feedback, course questions, bookings, uploads),
// seeded from stubs/server/data/catalog.json.
package apistub;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Store {
    static final int PAGE_SIZE = 20;
    static final long CODE_TTL_MILLIS = 10 * 60 * 1000L;
    static final SecureRandom RANDOM = new SecureRandom();

    final Catalog cat;

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    /** Key phone + "#" + sendType; the latest code sent. */
    final Map<String, Code> codes = new HashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<Collect> collects = new ArrayList<>();
    final List<Booking> bookings = new ArrayList<>();
    final List<Feedback> feedbacks = new ArrayList<>();
    final List<Ask> asks = new ArrayList<>();
    final Map<String, Integer> auditionViews = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();

    /** Every question of every paper and chapter, numbered consecutively within its paper or chapter. */
    final Map<Integer, QItem> qById = new HashMap<>();
    final Map<String, List<QItem>> qBySource = new LinkedHashMap<>();
    /** Key userId + "|" + source. */
    final Map<String, Attempt> attempts = new HashMap<>();
    final Map<Integer, WrongSet> wrongSets = new LinkedHashMap<>();

    private int nextUserId = 1;
    private int nextOrderId = 1;
    private int nextAskId = 1;
    private int nextWrongId = 1;
    private int nextUploadId = 1;

    static class User {
        int id;
        String phone, password, nickName, realName, idCard, avatar;
    }

    static class Code {
        String code;
        long expires;
    }

    static class Order {
        String id, orderNo, proId, title, amount, status, createTime, payWay;
        int userId, type;
        List<String> chapterIds = new ArrayList<>();
        /** Each line: title, price. */
        List<String[]> items = new ArrayList<>();
        String invoiceStatus = "0";
        Map<String, String> invoice;
    }

    static class Collect {
        int userId, type;
        String id, time;
    }

    static class Booking {
        int userId;
        String sceneId, company, contactName, contactTel, contactDate, createTime;
    }

    static class Feedback {
        int userId;
        String title, body, createTime, reply;
    }

    static class Ask {
        int id, userId;
        String courseId, phone, body, time, reply;
    }

    static class QItem {
        int id;
        /** "P:" + paperId or "C:" + chapterId. */
        String source;
        Catalog.Question q;
    }

    static class Attempt {
        String startTime, subTime = "";
        boolean finished;
        Map<Integer, String> answers = new HashMap<>();
    }

    static class WrongSet {
        int id, userId;
        String source, title;
        List<QItem> items = new ArrayList<>();
        /** Answers of the current redo, by position in items. */
        Map<Integer, String> answers = new HashMap<>();
        boolean finished;
    }

    Store(Catalog cat) {
        this.cat = cat;
        int next = 1001;
        for (Catalog.Paper p : cat.papers) next = addQuestions("P:" + p.id, cat.questionSet(p.questions), next);
        for (Catalog.Course c : cat.courses)
            for (Catalog.Chapter ch : c.chapters) next = addQuestions("C:" + ch.id, cat.questionSet(ch.questions), next);
        for (Catalog.Audition a : cat.auditions) auditionViews.put(a.id, a.numView);
        for (Catalog.SeedUser su : cat.users) {
            User u = addUser(su.phone, su.password);
            u.nickName = su.nickName;
            u.realName = su.realName;
            u.idCard = su.idCard;
            u.avatar = su.avatar;
        }
        for (Catalog.SeedOrder so : cat.orders) {
            User u = userByPhone(so.phone);
            Order o = createOrder(u, so.type, so.proId, so.chapterIds, so.createTime);
            o.status = so.status;
            o.payWay = so.payWay;
            if (so.invoice != null) {
                o.invoice = new LinkedHashMap<>(so.invoice);
                o.invoiceStatus = o.invoice.remove("status");
            }
        }
        for (Catalog.SeedFeedback sf : cat.feedback) {
            Feedback f = new Feedback();
            f.userId = userByPhone(sf.phone).id;
            f.title = sf.title;
            f.body = sf.body;
            f.createTime = sf.createTime;
            f.reply = sf.reply;
            feedbacks.add(f);
        }
        for (Catalog.CourseQuestion cq : cat.courseQuestions) {
            Ask a = new Ask();
            a.id = nextAskId++;
            a.courseId = cq.course;
            a.phone = cq.phone;
            // A question seeded with a user's phone is that user's own (listed in MyQuestion).
            User asker = userByPhone(cq.phone);
            if (asker != null) {
                a.userId = asker.id;
                a.phone = mask(cq.phone);
            }
            a.body = cq.body;
            a.time = cq.time;
            a.reply = cq.reply;
            asks.add(a);
        }
    }

    private int addQuestions(String source, List<Catalog.Question> qs, int next) {
        List<QItem> list = new ArrayList<>();
        for (Catalog.Question q : qs) {
            QItem it = new QItem();
            it.id = next++;
            it.source = source;
            it.q = q;
            qById.put(it.id, it);
            list.add(it);
        }
        qBySource.put(source, list);
        return next;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String mask(String phone) {
        return phone != null && phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    static String money(BigDecimal v) {
        return v.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    // ---- users, tokens and codes

    User addUser(String phone, String password) {
        User u = new User();
        u.id = nextUserId++;
        u.phone = phone;
        u.password = password;
        u.nickName = "用户" + phone.substring(phone.length() - 4);
        u.realName = "";
        u.idCard = "";
        u.avatar = "/images/avatar.png";
        users.put(u.id, u);
        return u;
    }

    User userByPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    User userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    String issueToken(User u) {
        String t = randomHex(16);
        tokens.put(t, u.id);
        return t;
    }

    String sendCode(String phone, String type) {
        Code c = new Code();
        c.code = String.format("%06d", RANDOM.nextInt(1000000));
        c.expires = System.currentTimeMillis() + CODE_TTL_MILLIS;
        codes.put(phone + "#" + type, c);
        return c.code;
    }

    /** Null when the code matches (it is then used up), else the reason. */
    String useCode(String phone, String type, String code) {
        Code c = codes.get(phone + "#" + type);
        if (c == null || code == null || !c.code.equals(code.trim())) return "验证码错误";
        if (c.expires < System.currentTimeMillis()) return "验证码已过期，请重新获取";
        codes.remove(phone + "#" + type);
        return null;
    }

    void removeUser(User u) {
        users.remove(u.id);
        tokens.values().removeIf(id -> id == u.id);
        orders.removeIf(o -> o.userId == u.id);
        collects.removeIf(c -> c.userId == u.id);
        bookings.removeIf(b -> b.userId == u.id);
        feedbacks.removeIf(f -> f.userId == u.id);
        asks.removeIf(a -> a.userId == u.id);
        attempts.keySet().removeIf(k -> k.startsWith(u.id + "|"));
        wrongSets.values().removeIf(w -> w.userId == u.id);
    }

    // ---- orders and purchases

    /** Builds an unpaid order of the user for a course (with chapterIds), material, scene or paper. */
    Order createOrder(User u, int type, String proId, List<String> chapterIds, String createTime) {
        Order o = new Order();
        o.id = String.valueOf(nextOrderId++);
        o.orderNo = "JT" + createTime.replaceAll("[^0-9]", "") + String.format("%04d", Integer.parseInt(o.id));
        o.userId = u.id;
        o.type = type;
        o.proId = proId;
        o.status = "1";
        o.payWay = "";
        o.createTime = createTime;
        BigDecimal sum = BigDecimal.ZERO;
        switch (type) {
            case 1: {
                Catalog.Course c = cat.courseById.get(proId);
                o.title = c.title;
                for (Catalog.Chapter ch : c.chapters) {
                    if (chapterIds.contains(ch.id)) {
                        o.chapterIds.add(ch.id);
                        o.items.add(new String[]{ch.title, ch.price});
                        sum = sum.add(new BigDecimal(ch.price));
                    }
                }
                break;
            }
            case 2: {
                Catalog.Material m = cat.materialById.get(proId);
                o.title = m.title;
                o.items.add(new String[]{m.title, m.price});
                sum = new BigDecimal(m.price);
                break;
            }
            case 3: {
                Catalog.Scene s = cat.sceneById.get(proId);
                o.title = s.title;
                o.items.add(new String[]{s.title, s.price});
                sum = new BigDecimal(s.price);
                break;
            }
            default: {
                Catalog.Paper p = cat.paperById.get(proId);
                o.title = p.title;
                o.items.add(new String[]{p.title, p.price});
                sum = new BigDecimal(p.price);
                break;
            }
        }
        o.amount = money(sum);
        orders.add(o);
        return o;
    }

    Order order(User u, String orderId) {
        for (Order o : orders) if (o.userId == u.id && o.id.equals(orderId)) return o;
        return null;
    }

    /** Paid ("2") orders of the user for the type and item. */
    boolean paid(User u, int type, String proId) {
        if (u == null) return false;
        for (Order o : orders)
            if (o.userId == u.id && o.type == type && o.proId.equals(proId) && "2".equals(o.status)) return true;
        return false;
    }

    boolean chapterBought(User u, String chapterId) {
        if (u == null) return false;
        for (Order o : orders)
            if (o.userId == u.id && o.type == 1 && "2".equals(o.status) && o.chapterIds.contains(chapterId)) return true;
        return false;
    }

    boolean materialBought(User u, String id) {
        return paid(u, 2, id);
    }

    boolean paperBought(User u, String id) {
        return paid(u, 4, id);
    }

    boolean sceneBought(User u, String id) {
        if (paid(u, 3, id)) return true;
        if (u == null) return false;
        for (Booking b : bookings) if (b.userId == u.id && b.sceneId.equals(id)) return true;
        return false;
    }

    /** Paid orders of all users for the item; the popularity of the item grows with them. */
    int paidCount(int type, String proId) {
        int n = 0;
        for (Order o : orders) if (o.type == type && o.proId.equals(proId) && "2".equals(o.status)) n++;
        return n;
    }

    String coursePrice(Catalog.Course c) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Catalog.Chapter ch : c.chapters) sum = sum.add(new BigDecimal(ch.price));
        return money(sum);
    }

    int nextAskId() {
        return nextAskId++;
    }

    // ---- collections

    boolean collected(User u, int type, String id) {
        if (u == null) return false;
        for (Collect c : collects) if (c.userId == u.id && c.type == type && c.id.equals(id)) return true;
        return false;
    }

    /** Adds or removes the collection; true when it is now collected. */
    boolean toggleCollect(User u, int type, String id) {
        for (Collect c : collects) {
            if (c.userId == u.id && c.type == type && c.id.equals(id)) {
                collects.remove(c);
                return false;
            }
        }
        Collect c = new Collect();
        c.userId = u.id;
        c.type = type;
        c.id = id;
        c.time = now();
        collects.add(c);
        return true;
    }

    // ---- exams, exercises and wrong-question sets

    Attempt attempt(User u, String source, boolean create) {
        String key = u.id + "|" + source;
        Attempt a = attempts.get(key);
        if (a == null && create) {
            a = new Attempt();
            a.startTime = now();
            attempts.put(key, a);
        }
        return a;
    }

    void resetAttempt(User u, String source) {
        attempts.remove(u.id + "|" + source);
    }

    /** "0" unanswered, "1" right, "2" wrong. Choice answers compare their letters in any order. */
    static String grade(Catalog.Question q, String answer) {
        if (answer == null || answer.trim().isEmpty()) return "0";
        String a, b;
        if ("1".equals(q.type) || "2".equals(q.type) || "3".equals(q.type)) {
            a = sortLetters(answer);
            b = sortLetters(q.answer);
        } else {
            a = answer.replaceAll("[\\s\\p{P}]", "");
            b = q.answer.replaceAll("[\\s\\p{P}]", "");
        }
        return a.equals(b) ? "1" : "2";
    }

    private static String sortLetters(String s) {
        char[] c = s.replaceAll("[^A-Za-z]", "").toUpperCase().toCharArray();
        java.util.Arrays.sort(c);
        return new String(c);
    }

    String sourceTitle(String source) {
        String id = source.substring(2);
        if (source.startsWith("P:")) return cat.paperById.get(id).title;
        Catalog.Chapter ch = cat.chapterById.get(id);
        return cat.courseOfChapter.get(id).title + " " + ch.title;
    }

    /** Puts the wrongly answered questions of a finished attempt into the user's set for that paper or chapter. */
    void collectWrong(User u, String source, Attempt a) {
        WrongSet set = null;
        for (WrongSet w : wrongSets.values()) if (w.userId == u.id && w.source.equals(source)) set = w;
        for (QItem it : qBySource.get(source)) {
            if (!"2".equals(grade(it.q, a.answers.get(it.id)))) continue;
            if (set == null) {
                set = new WrongSet();
                set.id = nextWrongId++;
                set.userId = u.id;
                set.source = source;
                set.title = sourceTitle(source) + " 错题";
                wrongSets.put(set.id, set);
            }
            if (!set.items.contains(it)) set.items.add(it);
        }
    }

    WrongSet wrongSet(User u, String wrongId) {
        try {
            WrongSet w = wrongSets.get(Integer.parseInt(wrongId.trim()));
            return w != null && w.userId == u.id ? w : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Answer-card id of the question at index in a wrong set: consecutive within the set. */
    static int wrongCardId(WrongSet w, int index) {
        return w.id * 1000 + index + 1;
    }

    String storeUpload(String dir, String ext, byte[] bytes) {
        String path = "/upload/" + dir + "/" + (nextUploadId++) + "-" + randomHex(4) + "." + ext;
        uploads.put(path, bytes);
        return path;
    }
}
