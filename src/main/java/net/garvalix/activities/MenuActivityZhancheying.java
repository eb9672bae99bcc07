/*
 * Camp menu screen that reports building type 8 to its base class.
 */
package net.garvalix.activities;

import net.garvalix.activities.base.MenuActivityCampBase;

public class MenuActivityZhancheying extends MenuActivityCampBase{

	@Override
	protected int getBuildingType() {
		return 8;
	}


}
