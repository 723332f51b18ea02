/*
 * Stand-in for the app's backend (see stubs/server): videos. The video tab's tabs and pages
 * (VideoFragment, play.FragmentVideo), the videos of a year, of a contest and of a search
 * (VideoListActivity, VideoListMoreActivity), the play screens' related lists, comments, replies
 * and likes (play.VodActivity, play.LiveActivity and their adapters), a live's status and the
 * share link.
 *
 * Store: "videoTabs" (tab names; "直播" lists the lives), "videos" (on-demand videos by
 * video_unique, each under a tabName and, for contest videos, a competitionId and year), "lives"
 * (by videoId; status "直播中", "预告" or "已结束", an ended live's recording is the video
 * uniqueId) and "videoComments" (on a video's video_unique or a live's videoId, with replies and
 * the ids of the users who liked it). Image fields are paths served from stubs/server/images;
 * video img goes out as a full link, live images as paths the app puts after its base URL.
 */
package stubserver;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class VideoHandlers {

    private static final String LIVE_TAB = "直播";
    private static final String LIVE_NOW = "直播中";
    private static final String LIVE_ENDED = "已结束";
    /** Rows per page of the tab pages, contest and search lists and comments. */
    private static final int PAGE_SIZE = 10;
    /** Videos per contest in a year's list; PostAdapter offers "see more" when a contest fills it. */
    private static final int YEAR_GRID = 4;
    /** Related videos per page on the play screen. */
    private static final int RELATED_PAGE_SIZE = 4;

    private final Store store;

    public VideoHandlers(Store store) {
        this.store = store;
    }

    // ---- the video tab (VideoFragment, FragmentVideo, VideoLiveDataAdapter) ----

    /** VideoBaseBean: one head entry per tab, url being the tab's page request. */
    @StubServer.Route("live/cdsf-live!findSortVideo.action")
    public Object tabs(Request req) throws IOException {
        List<Map<String, Object>> head = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> tab : store.list("videoTabs")) {
            String name = Store.text(tab.get("tabName"));
            head.add(Reply.map("tabName", name, "url", req.baseUrl()
                    + "live/cdsf-live!findSortVideoDate.action?tabName=" + URLEncoder.encode(name, "UTF-8")));
        }
        return Reply.map("head", head);
    }

    /** VideoDataBean: a page of the lives for "直播", else of the tab's videos; "1" for no such tab. */
    @StubServer.Route("live/cdsf-live!findSortVideoDate.action")
    public Object tabPage(Request req) {
        String tab = req.nonBlank("tabName");
        if (tab == null || store.find("videoTabs", "tabName", tab) == null) {
            return Reply.map("errorcode", "1", "data", null);
        }
        int page = pageNo(req, "videoInterview.pageNo");
        List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
        List<Map<String, Object>> live = new ArrayList<Map<String, Object>>();
        if (LIVE_TAB.equals(tab)) {
            for (Map<String, Object> l : page(store.list("lives"), page, PAGE_SIZE)) {
                live.add(Reply.map("videoId", l.get("videoId"), "uniqueId", l.get("uniqueId"),
                        "compName", l.get("compName"), "status", l.get("status"), "posterImg", l.get("posterImg"),
                        "detailsImg", l.get("detailsImg"), "totalNumber", l.get("totalNumber"), "good", l.get("good")));
            }
        } else {
            for (Map<String, Object> v : page(newestFirst(store.findAll("videos", "tabName", tab)), page, PAGE_SIZE)) {
                result.add(Reply.map("video_unique", v.get("video_unique"), "video_name", v.get("video_name"),
                        "img", img(req, v), "is_pay", v.get("is_pay"), "compName", contestName(v),
                        "video_browse", v.get("video_browse"), "good", v.get("good")));
            }
        }
        return Reply.map("errorcode", "0", "data", Reply.map("result", result, "live", live));
    }

    /** LiveStatus: startVideo 1 when the live has ended and its recording plays on demand. */
    @StubServer.Route("live/cdsf-live!findStatusVideo.action")
    public Object liveStatus(Request req) {
        Map<String, Object> live = store.find("lives", "videoId", req.nonBlank("videoId"));
        if (live == null) {
            return Reply.map("errorcode", 1, "startVideo", 0);
        }
        boolean recorded = LIVE_ENDED.equals(live.get("status")) && !Store.text(live.get("uniqueId")).isEmpty();
        return Reply.map("errorcode", 0, "startVideo", recorded ? 1 : 0);
    }

    // ---- videos by year, by contest, by name (VideoListActivity, VideoListMoreActivity) ----

    /**
     * VideoYearBean: the years that have contest videos, newest first, and per contest of the
     * given year (newest video first) its first videos.
     */
    @StubServer.Route("app/cdsf-app!printvideo.action")
    public Object year(Request req) {
        String year = req.nonBlank("year");
        List<String> years = new ArrayList<String>();
        Map<String, List<Map<String, Object>>> byContest = new LinkedHashMap<String, List<Map<String, Object>>>();
        for (Map<String, Object> v : newestFirst(store.list("videos"))) {
            String contest = text(v, "competitionId");
            if (contest.isEmpty()) {
                continue;
            }
            String y = text(v, "year");
            if (!years.contains(y)) {
                years.add(y);
            }
            if (y.equals(year)) {
                if (!byContest.containsKey(contest)) {
                    byContest.put(contest, new ArrayList<Map<String, Object>>());
                }
                byContest.get(contest).add(v);
            }
        }
        Collections.sort(years, Collections.reverseOrder());
        List<Map<String, Object>> contests = new ArrayList<Map<String, Object>>();
        for (Map.Entry<String, List<Map<String, Object>>> entry : byContest.entrySet()) {
            List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> v : page(entry.getValue(), 1, YEAR_GRID)) {
                data.add(Reply.map("video_id", v.get("video_id"), "video_unique", v.get("video_unique"),
                        "video_name", v.get("video_name"), "video_desc", v.get("video_desc"), "is_pay", v.get("is_pay"),
                        "img", img(req, v), "add_time", v.get("add_time"), "video_duration", v.get("video_duration"),
                        "video_browse", v.get("video_browse")));
            }
            contests.add(Reply.map("code", 0, "id", entry.getKey(), "total", entry.getValue().size(),
                    "compName", contestName(entry.getValue().get(0)), "data", data));
        }
        return Reply.map("year", years, "beanString", contests);
    }

    /** VideoListBean2: a page of one contest's videos. */
    @StubServer.Route("app/cdsf-app!printvideoMore1.action")
    public Object contestVideos(Request req) {
        return videoPage(req, store.findAll("videos", "competitionId", req.nonBlank("competitionId")));
    }

    /** VideoListBean2: a page of the videos whose name or description holds videoName. */
    @StubServer.Route("app/cdsf-app!findVideoByName.action")
    public Object search(Request req) {
        String name = req.nonBlank("videoName");
        List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> v : name == null ? new ArrayList<Map<String, Object>>() : store.list("videos")) {
            if (text(v, "video_name").contains(name) || text(v, "video_desc").contains(name)) {
                found.add(v);
            }
        }
        return videoPage(req, found);
    }

    private Object videoPage(Request req, List<Map<String, Object>> videos) {
        List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> v : page(newestFirst(videos), pageNo(req, "videoPage.pageNo"), PAGE_SIZE)) {
            result.add(Reply.map("video_unique", v.get("video_unique"), "video_name", v.get("video_name"),
                    "video_duration", v.get("video_duration"), "img", img(req, v), "is_pay", v.get("is_pay"),
                    "video_browse", v.get("video_browse")));
        }
        return Reply.map("result", result);
    }

    // ---- related lists on the play screens ----

    /**
     * ChrooseListBean: other videos for the one playing (uniqueId): from the video tab (resouce 0)
     * those of the tab tabName, else those of the same contest, or of its tab if it has none.
     */
    @StubServer.Route("live/cdsf-live!findRelevantVideo.action")
    public Object related(Request req) {
        String uniqueId = req.nonBlank("uniqueId");
        Map<String, Object> playing = store.find("videos", "video_unique", uniqueId);
        List<Map<String, Object>> candidates;
        if ("0".equals(req.nonBlank("resouce"))) {
            candidates = store.findAll("videos", "tabName", req.nonBlank("tabName"));
        } else if (playing == null) {
            candidates = new ArrayList<Map<String, Object>>();
        } else if (!text(playing, "competitionId").isEmpty()) {
            candidates = store.findAll("videos", "competitionId", playing.get("competitionId"));
        } else {
            candidates = store.findAll("videos", "tabName", playing.get("tabName"));
        }
        List<Map<String, Object>> others = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> v : newestFirst(candidates)) {
            if (!text(v, "video_unique").equals(uniqueId)) {
                others.add(v);
            }
        }
        List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> v : page(others, pageNo(req, "videoPage.pageNo"), RELATED_PAGE_SIZE)) {
            result.add(Reply.map("video_unique", v.get("video_unique"), "video_name", v.get("video_name"),
                    "add_time", v.get("add_time"), "img", img(req, v), "is_pay", v.get("is_pay"),
                    "compName", contestName(v), "video_browse", v.get("video_browse")));
        }
        int totalPages = (others.size() + RELATED_PAGE_SIZE - 1) / RELATED_PAGE_SIZE;
        return Reply.map("data", Reply.map("totalPages", totalPages, "result", result,
                "live", new ArrayList<Object>()));
    }

    /** ChrooseListBean: the other lives on air now. */
    @StubServer.Route("live/cdsf-live!findRelevantLiveVideo.action")
    public Object relatedLives(Request req) {
        String videoId = req.nonBlank("videoId");
        List<Map<String, Object>> live = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> l : store.findAll("lives", "status", LIVE_NOW)) {
            if (!text(l, "videoId").equals(videoId)) {
                live.add(Reply.map("videoId", l.get("videoId"), "compName", l.get("compName"),
                        "posterImg", l.get("posterImg"), "good", l.get("good")));
            }
        }
        return Reply.map("data", Reply.map("totalPages", 1, "result", new ArrayList<Object>(), "live", live));
    }

    // ---- comments, replies and likes ----

    /** VideoCommentBean of an on-demand video (videoId is its video_unique). */
    @StubServer.Route("common/competitionVideo/competition-video!compCommentApp1.action")
    public Object videoComments(Request req) {
        return comments(req, store.find("videos", "video_unique", req.nonBlank("videoId")), false, "video_browse");
    }

    /** VideoCommentBean of a live. */
    @StubServer.Route("web/cdsf!compBLiveCommentApp1.action")
    public Object liveComments(Request req) {
        return comments(req, store.find("lives", "videoId", req.nonBlank("videoId")), true, "totalNumber");
    }

    /**
     * A page of comments, newest first, with the target's likes (good) and views (totalNumber).
     * A non-zero blive is a new viewer opening the screen and counts one view. errorCode "1" for
     * an unknown target or a page past the last.
     */
    private Object comments(Request req, Map<String, Object> target, boolean live, String viewsField) {
        if (target == null) {
            return Reply.map("errorCode", "1", "good", 0, "commentCount", 0, "result", new ArrayList<Object>());
        }
        String openMark = req.nonBlank("blive");
        if (openMark != null && !openMark.equals("0")) {
            target.put(viewsField, String.valueOf(number(target.get(viewsField)) + 1));
        }
        String targetId = text(target, live ? "videoId" : "video_unique");
        String userId = req.nonBlank("userId");
        List<Map<String, Object>> all = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> c : store.findAll("videoComments", "videoId", targetId)) {
            if (Boolean.valueOf(live).equals(c.get("live"))) {
                all.add(c);
            }
        }
        Collections.reverse(all);
        int page = pageNo(req, "livePage");
        List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> c : page(all, page, PAGE_SIZE)) {
            List<Object> likes = list(c, "likes");
            List<Map<String, Object>> date = new ArrayList<Map<String, Object>>();
            for (Object reply : list(c, "replies")) {
                @SuppressWarnings("unchecked")
                Map<String, Object> r = (Map<String, Object>) reply;
                date.add(Reply.map("userName", userName(r.get("userId")), "content", r.get("content")));
            }
            result.add(Reply.map("commentId", c.get("id"), "userName", userName(c.get("userId")),
                    "content", c.get("content"), "good", userId != null && likes.contains(userId) ? 1 : 0,
                    "goodCount", likes.size(), "date", date));
        }
        String errorCode = page > 1 && result.isEmpty() ? "1" : "0";
        return Reply.map("errorCode", errorCode, "good", number(target.get("good")),
                "totalNumber", Store.text(target.get(viewsField)), "commentCount", all.size(), "result", result);
    }

    /** HuifuBean: a comment on a video, or with commentId a reply to one of its comments. */
    @StubServer.Route("common/competitionVideo/competition-video!submitCommentApp.action")
    public Object commentVideo(Request req) {
        return addComment(req, store.find("videos", "video_unique", req.nonBlank("videoId")), false);
    }

    @StubServer.Route("web/cdsf!submitBLiveCommentApp.action")
    public Object commentLive(Request req) {
        return addComment(req, store.find("lives", "videoId", req.nonBlank("videoId")), true);
    }

    @StubServer.Route("web/cdsf!replyApp.action")
    public Object replyLive(Request req) {
        if (req.nonBlank("commentId") == null) {
            return Reply.map("errorcode", "false");
        }
        return addComment(req, store.find("lives", "videoId", req.nonBlank("videoId")), true);
    }

    /** errorcode "true" when kept; "false" without a known user, target, comment or content. */
    private Object addComment(Request req, Map<String, Object> target, boolean live) {
        String userId = req.nonBlank("userId");
        String content = req.nonBlank("content");
        String commentId = req.nonBlank("commentId");
        if (target == null || content == null || store.find("users", "id", userId) == null) {
            return Reply.map("errorcode", "false");
        }
        String targetId = text(target, live ? "videoId" : "video_unique");
        if (commentId != null) {
            Map<String, Object> comment = store.find("videoComments", "id", commentId);
            if (comment == null || !text(comment, "videoId").equals(targetId)
                    || !Boolean.valueOf(live).equals(comment.get("live"))) {
                return Reply.map("errorcode", "false");
            }
            list(comment, "replies").add(Reply.map("userId", userId, "content", content));
        } else {
            store.insert("videoComments", Reply.map("videoId", targetId, "live", live, "userId", userId,
                    "content", content, "replies", new ArrayList<Object>(), "likes", new ArrayList<Object>()));
        }
        return Reply.map("errorcode", "true");
    }

    /** ZanBean: a user likes a comment once; good "0" when taken, "1" otherwise. */
    @StubServer.Route("web/cdsf!sayGoodApp.action")
    public Object likeComment(Request req) {
        String userId = req.nonBlank("userId");
        Map<String, Object> comment = store.find("videoComments", "id", req.nonBlank("commentId"));
        if (comment == null || store.find("users", "id", userId) == null || list(comment, "likes").contains(userId)) {
            return Reply.map("good", "1");
        }
        list(comment, "likes").add(userId);
        return Reply.map("good", "0");
    }

    /** A like of a video (type 0, uniqueId its video_unique) or a live (type 1, its videoId). */
    @StubServer.Route("live/cdsf-live!InsertGood.action")
    public Object like(Request req) {
        Map<String, Object> target = "1".equals(req.nonBlank("type"))
                ? store.find("lives", "videoId", req.nonBlank("uniqueId"))
                : store.find("videos", "video_unique", req.nonBlank("uniqueId"));
        if (target == null) {
            return Reply.map("errorcode", "1");
        }
        target.put("good", number(target.get("good")) + 1);
        return Reply.map("errorcode", "0", "good", target.get("good"));
    }

    // ---- sharing ----

    /** ShareBean: the page of a video (type 1, videoId its video_unique) or a live (type 0). */
    @StubServer.Route("web/app/competitionTable/competition-table-app!ShareVideo.action")
    public Object share(Request req) {
        String type = "0".equals(req.nonBlank("type")) ? "live" : "video";
        String id = req.nonBlank("videoId");
        if (shared(type, id) == null) {
            return Reply.map("errorcode", "1");
        }
        return Reply.map("errorcode", "0", "url", "video/share/" + type + "/" + id);
    }

    /** The shared page: the name of the video or live. */
    @StubServer.Route("video/share/{type}/{id}")
    public Object sharedPage(Request req) {
        Map<String, Object> target = shared(req.param("type"), req.param("id"));
        if (target == null) {
            return Reply.status(404, "no such video");
        }
        String name = text(target, target.containsKey("video_name") ? "video_name" : "compName");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h1>"
                + name + "</h1></body></html>";
        return new Reply(200, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private Map<String, Object> shared(String type, String id) {
        if ("live".equals(type)) {
            return store.find("lives", "videoId", id);
        }
        return "video".equals(type) ? store.find("videos", "video_unique", id) : null;
    }

    /** The placeholder pictures in stubs/server/images. */
    @StubServer.Route("video/images/{name}")
    public Object image(Request req) throws IOException {
        String name = req.param("name");
        Path dir = Paths.get(System.getProperty("stubserver.data", StubServer.DEFAULT_DATA)).toAbsolutePath()
                .getParent().resolve("images");
        Path file = dir.resolve(name).normalize();
        if (!file.startsWith(dir) || !Files.isRegularFile(file)) {
            return Reply.status(404, "no such image");
        }
        return new Reply(200, "image/png", Files.readAllBytes(file));
    }

    // ---- helpers ----

    private static String text(Map<String, Object> record, String field) {
        Object value = record.get(field);
        return value == null ? "" : Store.text(value);
    }

    private static long number(Object value) {
        String text = value == null ? "" : Store.text(value).trim();
        return text.matches("-?\\d+") ? Long.parseLong(text) : 0;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Map<String, Object> record, String field) {
        Object value = record.get(field);
        if (!(value instanceof List)) {
            value = new ArrayList<Object>();
            record.put(field, value);
        }
        return (List<Object>) value;
    }

    private String userName(Object userId) {
        Map<String, Object> user = store.find("users", "id", userId);
        return user == null ? null : text(user, "userName");
    }

    private String contestName(Map<String, Object> video) {
        Map<String, Object> contest = store.find("contests", "id", video.get("competitionId"));
        return contest == null ? null : text(contest, "name");
    }

    private static String img(Request req, Map<String, Object> video) {
        String img = text(video, "img");
        return img.isEmpty() ? null : req.baseUrl() + img;
    }

    private static int pageNo(Request req, String field) {
        String value = req.nonBlank(field);
        return value != null && value.matches("\\d{1,6}") ? Math.max(1, Integer.parseInt(value)) : 1;
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = (page - 1) * size;
        if (from >= all.size()) {
            return new ArrayList<T>();
        }
        return new ArrayList<T>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> videos) {
        List<Map<String, Object>> sorted = new ArrayList<Map<String, Object>>(videos);
        Collections.sort(sorted, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return text(b, "add_time").compareTo(text(a, "add_time"));
            }
        });
        return sorted;
    }
}
