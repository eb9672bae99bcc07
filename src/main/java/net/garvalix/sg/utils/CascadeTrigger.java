/*
 * Keeps a directed graph of values, with one GraphNode per distinct value created by getObject.
 * addRoute adds an edge, then walks downstream from the target, adding the source and its upstream
 * set to each reached node; it throws on a repeated path or a cycle. trigger walks depth-first
 * from an item and calls the handler with (start, reached) for each node it reaches, except the
 * start. setHandler must come first, or trigger fails when it reaches a successor.
 */
package net.garvalix.sg.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CascadeTrigger<T> {
	public void setHandler(CascadeHandler<T> handler) {
		mHandler = handler;
	}
	CascadeHandler<T> mHandler;
	Map<GraphNode<T>,List<GraphNode<T>>> mRoutes = new HashMap<GraphNode<T>, List<GraphNode<T>>>();
	Map<T,GraphNode<T>> mObjects = new HashMap<T, GraphNode<T>>();
	/**
	 * Start node of the current trigger, shared with the recursive private trigger.
	 */
	GraphNode<T> from;
	
	public void trigger(T item) {
		GraphNode<T> target = getObject(item);
		from = target;
		trigger(target);
	}
	private void trigger(GraphNode<T> to) {
		if(from != to)
			mHandler.onTrigger(from.value,to.value);
		if(mRoutes.get(to) != null){
			for(GraphNode<T> i:mRoutes.get(to))
				trigger(i);
		}
			
		
	}
	/**
	 * The edge is stored before walk checks it, so it stays in mRoutes even when walk throws. The
	 * method returns true whenever walk does not throw.
	 */
	public boolean addRoute(T source,T target) {
		GraphNode<T> wa = getObject(source);
		GraphNode<T> wb = getObject(target);
		List<GraphNode<T>> list = mRoutes.get(wa);
		if(list == null){
			list = new ArrayList<GraphNode<T>>();
			mRoutes.put(wa, list);
		}
		list.add(wb);
		return noCircle(wa,wb);
	}
	
	private boolean noCircle(GraphNode<T> a,GraphNode<T> b) {
		walk(a,b);
		return true;
	}
	
	/**
	 * Example: with the edges A->B and A->C, C's upstream is {A}. addRoute(B,C) adds B, which
	 * makes the set {A,B} with originSize 2, and B's upstream {A}. addAll leaves the size at 2,
	 * which is below 3, so it throws. Otherwise it recurses into C's successors with the same
	 * source.
	 */
	private void walk(GraphNode<T> from,GraphNode<T> to) {
			Set<GraphNode<T>> ups = to.upstream ;
			if(ups.contains(from)){
				throw new RuntimeException("有重复路径 from"+ from.value.toString() + " -> " + to.value.toString());
			}
			
			// A self edge such as addRoute(X,X) ends here.
			if(from == to)
				throw new RuntimeException("有环 " + from.value.toString());
			ups.add(from);
			int originSize = ups.size();
			int upsSize = from.upstream.size();
			ups.addAll(from.upstream);
			
			if(ups.size() < originSize + upsSize){
				throw new RuntimeException("还是有重复路径 from"+ from.value.toString() + " -> " + to.value.toString());
			}
		    
			if(mRoutes.get(to) != null){
				for(GraphNode<T> w:mRoutes.get(to))
					 walk(from,w);
			}
	}
	
	public GraphNode<T> getObject(T item) {
		GraphNode<T> obj = mObjects.get(item);
		if(obj == null){
			obj = new GraphNode<T>(item);
			mObjects.put(item, obj);
		}
		return obj;
	}
	/**
	 * hashCode follows the value while equality stays identity; getObject keeps one node per
	 * value, so each value maps to a single node.
	 */
	static class GraphNode<T>{
		public GraphNode(T value) {
			this.value = value;
		}
		@Override
		public int hashCode() {
			return value.hashCode();
		}
		@Override
		public String toString() {
			return value.toString();
		}

		T value;
		Set<GraphNode<T>> upstream = new HashSet<GraphNode<T>>();
	}

}
