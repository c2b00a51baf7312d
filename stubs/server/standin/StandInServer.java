// 应用服务器的替身（stand-in for the app's server）：本机回环地址上的 HTTP 与 STOMP（WebSocket）服务，一个 JVM 一个。
package standin;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okio.ByteString;

/**
 * 用 okhttp 的 MockWebServer 在一个空闲的回环端口上回答应用的全部请求：
 * mPath（http://127.0.0.1:端口/v1_1）下的表单请求与网页、/v1_1/img/ 下的图片、/v1_1/live 上的 STOMP。
 * 启动时设置系统属性 yihu.mPath 与 yihu.ws，应用的 Contants 由此指向这里；Contants 的静态字段只取一次，
 * 所以一个 JVM 只有一个替身服务器，测试之间用 reset() 回到种子数据。
 */
public final class StandInServer {

    public static final String PREFIX = "/v1_1";

    /** 一个区域的回答者：path 不含 /v1_1 与查询串，form 为表单与查询参数；不认识的路径返回 null */
    public interface Handler {
        String answer(String path, Map<String, String> form);
    }

    private static StandInServer instance;
    /** MockWebServer 每个请求记一行 INFO 日志，这里只留警告（持有引用，免得设置随 Logger 被回收） */
    private static final Logger LOG = Logger.getLogger(MockWebServer.class.getName());

    private final MockWebServer web = new MockWebServer();
    /** 依次询问的回答者；Mine、Money、SeaAmoy、Daily 等区域在构造函数里加到这里 */
    final List<Handler> handlers = new ArrayList<>();
    final Stomp stomp = new Stomp(this);
    State state = State.load();

    public static synchronized StandInServer get() {
        if (instance == null) {
            try {
                instance = new StandInServer();
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
        }
        return instance;
    }

    private StandInServer() throws IOException {
        LOG.setLevel(Level.WARNING);
        Auctions auctions = new Auctions(this);
        handlers.add(new Accounts(this));
        handlers.add(new Home(this));
        handlers.add(auctions);
        handlers.add(new Pages(this));
        handlers.add(0, new Daily(this));
        handlers.add(0, new SeaAmoy(this));
        handlers.add(0, new Money(this));
        handlers.add(0, new Mine(this));
        stomp.senders.add(auctions);
        web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return StandInServer.this.dispatch(request);
            }
        });
        web.start(InetAddress.getByName("127.0.0.1"), Integer.getInteger("yihu.port", 0));
        System.setProperty("yihu.mPath", base());
        System.setProperty("yihu.ws", "ws://127.0.0.1:" + web.getPort() + PREFIX + "/live");
    }

    /** 回到种子数据（已连着的 STOMP 会话保留，其订阅照旧） */
    public synchronized void reset() {
        state = State.load();
    }

    public synchronized State state() {
        return state;
    }

    public int port() {
        return web.getPort();
    }

    /** 即应用的 mPath */
    public String base() {
        return "http://127.0.0.1:" + web.getPort() + PREFIX;
    }

    /** 不经 HTTP 直接问各回答者（测试也可用） */
    public synchronized String answer(String path, Map<String, String> form) {
        for (Handler h : handlers) {
            String a = h.answer(path, form);
            if (a != null) return a;
        }
        return null;
    }

    private MockResponse dispatch(RecordedRequest request) {
        String full = request.getPath();
        int q = full.indexOf('?');
        String path = q < 0 ? full : full.substring(0, q);
        if (path.startsWith(PREFIX)) path = path.substring(PREFIX.length());
        if (path.equals("/live")) return new MockResponse().withWebSocketUpgrade(stomp.open(request.getHeader(Stomp.AUTH)));
        if (path.startsWith("/img/"))
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(PNG));
        Map<String, String> form = new HashMap<>();
        if (q >= 0) parse(full.substring(q + 1), form);
        if (request.getBodySize() > 0) parse(request.getBody().readUtf8(), form);
        // Query and body parameters are merged into one map, and body values replace query values
        // with the same key; the HTTP method is never checked, so a GET and a POST to the same
        // path get the same answer.
        String body = answer(path, form);
        if (body == null) {
            System.err.println("standin: no answer for " + request.getMethod() + " " + full);
            return new MockResponse().setResponseCode(404).setBody("{\"errno\":404,\"errmsg\":\"no such path\"}");
        }
        String type = body.startsWith("<") ? "text/html; charset=utf-8" : "application/json; charset=utf-8";
        return new MockResponse().setHeader("Content-Type", type).setBody(body);
    }

    /** application/x-www-form-urlencoded；键去掉首尾空格（应用有的键带空格，如 "searchType "） */
    static void parse(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int e = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(e < 0 ? pair : pair.substring(0, e), "UTF-8").trim();
                into.put(k, e < 0 ? "" : URLDecoder.decode(pair.substring(e + 1), "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException ex) {
                into.put(pair, "");
            }
        }
    }

    /** 种子里图片的占位：1×1 的灰色 PNG */
    private static final ByteString PNG = ByteString.decodeBase64(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGM4cOAAAASEAkHhja8nAAAAAElFTkSuQmCC");
}
