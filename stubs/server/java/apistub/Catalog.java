// Stand-in for the app's API server (http://lessons.example/): the catalogue it serves, read from
// stubs/server/data/catalog.json.
package apistub;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The plain data of catalog.json, field names as in the file. */
class Catalog {
    List<Profession> professions;
    List<Named> paperTypes;
    List<PaperFor> paperFors;
    List<Banner> banners;
    List<Banner> newsBanners;
    List<Course> courses;
    List<Material> materials;
    List<Audition> auditions;
    List<Paper> papers;
    List<Scene> scenes;
    List<News> news;
    List<Faq> faq;
    Map<String, List<Question>> questionSets;
    List<CourseQuestion> courseQuestions;
    List<SeedUser> users;
    List<SeedOrder> orders;
    List<SeedFeedback> feedback;

    static class Named {
        String id;
        String name;
    }

    static class Profession extends Named {
        List<Named> children;
    }

    static class PaperFor extends Named {
        String professionId;
    }

    static class Banner {
        String img;
        String title;
    }

    static class Item {
        String id;
        String title;
        String img;
        String prof;
        String createTime;
        int hot;
    }

    static class Course extends Item {
        String keepDays;
        String suitCrowd;
        String body;
        List<Chapter> chapters;
    }

    static class Chapter {
        String id;
        String title;
        String price;
        List<Note> notes;
        String questions;
    }

    static class Note {
        String title;
        boolean free;
        String file;
    }

    static class Material extends Item {
        String price;
        String suitCrowd;
        String body;
        String file;
    }

    static class Audition extends Item {
        String chapterId;
        String file;
        int numView;
    }

    static class Paper extends Item {
        String price;
        String type;
        @com.google.gson.annotations.SerializedName("for")
        String paperFor;
        String brief;
        String body;
        String keepDays;
        String questions;
    }

    static class Scene extends Item {
        String brief;
        String price;
        String suitCrowd;
        String body;
        String expert;
        String address;
        String direction;
        String startTime;
        String endTime;
        String status;
    }

    static class News extends Item {
        String body;
    }

    static class Faq {
        String title;
        String body;
    }

    static class Question {
        String type;
        String title;
        List<List<String>> options;
        String answer;
        String body;
        int score;
    }

    static class CourseQuestion {
        String course;
        String phone;
        String body;
        String reply;
        String time;
    }

    static class SeedUser {
        String phone;
        String password;
        String nickName;
        String realName;
        String idCard;
        String avatar;
    }

    static class SeedOrder {
        String phone;
        int type;
        String proId;
        List<String> chapterIds;
        String status;
        String payWay;
        String createTime;
        Map<String, String> invoice;
    }

    static class SeedFeedback {
        String phone;
        String title;
        String body;
        String createTime;
        String reply;
    }

    // Look-ups built after loading.
    final Map<String, Course> courseById = new LinkedHashMap<>();
    final Map<String, Chapter> chapterById = new LinkedHashMap<>();
    final Map<String, Course> courseOfChapter = new LinkedHashMap<>();
    final Map<String, Material> materialById = new LinkedHashMap<>();
    final Map<String, Audition> auditionById = new LinkedHashMap<>();
    final Map<String, Paper> paperById = new LinkedHashMap<>();
    final Map<String, Scene> sceneById = new LinkedHashMap<>();
    final Map<String, News> newsById = new LinkedHashMap<>();
    final Map<String, String> professionName = new LinkedHashMap<>();
    final Map<String, String> professionParent = new LinkedHashMap<>();
    final Map<String, String> paperTypeName = new LinkedHashMap<>();

    static Catalog load(File file) throws IOException {
        Catalog c;
        try (Reader r = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
            c = new Gson().fromJson(r, Catalog.class);
        }
        c.index();
        return c;
    }

    private void index() {
        for (Profession p : professions) {
            professionName.put(p.id, p.name);
            professionParent.put(p.id, "0");
            for (Named ch : p.children) {
                professionName.put(ch.id, ch.name);
                professionParent.put(ch.id, p.id);
            }
        }
        for (Named t : paperTypes) paperTypeName.put(t.id, t.name);
        for (Course co : courses) {
            courseById.put(co.id, co);
            for (Chapter ch : co.chapters) {
                chapterById.put(ch.id, ch);
                courseOfChapter.put(ch.id, co);
            }
        }
        for (Material m : materials) materialById.put(m.id, m);
        for (Audition a : auditions) auditionById.put(a.id, a);
        for (Paper p : papers) paperById.put(p.id, p);
        for (Scene s : scenes) sceneById.put(s.id, s);
        for (News n : news) newsById.put(n.id, n);
    }

    /** True when the item's profession is profId or a child of profId; an empty profId matches all. */
    boolean inProfession(String itemProf, String profId) {
        if (profId == null || profId.isEmpty()) return true;
        return profId.equals(itemProf) || profId.equals(professionParent.get(itemProf));
    }

    List<Question> questionSet(String name) {
        List<Question> qs = name == null ? null : questionSets.get(name);
        return qs == null ? new ArrayList<Question>() : qs;
    }
}
