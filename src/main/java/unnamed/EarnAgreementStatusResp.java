package unnamed;

/**
 * Whether the user accepted an earn agreement (/earn/play/agreement/status): accepted, whether it was
 * updated since, its current version and the page that shows it.
 */
public final class EarnAgreementStatusResp {
    private final Boolean accepted;
    private final Boolean updated;
    private final String version;
    private final String url;

    public EarnAgreementStatusResp(Boolean accepted, Boolean updated, String version, String url) {
        this.accepted = accepted;
        this.updated = updated;
        this.version = version;
        this.url = url;
    }

    public Boolean getAccepted() {
        return accepted;
    }

    public Boolean getUpdated() {
        return updated;
    }

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }
}
