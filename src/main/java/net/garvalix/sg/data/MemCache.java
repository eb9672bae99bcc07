/*
 * Keeps arbitrary objects under string keys in a shared static map, wrapping each one in a
 * MarkedObject that records when it was stored. The typed getters read through get and return null
 * both for a missing key and for a value of another type. A Timer started with the class sweeps
 * the map and drops entries older than six minutes. Reading an entry does not renew its stamp, so
 * an entry's age counts from its last put.
 */
package net.garvalix.sg.data;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

public class MemCache {
    
    private static Map<String, MarkedObject> data = new ConcurrentHashMap();

    public static synchronized void put(String key, Object value) {
        if (key == null) {
            // Null keys are rejected; a null value is accepted, but later reads cannot tell it
            // from a missing key.
            throw new IllegalArgumentException("Key能为空");
        }
        
        MarkedObject markObj = MarkedObject.create(value);
        data.put(key, markObj);
    }

    public static synchronized Object get(String key) {
        MarkedObject markObj = data.get(key);
        
        return markObj == null? null: markObj.obj;
    }
    
    public static List getList(String key) {
        Object obj = get(key);
        List ret = obj instanceof List? (List) obj: null;
        
        return ret;
    }
    
    public static Integer getInt(String key) {
        Object obj = get(key);
        Integer ret = obj instanceof Integer? (Integer) obj: null;
        
        return ret;
    }
    
    public static String getString(String key) {
        Object obj = get(key);
        String ret = obj instanceof String? (String) obj: null;
        
        return ret;
    }
    
    public static Long getLong(String key) {
        Object obj = get(key);
        Long ret = obj instanceof Long? (Long) obj: null;
        
        return ret;
    }
    
    public static Map getMap(String key) {
        Object obj = get(key);
        Map ret = obj instanceof Map? (Map) obj: null;
        
        return ret;
    }
    
    private static Timer recycleTimer = new Timer();
    
    static {
        // The first sweep runs 6 minutes after class load, then every 3 minutes. An entry put at
        // minute 1 is 5 minutes old at the first sweep and is kept; at the minute-9 sweep it is 8
        // minutes old and is removed.
        recycleTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                recycle();
            }
        }, 60 * 1000 * 6, 60 * 1000 *3);
    }
    
    private static synchronized void recycle() {
        Date now = new Date();
        
        Set keyset = data.keySet();
        
        // Removing entries during this loop is allowed, because ConcurrentHashMap's key set
        // iterator does not throw ConcurrentModificationException.
        for (Object key: keyset) {
            MarkedObject markObj = data.get(key);
            
            if (now.getTime() - markObj.getStamp().getTime() > 1000 * 60 * 6){
               markObj.obj = null;
               data.remove(key);
            }
        }
    }
    
    private static class MarkedObject {
        public Object obj;
        public Date stamp;
        
        private MarkedObject(Object obj) {
            this.obj = obj;
            stamp = new Date();
        }
        
        static MarkedObject create(Object obj) {
            return new MarkedObject(obj);
        }

        Date getStamp() {
            return stamp;
        }

        void setStamp(Date stamp) {
            this.stamp = stamp;
        }

        Object getObj() {
            return obj;
        }

        void setObj(Object obj) {
            this.obj = obj;
        }
    }
}
