/*
 * Holds the source url of a tapped picture, sent as SpanLinkHelper's message object.
 */
package span;

public class ImageSpanInfo {

    private String url;

    public ImageSpanInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
