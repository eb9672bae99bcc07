/*
 * Lazily builds and caches one DangleOpratorProxy for all callers.
 */
package net.garvalix.operator;

public class Operators {

	static IOperatorsProxy proxy = null;

	public static IOperatorsProxy getInstance() {
		if (proxy == null) {
			proxy = new DangleOpratorProxy();
		}
		return proxy;
	}
}
