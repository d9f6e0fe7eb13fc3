/*
 * Event holding a type code and a content text; both setters return the same object so calls
 * chain.
 */
package di;

public class ActivityFinishEvent {

    public int type;
    public String content;

    public ActivityFinishEvent setContent(String content) {
        this.content = content;
        return this;
    }

    public ActivityFinishEvent setContentType(int type) {
        this.type = type;
        return this;
    }
}
