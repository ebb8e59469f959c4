// Stand-in for the Bee7 SDK: the listener of the game wall.
package com.bee7.gamewall.interfaces;

import com.bee7.sdk.common.Reward;

public interface Bee7GameWallManager {
    void onGiveReward(Reward reward);

    void onAvailableChange(boolean available);

    void onVisibleChange(boolean visible, boolean isGameWall);

    /** @return true to let the game wall close */
    boolean onGameWallWillClose();

    void onReportingId(String reportingId, long reportingIdTs);
}
