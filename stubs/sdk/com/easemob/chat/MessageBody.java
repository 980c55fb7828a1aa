// Stand-in for the Easemob chat SDK 2.x, written for this app (no registry serves the SDK).
package com.easemob.chat;

/** Content of a message; TextMessageBody is the only kind this app sends. */
public abstract class MessageBody {
}
