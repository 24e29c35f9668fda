/*
 * Interface with two methods: one returns an IMarkerFactory, the other a String.
 */
package org.slf4j.a;

public interface d {
   org.slf4j.IMarkerFactory Ig();

   String Ih();
}
