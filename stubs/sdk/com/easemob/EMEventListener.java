// Stand-in for the Easemob chat SDK 2.x, written for this app (no registry serves the SDK).
package com.easemob;

/** Told of the chat events it was registered for. */
public interface EMEventListener {
    void onEvent(EMNotifierEvent event);
}
