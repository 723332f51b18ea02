/*
 * Stand-in for the app's backend (see stubs/server): contests. The contest tab's home data,
 * current contests and past contests by year, one contest's detail, its calendar days, a unit's or
 * athlete's schedule entries, the contest pages the app shows in WebViews (notice, rules, forecast,
 * set events, days, one day's schedule) and a generated poster per contest.
 *
 * A contest is current until its endDate has passed. "Today" is the store's "today" value
 * (yyyy-MM-dd) when set, otherwise the date of this machine. Contests of type "wdsf" are listed
 * under wdsflist, "lhh" under lhh and "df" under df. Schedule entries are the store's "schedules".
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
import java.util.TreeMap;
import java.util.TreeSet;

import javax.imageio.ImageIO;

public class ContestHandlers {

    /** The ContestBean fields of CurrentActivity2Bean and HistoryActivity2Bean. */
    private static final String[] LIST_FIELDS = {"id", "name", "address", "startDate", "endDate",
            "applicantsStartDate", "applicantsEndDate"};

    private final Store store;

    public ContestHandlers(Store store) {
        this.store = store;
    }

    private boolean isPast(Map<String, Object> contest) {
        return text(contest, "endDate").compareTo(store.today()) < 0;
    }

    private static String text(Map<String, Object> record, String key) {
        Object value = record.get(key);
        return value == null ? "" : Store.text(value);
    }

    /** The contest's picture: its own img, or the generated poster when it has none. */
    private static String img(Map<String, Object> contest) {
        String img = text(contest, "img");
        return img.isEmpty() ? "upload/contest/" + contest.get("id") + ".png" : img;
    }

    /** Contests by start date, past or not. */
    private List<Map<String, Object>> contests(boolean past) {
        List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> contest : store.list("contests")) {
            if (isPast(contest) == past) {
                found.add(contest);
            }
        }
        Collections.sort(found, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return text(a, "startDate").compareTo(text(b, "startDate"));
            }
        });
        return found;
    }

    private static Map<String, Object> listItem(Map<String, Object> contest) {
        Map<String, Object> item = new LinkedHashMap<String, Object>();
        for (String field : LIST_FIELDS) {
            item.put(field, contest.get(field));
        }
        item.put("img", img(contest));
        return item;
    }

    /** The three groups the contest lists show: wdsflist, lhh and df. */
    private static Map<String, Object> grouped(List<Map<String, Object>> contests) {
        Map<String, Object> reply = new LinkedHashMap<String, Object>();
        reply.put("errorcode", 0);
        String[][] groups = {{"wdsf", "wdsflist"}, {"lhh", "lhh"}, {"df", "df"}};
        for (String[] group : groups) {
            List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> contest : contests) {
                if (group[0].equals(contest.get("type"))) {
                    items.add(listItem(contest));
                }
            }
            reply.put(group[1], items);
        }
        return reply;
    }

    // ---- lists (ContestFragment, CurrentActivity2, HistoryActivity2) ----

    /**
     * The contest tab (bean.BanerBean): a banner picture per contest not yet over, and those
     * contests, current and coming, in comlist. tag 5 marks a WDSF contest.
     */
    @StubServer.Route("live/cdsf-live!homePage.action")
    public Object home(Request req) {
        List<Map<String, Object>> pictures = new ArrayList<Map<String, Object>>();
        List<Map<String, Object>> comlist = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> contest : contests(false)) {
            int tag = "wdsf".equals(contest.get("type")) ? 5 : 0;
            pictures.add(Reply.map("id", contest.get("id"), "competitionId", contest.get("id"),
                    "img", img(contest), "tag", tag));
            Map<String, Object> item = listItem(contest);
            item.put("tag", tag);
            comlist.add(item);
        }
        return Reply.map("imgUrl", pictures, "comlist", comlist);
    }

    /** Current contests (CurrentActivity2Bean). */
    @StubServer.Route("app/cdsf-app!AppcompetitionAll.action")
    public Object current(Request req) {
        return grouped(contests(false));
    }

    /**
     * Past contests that started in the given year (HistoryActivity2Bean), with every year that
     * has a past contest, newest first.
     */
    @StubServer.Route("app/cdsf-app!AppHistorycompetitionAllByYear.action")
    public Object history(Request req) {
        String year = req.nonBlank("year");
        if (year == null) {
            return Reply.map("errorcode", 1);
        }
        List<Map<String, Object>> past = contests(true);
        TreeSet<String> years = new TreeSet<String>(Collections.<String>reverseOrder());
        List<Map<String, Object>> ofYear = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> contest : past) {
            String started = text(contest, "startDate").length() < 4 ? "" : text(contest, "startDate").substring(0, 4);
            years.add(started);
            if (started.equals(year)) {
                ofYear.add(contest);
            }
        }
        Map<String, Object> reply = grouped(ofYear);
        reply.put("year", new ArrayList<String>(years));
        return reply;
    }

    // ---- one contest (CurrentContestInfoActivity) ----

    /** CurrentContestInfoBean; the app asks the second action for past contests. */
    @StubServer.Route({"app/cdsf-app!findCompetitionTopByid.action", "app/cdsf-app!findCompetitionTopByid1.action"})
    public Object detail(Request req) {
        Map<String, Object> contest = store.find("contests", "id", req.nonBlank("competitionId"));
        if (contest == null) {
            return Reply.map("errorcode", "1");
        }
        Map<String, Object> reply = listItem(contest);
        reply.put("errorcode", "0");
        reply.put("yzCard", contest.get("yzCard"));
        return reply;
    }

    private List<Map<String, Object>> schedule(String competitionId) {
        List<Map<String, Object>> entries = new ArrayList<Map<String, Object>>(
                store.findAll("schedules", "competitionId", competitionId));
        Collections.sort(entries, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return (text(a, "date") + text(a, "time")).compareTo(text(b, "date") + text(b, "time"));
            }
        });
        return entries;
    }

    /** CalendarBean: "0" with the days that have schedule entries, "1" while there are none. */
    @StubServer.Route("web/app/competitionTable/competition-table-app!time.action")
    public Object calendar(Request req) {
        TreeSet<String> days = new TreeSet<String>();
        for (Map<String, Object> entry : schedule(req.nonBlank("competitionId"))) {
            days.add(text(entry, "date"));
        }
        if (days.isEmpty()) {
            return Reply.map("beanString", "1");
        }
        return Reply.map("beanString", "0", "time", new ArrayList<String>(days));
    }

    /**
     * UnitScheduleBean2: the entries of the logged-in user's contest. flg true: the entries the
     * athlete userId dances in; false: those of the unit userId's athletes. Partners' names are
     * split by ":" (the two columns of the list).
     */
    @StubServer.Route("app/user-app!findSetitemByCompid1.action")
    public Object unitSchedule(Request req) {
        String userId = req.nonBlank("userId");
        String competitionId = req.nonBlank("competitionId");
        Map<String, Object> contest = store.find("contests", "id", competitionId);
        if (userId == null || contest == null) {
            return Reply.map("errorcode", "1");
        }
        boolean athlete = !"false".equals(req.param("flg"));
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> entry : schedule(competitionId)) {
            List<String> names = new ArrayList<String>();
            boolean ours = false;
            for (Object id : (List<?>) entry.get("athleteIds")) {
                Map<String, Object> user = store.find("users", "id", id);
                names.add(user == null ? "" : text(user, "realName"));
                ours |= athlete ? userId.equals(Store.text(id)) : user != null && userId.equals(text(user, "pid"));
            }
            if (!ours) {
                continue;
            }
            Map<String, Object> event = event(contest, text(entry, "eventId"));
            rows.add(Reply.map("title", entry.get("title"), "competitionTime", entry.get("date") + " " + entry.get("time"),
                    "cx", entry.get("cx"), "backNumber", entry.get("backNumber"),
                    "name", join(names, names.size() == 2 ? ":" : ","),
                    "setItemName", event == null ? "" : event.get("name")));
        }
        return Reply.map("errorcode", "0", "beanString", rows);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Map<String, Object> record, String key) {
        Object value = record.get(key);
        return value instanceof List ? (List<Map<String, Object>>) value : Collections.<Map<String, Object>>emptyList();
    }

    private static Map<String, Object> event(Map<String, Object> contest, String eventId) {
        for (Map<String, Object> group : list(contest, "groups")) {
            for (Map<String, Object> event : list(group, "events")) {
                if (text(event, "id").equals(eventId)) {
                    return event;
                }
            }
        }
        return null;
    }

    private static String join(List<String> parts, String separator) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(sb.length() == 0 ? "" : separator).append(part);
        }
        return sb.toString();
    }

    // ---- contest pages (InforActivity, FlowActivity, PresetContestActivity, SetProjectActivity,
    // CalendarItemActivity) ----

    /**
     * upload/app/table/TABLE/ID.html: notice, guic (rules), ybsc (forecast), setItem (events),
     * richeng (days); schedule/IDyyyy-MM-dd.html is one day's schedule. CalendarItemActivity puts
     * a slash after the base URL's own; the JDK server reads "//upload/app/..." as a host "upload"
     * and the path "app/...", so the day's schedule is also served there.
     */
    @StubServer.Route({"upload/app/table/{table}/{page}", "app/table/schedule/{page}"})
    public Object page(Request req) {
        String table = req.param("table") != null ? req.param("table") : "schedule";
        String page = req.param("page");
        if (!page.endsWith(".html")) {
            return Reply.status(404, "no such page");
        }
        String id = page.substring(0, page.length() - 5);
        String day = null;
        if (table.equals("schedule") && id.length() > 10) {
            day = id.substring(id.length() - 10);
            id = id.substring(0, id.length() - 10);
        }
        Map<String, Object> contest = store.find("contests", "id", id);
        StringBuilder body = new StringBuilder();
        if (contest == null || !pageBody(table, contest, day, body)) {
            return Reply.status(404, "no such page");
        }
        String html = "<html><head><meta charset=\"utf-8\"><title>" + contest.get("name") + "</title></head><body>"
                + "<h2>" + contest.get("name") + "</h2>" + body + "</body></html>";
        return new Reply(200, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private boolean pageBody(String table, Map<String, Object> contest, String day, StringBuilder body) {
        if (table.equals("notice")) {
            body.append("<p>比赛时间：").append(contest.get("startDate")).append(" 至 ").append(contest.get("endDate"))
                    .append("</p><p>比赛地点：").append(contest.get("address"))
                    .append("</p><p>报名时间：").append(contest.get("applicantsStartDate")).append(" 至 ")
                    .append(contest.get("applicantsEndDate")).append("</p>");
        } else if (table.equals("guic") || table.equals("setItem")) {
            body.append("<table><tr><th>组别</th><th>项目</th><th>舞种</th><th>人数</th><th>报名费</th></tr>");
            for (Map<String, Object> group : list(contest, "groups")) {
                for (Map<String, Object> event : list(group, "events")) {
                    body.append("<tr><td>").append(group.get("name")).append("</td><td>").append(event.get("name"))
                            .append("</td><td>").append(event.get("danceType")).append("</td><td>")
                            .append(text(event, "minNumber")).append("-").append(text(event, "maxNumber"))
                            .append("</td><td>").append(event.get("fee")).append("</td></tr>");
                }
            }
            body.append("</table>");
        } else if (table.equals("ybsc") || table.equals("richeng") || table.equals("schedule")) {
            Map<String, List<Map<String, Object>>> days = new TreeMap<String, List<Map<String, Object>>>();
            for (Map<String, Object> entry : schedule(text(contest, "id"))) {
                if (day == null || day.equals(entry.get("date"))) {
                    if (!days.containsKey(text(entry, "date"))) {
                        days.put(text(entry, "date"), new ArrayList<Map<String, Object>>());
                    }
                    days.get(text(entry, "date")).add(entry);
                }
            }
            if (days.isEmpty()) {
                body.append("<p>赛程尚未发布</p>");
            }
            for (Map.Entry<String, List<Map<String, Object>>> d : days.entrySet()) {
                body.append("<h3>").append(d.getKey()).append("</h3><table>");
                for (Map<String, Object> entry : d.getValue()) {
                    Map<String, Object> event = event(contest, text(entry, "eventId"));
                    body.append("<tr><td>").append(entry.get("time")).append("</td><td>").append(entry.get("title"))
                            .append("</td><td>").append(event == null ? "" : event.get("name"));
                    if (table.equals("schedule")) {
                        body.append("</td><td>").append(text(entry, "backNumber"));
                    }
                    body.append("</td></tr>");
                }
                body.append("</table>");
            }
        } else {
            return false;
        }
        return true;
    }

    /** A poster for a contest without a picture of its own: WDSF blue, others red. */
    @StubServer.Route("upload/contest/{name}")
    public Object poster(Request req) throws IOException {
        String name = req.param("name");
        Map<String, Object> contest = name.endsWith(".png")
                ? store.find("contests", "id", name.substring(0, name.length() - 4)) : null;
        if (contest == null) {
            return Reply.status(404, "no such picture");
        }
        BufferedImage image = new BufferedImage(640, 320, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor("wdsf".equals(contest.get("type")) ? new Color(0x1E4FA0) : new Color(0xC8102E));
        g.fillRect(0, 0, 640, 320);
        g.setColor(Color.WHITE);
        g.fillRect(40, 250, 560, 12);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new Reply(200, "image/png", out.toByteArray());
    }
}
