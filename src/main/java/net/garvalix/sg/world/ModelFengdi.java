/*
 * Lazily created single holder of a twelve-slot ModelBuildings array; getBuildings returns the
 * array itself, so writes through it change the shared instance.
 */
package net.garvalix.sg.world;

public class ModelFengdi {

	//封地model
	static ModelFengdi instance = null;
	final static int BUILDING_COUNT = 12;
	
	public ModelBuildings[] buildings = new ModelBuildings[BUILDING_COUNT];
	
	public static ModelFengdi getInstane(){
		if(instance == null){
			instance = new ModelFengdi();
		}
		return instance;
	}
	
	public ModelBuildings[] getBuildings(){
		return buildings;
	}
}
