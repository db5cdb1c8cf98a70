/*
 * Checked error for a failed earn request that keeps the endpoint and a nullable code, which the
 * message includes.
 */
package unnamed;

public final class EarnRequestException extends Exception {
    public final Integer code;
    public final String endpoint;

    public EarnRequestException(String str, Integer num) {
        super("Earn request failed: code=" + num);
        this.code = num;
        this.endpoint = str;
    }
}
