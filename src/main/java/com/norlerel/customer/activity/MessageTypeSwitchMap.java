/*
 * Maps Easemob message types and notifier events to small case numbers for switch statements. Each
 * array is indexed by an enum constant's ordinal and holds 1 to 4 for the listed constants and 0
 * for the rest, so switches do not depend on the library's enum order.
 */
package com.norlerel.customer.activity;

import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMMessage;

class MessageTypeSwitchMap {
    static final int[] $SwitchMap$com$easemob$chat$EMMessage$Type = new int[EMMessage.Type.values().length];
    static final int[] $SwitchMap$com$easemob$EMNotifierEvent$Event;

    static {
        // Each entry is set in its own try, so a constant missing from the library at run time
        // raises NoSuchFieldError and skips only that entry.
        try {
            $SwitchMap$com$easemob$chat$EMMessage$Type[EMMessage.Type.TXT.ordinal()] = 1;
        }
        catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$com$easemob$chat$EMMessage$Type[EMMessage.Type.IMAGE.ordinal()] = 2;
        }
        catch (NoSuchFieldError e2) {}
        // Sized from the event enum at run time, so every ordinal has a slot.
        $SwitchMap$com$easemob$EMNotifierEvent$Event = new int[EMNotifierEvent.Event.values().length];
        try {
            $SwitchMap$com$easemob$EMNotifierEvent$Event[EMNotifierEvent.Event.EventNewMessage.ordinal()] = 1;
        }
        catch (NoSuchFieldError e3) {}
        try {
            $SwitchMap$com$easemob$EMNotifierEvent$Event[EMNotifierEvent.Event.EventDeliveryAck.ordinal()] = 2;
        }
        catch (NoSuchFieldError e4) {}
        try {
            $SwitchMap$com$easemob$EMNotifierEvent$Event[EMNotifierEvent.Event.EventReadAck.ordinal()] = 3;
        }
        catch (NoSuchFieldError e5) {}
        try {
            $SwitchMap$com$easemob$EMNotifierEvent$Event[EMNotifierEvent.Event.EventOfflineMessage.ordinal()] = 4;
        }
        catch (NoSuchFieldError e6) {}
    }
}
