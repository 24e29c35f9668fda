package org.slf4j.a;

/**
 * Implementations supply both members, and neither one takes arguments.
 */
public interface b {
   org.slf4j.a_2 Ia();

   String Ib();
}
