package unnamed;

/**
 * A request the server answered with a failure; carries the server's message.
 */
public class ApiException extends RuntimeException {
    public final String serverMessage;

    public ApiException(String serverMessage) {
        super(serverMessage);
        this.serverMessage = serverMessage;
    }
}
