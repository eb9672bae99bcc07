/*
 * Constant codes for scenes, event ids and building statuses, with some event ids grouped under
 * power-of-two mask values. Some codes share numbers across groups: for example, 0 is TARGET_NONE,
 * EVENT_CMP_RECRUIT_SOLDIER and STATUS_BUILDING_FREE. The meaning of a value therefore depends on
 * which group it is compared against.
 */
package net.garvalix.sg.events;

public class WorldConst {
	
	public final static long TARGET_NONE =       0;
	public final static long SENCE_BATTLEFIELD = 3;
	public final static long SENCE_MANOR =       1;
	public final static long SENCE_MAP =         2;
	
	/** 世界层面 */
    public final static long EVENT_WORLD_MASK = 2048;
	
	/**
	 * Each world event is the world mask plus a small index, for example 2049 = 2048 + 1, so value
	 * & EVENT_WORLD_MASK is non-zero for all three.
	 */
	public final static long EVENT_WORLD_LOAD = 2049;
	public final static long EVENT_WORLD_FIGHTING = 2050;
	
	public final static long EVENT_WORLD_ENTER_MANOR = 2051;
	
	/** 战场层面 */
	public final static long BATTLEFIELD_MASK = 	4096;
    
	/**
	 * 16385 is 16384 + 1, so this value carries the EVENT_SWITCH_SENCE_MASK bit rather than the
	 * BATTLEFIELD_MASK bit; EVENT_NEWPLAYER_BATTLE, at 16386, does the same.
	 */
	public final static long EVENT_FINISH_BATTLE = 16385;
	
	
	/** 中层面 */
	public final static long CITY_TARGET_MASK = 	8192;
	
	public final static long EVENT_CMP_UPGRADE_SOLDIER = 1;
	public final static long EVENT_CMP_RECRUIT_SOLDIER = 0;
	public final static long EVENT_SWITCH_SENCE_MASK  = 16384;
	public final static long EVENT_SWITCH_SENCE  = 98;
	
	/**
	 * The codes 98 to 119 form a consecutive run with no mask bit set.
	 */
	public final static long EVENT_CREATE = 99;
	public final static long EVENT_UPGRADE = 100;
	public final static long EVENT_DOWNGRADE = 101;
	public final static long EVENT_BROKE = 102;
	public final static long EVENT_INFO = 103;
	public final static long EVENT_SPEEDUP_BUILDING_UPGRADE = 104;
	public final static long EVENT_LOADMAP = 105;
	public final static long EVENT_RECRUIT = 106;
	public final static long EVENT_CANCLE_UPGRADE = 107;
	public final static long EVENT_CANCLE_DOWNGRADE = 108;
    public final static long EVENT_UPGRADE_SOLDIER = 109;
    public final static long EVENT_RECRUIT_SOLDIER = 110;
	public final static long EVENT_UPGRADE_TECH = 111;
	public final static long EVENT_SPEEDUP_BUILDING_DOWNGRADE = 112;
	public final static long EVENT_CANCLE_UPGRADE_TECH = 113;
	public final static long EVENT_SPEEDUP_UPGRADE_TECH = 114;
	public final static long EVENT_LIMIT_CALLING = 115;
	public final static long EVENT_ARROWS_VISABLE = 116;
	public final static long EVENT_ARROWS_INVISABLE = 117;
	public final static long EVENT_WORLD_ARROWS_VISABLE = 118;
	public final static long EVENT_WORLD_ARROWS_INVISABLE = 119;

	
	/**
	 * Building status codes 0 to 7, numbered separately from the event ids.
	 */
	public final static long STATUS_BUILDING_FREE = 0;
	public final static long STATUS_BUILDING_UPGRADING = 1;
	public final static long STATUS_BUILDING_BUILDING = 2;
	public final static long STATUS_BUILDING_DOWNGRADING = 3;
	public final static long STATUS_BUILDING_CALLING = 4;
	public final static long STATUS_UPGRADE_TECH = 5;
	public final static long STATUS_BUILDING_SOLDIER_UPGRADING = 6;
	public final static long STATUS_LIMIT_CALLING = 7;
	
	/**
	 * These are int rather than long; they widen to long when compared with the long constants
	 * above.
	 */
	public final static int EVENT_MOVEMAPBYPOS = 201;
	public final static int EVENT_WORLD_ARROWS_STARTMOVE = 120;
	public final static int EVENT_BATTLEFIELD_INIT = 234;
	public final static int EVENT_NEWPLAYER_BATTLE = 16386;
	
	public static final int EVENT_LOADING_UPDATE = 202;
	public static final int EVENT_LOADING_DONE = 200;
	public static final int EVENT_WORLDLOADING_DONE = 199;
}
