/*
 * Supplies building type 6 to the shared MenuActivityCampBase screen logic.
 */
package net.garvalix.activities;

import net.garvalix.activities.base.MenuActivityCampBase;

public class MenuActivityQibinying extends MenuActivityCampBase {
    @Override
    protected int getBuildingType() {
        return 6;
    }
}
