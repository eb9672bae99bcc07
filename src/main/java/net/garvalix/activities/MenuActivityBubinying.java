/*
 * A camp menu screen that only tells its base class it handles building type 5.
 */
package net.garvalix.activities;

import net.garvalix.activities.base.MenuActivityCampBase;

public class MenuActivityBubinying extends MenuActivityCampBase {

	@Override
	protected int getBuildingType() {
		return 5;
	}
}
