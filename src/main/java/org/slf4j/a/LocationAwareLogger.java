/*
 * Extends the SLF4J Logger with one log call taking marker, caller class name, numeric level,
 * message, arguments and throwable; the level constants are spaced ten apart.
 */
package org.slf4j.a;

import org.slf4j.Marker;

public interface LocationAwareLogger extends org.slf4j.Logger {
   int TRACE_INT = 0;
   int DEBUG_INT = 10;
   int INFO_INT = 20;
   int WARN_INT = 30;
   int ERROR_INT = 40;

   void log(Marker marker, String fqcn, int level, String message, Object[] args, Throwable throwable);
}
