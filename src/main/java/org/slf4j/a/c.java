/*
 * Contract for a string-keyed map of strings: get, put, remove and clear entries, copy out the
 * whole map, or replace it.
 */
package org.slf4j.a;

import java.util.Map;

public interface c {
   void clear();

   String get(String key);

   void put(String key, String value);

   void remove(String key);

   Map<String, String> getCopyOfContextMap();

   void setContextMap(Map<String, String> contextMap);
}
