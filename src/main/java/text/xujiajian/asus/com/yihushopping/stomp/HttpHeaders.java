/*
 * Collects extra headers that StompClient copies into its CONNECT frame, in the order they were
 * added.
 */
package text.xujiajian.asus.com.yihushopping.stomp;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 连接时放进 CONNECT 帧的头（如 Artfoxlive-Authorization）
 */
public class HttpHeaders {
    private final Map<String, String> headers = new LinkedHashMap<>();

    public void addHeader(String name, String value) {
        // Adding a name again replaces the value but keeps its first position. The map is handed
        // out live by getHeaders().
        headers.put(name, value);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
