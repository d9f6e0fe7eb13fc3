package event;

public class ImageDeleteEvent {

    public int index;
}
