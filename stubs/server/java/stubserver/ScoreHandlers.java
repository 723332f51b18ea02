/*
 * Stand-in for the app's backend (see stubs/server): scores and points. The points lists of the
 * integral screens and the charts behind them come from the store's "integralScores" (one pair's
 * points at one contest, in one points category and group number); the results of the app's own
 * contests (achievements, set-item rankings, the groups and their entrants, the score, delegation
 * and referee pages) come from "contestResults" with the events of "contests".
 *
 * Group numbers follow the app: the group at index i of "integralGroups" is number 2i+1 for its
 * standard dances and 2i+2 for its Latin dances. Points categories are the types 1 to 6 of
 * "integralStyles"; type 3 (the whole year) adds up every category.
 */
package stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import javax.imageio.ImageIO;

public class ScoreHandlers {

    /** The score field of bean.IntegralDesListBean that each points category fills. */
    private static final String[] TYPE_FIELDS = {"wdsfScore", "score", "allScore", "clubScore",
            "cdsfAuthorScore", "cdsfScore"};
    private static final String ALL_TYPES = "3";

    private final Store store;

    public ScoreHandlers(Store store) {
        this.store = store;
    }

    private static String text(Object value) {
        return value == null ? null : Store.text(value);
    }

    private static double number(Object value) {
        return value == null ? 0 : Double.parseDouble(Store.text(value));
    }

    /** Whole numbers print without a fraction, so a score of 28 is sent as 28. */
    private static Object plain(double value) {
        return value == Math.rint(value) ? (Object) (long) value : (Object) value;
    }

    // ---- points: the integral screens ----

    /** Points records of a group number in a category ("3": all); year null means every year. */
    private List<Map<String, Object>> points(String number, String type, String year) {
        List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> record : store.list("integralScores")) {
            if (text(record.get("number")).equals(number)
                    && (ALL_TYPES.equals(type) || text(record.get("style")).equals(type))
                    && (year == null || year.equals(text(record.get("year"))))) {
                found.add(record);
            }
        }
        return found;
    }

    /** Years of the given records, newest first. */
    private static List<String> years(List<Map<String, Object>> records) {
        TreeSet<String> years = new TreeSet<String>(Collections.<String>reverseOrder());
        for (Map<String, Object> record : records) {
            years.add(text(record.get("year")));
        }
        return new ArrayList<String>(years);
    }

    /** IntegralActivity (bean.InteralBean): each group with its standard and Latin pictures. */
    @StubServer.Route("app/competition-score-app!findScoreList.action")
    public Object groups(Request req) {
        List<Map<String, Object>> groups = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> group : store.list("integralGroups")) {
            groups.add(Reply.map("groupName", group.get("groupName"), "imgName", group.get("imgName")));
        }
        return groups;
    }

    /**
     * IntegralActivity2 (bean.IntegralBean2): the group tabs, the two dance types, the years that
     * have points, and one row per category: name, icon link, label ("a-b" shows "a (b)"), type.
     */
    @StubServer.Route("app/competition-score-app!findScoreNewApp.action")
    public Object titles(Request req) {
        List<Object> groupNames = new ArrayList<Object>();
        for (Map<String, Object> group : store.list("integralGroups")) {
            groupNames.add(group.get("groupName"));
        }
        List<Object> events = new ArrayList<Object>();
        for (Map<String, Object> style : store.list("integralStyles")) {
            List<String> row = new ArrayList<String>();
            row.add(text(style.get("name")));
            row.add(req.baseUrl() + style.get("icon"));
            row.add(text(style.get("label")));
            row.add(text(style.get("type")));
            events.add(row);
        }
        Map<String, Object> page = Reply.map("groupName", groupNames, "events", events,
                "danceType", store.get("integralDanceTypes"));
        return Reply.map("errorcode", "0", "year", years(store.list("integralScores")), "integralPage", page);
    }

    /**
     * The points list (bean.IntegralDesListBean) of group "number" in category "type" for "year":
     * one row per pair with its points added up, the number of contests (station) and its place,
     * from place "ranking" on. The category's own field carries the points; for the series
     * (type 2) "score" holds the stations, "finalsScore" the final and "totalScore" both. A year
     * without points answers "1", still with the years that have points for the popup.
     */
    @StubServer.Route("app/competition-score-app!findSetItemScore.action")
    public Object pointsList(Request req) {
        String number = req.nonBlank("number");
        String type = req.nonBlank("type");
        String year = req.nonBlank("year");
        int from = req.nonBlank("ranking") == null || !req.nonBlank("ranking").matches("\\d+") ? 1
                : Integer.parseInt(req.nonBlank("ranking"));
        int column = type == null || !type.matches("[1-6]") ? -1 : Integer.parseInt(type) - 1;
        if (number == null || column < 0) {
            return Reply.map("errorcode", "1", "beanString", new ArrayList<Object>(), "year", new ArrayList<Object>());
        }
        Map<String, Map<String, Object>> pairs = new LinkedHashMap<String, Map<String, Object>>();
        for (Map<String, Object> record : points(number, type, year)) {
            String key = record.get("userName") + "|" + record.get("partnerName");
            Map<String, Object> pair = pairs.get(key);
            if (pair == null) {
                pair = Reply.map("id", text(record.get("id")), "userName", record.get("userName"),
                        "partnerName", record.get("partnerName"), "companyName", record.get("companyName"),
                        "station", 0L, "finalsScore", 0.0, "totalScore", 0.0);
                pairs.put(key, pair);
            }
            double score = number(record.get("score"));
            pair.put("station", (Long) pair.get("station") + 1);
            pair.put("totalScore", (Double) pair.get("totalScore") + score);
            if (Boolean.TRUE.equals(record.get("finals"))) {
                pair.put("finalsScore", (Double) pair.get("finalsScore") + score);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>(pairs.values());
        Collections.sort(rows, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return Double.compare((Double) b.get("totalScore"), (Double) a.get("totalScore"));
            }
        });
        String field = TYPE_FIELDS[column];
        List<Map<String, Object>> listed = new ArrayList<Map<String, Object>>();
        long place = 0;
        double previous = Double.NaN;
        for (int i = 0; i < rows.size(); i++) {
            Map<String, Object> row = rows.get(i);
            double total = (Double) row.get("totalScore");
            double finals = (Double) row.get("finalsScore");
            // Equal points share a place.
            if (total != previous) {
                place = i + 1;
                previous = total;
            }
            row.put("ranking", place);
            row.put(field, plain("2".equals(type) ? total - finals : total));
            row.put("finalsScore", plain(finals));
            row.put("totalScore", plain(total));
            if (place >= from) {
                listed.add(row);
            }
        }
        return Reply.map("errorcode", listed.isEmpty() ? "1" : "0", "beanString", listed,
                "year", years(points(number, type, null)));
    }

    /**
     * PersonalCartogramActivity (bean.CartogramBean): every result of the pair of points record
     * "competitionUseScoreId" in its group and in category "style", oldest first.
     */
    @StubServer.Route("app/competition-score-app!details.action")
    public Object pairChart(Request req) {
        Map<String, Object> record = store.find("integralScores", "id", req.nonBlank("competitionUseScoreId"));
        String style = req.nonBlank("style");
        if (record == null || style == null) {
            return Reply.map("errorcode", 1, "beanString", new ArrayList<Object>());
        }
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> r : points(text(record.get("number")), style, null)) {
            if (text(r.get("userName")).equals(text(record.get("userName")))
                    && String.valueOf(r.get("partnerName")).equals(String.valueOf(record.get("partnerName")))) {
                rows.add(Reply.map("compName", r.get("compName"), "date", r.get("date"),
                        "score", r.get("score"), "ranking", r.get("ranking")));
            }
        }
        return chart(rows);
    }

    /**
     * CartogramActivity (bean.CartogramBean): a unit's points in group "number" and category
     * "style" at each contest, its pairs' points added up, with its best place there.
     */
    @StubServer.Route("app/competition-score-app!companyDetails.action")
    public Object unitChart(Request req) {
        String companyName = req.nonBlank("companyName");
        String style = req.nonBlank("style");
        String number = req.nonBlank("number");
        if (companyName == null || style == null || number == null) {
            return Reply.map("errorcode", 1, "beanString", new ArrayList<Object>());
        }
        Map<String, Map<String, Object>> contests = new LinkedHashMap<String, Map<String, Object>>();
        for (Map<String, Object> r : points(number, style, null)) {
            if (!companyName.equals(text(r.get("companyName")))) {
                continue;
            }
            String key = r.get("date") + "|" + r.get("compName");
            Map<String, Object> row = contests.get(key);
            if (row == null) {
                row = Reply.map("compName", r.get("compName"), "date", r.get("date"), "score", 0.0,
                        "ranking", r.get("ranking"));
                contests.put(key, row);
            }
            row.put("score", (Double) row.get("score") + number(r.get("score")));
            if (number(r.get("ranking")) < number(row.get("ranking"))) {
                row.put("ranking", r.get("ranking"));
            }
        }
        for (Map<String, Object> row : contests.values()) {
            row.put("score", plain((Double) row.get("score")));
        }
        return chart(new ArrayList<Map<String, Object>>(contests.values()));
    }

    /** Chart rows by date; none is errorcode 1, which the chart screens leave empty. */
    private static Object chart(List<Map<String, Object>> rows) {
        Collections.sort(rows, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return text(a.get("date")).compareTo(text(b.get("date")));
            }
        });
        return Reply.map("errorcode", rows.isEmpty() ? 1 : 0, "beanString", rows);
    }

    // ---- the results of the app's contests ----

    /** The event (set item) with this id in any contest, with "contestId" added; null if none. */
    private Map<String, Object> event(String setItemId) {
        for (Map<String, Object> contest : store.list("contests")) {
            for (Map<String, Object> event : events(contest)) {
                if (text(event.get("id")).equals(setItemId)) {
                    Map<String, Object> found = new LinkedHashMap<String, Object>(event);
                    found.put("contestId", contest.get("id"));
                    return found;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> events(Map<String, Object> contest) {
        List<Map<String, Object>> events = new ArrayList<Map<String, Object>>();
        if (contest.get("groups") != null) {
            for (Map<String, Object> group : (List<Map<String, Object>>) contest.get("groups")) {
                if (group.get("events") != null) {
                    events.addAll((List<Map<String, Object>>) group.get("events"));
                }
            }
        }
        return events;
    }

    /** Entries and results of one event, by back number. */
    private List<Map<String, Object>> entries(String setItemId) {
        List<Map<String, Object>> entries = store.findAll("contestResults", "setItemId", setItemId);
        Collections.sort(entries, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return Double.compare(number(a.get("backNumber")), number(b.get("backNumber")));
            }
        });
        return entries;
    }

    /** Results with a place, best first. */
    private static List<Map<String, Object>> placed(List<Map<String, Object>> results) {
        List<Map<String, Object>> placed = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> result : results) {
            if (result.get("ranking") != null) {
                placed.add(result);
            }
        }
        Collections.sort(placed, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return Double.compare(number(a.get("ranking")), number(b.get("ranking")));
            }
        });
        return placed;
    }

    /**
     * AchievementsActivity (bean.AchievementsBean): the places of user "userId" in contest
     * "competitionId", as an athlete (flg true) or as the unit of its athletes (flg false).
     * Nobody logged in, or no result, answers "1".
     */
    @StubServer.Route("app/user-app!score.action")
    public Object achievements(Request req) {
        String userId = req.nonBlank("userId");
        boolean asAthlete = !"false".equals(req.param("flg"));
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        if (userId != null) {
            for (Map<String, Object> result : placed(store.findAll("contestResults", "competitionId",
                    req.nonBlank("competitionId")))) {
                boolean mine = asAthlete ? userId.equals(text(result.get("userId")))
                        || userId.equals(text(result.get("partnerId")))
                        : userId.equals(text(result.get("companyId")));
                if (mine) {
                    Map<String, Object> event = event(text(result.get("setItemId")));
                    rows.add(Reply.map("ranking", result.get("ranking"), "userName", result.get("userName"),
                            "partnerName", result.get("partnerName"),
                            "itemName", event == null ? null : event.get("name"),
                            "backNumber", text(result.get("backNumber")), "setItemId", text(result.get("setItemId"))));
                }
            }
        }
        return Reply.map("errorcode", rows.isEmpty() ? "1" : "0", "beanString", rows);
    }

    /** SettingRankingActivity (bean.SettingRankingBean): the places of one event of a contest. */
    @StubServer.Route("app/user-app!setItemScore.action")
    public Object eventRanking(Request req) {
        String competitionId = req.nonBlank("competitionId");
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> result : placed(entries(req.nonBlank("setItemId")))) {
            if (text(result.get("competitionId")).equals(competitionId)) {
                rows.add(Reply.map("ranking", result.get("ranking"), "userName", result.get("userName"),
                        "partnerName", result.get("partnerName"), "companyName", result.get("companyName")));
            }
        }
        return Reply.map("errorcode", rows.isEmpty() ? "1" : "0", "beanString", rows);
    }

    /** GroupedFragment (bean.GroupeListBean): the contest's events, each with its entry count. */
    @StubServer.Route("app/user-app!competitonSetItem.action")
    public Object contestEvents(Request req) {
        Map<String, Object> contest = store.find("contests", "id", req.nonBlank("competitionId"));
        if (contest == null) {
            return Reply.map("errorcode", 1, "beanString", new ArrayList<Object>());
        }
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> event : events(contest)) {
            rows.add(Reply.map("id", text(event.get("id")), "number", (long) entries(text(event.get("id"))).size(),
                    "dance", event.get("danceType"), "itemsName", event.get("name")));
        }
        return Reply.map("errorcode", 0, "beanString", rows);
    }

    /**
     * GroupedListItemActivity (bean.GroupListItemBean): who is entered in event "setItemId", by
     * back number. An event without entries answers 1.
     */
    @StubServer.Route("app/user-app!findApplicantsSetItemList.action")
    public Object eventEntries(Request req) {
        String setItemId = req.nonBlank("setItemId");
        Map<String, Object> event = setItemId == null ? null : event(setItemId);
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        if (event != null) {
            for (Map<String, Object> entry : entries(setItemId)) {
                rows.add(Reply.map("companyName", entry.get("companyName"), "dance", event.get("danceType"),
                        "setItemName", event.get("name"), "userName", entry.get("userName"),
                        "partnerName", entry.get("partnerName"), "backNumber", entry.get("backNumber")));
            }
        }
        return Reply.map("errorcode", rows.isEmpty() ? 1 : 0, "beanString", rows);
    }

    // ---- pages shown in the contest's web views ----

    /** The contest of a page name such as "2.html"; null when there is none. */
    private Map<String, Object> pageContest(Request req) {
        String page = req.param("page");
        if (page == null || !page.endsWith(".html")) {
            return null;
        }
        return store.find("contests", "id", page.substring(0, page.length() - ".html".length()));
    }

    private static String escape(Object value) {
        return value == null ? "" : Store.text(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String pair(Map<String, Object> entry) {
        return entry.get("partnerName") == null ? escape(entry.get("userName"))
                : escape(entry.get("userName")) + " / " + escape(entry.get("partnerName"));
    }

    private static Reply page(Map<String, Object> contest, String title, StringBuilder body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title)
                + "</title></head><body><h3>" + escape(contest.get("name")) + "</h3><h4>" + escape(title)
                + "</h4>" + body + "</body></html>";
        return new Reply(200, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** ScoreSearchActivity: each event's places, or a note when the contest has none yet. */
    @StubServer.Route("upload/app/table/scoreImg/{page}")
    public Object scorePage(Request req) {
        Map<String, Object> contest = pageContest(req);
        if (contest == null) {
            return Reply.status(404, "no such contest");
        }
        StringBuilder body = new StringBuilder();
        for (Map<String, Object> event : events(contest)) {
            List<Map<String, Object>> placed = placed(entries(text(event.get("id"))));
            if (placed.isEmpty()) {
                continue;
            }
            body.append("<h5>").append(escape(event.get("name"))).append("</h5><table>")
                    .append("<tr><th>名次</th><th>背号</th><th>选手</th><th>单位</th></tr>");
            for (Map<String, Object> result : placed) {
                body.append("<tr><td>").append(escape(result.get("ranking"))).append("</td><td>")
                        .append(escape(result.get("backNumber"))).append("</td><td>").append(pair(result))
                        .append("</td><td>").append(escape(result.get("companyName"))).append("</td></tr>");
            }
            body.append("</table>");
        }
        if (body.length() == 0) {
            body.append("<p>暂无成绩</p>");
        }
        return page(contest, "成绩查询", body);
    }

    /** DelegationFragment: each unit entered in the contest with its athletes and their events. */
    @StubServer.Route("upload/app/name/md/{page}")
    public Object delegationPage(Request req) {
        Map<String, Object> contest = pageContest(req);
        if (contest == null) {
            return Reply.status(404, "no such contest");
        }
        Map<String, StringBuilder> units = new LinkedHashMap<String, StringBuilder>();
        for (Map<String, Object> event : events(contest)) {
            for (Map<String, Object> entry : entries(text(event.get("id")))) {
                String unit = text(entry.get("companyName"));
                if (!units.containsKey(unit)) {
                    units.put(unit, new StringBuilder());
                }
                units.get(unit).append("<li>").append(pair(entry)).append("（").append(escape(event.get("name")))
                        .append("）</li>");
            }
        }
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, StringBuilder> unit : units.entrySet()) {
            body.append("<h5>").append(escape(unit.getKey())).append("</h5><ul>").append(unit.getValue()).append("</ul>");
        }
        if (body.length() == 0) {
            body.append("<p>暂无代表队</p>");
        }
        return page(contest, "代表队名单", body);
    }

    /** ListRefereeFragment: the contest's referees. */
    @StubServer.Route("upload/app/name/jsjgmd/{page}")
    @SuppressWarnings("unchecked")
    public Object refereePage(Request req) {
        Map<String, Object> contest = pageContest(req);
        if (contest == null) {
            return Reply.status(404, "no such contest");
        }
        StringBuilder body = new StringBuilder("<table><tr><th>姓名</th><th>性别</th><th>级别</th><th>单位</th></tr>");
        List<Object> ids = contest.get("refereeIds") == null ? new ArrayList<Object>() : (List<Object>) contest.get("refereeIds");
        for (Object id : ids) {
            Map<String, Object> referee = store.find("referees", "id", id);
            if (referee != null) {
                body.append("<tr><td>").append(escape(referee.get("name"))).append("</td><td>")
                        .append(escape(referee.get("sex"))).append("</td><td>").append(escape(referee.get("level")))
                        .append("</td><td>").append(escape(referee.get("unit"))).append("</td></tr>");
            }
        }
        return page(contest, "裁判名单", body.append("</table>"));
    }

    /** Pictures the points screens link to: a square in a colour taken from the name. */
    @StubServer.Route("upload/app/img/{name}")
    public Object picture(Request req) throws IOException {
        String name = req.param("name");
        if (!name.endsWith(".png")) {
            return Reply.status(404, "no such picture");
        }
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new Reply(200, "image/png", out.toByteArray());
    }
}
