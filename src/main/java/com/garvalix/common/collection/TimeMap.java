/*
 * A HashMap subtype that adds no behaviour, only a fixed serialVersionUID.
 */
package com.garvalix.common.collection;

import java.util.HashMap;

public class TimeMap<K,V> extends HashMap<K,V> {

    private static final long serialVersionUID = 4401441192402207755L;

}
