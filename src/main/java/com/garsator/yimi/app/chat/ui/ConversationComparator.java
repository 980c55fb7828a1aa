/*
 * Orders pairs of a Long key and a conversation by key, largest first; comparing keys 5 and 9
 * returns 1, so 9 sorts ahead of 5.
 */
package com.garsator.yimi.app.chat.ui;

import android.util.Pair;

import com.easemob.chat.EMConversation;

import java.util.Comparator;

class ConversationComparator implements Comparator {
    final CustomerServiceListFragment fragment;

    ConversationComparator(CustomerServiceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Raw Comparator, so both arguments are cast; anything that is not such a pair throws
        // ClassCastException here.
        return compareConversations((Pair<Long, EMConversation>) o1, (Pair<Long, EMConversation>) o2);
    }

    public int compareConversations(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {

        if (con1.first.longValue() == con2.first.longValue()) {
            return 0;
        } else if (con2.first > con1.first) {
            return 1;
        } else {
            return -1;
        }
    }
}
