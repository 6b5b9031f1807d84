/*
 * Pairs a buddy id with a Union object; both are returned exactly as stored.
 */
package com.tellatec.api.domain.xntalk;

public class MsgNewBuddy {
    private Long buddyId;
    /**
     * Kept by reference, so changes made to the passed Union through the caller also show here.
     */
    private Union union;

    public Long getBuddyId() {
        return buddyId;
    }

    public void setBuddyId(Long buddyId) {
        this.buddyId = buddyId;
    }

    public Union getUnion() {
        return union;
    }

    public void setUnion(Union union) {
        this.union = union;
    }
}
