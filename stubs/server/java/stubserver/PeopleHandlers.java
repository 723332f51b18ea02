/*
 * Stand-in for the app's backend (see stubs/server): a user's profile and its save (the team's
 * unit information, an athlete's details), a unit's athletes, a user's contest history by year,
 * and the dancer-style pictures of contests with the picture files themselves.
 *
 * Profiles are the "users" records (style 1 athlete, 2 unit/team, 3 person); an athlete belongs
 * to the unit named by its pid. A contest history is the user's "signups" ({"id", "userId",
 * "competitionId"}). Pictures are the "pictures" records ({"id", "competitionId", "thumb", "url"}).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import javax.imageio.ImageIO;

public class PeopleHandlers {

    /** Fields a profile save may not change. */
    private static final String[] FIXED_FIELDS = {"id", "ids", "password", "style"};
    /** The fields of a unit's athlete that bean.AlhleteName reads. */
    private static final String[] ATHLETE_FIELDS = {"id", "ids", "realName", "partner", "danceStyle", "phone",
            "logo", "sex"};

    private final Store store;
    private final Gson gson = new Gson();

    public PeopleHandlers(Store store) {
        this.store = store;
    }

    /** An age kept as text comes back as the number bean.AlhleteName reads; no age, no field. */
    private static Long age(Object value) {
        String text = value == null ? "" : Store.text(value).trim();
        return text.matches("\\d+") ? Long.valueOf(text) : null;
    }

    // ---- profile (TeamInfoActivity, the athlete's and the person's details) ----

    /**
     * beanString is the user's record without the password (bean.PersonInfo, bean.TeamInfo);
     * TeamInfo reads the leader's phone, kept as leaderPhone, under leaderPhones. An unknown id is
     * a 404, which the screens take as a failed load.
     */
    @StubServer.Route("app/cdsf-app!usersPerson.action")
    public Object profile(Request req) {
        Map<String, Object> user = store.find("users", "id", req.nonBlank("id"));
        if (user == null) {
            return Reply.status(404, "no such user");
        }
        Map<String, Object> profile = new LinkedHashMap<String, Object>(user);
        profile.remove("password");
        if (user.get("leaderPhone") != null) {
            profile.put("leaderPhones", user.get("leaderPhone"));
        }
        return Reply.map("beanString", profile);
    }

    /**
     * beanString is the edited profile with its "id", as plain JSON (the screens do not encode it);
     * danceType and sort (the kind of user) come beside it. The reply's beanString is itself JSON
     * {"beanString": text}: "修改成功" on success.
     */
    @StubServer.Route("app/cdsf-app!save.action")
    @SuppressWarnings("unchecked")
    public Object saveProfile(Request req) {
        Map<String, Object> bean = null;
        try {
            Object plain = Store.toPlain(new JsonParser().parse(String.valueOf(req.param("beanString"))));
            bean = plain instanceof Map ? (Map<String, Object>) plain : null;
        } catch (JsonParseException e) {
            // not JSON: no profile
        }
        Map<String, Object> user = bean == null ? null : store.find("users", "id", bean.get("id"));
        if (user == null) {
            return saveResult("1", "用户不存在");
        }
        Map<String, Object> changes = new LinkedHashMap<String, Object>(bean);
        for (String field : FIXED_FIELDS) {
            changes.remove(field);
        }
        user.putAll(changes);
        return saveResult("0", "修改成功");
    }

    private Map<String, Object> saveResult(String errorcode, String message) {
        return Reply.map("errorcode", errorcode, "beanString", gson.toJson(Reply.map("beanString", message)));
    }

    // ---- a unit's athletes (TeamAthleteNameFragment, TeamAthletePhotoActivity) ----

    /** The athletes (style "1") whose pid is the unit id; errorcode 1 when there are none. */
    @StubServer.Route("app/user-app!findUserUList.action")
    public Object unitAthletes(Request req) {
        List<Map<String, Object>> athletes = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> user : store.findAll("users", "pid", req.nonBlank("id"))) {
            if (!"1".equals(user.get("style"))) {
                continue;
            }
            Map<String, Object> athlete = new LinkedHashMap<String, Object>();
            for (String field : ATHLETE_FIELDS) {
                if (user.get(field) != null) {
                    athlete.put(field, user.get(field));
                }
            }
            athlete.put("age", age(user.get("age")));
            athletes.add(athlete);
        }
        if (athletes.isEmpty()) {
            return Reply.map("errorcode", 1);
        }
        return Reply.map("errorcode", 0, "beanString", athletes);
    }

    /** One athlete's name, logo and age (bean.AlhleteNameInfo); an unknown id is a 404. */
    @StubServer.Route("app/user-app!findUserById.action")
    public Object athlete(Request req) {
        Map<String, Object> user = store.find("users", "id", req.nonBlank("userId"));
        if (user == null) {
            return Reply.status(404, "no such user");
        }
        return Reply.map("beanString",
                Reply.map("realName", user.get("realName"), "logo", user.get("logo"), "age", age(user.get("age"))));
    }

    // ---- contest history (TeamInfoCpHisFragment) ----

    /**
     * bean.Competion: "year" holds the years of the user's contests, newest first; beanString the
     * contests of the asked year, each with its sign-up id and status true once the contest has
     * ended (its results are out). A year without contests has no beanString.
     */
    @StubServer.Route("app/cdsf-app!findCompetitionByid.action")
    public Object history(Request req) {
        String year = req.nonBlank("year");
        TreeSet<String> years = new TreeSet<String>(Collections.<String>reverseOrder());
        List<Map<String, Object>> contests = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> signup : store.findAll("signups", "userId", req.nonBlank("userId"))) {
            Map<String, Object> contest = store.find("contests", "id", signup.get("competitionId"));
            if (contest == null) {
                continue;
            }
            String contestYear = Store.text(contest.get("year"));
            years.add(contestYear);
            if (contestYear.equals(year)) {
                boolean ended = LocalDate.parse(Store.text(contest.get("endDate"))).isBefore(LocalDate.now());
                contests.add(Reply.map("id", contest.get("id"), "cname", contest.get("name"),
                        "companyApplicationId", signup.get("id"), "status", ended));
            }
        }
        return Reply.map("year", new ArrayList<String>(years), "beanString", contests.isEmpty() ? null : contests);
    }

    // ---- dancer styles (DancerStyleActivity, DancerStylePhosActivity) ----

    /** The pictures of one contest, in store order. */
    private List<Map<String, Object>> pictures(Object contestId) {
        return store.findAll("pictures", "competitionId", contestId);
    }

    private static List<Map<String, Object>> urls(List<Map<String, Object>> pictures, String field) {
        List<Map<String, Object>> urls = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> picture : pictures) {
            urls.add(Reply.map("url", picture.get(field)));
        }
        return urls;
    }

    /** bean.DancerPictures: each contest that has pictures, with its thumbnails (listImgA). */
    @StubServer.Route("app/cdsf-app!findPic1.action")
    public Object contestsWithPictures(Request req) {
        List<Map<String, Object>> contests = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> contest : store.list("contests")) {
            List<Map<String, Object>> pictures = pictures(contest.get("id"));
            if (!pictures.isEmpty()) {
                contests.add(Reply.map("id", contest.get("id"), "date", contest.get("startDate"),
                        "compName", contest.get("name"), "listImgA", urls(pictures, "thumb")));
            }
        }
        return Reply.map("errorcode", 0, "beanString", contests);
    }

    /**
     * bean.DanceDesBean: the asked contest's thumbnails (listImgA) and large pictures (listImgB);
     * errorcode 1 for a contest without pictures.
     */
    @StubServer.Route("app/cdsf-app!findPicMore.action")
    public Object contestPictures(Request req) {
        Map<String, Object> contest = store.find("contests", "id", req.nonBlank("competitionId"));
        List<Map<String, Object>> pictures = contest == null ? null : pictures(contest.get("id"));
        if (pictures == null || pictures.isEmpty()) {
            return Reply.map("errorcode", 1);
        }
        return Reply.map("errorcode", 0, "beanString", Collections.singletonList(Reply.map(
                "date", contest.get("startDate"), "compName", contest.get("name"),
                "listImgA", urls(pictures, "thumb"), "listImgB", urls(pictures, "url"))));
    }

    /**
     * A picture file named by a "pictures" record (its thumb or url): the stand-in keeps no photos,
     * so it draws a plain PNG, a thumbnail smaller, in a colour of the record's own.
     */
    @StubServer.Route("pictures/{name}")
    public Object pictureFile(Request req) throws IOException {
        String path = "pictures/" + req.param("name");
        Map<String, Object> picture = store.find("pictures", "url", path);
        boolean thumb = picture == null;
        if (thumb) {
            picture = store.find("pictures", "thumb", path);
        }
        if (picture == null) {
            return Reply.status(404, "no such picture");
        }
        BufferedImage image = thumb ? new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB)
                : new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((Store.text(picture.get("id")).hashCode() % 12) / 12f, 0.4f, 0.9f));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return new Reply(200, "image/png", png.toByteArray());
    }
}
