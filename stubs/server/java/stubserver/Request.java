/*
 * Stand-in for the app's backend (see stubs/server): one parsed request. Fields come from the
 * query string, a form-urlencoded body or a multipart body, and from {name} segments of the
 * matched route. beanString fields are decoded with the app's own DataEncryptor.
 */
package stubserver;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.velsavel.cdsf.utils.DataEncryptor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Request {

    /** One file part of a multipart body. */
    public static class Part {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] data;

        Part(String name, String filename, String contentType, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }
    }

    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern TYPE = Pattern.compile("(?im)^content-type:\\s*(.+?)\\s*$");

    public final String method;
    /** The path without its leading slash, e.g. "app/cdsf-app!findCode.action". */
    public final String path;
    private final String host;
    private final Map<String, List<String>> fields = new LinkedHashMap<String, List<String>>();
    private final List<Part> parts = new ArrayList<Part>();

    Request(HttpExchange exchange) throws IOException {
        method = exchange.getRequestMethod();
        String p = exchange.getRequestURI().getPath();
        path = p.startsWith("/") ? p.substring(1) : p;
        String h = exchange.getRequestHeaders().getFirst("Host");
        host = h != null ? h : "127.0.0.1:" + exchange.getLocalAddress().getPort();
        parseForm(exchange.getRequestURI().getRawQuery());

        byte[] body = readAll(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.toLowerCase().startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
            if (m.find()) {
                parseMultipart(body, m.group(1));
            }
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    /** The first value of a field, or null when the request does not carry it. */
    public String param(String name) {
        List<String> values = fields.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** Every value of a repeated field (e.g. userIdList), in order; empty when absent. */
    public List<String> params(String name) {
        List<String> values = fields.get(name);
        return values == null ? Collections.<String>emptyList() : values;
    }

    /** The field's value, or null when it is absent or blank. */
    public String nonBlank(String name) {
        String value = param(name);
        return value == null || value.trim().isEmpty() ? null : value.trim();
    }

    /**
     * The beanString field decoded with DataEncryptor.decrypt and parsed as a JSON object; null
     * when the field is absent or does not decode to a JSON object.
     */
    @SuppressWarnings("unchecked")
    public Map<String, Object> bean() {
        String encoded = param("beanString");
        if (encoded == null) {
            return null;
        }
        try {
            Object plain = Store.toPlain(new JsonParser().parse(DataEncryptor.decrypt(encoded)));
            return plain instanceof Map ? (Map<String, Object>) plain : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** File parts of a multipart body. */
    public List<Part> parts() {
        return parts;
    }

    /** The address the client used to reach this server, ending in "/", for links in replies. */
    public String baseUrl() {
        return "http://" + host + "/";
    }

    void addField(String name, String value) {
        List<String> values = fields.get(name);
        if (values == null) {
            values = new ArrayList<String>();
            fields.put(name, values);
        }
        values.add(value);
    }

    private void parseForm(String text) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            addField(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            // "--" after the delimiter closes the body.
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                return;
            }
            start += 2;
            int headersEnd = indexOf(body, headerEnd, start);
            int next = indexOf(body, delimiter, start);
            if (headersEnd < 0 || next < 0) {
                return;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int dataStart = headersEnd + headerEnd.length;
            // The line break before the next delimiter belongs to the delimiter.
            int dataEnd = Math.max(dataStart, next - 2);
            byte[] data = new byte[dataEnd - dataStart];
            System.arraycopy(body, dataStart, data, 0, data.length);

            Matcher name = NAME.matcher(headerValue(headers, "content-disposition"));
            Matcher filename = FILENAME.matcher(headerValue(headers, "content-disposition"));
            Matcher type = TYPE.matcher(headers);
            String partName = name.find() ? name.group(1) : "";
            if (filename.find()) {
                parts.add(new Part(partName, filename.group(1), type.find() ? type.group(1) : null, data));
            } else {
                addField(partName, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String headerValue(String headers, String name) {
        for (String line : headers.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase(name)) {
                return line.substring(colon + 1).trim();
            }
        }
        return "";
    }

    private static int indexOf(byte[] haystack, byte[] needle, int from) {
        outer:
        for (int i = from; i <= haystack.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (haystack[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
