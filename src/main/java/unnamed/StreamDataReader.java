/*
 * Reads big-endian values and skips bytes from a wrapped InputStream, raising ImageParseException
 * at end of stream in the checked paths. I/O errors are rethrown unchanged through sneakyThrow, so
 * methods that do not declare IOException can still throw it.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class StreamDataReader implements ByteReader, ValueReader {
   /**
    * 0 makes read() stop with ImageParseException at end of stream; any other value reads raw
    * bytes without that check.
    */
   public final int checkedMode;
   public final InputStream mInputStream;

   public StreamDataReader(InputStream inputStream, int checkedMode) {
      this.checkedMode = checkedMode;
      this.mInputStream = inputStream;
   }

   @Override
   public final int read() throws ImageParseException {
      try {
         int high;
         int low;
         switch(this.checkedMode) {
         case 0:
            // Two single-byte reads, high byte first: bytes 0x12 then 0x34 give 0x1234.
            high = this.readShort() << 8;
            low = this.readShort();
            break;
         default:
            InputStream stream = this.mInputStream;
            // The masks keep each byte within 8 bits. At end of stream read() gives -1, which
            // masks to 0xFF, so two end-of-stream reads yield 0xFFFF rather than an exception.
            high = stream.read() << 8 & 0xff00;
            low = stream.read() & 0xff;
            break;
         }

         return low | high;
      } catch (IOException e) {
         throw sneakyThrow(e);
      }
   }

   @Override
   public int readBytes(int length, byte[] buffer) throws ImageParseException {
      try {
         int total = 0;
         int count = 0;
         // Repeats the read because one call may return fewer bytes than asked for; stops early at
         // end of stream.
         for(; total < length; total += count) {
            count = this.mInputStream.read(buffer, total, length - total);
            if(count == -1) {
               break;
            }
         }

         // Fails only when end of stream is reached before any byte. A partial fill returns its
         // count, and a length of 0 returns 0 without reading.
         if(total == 0 && count == -1) {
            throw new ImageParseException();
         }

         return total;
      } catch (IOException e) {
         throw sneakyThrow(e);
      }
   }

   @Override
   public int readFixedInt() throws IOException {
      // Returns one byte as 0 to 255, or -1 at end of stream.
      return this.mInputStream.read();
   }

   @Override
   public short readShort() throws ImageParseException {
      try {
         int value = this.mInputStream.read();
         if(value == -1) {
            throw new ImageParseException();
         } else {
            // One byte, 0 to 255, not two.
            return (short)value;
         }
      } catch (IOException e) {
         throw sneakyThrow(e);
      }
   }

   @Override
   public long readLong() throws IOException {
      // Skips four bytes if they are available and returns how many were skipped. When skip
      // returns 0, a single read tells whether the stream has ended or simply could not skip.
      long remaining = 4L;
      while(remaining > 0L) {
         long skipped = this.mInputStream.skip(remaining);
         if(skipped > 0L) {
            remaining -= skipped;
            continue;
         }

         if(this.mInputStream.read() == -1) {
            break;
         }

         remaining -= 1L;
      }

      return 4L - remaining;
   }

   @Override
   public long skip(long count) {
      try {
         // A negative count skips nothing.
         if(count < 0L) {
            return 0L;
         } else {
            long remaining = count;

            while(true) {
               if(remaining > 0L) {
                  long skipped = this.mInputStream.skip(remaining);
                  if(skipped > 0L) {
                     remaining -= skipped;
                     continue;
                  }

                  if(this.mInputStream.read() != -1) {
                     --remaining;
                     continue;
                  }
               }

               // Less than count only when end of stream stopped the loop.
               return count - remaining;
            }
         }
      } catch (IOException e) {
         throw sneakyThrow(e);
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
