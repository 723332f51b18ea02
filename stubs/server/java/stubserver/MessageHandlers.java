/*
 * Stand-in for the app's backend (see stubs/server): the mall's message centre, the system
 * messages pushed to a mall user (SystemMessageActivity, and the unread mark MallFragment shows)
 * and the customer-service chat accounts (KFListActivity).
 *
 * Replies use the mall's shape {"status", "message", "listhash"} (SystemMessageBean, KfBean):
 * status 1 is success; status 0 is a refusal whose message the app may show.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MessageHandlers {

    /** The fields of a pushMessages record that SystemMessageBean.ListhashBean reads. */
    private static final String[] MESSAGE_FIELDS = {"m_title", "m_desc", "m_create_time"};

    private final Store store;

    public MessageHandlers(Store store) {
        this.store = store;
    }

    private static Map<String, Object> refused(String message) {
        return Reply.map("status", 0, "message", message);
    }

    /** The messages of the mall user uid (a user's ids), newest first. */
    @StubServer.Route("app/push/find_push")
    public Object pushMessages(Request req) {
        String uid = req.nonBlank("uid");
        if (uid == null) {
            return refused("请先登录");
        }
        if (store.find("users", "ids", uid) == null) {
            return refused("用户不存在");
        }
        List<Map<String, Object>> found = new ArrayList<Map<String, Object>>(store.findAll("pushMessages", "uid", uid));
        Collections.sort(found, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return Store.text(b.get("m_create_time")).compareTo(Store.text(a.get("m_create_time")));
            }
        });
        List<Map<String, Object>> listhash = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> record : found) {
            Map<String, Object> item = new LinkedHashMap<String, Object>();
            for (String field : MESSAGE_FIELDS) {
                item.put(field, record.get(field));
            }
            listhash.add(item);
        }
        return Reply.map("status", 1, "message", "成功", "listhash", listhash);
    }

    /** The chat account of each customer-service agent, in the store's order. */
    @StubServer.Route("app/kf/find_uid")
    public Object kfAccounts(Request req) {
        List<String> listhash = new ArrayList<String>();
        for (Map<String, Object> record : store.list("kfAccounts")) {
            listhash.add(Store.text(record.get("account")));
        }
        if (listhash.isEmpty()) {
            return refused("暂无客服");
        }
        return Reply.map("status", 1, "message", "成功", "listhash", listhash);
    }
}
