/*
 * Lookup tables that map chat SDK enum constants to fixed case numbers, indexed by ordinal.
 * Switches over message types and notifier events then still match the right case if the enum's
 * order changes.
 */
package com.norlerel.customer.activity;

import com.easemob.chat.EMMessage;

class ImChatSwitchMaps {
    /**
     * Indexed by EMMessage.Type ordinal: TXT maps to 1 and IMAGE to 2, and every other type stays
     * 0 and matches no case.
     */
    static final int[] $SwitchMap$com$easemob$chat$EMMessage$Type = new int[EMMessage.Type.values().length];
    static final int[] $SwitchMap$com$easemob$EMNotifierEvent$Event;

    static {
        // If a constant is missing from the loaded SDK, NoSuchFieldError is thrown. Catching it
        // leaves that slot at 0 instead of failing class initialization.
        try {
            $SwitchMap$com$easemob$chat$EMMessage$Type[EMMessage.Type.TXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$easemob$chat$EMMessage$Type[EMMessage.Type.IMAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        // Event ordinals map as follows: new message 1, delivery ack 2, read ack 3 and offline
        // message 4. Other events stay 0.
        $SwitchMap$com$easemob$EMNotifierEvent$Event = new int[com.easemob.EMNotifierEvent.Event.values().length];
        try {
            $SwitchMap$com$easemob$EMNotifierEvent$Event[com.easemob.EMNotifierEvent.Event.EventNewMessage.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$easemob$EMNotifierEvent$Event[com.easemob.EMNotifierEvent.Event.EventDeliveryAck.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$easemob$EMNotifierEvent$Event[com.easemob.EMNotifierEvent.Event.EventReadAck.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$easemob$EMNotifierEvent$Event[com.easemob.EMNotifierEvent.Event.EventOfflineMessage.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
