/*
 * Splits one entry into its columns at each literal bar; the bar is escaped because split takes a
 * regular expression.
 */
package net.garvalix.sg.utils;

/**
 * One level's entry of a string-array resource; its columns are separated by "|".
 */
public class LevelDesc {
	String[] items;

	public LevelDesc(String str) {
		items = str.split("\\|");
	}
}
