/*
 * Plain state for one map city, filled in by setters once its info arrives; setLoaded marks that
 * point and has no way back to false.
 */
package net.garvalix.sg.world;

/**
 * One city cell of the world map: its id, owning country and scale, and whether its info has
 * been loaded from the server yet.
 */
public class ModelCity {
	/**
	 * Scale names by size id; 1 is a capital.
	 */
	static String[] cityModes = { "", "都城", "大城", "中城", "小城" };

	int cityId;
	int countryId;
	int scale;
	boolean loaded = false;

	/**
	 * The name of a city scale; an unknown size id gives "".
	 */
	public static String getCityMode(int sizeId) {
		// Index 0 is the empty entry, and 0, negatives and ids past the table all give "" too,
		// e.g. 5 gives "".
		return (sizeId > 0 && sizeId < cityModes.length) ? cityModes[sizeId] : "";
	}

	public int getCityId() {
		return cityId;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public int getCountryId() {
		return countryId;
	}

	public void setCountryId(int countryId) {
		this.countryId = countryId;
	}

	public void setScale(int scale) {
		this.scale = scale;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void setLoaded() {
		loaded = true;
	}
}
