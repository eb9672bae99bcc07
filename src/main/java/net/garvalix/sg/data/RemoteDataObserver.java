/*
 * Routes server messages to activities by message class. regitster adds an activity under a
 * message type, unregitster and unregister remove it, and notifyUnblock calls gotRemoteResponse on
 * every still-live activity registered for the message's exact runtime class. Activities are held
 * through WeakReference, so a registration alone does not keep an activity alive.
 */
package net.garvalix.sg.data;

import android.util.Log;

import com.garvalix.common.message.Message;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.garvalix.activities.base.AbstractActivity;

public class RemoteDataObserver {

	public static Map<Class<? extends Message>, Set<WeakReference<AbstractActivity>>> targets =
		new HashMap<Class<? extends Message>, Set<WeakReference<AbstractActivity>>>();
	
	
	public static void regitster(Class<? extends Message> msgType, AbstractActivity activity) {
		Set<WeakReference<AbstractActivity>> list = targets.get(msgType);
		if (list == null){
			list = new HashSet<WeakReference<AbstractActivity>>();
			targets.put(msgType, list);
		}
		
		for(WeakReference<AbstractActivity> it : list){
			if (it.get() == null) {
				targets.remove(it);
			}
			
			// Each WeakReference is a new object, so the set cannot detect duplicates by itself;
			// this identity check stops an activity being registered twice for one type.
			if (it.get() == activity) {
			    return;
			}
		}
		
		list.add(new WeakReference<AbstractActivity>(activity));
	}
	
	public static void unregitster(Class<? extends Message> msgType, AbstractActivity activity){
        Set<WeakReference<AbstractActivity>> list = targets.get(msgType);
        // Creates an empty set for an unknown type, so the type becomes a key in targets even
        // though nothing is registered under it.
        if (list == null){
            list = new HashSet<WeakReference<AbstractActivity>>();
            targets.put(msgType, list);
        }
        
        for(WeakReference<AbstractActivity> it : list){
            if (it.get() == null) {
                targets.remove(it);
            }
            
            if (it.get() == activity){
                list.remove(it);
                break;
            }
        }
	}
	
	public static void notifyUnblock(Message msg){
	    // Looks up by the exact runtime class, so a subclass of a registered type finds no entry
	    // and is only logged.
	    Set<WeakReference<AbstractActivity>> list = targets.get(msg.getClass());
	    
	    if (list == null){
	        Log.e("RemoteDataObserver", "message type " + msg.getClass().getSimpleName() + " not handled!");
	    }
	    else {
    	    for(WeakReference<AbstractActivity> a : list ){
    	        if (a.get() != null) {
    	            Log.e("RemoteDataObserver", "notify " + a.get().getClass().getSimpleName() + " message:" + msg.getClass().getSimpleName());
    	            a.get().gotRemoteResponse(msg);
    	        }
    	    }
	    }
	}
	
	
	public static void unregister(AbstractActivity activity) {
		// Visits every message type and removes the activity from each one.
		for (Class c : targets.keySet()) {
			unregitster(c, activity);
		}
	}
}
