/*
 * Holds one page of the user's evaluations. Each Evaluate pairs a product's id, name and image
 * with the comment text and the reply text, all as read-only strings.
 */
package com.garsator.yimi.app.b.bean;

import java.util.List;

/**
 * My evaluations page.
 */
public class MyEvaluateBean {

    private List<Evaluate> commentList;

    public List<Evaluate> getCommentList() {
        return commentList;
    }

    /**
     * Static, so a row needs no enclosing MyEvaluateBean instance to be created.
     */
    public static class Evaluate {
        private String productId;
        private String productName;
        private String productUrl;
        private String commentContent;
        /**
         * Like every field here, it stays null if the data never filled it, so display code checks
         * it before showing a reply.
         */
        private String replyContent;

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductUrl() {
            return productUrl;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public String getReplyContent() {
            return replyContent;
        }
    }
}
