/*
 * Gold-related numbers: a Radio table of integer constants, a division that rounds up, and
 * gold-to-coin and gold-to-food conversions scaled by the liege rank read from ModelLiege.
 */
package net.garvalix.sg.world;

public class ModelGold {
	public interface Radio{
		public int improveScience = 10000;
		public static int donations = 10000; 
		public static int improveCityTalent = 10000;
		public static int practiseGeneral = 10000;
		public static int treatSoldier = 10000;
		public static int repairWall = 30000;
		public static int repairRoad = 30000;
		public static int improveLoyalty = 10000;
	}
	/**
	 * Rounds the quotient up, e.g. div(25000, 10000) = ceil(2.5) = 3.
	 */
	public static int div(int num, int by) {
		return (int) Math.ceil(((double)num * 1.0)/ by); 
	}
	public static int exchangeCoin(int goldNum) {
		return 80 * ModelLiege.getInstance().getLiegeRank() * goldNum; 
	}
	
	public static int exchangeFood(int goldNum) {
		return 240 * ModelLiege.getInstance().getLiegeRank() * goldNum;
	}
}
