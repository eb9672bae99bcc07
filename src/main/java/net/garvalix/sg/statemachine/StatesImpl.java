/*
 * Holds a tree of named states; each node keeps its children by name. The node that setState is
 * called on also keeps a list of names forming the active path below it. addSubState builds the
 * tree from dotted paths. setState finds the common prefix with the current path, leaves states
 * deepest-first, then enters each new segment, notifying listeners both ways. getActiveState and
 * getPath resolve a path by walking children from this node.
 */
package net.garvalix.sg.statemachine;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatesImpl implements States {

	private String mStateName = "<NoNameState>";
	private StateChangeListener mListener;
	/**
	 * Active path, outermost name first and relative to this node; only setState changes it.
	 */
	private List<String> mStateList = new ArrayList<String>();
	private States mParent = null;
	private Map<String, States> mSubStates= new HashMap<String, States>();

	/**
	 * Returns this for an empty path and null as soon as a segment has no child.
	 */
	@Override
	public States getActiveState() {
		States ret = this;
		for (String stat : this.mStateList) {
			if ((ret = ret.getSubState(stat)) == null) {
				ret = null;	
				break;
			}
		}
		return ret;
	}
	
	/**
	 * Example: ["a","b"] gives "a.b"; an empty list gives "".
	 */
	@Override
	public String getActiveStatePath() {		
		StringBuffer sb = new StringBuffer() ;
		for (String item : this.mStateList) {
			sb.append(item);
			sb.append(".");
		}
		if (sb.length() > 0)
			sb.deleteCharAt(sb.length() - 1);
		return sb.toString();
	}	
	

	@Override
	public void setStateName(String aString) {
		mStateName = aString;
	}
	
	@Override
	public States[] getSubStates(){
		return  this.mSubStates.values().toArray(new States[0]);
	}

	@Override
	public States getSubState(String state) {
		return this.mSubStates.get(state);
	}
	
	@Override
	public  String getStateName(){
		return mStateName;
	}

	@Override
	public void setStateChangeListener(StateChangeListener aStateChangeListener){
		mListener = aStateChangeListener;
	}

	@Override
	public StateChangeListener getStateChangeListener(){
		return mListener;
	}
	
	/**
	 * Children are keyed by getStateName, so an existing child of the same name is kept and the
	 * argument is dropped, along with any children it holds.
	 */
	@Override
	public States addSubState(States subStates){
		States state = null;
		if (this.mSubStates.get(subStates.getStateName()) != null)
			state  = this.mSubStates.get(subStates.getStateName());
		else{
			this.mSubStates.put(subStates.getStateName(), subStates);
			state = subStates;
		}
		return  state;
	}
	
	/**
	 * Each segment makes a new node, but addSubState(States) returns an existing one, so adding
	 * "a.b" then "a.c" shares node a. Each new node copies this node's listener at call time; a
	 * listener set later does not reach nodes created earlier.
	 */
	@Override
	public States addSubState(String subStatePath) {
		States hs = this;
		for (String p : pathToList(subStatePath)) {
			States s = new StatesImpl();
			s.setStateName(p);
			s.setStateChangeListener(this.getStateChangeListener());
			hs = hs.addSubState(s);
		}
		return hs;
	}
	
	/**
	 * Example: with the path [a,b,c], setState("a.x") finds a matching prefix at index 0, leaves c
	 * then b, and enters x. If a target segment has no node, it throws; earlier segments stay
	 * entered and the failing name stays in the list.
	 */
	@Override
	public void setState(String aStateName){
		int maxSameStatePos = -1;
		List<String> targetPath = pathToList(aStateName);
		for (int i = 0; (i < targetPath.size()) && (i < this.mStateList.size()); ++i) {
			if (targetPath.get(i).equals(this.mStateList.get(i))){
				maxSameStatePos = i;
			}else{
				break;			
			}
		}
		
		int i = this.mStateList.size() - 1;
		while (i > maxSameStatePos) {
			// The state is looked up before its name is popped, so the listener gets the node
			// being left.
			States s = this.getActiveState();
			if (s.getStateChangeListener() != null)
				s.getStateChangeListener().onLeaveState(s.getStateName());
			this.mStateList.remove(this.mStateList.size() - 1);
			--i;
		}
		
		int j = maxSameStatePos + 1;
		while ((j < targetPath.size()) ){
			this.mStateList.add(targetPath.get(j));
			States s = this.getActiveState();
			if (s == null){
				throw new RuntimeException("No such state:\"" + this.getActiveStatePath() + "\"");
			}
			if (s.getStateChangeListener() != null)
				s.getStateChangeListener().onEnterState(s.getStateName());
			
			++j;
		}
		
		Log.d("test","In statesImpl , now setState to:"+aStateName);
		
		
	}
	
	@Override
	public void removeSubState(String state) {
		this.mSubStates.remove(state);
	}
	
	@Override
	public void removeSubState(States states) {
		this.mSubStates.remove(states.getStateName());
	}

	/**
	 * Splits on a literal dot. Arrays.asList returns a fixed-size list, which is only read here;
	 * an empty string gives one empty name.
	 */
	private List<String> pathToList(String states) {
		String[] stateArray = states.split("\\.");
		List<String> pathList = Arrays.asList(stateArray);
		return pathList;
	}
	
	/**
	 * Same walk as getActiveState but along the given dotted path; returns null if any segment is
	 * missing.
	 */
	@Override
	public States getPath(String pathStr) {
		States ret = this;
		for (String stat : pathToList(pathStr)) {
			if ((ret = ret.getSubState(stat)) == null) {
				ret = null;	
				break;
			}
		}
		return ret;
	}
}
