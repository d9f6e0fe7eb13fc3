package event;

/**
 * General EventBus message the list screens subscribe to with onEventMainThread(EventMessage).
 */
public class EventMessage {
}
