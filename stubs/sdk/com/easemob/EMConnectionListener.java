// Stand-in for the Easemob chat SDK 2.x, written for this app (no registry serves the SDK).
package com.easemob;

/** Told when the chat connection comes up or goes down. */
public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
