// Stands in for the Easemob 2 SDK class MessageBody.
package com.easemob.chat;

public abstract class MessageBody {
}
