/*
 * Stand-in for the app's backend (see stubs/server): news. The paged news list (NewsActivity),
 * a contest's notices (MessageActivity) and the page of one news item that NewsInformationActivity
 * shows in its WebView, all from the store's "news" records.
 *
 * Lists use bean.NewsBean's shape {"errorcode": 0 | 1, "pageSize", "totalCount", "tatalPages",
 * "nextPage", "hasNext", "result": [news]}, newest first.
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NewsHandlers {

    /** News items per page of the news list. */
    static final int PAGE_SIZE = 5;

    /** The fields of bean.NewsBean.News. */
    private static final String[] NEWS_FIELDS = {"id", "title", "title1", "style", "content", "createDate",
            "img", "competitionId"};

    private final Store store;

    public NewsHandlers(Store store) {
        this.store = store;
    }

    /** The given news records, newest first, as NewsBean.News. */
    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> records) {
        List<Map<String, Object>> sorted = new ArrayList<Map<String, Object>>(records);
        Collections.sort(sorted, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return Store.text(b.get("createDate")).compareTo(Store.text(a.get("createDate")));
            }
        });
        List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> record : sorted) {
            Map<String, Object> item = new LinkedHashMap<String, Object>();
            for (String field : NEWS_FIELDS) {
                Object value = record.get(field);
                item.put(field, value == null ? "" : Store.text(value));
            }
            items.add(item);
        }
        return items;
    }

    private static Map<String, Object> page(int errorcode, List<Map<String, Object>> result, int pageNo,
                                            int pageSize, int totalCount) {
        int pages = pageSize == 0 ? 0 : (totalCount + pageSize - 1) / pageSize;
        boolean hasNext = pageNo < pages;
        return Reply.map("errorcode", errorcode, "pageSize", pageSize, "totalCount", totalCount,
                "tatalPages", pages, "nextPage", hasNext ? pageNo + 1 : pageNo, "hasNext", hasNext,
                "result", result);
    }

    /**
     * NewsActivity: page "page.pageNo" (from 1) of all news. A page past the end has an empty
     * result; a page number that is missing or below 1 is errorcode 1.
     */
    @StubServer.Route("app/cdsf-app!findnewsPageApp.action")
    public Object newsPage(Request req) {
        List<Map<String, Object>> all = newestFirst(store.list("news"));
        int pageNo;
        try {
            pageNo = Integer.parseInt(req.nonBlank("page.pageNo"));
        } catch (NumberFormatException e) {
            pageNo = 0;
        }
        if (pageNo < 1) {
            return page(1, new ArrayList<Map<String, Object>>(), 0, PAGE_SIZE, all.size());
        }
        int from = Math.min(all.size(), (pageNo - 1) * PAGE_SIZE);
        int to = Math.min(all.size(), from + PAGE_SIZE);
        return page(0, new ArrayList<Map<String, Object>>(all.subList(from, to)), pageNo, PAGE_SIZE, all.size());
    }

    /**
     * MessageActivity: every notice of the contest "competitionId", in one page. A contest without
     * notices (or no contest id) is errorcode 1, which the screen shows as "暂无通知".
     */
    @StubServer.Route("app/cdsf-app!findnewsPageAppByCompeId.action")
    public Object contestNews(Request req) {
        String competitionId = req.nonBlank("competitionId");
        List<Map<String, Object>> notices = competitionId == null ? new ArrayList<Map<String, Object>>()
                : newestFirst(store.findAll("news", "competitionId", competitionId));
        return page(notices.isEmpty() ? 1 : 0, notices, 1, notices.size(), notices.size());
    }

    /**
     * NewsInformationActivity's page of one news item: upload/app/clothes/news/ID.html, its title,
     * date, picture and text as HTML.
     */
    @StubServer.Route("upload/app/clothes/news/{file}")
    public Object article(Request req) {
        String file = req.param("file");
        Map<String, Object> news = file.endsWith(".html")
                ? store.find("news", "id", file.substring(0, file.length() - ".html".length())) : null;
        if (news == null) {
            return Reply.status(404, "no such news");
        }
        String img = Store.text(news.get("img") == null ? "" : news.get("img"));
        String html = "<!DOCTYPE html><html><head><meta charset=\"UTF-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + escape(news.get("title"))
                + "</title></head><body><h2>" + escape(news.get("title")) + "</h2><p>" + escape(news.get("createDate"))
                + "</p>" + (img.isEmpty() ? "" : "<img src=\"" + req.baseUrl() + escape(img) + "\" width=\"100%\">")
                + "<p>" + escape(news.get("content")) + "</p></body></html>";
        return new Reply(200, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(Object value) {
        return Store.text(value == null ? "" : value).replace("&", "&amp;").replace("<", "&lt;")
                .replace(">", "&gt;").replace("\"", "&quot;");
    }
}
