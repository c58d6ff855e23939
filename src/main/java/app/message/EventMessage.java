/*
 * Carries one event's kind plus optional text, number and object payload, and each constructor
 * fills only the fields its arguments name. All fields are public and mutable, so a subscriber can
 * read or change them directly.
 */
package app.message;

/**
 * Payload posted on the EventBus, where subscribers branch on type. Fields that the chosen
 * constructor doesn't set stay null, or 0 for extra.
 */
public class EventMessage {
    public int type;
    public String text;
    public int extra;
    public Object data;


    public EventMessage(int type) {
        this.type = type;
    }

    public EventMessage(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public EventMessage(int type, String text) {
        this.type = type;
        this.text = text;
    }

    public EventMessage(int type, String text, Object data) {
        this.type = type;
        this.text = text;
        this.data = data;
    }

    public EventMessage(int type, String text, int extra, Object data) {
        this.type = type;
        this.text = text;
        this.extra = extra;
        this.data = data;
    }

    /**
     * Same value as the public type field.
     */
    public int getType() {
        return type;
    }
}
