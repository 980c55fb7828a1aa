// Stand-in for EaseUI 2.x (the Easemob UI kit), written for this app (no registry serves it).
package com.easemob.easeui.widget.chatrow;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.easemob.chat.EMMessage;

/**
 * One row of the message list. A subclass inflates its layout into the row (onInflatView), looks
 * up its views (onFindViewById) and binds the message (onSetUpView, then onUpdateView for the
 * message state); a click on the row is its onBubbleClick. The context must be an Activity.
 * context, activity, message and position are public: the app's row listeners, classes of their
 * own in the rows' package, read them.
 */
public abstract class EaseChatRow extends LinearLayout {
    public Context context;
    public Activity activity;
    public EMMessage message;
    public int position;
    protected LayoutInflater inflater;
    protected BaseAdapter adapter;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        setOrientation(VERTICAL);
        this.context = context;
        this.activity = (Activity) context;
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        inflater = LayoutInflater.from(context);
        onInflatView();
        onFindViewById();
        // The whole row takes the click; in EaseUI only the bubble does, and the list's item-click
        // listener sees it first.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBubbleClick();
            }
        });
    }

    /**
     * Binds only the subclass's views; EaseUI's row also sets the timestamp, avatar and nick here.
     */
    public void setUpView(EMMessage message, int position) {
        this.message = message;
        this.position = position;
        onSetUpView();
        onUpdateView();
    }

    protected abstract void onInflatView();

    protected abstract void onFindViewById();

    protected abstract void onUpdateView();

    protected abstract void onSetUpView();

    protected abstract void onBubbleClick();
}
