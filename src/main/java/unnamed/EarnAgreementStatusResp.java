package unnamed;

/** Whether the user signed the current version of an earn agreement (/earn/play/agreement/status). */
public final class EarnAgreementStatusResp {
    private final String version;
    private final Boolean signed;
    private final Boolean needReconfirm;

    public EarnAgreementStatusResp(String version, Boolean signed, Boolean needReconfirm) {
        this.version = version;
        this.signed = signed;
        this.needReconfirm = needReconfirm;
    }

    public String getVersion() {
        return version;
    }

    public Boolean isSigned() {
        return signed;
    }

    public Boolean needsReconfirm() {
        return needReconfirm;
    }
}
