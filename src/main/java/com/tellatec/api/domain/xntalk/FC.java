/*
 * Holds a long time, a FlowStep, a CommentInfo and a rowVersion, each exposed through a plain
 * getter and setter.
 */
package com.tellatec.api.domain.xntalk;

public class FC {
    /**
     * Primitive, so it reads 0 when unset. Its unit is not fixed by this class.
     */
    private long time;
    private FlowStep flowStep;
    /**
     * Stored and returned as the same reference; this class makes no copy.
     */
    private CommentInfo commentInfo;
    private long rowVersion;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public FlowStep getFlowStep() {
        return flowStep;
    }

    public void setFlowStep(FlowStep flowStep) {
        this.flowStep = flowStep;
    }

    public CommentInfo getCommentInfo() {
        return commentInfo;
    }

    public void setCommentInfo(CommentInfo commentInfo) {
        this.commentInfo = commentInfo;
    }

    public long getRowVersion() {
        return rowVersion;
    }

    public void setRowVersion(long rowVersion) {
        this.rowVersion = rowVersion;
    }
}
