/*
 * Exception carrying a message, optionally with a cause, that passes both straight to
 * InvalidArgumentException.
 */
package unnamed;

public final class ServiceException extends InvalidArgumentException {

    /**
     * 构造 <code>ServiceException</code> 实例
     */
    public ServiceException(String message) {

        super(message);
    }

    /**
     * 构造 <code>ServiceException</code> 实例，包含错误消息，异常堆栈和包含的异常
     */
    public ServiceException(String message, Throwable cause) {

        super(message, cause);
    }
}
