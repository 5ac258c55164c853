/*
 * Contract for objects that report readiness and register with a field registry.
 */
package app.render;

public interface Updatable {
   boolean isReady();

   void register(FieldRegistry registry);
}
