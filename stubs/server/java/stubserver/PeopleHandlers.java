/*
 * Stand-in for the app's backend (see stubs/server): a unit's athletes, a user's contest history
 * by year, and the dancer-style pictures of contests with the picture files themselves (the
 * profile and its save are CenterHandlers').
 *
 * Profiles are the "users" records (style 1 athlete, 2 unit/team, 3 person); an athlete belongs
 * to the unit named by its pid. A contest history is the user's "signups" ({"id", "userId",
 * "competitionId"}), the sign-ups whose "signupEntries" list the user, and "contestEntries"
 * ({"userId", "competitionId", "companyApplicationId"}). Pictures are the "pictures" records ({"id", "competitionId", "thumb", "url"}).
 */
package stubserver;


import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.imageio.ImageIO;

public class PeopleHandlers {

    /** The fields of a unit's athlete that bean.AlhleteName reads. */
    private static final String[] ATHLETE_FIELDS = {"id", "ids", "realName", "partner", "danceStyle", "phone",
            "logo", "sex"};

    private final Store store;

    public PeopleHandlers(Store store) {
        this.store = store;
    }

    /** An age kept as text comes back as the number bean.AlhleteName reads; no age, no field. */
    private static Long age(Object value) {
        String text = value == null ? "" : Store.text(value).trim();
        return text.matches("\\d+") ? Long.valueOf(text) : null;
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
        String userId = req.nonBlank("userId");
        List<Map<String, Object>> taken = new ArrayList<Map<String, Object>>(store.findAll("signups", "userId", userId));
        Set<Object> contestIds = new HashSet<Object>();
        for (Map<String, Object> signup : taken) {
            contestIds.add(signup.get("competitionId"));
        }
        for (Map<String, Object> entry : store.list("signupEntries")) {
            Map<String, Object> signup = store.find("signups", "id", entry.get("signupId"));
            if (((List<?>) entry.get("userIds")).contains(userId) && signup != null
                    && contestIds.add(signup.get("competitionId"))) {
                taken.add(signup);
            }
        }
        for (Map<String, Object> entry : store.findAll("contestEntries", "userId", userId)) {
            if (contestIds.add(entry.get("competitionId"))) {
                taken.add(Reply.map("id", entry.get("companyApplicationId"), "competitionId", entry.get("competitionId")));
            }
        }
        for (Map<String, Object> signup : taken) {
            Map<String, Object> contest = store.find("contests", "id", signup.get("competitionId"));
            if (contest == null) {
                continue;
            }
            String contestYear = Store.text(contest.get("year"));
            years.add(contestYear);
            if (contestYear.equals(year)) {
                boolean ended = LocalDate.parse(Store.text(contest.get("endDate"))).isBefore(LocalDate.parse(store.today()));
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
