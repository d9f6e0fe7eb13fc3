/*
 * Event carrying a picture's position; setPosition returns the event so calls chain.
 */
package event;

public class PicDeleteEvent {

    public int position;

    public PicDeleteEvent setPosition(int position) {
        this.position = position;
        return this;
    }
}
