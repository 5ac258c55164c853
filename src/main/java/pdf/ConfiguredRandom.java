/*
 * A SecureRandom whose integer mode, fixed at construction, chooses the engine and provider passed
 * to the superclass. The overridden nextBytes and nextInt also check the mode, so the same value
 * changes what each call returns as well as how the object is built.
 */
package pdf;

import java.security.Provider;
import java.security.SecureRandom;
import java.security.SecureRandomSpi;

public final class ConfiguredRandom extends SecureRandom {
   public final int mode;

   public ConfiguredRandom(int var1) {
      super(createSpi(var1), createProvider(var1));
      this.mode = var1;
   }

   // Modes other than 1 and 2 use the platform's default generator.
   private static SecureRandomSpi createSpi(int var0) {
      switch(var0) {
      case 1:
         return new DefaultSpi();
      case 2:
         return null;
      default:
         return new PlatformSpi();
      }
   }

   /**
    * Modes 1 and 2 get a ConfiguredProvider with different codes. Any other mode reuses the
    * provider reported by a fresh platform SecureRandom.
    */
   private static Provider createProvider(int var0) {
      switch(var0) {
      case 1:
         return new ConfiguredProvider(1);
      case 2:
         return new ConfiguredProvider(3);
      default:
         return new SecureRandom().getProvider();
      }
   }

   public void nextBytes(byte[] var1) {
      int var2 = this.mode;
      switch(var2) {
      case 2:
         for(var2 = 0; var2 != var1.length; ++var2) {
            var1[var2] = (byte)(var2 % 255);
         }

         return;
      default:
         // Modes without their own branch go through SecureRandom, which calls the engine chosen
         // by createSpi.
         super.nextBytes(var1);
      }
   }

   public int nextInt() {
      int var1 = this.mode;
      switch(var1) {
      case 0:
         return 0;
      default:
         return super.nextInt();
      }
   }

   /**
    * Sends each engine call (seeding, filling bytes and generating a seed) to its own platform
    * SecureRandom instance.
    */
   private static final class PlatformSpi extends SecureRandomSpi {
      private final SecureRandom random = new SecureRandom();

      protected void engineSetSeed(byte[] var1) {
         this.random.setSeed(var1);
      }

      protected void engineNextBytes(byte[] var1) {
         this.random.nextBytes(var1);
      }

      protected byte[] engineGenerateSeed(int var1) {
         return this.random.generateSeed(var1);
      }
   }
}
