// Stand-in for the Easemob chat SDK 2.x, written for this app (no registry serves the SDK).
package com.easemob;

/** A chat event, handed to the listeners registered for its kind. */
public class EMNotifierEvent {
    public enum Event { EventNewMessage, EventOfflineMessage, EventNewCMDMessage }

    private final Event event;

    public EMNotifierEvent(Event event) {
        this.event = event;
    }

    public Event getEvent() {
        return event;
    }
}
