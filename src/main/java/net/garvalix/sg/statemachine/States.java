package net.garvalix.sg.statemachine;

/**
 * Hierarchical states addressed by dot-separated paths such as "a.b.c".
 */
public interface States {
	/**
	 * 获得激活状态
	 * 
	 * @return 返回激活状态,状态不存在时返回null
	 */
	public States getActiveState();

	/**
	 * Active path joined with dots, or an empty string when no state is active.
	 */
	public String getActiveStatePath();

	/**
	 * 根据无点状态获得子状态
	 * 
	 * @param state
	 *            状态名
	 * @return 如果存在返回子状态
	 */
	public States getSubState(String state);
	
	
	/**
	 * 根据字符串路径获得状态
	 * 
	 * @param pathStr
	 *            字符串路径
	 * @return 如果能找到状态，则返回，否则返回null
	 */
	public States getPath(String pathStr);
	
	/**
	 * 设置状态
	 * 
	 * @param stateName
	 *            状态名
	 */
	public void setState(String stateName);
	
	/**
	 * 删除子状态
	 * 
	 * @param state 删除的状态名称
	 */
	public void removeSubState(String state);

	/**
	 * 删除子状态
	 * 
	 * @param state 删除的状态
	 */
	public void removeSubState(States state);
	
	/**
	 * 添加子状态
	 * 
	 * @param subStateName 状态名称，可以带有.
	 * @return 返回路径上的最后一个状态
	 */
	public States addSubState(String subStateName);
	
	/**
	 * 添加子状态
	 * 
	 * @param subStates
	 *            子状态
	 * @return 已存在同名子状态时返回该子状态，否则返回参数
	 */
	public States addSubState(States subStates);

	public StateChangeListener getStateChangeListener();

	public void setStateChangeListener(StateChangeListener aStateChangeListener);

	/**
	 * 获得所有子状态
	 * 
	 * @return States[]
	 */
	public States[] getSubStates();

	/**
	 * 获得状态名称
	 * 
	 * @return name
	 */
	public String getStateName();

	/**
	 * 设置状态名称
	 * 
	 * @param aString
	 */
	public void setStateName(String aString);
}
