package unnamed;

/**
 * Customer-service contacts from the app config. The pages show the e-mail as the contact text
 * and the service telephone as the value that switches the customer-service entry on.
 */
public final class ResourceItem {
    public final String email;
    public final String telephone;
    public final String complaintPhone;
    public final String investmentPhone;

    public ResourceItem(String email, String telephone, String complaintPhone, String investmentPhone) {
        this.email = email;
        this.telephone = telephone;
        this.complaintPhone = complaintPhone;
        this.investmentPhone = investmentPhone;
    }

    public String getText() {
        return email;
    }

    public String getValue() {
        return telephone;
    }
}
