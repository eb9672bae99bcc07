/*
 * Callback taking an OperatorConsts result code and optional data.
 */
package net.garvalix.operator;

public interface IOnResultListener {

	public boolean onResult(int resultCode, Object data);
}
