// 应用服务器的替身（stand-in for the app's server）：/v1_1/live 上的 STOMP 1.2（WebSocket 文本帧，帧以 NUL 结尾）。
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;
import standin.State.User;

/**
 * 接 CONNECT（或 STOMP）、SUBSCRIBE、UNSUBSCRIBE、SEND、DISCONNECT。SEND 依次交给 senders，第一个认领的处理；
 * 拍卖会直播由 Auctions 处理，天天拍等区域照样实现 Sender 加到 senders 里。
 * 以 /user/ 开头的目的地只发给本会话（Session.send），其余可用 publish 发给所有订阅者。
 * 用户由 Artfoxlive-Authorization（WebSocket 握手头或 CONNECT 帧头）里的 api_key 认出，"nologin" 即未登录。
 */
final class Stomp {

    static final String AUTH = "Artfoxlive-Authorization";

    /** 处理 SEND：认领则返回 true */
    interface Sender {
        boolean onSend(Session from, String destination, String body);
    }

    final List<Sender> senders = new ArrayList<>();
    final List<Session> sessions = new CopyOnWriteArrayList<>();
    private final StandInServer srv;
    private int messageId;

    Stomp(StandInServer srv) {
        this.srv = srv;
    }

    WebSocketListener open(String auth) {
        return new Session(auth);
    }

    /** 发给所有会话里订阅了 destination 的订阅 */
    void publish(String destination, String body) {
        for (Session s : sessions) s.send(destination, body);
    }

    final class Session extends WebSocketListener {
        private WebSocket ws;
        private String auth;
        /** 订阅 id → 目的地 */
        final Map<String, String> subscriptions = new LinkedHashMap<>();

        Session(String auth) {
            this.auth = auth;
        }

        /** 会话的用户；未登录为 null */
        User user() {
            return srv.state.userByKey(auth);
        }

        void send(String destination, String body) {
            for (Map.Entry<String, String> e : subscriptions.entrySet())
                if (e.getValue().equals(destination))
                    ws.send("MESSAGE\nsubscription:" + e.getKey() + "\nmessage-id:" + (++messageId) + "\ndestination:" + destination
                            + "\ncontent-type:application/json;charset=UTF-8\n\n" + body + "\u0000");
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            ws = webSocket;
            if (auth == null) auth = response.request().header(AUTH);
            sessions.add(this);
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            onMessage(webSocket, bytes.utf8());
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            synchronized (srv) {
                for (String frame : text.split("\u0000")) {
                    frame = frame.replaceFirst("^[\\r\\n]+", "");
                    if (!frame.isEmpty()) frame(frame);
                }
            }
        }

        private void frame(String frame) {
            int split = frame.indexOf("\n\n");
            String head = (split < 0 ? frame : frame.substring(0, split)).replace("\r", "");
            String body = split < 0 ? "" : frame.substring(split + 2);
            String[] lines = head.split("\n");
            Map<String, String> h = new LinkedHashMap<>();
            for (int k = 1; k < lines.length; k++) {
                int c = lines[k].indexOf(':');
                if (c > 0 && !h.containsKey(lines[k].substring(0, c))) h.put(lines[k].substring(0, c), lines[k].substring(c + 1));
            }
            switch (lines[0]) {
                case "CONNECT":
                case "STOMP":
                    if (h.containsKey(AUTH)) auth = h.get(AUTH);
                    ws.send("CONNECTED\nversion:1.2\nheart-beat:0,0\nserver:standin\n\n\u0000");
                    break;
                case "SUBSCRIBE":
                    subscriptions.put(h.get("id"), h.get("destination"));
                    break;
                case "UNSUBSCRIBE":
                    subscriptions.remove(h.get("id"));
                    break;
                case "SEND":
                    for (Sender s : senders) if (s.onSend(this, h.get("destination"), body)) break;
                    break;
                case "DISCONNECT":
                    if (h.containsKey("receipt")) ws.send("RECEIPT\nreceipt-id:" + h.get("receipt") + "\n\n\u0000");
                    sessions.remove(this);
                    ws.close(1000, "bye");
                    return;
                default:
                    ws.send("ERROR\nmessage:unknown command " + lines[0] + "\n\n\u0000");
                    return;
            }
            if (h.containsKey("receipt")) ws.send("RECEIPT\nreceipt-id:" + h.get("receipt") + "\n\n\u0000");
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            sessions.remove(this);
            webSocket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            sessions.remove(this);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            sessions.remove(this);
        }
    }
}
