/*
 * Two generic helpers; each returns its argument as the same reference.
 */
package app.util;

public final class Identity {
   public static final <T> T identity(T value) {
      return value;
   }

   public static final <T> T identityCopy(T value) {
      return value;
   }
}
