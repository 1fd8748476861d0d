// Stand-in for OkHttp's RequestBody (app.network.client.RequestBody): the bytes sent and their
// content type.
package app.network.client;

import java.nio.charset.StandardCharsets;

public class RequestBody {

    public final byte[] content;
    public final String contentType;

    public RequestBody(byte[] content, String contentType) {
        this.content = content;
        this.contentType = contentType;
    }

    /** RequestBody.create(text, mediaType): the text in UTF-8. */
    public static RequestBody create(String text, Object mediaType) {
        // Always encodes as UTF-8 and always appends the charset; OkHttp encodes with a charset
        // the media type already names.
        return new RequestBody(text.getBytes(StandardCharsets.UTF_8),
                mediaType == null ? null : mediaType + "; charset=utf-8");
    }
}
