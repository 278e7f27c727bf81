// Stand-in for the app's backend: one request as the handlers see it (query and form parameters,
// the multipart upload, and the base URL the client used, from its Host header).
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.util.Map;

final class Req {
    final Map<String, String> query;
    final byte[] body;
    final String contentType;
    /** http://host:port/ as the client addressed this server; image URLs are built on it. */
    final String base;

    Req(Map<String, String> query, byte[] body, String contentType, String base) {
        this.query = query;
        this.body = body;
        this.contentType = contentType;
        this.base = base;
    }

    String str(String name) {
        return query.get(name);
    }

    int num(String name) {
        String v = query.get(name);
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            throw new BadParam("参数错误: " + name);
        }
    }

    /**
     * The bytes and file name of the multipart part with this name, or null.
     */
    Part part(String name) {
        if (contentType == null || !contentType.startsWith("multipart/form-data")) {
            return null;
        }
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            return null;
        }
        byte[] delim = ("--" + contentType.substring(b + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int headStart = at + delim.length + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(body, delim, headStart);
            if (headEnd < 0 || next < 0) {
                return null;
            }
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            if (head.contains("name=\"" + name + "\"")) {
                byte[] data = new byte[next - 2 - (headEnd + 4)];
                System.arraycopy(body, headEnd + 4, data, 0, data.length);
                int f = head.indexOf("filename=\"");
                String file = f < 0 ? "" : head.substring(f + 10, head.indexOf('"', f + 10));
                return new Part(file, data);
            }
            at = next;
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static final class Part {
        final String fileName;
        final byte[] data;

        Part(String fileName, byte[] data) {
            this.fileName = fileName;
            this.data = data;
        }
    }

    /** A missing or malformed parameter; answered with code 400. */
    static final class BadParam extends RuntimeException {
        BadParam(String message) {
            super(message);
        }
    }
}
