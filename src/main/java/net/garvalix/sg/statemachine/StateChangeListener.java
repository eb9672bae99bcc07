/*
 * Callback that receives a state's name each time StatesImpl.setState enters or leaves that state.
 */
package net.garvalix.sg.statemachine;

public interface StateChangeListener{
	public void onEnterState(String aActiveState) ;
	public void onLeaveState(String aActiveState) ;
}
