/*
 * A camp screen that gives its base class building type 7.
 */
package net.garvalix.activities;

import net.garvalix.activities.base.MenuActivityCampBase;

public class MenuActivityGongbinying extends MenuActivityCampBase {

	@Override
	protected int getBuildingType() {
		return 7;
	}

}
