/*
 * Runnable that logs whether the address lookup runs now or in the background, calls a routine on
 * its owner, then stamps the owner's time field unless the owner's flag is set.
 */
package com.netease.nimlib.n.c.b;

final class AddressTask implements Runnable {
    /**
     * Changes only the wording of the log line, not what run() does.
     */
    final boolean now;
    final b owner;

    AddressTask(b owner, boolean now) {
        this.owner = owner;
        this.now = now;
    }

    public final void run() {
        com.netease.nimlib.j.a.a("core", "get server address from LBS " + (this.now ? "now" : "on background"));
        b.access$5400(this.owner, b.access$4700(this.owner));
        if (!this.owner.b_3) {
            this.owner.e = System.currentTimeMillis();
        }
    }
}
