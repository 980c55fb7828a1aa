/*
 * Binds one product comment per row through the library's LayoutListAdapter, which calls convert
 * with a holder for the given layout. The author's head image is loaded as a circle with a default
 * placeholder, and the name, time and comment text are set directly.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.eldero.library_v3.adapter.LayoutListAdapter;
import com.eldero.library_v3.adapter.ViewHolder;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.GoodsDetailCommentBean;

import java.util.List;

public class GoodsCommentAdapter extends LayoutListAdapter<GoodsDetailCommentBean.CommentBean> {

	public GoodsCommentAdapter(Context context, List<GoodsDetailCommentBean.CommentBean> list, int layoutId) {
		super(context, list, layoutId);
	}

	@Override
	public void convert(ViewHolder holder, GoodsDetailCommentBean.CommentBean item, int position) {
		holder.loadCircleImage(R.id.comment_head, item.commentUrl, R.drawable.default_comment_head);
		holder.setText2(R.id.comment_name, item.commentName);
		holder.setText2(R.id.comment_time, item.commentTime);
		holder.setText2(R.id.comment_content, item.commentContent);
		// A null or empty replyContent hides the whole reply block. Any other value shows the
		// block and fills it with the reply text.
		if (TextUtils.isEmpty(item.replyContent)) {
			holder.findView(R.id.comment_reply).setVisibility(View.GONE);
		} else {
			holder.findView(R.id.comment_reply).setVisibility(View.VISIBLE);
			holder.setText2(R.id.comment_replyContent, item.replyContent);
		}
	}

}
