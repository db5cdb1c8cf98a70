package unnamed;

/**
 * What starting the tracker came to: started, already running, or refused with a reason.
 */
public interface InitResult {
}
