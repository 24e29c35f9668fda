/*
 * Declares an empty public class that holds no state and defines no behavior.
 */
package tv.everest.codein;

public class Daemon  {
}
