/*
 * A FlagProperty whose set state is decided by passing its int flags to DelayedRefreshTask.isSet.
 */
package app.render;

public final class IntFlagProperty extends FlagProperty {
   @Override
   public final boolean isFlagSet() {
      return DelayedRefreshTask.isSet(this.flags);
   }

   public IntFlagProperty(FlagOwner owner) {
      super(owner);
   }

   public int flags;
}
