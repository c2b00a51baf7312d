/*
 * Models one STOMP frame and converts it both ways. toString() builds the outgoing wire text:
 * command line, one name:value line per header in map order, a blank line, the body, then a NUL.
 * parse() reads incoming text back into a Frame, returning null for a pure newline heartbeat.
 * StompClient uses these two methods for every frame it sends and receives.
 */
package text.xujiajian.asus.com.yihushopping.stomp;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 一个STOMP帧：命令行、头部（名:值 每行一个）、空行、正文，以NUL结尾
 */
public class Frame {
    private final String command;
    /**
     * Kept as the caller's map, not copied. For a parsed frame it is a LinkedHashMap in arrival
     * order.
     */
    private final Map<String, String> headers;
    private final String body;

    public Frame(String command, Map<String, String> headers, String body) {
        this.command = command;
        this.headers = headers;
        this.body = body;
    }

    public String getCommand() {
        return command;
    }

    public String getHeader(String name) {
        return headers.get(name);
    }

    public String getBody() {
        return body;
    }

    /** 写成发到服务器的格式 */
    @Override
    public String toString() {
        // Example: command SEND, header destination:/app/x and body "hi" give
        // "SEND\ndestination:/app/x\n\nhi\0".
        StringBuilder sb = new StringBuilder(command).append('\n');
        for (Map.Entry<String, String> e : headers.entrySet()) {
            sb.append(e.getKey()).append(':').append(e.getValue()).append('\n');
        }
        sb.append('\n');
        if (body != null) {
            sb.append(body);
        }
        return sb.append('\0').toString();
    }

    /** 解析服务器发来的一帧；只有换行（心跳）时返回null */
    public static Frame parse(String text) {
        int pos = 0;
        // Leading CR/LF characters are heartbeats or padding, so they are skipped before the
        // command is read.
        while (pos < text.length() && (text.charAt(pos) == '\n' || text.charAt(pos) == '\r')) {
            pos++;
        }
        // After the skip, a non-null result always has a command, because the first line read
        // fills it.
        if (pos >= text.length() || text.charAt(pos) == '\0') {
            return null;
        }
        String command = null;
        Map<String, String> headers = new LinkedHashMap<>();
        while (pos < text.length()) {
            int end = text.indexOf('\n', pos);
            // A last line without '\n' runs to the end of the text. pos then passes the length,
            // and the loop ends.
            if (end < 0) {
                end = text.length();
            }
            String line = text.substring(pos, end);
            // Accepts CRLF line endings by dropping the trailing '\r'.
            if (line.endsWith("\r")) {
                line = line.substring(0, line.length() - 1);
            }
            pos = end + 1;
            if (command == null) {
                command = line;
            } else if (line.isEmpty()) {
                break;
            } else {
                // Splits on the first colon only, so the value may contain colons. A line with no
                // colon, or a colon at index 0, is ignored.
                int colon = line.indexOf(':');
                //同名的头以第一个为准
                if (colon > 0 && !headers.containsKey(line.substring(0, colon))) {
                    headers.put(line.substring(0, colon), line.substring(colon + 1));
                }
            }
        }
        // The body is everything after the blank line. Text that ends before any blank line gives
        // an empty body.
        String body = pos < text.length() ? text.substring(pos) : "";
        // Cuts at the first NUL. Example: "MESSAGE\nsubscription:sub-0\n\nhi\0" gives the body
        // "hi".
        int nul = body.indexOf('\0');
        return new Frame(command, headers, nul < 0 ? body : body.substring(0, nul));
    }
}
