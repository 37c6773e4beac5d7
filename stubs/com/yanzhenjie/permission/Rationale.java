/*
 * Stands in for AndPermission 1.0's Rationale (com.yanzhenjie.permission): a request paused to
 * explain it, to be resumed or cancelled.
 */
package com.yanzhenjie.permission;

public interface Rationale {

    /** Asks the system for the permissions. */
    void resume();

    /** Gives up; the permissions count as denied. */
    void cancel();
}
