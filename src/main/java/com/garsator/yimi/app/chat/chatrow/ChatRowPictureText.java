/*
 * Renders a picture-text chat row through EaseUI's row lifecycle: onInflatView picks a layout,
 * onFindViewById binds views, and onSetUpView fills them. Received rows show the text body with a
 * long-press menu. Sent rows read a JSON "msgtype" attribute and fill the description, price and a
 * scaled picture from an order or track payload.
 */
package com.garsator.yimi.app.chat.chatrow;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldero.library_v3.util.LogUtils;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.easeui.utils.EaseImageUtils;
import com.easemob.easeui.widget.chatrow.EaseChatRow;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.DensityUtil;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.chat.ChatHelper;
import com.garsator.yimi.app.b.chat.model.OrderInfo;
import com.garsator.yimi.app.b.chat.model.TrackInfo;

import org.json.JSONObject;

public class ChatRowPictureText extends EaseChatRow {
    private static final String TAG = "ChatRowPictureText";
    ImageView pictureView;
    TextView descView;
    TextView priceView;
    TextView orderView;
    TextView contentView;

    public ChatRowPictureText(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflatView() {
        // Received rows reuse the standard received text layout and sent rows use the picture
        // layout; nothing is inflated unless the helper classifies the message as picture-text.
        if (ChatHelper.getInstance().isPictureTextMessage(message))
            inflater.inflate(message.direct == EMMessage.Direct.RECEIVE ? R.layout.ease_row_received_message : R.layout.em_row_sent_picture_new, this);
    }

    @Override
    protected void onFindViewById() {
        // Received rows read only contentView and sent rows read only the other four, so each
        // layout needs just the ids its branch uses.
        descView = (TextView) findViewById(R.id.tv_send_desc);
        priceView = (TextView) findViewById(R.id.tv_send_price_new);
        orderView = (TextView) findViewById(R.id.tv_order);
        pictureView = (ImageView) findViewById(R.id.iv_sendPicture_add);
        contentView = (TextView) findViewById(R.id.tv_chatcontent);
    }

    @Override
    protected void onUpdateView() {
    }

    @Override
    protected void onSetUpView() {
        // The cast runs before the direction check, so sent rows also need a text body even though
        // only received rows read it.
        TextMessageBody body = (TextMessageBody) message.getBody();
        if (message.direct == EMMessage.Direct.RECEIVE) {
            contentView.setText(body.getMessage());
            // Passing this row lets the listener read the row's activity and position later.
            contentView.setOnLongClickListener(new TextLongClickListener(this));
        } else {
            JSONObject json = null;
            try {
                json = message.getJSONObjectAttribute("msgtype");
            } catch (EaseMobException e) {
                // A failed read is logged and leaves json null, which falls into the empty branch
                // below.
                e.printStackTrace();
                LogUtils.debug(TAG, e);
            }


            Bitmap bitmap = null;
            if (json == null) {
                // no attribute: nothing to show
            } else if (json.has("order")) {
                OrderInfo order = OrderInfo.fromJson(json);
                descView.setText(order.getDesc());
                priceView.setText(order.getPrice());
                orderView.setVisibility(VISIBLE);
                orderView.setText(order.getOrderText());
                // The 100 and 120 dp bounds are converted to pixels for the screen, for example
                // 200 and 240 px at density 2.0.
                bitmap = EaseImageUtils.decodeScaleImage(
                        order.getImagePath(),
                        DensityUtil.dip2px(context, 100),
                        DensityUtil.dip2px(context, 120)
                );
            } else if (json.has("track")) {
                TrackInfo track = TrackInfo.fromJson(json);
                descView.setText(track.getDesc());
                priceView.setText(track.getPrice());
                bitmap = EaseImageUtils.decodeScaleImage(
                        track.getImagePath(),
                        DensityUtil.dip2px(context, 100),
                        DensityUtil.dip2px(context, 120)
                );
            }

            // With no payload or a failed decode, the ImageView keeps the image it already had.
            if (bitmap != null) pictureView.setImageBitmap(bitmap);
        }
    }

    @Override
    protected void onBubbleClick() {
    }

}
