// Stand-in for okhttp3.RequestBody as the support chat names it (app.net.RequestBody): the bytes
// sent and their content type.
package app.net;

import java.nio.charset.StandardCharsets;

public final class RequestBody {
    public final byte[] content;
    public final String contentType;

    private RequestBody(byte[] content, String contentType) {
        this.content = content;
        this.contentType = contentType;
    }

    /** RequestBody.create(text, mediaType): the text in UTF-8. */
    public static RequestBody create(String text, String mediaType) {
        return new RequestBody(text.getBytes(StandardCharsets.UTF_8), mediaType);
    }
}
