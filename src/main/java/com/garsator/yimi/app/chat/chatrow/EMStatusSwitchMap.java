/*
 * Holds a table from each EMMessage.Status constant's ordinal to a case number (CREATE 1, SUCCESS
 * 2, FAIL 3, INPROGRESS 4), so code can switch on a status by index.
 */
package com.garsator.yimi.app.chat.chatrow;

import com.easemob.chat.EMMessage;

/**
 * Maps EMMessage.Status values to switch case indices.
 **/
class EMStatusSwitchMap {

    /**
     * The table is sized from the runtime enum, so every ordinal has a slot, and any status not
     * set below keeps the array default 0.
     */
    static final int[] $SwitchMap$com$easemob$chat$EMMessage$Status = new int[EMMessage.Status.values().length];

    static {
        // Each assignment has its own try, so a constant missing from the loaded library fails
        // only that entry and the others still fill in.
        try {
            $SwitchMap$com$easemob$chat$EMMessage$Status[EMMessage.Status.CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$easemob$chat$EMMessage$Status[EMMessage.Status.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$easemob$chat$EMMessage$Status[EMMessage.Status.FAIL.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$easemob$chat$EMMessage$Status[EMMessage.Status.INPROGRESS.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
