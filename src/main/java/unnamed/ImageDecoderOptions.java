/*
 * Static helpers that each set one decoding option on an Android ImageDecoder: the low-RAM memory
 * policy, or the hardware or software allocator.
 */
package unnamed;

import android.graphics.ImageDecoder;

public abstract class ImageDecoderOptions {
   public static void useLowRamMemoryPolicy(final ImageDecoder decoder) {
      decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
   }

   public static void setHardwareAllocator(final ImageDecoder decoder) {
      // setAllocator keeps only the last value, so this and setSoftwareAllocator override each
      // other.
      decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
   }

   public static void setSoftwareAllocator(final ImageDecoder decoder) {
      decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
   }

   // Only checks that the argument is an ImageDecoder.Source.
   public static void validateSource(final Object o) {
      // Null passes the cast; any other non-Source value throws ClassCastException.
      ImageDecoder.Source source = (ImageDecoder.Source) o;
   }
}
