package com.quanero.duiduigo.views;

/**
 * Bottom comment box for a work log or visit record (argument "object_id"): the task's comment box,
 * with the comment added as type 1.
 */
public class LogCommentBottomDialog extends TaskCommentBottomDialog {

    /**
     * Only the comment type differs from the task's box.
     */
    @Override
    protected int commentType() {
        return 1;
    }
}
