package unnamed;

/**
 * An event the mine screen's view model sends to its page (messages, pages to open, prompts).
 */
public interface TenantEvent {
}
