/*
 * Handles a click by calling the owning ChatRowTransferToKefu's transferToKefu method.
 */
package com.garsator.yimi.app.chat.chatrow;

import android.view.View;

class TransferToKefuClickListener implements View.OnClickListener {
    final ChatRowTransferToKefu chatRow;

    TransferToKefuClickListener(ChatRowTransferToKefu chatRowTransferToKefu) {

        this.chatRow = chatRowTransferToKefu;
    }

    public void onClick(View v) {
        this.chatRow.transferToKefu();
    }
}
