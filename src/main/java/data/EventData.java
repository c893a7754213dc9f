package data;

/**
 * An event that the platform hands to every registered module; eventType tells which it is.
 */
public class EventData {
    public String eventType;

    public EventData(String eventType) {
        this.eventType = eventType;
    }
}
