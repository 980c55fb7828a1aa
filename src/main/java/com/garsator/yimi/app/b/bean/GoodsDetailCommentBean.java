/*
 * Holds a product's review summary, a count block plus a list of reviews, in unannotated public
 * fields that any mapper must match by name.
 */
package com.garsator.yimi.app.b.bean;

import java.util.List;

public class GoodsDetailCommentBean {
    public CommentCountBean countList;
    public List<CommentBean> complainsList;

    public static class CommentCountBean {
        /**
         * Nothing here checks that total equals the sum of the three bucket counts.
         */
        public int highTotal;
        public int mediumTotal;
        public int lowTotal;
        public int total;
    }

    public static class CommentBean {
        public String userId;
        public String commentUrl;
        public String commentName;
        public String commentTime;
        public String commentContent;
        public String replyContent;
    }
}
