/*
 * Supplies the text of one DNS-related log line to AVMDLLog, built from a host processor and a DNS
 * info record. The formatter is fixed at construction by variant. get() builds the message on each
 * call rather than when the object is created. Variants 0, 1 and 2 call AVMDLDNSParser.g, h and b,
 * and variant 3 calls AVMDLHostProcessor.c.
 */
package unnamed;

import com.ss.mediakit.medialoader.AVMDLLog;
import com.ss.mediakit.net.AVMDLDNSInfo;
import com.ss.mediakit.net.AVMDLDNSParser;
import com.ss.mediakit.net.AVMDLHostProcessor;

public final class DnsLogMessage3 implements AVMDLLog.LogMessageSupplier {
   // Selects which log message is built in get().
   public final int variant;
   public final AVMDLHostProcessor processor;
   public final AVMDLDNSInfo dnsInfo;

   public DnsLogMessage3(AVMDLHostProcessor processor, AVMDLDNSInfo dnsInfo, int variant) {
      this.variant = variant;
      this.processor = processor;
      this.dnsInfo = dnsInfo;
   }

   @Override
   public final String get() {
      String message;
      AVMDLDNSInfo info;
      AVMDLHostProcessor hostProcessor;
      // Every value outside 0 to 3, negatives included, falls to the default branch and calls
      // AVMDLHostProcessor.q, so an unexpected variant still yields a message.
      switch(this.variant) {
         case 0:
            info = this.dnsInfo;
            hostProcessor = this.processor;
            message = AVMDLDNSParser.g(hostProcessor, info);
            break;
         case 1:
            info = this.dnsInfo;
            hostProcessor = this.processor;
            message = AVMDLDNSParser.h(hostProcessor, info);
            break;
         case 2:
            info = this.dnsInfo;
            hostProcessor = this.processor;
            message = AVMDLDNSParser.b(hostProcessor, info);
            break;
         case 3:
            info = this.dnsInfo;
            hostProcessor = this.processor;
            message = AVMDLHostProcessor.c(hostProcessor, info);
            break;
         default:
            info = this.dnsInfo;
            hostProcessor = this.processor;
            message = AVMDLHostProcessor.q(hostProcessor, info);
            break;
      }

      return message;
   }
}
