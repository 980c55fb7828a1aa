/*
 * Shows the customer service list in the shared chat container layout. It gives the list a
 * CustomerServiceClickListener bound to this activity, so a selected entry is handled from here.
 */
package com.garsator.yimi.app.chat.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.garsator.yimi.app.main.R;

public class ChatListActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.em_activity_chat);
        CustomerServiceListFragment fragment = new CustomerServiceListFragment();
        fragment.setListener(new CustomerServiceClickListener(this));
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
    }

}
