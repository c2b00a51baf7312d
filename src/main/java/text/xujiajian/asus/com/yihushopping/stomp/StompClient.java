/*
 * A STOMP client over an OkHttp WebSocket. connect() opens the socket and sends CONNECT once it
 * opens. Incoming text is parsed into Frames and dispatched by command: CONNECTED and ERROR go to
 * the connect listener, and MESSAGE goes to the listener registered by subscribe() under the
 * frame's subscription id. subscribe() and send() write frames straight to the socket, so they
 * need connect() to have run first. After disconnect() the volatile flag silences every later
 * callback.
 */
package text.xujiajian.asus.com.yihushopping.stomp;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import text.xujiajian.asus.com.yihushopping.stomp.listener.ConnectedListnener;
import text.xujiajian.asus.com.yihushopping.stomp.listener.DisconnectListener;
import text.xujiajian.asus.com.yihushopping.stomp.listener.SubscribeListener;

/**
 * STOMP 1.2 客户端，走 okhttp 的 WebSocket（直播拍卖、天天拍出价）。
 * 所有回调都在socket线程上，调用方自己用Handler更新界面。
 */
public class StompClient {
    /**
     * One static OkHttpClient shared by all StompClient instances.
     */
    private static final OkHttpClient okHttpClient = new OkHttpClient();
    private final Request request;
    private final HttpHeaders httpHeaders;
    //订阅id -> 回调
    private final Map<String, SubscribeListener> subscriptions = new ConcurrentHashMap<>();
    private WebSocket webSocket;
    private ConnectedListnener connectedListener;
    //主动断开之后不再回调
    private volatile boolean disconnected;

    private StompClient(String url, HttpHeaders httpHeaders) {
        this.request = new Request.Builder().url(url).build();
        this.httpHeaders = httpHeaders;
    }

    public static StompClient clientOverWebsocket(String url, HttpHeaders httpHeaders) {
        return new StompClient(url, httpHeaders);
    }

    /** 打开WebSocket，连上后发 CONNECT 帧；服务器回 CONNECTED 时调用 onConnected */
    public void connect(ConnectedListnener listener) {
        connectedListener = listener;
        webSocket = okHttpClient.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                // The CONNECT headers are accept-version, then host, then the caller's headers. A
                // caller header with either of those names replaces the value but keeps its
                // position.
                Map<String, String> headers = new LinkedHashMap<>();
                headers.put("accept-version", "1.2");
                headers.put("host", request.url().host());
                headers.putAll(httpHeaders.getHeaders());
                webSocket.send(new Frame("CONNECT", headers, null).toString());
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                Frame frame = Frame.parse(text);
                if (!disconnected && frame != null) {
                    onFrame(frame);
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                // Answers the server's close with a normal close code 1000, which completes the
                // closing handshake so onClosed follows.
                webSocket.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                // Skipped after disconnect(), which has already reported through its own listener.
                if (!disconnected) {
                    connectedListener.onClose(code, reason, true);
                }
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                if (!disconnected) {
                    // Throwables that are not Exceptions, such as Errors, are wrapped so the
                    // listener always receives an Exception.
                    connectedListener.onError(t instanceof Exception ? (Exception) t : new Exception(t));
                }
            }
        });
    }

    private void onFrame(Frame frame) {
        // Commands not listed here, such as RECEIPT, are dropped.
        switch (frame.getCommand()) {
            case "CONNECTED":
                connectedListener.onConnected(frame);
                break;
            case "MESSAGE":
                // "" + null gives "null", which matches no "sub-N" key, so a frame without a
                // subscription header is dropped.
                SubscribeListener listener = subscriptions.get("" + frame.getHeader("subscription"));
                if (listener != null) {
                    listener.onReceived(frame);
                }
                break;
            case "ERROR":
                // An absent header shows up as the text "null" in the message.
                connectedListener.onError(new Exception(frame.getHeader("message") + " " + frame.getBody()));
                break;
        }
    }

    /** 订阅 destination，它的 MESSAGE 帧交给 listener */
    public void subscribe(String destination, SubscribeListener listener) {
        // Ids follow the number of subscriptions registered so far: the first call gives sub-0 and
        // the second sub-1.
        String id = "sub-" + subscriptions.size();
        // Registered before SUBSCRIBE is sent, so the first MESSAGE always finds its listener.
        subscriptions.put(id, listener);
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("id", id);
        headers.put("destination", destination);
        // webSocket is set only by connect(), so subscribe, send and disconnect must come after
        // it.
        webSocket.send(new Frame("SUBSCRIBE", headers, null).toString());
    }

    /** 向 destination 发送 body */
    public void send(String destination, String body) {
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("destination", destination);
        webSocket.send(new Frame("SEND", headers, body).toString());
    }

    /** 发 DISCONNECT 帧并关闭WebSocket */
    public void disconnect(DisconnectListener listener) {
        // Set first, so frames or close events arriving during shutdown are not passed on.
        disconnected = true;
        webSocket.send(new Frame("DISCONNECT", new LinkedHashMap<String, String>(), null).toString());
        webSocket.close(1000, null);
        // Called right away, without waiting for the server to confirm the close.
        listener.onDisconnect();
    }
}
