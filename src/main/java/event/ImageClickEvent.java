/*
 * Event fields for a clicked image: its position, order index and a detail object.
 */
package event;

public class ImageClickEvent {

    public int position;
    public int orderIndex;
    public Object detail;
}
