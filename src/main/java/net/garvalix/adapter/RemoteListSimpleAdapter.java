package net.garvalix.adapter;

import com.garvalix.common.message.Message;

import java.util.List;

import net.garvalix.activities.base.AbstractActivity;

/**
 * RemoteListSimpleAdapter extends
 * 继承RemoteListAdapter 重写reLoadMessage方法
 * 
 * @param <MSGTYPE> 消息类型
 */
public abstract class RemoteListSimpleAdapter<MSGTYPE extends Message> extends RemoteListAdapter{

	    /**
	     * Shared by every subclass: whichever subclass calls getInstance first fills it, and later
	     * calls return that same object.
	     */
	    public static RemoteListSimpleAdapter singleton;
	    
	    public RemoteListSimpleAdapter getInstance(){
	    	if(singleton == null) singleton = newInstance();
	    	return singleton;
	    }
	    
	    public abstract RemoteListSimpleAdapter newInstance();
	    
	    public RemoteListSimpleAdapter(AbstractActivity context, MSGTYPE message) {
	        setContext(context);
	        reloadMessage(message);
	    }
	    
	    /**
	     * The cast is unchecked, so a message of the wrong type fails only inside getListData. A
	     * null message leaves the old data in place but marks the adapter as loading.
	     */
	    public void reloadMessage(Message message){
            changeLoadingStatus(message);
	    	MSGTYPE buildMsg = (MSGTYPE)message;
	    	if(buildMsg!= null){
	    		data = getListData(buildMsg);
	    		changeEmptyStatus(data);
	    	}
	    }
	    
	    public abstract List getListData(Message msg);
}
