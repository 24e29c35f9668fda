/*
 * Interface with two methods: one returns an ILoggerFactory, the other a String.
 */
package org.slf4j.a;

public interface b {
   org.slf4j.ILoggerFactory Ia();

   String Ib();
}
