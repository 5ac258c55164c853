/*
 * Static helpers for the application: opening a string as a byte source (fetched over the network
 * when it is a URL), taking an entry from a shared stack, reading a config value and finding the
 * Windows font folder. The static initializer starts the application environment and sets the
 * locale before any helper runs.
 */
package pdf;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public abstract class PdfUtils {
   public static ControlList stack;

   /**
    * var0 is a timeout in milliseconds. It limits the wait for the connection stream and is also
    * passed to the StreamTask. The whole response is copied into memory, so the returned source
    * holds all the data and no open connection. A string that is not a URL is wrapped as a byte
    * source itself.
    */
   public static IByteSource openUrl(int var0, String var1) {
      try {
         if (StreamFilter.isUrl(var1)) {
            // Newlines are removed after the URL check and before decoding and parsing.
            var1 = StreamFilter.decode(var1.replace("\n", ""));
            ParsedUri var4 = (ParsedUri)new ParseContext(var1).result;
            // Only absolute URIs are accepted, because a URL object cannot be built without a
            // scheme.
            if (var4.scheme == null) {
               throw new IllegalArgumentException("URI is not absolute");
            }

            URL var3 = new URL(var4.toUrlString());
            ByteSink var5 = new ByteSink(0);
            ExecutorService var6 = null;
            InputStream var7 = null;
            boolean var8 = false;

            try {
               var8 = true;
               // The connection is opened on a worker thread, so Future.get can apply the timeout.
               // If the wait runs out, get throws TimeoutException.
               var6 = Executors.newFixedThreadPool(1);
               Future var9 = var6.submit(new StreamTask(var3, var0));
               var7 = (InputStream)var9.get((long)var0, TimeUnit.MILLISECONDS);
               if (var7 != null) {
                  StreamCopier.copy(var7, var5);
               }

               var8 = false;
            } catch (Exception var10) {
               ExceptionUtil.record(var10);
               throw var10;
            } finally {
               // The flag is still true only when the try block did not finish, so this cleanup
               // runs on the failure path alone.
               if (var8) {
                  if (var6 != null) {
                     var6.shutdownNow();
                  }

                  if (var7 != null) {
                     var7.close();
                  }

               }
            }

            // On success the executor is shut down and the stream closed here, since the finally
            // block skipped them.
            var6.shutdownNow();
            if (var7 != null) {
               var7.close();
            }

            // Rewinds the sink so that callers read the downloaded data from the start.
            var5.seek(0L);
            return var5;
         } else {
            return new StringByteSource(var1, 3, 1);
         }
      } catch (Throwable var11) {
         throw rethrow(var11);
      }
   }

   static {
      AppEnvironment.initialize();
      LocaleUtil.setLocale("en-NZ");
   }

   /**
    * Pops the top entry of the shared stack and passes it to AppEnvironment.release, so the stack
    * must not be empty.
    */
   public static void drainStack() {
      stack.size();
      AppEnvironment.release((LocaleUtil)stack.pop());
   }

   public static String getConfigValue() {
      return AppEnvironment.initialize().config.value;
   }

   /**
    * Returns an empty string when WINDIR is unset or blank, or when reading it throws. Otherwise
    * it returns WINDIR joined with "Fonts".
    */
   public static String getWindowsFontDir() {
      String var0 = "";

      try {
         String var1 = System.getenv("WINDIR");
         if (Strings.hasText(var1)) {
            var0 = PathUtil.join(var1, "Fonts");
         }
      } catch (Exception var2) {
      }

      return var0;
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable var0) throws T {
      // At the call site T is inferred as RuntimeException, so checked exceptions pass through
      // undeclared. Callers write "throw rethrow(...)" so the compiler sees that the method ends
      // there.
      throw (T)var0;
   }
}
