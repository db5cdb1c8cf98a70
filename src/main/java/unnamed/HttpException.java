/*
 * Runtime exception for a non-success HTTP response, with a message such as "HTTP 404 Not Found"
 * built from the raw status line and the numeric code kept in code.
 */
package unnamed;

import okhttp3.Response;

public final class HttpException extends RuntimeException {
   public final int code;
   /**
    * Being transient, the wrapper is left out when the exception is serialized.
    */
   public final transient ResponseWrapper response;

   public HttpException(ResponseWrapper response) {
      super("HTTP " + response.raw.code() + " " + response.raw.message());
      Response raw = response.raw;
      this.code = raw.code();
      raw.message();
      this.response = response;
   }
}
