/*
 * Generic layer over RemoteListAdapter. reloadMessage turns a message into data through the
 * subclass's getListData and then applies the shared loading and empty-state rules. getInstance
 * hands out one instance per concrete class, created by newInstance.
 */
package net.garvalix.adapter;

import com.garvalix.common.message.Message;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.garvalix.activities.base.AbstractActivity;

/**
 * RemoteListSimpleAdapter extends
 * 继承RemoteListAdapter 重写reLoadMessage方法
 * 
 * @param <MSGTYPE> 消息类型
 */
public abstract class RemoteListSimpleAdapter<MSGTYPE extends Message> extends RemoteListAdapter{

	    /**
	     * Filled by the first getInstance call. Each subclass keeps its own instance, and later
	     * calls from that subclass return that same object.
	     */
	    public static RemoteListSimpleAdapter singleton;
	    
	    /**
	     * Keyed by the runtime class, so each concrete subclass gets its own instance; all access
	     * is synchronized on this map.
	     */
	    private static final Map<Class<?>, RemoteListSimpleAdapter> instances = new HashMap<Class<?>, RemoteListSimpleAdapter>();
	    
	    public RemoteListSimpleAdapter getInstance(){
	    	synchronized (instances) {
	    		RemoteListSimpleAdapter instance = instances.get(getClass());
	    		if(instance == null) {
	    			instance = newInstance();
	    			instances.put(getClass(), instance);
	    		}
	    		// singleton is static in this class, so whichever subclass calls getInstance first
	    		// sets it, and later classes leave it unchanged.
	    		if(singleton == null) singleton = instance;
	    		return instance;
	    	}
	    }
	    
	    public abstract RemoteListSimpleAdapter newInstance();
	    
	    /**
	     * The implicit super() has already run reloadMessage(null); this reloads with the real
	     * message after setting the context.
	     */
	    public RemoteListSimpleAdapter(AbstractActivity context, MSGTYPE message) {
	        setContext(context);
	        reloadMessage(message);
	    }
	    
	    public void reloadMessage(Message message){
            changeLoadingStatus(message);
	    	// Because of type erasure this cast checks nothing. On null, the old data stays and
	    	// only the loading flag changes.
	    	MSGTYPE buildMsg = (MSGTYPE)message;
	    	if(buildMsg!= null){
	    		data = getListData(buildMsg);
	    		changeEmptyStatus(data);
	    	}
	    }
	    
	    public abstract List getListData(Message msg);
}
